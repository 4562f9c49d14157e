/*
 * Holds the whole form's data objects as static fields and runs the operations that touch every
 * object at once: clear, save, open and validate. iniciar creates each object through add, so the
 * objectos vector keeps creation order. Each whole-form loop walks that vector and acts only on
 * objects whose started flag is set. Saving concatenates each object's XML under a single fme
 * root. Opening clears every object, then parses the file with SAX; Leitor routes each element to
 * the object whose tag matches. The reading_xml and is_cleaning flags and CBRegisto_Params.mostra
 * are set around these steps so other code can tell what phase it is in.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Stack;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

// os objectos de dados do formulário e as operações sobre o formulário inteiro
class CBData
  {
  /**
   * True only while open(InputStream) is parsing. It is reset in a finally block, so a parse error
   * does not leave it set.
   */
  static boolean reading_xml = false;
  /**
   * True while limpar_objectos runs. The previous value is restored rather than forced to false,
   * so a nested call leaves an outer clear still marked.
   */
  static boolean is_cleaning = false;

  // pela ordem de criação, que é a ordem do ficheiro XML
  static Vector objectos = new Vector();

  /**
   * iniciar assigns each of these fields before any other method here may run. The loops below
   * skip an object whose started flag is false.
   */
  static CBRegisto_Params Params;
  static CBRegisto_Promotor Promotor;
  static CBRegisto_DadosProjecto DadosProjecto;
  // IdProm_1
  static CBRegisto_Contacto Contacto;
  static CBTabela_PromCae PromCae;
  static CBTabela_PromLocal PromLocal;
  // IdProm_3
  static CBTabela_Socios Socios;
  static CBRegisto_AutoFin AutoFin;
  static CBRegisto_ParamProj ParamProj;
  static CBRegisto_RecomPME RecomPME;
  static CBTabela_NivQual NivQual;
  // DR, Balanco_SNC
  static CBTabela_DR DR;
  static CBTabela_Balanco_SNC Balanco_SNC;
  static CBTabela_Balanco_SNCFixed Balanco_SNCFixed;
  // CurricIDT
  static CBRegisto_CurricIDT CurricIDT;
  static CBRegisto_EstrutIDT EstrutIDT;
  static CBRegisto_OutrasIDT OutrasIDT;
  static CBTabela_ProdIDT ProdIDT;
  static CBTabela_InovaIDT InovaIDT;
  static CBTabela_RegPropIDT RegPropIDT;
  // Proj_1
  static CBRegisto_Responsavel Responsavel;
  static CBTabela_AreasTecno AreasTecno;
  static CBTabela_RedesIntID RedesIntID;
  // PME
  static CBTabela_PME PME;
  static CBRegisto_CaracConjuntos CaracConjuntos;
  // CaractProj1, CaractProj2
  static CBRegisto_CaractProj1 CaractProj1;
  static CBRegisto_CaractProj2 CaractProj2;
  // ActLista (e, por actividade, as páginas ActTarefas_N, ActRecursos_N, ActResultados_N)
  static CBTabela_ActLista ActLista;
  static CBRegisto_Caracteriza Caracteriza;
  // ActivIDT
  static CBTabela_ActivIDT ActivIDT;
  static CBRegisto_ActivIDTTxt ActivIDTTxt;
  // Projectos
  static CBTabela_ProjIDT ProjIDT;
  static CBRegisto_ProjIDTTxt ProjIDTTxt;
  static CBRegisto_ProjIDTTxt2 ProjIDTTxt2;
  static CBTabela_TecnicosCentro TecnicosCentro;
  // Centros
  static CBTabela_ProjQuadroIDT ProjQuadroIDT;
  static CBTabela_RHumIDT RHumIDT;
  static CBTabela_ServicosIDT ServicosIDT;
  static CBTabela_DespesasIDT DespesasIDT;
  // Centros_2
  static CBTabela_PropIntelectual PropIntelectual;
  static CBTabela_BalTecnol BalTecnol;
  static CBTabela_OutrosIndic OutrosIndic;
  // Centros_3
  static CBRegisto_AmbitoCentro AmbitoCentro;
  static CBTabela_EmpresasCentro EmpresasCentro;
  // Centros_4
  static CBTabela_EquipCentro EquipCentro;
  static CBRegisto_SistGestaoTxt SistGestaoTxt;
  // Tecnicos, Tecnicos2
  static CBTabela_Tecnicos2 Tecnicos2;
  static CBTabela_QInv_CP QInv_CP;
  static CBTabela_Tecnicos Tecnicos;
  // CurricTec
  static CBRegisto_CurricTec CurricTec;
  // EntExt
  static CBTabela_EquipaCoord EquipaCoord;
  static CBTabela_EntExt EntExt;
  // SubContrat, PessoalSC, PessoalSC2, QuadrosSC
  static CBTabela_SubContrat SubContrat;
  static CBTabela_PessoalSC2 PessoalSC2;
  static CBTabela_QInv_CP_Ext QInv_CP_Ext;
  static CBTabela_PessoalSC PessoalSC;
  static CBTabela_QuadrosSC QuadroSC;
  // QInv, Amortizacoes, Texto1B_1
  static CBTabela_QInv QInv;
  static CBTabela_Amortizacoes Amortizacoes;
  static CBRegisto_Texto1B_1 Texto1B_1;
  // DescFisica
  static CBTabela_Capacidade Emp;
  static CBTabela_Areas Areas;
  // PTrabalho
  static CBTabela_PTrabalho PTrabalho;
  // Major, MajorIDT
  static CBTabela_MajorCoop MajorCoop;
  static CBRegisto_Major Major;
  static CBRegisto_MajorIDT MajorIDT;
  // Pareceres
  static CBTabela_Professores Professores;
  static CBRegisto_Fundamenta Fundamenta;
  // Decl
  static CBRegisto_Decl Decl;

  /**
   * Returns its argument with its own type, so each field in iniciar is assigned and registered in
   * one expression. The registration order becomes the element order in saved files.
   */
  static <T extends CBData_Comum> T add(T o)
    {
    objectos.add(o);
    return o;
    }

  // cria os objectos de dados, depois das páginas (fmeFrame.Paginas)
  static void iniciar()
    {
    // A fresh vector means a second call to iniciar does not keep the objects from the first.
    objectos = new Vector();

    Params = add(new CBRegisto_Params());
    Promotor = add(new CBRegisto_Promotor());

    Contacto = add(new CBRegisto_Contacto());
    PromCae = add(new CBTabela_PromCae());
    PromLocal = add(new CBTabela_PromLocal());

    Socios = add(new CBTabela_Socios());
    AutoFin = add(new CBRegisto_AutoFin());
    ParamProj = add(new CBRegisto_ParamProj());
    RecomPME = add(new CBRegisto_RecomPME());
    NivQual = add(new CBTabela_NivQual());

    DR = add(new CBTabela_DR());
    Balanco_SNC = add(new CBTabela_Balanco_SNC());
    // This object is never passed to add, so the clear, save, read and after_open loops never
    // reach it.
    Balanco_SNCFixed = new CBTabela_Balanco_SNCFixed();

    CurricIDT = add(new CBRegisto_CurricIDT());
    EstrutIDT = add(new CBRegisto_EstrutIDT());
    OutrasIDT = add(new CBRegisto_OutrasIDT());
    ProdIDT = add(new CBTabela_ProdIDT());
    InovaIDT = add(new CBTabela_InovaIDT());
    RegPropIDT = add(new CBTabela_RegPropIDT());

    Responsavel = add(new CBRegisto_Responsavel());
    AreasTecno = add(new CBTabela_AreasTecno());
    RedesIntID = add(new CBTabela_RedesIntID());
    // DadosProjecto is registered here, after RedesIntID, so its element follows RedesIntID's in
    // the saved XML.
    DadosProjecto = add(new CBRegisto_DadosProjecto());

    PME = add(new CBTabela_PME());
    CaracConjuntos = add(new CBRegisto_CaracConjuntos());

    CaractProj1 = add(new CBRegisto_CaractProj1());
    CaractProj2 = add(new CBRegisto_CaractProj2());

    ActLista = add(new CBTabela_ActLista());
    Caracteriza = add(new CBRegisto_Caracteriza());

    ProjIDT = add(new CBTabela_ProjIDT());
    ActivIDT = add(new CBTabela_ActivIDT());
    ActivIDTTxt = add(new CBRegisto_ActivIDTTxt());

    ProjIDTTxt = add(new CBRegisto_ProjIDTTxt());
    ProjIDTTxt2 = add(new CBRegisto_ProjIDTTxt2());
    TecnicosCentro = add(new CBTabela_TecnicosCentro());

    ProjQuadroIDT = add(new CBTabela_ProjQuadroIDT());
    RHumIDT = add(new CBTabela_RHumIDT());
    ServicosIDT = add(new CBTabela_ServicosIDT());
    DespesasIDT = add(new CBTabela_DespesasIDT());

    PropIntelectual = add(new CBTabela_PropIntelectual());
    BalTecnol = add(new CBTabela_BalTecnol());
    OutrosIndic = add(new CBTabela_OutrosIndic());

    AmbitoCentro = add(new CBRegisto_AmbitoCentro());
    EmpresasCentro = add(new CBTabela_EmpresasCentro());

    EquipCentro = add(new CBTabela_EquipCentro());
    SistGestaoTxt = add(new CBRegisto_SistGestaoTxt());

    Tecnicos2 = add(new CBTabela_Tecnicos2());
    QInv_CP = add(new CBTabela_QInv_CP());
    Tecnicos = add(new CBTabela_Tecnicos());

    CurricTec = add(new CBRegisto_CurricTec());

    EquipaCoord = add(new CBTabela_EquipaCoord());
    EntExt = add(new CBTabela_EntExt());

    SubContrat = add(new CBTabela_SubContrat());
    PessoalSC2 = add(new CBTabela_PessoalSC2());
    QInv_CP_Ext = add(new CBTabela_QInv_CP_Ext());
    PessoalSC = add(new CBTabela_PessoalSC());
    QuadroSC = add(new CBTabela_QuadrosSC());

    QInv = add(new CBTabela_QInv());
    Amortizacoes = add(new CBTabela_Amortizacoes());
    // This object is built with an explicit tag and a title derived from the caption of the page
    // of the same tag, so that page's caption must be available here.
    Texto1B_1 = add(new CBRegisto_Texto1B_1("Texto1B_1", _lib.get_titulo(fmeFrame.Paginas.getCaption("Texto1B_1"))));

    Emp = add(new CBTabela_Capacidade());
    Areas = add(new CBTabela_Areas());

    PTrabalho = add(new CBTabela_PTrabalho());
    // The binding runs only when the PTrabalho page exists, and after both objects have been
    // created.
    if (PTrabalho.started) DadosProjecto.bind_dt_fim_update(PTrabalho);

    MajorCoop = add(new CBTabela_MajorCoop());
    Major = add(new CBRegisto_Major());
    MajorIDT = add(new CBRegisto_MajorIDT());

    Professores = add(new CBTabela_Professores());
    Fundamenta = add(new CBRegisto_Fundamenta());

    Decl = add(new CBRegisto_Decl());

    // A newly created form is first emptied and then put through arranque, the same path that
    // clear takes.
    clear();
    }

  // estado inicial do formulário (depois de criar ou de limpar tudo)
  static void arranque()
    {
    // mostra is 0 while Params.init and after_open run and is set to 1 at the end.
    // open(InputStream) brackets its own steps the same way.
    CBRegisto_Params.mostra = 0;
    if (Params.started) Params.init();
    after_open();
    CBRegisto_Params.mostra = 1;
    }

  static void after_open()
    {
    // Only started objects that are CBRegisto instances get after_open; tables are not called.
    for (int i = 0; i < objectos.size(); i++)
      {
      CBData_Comum o = (CBData_Comum) objectos.elementAt(i);
      if (o.started && o instanceof CBRegisto) ((CBRegisto) o).after_open();
      }
    // Lookup tables are rebuilt last so they reflect the values just loaded, initialised or
    // cleared.
    refresh_tabelas();
    }

  // tabelas de consulta preenchidas a partir do formulário
  static void refresh_tabelas()
    {
    CTabelas.Entidades.refresh();
    CTabelas.Actividades.refresh();
    CTabelas.Tarefas.refresh();
    CTabelas.ProjIDT.refresh();
    CTabelas.ActivIDT.refresh();
    CTabelas.EntExt.refresh();
    CTabelas.Estabs.refresh();
    }

  // custos do pessoal (páginas 22 e 27) e o Quadro de Investimentos, a partir dos recursos das actividades
  static void calc_custos_pessoal()
    {
    // Each step is skipped when its table's page was not created.
    if (Tecnicos2.started) Tecnicos2.calc_custo_pessoal();
    if (PessoalSC2.started) PessoalSC2.calc_custo_pessoal();
    }

  // **************************************************************************
  // limpar
  // **************************************************************************
  static void limpar_objectos()
    {
    // The previous flag is saved so the finally block can restore it even if a Clear throws.
    boolean antes = is_cleaning;
    is_cleaning = true;
    try
      {
      for (int i = 0; i < objectos.size(); i++)
        {
        CBData_Comum o = (CBData_Comum) objectos.elementAt(i);
        if (o.started) o.Clear();
        }
      }
    finally { is_cleaning = antes; }
    }

  // formulário em branco
  static void clear()
    {
    // limpar_objectos empties the data; arranque then reapplies the start state and rebuilds the
    // lookup tables.
    limpar_objectos();
    arranque();
    }

  // **************************************************************************
  // guardar
  // **************************************************************************
  static String xmlPrint()
    {
    // The header declares UTF-8, which matches the writer used by save.
    StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
    for (int i = 0; i < objectos.size(); i++)
      {
      CBData_Comum o = (CBData_Comum) objectos.elementAt(i);
      // An unstarted object writes no element. On reading, raiz also matches only started objects,
      // so such an element would be ignored.
      if (o.started) s.append(o.xmlPrint());
      }
    s.append("</fme>\n");
    return s.toString();
    }

  static void save(File f) throws IOException
    {
    String xml = xmlPrint();
    // The charset is set explicitly so the written bytes match the UTF-8 declaration in the
    // header. The finally block closes the file even if write fails.
    Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8);
    try { w.write(xml); }
    finally { w.close(); }
    }

  // **************************************************************************
  // abrir
  // **************************************************************************
  static void open(File f) throws Exception
    {
    // The stream is closed whether or not parsing succeeds.
    InputStream in = new FileInputStream(f);
    try { open(in); }
    finally { in.close(); }
    }

  static void open(InputStream in) throws Exception
    {
    // Clearing first means any object absent from the file ends up blank rather than keeping
    // earlier values. Unlike clear, this path does not call arranque.
    limpar_objectos();
    CBRegisto_Params.mostra = 0;
    reading_xml = true;
    try
      {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // A file containing a DOCTYPE declaration makes parse throw instead of being read.
      spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      spf.newSAXParser().parse(new InputSource(in), new Leitor());
      }
    finally { reading_xml = false; }
    after_open();
    // After a load the totals are recalculated with calc_total, not with calc_custo_pessoal.
    if (Tecnicos2.started) Tecnicos2.calc_total();
    if (PessoalSC2.started) PessoalSC2.calc_total();
    CBRegisto_Params.mostra = 1;
    }

  // os objectos de topo, pelo elemento logo abaixo de <fme>
  static XMLDataHandler raiz = new XMLDataHandler()
    {
    public void xmlBegin(String path) { }

    public void xmlValue(String path, String tag, String v) { }

    public XMLDataHandler getHandler(String path)
      {
      for (int i = 0; i < objectos.size(); i++)
        {
        CBData_Comum o = (CBData_Comum) objectos.elementAt(i);
        // The scan is linear and the first match wins. An unknown name returns null, so Leitor
        // keeps raiz and that element's whole subtree is ignored.
        if (o.started && path.equals("/fme/" + o.tag)) return o;
        }
      return null;
      }
    };

  /**
   * The path is rebuilt from qNames as elements open and close. The handlers stack mirrors element
   * nesting. com_filhos records, per open element, whether a child element has started, so only
   * leaf elements deliver their text.
   */
  static class Leitor extends DefaultHandler
    {
    Stack handlers = new Stack();
    Stack com_filhos = new Stack();
    String path = "";
    StringBuffer texto = new StringBuffer();

    public void startElement(String uri, String localName, String qName, Attributes atts)
      {
      // A child is starting, so the parent is marked as having children. The whitespace between
      // child elements is then never passed to the parent as a value.
      if (!com_filhos.isEmpty())
        {
        com_filhos.pop();
        com_filhos.push(Boolean.TRUE);
        }
      path += "/" + qName;
      // Each element inherits its parent's handler unless the parent returns a more specific one.
      // For the fme root, raiz returns null and stays in place.
      XMLDataHandler h = handlers.isEmpty() ? raiz : (XMLDataHandler) handlers.peek();
      XMLDataHandler novo = h.getHandler(path);
      if (novo != null) h = novo;
      handlers.push(h);
      com_filhos.push(Boolean.FALSE);
      // The text buffer restarts at each start tag, so a leaf's value holds only the text after
      // its own start tag.
      texto.setLength(0);
      h.xmlBegin(path);
      }

    public void characters(char[] ch, int start, int length)
      {
      // SAX may split one text node across several calls, so the pieces are appended.
      texto.append(ch, start, length);
      }

    public void endElement(String uri, String localName, String qName)
      {
      XMLDataHandler h = (XMLDataHandler) handlers.pop();
      // Example: for <DR><Reg><val_0>5</val_0></Reg></DR>, closing val_0 calls the DR table's
      // xmlValue with path /fme/DR/Reg/val_0, tag val_0 and value 5. Closing Reg makes no call,
      // because its flag is TRUE.
      if (!((Boolean) com_filhos.pop()).booleanValue()) h.xmlValue(path, qName, texto.toString());
      texto.setLength(0);
      // Cutting at the last slash returns path to the parent element, ready for the next sibling.
      path = path.substring(0, path.lastIndexOf('/'));
      }
    }

  // **************************************************************************
  // validar
  // **************************************************************************
  static CHValid_Grp validar_pagina(String tag)
    {
    Pagina_Base p = (Pagina_Base) fmeFrame.Paginas.getPage(tag);
    // Without a page object, the result is an empty group titled with the caption, so it adds no
    // errors.
    if (p == null) return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    return p.validar_pg();
    }

  static CHValid_Grp validar_tudo()
    {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.title);
    // One subgroup is added per page, in page order.
    for (int i = 0; i < fmeFrame.Paginas.size(); i++)
      grp.add_grp(fmeFrame.Paginas.getPagina(i).validar_pg());
    return grp;
    }

  // número de erros (sem os avisos)
  static int n_erros(CHValid_Grp g)
    {
    int n = 0;
    for (int i = 0; i < g.msgs.size(); i++)
      if (((CHValid_Msg) g.msgs.elementAt(i)).tipo != 'W') n++;
    for (int i = 0; i < g.grupos.size(); i++) n += n_erros((CHValid_Grp) g.grupos.elementAt(i));
    return n;
    }
  }
