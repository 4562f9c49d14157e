/*
 * Internal frame that shows one editable grid, CBData.QuadroSC, inside a fixed-layout panel with
 * three row buttons, and serves as a Pagina_Base page. The constructor builds the whole component
 * tree through the lazy getters, which must run in the order shown because the table's width comes
 * from the scroll pane. Button clicks reach this frame through separate mouse adapters and go
 * straight to QuadroSC. Printing, clearing and validation also act on QuadroSC, and the tag from
 * set_params picks the caption they use.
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

public class Frame_QuadrosSC extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_QuadrosSC = null;
	private JLabel jLabel_QuadrosSC = null;
	private JScrollPane jScrollPane_QuadrosSC = null;
	private JTable_Tip jTable_QuadrosSC = null;
	private JButton jButton_QuadrosSCUp = null;
	private JButton jButton_QuadrosSCIns = null;
	private JButton jButton_QuadrosSCDel = null;

	CHPrint print_handler;
	String tag = "";

	/**
	 * Builds every part of the page here, so each lazily created field is already filled once the
	 * constructor returns.
	 */
	public Frame_QuadrosSC(){
		initialize();
	}
	// quadro largo: uma coluna por ano (custo/hora e nº de horas)
	public Dimension getSize() {
		return new Dimension(1260, 420);
	}

	/**
	 * Keeps only the tag, which later looks up the page caption for printing and validation; the
	 * params map is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(1260, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);

		// With a null layout every child is placed by the setBounds calls in the getters, so
		// changing a size means editing those rectangles.
		this.getContentPane().setLayout(null);

		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_QuadrosSC(), null);
		}
		return jContentPane;
	}
	//=== QuadrosSC ==========
	private JPanel getJPanel_QuadrosSC() {
		if (jPanel_QuadrosSC == null) {
			// The three buttons sit at x 1107, 1147 and 1187, each 30 wide and 40 apart, at the
			// panel's top right; each has its own adapter that calls back into this frame.
			jButton_QuadrosSCUp = new JButton(fmeFrame.subirLinha);
			jButton_QuadrosSCUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_QuadrosSCUp.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCUp_mouseAdapter(this));
			jButton_QuadrosSCUp.setToolTipText("Trocar Linhas");
			jButton_QuadrosSCUp.setBounds(new Rectangle(1107, 11, 30, 22));

			jButton_QuadrosSCIns = new JButton(fmeFrame.inserirLinha);
			jButton_QuadrosSCIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QuadrosSCIns.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCIns_mouseAdapter(this));
			jButton_QuadrosSCIns.setToolTipText("Inserir Linha");
			jButton_QuadrosSCIns.setBounds(new Rectangle(1147, 11, 30, 22));

			jButton_QuadrosSCDel = new JButton(fmeFrame.apagarLinha);
			jButton_QuadrosSCDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QuadrosSCDel.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCDel_mouseAdapter(this));
			jButton_QuadrosSCDel.setToolTipText("Apagar Linha");
			jButton_QuadrosSCDel.setBounds(new Rectangle(1187, 11, 30, 22));

			jLabel_QuadrosSC = new JLabel();
			jLabel_QuadrosSC.setBounds(new Rectangle(12, 10, 700, 18));
			jLabel_QuadrosSC.setText("Técnicos de entidades de investigação por contrato");
			jLabel_QuadrosSC.setFont(fmeFrame.letra_bold);

			jPanel_QuadrosSC = new JPanel();
			jPanel_QuadrosSC.setLayout(null);
			jPanel_QuadrosSC.setBounds(new Rectangle(15, 50, 1230, 360));
			jPanel_QuadrosSC.setBorder(BorderFactory.createEtchedBorder());

			jPanel_QuadrosSC.add(jLabel_QuadrosSC, null);
			jPanel_QuadrosSC.add(jButton_QuadrosSCUp, null);
			jPanel_QuadrosSC.add(jButton_QuadrosSCIns, null);
			jPanel_QuadrosSC.add(jButton_QuadrosSCDel, null);
			jPanel_QuadrosSC.add(getJScrollPane_QuadrosSC(), null);
		}
		return jPanel_QuadrosSC;
	}
	public JScrollPane getJScrollPane_QuadrosSC() {
		if (jScrollPane_QuadrosSC == null) {
			jScrollPane_QuadrosSC = new JScrollPane();
			jScrollPane_QuadrosSC.setBounds(new Rectangle(16, 40, 1200, 305));
			// Order matters: the scroll pane is assigned and given its bounds before
			// getJTable_QuadrosSC runs, because that getter reads
			// jScrollPane_QuadrosSC.getWidth(), here 1200; calling it first would dereference a
			// null scroll pane.
			jScrollPane_QuadrosSC.setViewportView(getJTable_QuadrosSC());
			jScrollPane_QuadrosSC.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_QuadrosSC.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_QuadrosSC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QuadrosSC;
	}
	public JTable getJTable_QuadrosSC() {
		if (jTable_QuadrosSC == null) {
			jTable_QuadrosSC = new JTable_Tip(54, jScrollPane_QuadrosSC.getWidth());
			jTable_QuadrosSC.setFont(fmeFrame.letra);
			jTable_QuadrosSC.setRowHeight(18);
			jTable_QuadrosSC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QuadrosSC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_QuadrosSC;
	}

	/**
	 * The MouseEvent is never read, so each handler works the same when it is given null.
	 */
	void jButton_QuadrosSCUp_mouseClicked(MouseEvent e) {
		CBData.QuadroSC.on_up_row();
	}
	void jButton_QuadrosSCDel_mouseClicked(MouseEvent e) {
		CBData.QuadroSC.on_del_row();
	}
	void jButton_QuadrosSCIns_mouseClicked(MouseEvent e) {
		CBData.QuadroSC.on_ins_row();
	}

	/**
	 * print_handler stays null until this runs, and print only delegates to it, so print_page must
	 * come before any print call; the settings are applied after start and before print_page.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.setOrientation(PageFormat.LANDSCAPE);
		// Scales to 5% above the panel width: 1.05 * 1230 = 1291.5, truncated to 1291.
		print_handler.scaleToWidth((int)(1.05*jPanel_QuadrosSC.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer takes the promoter's name as it stands when printing starts.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.QuadroSC.Clear();
	}

	/**
	 * The group is titled with this page's caption and holds whatever QuadroSC.validar(null)
	 * reports.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.QuadroSC.validar(null));

		return grp;
	}
}
