/*
 * Builds a fixed-layout page with a title bar, a logo and a bordered panel that holds a labelled,
 * word-wrapping text area. set_params stores the page tag, and the caption found for that tag
 * supplies the panel label, the print header and footer, and the validation group title. Printing,
 * clearing and validation go to CHPrint and CBData.Texto1B_1 rather than to the text area itself.
 * print relies on the handler that the last print_page call created.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class Frame_Texto1B_1 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Txt = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	String tag = "";

	public Frame_Texto1B_1() {
		super();
		initialize();
	}

	/**
	 * Always reports 630x620, not the 670x1000 set in initialize, so anything sizing the page by
	 * getSize gets this smaller fixed size.
	 */
	public Dimension getSize() {
		return new Dimension(630, 620);
	}

	// o texto da caixa é o título da página (o mesmo que CBData dá a CBRegisto_Texto1B_1)
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// get_titulo keeps only the part after " - ", so a caption "3 - Fundamentação X" becomes
		// "Fundamentação X". An unknown tag gives an empty caption, and the label then keeps its
		// default text.
		String titulo = _lib.get_titulo(fmeFrame.Paginas.getCaption(tag));
		if (titulo.length() > 0) jLabel_Txt.setText(titulo);
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager, every child is placed only by its setBounds rectangle.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		// Built on the first call only; later calls return the same panel.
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
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Txt = new JLabel();
			jLabel_Txt.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Txt.setText("Fundamentação");
			jLabel_Txt.setFont(fmeFrame.letra_bold);
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			// The scroll pane at (15,35) with size 609x510 fits inside this 640x560 panel, leaving
			// the label row above it.
			jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 560));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.setName("texto1b_1_texto");
			jPanel_Txt.add(jLabel_Txt, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 35, 609, 510));
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Txt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	/**
	 * Unlike the other getters this one is public, which gives outside code access to the text
	 * area.
	 */
	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

	// Print
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the panel width: the 640-pixel panel gives 672.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Txt.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the value of the "nome" field of CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler that print_page stored, so print_page must already have run.
		return print_handler.print(g, pf, pageIndex);
	}

	// Limpar a pagina
	public void clear_page() {
		// Clears the page's data in CBData.Texto1B_1 and does not touch the text area directly.
		CBData.Texto1B_1.Clear();
	}

	// Validacao dos dados da página: texto obrigatório quando o Quadro de Investimentos o exige
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// The results of validar_qinv are added to a group titled with this page's caption.
		grp.add_grp(CBData.Texto1B_1.validar_qinv(null, ""));

		return grp;
	}
}
