package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// as regras em que assentam as páginas de registos: validadores, campos, contactos, parâmetros, XML
public class RegistoTest
  {
  @Rule
  public TemporaryFolder pasta = new TemporaryFolder();

  @BeforeClass
  public static void iniciar() throws Exception
    {
    fmeApp.iniciar();
    }

  @Before
  public void limpar()
    {
    CBData.clear();
    }

  // o utilizador escreve no campo e sai dele
  static void escrever(CBRegisto r, String tag, String v)
    {
    CHCampo c = r.getByName(tag);
    if (c instanceof CHCampo_Text) ((CHCampo_Text) c).c.setText(v);
    else ((CHCampo_TextArea) c).c.setText(v);
    c.vldOnline();
    }

  static volatile String mensagem;
  static List<String> titulos;
  static volatile boolean fim;

  // corre a acção como o programa, na thread dos eventos, e responde "Sim" aos diálogos que ela abrir
  // (fecha os outros); guarda os seus títulos e devolve a mensagem do último (null sem diálogo)
  static String dialogo(Runnable accao) throws Exception
    {
    mensagem = null;
    titulos = new ArrayList<String>();
    fim = false;
    Thread t = new Thread()
      {
      public void run()
        {
        while (!fim)
          {
          SwingUtilities.invokeLater(new Runnable()
            {
            public void run()
              {
              for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                  {
                  titulos.add(((JDialog) w).getTitle());
                  Object c = ((JDialog) w).getContentPane().getComponent(0);
                  if (!(c instanceof JOptionPane)) w.dispose();
                  else
                    {
                    mensagem = String.valueOf(((JOptionPane) c).getMessage());
                    ((JOptionPane) c).setValue(JOptionPane.YES_OPTION);
                    }
                  }
              }
            });
          try { Thread.sleep(20); }
          catch (InterruptedException e) { return; }
          }
        }
      };
    t.start();
    try { SwingUtilities.invokeAndWait(accao); }
    finally { fim = true; }
    t.join();
    return mensagem;
    }

  @Test
  public void nif()
    {
    assertEquals("123456789", CFLib.VLD_NIF.check(" 123456789 "));
    assertEquals("500000000", CFLib.VLD_NIF.check("500000000"));   // resto 1: controlo 0
    assertEquals("100000010", CFLib.VLD_NIF.check("100000010"));   // resto 0: controlo 0
    assertNull(CFLib.VLD_NIF.check("123456780"));
    assertNull(CFLib.VLD_NIF.check("12345678"));
    assertNull(CFLib.VLD_NIF.check("12345678a"));
    assertEquals("", CFLib.VLD_NIF.check(""));
    }

  @Test
  public void datas()
    {
    assertEquals("2024-02-29", CFLib.VLD_DATA.check("2024-02-29"));
    assertNull(CFLib.VLD_DATA.check("2023-02-29"));
    assertNull(CFLib.VLD_DATA.check("2024-13-01"));
    assertNull(CFLib.VLD_DATA.check("29-02-2024"));
    assertNull(CFLib.VLD_DATA.check("2024-01-1a"));
    assertNull(CFLib.VLD_DATA.check("2024-1-011"));
    assertEquals("2024-12", CFLib.VLD_ANO_MES.check("2024-12"));
    assertNull(CFLib.VLD_ANO_MES.check("2024-13"));
    assertNull(CFLib.VLD_ANO_MES.check("2024-1x"));
    assertEquals("2024-03-05", CFLib.VLD_DATA.to_string(CFLib.VLD_DATA.parse_date("2024-03-05")));
    }

  @Test
  public void numeros()
    {
    assertEquals("100.00", CFLib.VLD_PERC.check("100"));
    assertEquals("12.50", CFLib.VLD_PERC.check("12,5"));
    assertNull(CFLib.VLD_PERC.check("100,01"));
    assertNull(CFLib.VLD_PERC.check("-1"));
    assertNull(CFLib.VLD_PERC.check("1,234"));
    assertNull(CFLib.VLD_PERC_0.check("50,5"));
    assertEquals("1234567.80", CFLib.VLD_VALOR.check("1.234.567,8"));
    assertEquals("1234.56", CFLib.VLD_VALOR.check("1 234.56"));
    assertNull(CFLib.VLD_VALOR.check("-5"));
    assertNull(CFLib.VLD_VALOR.check("12a"));
    assertEquals("-3.50", CFLib.VLD_VALOR_S.check("-3,5"));
    assertEquals("12", CFLib.VLD_VALOR_0.check("12"));
    assertNull(CFLib.VLD_VALOR_0.check("12,5"));
    assertNull(CFLib.VLD_INT.check("-3"));
    }

  @Test
  public void codigoPostalEmail()
    {
    assertEquals("4000-123", CFLib.VLD_COD_POSTAL.check(" 4000-123"));
    assertNull(CFLib.VLD_COD_POSTAL.check("4000123"));
    assertNull(CFLib.VLD_COD_POSTAL.check("400-1234"));
    assertEquals("geral@empresa.pt", CFLib.VLD_EMAIL.check("geral@empresa.pt"));
    assertNull(CFLib.VLD_EMAIL.check("geral@empresa"));
    assertNull(CFLib.VLD_EMAIL.check("ge ral@empresa.pt"));
    assertNull(CFLib.VLD_EMAIL.check("a@b@c.pt"));
    }

  // limites da configuração: ano_cand_inicial = 2024, ano_cand_final = 2030
  @Test
  public void anoCand()
    {
    assertEquals("2024", CFLib.VLD_ANO_CAND.check("2024"));
    assertEquals("2030", CFLib.VLD_ANO_CAND.check("2030"));
    assertNull(CFLib.VLD_ANO_CAND.check("2023"));
    assertNull(CFLib.VLD_ANO_CAND.check("2031"));
    assertNull(CFLib.VLD_ANO_CAND.check("20x5"));
    }

  // um valor inválido é recusado com a mensagem do tipo, e o campo volta ao valor anterior
  @Test
  public void campoTextoRecusaInvalido() throws Exception
    {
    final CHCampo_Text nif = (CHCampo_Text) CBData.Promotor.getByName("nif");
    assertNull(dialogo(new Runnable() { public void run() { escrever(CBData.Promotor, "nif", "123456789"); } }));
    assertEquals("123456789", nif.v);

    assertEquals("NIF inválido", dialogo(new Runnable() { public void run() { escrever(CBData.Promotor, "nif", "123456780"); } }));
    assertEquals("123456789", nif.v);
    assertEquals("123456789", nif.c.getText());

    // gravar sem sair do campo não leva o valor recusado
    nif.c.setText("12345");
    CBData.Promotor.extract();
    assertEquals("123456789", nif.v);
    }

  // o ano de referência: aviso só à primeira alteração; validação do ano em falta ou fora dos limites
  @Test
  public void paramsAnoReferencia() throws Exception
    {
    final CHCampo ano = CBData.Params.getByName("ano_cand");
    final String outro = ano.v.equals("2025") ? "2027" : "2025";
    String m = dialogo(new Runnable() { public void run() { escrever(CBData.Params, "ano_cand", outro); } });
    assertTrue(m, m.startsWith("Este Ano serve de referência"));
    assertEquals(outro, ano.v);
    assertNull(dialogo(new Runnable() { public void run() { escrever(CBData.Params, "ano_cand", "2030"); } }));

    ano.setStringValue("2031");   // ano vindo de um ficheiro
    assertTrue(CBData.Params.validar_1(null).texto("").contains("Ano de Referência inválido"));
    ano.setStringValue("");
    assertTrue(CBData.Params.validar_1(null).texto("").contains("Ano de Referência - Preenchimento obrigatório"));
    }

  // estratégias de eficiência colectiva: a resposta, a estratégia, a nota
  @Test
  public void paramsEEC()
    {
    Frame_Params p = CBData.Params.P;
    assertTrue(CBData.Params.validar_1(null).texto("").contains("Dotação Orçamental - Preenchimento obrigatório"));

    p.getJCheckBox_EnqEstrategias_Sim().doClick(0);
    assertEquals("1", CBData.Params.getByName("ef_colectiva").v);
    assertTrue(p.jLabel_notaEEC.isVisible());
    assertTrue(CBData.Params.validar_1(null).texto("").contains("Dotação Orçamental EEC / Qual? - Preenchimento obrigatório"));

    p.getJComboBox_Estrategia().setSelectedIndex(3);
    assertEquals("03", CBData.Params.getByName("eec").v);
    assertEquals(0, CBData.Params.validar_1(null).count());

    p.getJCheckBox_EnqEstrategias_Nao().doClick(0);
    assertEquals("0", CBData.Params.getByName("ef_colectiva").v);
    assertFalse(p.jLabel_notaEEC.isVisible());
    assertTrue(CBData.Params.validar_1(null).texto("").contains("Dotação Orçamental EEC / Qual? - Neste Caso Não Preenche"));
    }

  // opções com valores próprios (1 Sim, 2 Não Aplicável) e a caixa escondida que as limpa
  @Test
  public void opcoes()
    {
    Frame_Decl p = CBData.Decl.P;
    CHCampo merc = CBData.Decl.getByName("merc_pub");
    p.getJCheckBox_MercPub_NaoAplic().doClick(0);
    assertEquals("2", merc.v);
    p.getJCheckBox_MercPub_Sim().doClick(0);
    assertEquals("1", merc.v);
    assertFalse(p.getJCheckBox_MercPub_NaoAplic().isSelected());

    merc.setStringValue("");
    assertTrue(p.jCheckBox_MercPub_Clear.isSelected());
    assertFalse(p.getJCheckBox_MercPub_Sim().isSelected());
    merc.setStringValue("2");
    assertTrue(p.getJCheckBox_MercPub_NaoAplic().isSelected());
    merc.setStringValue("9");   // valor que a página não conhece
    CBData.Decl.extract();
    assertEquals("", merc.v);
    }

  // listas de escolha: o valor é o código; código desconhecido fica em branco; a designação vai para o XML
  @Test
  public void listaCodigos()
    {
    CHCampo eec = CBData.Params.getByName("eec");
    CBData.Params.P.getJComboBox_Estrategia().setSelectedIndex(19);
    assertEquals("19", eec.v);
    eec.setStringValue("02");
    assertEquals(2, CBData.Params.P.getJComboBox_Estrategia().getSelectedIndex());
    assertTrue(CBData.Params.xmlPrint().contains("<eec>02</eec>\n<eec_d>" + CTabelas.EEC.getDesign("02") + "</eec_d>"));
    eec.setStringValue("99");
    assertEquals(0, CBData.Params.P.getJComboBox_Estrategia().getSelectedIndex());
    CBData.Params.extract();
    assertEquals("", eec.v);
    }

  // o distrito filtra os concelhos; um concelho escolhe o seu distrito
  @Test
  public void contactoDistritoConcelho()
    {
    Frame_IdProm_1 p = CBData.Contacto.P01;
    CHCampo distrito = CBData.Contacto.getByName("distrito");
    CHCampo concelho = CBData.Contacto.getByName("concelho");

    p.getJComboBox_CDistrito().setSelectedIndex(CTabelas.Distritos.getIndexFromCode("13") + 1);
    assertEquals("13", distrito.v);
    assertEquals(1 + 18, p.getJComboBox_CConcelho().getItemCount());   // os 18 concelhos do Porto
    p.getJComboBox_CConcelho().setSelectedItem("Porto");
    assertEquals("1312", concelho.v);

    p.getJComboBox_CDistrito().setSelectedIndex(CTabelas.Distritos.getIndexFromCode("03") + 1);
    assertEquals("", concelho.v);
    assertEquals("Amares", p.getJComboBox_CConcelho().getItemAt(1));

    p.getJComboBox_CDistrito().setSelectedIndex(0);
    assertEquals(1 + 308, p.getJComboBox_CConcelho().getItemCount());
    p.getJComboBox_CConcelho().setSelectedItem("Vila do Porto");
    assertEquals("4101", concelho.v);
    assertEquals("41", distrito.v);
    assertEquals("Ilha de Santa Maria", p.getJComboBox_CDistrito().getSelectedItem());
    }

  // caracteres especiais do XML e caracteres de controlo colados de outros programas
  @Test
  public void xmlCaracteresEspeciais() throws Exception
    {
    escrever(CBData.Promotor, "nome", "Silva & Filhos <I&D> \"SA\" 'PT'");
    escrever(CBData.CaractProj1, "descricao", "a < b && c > d\n\tç € \u000Bfim");
    assertTrue(CBData.Promotor.xmlPrint().contains("<nome>Silva &amp; Filhos &lt;I&amp;D&gt; &quot;SA&quot; 'PT'</nome>"));
    assertEquals("<x/>\n", _lib.xml_encode("x", ""));

    File f = pasta.newFile("f.xml");
    CBData.save(f);
    CBData.clear();
    CBData.open(f);
    assertEquals("Silva & Filhos <I&D> \"SA\" 'PT'", CBData.Promotor.getByName("nome").v);
    assertEquals("a < b && c > d\n\tç € fim", CBData.CaractProj1.getByName("descricao").v);
    }
  }
