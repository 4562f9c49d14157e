/*
 * Starts the form on the Swing event thread. The one-time setup reads the configuration and builds
 * the pages and data, and only then is the main window shown. If setup fails, an error dialog
 * appears and the process exits with status 1.
 */
package fme;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// arranque do programa
public class fmeApp
  {
  static boolean iniciado = false;

  // lê a configuração, cria as páginas e os dados (sem mostrar a janela)
  static void iniciar() throws Exception
    {
    if (iniciado) return;
    CParseConfig.ler();
    if (CParseConfig.hconfig.get("title") != null) fmeFrame.title = CParseConfig.hconfig.get("title");
    fmeFrame.Paginas.criar();
    CBData.iniciar();
    iniciado = true;
    }

  public static void main(String[] args)
    {
    SwingUtilities.invokeLater(new Runnable()
      {
      public void run()
        {
        try
          {
          iniciar();
          }
        catch (Exception e)
          {
          JOptionPane.showMessageDialog(null, "Não foi possível iniciar o formulário:\n" + e, "Erro",
              JOptionPane.ERROR_MESSAGE);
          System.exit(1);
          }
        // This is reached only after setup succeeds, because the catch exits. The frame reads the
        // title and the pages when it is built.
        fmeFrame f = new fmeFrame();
        f.setVisible(true);
        }
      });
    }
  }
