/*
 * Builds the physical description page: an areas table and a capacity table, each in a bordered
 * panel under a page heading and logo, laid out with absolute bounds. Getters create each
 * component once on first call, in the order content pane, panels, scroll panes, then tables.
 * Clearing empties CBData.Areas and CBData.Emp, and validation collects its results under the page
 * caption. Printing goes through a CHPrint created on each print_page call.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_DescFisica extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;

  /**
   * Set by print_page and used by print, so a print callback that comes before print_page finds it
   * null.
   */
  CHPrint print_handler;

  private JPanel jContentPane = null;

  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;

  private JPanel jPanel_Areas = null;
  private JLabel jLabel_Areas = null;
  private JScrollPane jScrollPane_Areas = null;
  private JTable_Tip jTable_Areas = null;

  private JPanel jPanel_Capacidade = null;
  private JLabel jLabel_Capacidade = null;
  private JScrollPane jScrollPane_Capacidade = null;
  private JTable_Tip jTable_Capacidade = null;

  /**
   * Page key from set_params, used to look up the caption.
   */
  String tag = "";

  public Frame_DescFisica()
  {
    // The JInternalFrame no-argument constructor runs implicitly before initialize.
    initialize();
  }

  /**
   * Fixed 660x950 rather than the 670x1000 from setSize; the capacity panel reaches y 250+693=943.
   */
  public Dimension getSize()
  {
    return new Dimension(660, 950);
  }

  /**
   * Only the tag is kept; params is ignored.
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
    // Null layout: each child sits exactly at the bounds its getter sets.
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
      jLabel_Titulo.setText("   DESCRIÇÃO FÍSICA DO PROJECTO");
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

      // The areas panel covers y 50 to 240 and the capacity panel y 250 to 943.
      jContentPane.add(getJPanel_Areas(), null);
      jContentPane.add(getJPanel_Capacidade(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Areas()
  {
    if (jPanel_Areas == null)
    {
      jLabel_Areas = new JLabel();
      jLabel_Areas.setBounds(new Rectangle(12, 10, 616, 18));
      jLabel_Areas.setText("Áreas");
      jLabel_Areas.setFont(fmeFrame.letra_bold);

      jPanel_Areas = new JPanel();
      jPanel_Areas.setLayout(null);
      jPanel_Areas.setBounds(new Rectangle(15, 50, 640, 190));
      jPanel_Areas.setBorder(BorderFactory.createEtchedBorder());

      jPanel_Areas.add(jLabel_Areas, null);
      jPanel_Areas.add(getJScrollPane_Areas(), null);
    }
    return jPanel_Areas;
  }

  public JScrollPane getJScrollPane_Areas()
  {
    if (jScrollPane_Areas == null)
    {
      jScrollPane_Areas = new JScrollPane();
      // Bounds are set before the viewport view, because getJTable_Areas sizes the table from this
      // pane's 606 px width.
      jScrollPane_Areas.setBounds(new Rectangle(16, 36, 606, 139));
      jScrollPane_Areas.setViewportView(getJTable_Areas());
      jScrollPane_Areas.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      // Scrolling is off in both directions, so only the rows that fit the 139 px view are shown;
      // at 18 px per row that is about seven.
      jScrollPane_Areas.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Areas.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Areas;
  }

  // Table width follows the scroll pane, whose bounds are already set at this point
  public JTable getJTable_Areas()
  {
    if (jTable_Areas == null)
    {
      // Reading jScrollPane_Areas assumes getJScrollPane_Areas created it first; if this getter is
      // called first, the line throws NullPointerException.
      jTable_Areas = new JTable_Tip(25, jScrollPane_Areas.getWidth());
      jTable_Areas.setFont(fmeFrame.letra);
      jTable_Areas.setRowHeight(18);
      jTable_Areas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_Areas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Areas;
  }

  private JPanel getJPanel_Capacidade()
  {
    if (jPanel_Capacidade == null)
    {
      jLabel_Capacidade = new JLabel();
      jLabel_Capacidade.setBounds(new Rectangle(12, 10, 616, 18));
      jLabel_Capacidade.setText("Capacidade");
      jLabel_Capacidade.setFont(fmeFrame.letra_bold);

      jPanel_Capacidade = new JPanel();
      jPanel_Capacidade.setLayout(null);
      // At 693 px this panel takes most of the 950 px height reported by getSize.
      jPanel_Capacidade.setBounds(new Rectangle(15, 250, 640, 693));
      jPanel_Capacidade.setBorder(BorderFactory.createEtchedBorder());

      jPanel_Capacidade.add(jLabel_Capacidade, null);
      jPanel_Capacidade.add(getJScrollPane_Capacidade(), null);
    }
    return jPanel_Capacidade;
  }

  public JScrollPane getJScrollPane_Capacidade()
  {
    if (jScrollPane_Capacidade == null)
    {
      jScrollPane_Capacidade = new JScrollPane();
      jScrollPane_Capacidade.setBounds(new Rectangle(16, 36, 606, 643));
      jScrollPane_Capacidade.setViewportView(getJTable_Capacidade());
      jScrollPane_Capacidade.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      // With both bars off, the 643 px view shows about 35 rows of 18 px and offers no scrollbar
      // for more.
      jScrollPane_Capacidade.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Capacidade.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Capacidade;
  }

  public JTable getJTable_Capacidade()
  {
    if (jTable_Capacidade == null)
    {
      // Same ordering rule: getJScrollPane_Capacidade has to create the pane before this runs.
      jTable_Capacidade = new JTable_Tip(25, jScrollPane_Capacidade.getWidth());
      jTable_Capacidade.setFont(fmeFrame.letra);
      jTable_Capacidade.setRowHeight(18);
      jTable_Capacidade.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_Capacidade.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Capacidade;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption(tag);

    print_handler = new CHPrint(this);
    print_handler.start();
    // The scale target is 1.05 times the capacity panel width, 1.05*640 = 672.
    print_handler.scaleToWidth((int)(1.05 * jPanel_Capacidade.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // Delegates to the handler from the latest print_page call.
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page()
  {
    // Clears both data sets behind this page's tables.
    CBData.Areas.Clear();
    CBData.Emp.Clear();
  }

  // CBData.Areas.validar also validates CBData.Emp (Capacidade) into the same group
  public CHValid_Grp validar_pg()
  {
    // Only one validation result is added, so the group holds a single sub-group under the page
    // caption.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

    grp.add_grp(CBData.Areas.validar(null));

    return grp;
  }
}
