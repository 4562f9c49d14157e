/*
 * Shows the investment table page: a scrolling table, three row buttons and two read-only total
 * fields. Each button's mouse adapter calls back into the matching mouseClicked method here. That
 * method hands the action to CBData.QInv as add, insert or delete row. Clearing and validation
 * also go to CBData.QInv, and print_page prepares a landscape CHPrint handler that print then
 * uses. Components are built lazily by their getters, starting from initialize. The scroll pane
 * must exist before the table, because the table's constructor reads the pane's width.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_QInv extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_QInv = null;
	private JLabel jLabel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;
	private JButton jButton_QInvAdd = null;
	private JButton jButton_QInvIns = null;
	private JButton jButton_QInvDel = null;
	private JLabel jLabel_TotalInv = null;
	private JFormattedTextField jTextField_TotalInv = null;
	private JLabel jLabel_TotalEleg = null;
	private JFormattedTextField jTextField_TotalEleg = null;

	/**
	 * Page key from set_params, used to fetch the caption for the printed header and footer and
	 * for the validation group.
	 */
	String tag = "";

	public Frame_QInv() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// Reports 660 x 518, which covers the panel ending at y 512 (50 + 462). It does not
		// reflect the 1260 x 1000 set in initialize.
		return new Dimension(660, 518);
	}
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	private void initialize() {
		// The frame is sized much wider than getSize reports.
		this.setSize(1260, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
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
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	//=== Quadro de investimentos ==================================
	private JPanel getJPanel_QInv() {
		if (jPanel_QInv == null) {
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(12, 10, 418, 18));
			jLabel_QInv.setText("Quadro de investimentos");
			jLabel_QInv.setFont(fmeFrame.letra_bold);

			// The three row buttons sit 40 px apart (x 517, 557, 597) on the heading line. Each
			// gets an adapter bound to this frame, so a click runs the matching handler further
			// down.
			jButton_QInvAdd = new JButton(fmeFrame.novaLinha);
			jButton_QInvAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAdd.addMouseListener(new Frame_QInv_jButton_QInvAdd_mouseAdapter(this));
			jButton_QInvAdd.setToolTipText("Nova Linha");
			jButton_QInvAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_QInvIns = new JButton(fmeFrame.inserirLinha);
			jButton_QInvIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvIns.addMouseListener(new Frame_QInv_jButton_QInvIns_mouseAdapter(this));
			jButton_QInvIns.setToolTipText("Inserir Linha");
			jButton_QInvIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_QInvDel = new JButton(fmeFrame.apagarLinha);
			jButton_QInvDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvDel.addMouseListener(new Frame_QInv_jButton_QInvDel_mouseAdapter(this));
			jButton_QInvDel.setToolTipText("Apagar Linha");
			jButton_QInvDel.setBounds(new Rectangle(597, 11, 30, 22));

			jLabel_TotalInv = new JLabel();
			// The totals sit below the scroll pane, which ends at y 406 (36 + 370). The
			// eligible-total row is 22 px lower.
			jLabel_TotalInv.setBounds(new Rectangle(320, 412, 173, 18));
			jLabel_TotalInv.setText("Investimento Total");
			jLabel_TotalInv.setFont(fmeFrame.letra);
			jLabel_TotalEleg = new JLabel();
			jLabel_TotalEleg.setBounds(new Rectangle(320, 434, 173, 18));
			jLabel_TotalEleg.setText("Investimento Elegível Total");
			jLabel_TotalEleg.setFont(fmeFrame.letra);

			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			jPanel_QInv.setName("QInv_Quadro");
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 462));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(jButton_QInvAdd, null);
			jPanel_QInv.add(jButton_QInvIns, null);
			jPanel_QInv.add(jButton_QInvDel, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
			jPanel_QInv.add(jLabel_TotalInv, null);
			jPanel_QInv.add(getJTextField_TotalInv(), null);
			jPanel_QInv.add(jLabel_TotalEleg, null);
			jPanel_QInv.add(getJTextField_TotalEleg(), null);
		}
		return jPanel_QInv;
	}

	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setName("QInv_ScrollPane");
			jScrollPane_QInv.setBounds(new Rectangle(10, 36, 620, 370));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			// Both scroll bars always show, so the viewport size does not change as rows or
			// columns outgrow it.
			jScrollPane_QInv.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInv;
	}

	public JTable getJTable_QInv() {
		if (jTable_QInv == null) {
			// Reads jScrollPane_QInv's width, so getJScrollPane_QInv must already have created the
			// pane. When called through its setViewportView, the width is 620.
			jTable_QInv = new JTable_Tip(50, jScrollPane_QInv.getWidth());
			jTable_QInv.setFont(fmeFrame.letra);
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setName("QInv_Tabela");
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_QInv;
	}

	public JFormattedTextField getJTextField_TotalInv() {
		if (jTextField_TotalInv == null) {
			jTextField_TotalInv = new JFormattedTextField();
			// Neither editable nor focusable: the user cannot type into this field or tab into it.
			jTextField_TotalInv.setEditable(false);
			jTextField_TotalInv.setFocusable(false);
			jTextField_TotalInv.setBounds(new Rectangle(493, 412, 118, 18));
			jTextField_TotalInv.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_TotalInv.setFont(fmeFrame.letra);
			jTextField_TotalInv.setHorizontalAlignment(JFormattedTextField.RIGHT);
		}
		return jTextField_TotalInv;
	}

	public JFormattedTextField getJTextField_TotalEleg() {
		if (jTextField_TotalEleg == null) {
			jTextField_TotalEleg = new JFormattedTextField();
			// Same read-only setup as the investment total field.
			jTextField_TotalEleg.setEditable(false);
			jTextField_TotalEleg.setFocusable(false);
			jTextField_TotalEleg.setBounds(new Rectangle(493, 434, 118, 18));
			jTextField_TotalEleg.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_TotalEleg.setFont(fmeFrame.letra);
			jTextField_TotalEleg.setHorizontalAlignment(JFormattedTextField.RIGHT);
		}
		return jTextField_TotalEleg;
	}

	/**
	 * Each handler ignores the event details and passes the action to CBData.QInv.
	 */
	void jButton_QInvAdd_mouseClicked(MouseEvent e) {
		CBData.QInv.on_add_row();
	}
	void jButton_QInvIns_mouseClicked(MouseEvent e) {
		CBData.QInv.on_ins_row();
	}
	void jButton_QInvDel_mouseClicked(MouseEvent e) {
		CBData.QInv.on_del_row();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		// The handler is started before its orientation and fields are set, and print_page runs
		// only after all of them.
		print_handler.start();
		// Printed in landscape because the table can be much wider than the panel.
		print_handler.setOrientation(PageFormat.LANDSCAPE);
		// dx_expand is the table width beyond the 620 px viewport. Example: a 1000 px table gives
		// 380, so w = 640 + 380 = 1020, and the target is (int)(1.05 * 1020) = 1071.
		print_handler.dx_expand = jTable_QInv.getWidth() - jScrollPane_QInv.getWidth();
		int w = jPanel_QInv.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler from the latest print_page call, so print_page must run first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clearing acts on the shared CBData.QInv data rather than on the table component.
		CBData.QInv.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The table's checks become one sub-group under the page caption.
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
