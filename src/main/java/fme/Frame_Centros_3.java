/*
 * Builds a fixed-layout form page with two bordered panels: a word-wrapped text area for the
 * strategic programme on top, and below it three mutually exclusive scope checkboxes plus a table
 * of group companies. Every component is made lazily by its getter, and getJContentPane assembles
 * the whole tree the first time initialize calls it. The row buttons pass clicks through small
 * adapter classes to CBData.EmpresasCentro. clear_page and validar_pg work on that model and on
 * CBData.AmbitoCentro. set_params should run before printing or validating, since the tag it
 * stores is the key for the page caption both use.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_Centros_3 extends JInternalFrame implements Pagina_Base {

  private static final long serialVersionUID = 1L;
  /**
   * Created anew by each print_page call. print reads it directly, so calling print before
   * print_page has run at least once throws a NullPointerException.
   */
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;
  private JPanel jPanel_EmpresasC = null;
  private JLabel jLabel_EmpresasC = null;
  private JLabel jLabel_Empresas = null;
  private JScrollPane jScrollPane_EmpresasC = null;
  private JTable_Tip jTable_EmpresasC = null;
  private JButton jButton_EmpresasCAdd = null;
  private JButton jButton_EmpresasCIns = null;
  private JButton jButton_EmpresasCDel = null;
  private JCheckBox jCheckBox_Ambito_1 = null;
  private JCheckBox jCheckBox_Ambito_2 = null;
  private JCheckBox jCheckBox_Ambito_3 = null;
  // not shown on screen; selecting it clears the other options of the group
  public JCheckBox jCheckBox_Ambito_Clear=new JCheckBox();
  private ButtonGroup jButtonGroup_Ambito = null;
  private JPanel jPanel_Fundam = null;
  private JLabel jLabel_Fundam = null;
  private JScrollPane jScrollPane_Fundam = null;
  private JTextArea jTextArea_Fundam = null;
  
  /**
   * Empty until set_params runs; used to look up the page caption for printing and validation.
   */
  String tag="";
  public Frame_Centros_3() {
    super();
    initialize();
  }

  /**
   * Reports a fixed 630 by 660 size whatever size initialize passes to setSize (670 by 1000), so
   * callers of getSize see the smaller box.
   */
  @Override
  public Dimension getSize(){return new Dimension(630,660);}
  
  /**
   * Defaults to "N" and keeps that value when the parameter map has no "coop" entry.
   */
  String coluna_coop="N";
  /**
   * params must not be null, since get is called on it directly. A missing or null "coop" entry
   * leaves coluna_coop unchanged. Any other value must be a String or the cast throws.
   */
  public void set_params(String _tag,HashMap params){
    tag=_tag;
    if (params.get("coop")!=null) coluna_coop=(String)(params.get("coop"));
  }
  
  /**
   * With a null layout every child is placed by the absolute bounds set in the getters. The
   * unbounded maximum size means no container caps the frame.
   */
  private void initialize() {
    this.setSize(670, 1000); 
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  
  /**
   * Builds the component tree only on the first call; later calls return the same panel. The text
   * panel starts at y 50 and is 310 high, ending at 360, so the scope panel is placed below it at
   * y 370.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
      jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_Titulo.setText("   DADOS DO PROJECTO");
      jLabel_Titulo.setFont(fmeFrame.letra_titulo);
      jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_QREN, null);
      jContentPane.add(getjPanel_EmpresasC(), null);
      jContentPane.add(getJPanel_Fundam(), null);
    }
    return jContentPane;
  }

  /**
   * The three row buttons share a line with the companies label, above the table.
   * getJButtonGroup_Ambito is called last because it adds the checkbox fields directly, so the
   * three checkbox getters must already have created them.
   */
  private JPanel getjPanel_EmpresasC() {
    if (jPanel_EmpresasC == null) {
      jButton_EmpresasCAdd = new JButton(fmeFrame.novaLinha);
      jButton_EmpresasCAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_EmpresasCAdd.addMouseListener(new Frame_Centros_3_jButton_EmpresasCAdd_mouseAdapter(this));
      jButton_EmpresasCAdd.setToolTipText("Nova Linha");
      jButton_EmpresasCAdd.setBounds(new Rectangle(517, 106, 30, 22));
      jButton_EmpresasCIns = new JButton(fmeFrame.inserirLinha);
      jButton_EmpresasCIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_EmpresasCIns.addMouseListener(new Frame_Centros_3_jButton_EmpresasCIns_mouseAdapter(this));
      jButton_EmpresasCIns.setToolTipText("Inserir Linha");
      jButton_EmpresasCIns.setBounds(new Rectangle(557, 106, 30, 22));
      jButton_EmpresasCDel = new JButton(fmeFrame.apagarLinha);
      jButton_EmpresasCDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_EmpresasCDel.addMouseListener(new Frame_Centros_3_jButton_EmpresasCDel_mouseAdapter(this));
      jButton_EmpresasCDel.setToolTipText("Apagar Linha");
      jButton_EmpresasCDel.setBounds(new Rectangle(597, 106, 30, 22));
      jLabel_EmpresasC = new JLabel();
      jLabel_EmpresasC.setBounds(new Rectangle(12, 10, 362, 18));
      jLabel_EmpresasC.setText("<html>Âmbito da actividade do Centro de I&DT</html>");
      jLabel_EmpresasC.setFont(fmeFrame.letra_bold);
      jLabel_Empresas = new JLabel();
      jLabel_Empresas.setBounds(new Rectangle(11, 108, 448, 18));
      jLabel_Empresas.setText("<html>Empresas participadas do grupo para que o Centro de I&DT vai trabalhar</html>");
      jLabel_Empresas.setFont(fmeFrame.letra_bold);
      jPanel_EmpresasC = new JPanel();
      jPanel_EmpresasC.setLayout(null);
      jPanel_EmpresasC.setBounds(new Rectangle(15, 370, 640, 280));
      jPanel_EmpresasC.setBorder(BorderFactory.createEtchedBorder());
      jPanel_EmpresasC.add(jLabel_EmpresasC, null);
      jPanel_EmpresasC.add(jLabel_Empresas, null);
      jPanel_EmpresasC.add(jButton_EmpresasCAdd, null);
      jPanel_EmpresasC.add(jButton_EmpresasCIns, null);
      jPanel_EmpresasC.add(jButton_EmpresasCDel, null);
      jPanel_EmpresasC.add(getJScrollPane_EmpresasC(), null);
      jPanel_EmpresasC.add(getJCheckBox_Ambito_1(), null);
      jPanel_EmpresasC.add(getJCheckBox_Ambito_2(), null);
      jPanel_EmpresasC.add(getJCheckBox_Ambito_3(), null);
      getJButtonGroup_Ambito();
    }
    return jPanel_EmpresasC;
  }

  public JScrollPane getJScrollPane_EmpresasC() {
    if (jScrollPane_EmpresasC == null) {
      jScrollPane_EmpresasC = new JScrollPane();
      // Bounds are set before the table is created on the next line because getJTable_EmpresasC
      // reads this scroll pane's width, which is 620 at that point.
      jScrollPane_EmpresasC.setBounds(new Rectangle(10, 132, 620, 134));
      jScrollPane_EmpresasC.setViewportView(getJTable_EmpresasC());
      jScrollPane_EmpresasC.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_EmpresasC.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_EmpresasC;
  }

  /**
   * Needs jScrollPane_EmpresasC to exist already. Calling this before getJScrollPane_EmpresasC
   * throws a NullPointerException when it reads the pane's width.
   */
  public JTable getJTable_EmpresasC() {
    if (jTable_EmpresasC == null) {
      jTable_EmpresasC = new JTable_Tip(40, jScrollPane_EmpresasC.getWidth());
      jTable_EmpresasC.setFont(fmeFrame.letra);
      jTable_EmpresasC.setRowHeight(18);
      jTable_EmpresasC.setName("QuadrosTecn_Tabela");
      // With auto-resize off, the columns keep their own widths, so the table can grow wider than
      // the viewport. print_page measures that extra width.
      jTable_EmpresasC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Only one row can be selected at a time.
      jTable_EmpresasC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_EmpresasC;
  }

  public JCheckBox getJCheckBox_Ambito_1() {
    if (jCheckBox_Ambito_1 == null) {
      jCheckBox_Ambito_1 = new JCheckBox();
      jCheckBox_Ambito_1.setBounds(new Rectangle(41, 34, 183, 15));
      jCheckBox_Ambito_1.setText("Só para a empresa promotora");
      jCheckBox_Ambito_1.setFont(fmeFrame.letra);
    }
    return jCheckBox_Ambito_1;
  }

  public JCheckBox getJCheckBox_Ambito_2() {
    if (jCheckBox_Ambito_2 == null) {
      jCheckBox_Ambito_2 = new JCheckBox();
      jCheckBox_Ambito_2.setBounds(new Rectangle(41, 54, 190, 15));
      jCheckBox_Ambito_2.setText("Outras empresas");
      jCheckBox_Ambito_2.setFont(fmeFrame.letra);
    }
    return jCheckBox_Ambito_2;
  }

  public JCheckBox getJCheckBox_Ambito_3() {
    if (jCheckBox_Ambito_3 == null) {
      jCheckBox_Ambito_3 = new JCheckBox();
      jCheckBox_Ambito_3.setBounds(new Rectangle(41, 75, 190, 15));
      jCheckBox_Ambito_3.setText("Outras empresas do grupo");
      jCheckBox_Ambito_3.setFont(fmeFrame.letra);
    }
    return jCheckBox_Ambito_3;
  }

  /**
   * Grouping makes the checkboxes act like radio buttons: selecting one deselects the others, so
   * at most one is selected.
   */
  private ButtonGroup getJButtonGroup_Ambito() {
    if (jButtonGroup_Ambito == null) {
      jButtonGroup_Ambito = new ButtonGroup();
      jButtonGroup_Ambito.add(jCheckBox_Ambito_1);
      jButtonGroup_Ambito.add(jCheckBox_Ambito_2);
      jButtonGroup_Ambito.add(jCheckBox_Ambito_3);
      jButtonGroup_Ambito.add(jCheckBox_Ambito_Clear);
    }
    return jButtonGroup_Ambito;
  }


  /**
   * Row edits go to the shared CBData.EmpresasCentro model, not to the table widget. The Add,
   * Insert and Delete buttons map to on_add_row, on_ins_row and on_del_row.
   */
  void jButton_EmpresasCAdd_mouseClicked(MouseEvent e) {
    CBData.EmpresasCentro.on_add_row();
  }

  void jButton_EmpresasCDel_mouseClicked(MouseEvent e) {
    CBData.EmpresasCentro.on_del_row();
  }
 
  void jButton_EmpresasCIns_mouseClicked(MouseEvent e) {
    CBData.EmpresasCentro.on_ins_row();
  }

  private JPanel getJPanel_Fundam() {
    if (jPanel_Fundam == null) {
      jLabel_Fundam = new JLabel();
      jLabel_Fundam.setBounds(new Rectangle(12, 10, 609, 32));
      jLabel_Fundam.setText("<html>Programa Estratégico<br>Explicitação da estratégia da empresa e do papel da I&D na sua implantação</html>");
      jLabel_Fundam.setFont(fmeFrame.letra_bold);
      jPanel_Fundam = new JPanel();
      jPanel_Fundam.setLayout(null);
      jPanel_Fundam.setBounds(new Rectangle(15, 50, 640, 310));
      jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Fundam.setName("quadros_tecnicos_texto");
      jPanel_Fundam.add(jLabel_Fundam, null);
      jPanel_Fundam.add(getJScrollPane_Fundam(), null);
    }
    return jPanel_Fundam;
  }

  public JScrollPane getJScrollPane_Fundam() {
    if (jScrollPane_Fundam == null) {
      jScrollPane_Fundam = new JScrollPane();
      jScrollPane_Fundam.setBounds(new Rectangle(15, 46, 606, 245));
      jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
      jScrollPane_Fundam.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
      jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
    }
    return jScrollPane_Fundam;
  }

  /**
   * Line wrapping at word boundaries folds long lines inside the scroll pane instead of widening
   * the text.
   */
  public JTextArea getJTextArea_Fundam() {
    if (jTextArea_Fundam == null) {
      jTextArea_Fundam = new JTextArea();
      jTextArea_Fundam.setFont(fmeFrame.letra);
      jTextArea_Fundam.setLineWrap(true);
      jTextArea_Fundam.setWrapStyleWord(true);
      jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Fundam;
  }

  
  
  /**
   * Replaces print_handler with a new handler, so each call sets up a fresh print job. start runs
   * before any of the handler's fields are set.
   */
  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption(tag);
    print_handler=new CHPrint(this);
    print_handler.start();
    // dx_expand is how much wider the table is than its viewport, and adding it to the panel width
    // gives the full width to print. For example, a table 800 wide in the 620-wide pane gives
    // dx_expand 180 and w = 640 + 180 = 820. The page is then scaled to 861 (1.05 * 820,
    // truncated). A table narrower than the pane makes dx_expand negative and shrinks w.
    print_handler.dx_expand=jTable_EmpresasC.getWidth()-jScrollPane_EmpresasC.getWidth();
    int w=jPanel_EmpresasC.getWidth()+print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w)); 
    print_handler.margem_x=10; 
    print_handler.margem_y=50; 
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_medida=fmeFrame.title;
    print_handler.footer_pag=_lib.get_pagina(caption);
    // The promoter footer takes the v value of the "nome" field in CBData.Promotor.
    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }
  /**
   * Returns whatever the handler from the last print_page call returns for this page index.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) { 
    return print_handler.print(g,pf,pageIndex);
  }
  
  /**
   * Clears the shared data models, not the widgets directly.
   */
  public void clear_page(){
    CBData.AmbitoCentro.Clear();
    CBData.EmpresasCentro.Clear();
  }

  /**
   * Results are grouped under the page caption in the order added: AmbitoCentro's validar_2, then
   * its validar_1, then the companies table.
   */
  public CHValid_Grp validar_pg(){

    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.AmbitoCentro.validar_2(null));
    grp.add_grp(CBData.AmbitoCentro.validar_1(null));
    grp.add_grp(CBData.EmpresasCentro.validar(null));
    
    return grp;
  }  
  
  
}
