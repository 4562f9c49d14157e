/*
 * Builds a fixed-layout Swing page for project data, with a panel of joint-project characteristics
 * (PME counts, eligible investment, a single-region yes/no choice and a region combo) above a
 * panel holding a table of PMEs with row-editing buttons. Each widget is created lazily by its
 * getter, and the constructor reaches them all through initialize and getJContentPane. Buttons,
 * checkboxes and the combo forward to CBData.PME or CBData.CaracConjuntos, which also serve
 * clearing and validation. print_page must run before print, because print delegates to the
 * handler that print_page stores.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Page plugged in through Pagina_Base; print_page passes this same instance to CHPrint, and
 * print(Graphics, PageFormat, int) sends the calls back to that handler.
 */
public class Frame_PME extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the handler from the latest print_page call; it stays null until then, so print has
	 * nothing to delegate to before that.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_PME = null;

	private JLabel jLabel_PME = null;

	private JScrollPane jScrollPane_PME = null;

	private JTable_Tip jTable_PME = null;

	private JButton jButton_PMECopy = null;

	private JButton jButton_PMEUp = null;

	private JButton jButton_PMEAdd = null;

	private JButton jButton_PMEIns = null;

	private JButton jButton_PMEDel = null;

	private JLabel jLabel_notas = null;

	/**
	 * Key given by set_params; print_page and validar_pg look up the page caption in
	 * fmeFrame.Paginas with it, so until set_params runs they use an empty key.
	 */
	String tag = "";

	private JPanel jPanel_PME0 = null;

	private JLabel jLabel_N_PME = null;

	private JTextField jTextField_n_PME_apres = null;

	private JLabel jLabel_ProjConj = null;

	private JLabel jLabel_Elegivel = null;

	private JTextField jTextField_n_PME_prev = null;

	private JLabel jLabel_N_PME_A = null;

	private JLabel jLabel_N_PME_P = null;

	private JTextField jTextField_Eleg_apres = null;

	private JLabel jLabel_RegiaoUnica = null;

	private JCheckBox jCheckBox_Regiao_Sim = null;

	private JCheckBox jCheckBox_Regiao_Nao = null;

	/**
	 * This box is put into the region ButtonGroup but is never added to any panel. Selecting it
	 * through the group deselects both Sim and Não, leaving neither answer shown, which a
	 * two-button group alone could not do.
	 */
	public JCheckBox jCheckBox_RegiaoClear = new JCheckBox();

	private ButtonGroup jButtonGroup_Regiao = null;

	public JLabel jLabel_RegiaoInv = null;

	private SteppedComboBox jComboBox_Regiao = null;

	/**
	 * This is the default constructor
	 */
	public Frame_PME() {
		super();
		initialize();
	}

	/**
	 * Always reports 630x585, whatever size initialize passed to setSize (670x1000), so callers
	 * that ask for the size get this fixed value.
	 */
	@Override
	public Dimension getSize() {
		return new Dimension(630, 585);
	}

	/**
	 * Only the tag is kept; the params map is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The content pane is the panel from getJContentPane, which already uses a null layout;
		// every child is placed by absolute bounds, so any layout manager here would move them.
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
		// Lazy creation: the first call builds the title, the logo and both panels, and later
		// calls return the same panel.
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
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			// The PME table panel sits at y=240, below the characteristics panel at y=50, even
			// though it is added first.
			jContentPane.add(getJPanel_PME(), null);
			jContentPane.add(getJPanel_PME0(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_PME
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_PME() {
		if (jPanel_PME == null) {
			// Each row button reacts through a mouse listener rather than an ActionListener. Only
			// real mouse clicks reach the handlers below, not a keyboard press on a focused
			// button.
			jButton_PMECopy = new JButton(fmeFrame.copiarLinha);
			jButton_PMECopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_PMECopy.addMouseListener(new Frame_PME_jButton_PMECopy_mouseAdapter(this));
			jButton_PMECopy.setToolTipText("Copiar Linha");
			// The five buttons are 30 px wide and spaced 40 px apart, from x=436 to x=596, along
			// the panel's top edge.
			jButton_PMECopy.setBounds(new Rectangle(436, 14, 30, 22));
			jButton_PMEUp = new JButton(fmeFrame.subirLinha);
			jButton_PMEUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_PMEUp.addMouseListener(new Frame_PME_jButton_PMEUp_mouseAdapter(this));
			jButton_PMEUp.setToolTipText("Trocar Linhas");
			jButton_PMEUp.setBounds(new Rectangle(476, 14, 30, 22));
			jButton_PMEAdd = new JButton(fmeFrame.novaLinha);
			jButton_PMEAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PMEAdd.addMouseListener(new Frame_PME_jButton_PMEAdd_mouseAdapter(this));
			jButton_PMEAdd.setToolTipText("Nova Linha");
			jButton_PMEAdd.setBounds(new Rectangle(516, 14, 30, 22));
			jButton_PMEIns = new JButton(fmeFrame.inserirLinha);
			jButton_PMEIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PMEIns.addMouseListener(new Frame_PME_jButton_PMEIns_mouseAdapter(this));
			jButton_PMEIns.setToolTipText("Inserir Linha");
			jButton_PMEIns.setBounds(new Rectangle(556, 14, 30, 22));
			jButton_PMEDel = new JButton(fmeFrame.apagarLinha);
			jButton_PMEDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PMEDel.addMouseListener(new Frame_PME_jButton_PMEDel_mouseAdapter(this));
			jButton_PMEDel.setToolTipText("Apagar Linha");
			jButton_PMEDel.setBounds(new Rectangle(596, 14, 30, 22));
			jLabel_PME = new JLabel();
			jLabel_PME.setBounds(new Rectangle(11, 13, 414, 18));
			jLabel_PME.setText("<html>Identificação das PME envolvidas (50% com um mínimo de 5 PME)</html>");
			jLabel_PME.setFont(fmeFrame.letra_bold);
			jLabel_notas = new JLabel();
			// The notes label starts at y=212, just under the scroll pane, which spans y=39 to
			// 211.
			jLabel_notas.setBounds(new Rectangle(16, 212, 604, 91));
			jLabel_notas
					.setText("<html><u>Notas</u>:<br>- Pré-Projecto: Valor médio de vendas nos últimos três anos completos anteriores à candidatura;<br>- Pós-Projecto: Valor previsto de vendas um ano após a data de conclusão do projecto;<br>- Marca: Identificar as marcas da empresa (de produtos e serviços da empresa ou marca 'nome da Empresa'), no caso de possuir/prever posicionamento nos mercados alvo do plano conjunto com essas marcas;<br>- Marcado alvo prioritário: Identificação do mercado para a empresa considerado prioritário dos mercados alvo do plano conjunto;<br>- Objectivo dominante: Identificação do objectivo dominante da empresa no mercado alvo prioritário identificada na coluna anterior.</html>");
			jLabel_notas.setFont(fmeFrame.letra_pequena);
			jPanel_PME = new JPanel();
			jPanel_PME.setLayout(null);
			jPanel_PME.setBounds(new Rectangle(15, 240, 640, 305));
			jPanel_PME.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PME.add(jLabel_PME, null);
			jPanel_PME.add(jButton_PMECopy, null);
			jPanel_PME.add(jButton_PMEUp, null);
			jPanel_PME.add(jButton_PMEAdd, null);
			jPanel_PME.add(jButton_PMEIns, null);
			jPanel_PME.add(jButton_PMEDel, null);
			jPanel_PME.add(jLabel_notas, null);
			// Added last; its getter also creates the table inside it.
			jPanel_PME.add(getJScrollPane_PME(), null);
		}
		return jPanel_PME;
	}

	/**
	 * This method initializes jScrollPane_PME
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_PME() {
		if (jScrollPane_PME == null) {
			jScrollPane_PME = new JScrollPane();
			jScrollPane_PME.setBounds(new Rectangle(15, 39, 606, 172));
			// setBounds must run before this call, because getJTable_PME reads the scroll pane's
			// width (606 here); if the order were swapped, the table would get width 0.
			jScrollPane_PME.setViewportView(getJTable_PME());
			jScrollPane_PME.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PME.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PME;
	}

	/**
	 * This method initializes jTable_PME
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_PME() {
		if (jTable_PME == null) {
			// Dereferences jScrollPane_PME, so this getter only works once getJScrollPane_PME has
			// created that pane; called first, it would throw NullPointerException.
			jTable_PME = new JTable_Tip(60, jScrollPane_PME.getWidth());
			jTable_PME.setFont(fmeFrame.letra);
			jTable_PME.setRowHeight(18);
			jTable_PME.setName("PME_Tabela");
			// With auto-resize off, columns keep their widths and the table can be wider than the
			// viewport; print_page uses that extra width as dx_expand.
			jTable_PME.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_PME.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_PME;
	}

	/**
	 * Copy and delete are each followed by on_update with an empty name and zero, while move-up,
	 * add and insert call a single method only.
	 */
	void jButton_PMECopy_mouseClicked(MouseEvent e) {
		CBData.PME.on_copy_row();
		CBData.PME.on_update("", 0, "");
	}

	void jButton_PMEUp_mouseClicked(MouseEvent e) {
		CBData.PME.on_up_row();
	}

	void jButton_PMEAdd_mouseClicked(MouseEvent e) {
		CBData.PME.on_add_row();
	}

	void jButton_PMEDel_mouseClicked(MouseEvent e) {
		CBData.PME.on_del_row();
		CBData.PME.on_update("", 0, "");
	}

	void jButton_PMEIns_mouseClicked(MouseEvent e) {
		CBData.PME.on_ins_row();
	}

	/**
	 * Imprimir Janela
	 */
	public void print_page() {
		// The caption found through tag supplies both the printed title and the page number.
		String caption = fmeFrame.Paginas.getCaption(tag);

		// A new handler is made on every call, replacing any earlier one that print used.
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.setOrientation(PageFormat.LANDSCAPE);

		// dx_expand is the table width hidden by horizontal scrolling, so the printout shows every
		// column. Example: table 900 and scroll pane 606 give dx 294, so w = 640 + 294 = 934, and
		// scaleToWidth gets (int) 980.7 = 980.
		print_handler.dx_expand = jTable_PME.getWidth() - jScrollPane_PME.getWidth();
		int w = jPanel_PME.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter's "nome" field, read from CBData.Promotor at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		// Runs only after orientation, scale, margins, header and footers have all been set on the
		// handler.
		print_handler.print_page();
	}

	/**
	 * Forwards each page request to the handler made by print_page; if print_page has not run,
	 * print_handler is null and this throws.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Apagar dados da pagina
	 */
	public void clear_page() {
		// The characteristics data is cleared first, then on_update("regiao_unica") is called so
		// that entry is refreshed after the clear, and only then are the PME rows cleared.
		CBData.CaracConjuntos.Clear();
		CBData.CaracConjuntos.on_update("regiao_unica");
		CBData.PME.Clear();
	}

	//******************* Validar
	public CHValid_Grp validar_pg() {
		// Validar dados do Projecto
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Characteristics results are added before PME results, so they appear in that order under
		// the page caption.
		grp.add_grp(CBData.CaracConjuntos.validar(null));
		grp.add_grp(CBData.PME.validar(null));
		return grp;
	}

	/**
	 * This method initializes jPanel_PME0
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_PME0() {
		if (jPanel_PME0 == null) {
			jLabel_RegiaoInv = new JLabel();
			// Only this label takes fmeFrame.color_2 as its foreground; the other labels keep the
			// default color.
			jLabel_RegiaoInv.setBounds(new Rectangle(14, 135, 300, 18));
			jLabel_RegiaoInv.setText("<html>Região onde se situa a maior percentagem de Investimento</html>");
			jLabel_RegiaoInv.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jLabel_RegiaoInv.setForeground(fmeFrame.color_2);
			jLabel_RegiaoUnica = new JLabel();
			jLabel_RegiaoUnica.setBounds(new Rectangle(14, 104, 297, 18));
			jLabel_RegiaoUnica.setText("<html>O Investimento situa-se maioritariamente numa só Região ?</html>");
			jLabel_RegiaoUnica.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jLabel_N_PME_P = new JLabel();
			jLabel_N_PME_P.setBounds(new Rectangle(419, 44, 62, 18));
			jLabel_N_PME_P.setText("Previsto");
			jLabel_N_PME_P.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jLabel_N_PME_A = new JLabel();
			jLabel_N_PME_A.setBounds(new Rectangle(246, 44, 70, 18));
			jLabel_N_PME_A.setText("<html>Apresentado</html>");
			jLabel_N_PME_A.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jLabel_Elegivel = new JLabel();
			jLabel_Elegivel.setBounds(new Rectangle(14, 74, 221, 18));
			jLabel_Elegivel.setText("<html>Investimento Elegível Total </html>");
			jLabel_Elegivel.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jLabel_ProjConj = new JLabel();
			jLabel_ProjConj.setBounds(new Rectangle(15, 11, 586, 14));
			jLabel_ProjConj.setText("<html>Características do projecto conjunto</html>");
			jLabel_ProjConj.setFont(fmeFrame.letra_bold);
			jLabel_N_PME = new JLabel();
			jLabel_N_PME.setBounds(new Rectangle(14, 44, 224, 18));
			jLabel_N_PME.setText("<html>Nº de PME envolvidas no projecto conjunto</html>");
			jLabel_N_PME.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jPanel_PME0 = new JPanel();
			jPanel_PME0.setLayout(null);
			jPanel_PME0.setBounds(new Rectangle(15, 50, 640, 177));
			jPanel_PME0.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PME0.add(jLabel_N_PME, null);
			jPanel_PME0.add(getjTextField_n_PME_apres(), null);
			jPanel_PME0.add(jLabel_ProjConj, null);
			jPanel_PME0.add(jLabel_Elegivel, null);
			jPanel_PME0.add(getjTextField_n_PME_prev(), null);
			jPanel_PME0.add(jLabel_N_PME_A, null);
			jPanel_PME0.add(jLabel_N_PME_P, null);
			jPanel_PME0.add(getjTextField_Eleg_apres(), null);
			jPanel_PME0.add(jLabel_RegiaoUnica, null);
			jPanel_PME0.add(getJCheckBox_Regiao_Sim(), null);
			jPanel_PME0.add(getjCheckBox_Regiao_Nao(), null);
			// Must come after both checkbox getters. ButtonGroup.add ignores null, so running it
			// earlier would leave Sim and Não ungrouped, with nothing to stop both from being
			// selected.
			getJButtonGroup_Regiao();
			jPanel_PME0.add(jLabel_RegiaoInv, null);
			jPanel_PME0.add(getJComboBox_Regiao(), null);
		}
		return jPanel_PME0;
	}

	/**
	 * This method initializes jTextField_n_PME_apres
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_n_PME_apres() {
		if (jTextField_n_PME_apres == null) {
			jTextField_n_PME_apres = new JTextField();
			jTextField_n_PME_apres.setBounds(new Rectangle(321, 44, 52, 18));
			jTextField_n_PME_apres.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_n_PME_apres.setHorizontalAlignment(SwingConstants.RIGHT);
			// The presented count is display-only, since it can be neither edited nor focused,
			// while the forecast field beside it stays editable.
			jTextField_n_PME_apres.setEditable(false);
			jTextField_n_PME_apres.setFocusable(false);
			jTextField_n_PME_apres.setFont(fmeFrame.letra);
		}
		return jTextField_n_PME_apres;
	}

	/**
	 * This method initializes jTextField_n_PME_prev
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_n_PME_prev() {
		if (jTextField_n_PME_prev == null) {
			jTextField_n_PME_prev = new JTextField();
			jTextField_n_PME_prev.setBounds(new Rectangle(494, 43, 52, 18));
			jTextField_n_PME_prev.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_n_PME_prev.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_n_PME_prev.setFont(fmeFrame.letra);
		}
		return jTextField_n_PME_prev;
	}

	/**
	 * This method initializes jTextField_Eleg_apres
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_Eleg_apres() {
		if (jTextField_Eleg_apres == null) {
			jTextField_Eleg_apres = new JTextField();
			jTextField_Eleg_apres.setBounds(new Rectangle(322, 77, 100, 18));
			jTextField_Eleg_apres.setBorder(BorderFactory.createLineBorder(Color.black));
			// Like the presented PME count, the eligible investment total is a read-only display.
			jTextField_Eleg_apres.setFocusable(false);
			jTextField_Eleg_apres.setEditable(false);
			jTextField_Eleg_apres.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Eleg_apres.setFont(fmeFrame.letra);
		}
		return jTextField_Eleg_apres;
	}

	/**
	 * This method initializes jCheckBox_Regiao_Sim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Regiao_Sim() {
		if (jCheckBox_Regiao_Sim == null) {
			jCheckBox_Regiao_Sim = new JCheckBox();
			jCheckBox_Regiao_Sim.setBounds(new Rectangle(322, 102, 55, 22));
			jCheckBox_Regiao_Sim.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jCheckBox_Regiao_Sim.setText("Sim");
			// Each click re-checks the "regiao_unica" entry at once. Any exception from the lookup
			// or the check is caught and dropped, so it never reaches the Swing event thread.
			jCheckBox_Regiao_Sim.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						CBData.CaracConjuntos.getByName("regiao_unica").vldOnline();
					} catch (Exception e1) {
					}
				}
			});
		}
		return jCheckBox_Regiao_Sim;
	}

	/**
	 * This method initializes jCheckBox_Regiao_Nao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getjCheckBox_Regiao_Nao() {
		if (jCheckBox_Regiao_Nao == null) {
			jCheckBox_Regiao_Nao = new JCheckBox();
			jCheckBox_Regiao_Nao.setBounds(new Rectangle(377, 101, 50, 22));
			jCheckBox_Regiao_Nao.setText("Não");
			jCheckBox_Regiao_Nao.setFont(new Font("Tahoma", Font.PLAIN, 11));
			// Same check as Sim; both boxes share the "regiao_unica" entry, so either answer
			// triggers it.
			jCheckBox_Regiao_Nao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						CBData.CaracConjuntos.getByName("regiao_unica").vldOnline();
					} catch (Exception e1) {
					}
				}
			});
		}
		return jCheckBox_Regiao_Nao;
	}

	/**
	 * This method initializes jButtonGroup_Regiao
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroup_Regiao() {
		if (jButtonGroup_Regiao == null) {
			jButtonGroup_Regiao = new ButtonGroup();
			jButtonGroup_Regiao.add(jCheckBox_Regiao_Sim);
			jButtonGroup_Regiao.add(jCheckBox_Regiao_Nao);
			// Adding the hidden clear box as a third member lets code deselect both visible
			// answers by selecting it.
			jButtonGroup_Regiao.add(jCheckBox_RegiaoClear);
		}
		return jButtonGroup_Regiao;
	}

	/**
	 * This method initializes jComboBox_Regiao
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Regiao() {
		if (jComboBox_Regiao == null) {
			jComboBox_Regiao = new SteppedComboBox();
			jComboBox_Regiao.setBounds(new Rectangle(325, 136, 144, 18));
			jComboBox_Regiao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_Regiao.setFont(fmeFrame.letra);
			jComboBox_Regiao.setBackground(Color.WHITE);
			// Created disabled and not editable; nothing here enables it, so until other code
			// does, the user cannot pick a region.
			jComboBox_Regiao.setEnabled(false);
			jComboBox_Regiao.setEditable(false);
			jComboBox_Regiao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Each selection re-checks the "nuts_II" entry, and exceptions are ignored
						// just as in the checkbox listeners.
						CBData.CaracConjuntos.getByName("nuts_II").vldOnline();
					} catch (Exception e1) {
					}
				}
			});
		}
		return jComboBox_Regiao;
	}
}
