/*
 * Builds a page of technical staff assigned to an activity, as an internal frame with two tables:
 * one for the promoter's own staff and one for staff of external entities, each in a bordered
 * panel with a heading. Components are built lazily by getters and placed with absolute bounds.
 * The data behind the page is not taken from CBData but held in the public fields
 * CBData_ActRecursosInt and CBData_ActRecursosExt, which must be assigned before clear_page or
 * validar_pg is called. tirar_titulo hides the heading and logo and shifts both panels up, and
 * printing goes through a CHPrint created on each print_page call.
 */
package fme;

import java.awt.Component;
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

public class Frame_ActRecursos extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_ActRecursosInt = null;
	private JLabel jLabel_ActRecursosInt = null;
	private JScrollPane jScrollPane_ActRecursosInt = null;
	private JTable_Tip jTable_ActRecursosInt = null;
	private JPanel jPanel_ActRecursosExt = null;
	private JLabel jLabel_ActRecursosExt = null;
	private JScrollPane jScrollPane_ActRecursosExt = null;
	private JTable_Tip jTable_ActRecursosExt = null;

	/**
	 * Null until set by outside code; clear_page and validar_pg call into it without a null check,
	 * so an unset field throws NullPointerException.
	 */
	public CBTabela_ActRecursosInt CBData_ActRecursosInt = null;
	public CBTabela_ActRecursosExt CBData_ActRecursosExt = null;
	String tag = "";

	public Frame_ActRecursos() {
		super();
		initialize();
	}

	/**
	 * Fixed 630x570 rather than the 670x1000 set in initialize; the external staff panel ends at y
	 * 310+250=560.
	 */
	public Dimension getSize() {
		return new Dimension(630, 570);
	}
	/**
	 * Moves a component up by deslocamento pixels and keeps its x, width and height; a negative
	 * value moves it down instead.
	 */
	void up_component(Component componente, int deslocamento) {
		Rectangle r = componente.getBounds();
		r.y -= deslocamento;
		componente.setBounds(r);
	}

	/**
	 * Used when the page is shown without its heading. Both panels rise 30 px: the promoter panel
	 * from y 50 to 20 and the external panel from 310 to 280. Calling it again shifts them a
	 * further 30 px, because nothing records that it already ran.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_ActRecursosInt, 30);
		up_component(jPanel_ActRecursosExt, 30);
	}
	/**
	 * Keeps only the tag; params is unused.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout, so each child keeps the bounds set in its getter and up_component can move
		// it by editing those bounds.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			// The promoter staff panel spans y 50 to 300 and the external staff panel y 310 to
			// 560.
			jContentPane.add(getJPanel_ActRecursosInt(), null);
			jContentPane.add(getJPanel_ActRecursosExt(), null);
		}
		return jContentPane;
	}

	//=== Pessoal técnico do promotor ===============================
	private JPanel getJPanel_ActRecursosInt() {
		if (jPanel_ActRecursosInt == null) {
			jLabel_ActRecursosInt = new JLabel();
			jLabel_ActRecursosInt.setBounds(new Rectangle(12, 10, 478, 18));
			jLabel_ActRecursosInt.setText("Pessoal técnico do promotor afecto à actividade");
			jLabel_ActRecursosInt.setFont(fmeFrame.letra_bold);
			jPanel_ActRecursosInt = new JPanel();
			jPanel_ActRecursosInt.setLayout(null);
			jPanel_ActRecursosInt.setBounds(new Rectangle(15, 50, 640, 250));
			jPanel_ActRecursosInt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActRecursosInt.add(jLabel_ActRecursosInt, null);
			jPanel_ActRecursosInt.add(getJScrollPane_ActRecursosInt(), null);
		}
		return jPanel_ActRecursosInt;
	}

	public JScrollPane getJScrollPane_ActRecursosInt() {
		if (jScrollPane_ActRecursosInt == null) {
			jScrollPane_ActRecursosInt = new JScrollPane();
			// Bounds are set before the table is created because getJTable_ActRecursosInt sizes
			// the table from this pane's 606 px width.
			jScrollPane_ActRecursosInt.setBounds(new Rectangle(16, 36, 606, 200));
			jScrollPane_ActRecursosInt.setViewportView(getJTable_ActRecursosInt());
			// Horizontal scrolling is off, so the columns must fit the view; the vertical bar is
			// always present, which keeps the usable width fixed.
			jScrollPane_ActRecursosInt.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ActRecursosInt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ActRecursosInt.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActRecursosInt;
	}

	public JTable getJTable_ActRecursosInt() {
		if (jTable_ActRecursosInt == null) {
			// Depends on jScrollPane_ActRecursosInt already existing; if this getter is reached
			// first in any other way, it throws NullPointerException.
			jTable_ActRecursosInt = new JTable_Tip(40, jScrollPane_ActRecursosInt.getWidth());
			jTable_ActRecursosInt.setFont(fmeFrame.letra);
			jTable_ActRecursosInt.setRowHeight(18);
			jTable_ActRecursosInt.setName("RecursosInt_Tabela");
			jTable_ActRecursosInt.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ActRecursosInt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ActRecursosInt;
	}

	//=== Pessoal técnico das entidades externas ====================
	private JPanel getJPanel_ActRecursosExt() {
		if (jPanel_ActRecursosExt == null) {
			jLabel_ActRecursosExt = new JLabel();
			jLabel_ActRecursosExt.setBounds(new Rectangle(12, 10, 478, 18));
			jLabel_ActRecursosExt.setText("Pessoal técnico das entidades externas afecto à actividade");
			jLabel_ActRecursosExt.setFont(fmeFrame.letra_bold);
			jPanel_ActRecursosExt = new JPanel();
			jPanel_ActRecursosExt.setLayout(null);
			// Starts 10 px below the promoter panel, which ends at y 300.
			jPanel_ActRecursosExt.setBounds(new Rectangle(15, 310, 640, 250));
			jPanel_ActRecursosExt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActRecursosExt.add(jLabel_ActRecursosExt, null);
			jPanel_ActRecursosExt.add(getJScrollPane_ActRecursosExt(), null);
		}
		return jPanel_ActRecursosExt;
	}

	public JScrollPane getJScrollPane_ActRecursosExt() {
		if (jScrollPane_ActRecursosExt == null) {
			jScrollPane_ActRecursosExt = new JScrollPane();
			jScrollPane_ActRecursosExt.setBounds(new Rectangle(16, 36, 606, 200));
			jScrollPane_ActRecursosExt.setViewportView(getJTable_ActRecursosExt());
			jScrollPane_ActRecursosExt.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ActRecursosExt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ActRecursosExt.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActRecursosExt;
	}

	public JTable getJTable_ActRecursosExt() {
		if (jTable_ActRecursosExt == null) {
			// The same ordering rule as the promoter table applies: the scroll pane must exist
			// before this runs.
			jTable_ActRecursosExt = new JTable_Tip(40, jScrollPane_ActRecursosExt.getWidth());
			jTable_ActRecursosExt.setFont(fmeFrame.letra);
			jTable_ActRecursosExt.setRowHeight(18);
			jTable_ActRecursosExt.setName("RecursosExt_Tabela");
			jTable_ActRecursosExt.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ActRecursosExt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ActRecursosExt;
	}

	public void print_page() {
		// The caption used for the header and the page footer comes from the tag stored by
		// set_params.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 1.05 times the promoter panel width, 1.05*640 = 672; both panels are
		// 640 wide, so either would give the same result.
		print_handler.scaleToWidth((int)(1.05*jPanel_ActRecursosInt.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Needs print_page to have run first, because print_handler is only assigned there.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears both staff tables through the data objects held by this frame, not through
		// CBData.
		CBData_ActRecursosInt.Clear();
		CBData_ActRecursosExt.Clear();
	}

	public CHValid_Grp validar_pg() {
		// The group lists the promoter staff results first, then the external staff results.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData_ActRecursosInt.validar(null));
		grp.add_grp(CBData_ActRecursosExt.validar(null));
		return grp;
	}
}
