package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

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
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { janela = new fmeFrame(); } });
    }

  @Before
  public void limpar()
    {
    CBData.clear();
    CBRegisto_Params.mostra = 0;
    fmeFrame.ficheiro = null;
    }

  static List<String> responder(Runnable accao) throws Exception
    {
    RegistoTest.dialogo(accao);
    return RegistoTest.titulos;
    }

  static CBTabela_ActResultados marcos(int i)
    {
    return (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i);
    }

  @Test
  public void barraSoNaAbaVisivel() throws Exception
    {
    marcos(0).setColValue("descr", 0, "Protótipo");
    marcos(1).setColValue("descr", 0, "Ensaio");
    janela.mostrar("ActResultados_N");
    ((Frame_ActResultados_N) fmeFrame.Paginas.getPage("ActResultados_N")).jTabbedPane.setSelectedIndex(1);

    assertEquals("[Limpar]", responder(new Runnable() { public void run() { janela.limpar("toolbar"); } }).toString());
    assertEquals("Protótipo", marcos(0).getColValue("descr", 0));
    assertEquals("", marcos(1).getColValue("descr", 0));
    assertEquals("", fmeFrame.contexto);

    responder(new Runnable() { public void run() { janela.limpar(""); } });
    assertEquals("", marcos(0).getColValue("descr", 0));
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
