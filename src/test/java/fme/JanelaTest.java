package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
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

  // corre a acção na thread do Swing, responde "Sim" aos diálogos e devolve os seus títulos
  static List<String> responder(final Runnable accao) throws Exception
    {
    final List<String> titulos = new ArrayList<String>();
    final boolean[] fim = { false };
    Thread t = new Thread()
      {
      public void run()
        {
        while (!fim[0])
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
                  if (c instanceof JOptionPane) ((JOptionPane) c).setValue(JOptionPane.YES_OPTION);
                  else w.dispose();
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
    finally { fim[0] = true; }
    t.join();
    return titulos;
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
