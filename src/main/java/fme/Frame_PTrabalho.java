/*
 * Builds a fixed-layout page that holds one table of the promoter's job posts inside a titled
 * panel, and ties the page to shared data for printing, clearing and validation. The Swing widgets
 * are created lazily by a chain of getters that starts in initialize, and each getter builds its
 * children the first time it runs. This class only sizes and styles the table. Printing takes two
 * steps: print_page prepares a CHPrint handler in print_handler, and print forwards each page
 * request to it, so print_page has to run first. clear_page and validar_pg act on
 * CBData.PTrabalho, not on the widgets.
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

public class Frame_PTrabalho extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned only in print_page and read by print, so it stays null until a page has been
	 * prepared for printing.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_PTrabalho = null;
	private JLabel jLabel_PTrabalho = null;
	private JScrollPane jScrollPane_PTrabalho = null;
	private JTable_Tip jTable_PTrabalho = null;

	CBTabela_PTrabalho cbd_ptrabalho = null;

	/**
	 * Defaults to 4, and set_params replaces it when the "n_anos" parameter is present.
	 */
	int n_anos = 4;
	/**
	 * Page key passed to fmeFrame.Paginas.getCaption for the print header, the footer page text
	 * and the validation group title; it is empty until set_params runs.
	 */
	String tag = "";

	public Frame_PTrabalho() {
		super();
		initialize();
	}

	/**
	 * Overrides Component.getSize to report a fixed 630 by 390 instead of the 670 by 1000 set in
	 * initialize, so anything that asks this frame for its size gets the smaller, fixed value.
	 */
	public Dimension getSize() {
		return new Dimension(630, 390);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// The value is cast to String and parsed, so it must hold an integer. A non-numeric string
		// throws NumberFormatException, a non-String value throws ClassCastException, and a
		// missing key leaves n_anos at 4.
		if (params.get("n_anos") != null) n_anos = Integer.parseInt((String) params.get("n_anos"));
	}

	private void initialize() {
		// The whole component tree is built inside getJContentPane. Because the layout is null,
		// every child keeps the bounds its getter gives it.
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROMOTOR");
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
			jContentPane.add(getJPanel_PTrabalho(), null);
		}
		return jContentPane;
	}

	//=== Postos de trabalho ======================================
	private JPanel getJPanel_PTrabalho() {
		if (jPanel_PTrabalho == null) {
			jLabel_PTrabalho = new JLabel();
			jLabel_PTrabalho.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_PTrabalho.setText("Postos de Trabalho do Promotor");
			jLabel_PTrabalho.setFont(fmeFrame.letra_bold);
			jPanel_PTrabalho = new JPanel();
			jPanel_PTrabalho.setLayout(null);
			jPanel_PTrabalho.setBounds(new Rectangle(15, 50, 640, 330));
			jPanel_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PTrabalho.add(jLabel_PTrabalho, null);
			jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
		}
		return jPanel_PTrabalho;
	}

	public JScrollPane getJScrollPane_PTrabalho() {
		if (jScrollPane_PTrabalho == null) {
			jScrollPane_PTrabalho = new JScrollPane();
			jScrollPane_PTrabalho.setBounds(new Rectangle(16, 36, 606, 279));
			// The bounds are set before the table is requested because getJTable_PTrabalho reads
			// this scroll pane's width, which is 606 at that moment.
			jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
			jScrollPane_PTrabalho.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_PTrabalho.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PTrabalho;
	}

	public JTable getJTable_PTrabalho() {
		if (jTable_PTrabalho == null) {
			// jScrollPane_PTrabalho must already exist, so the table has to be reached first
			// through getJScrollPane_PTrabalho. Called first on its own, this line would call
			// getWidth on null and throw NullPointerException.
			jTable_PTrabalho = new JTable_Tip(40, jScrollPane_PTrabalho.getWidth());
			jTable_PTrabalho.setFont(fmeFrame.letra);
			jTable_PTrabalho.setRowHeight(18);
			// With auto-resize off and the horizontal scroll bar set to NEVER, the columns keep
			// their own widths, and anything past the 606-pixel viewport is clipped.
			jTable_PTrabalho.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_PTrabalho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_PTrabalho;
	}

	// Print
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The handler scales to 1.05 times the panel width: 1.05 × 640 = 672 after the int cast.
		print_handler.scaleToWidth((int) (1.05 * jPanel_PTrabalho.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler created in print_page; if print_page has not run, this throws
		// NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	// Limpar a pagina
	public void clear_page() {
		CBData.PTrabalho.Clear();
	}

	// Validacao dos dados da página
	public CHValid_Grp validar_pg() {
		// The group is titled with the caption for this page's tag, and the job-post block's
		// checks are added under it with null and an empty string as arguments.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.PTrabalho.validar(null, ""));

		return grp;
	}
}
