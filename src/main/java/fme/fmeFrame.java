/*
 * Builds the main window: a split pane with the list of page captions on the left and the selected
 * page on the right, under a menu bar and toolbar. Pages come from the shared Paginas registry as
 * internal frames; mostrar wraps each one once in a null-layout panel, caches it by tag and swaps
 * it into the scroll pane. File actions call CBData to open and save, keeping the current file in
 * the static ficheiro. Print, clear and validate act on the page shown and set the static contexto
 * only for the length of the call.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

// janela principal: o índice das páginas e a página escolhida
public class fmeFrame extends JFrame
  {
  private static final long serialVersionUID = 1L;

  /**
   * This single registry is shared by the index list, mostrar and pagina(), and all of them
   * resolve pages by tag through it.
   */
  static Paginas Paginas = new Paginas();

  // a "medida": título da janela e rodapé das impressões
  static String title = "";
  // "toolbar" quando a acção vem da barra de ferramentas (só o separador visível)
  static String contexto = "";

  // letra estreita: os textos das páginas foram medidos para ela (sem ela instalada, a Dialog do sistema)
  static Font letra = new Font("DejaVu Sans Condensed", Font.PLAIN, 11);
  static Font letra_bold = new Font("DejaVu Sans Condensed", Font.BOLD, 11);
  static Font letra_titulo = new Font("DejaVu Sans Condensed", Font.BOLD, 13);
  static Font letra_pequena = new Font("DejaVu Sans Condensed", Font.PLAIN, 9);

  static Color color_1 = new Color(0, 0, 0);
  static Color color_2 = new Color(150, 150, 150);
  static Color cinza = new Color(235, 235, 235);

  static ImageIcon novaLinha = icone();
  static ImageIcon inserirLinha = icone();
  static ImageIcon apagarLinha = icone();
  static ImageIcon copiarLinha = icone();
  static ImageIcon subirLinha = icone();
  static ImageIcon logoPagina = new ImageIcon(new BufferedImage(76, 35, BufferedImage.TYPE_INT_ARGB));

  static JMenuItem jMenuFile_Abrir = new JMenuItem("Abrir...");
  static JMenuItem jMenuFile_Save = new JMenuItem("Guardar");
  static JMenuItem jMenuFile_SaveAs = new JMenuItem("Guardar Como...");
  static JMenuItem jMenuFile_Imprimir = new JMenuItem("Imprimir");
  static JMenuItem jMenuFile_Sair = new JMenuItem("Sair");
  static JMenuItem jMenuAccoes_ValidarPagina = new JMenuItem("Validar Página");
  static JMenuItem jMenuAccoes_Validar = new JMenuItem("Validar");
  static JMenuItem jMenuAccoes_Limpar = new JMenuItem("Limpar");
  static JMenuItem jMenuAccoes_Enviar = new JMenuItem("Enviar");

  /**
   * Every action except Abrir and Sair starts disabled. The toolbar buttons copy this state when
   * botao builds them and follow it afterwards.
   */
  static
    {
    jMenuFile_Save.setEnabled(false);
    jMenuFile_SaveAs.setEnabled(false);
    jMenuFile_Imprimir.setEnabled(false);
    jMenuAccoes_ValidarPagina.setEnabled(false);
    jMenuAccoes_Validar.setEnabled(false);
    jMenuAccoes_Limpar.setEnabled(false);
    jMenuAccoes_Enviar.setEnabled(false);
    }

  // ficheiro do formulário (Guardar)
  static File ficheiro = null;

  // tag da página no ecrã
  String pagina_actual = null;

  private JList jList_Indice = null;
  private JScrollPane jScrollPane_Pagina = null;
  private JToolBar jToolBar = null;
  /**
   * Caches wrapper panels keyed by page tag, so each page is prepared only once and the same
   * component is reused on later visits.
   */
  private HashMap suportes = new HashMap();

  // ícones dos botões das linhas das tabelas: imagens em branco
  static ImageIcon icone()
    {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }

  public fmeFrame()
    {
    super();
    initialize();
    }

  private void initialize()
    {
    setTitle(title);
    // Closing from the title bar goes through sair(), so the same confirmation guards it and
    // nothing closes without a "yes".
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {
      public void windowClosing(WindowEvent e)
        {
        sair();
        }
      });
    setJMenuBar(getJJMenuBar());
    JPanel p = new JPanel(new BorderLayout());
    p.add(getJToolBar(), BorderLayout.NORTH);
    // The index scrolls on the left and the page viewer sits on the right, with the divider
    // starting 280 pixels from the left edge.
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(getJList_Indice()), getJScrollPane_Pagina());
    split.setDividerLocation(280);
    p.add(split, BorderLayout.CENTER);
    setContentPane(p);
    setSize(1000, 750);
    setLocationRelativeTo(null);
    // Selecting the first entry fires the list listener, which calls mostrar, so a page is already
    // on screen when the window opens. With no pages the viewer stays empty.
    if (Paginas.size() > 0) getJList_Indice().setSelectedIndex(0);
    }

  private JMenuBar getJJMenuBar()
    {
    JMenuBar mb = new JMenuBar();
    JMenu f = new JMenu("Ficheiro");
    f.add(accao(jMenuFile_Abrir, new ActionListener() { public void actionPerformed(ActionEvent e) { abrir(); } }));
    f.add(accao(jMenuFile_Save, new ActionListener() { public void actionPerformed(ActionEvent e) { guardar(); } }));
    f.add(accao(jMenuFile_SaveAs, new ActionListener() { public void actionPerformed(ActionEvent e) { guardar_como(); } }));
    f.addSeparator();
    // Menu actions pass an empty context, while the toolbar passes "toolbar". imprimir, limpar and
    // validar_pagina keep it in contexto only during their call.
    f.add(accao(jMenuFile_Imprimir, new ActionListener() { public void actionPerformed(ActionEvent e) { imprimir(""); } }));
    f.addSeparator();
    f.add(accao(jMenuFile_Sair, new ActionListener() { public void actionPerformed(ActionEvent e) { sair(); } }));
    mb.add(f);

    JMenu a = new JMenu("Acções");
    a.add(accao(jMenuAccoes_ValidarPagina, new ActionListener() { public void actionPerformed(ActionEvent e) { validar_pagina(""); } }));
    a.add(accao(jMenuAccoes_Validar, new ActionListener() { public void actionPerformed(ActionEvent e) { validar(); } }));
    a.add(accao(jMenuAccoes_Limpar, new ActionListener() { public void actionPerformed(ActionEvent e) { limpar(""); } }));
    a.addSeparator();
    a.add(accao(jMenuAccoes_Enviar, new ActionListener() { public void actionPerformed(ActionEvent e) { enviar(); } }));
    mb.add(a);
    return mb;
    }

  /**
   * Registers the listener and returns the same item, so registering and adding to the menu fit in
   * one expression.
   */
  private JMenuItem accao(JMenuItem m, ActionListener l)
    {
    m.addActionListener(l);
    return m;
    }

  private JToolBar getJToolBar()
    {
    // The toolbar is created on first use, and later calls return the same instance.
    if (jToolBar == null)
      {
      jToolBar = new JToolBar();
      jToolBar.setFloatable(false);
      jToolBar.add(botao("Imprimir", "Imprimir a página", jMenuFile_Imprimir,
          new ActionListener() { public void actionPerformed(ActionEvent e) { imprimir("toolbar"); } }));
      jToolBar.add(botao("Limpar", "Limpar a página", jMenuAccoes_Limpar,
          new ActionListener() { public void actionPerformed(ActionEvent e) { limpar("toolbar"); } }));
      jToolBar.add(botao("Validar", "Validar a página", jMenuAccoes_ValidarPagina,
          new ActionListener() { public void actionPerformed(ActionEvent e) { validar_pagina("toolbar"); } }));
      }
    return jToolBar;
    }

  // botão que fica activo quando o item do menu o está
  private JButton botao(String texto, String tip, final JMenuItem m, ActionListener l)
    {
    final JButton b = new JButton(texto);
    b.setFont(letra);
    b.setToolTipText(tip);
    b.setFocusable(false);
    b.setEnabled(m.isEnabled());
    b.addActionListener(l);
    // The listener keeps the button in step with later enable and disable calls on the menu item,
    // while the setEnabled above covers the state at construction.
    m.addPropertyChangeListener("enabled", new PropertyChangeListener()
      {
      public void propertyChange(PropertyChangeEvent e)
        {
        b.setEnabled(m.isEnabled());
        }
      });
    return b;
    }

  private JList getJList_Indice()
    {
    if (jList_Indice == null)
      {
      DefaultListModel m = new DefaultListModel();
      // List position i holds the caption of Paginas tag i. The selection listener and mostrar
      // rely on this to map between index and tag.
      for (int i = 0; i < Paginas.size(); i++) m.addElement(Paginas.getCaption(Paginas.getTag(i)));
      jList_Indice = new JList(m);
      jList_Indice.setFont(letra);
      jList_Indice.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      jList_Indice.addListSelectionListener(new ListSelectionListener()
        {
        public void valueChanged(ListSelectionEvent e)
          {
          int i = jList_Indice.getSelectedIndex();
          // Skips intermediate events while a selection is still changing, and the -1 index of an
          // empty selection.
          if (!e.getValueIsAdjusting() && i >= 0) mostrar(Paginas.getTag(i));
          }
        });
      }
    return jList_Indice;
    }

  private JScrollPane getJScrollPane_Pagina()
    {
    if (jScrollPane_Pagina == null)
      {
      jScrollPane_Pagina = new JScrollPane();
      jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
      jScrollPane_Pagina.getHorizontalScrollBar().setUnitIncrement(16);
      }
    return jScrollPane_Pagina;
    }

  // mostra a página: sem barra de título, do tamanho que declara em getSize()
  void mostrar(String tag)
    {
    JPanel sp = (JPanel) suportes.get(tag);
    if (sp == null)
      {
      // First visit to this tag: the page's internal frame is adjusted once here and then reused
      // from the cache.
      final JInternalFrame pg = Paginas.getPage(tag);
      // Removing the north pane hides the internal frame's title bar. This is done only when the
      // UI is the basic internal-frame UI; other UIs keep their title bar.
      if (pg.getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
      pg.setBorder(null);
      pg.setLocation(0, 0);
      pg.setVisible(true);
      sp = new JPanel()
        {
        private static final long serialVersionUID = 1L;

        // With a null layout the panel cannot compute its preferred size, so it reports the page's
        // size plus a margin. For example, a 700x900 page gives 740x920, which sets the scroll
        // range.
        public Dimension getPreferredSize()
          {
          Dimension d = pg.getSize();
          return new Dimension(d.width + 40, d.height + 20);
          }
        };
      sp.setLayout(null);
      sp.setBorder(BorderFactory.createEmptyBorder());
      sp.add(pg, null);
      suportes.put(tag, sp);
      }
    pagina_actual = tag;
    int i = Paginas.tags.indexOf(tag);
    // Setting the index fires the listener, which calls mostrar again. The inequality test makes
    // that second call leave the selection alone and stop.
    if (getJList_Indice().getSelectedIndex() != i) getJList_Indice().setSelectedIndex(i);
    getJScrollPane_Pagina().setViewportView(sp);
    // Each time a page is shown, even one visited before, it scrolls back to the top-left corner.
    getJScrollPane_Pagina().getViewport().setViewPosition(new java.awt.Point(0, 0));
    sp.revalidate();
    sp.repaint();
    }

  /**
   * Returns null before any page is shown. The cast requires every page in Paginas to be a
   * Pagina_Base.
   */
  Pagina_Base pagina()
    {
    if (pagina_actual == null) return null;
    return (Pagina_Base) Paginas.getPage(pagina_actual);
    }

  // **************************************************************************
  // Ficheiro
  // **************************************************************************
  void actualizar_titulo()
    {
    // For example, a title of "Form" with the file dados.xml gives "Form - dados.xml"; with no
    // file, only the title is shown.
    setTitle(ficheiro == null ? title : title + " - " + ficheiro.getName());
    }

  JFileChooser escolher()
    {
    // Opens in the folder of the current file, or in the chooser's default folder when there is
    // none.
    JFileChooser fc = new JFileChooser(ficheiro == null ? null : ficheiro.getParentFile());
    fc.setFileFilter(new FileNameExtensionFilter("Formulário (*.xml)", "xml"));
    return fc;
    }

  void abrir()
    {
    JFileChooser fc = escolher();
    if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
    File f = fc.getSelectedFile();
    try
      {
      // ficheiro changes only if opening succeeds. On failure the previous file stays current, and
      // the title is still refreshed.
      CBData.open(f);
      ficheiro = f;
      }
    catch (Exception e)
      {
      erro("Não foi possível abrir o ficheiro " + f.getName() + ":\n" + e.getMessage());
      }
    actualizar_titulo();
    repaint();
    }

  boolean guardar()
    {
    // Without a file yet, Guardar behaves as Guardar Como.
    if (ficheiro == null) return guardar_como();
    return gravar(ficheiro);
    }

  boolean guardar_como()
    {
    JFileChooser fc = escolher();
    if (ficheiro != null) fc.setSelectedFile(ficheiro);
    if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
    File f = fc.getSelectedFile();
    // Adds .xml when it is missing, ignoring case: "dados" becomes "dados.xml" and "DADOS.XML"
    // stays as it is. The overwrite check then runs on this final name.
    if (!f.getName().toLowerCase().endsWith(".xml")) f = new File(f.getPath() + ".xml");
    if (f.exists() && JOptionPane.showConfirmDialog(this, "O ficheiro " + f.getName() + " já existe. Substituir?",
        "Guardar Como", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return false;
    return gravar(f);
    }

  boolean gravar(File f)
    {
    try
      {
      CBData.save(f);
      // The current file and title change only after a successful save. A failure returns false,
      // which stops enviar.
      ficheiro = f;
      actualizar_titulo();
      return true;
      }
    catch (Exception e)
      {
      erro("Não foi possível guardar o ficheiro " + f.getName() + ":\n" + e.getMessage());
      return false;
      }
    }

  void imprimir(String ctx)
    {
    Pagina_Base p = pagina();
    if (p == null) return;
    // contexto is static and is set around print_page; finally resets it even when printing
    // throws.
    contexto = ctx;
    try { p.print_page(); }
    catch (Exception e) { erro("Não foi possível imprimir a página:\n" + e); }
    finally { contexto = ""; }
    }

  void sair()
    {
    if (JOptionPane.showConfirmDialog(this, "Sair do formulário? Os dados não guardados perdem-se.", "Sair",
        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
    // Exit happens only after the user confirms. Unsaved data is not checked, only warned about in
    // the dialog text.
    dispose();
    System.exit(0);
    }

  // **************************************************************************
  // Acções
  // **************************************************************************
  void validar_pagina(String ctx)
    {
    Pagina_Base p = pagina();
    if (p == null) return;
    contexto = ctx;
    // The context is set the same way as for printing, and the page's validation result goes
    // straight into the shared report dialog.
    try { mostrar_validacao(p.validar_pg(), "A página não tem erros."); }
    catch (Exception e) { erro("Não foi possível validar a página:\n" + e); }
    finally { contexto = ""; }
    }

  void validar()
    {
    // Validates the whole form through CBData without setting any context.
    try { mostrar_validacao(CBData.validar_tudo(), "O formulário não tem erros."); }
    catch (Exception e) { erro("Não foi possível validar o formulário:\n" + e); }
    }

  void mostrar_validacao(CHValid_Grp grp, String sem_erros)
    {
    // An empty group means no errors and shows the given message. Otherwise the report text goes
    // into a read-only area with the caret at the start, so it opens at the first line.
    if (grp.count() == 0)
      {
      JOptionPane.showMessageDialog(this, sem_erros, "Validação", JOptionPane.INFORMATION_MESSAGE);
      return;
      }
    JTextArea t = new JTextArea(grp.texto(""));
    t.setFont(letra);
    t.setEditable(false);
    t.setCaretPosition(0);
    JScrollPane s = new JScrollPane(t);
    s.setPreferredSize(new Dimension(650, 400));
    // The title count comes from CBData.n_erros, which is separate from the count() test above.
    JOptionPane.showMessageDialog(this, s, "Validação - " + CBData.n_erros(grp) + " erro(s)",
        JOptionPane.WARNING_MESSAGE);
    }

  void limpar(String ctx)
    {
    Pagina_Base p = pagina();
    if (p == null) return;
    if (JOptionPane.showConfirmDialog(this, "Limpar os dados da página?\n" + Paginas.getCaption(pagina_actual), "Limpar",
        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
    contexto = ctx;
    // is_cleaning is raised while the page clears and is always lowered in finally.
    // CBData.calc_custos_pessoal then runs whether or not clearing failed.
    CBData.is_cleaning = true;
    try { p.clear_page(); }
    catch (Exception e) { erro("Não foi possível limpar a página:\n" + e); }
    finally
      {
      CBData.is_cleaning = false;
      contexto = "";
      }
    CBData.calc_custos_pessoal();
    repaint();
    }

  void enviar()
    {
    CHValid_Grp grp;
    try { grp = CBData.validar_tudo(); }
    catch (Exception e) { erro("Não foi possível validar o formulário:\n" + e); return; }
    // Any error shows the report and stops. Otherwise the form must be saved through Guardar Como,
    // and cancelling that dialog or a failed save stops without a message.
    if (CBData.n_erros(grp) > 0)
      {
      mostrar_validacao(grp, "");
      return;
      }
    if (!guardar_como()) return;
    // ficheiro is set here because guardar_como returns true only after gravar stored the file.
    JOptionPane.showMessageDialog(this, "O formulário foi validado e guardado em\n" + ficheiro.getPath()
        + "\n\nEste ficheiro está pronto para ser submetido.", "Enviar", JOptionPane.INFORMATION_MESSAGE);
    }

  void erro(String s)
    {
    // Every error in the window reaches the user through this modal dialog.
    JOptionPane.showMessageDialog(this, s, "Erro", JOptionPane.ERROR_MESSAGE);
    }
  }
