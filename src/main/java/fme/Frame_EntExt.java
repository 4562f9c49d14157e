/*
 * A fixed-layout Swing page with two editable tables: external entities and the coordination team.
 * Each table has add, insert and delete buttons that pass the action to the matching CBData model
 * (EntExt or EquipaCoord). The page also provides the print, clear and validate operations of
 * Pagina_Base. The widgets are built once through lazy getters in a chain: initialize, then the
 * content pane, then each panel, its scroll pane and finally its table. print_page must run before
 * print, because print only forwards to the handler that print_page creates.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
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
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_EntExt extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;

  /**
   * Created anew by each print_page call and used by print; it stays null until print_page has run
   * once.
   */
  CHPrint print_handler;

  private JPanel jContentPane = null;

  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;

  private JPanel jPanel_EntExt = null;
  private JLabel jLabel_EntExt = null;
  private JScrollPane jScrollPane_EntExt = null;
  private JTable_Tip jTable_EntExt = null;
  private JButton jButton_EntExtAdd = null;
  private JButton jButton_EntExtIns = null;
  private JButton jButton_EntExtDel = null;

  private JPanel jPanel_EquipaCoord = null;
  private JLabel jLabel_EquipaCoord = null;
  private JScrollPane jScrollPane_EquipaCoord = null;
  private JTable_Tip jTable_EquipaCoord = null;
  private JButton jButton_EquipaCoordAdd = null;
  private JButton jButton_EquipaCoordIns = null;
  private JButton jButton_EquipaCoordDel = null;

  /**
   * Page key received through set_params; print_page and validar_pg use it to look up the page
   * caption.
   */
  String tag = "";

  public Frame_EntExt()
  {
    initialize();
  }

  /**
   * Reports a fixed 660x475 rather than the 670x1000 given to setSize. The lower panel ends at y
   * 255 + 210 = 465, so a height of 475 covers the content with a 10 px margin.
   */
  public Dimension getSize()
  {
    return new Dimension(660, 475);
  }

  /**
   * Only the tag is kept; the params map is ignored.
   */
  public void set_params(String _tag, HashMap params)
  {
    tag = _tag;
  }

  private void initialize()
  {
    this.setSize(670, 1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout, every child is placed only by its own setBounds call.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane()
  {
    // Built on the first call only; later calls return the same pane without adding the children
    // again.
    if (jContentPane == null)
    {
      jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_Titulo.setText("   DADOS DO PROJECTO");
      jLabel_Titulo.setFont(fmeFrame.letra_titulo);
      jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));

      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_QREN, null);

      jContentPane.add(getJPanel_EntExt(), null);
      jContentPane.add(getJPanel_EquipaCoord(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_EntExt()
  {
    if (jPanel_EntExt == null)
    {
      jLabel_EntExt = new JLabel();
      jLabel_EntExt.setBounds(new Rectangle(12, 10, 420, 18));
      jLabel_EntExt.setText("Entidades externas a envolver");
      jLabel_EntExt.setFont(fmeFrame.letra_bold);

      jButton_EntExtAdd = new JButton(fmeFrame.novaLinha);
      jButton_EntExtAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntExtAdd.addMouseListener(new Frame_EntExt_jButton_EntExtAdd_mouseAdapter(this));
      jButton_EntExtAdd.setToolTipText("Nova Linha");
      jButton_EntExtAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_EntExtIns = new JButton(fmeFrame.inserirLinha);
      jButton_EntExtIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntExtIns.addMouseListener(new Frame_EntExt_jButton_EntExtIns_mouseAdapter(this));
      jButton_EntExtIns.setToolTipText("Inserir Linha");
      jButton_EntExtIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_EntExtDel = new JButton(fmeFrame.apagarLinha);
      jButton_EntExtDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntExtDel.addMouseListener(new Frame_EntExt_jButton_EntExtDel_mouseAdapter(this));
      jButton_EntExtDel.setToolTipText("Apagar Linha");
      jButton_EntExtDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_EntExt = new JPanel();
      jPanel_EntExt.setLayout(null);
      // The panel spans y 50 to 245; the team panel starts at 255, leaving a 10 px gap.
      jPanel_EntExt.setBounds(new Rectangle(15, 50, 640, 195));
      jPanel_EntExt.setBorder(BorderFactory.createEtchedBorder());

      jPanel_EntExt.add(jLabel_EntExt, null);
      jPanel_EntExt.add(jButton_EntExtAdd, null);
      jPanel_EntExt.add(jButton_EntExtIns, null);
      jPanel_EntExt.add(jButton_EntExtDel, null);
      jPanel_EntExt.add(getJScrollPane_EntExt(), null);
    }
    return jPanel_EntExt;
  }

  public JScrollPane getJScrollPane_EntExt()
  {
    if (jScrollPane_EntExt == null)
    {
      jScrollPane_EntExt = new JScrollPane();
      // Bounds are set before the table is created, because getJTable_EntExt reads this pane's
      // width (606) when it builds the table.
      jScrollPane_EntExt.setBounds(new Rectangle(16, 40, 606, 140));
      jScrollPane_EntExt.setViewportView(getJTable_EntExt());
      jScrollPane_EntExt.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      // Keeping the vertical bar always visible means the viewport width does not change when rows
      // overflow the 140 px height.
      jScrollPane_EntExt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_EntExt.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_EntExt;
  }

  // Table width follows the scroll pane, whose bounds are already set at this point
  public JTable getJTable_EntExt()
  {
    if (jTable_EntExt == null)
    {
      // This dereferences jScrollPane_EntExt. Calling the getter before getJScrollPane_EntExt has
      // created the pane would throw a NullPointerException.
      jTable_EntExt = new JTable_Tip(25, jScrollPane_EntExt.getWidth());
      jTable_EntExt.setFont(fmeFrame.letra);
      jTable_EntExt.setRowHeight(18);
      jTable_EntExt.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_EntExt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_EntExt;
  }

  void jButton_EntExtAdd_mouseClicked(MouseEvent e)
  {
    // Appending a row is not gated by del_ins_ok, and it does not refresh CTabelas.EntExt, unlike
    // insert and delete.
    CBData.EntExt.on_add_row();
  }

  // rows of the Equipa Coordenadora point to the entities by their number
  void jButton_EntExtIns_mouseClicked(MouseEvent e)
  {
    // The model is asked first, with the action name. When the check returns false, neither the
    // row change nor the refresh happens.
    if (CBData.EntExt.del_ins_ok("Inserir"))
    {
      CBData.EntExt.on_ins_row();
      // The refresh runs after the model has changed, so it reflects the new row order.
      CTabelas.EntExt.refresh();
    }
  }

  void jButton_EntExtDel_mouseClicked(MouseEvent e)
  {
    if (CBData.EntExt.del_ins_ok("Apagar"))
    {
      // Same gating as insert: the row is removed and CTabelas.EntExt is refreshed only after
      // del_ins_ok("Apagar") allows it.
      CBData.EntExt.on_del_row();
      CTabelas.EntExt.refresh();
    }
  }

  private JPanel getJPanel_EquipaCoord()
  {
    if (jPanel_EquipaCoord == null)
    {
      jLabel_EquipaCoord = new JLabel();
      jLabel_EquipaCoord.setBounds(new Rectangle(12, 10, 420, 18));
      jLabel_EquipaCoord.setText("Equipa Coordenadora");
      jLabel_EquipaCoord.setFont(fmeFrame.letra_bold);

      jButton_EquipaCoordAdd = new JButton(fmeFrame.novaLinha);
      jButton_EquipaCoordAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_EquipaCoordAdd.addMouseListener(new Frame_EntExt_jButton_EquipaCoordAdd_mouseAdapter(this));
      jButton_EquipaCoordAdd.setToolTipText("Nova Linha");
      jButton_EquipaCoordAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_EquipaCoordIns = new JButton(fmeFrame.inserirLinha);
      jButton_EquipaCoordIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_EquipaCoordIns.addMouseListener(new Frame_EntExt_jButton_EquipaCoordIns_mouseAdapter(this));
      jButton_EquipaCoordIns.setToolTipText("Inserir Linha");
      jButton_EquipaCoordIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_EquipaCoordDel = new JButton(fmeFrame.apagarLinha);
      jButton_EquipaCoordDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_EquipaCoordDel.addMouseListener(new Frame_EntExt_jButton_EquipaCoordDel_mouseAdapter(this));
      jButton_EquipaCoordDel.setToolTipText("Apagar Linha");
      jButton_EquipaCoordDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_EquipaCoord = new JPanel();
      jPanel_EquipaCoord.setLayout(null);
      // Positioned 10 px below the entities panel (50 + 195 = 245, then 255). Its height of 210
      // ends the content at y 465.
      jPanel_EquipaCoord.setBounds(new Rectangle(15, 255, 640, 210));
      jPanel_EquipaCoord.setBorder(BorderFactory.createEtchedBorder());

      jPanel_EquipaCoord.add(jLabel_EquipaCoord, null);
      jPanel_EquipaCoord.add(jButton_EquipaCoordAdd, null);
      jPanel_EquipaCoord.add(jButton_EquipaCoordIns, null);
      jPanel_EquipaCoord.add(jButton_EquipaCoordDel, null);
      jPanel_EquipaCoord.add(getJScrollPane_EquipaCoord(), null);
    }
    return jPanel_EquipaCoord;
  }

  public JScrollPane getJScrollPane_EquipaCoord()
  {
    if (jScrollPane_EquipaCoord == null)
    {
      jScrollPane_EquipaCoord = new JScrollPane();
      jScrollPane_EquipaCoord.setBounds(new Rectangle(16, 40, 606, 155));
      jScrollPane_EquipaCoord.setViewportView(getJTable_EquipaCoord());
      jScrollPane_EquipaCoord.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_EquipaCoord.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_EquipaCoord.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_EquipaCoord;
  }

  public JTable getJTable_EquipaCoord()
  {
    if (jTable_EquipaCoord == null)
    {
      // Uses 40 as the first argument where the entities table uses 25. The width comes from the
      // 606 px scroll pane that was already sized.
      jTable_EquipaCoord = new JTable_Tip(40, jScrollPane_EquipaCoord.getWidth());
      // Unlike the entities table, this one gets a name, so it can be identified by it.
      jTable_EquipaCoord.setName("EquipaCoord_Tabela");
      jTable_EquipaCoord.setFont(fmeFrame.letra);
      jTable_EquipaCoord.setRowHeight(18);
      jTable_EquipaCoord.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_EquipaCoord.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_EquipaCoord;
  }

  /**
   * Team row actions go straight to the model with no del_ins_ok check and no CTabelas refresh.
   */
  void jButton_EquipaCoordAdd_mouseClicked(MouseEvent e)
  {
    CBData.EquipaCoord.on_add_row();
  }

  void jButton_EquipaCoordIns_mouseClicked(MouseEvent e)
  {
    CBData.EquipaCoord.on_ins_row();
  }

  void jButton_EquipaCoordDel_mouseClicked(MouseEvent e)
  {
    CBData.EquipaCoord.on_del_row();
  }

  public void print_page()
  {
    // The caption supplies both the header title and the footer page text.
    String caption = fmeFrame.Paginas.getCaption(tag);

    print_handler = new CHPrint(this);
    // start is called before the fields are set, and print_page is called last, after all of them
    // are filled in.
    print_handler.start();
    // Scales to 105% of the 640 px panel width, which is (int)(1.05 * 640) = 672.
    print_handler.scaleToWidth((int)(1.05 * jPanel_EquipaCoord.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the current value of the promoter's "nome" field.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // Forwards to the handler from the most recent print_page call.
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page()
  {
    // Both models are emptied, but only CTabelas.EntExt is refreshed afterwards.
    CBData.EntExt.Clear();
    CBData.EquipaCoord.Clear();
    CTabelas.EntExt.refresh();
  }

  public CHValid_Grp validar_pg()
  {
    // The group is titled with the page caption and collects the entities results first, then the
    // team results, each validated with a null argument.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

    grp.add_grp(CBData.EntExt.validar(null));
    grp.add_grp(CBData.EquipaCoord.validar(null));

    return grp;
  }
}
