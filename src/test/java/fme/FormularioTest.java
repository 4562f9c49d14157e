/*
 * Tests the form's register pages end to end through the shared static CBData and fmeFrame state:
 * start-up, save and reopen, validation, page clearing and printing. The application starts once
 * per class, printing runs with CHPrint.mostrar_dialogo off, and CBData is cleared before each
 * test. Values are written with the RegistoTest and TabelaTest helpers or by clicking and
 * selecting the pages' own check boxes and combo boxes. Printed output is checked by rendering
 * sheets into white images and counting dark pixels in chosen regions.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JViewport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXParseException;

// o formulário com as páginas de registos: arranque, guardar/abrir, validar, limpar, imprimir
public class FormularioTest
  {
  /**
   * Tags of the pages cleared by limparPagina and printed by imprimir; each one must be a
   * Pagina_Base.
   */
  static final String[] PAGINAS = { "Params", "IdProm_1", "CaractProj1", "CaractProj2", "CurricTec", "MajorIDT", "Decl" };

  @Rule
  public TemporaryFolder pasta = new TemporaryFolder();

  @BeforeClass
  public static void iniciar() throws Exception
    {
    fmeApp.iniciar();
    // Set once, before any test calls print_page.
    CHPrint.mostrar_dialogo = false;
    }

  @Before
  public void limpar()
    {
    CBData.clear();
    }

  static void escrever(CBRegisto r, String tag, String v)
    {
    RegistoTest.escrever(r, tag, v);
    }

  static void escolher(JComboBox c, CTabela t, String codigo)
    {
    // The combo holds one entry before the table's items, so the table index is shifted by one: a
    // code at index 0 selects combo item 1.
    c.setSelectedIndex(t.getIndexFromCode(codigo) + 1);
    }

  // todas as páginas da configuração e todos os objectos de dados
  @Test
  public void arranque() throws Exception
    {
    // The page count and order must match the parsed configuration, and each tag must resolve to a
    // page.
    assertEquals(CParseConfig.paginas.size(), fmeFrame.Paginas.size());
    for (int i = 0; i < CParseConfig.paginas.size(); i++)
      {
      CParseConfig.Pagina p = (CParseConfig.Pagina) CParseConfig.paginas.elementAt(i);
      assertNotNull(p.tag, fmeFrame.Paginas.getPage(p.tag));
      assertEquals(p.tag, fmeFrame.Paginas.getTag(i));
      }
    // Every static CBData field whose type is a CBData_Comum must be created and marked started,
    // and the field's name labels any failure.
    Field[] fs = CBData.class.getDeclaredFields();
    for (int i = 0; i < fs.length; i++)
      if (Modifier.isStatic(fs[i].getModifiers()) && CBData_Comum.class.isAssignableFrom(fs[i].getType()))
        {
        CBData_Comum o = (CBData_Comum) fs[i].get(null);
        assertTrue(fs[i].getName(), o != null && o.started);
        }
    assertEquals("SI I&DT - Núcleos e Centros de I&DT", fmeFrame.title);
    assertTrue(fmeFrame.jMenuFile_Save.isEnabled());
    }

  // Guardar e Abrir devolvem os valores das páginas de registos
  @Test
  public void guardarAbrir() throws Exception
    {
    CBRegisto_Params.mostra = 0;
    escrever(CBData.Params, "ano_cand", "2028");
    // doClick(0) clicks with no press delay and fires the same action as a user click.
    CBData.Params.P.getJCheckBox_EnqEstrategias_Sim().doClick(0);
    escolher(CBData.Params.P.getJComboBox_Estrategia(), CTabelas.EEC, "07");
    escrever(CBData.Params, "fundamento", "Enquadra-se\nno aviso.");

    Frame_IdProm_1 p1 = CBData.Promotor.P01;
    escrever(CBData.Promotor, "nif", "123456789");
    escrever(CBData.Promotor, "nome", "Empresa Exemplo, Lda.");
    escrever(CBData.Promotor, "dt_inicio_act", "2001-05-31");
    escolher(p1.getJComboBox_CaracJur(), CTabelas.CaracJur, "102");
    escolher(p1.getJComboBox_Concelho(), CTabelas.Concelhos, "0101");
    p1.getJCheckBox_CSim().doClick(0);
    escolher(p1.getJComboBox_CDistrito(), CTabelas.Distritos, "13");
    // The concelho is chosen by name after the district is set, and reopening gives back its code
    // 1306.
    p1.getJComboBox_CConcelho().setSelectedItem("Maia");
    escrever(CBData.Contacto, "email", "geral@exemplo.pt");

    escrever(CBData.CaractProj1, "descricao", "Descrição");
    escrever(CBData.CaractProj1, "identificacao", "Objectivos");
    escrever(CBData.CaractProj2, "caract_inov", "Inovação");
    escrever(CBData.CaractProj2, "desenvolv_tec", "Desenvolvimentos");
    escrever(CBData.CurricTec, "nome", "Ana Sousa");
    CBData.CurricTec.PAG.getJCheckBox_BolseiroNao().doClick(0);
    escrever(CBData.CurricTec, "form_acad", "Doutoramento");
    CBData.MajorIDT.PAG.getJCheckBox_DivulgarSim().doClick(0);
    escrever(CBData.MajorIDT, "fundamenta", "Publicações");
    CBData.Decl.P.getjCheckBox_Geral_1_Sim().doClick(0);
    CBData.Decl.P.getJCheckBox_MercPub_NaoAplic().doClick(0);
    escrever(CBData.Decl, "obs", "Sem observações");

    File f = pasta.newFile("formulario.xml");
    CBData.save(f);
    CBData.clear();
    // The cleared form shows an empty name, so the values checked below come from the file.
    assertEquals("", CBData.Promotor.getByName("nome").v);
    CBData.open(f);

    assertEquals("2028", CBData.Params.getByName("ano_cand").v);
    // Check boxes are stored as codes: Sim gives 1, Nao gives 0 and NaoAplic gives 2, as the
    // fields checked below show.
    assertEquals("1", CBData.Params.getByName("ef_colectiva").v);
    assertEquals("07", CBData.Params.getByName("eec").v);
    assertEquals("Enquadra-se\nno aviso.", CBData.Params.P.getJTextArea_Fundam().getText());
    assertEquals("123456789", p1.getJTextField_NIF().getText());
    assertEquals("Empresa Exemplo, Lda.", CBData.Promotor.getByName("nome").v);
    assertEquals("2001-05-31", CBData.Promotor.getByName("dt_inicio_act").v);
    assertEquals("102", CBData.Promotor.getByName("carac_jur").v);
    assertEquals("0101", CBData.Promotor.getByName("concelho").v);
    assertEquals("1", CBData.Contacto.getByName("contacto").v);
    assertEquals("13", CBData.Contacto.getByName("distrito").v);
    assertEquals("1306", CBData.Contacto.getByName("concelho").v);
    assertEquals("Maia", p1.getJComboBox_CConcelho().getSelectedItem());
    assertEquals("geral@exemplo.pt", CBData.Contacto.getByName("email").v);
    assertEquals("Descrição", CBData.CaractProj1.getByName("descricao").v);
    assertEquals("Objectivos", CBData.CaractProj1.getByName("identificacao").v);
    assertEquals("Inovação", CBData.CaractProj2.getByName("caract_inov").v);
    assertEquals("Desenvolvimentos", CBData.CaractProj2.getByName("desenvolv_tec").v);
    assertEquals("0", CBData.CurricTec.getByName("bolseiro").v);
    assertTrue(CBData.CurricTec.PAG.getJCheckBox_BolseiroNao().isSelected());
    assertEquals("Doutoramento", CBData.CurricTec.getByName("form_acad").v);
    assertEquals("1", CBData.MajorIDT.getByName("divulga").v);
    assertEquals("Publicações", CBData.MajorIDT.getByName("fundamenta").v);
    assertEquals("1", CBData.Decl.getByName("geral_1").v);
    assertEquals("2", CBData.Decl.getByName("merc_pub").v);
    assertEquals("Sem observações", CBData.Decl.getByName("obs").v);

    // um ficheiro com DOCTYPE não se abre: as entidades externas não são lidas
    File segredo = pasta.newFile("segredo.txt");
    // The side file holds a known text that would appear in fundamento if the external entity were
    // resolved.
    Files.write(segredo.toPath(), "segredo".getBytes("UTF-8"));
    String xml = "<?xml version=\"1.0\"?><!DOCTYPE fme [<!ENTITY s SYSTEM \"" + segredo.toURI() + "\">]>"
        + "<fme><Parametros><fundamento>&s;</fundamento></Parametros></fme>";
    // Opening the DOCTYPE document must throw a SAXParseException; the lambda form needs Java 8 or
    // later.
    assertThrows(SAXParseException.class, () -> CBData.open(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
    // The text area that held the reopened value is empty afterwards, so neither the old text nor
    // the side file's content remains.
    assertEquals("", CBData.Params.P.getJTextArea_Fundam().getText());
    }

  // um campo obrigatório em branco é assinalado; preenchida, a página fica sem erros
  @Test
  public void validar()
    {
    CHValid_Grp g = CBData.validar_pagina("CaractProj1");
    // A blank CaractProj1 has two errors, one for each required text, and both clear once the two
    // texts are filled.
    assertEquals(2, CBData.n_erros(g));
    assertTrue(g.texto("").contains("    Descrição do projecto\n        - Preenchimento obrigatório"));

    escrever(CBData.CaractProj1, "descricao", "Descrição");
    escrever(CBData.CaractProj1, "identificacao", "Objectivos");
    assertEquals(0, CBData.validar_pagina("CaractProj1").count());
    assertEquals("", CBData.validar_pagina("CaractProj1").texto(""));

    CHValid_Grp tudo = CBData.validar_tudo();
    assertTrue(CBData.n_erros(tudo) > 0);
    // The whole-form report leaves out pages with no errors, so the CaractProj1 caption is absent
    // while the Decl caption appears.
    assertFalse(tudo.texto("").contains(fmeFrame.Paginas.getCaption("CaractProj1")));
    assertTrue(tudo.texto("").contains(fmeFrame.Paginas.getCaption("Decl")));
    }

  // Limpar apaga as respostas da página; o ano de referência fica
  @Test
  public void limparPagina()
    {
    CBRegisto_Params.mostra = 0;
    escrever(CBData.Params, "ano_cand", "2029");
    CBData.Params.P.getJCheckBox_EnqEstrategias_Sim().doClick(0);
    escrever(CBData.Params, "fundamento", "x");
    escrever(CBData.Promotor, "nome", "x");
    escolher(CBData.Contacto.P01.getJComboBox_CDistrito(), CTabelas.Distritos, "13");
    escrever(CBData.CaractProj1, "descricao", "x");
    escrever(CBData.CaractProj2, "caract_inov", "x");
    escrever(CBData.CurricTec, "funcao", "x");
    CBData.MajorIDT.PAG.getJCheckBox_DivulgarSim().doClick(0);
    CBData.Decl.P.getjCheckBox_Geral_1_Sim().doClick(0);

    // is_cleaning is set only around the clear_page calls and reset straight after them.
    CBData.is_cleaning = true;
    for (int i = 0; i < PAGINAS.length; i++) ((Pagina_Base) fmeFrame.Paginas.getPage(PAGINAS[i])).clear_page();
    CBData.is_cleaning = false;

    // The year survives clearing while the other answers go blank and the EEC note is hidden.
    assertEquals("2029", CBData.Params.getByName("ano_cand").v);
    assertEquals("", CBData.Params.getByName("ef_colectiva").v);
    assertFalse(CBData.Params.P.jLabel_notaEEC.isVisible());
    assertEquals("", CBData.Params.P.getJTextArea_Fundam().getText());
    assertEquals("", CBData.Promotor.P01.getJTextField_Nome().getText());
    // With the district cleared, the concelho list holds a leading entry plus 308 names.
    assertEquals(1 + 308, CBData.Contacto.P01.getJComboBox_CConcelho().getItemCount());
    assertEquals("", CBData.CaractProj1.getByName("descricao").v);
    assertEquals("", CBData.CaractProj2.getByName("caract_inov").v);
    assertEquals("", CBData.CurricTec.getByName("funcao").v);
    assertFalse(CBData.MajorIDT.PAG.getJCheckBox_DivulgarSim().isSelected());
    assertEquals("", CBData.Decl.getByName("geral_1").v);
    }

  // cada página imprime-se para uma imagem, com o título em cima e a medida, a página e o promotor em baixo
  @Test
  public void imprimir() throws Exception
    {
    escrever(CBData.Promotor, "nome", "Empresa Exemplo, Lda.");
    PageFormat pf = new PageFormat();
    // The printable area of the default PageFormat; every region checked below lies inside it.
    Rectangle a = CHPrint.area(pf);
    for (int i = 0; i < PAGINAS.length; i++)
      {
      Pagina_Base pg = (Pagina_Base) fmeFrame.Paginas.getPage(PAGINAS[i]);
      String caption = fmeFrame.Paginas.getCaption(PAGINAS[i]);
      pg.print_page();
      // CHPrint.ultimo is read right after print_page, so it is this page's handler.
      CHPrint ph = CHPrint.ultimo;
      assertEquals(_lib.get_titulo(caption), ph.header);
      // The page footer is Pág. followed by the first two characters of the caption.
      assertEquals("Pág. " + caption.substring(0, 2), ph.footer_pag);
      assertEquals(fmeFrame.title, ph.footer_medida);
      assertEquals("Empresa Exemplo, Lda.", ph.footer_promotor);

      // The image is filled white first, so any dark pixel comes from the printed page.
      BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, img.getWidth(), img.getHeight());
      assertEquals(Printable.PAGE_EXISTS, pg.print(g, pf, 0));
      // Sheets run from 0 to n_folhas - 1, so index n_folhas must report NO_SUCH_PAGE.
      assertEquals(Printable.NO_SUCH_PAGE, pg.print(g, pf, ph.n_folhas(pf)));
      g.dispose();

      // Regions checked: the title band above the header height less 6, then 200 pixels of content
      // below it, then a 12-pixel footer band 14 above the bottom, split into the left quarter, a
      // 20-pixel centre strip and the right quarter.
      int top = (int) ph.altura_cabecalho(pf);
      int fundo = a.y + a.height;
      assertTrue(PAGINAS[i], escuros(img, a.x, a.y, a.width, top - 6) > 0);                      // título
      assertTrue(PAGINAS[i], escuros(img, a.x, a.y + top, a.width, 200) > 100);                  // conteúdo
      assertTrue(PAGINAS[i], escuros(img, a.x, fundo - 14, a.width / 4, 12) > 0);               // medida
      assertTrue(PAGINAS[i], escuros(img, a.x + a.width / 2 - 10, fundo - 14, 20, 12) > 0);     // página
      assertTrue(PAGINAS[i], escuros(img, a.x + a.width * 3 / 4, fundo - 14, a.width / 4, 12) > 0); // promotor
      }
    }

  // uma tabela longa, deslocada até à última linha (Nova Linha), imprime-se da primeira à última linha;
  // depois da impressão continua deslocada como estava
  @Test
  public void imprimirTabelaLonga() throws Exception
    {
    Frame_CurricIDT pg = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    JTable t = pg.getJTable_ProdIDT();
    // Twenty added rows make the table taller than its scroll pane, so the pane can scroll.
    for (int i = 0; i < 20; i++) CBData.ProdIDT.on_add_row();
    pg.print_page();
    CHPrint.dispor(pg);
    t.scrollRectToVisible(t.getCellRect(t.getRowCount() - 1, 0, true));
    JViewport vp = pg.getJScrollPane_ProdIDT().getViewport();
    Point p = vp.getViewPosition();
    // The viewport is scrolled to the end, with its bottom edge meeting the table's bottom.
    assertTrue(p.y > 0 && p.y + vp.getHeight() == t.getHeight());

    PageFormat pf = new PageFormat();
    escuros(pg, pf); // a primeira impressão de uma página nunca mostrada ainda acerta os textos
    int vazia = escuros(pg, pf);
    TabelaTest.escrever(CBData.ProdIDT, 0, "produto", "Primeiro produto");
    int primeira = escuros(pg, pf);
    TabelaTest.escrever(CBData.ProdIDT, t.getRowCount() - 1, "produto", "Último produto");
    int ultima = escuros(pg, pf);
    assertTrue(primeira > vazia + 50);
    // Each written row must add more than 50 dark pixels, so both the first and the last row are
    // printed whatever the scroll position.
    assertTrue(ultima > primeira + 50);
    // Printing leaves the viewport where it had been scrolled.
    assertEquals(p, vp.getViewPosition());

    // sem o título (página de uma aba) as secções sobem todas e nenhuma cobre outra
    Frame_CurricIDT sem = new Frame_CurricIDT();
    sem.tirar_titulo();
    Component[] c = sem.getContentPane().getComponents();
    for (int i = 0; i < c.length; i++)
      for (int j = i + 1; j < c.length; j++)
        assertFalse(c[i].isVisible() && c[j].isVisible() && c[i].getBounds().intersects(c[j].getBounds()));
    }

  // pixeis escuros de todas as folhas da impressão da página
  static int escuros(Pagina_Base pg, PageFormat pf) throws Exception
    {
    // Prints sheet after sheet from 0 and stops at the first result other than PAGE_EXISTS, so a
    // page that always reports PAGE_EXISTS would loop forever.
    int n = 0;
    for (int i = 0; ; i++)
      {
      BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, img.getWidth(), img.getHeight());
      int r = pg.print(g, pf, i);
      g.dispose();
      if (r != Printable.PAGE_EXISTS) return n;
      n += escuros(img, 0, 0, img.getWidth(), img.getHeight());
      }
    }

  static int escuros(BufferedImage img, int x, int y, int w, int h)
    {
    int n = 0;
    for (int i = x; i < x + w; i++)
      for (int j = y; j < y + h; j++)
        if ((img.getRGB(i, j) & 0xff) < 128) n++;
    return n;
    }
  }
