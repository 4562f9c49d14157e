/*
 * Drives the main window fmeFrame through its clear and send actions, with the real pages and
 * CBData records behind it. iniciar loads the application once and builds the frame on the event
 * thread. limpar runs before each test and resets CBData and the static state the tests read.
 * Actions that open dialogs go through responder, which runs them as the program would and returns
 * the titles of the dialogs they opened. The tests check that the toolbar clear touches only the
 * visible tab, that clearing pages recomputes the staff costs and totals, and that sending with
 * validation errors writes no file.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// as acções da janela: a barra de ferramentas age só na aba visível; Enviar com erros não grava
public class JanelaTest
  {
  static fmeFrame janela;

  @BeforeClass
  public static void iniciar() throws Exception
    {
    fmeApp.iniciar();
    // The frame is built inside invokeAndWait, on the event thread as Swing requires, so it exists
    // before any test uses the static field.
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { janela = new fmeFrame(); } });
    }

  @Before
  public void limpar()
    {
    CBData.clear();
    // Static values survive between tests in one JVM, so each is reset here; ficheiro is set to
    // null so enviarComErrosNaoGrava can tell that no file was written.
    CBRegisto_Params.mostra = 0;
    fmeFrame.ficheiro = null;
    }

  static List<String> responder(Runnable accao) throws Exception
    {
    // RegistoTest.dialogo runs the action on the event thread, answers Yes to option-pane dialogs
    // and closes any other dialog; its titulos list keeps every dialog title it saw.
    RegistoTest.dialogo(accao);
    return RegistoTest.titulos;
    }

  static CBTabela_ActResultados marcos(int i)
    {
    // Element i of Lista_Resultados is one tab of the ActResultados_N page; index 1 is the tab
    // selected in barraSoNaAbaVisivel.
    return (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i);
    }

  @Test
  public void barraSoNaAbaVisivel() throws Exception
    {
    marcos(0).setColValue("descr", 0, "Protótipo");
    marcos(1).setColValue("descr", 0, "Ensaio");
    janela.mostrar("ActResultados_N");
    ((Frame_ActResultados_N) fmeFrame.Paginas.getPage("ActResultados_N")).jTabbedPane.setSelectedIndex(1);

    // With tab 1 selected, the toolbar clear opens a single Limpar confirmation and empties only
    // that tab's table; tab 0 keeps its text.
    assertEquals("[Limpar]", responder(new Runnable() { public void run() { janela.limpar("toolbar"); } }).toString());
    assertEquals("Protótipo", marcos(0).getColValue("descr", 0));
    assertEquals("", marcos(1).getColValue("descr", 0));
    assertEquals("", fmeFrame.contexto);

    // An empty context, as after a plain menu clear, also reaches tab 0.
    responder(new Runnable() { public void run() { janela.limpar(""); } });
    assertEquals("", marcos(0).getColValue("descr", 0));
    }

  // apagar uma actividade ou limpar os recursos (página 13) ou o pessoal das entidades (página 26) refaz os custos do pessoal
  @Test
  public void custosDoPessoalDepoisDeApagarELimpar() throws Exception
    {
    ActividadesTest.celula(CBData.Tecnicos, 0, "perfil", "Engenheiro");
    ActividadesTest.celula(CBData.Tecnicos, 0, "venc_mes", "1200");
    ActividadesTest.celula(CBData.SubContrat, 0, "design", "INESC TEC");
    ActividadesTest.celula(CBData.PessoalSC, 0, "perfil", "Consultor");
    ActividadesTest.celula(CBData.PessoalSC, 0, "custo", "2000");
    for (int i = 0; i < 2; i++)
      {
      ActividadesTest.celula(ActividadesTest.recursos_int(i), 0, "tecnico_d", "1 - Engenheiro");
      ActividadesTest.celula(ActividadesTest.recursos_int(i), 0, "ano_0", "" + (i + 1));
      }
    ActividadesTest.celula(ActividadesTest.recursos_ext(1), 0, "tecnico_d", "1 - Consultor");
    ActividadesTest.celula(ActividadesTest.recursos_ext(1), 0, "ano_0", "1");
    // Activity 0 books 1 month and activity 1 books 2 for the same technician, so the first year
    // adds up to 3 months.
    assertEquals("3", CBData.Tecnicos2.getColValue("n_meses_0", 0));
    JTextField total = ((Frame_Tecnicos2) fmeFrame.Paginas.getPage("Tecnicos2")).getJTextField_Total();
    JTextField total_ext = ((Frame_PessoalSC2) fmeFrame.Paginas.getPage("PessoalSC2")).getJTextField_Total();
    JTextField total_inv = ((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).getJTextField_TotalInv();

    ActividadesTest.seleccionar(CBData.ActLista, 0);
    ((Frame_ActLista) fmeFrame.Paginas.getPage("ActLista")).jButton_ActListaDel_mouseClicked(null);
    assertEquals("2", CBData.Tecnicos2.getColValue("n_meses_0", 0));
    // 4.800,00 is the 2.800,00 staff total plus the 2000 consultor cost, which the next step shows
    // when that cost drops out.
    assertEquals("2.800,00", total.getText());
    assertEquals("4.800,00", total_inv.getText());

    janela.mostrar("PessoalSC");
    responder(new Runnable() { public void run() { janela.limpar(""); } });
    assertEquals("0,00", total_ext.getText());
    assertEquals("2.800,00", total_inv.getText());

    janela.mostrar("ActRecursos_N");
    responder(new Runnable() { public void run() { janela.limpar(""); } });
    assertEquals("0", CBData.Tecnicos2.getColValue("n_meses_0", 0));
    assertEquals("0,00", total.getText());
    // With no internal or external costs left, the investment total is blank rather than 0,00.
    assertEquals("", total_inv.getText());
    }

  @Test
  public void enviarComErrosNaoGrava() throws Exception
    {
    List<String> titulos = responder(new Runnable() { public void run() { janela.enviar(); } });
    assertEquals(1, titulos.size());
    assertTrue(titulos.get(0), titulos.get(0).startsWith("Validação - "));
    assertNull(fmeFrame.ficheiro);
    }
  }
