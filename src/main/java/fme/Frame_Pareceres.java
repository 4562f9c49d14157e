/*
 * Builds a fixed-layout internal page with two bordered sections: an editable table of expert
 * opinions with five row-action buttons, and a word-wrapped free-text area for the justification.
 * Each widget is created lazily by its getter and placed with absolute bounds, and the constructor
 * reaches getJContentPane once, so the whole tree exists after construction. Row buttons route
 * through small mouse adapters back into this frame, which hands each action to
 * CBData.Professores. Clearing and validation act on CBData.Professores and CBData.Fundamenta,
 * while printing and validation both look up the page caption through the tag stored by
 * set_params.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_Pareceres extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Created anew by each print_page call and then used by print, so print_page must run before
   * print; it stays null until then.
   */
  CHPrint print_handler;
  
  private JPanel jContentPane = null;

  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;


  private JPanel jPanel_Professores = null;
  private JLabel jLabel_Professores = null;
  private JScrollPane jScrollPane_Professores = null;
  private JTable_Tip jTable_Professores = null;
  private JButton jButton_ProfessoresCopy = null;
  private JButton jButton_ProfessoresUp = null;
  private JButton jButton_ProfessoresAdd = null;
  private JButton jButton_ProfessoresIns = null;
  private JButton jButton_ProfessoresDel = null;
  
  private JPanel jPanel_Fundamenta = null;
  private JLabel jLabel_Fundamenta = null;
  private JScrollPane jScrollPane_Fundamenta = null;
  private JTextArea jTextArea_Fundamenta = null;



  /**
   * Key for the caption lookup in print_page and validar_pg; empty until set_params stores one.
   */
  String tag = "";

  public Frame_Pareceres()
  {
    initialize();
  }

  
   

  
  /**
   * Reports a fixed 630 by 740 size rather than the current bounds, whatever initialize set.
   */
  public Dimension getSize()
  {
    return new Dimension(630, 740);
  }
  
  // Moves the component up by n pixels
  void up_component(Component c, int n)
  {
    Rectangle r = c.getBounds();
    // Only y changes, so width and height stay; a panel at y 50 lands at y 20 when n is 30.
    r.y -= n;
    c.setBounds(r);
  }

  /**
   * Hides heading and logo and lifts both sections 30 pixels into the freed band: the opinions
   * panel from y 50 to 20, the justification panel from 242 to 212. Nothing guards repeat calls,
   * so each call shifts them another 30.
   */
  public void tirar_titulo()
  {
    jLabel_Titulo.setVisible(false);
    jLabel_QREN.setVisible(false);
    up_component(jPanel_Professores, 30);
    up_component(jPanel_Fundamenta, 30);
  }

  public void set_params(String _tag, HashMap params)
  {
    // Only the tag is kept; the params map is not read.
    tag = _tag;
  }

  private void initialize()
  {
    this.setSize(670, 1000);
    // Builds the whole tree through the lazy getters; it must come before the layout call below,
    // which acts on whatever getContentPane returns.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
      jLabel_Titulo.setFont(fmeFrame.letra_titulo);
      jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
    
      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
      

      // With a null layout, every child must carry its own bounds, as the labels above and panels
      // below do.
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
  
      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_QREN, null);
      

      jContentPane.add(getJPanel_Professores(), null);
      jContentPane.add(getJPanel_Fundamenta(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Professores()
  {
    if (jPanel_Professores == null)
    {
      jLabel_Professores = new JLabel();
      jLabel_Professores.setBounds(new Rectangle(12, 10, 375, 32));
      // The html wrapper lets the text wrap inside the 375 pixel label width.
      jLabel_Professores.setText("<html>Pareceres prévios de peritos que o promotor tenha obtido e queira referir na candidatura</html>");
      jLabel_Professores.setFont(fmeFrame.letra_bold);
      
      // Buttons sit in a row from x 437 to 597 in steps of 40, each 30 wide, leaving 10 pixel gaps
      // and ending at 627 inside the 640 wide panel.
      jButton_ProfessoresCopy = new JButton(fmeFrame.copiarLinha);
      jButton_ProfessoresCopy.setBorder(BorderFactory.createEtchedBorder());
      // A mouse listener instead of an action listener means the handler runs on a mouse click but
      // not when the button is pressed from the keyboard.
      jButton_ProfessoresCopy.addMouseListener(new Frame_Pareceres_jButton_ProfessoresCopy_mouseAdapter(this));
      jButton_ProfessoresCopy.setToolTipText("Copiar Linha");
      jButton_ProfessoresCopy.setBounds(new Rectangle(437, 25, 30, 22));

      jButton_ProfessoresUp = new JButton(fmeFrame.subirLinha);
      jButton_ProfessoresUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_ProfessoresUp.addMouseListener(new Frame_Pareceres_jButton_ProfessoresUp_mouseAdapter(this));
      jButton_ProfessoresUp.setToolTipText("Trocar Linhas");
      jButton_ProfessoresUp.setBounds(new Rectangle(477, 25, 30, 22));

      jButton_ProfessoresAdd = new JButton(fmeFrame.novaLinha);
      jButton_ProfessoresAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_ProfessoresAdd.addMouseListener(new Frame_Pareceres_jButton_ProfessoresAdd_mouseAdapter(this));
      jButton_ProfessoresAdd.setToolTipText("Nova Linha");
      jButton_ProfessoresAdd.setBounds(new Rectangle(517, 25, 30, 22));
      
      jButton_ProfessoresIns = new JButton(fmeFrame.inserirLinha);
      jButton_ProfessoresIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_ProfessoresIns.addMouseListener(new Frame_Pareceres_jButton_ProfessoresIns_mouseAdapter(this));
      jButton_ProfessoresIns.setToolTipText("Inserir Linha");
      jButton_ProfessoresIns.setBounds(new Rectangle(557, 25, 30, 22));
      
      jButton_ProfessoresDel = new JButton(fmeFrame.apagarLinha);
      jButton_ProfessoresDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_ProfessoresDel.addMouseListener(new Frame_Pareceres_jButton_ProfessoresDel_mouseAdapter(this));
      jButton_ProfessoresDel.setToolTipText("Apagar Linha");
      jButton_ProfessoresDel.setBounds(new Rectangle(597, 25, 30, 22));

      jPanel_Professores = new JPanel();
      jPanel_Professores.setLayout(null);
      // Spans y 50 to 232; the justification panel starts 10 pixels below, at 242.
      jPanel_Professores.setBounds(new Rectangle(15, 50, 640, 182));
      jPanel_Professores.setBorder(BorderFactory.createEtchedBorder());
      
      jPanel_Professores.add(jLabel_Professores, null);
      jPanel_Professores.add(jButton_ProfessoresCopy, null);
      jPanel_Professores.add(jButton_ProfessoresUp, null);
      jPanel_Professores.add(jButton_ProfessoresAdd, null);
      jPanel_Professores.add(jButton_ProfessoresIns, null);
      jPanel_Professores.add(jButton_ProfessoresDel, null);
      
      jPanel_Professores.add(getJScrollPane_Professores(), null);
    }
    return jPanel_Professores;
  }

  
  public JScrollPane getJScrollPane_Professores()
  {
    if (jScrollPane_Professores == null)
    {
      jScrollPane_Professores = new JScrollPane();
      // Swapping this line with the next would size the table from a zero width.
      jScrollPane_Professores.setBounds(new Rectangle(16, 50, 606, 117));
      jScrollPane_Professores.setViewportView(getJTable_Professores());
      jScrollPane_Professores.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      // An always-visible vertical bar keeps the viewport width constant whether or not rows
      // overflow; with no horizontal bar, columns wider than the viewport cannot be scrolled into
      // view.
      jScrollPane_Professores.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Professores.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Professores;
  }

  // Table width follows the scroll pane, whose bounds are already set at this point
  public JTable getJTable_Professores()
  {
    // Reads the scroll pane field directly, so this getter must first be reached through
    // getJScrollPane_Professores; called earlier, the field is null and the constructor call
    // throws.
    if (jTable_Professores == null)
    {
      jTable_Professores = new JTable_Tip(40, jScrollPane_Professores.getWidth());
      jTable_Professores.setFont(fmeFrame.letra);
      jTable_Professores.setRowHeight(18);
      // Keeps column widths as set instead of fitting them to the viewport.
      jTable_Professores.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_Professores.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Professores;
  }
  
  /**
   * Each row-button handler ignores the event and delegates to CBData.Professores; this frame
   * keeps no row state of its own.
   */
  void jButton_ProfessoresCopy_mouseClicked(MouseEvent e)
  {
    CBData.Professores.on_copy_row();
  }

  void jButton_ProfessoresUp_mouseClicked(MouseEvent e)
  {
    CBData.Professores.on_up_row();
  }

  void jButton_ProfessoresAdd_mouseClicked(MouseEvent e)
  {
    CBData.Professores.on_add_row();
  }

  void jButton_ProfessoresDel_mouseClicked(MouseEvent e)
  {
    CBData.Professores.on_del_row();
  }

  void jButton_ProfessoresIns_mouseClicked(MouseEvent e)
  {
    CBData.Professores.on_ins_row();
  }
  
  private JPanel getJPanel_Fundamenta()
  {
    if (jPanel_Fundamenta == null)
    {
      jLabel_Fundamenta = new JLabel();
      jLabel_Fundamenta.setBounds(new Rectangle(12, 10, 616, 18));
      jLabel_Fundamenta.setText("Fundamentação");
      jLabel_Fundamenta.setFont(fmeFrame.letra_bold);

      jPanel_Fundamenta = new JPanel();
      jPanel_Fundamenta.setLayout(null);
      // Starts 10 pixels under the opinions panel and, 474 high, reaches y 716, inside the 740
      // height getSize reports.
      jPanel_Fundamenta.setBounds(new Rectangle(15, 242, 640, 474));
      jPanel_Fundamenta.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Fundamenta.setName("fundamenta_texto");

      jPanel_Fundamenta.add(jLabel_Fundamenta, null);
      jPanel_Fundamenta.add(getJScrollPane_Fundamenta(), null);
    }
    return jPanel_Fundamenta;
  }

  private JScrollPane getJScrollPane_Fundamenta()
  {
    if (jScrollPane_Fundamenta == null)
    {
      jScrollPane_Fundamenta = new JScrollPane();
      // Runs from y 35 to 455 within the 474 high panel, below the label that ends at y 28.
      jScrollPane_Fundamenta.setBounds(new Rectangle(15, 35, 609, 420));
      jScrollPane_Fundamenta.setPreferredSize(new Dimension(250, 250));
      jScrollPane_Fundamenta.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Fundamenta.setBorder(BorderFactory.createLineBorder(Color.black));
      jScrollPane_Fundamenta.setViewportView(getJTextArea_Fundamenta());
    }
    return jScrollPane_Fundamenta;
  }

  public JTextArea getJTextArea_Fundamenta()
  {
    if (jTextArea_Fundamenta == null)
    {
      jTextArea_Fundamenta = new JTextArea();
      jTextArea_Fundamenta.setFont(fmeFrame.letra);
      // Word-boundary wrapping keeps lines inside the viewport width, so only vertical scrolling
      // is needed.
      jTextArea_Fundamenta.setLineWrap(true);
      jTextArea_Fundamenta.setWrapStyleWord(true);
      jTextArea_Fundamenta.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Fundamenta;
  }
  

  
  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption(tag);

    // A fresh handler replaces any earlier one, and print delegates to whichever was made last.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Passes 1.05 times the 640 pixel panel width, 672 pixels, as the width to scale to.
    print_handler.scaleToWidth((int)(1.05 * jPanel_Professores.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The promoter name is read from CBData.Promotor at print time, so edits made before printing
    // appear in the footer.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // Before any print_page call print_handler is null and this throws.
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page()
  {
    // Clears the shared data behind both sections rather than the widgets themselves.
    CBData.Professores.Clear();
    CBData.Fundamenta.Clear();
  }

  public CHValid_Grp validar_pg()
  {
    // Results are grouped under the caption looked up by tag, the opinions check added before the
    // justification check.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

    grp.add_grp(CBData.Professores.validar(null));
    
    grp.add_grp(CBData.Fundamenta.validar(null));

    return grp;
  }
}
