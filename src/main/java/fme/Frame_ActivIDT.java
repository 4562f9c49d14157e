/*
 * Builds the page describing the I&DT activities. It holds a table of activities with new, insert
 * and delete row buttons, and a wrapped text area for their characterisation and justification.
 * Getters create each component once and cache it, and all components are placed with absolute
 * bounds in null layouts. Row edits go to CBData.ActivIDT; a delete also applies numerar(0) and
 * refreshes CTabelas.ActivIDT, and clearing the page refreshes that table too. When printing, the
 * scale target is widened by however much the activity table is wider than its scroll pane.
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
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

public class Frame_ActivIDT extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned in print_page and read by print; calling print before print_page dereferences null.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_ActivIDT = null;

	private JLabel jLabel_ActivIDT = null;

	private JScrollPane jScrollPane_ActivIDT = null;

	private JTable_Tip jTable_ActivIDT = null;

	private JButton jButton_ActivIDTAdd = null;

	private JButton jButton_ActivIDTIns = null;

	private JButton jButton_ActivIDTDel = null;

	private JPanel jPanel_Fundam = null;

	private JLabel jLabel_Fundam = null;

	private JScrollPane jScrollPane_Fundam = null;

	private JTextArea jTextArea_Fundam = null;

	/**
	 * Page key from set_params, used to fetch the caption for printing and validation.
	 */
	String tag = "";
	/**
	 * This is the default constructor
	 */
	public Frame_ActivIDT() {
		super();
		initialize();
	}
	
	/**
	 * Reports 630x610 whatever the 670x1000 passed to setSize; the text panel ends at y
	 * 290+310=600.
	 */
	public Dimension getSize()
	{
		return new Dimension( 630, 610 );
	}

	/**
	 * Only the tag is stored; params is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() {
        this.setSize(670,1000);
        // Builds all child components through getJContentPane before the rest of the frame is
        // configured.
        this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);	
		this.getContentPane().setLayout(null);	
		this.setDebugGraphicsOptions(0);	
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));	
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);	
			jLabel_QREN.setBounds(new java.awt.Rectangle(578,5,76,35));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_Titulo.setText("   DADOS DO PROJECTO");	
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);	
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);	          	
			jContentPane.add(jLabel_QREN, null);	
			// The activity panel covers y 50 to 280 and the text panel y 290 to 600.
			jContentPane.add(getJPanel_ActivIDT(), null);	
			jContentPane.add(getJPanel_Fundam(), null);	
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_ActivIDT	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ActivIDT() {
		if (jPanel_ActivIDT == null) {
			jButton_ActivIDTAdd = new JButton( fmeFrame.novaLinha );
			jButton_ActivIDTAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActivIDTAdd.addMouseListener(new Frame_ActivIDT_jButton_ActivIDTAdd_mouseAdapter(this));
			jButton_ActivIDTAdd.setToolTipText("Nova Linha");	
			jButton_ActivIDTAdd.setBounds(new java.awt.Rectangle(517,11,30,22));
			jButton_ActivIDTIns = new JButton( fmeFrame.inserirLinha );
			jButton_ActivIDTIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActivIDTIns.addMouseListener(new Frame_ActivIDT_jButton_ActivIDTIns_mouseAdapter(this));
			jButton_ActivIDTIns.setToolTipText("Inserir Linha");	
			jButton_ActivIDTIns.setBounds(new java.awt.Rectangle(557,11,30,22));
			jButton_ActivIDTDel = new JButton( fmeFrame.apagarLinha );
			jButton_ActivIDTDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActivIDTDel.addMouseListener(new Frame_ActivIDT_jButton_ActivIDTDel_mouseAdapter(this));
			jButton_ActivIDTDel.setToolTipText("Apagar Linha");	
			jButton_ActivIDTDel.setBounds(new java.awt.Rectangle(597,11,30,22));
			jLabel_ActivIDT = new JLabel();
			jLabel_ActivIDT.setBounds(new java.awt.Rectangle(12,10,480,18));
			jLabel_ActivIDT.setText("<html>Descrição das actividades de I&DT a desenvolver</html>");	
			jLabel_ActivIDT.setFont(fmeFrame.letra_bold);	
			jPanel_ActivIDT = new JPanel();
			jPanel_ActivIDT.setLayout(null);
			jPanel_ActivIDT.setBounds(new java.awt.Rectangle(15,50,640,230));
			jPanel_ActivIDT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActivIDT.add(jLabel_ActivIDT, null);	
			jPanel_ActivIDT.add(jButton_ActivIDTAdd, null);	
			jPanel_ActivIDT.add(jButton_ActivIDTIns, null);	
			jPanel_ActivIDT.add(jButton_ActivIDTDel, null);	
			jPanel_ActivIDT.add(getJScrollPane_ActivIDT(), null);	
		}
		return jPanel_ActivIDT;
	}

	/**
	 * This method initializes jScrollPane_ActivIDT	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ActivIDT() {
		if (jScrollPane_ActivIDT == null) {
			jScrollPane_ActivIDT = new JScrollPane();
			// Bounds are set before the table is built, because getJTable_ActivIDT reads this
			// pane's 620 px width.
			jScrollPane_ActivIDT.setBounds(new java.awt.Rectangle(10,40,620,175));
			jScrollPane_ActivIDT.setViewportView(this.getJTable_ActivIDT());	
			// The horizontal policy is left at the JScrollPane default, so a table wider than the
			// 620 px view can scroll sideways; print_page measures that extra width.
			jScrollPane_ActivIDT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);	
			jScrollPane_ActivIDT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActivIDT;
	}

	/**
	 * This method initializes jTable_ActivIDT	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_ActivIDT() {
		if (jTable_ActivIDT == null) {
			// Must be reached through getJScrollPane_ActivIDT. If this runs first,
			// jScrollPane_ActivIDT is still null and the line throws NullPointerException.
			jTable_ActivIDT = new JTable_Tip( 40, jScrollPane_ActivIDT.getWidth() );
			jTable_ActivIDT.setFont(fmeFrame.letra);	
			jTable_ActivIDT.setRowHeight(18);	
			jTable_ActivIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
			jTable_ActivIDT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		}
		return jTable_ActivIDT;
	}

	void jButton_ActivIDTAdd_mouseClicked(MouseEvent e) {
		// Appends a row with no prior check.
		CBData.ActivIDT.on_add_row();
	}

	// recusado quando já há técnicos ou investimentos ligados à actividade (ou às seguintes)
	void jButton_ActivIDTDel_mouseClicked(MouseEvent e) {
		if ( CBData.ActivIDT.del_ins_ok("Apagar") ) {
			// Once del_ins_ok has allowed the delete, numerar(0) and the CTabelas.ActivIDT refresh
			// follow the row removal in that order, so anything built from the activities sees the
			// list as it stands after the delete.
			CBData.ActivIDT.on_del_row();
			CBData.ActivIDT.numerar(0);
			CTabelas.ActivIDT.refresh();
		}
	}

	void jButton_ActivIDTIns_mouseClicked(MouseEvent e) {
		// Insertion happens only when del_ins_ok accepts it; unlike delete, no numerar call or
		// refresh follows.
		if ( CBData.ActivIDT.del_ins_ok("Inserir") ) {
			CBData.ActivIDT.on_ins_row();
		}
	}

	/**
	 * This method initializes jPanel_Fundam	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new java.awt.Rectangle(12,10,609,18));
			jLabel_Fundam.setText("Caracterização e fundamentação das actividades");	
			jLabel_Fundam.setFont(fmeFrame.letra_bold);	
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// Starts 10 px under the activity panel, which ends at y 280.
			jPanel_Fundam.setBounds(new java.awt.Rectangle(15,290,640,310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("activ_idt_texto");	
			jPanel_Fundam.add(jLabel_Fundam, null);	
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);	
		}
		return jPanel_Fundam;
	}

	/**
	 * This method initializes jScrollPane_Fundam	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new java.awt.Rectangle(15,36,606,255));
			// The parent uses a null layout, so this preferred size does not affect placement; the
			// bounds above decide the pane's size.
			jScrollPane_Fundam.setPreferredSize(new java.awt.Dimension(250,250));	
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);	
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(this.getJTextArea_Fundam());	
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);	
			// Lines wrap at word boundaries, so the text fits the 606 px pane without sideways
			// scrolling.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption( tag );
		// A fresh handler is created on each call and replaces any previous one.
		print_handler = new CHPrint( this );
		print_handler.start();
		// This is the table's extra width beyond its viewport: for example, a 700 px table in the
		// 620 px pane gives 80, and the value is zero or less when the table fits.
		print_handler.dx_expand = jTable_ActivIDT.getWidth() - jScrollPane_ActivIDT.getWidth();
		int w = jPanel_ActivIDT.getWidth() + print_handler.dx_expand;
		// The scale target is 105% of the panel width plus that overflow: with dx_expand 80, w =
		// 640+80 = 720 and the target is (int)(1.05*720) = 756.
		print_handler.scaleToWidth((int) (1.05*w) );
		// Sets a 10 px horizontal margin alongside the 50 px vertical one.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina( caption );
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {		
		// Delegates the Printable callback to the handler created by print_page.
		return print_handler.print( g, pf, pageIndex );
	}

	public void clear_page() {
		// Clears the activity list and its text, then refreshes CTabelas.ActivIDT after the data
		// is emptied.
		CBData.ActivIDT.Clear();
		CBData.ActivIDTTxt.Clear();
		CTabelas.ActivIDT.refresh();
	}

	public CHValid_Grp validar_pg() {
		// Results are grouped under the page caption, with the activity list first and then the
		// text.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ) );
		grp.add_grp( CBData.ActivIDT.validar(null) );
		grp.add_grp( CBData.ActivIDTTxt.validar(null) );
		return grp;
	}
}
