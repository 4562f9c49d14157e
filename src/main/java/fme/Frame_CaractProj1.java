/*
 * Builds a fixed-layout page with two bordered panels, one for the project description and one for
 * its objectives and targets. Each panel holds a word-wrapping text area inside a scroll pane.
 * Lazy getters create each component once. The panel heights and the second panel's position all
 * come from area_height, so changing it moves both panels. tirar_titulo hides the title and logo
 * and shifts both panels up. Clearing and validation go to CBData.CaractProj1. Printing works in
 * two steps: print_page prepares a CHPrint handler, and print forwards page requests to it.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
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

public class Frame_CaractProj1 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned only in print_page, so print relies on print_page having run first.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Descricao = null;
	private JLabel jLabel_Descricao = null;
	private JScrollPane jScrollPane_Descricao = null;
	private JTextArea jTextArea_Descricao = null;
	private JPanel jPanel_Identificacao = null;
	private JLabel jLabel_Identificacao = null;
	private JScrollPane jScrollPane_Identificacao = null;
	private JTextArea jTextArea_Identificacao = null;
	/**
	 * Set by set_params and used to look up the caption for both printing and validation.
	 */
	String tag = "";

	// height of each text area
	private final static int area_height = 362;

	public Frame_CaractProj1() {
		super();

		initialize();
	}

	/**
	 * Fixed 630 by 908. The second panel ends at 474 + 414 = 888, just within that height.
	 */
	public Dimension getSize() {
		return (new Dimension(630,908));
	}

	/**
	 * Subtracts n from the component's y with no lower bound. Repeated calls keep moving the
	 * component, so a second tirar_titulo shifts the panels another 30.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y = r.y - n;
		c.setBounds(r);
	}

	/**
	 * Hides the title row and raises both panels by 30, so the description moves from y 50 to 20
	 * and the objectives from 474 to 444. The page size reported by getSize does not change.
	 */
	public void tirar_titulo() {
		  jLabel_Titulo.setVisible(false);
		  jLabel_QREN.setVisible(false);
		  up_component(jPanel_Descricao,30);
		  up_component(jPanel_Identificacao,30);
	}

	  /**
	   * Only the tag is stored; params is ignored.
	   */
	  public void set_params(String _tag, HashMap params) {
		  tag = _tag;
	  }

	private void initialize() {
		this.setSize(670,1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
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
			jContentPane.add(getJPanel_Descricao(), null);
			jContentPane.add(getJPanel_Identificacao(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Descricao() {
		if (jPanel_Descricao == null) {
			jLabel_Descricao = new JLabel();
			jLabel_Descricao.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Descricao.setText("Descrição do projecto");
			jLabel_Descricao.setFont(fmeFrame.letra_bold);
			jPanel_Descricao = new JPanel();
			jPanel_Descricao.setLayout(null);
			// Starts at y 50, below the title row, and is 362 + 52 = 414 tall.
			jPanel_Descricao.setBounds(new Rectangle(15, 50, 640, area_height+52));
			jPanel_Descricao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Descricao.setName("descricao_texto");
			jPanel_Descricao.add(jLabel_Descricao, null);
			jPanel_Descricao.add(getJScrollPane_Descricao(), null);
		}
		return jPanel_Descricao;
	}

	private JScrollPane getJScrollPane_Descricao() {
		if (jScrollPane_Descricao == null) {
			jScrollPane_Descricao = new JScrollPane();
			// Sits 35 below the panel top, clear of the 18-high label at y 10, and fills the 362
			// set aside for it.
			jScrollPane_Descricao.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_Descricao.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Descricao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Descricao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Descricao.setViewportView(getJTextArea_Descricao());
		}
		return jScrollPane_Descricao;
	}

	public JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new JTextArea();
			jTextArea_Descricao.setFont(fmeFrame.letra);
			// With line wrap on, text wraps at the viewport width, so only the vertical scroll bar
			// is needed.
			jTextArea_Descricao.setLineWrap(true);
			jTextArea_Descricao.setWrapStyleWord(true);
			jTextArea_Descricao.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Descricao;
	}

	private JPanel getJPanel_Identificacao() {
		if (jPanel_Identificacao == null) {
			jLabel_Identificacao = new JLabel();
			jLabel_Identificacao.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Identificacao.setText("Identificação dos objectivos e metas do projecto");
			jLabel_Identificacao.setFont(fmeFrame.letra_bold);
			jPanel_Identificacao = new JPanel();
			jPanel_Identificacao.setLayout(null);
			// Placed at 60 + 414 = 474, which is 10 below the first panel's end at 50 + 414 = 464.
			jPanel_Identificacao.setBounds(new Rectangle(15, 60+area_height+52, 640, area_height+52));
			jPanel_Identificacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Identificacao.setName("identificacao_texto");
			jPanel_Identificacao.add(jLabel_Identificacao, null);
			jPanel_Identificacao.add(getJScrollPane_Identificacao(), null);
		}
		return jPanel_Identificacao;
	}

	private JScrollPane getJScrollPane_Identificacao() {
		if (jScrollPane_Identificacao == null) {
			jScrollPane_Identificacao = new JScrollPane();
			jScrollPane_Identificacao.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_Identificacao.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Identificacao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Identificacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Identificacao.setViewportView(getJTextArea_Identificacao());
		}
		return jScrollPane_Identificacao;
	}

	public JTextArea getJTextArea_Identificacao() {
		if (jTextArea_Identificacao == null) {
			jTextArea_Identificacao = new JTextArea();
			jTextArea_Identificacao.setFont(fmeFrame.letra);
			jTextArea_Identificacao.setLineWrap(true);
			jTextArea_Identificacao.setWrapStyleWord(true);
			jTextArea_Identificacao.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Identificacao;
	}

	/**
	 * Same setup as other pages: the scale is 1.05 times the 640 panel width, giving 672, and
	 * margem_y is 50. It also fills footer_pag from the caption. footer_promotor takes the v value
	 * of the promoter's "nome" field.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * this.jPanel_Descricao.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Pure delegation. Without a prior print_page, print_handler is null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
	  CBData.CaractProj1.Clear();
	}

	/**
	 * Both validations run, and their results go under one group titled with the caption for tag:
	 * validar_1 for one part, validar_2 for the other.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.CaractProj1.validar_1(null));
		grp.add_grp(CBData.CaractProj1.validar_2(null));
		return grp;
	}


}
