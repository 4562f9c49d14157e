/*
 * Builds a fixed-layout Swing page for the promoter's characterisation. It has a shareholders
 * table with add, insert and delete buttons, a qualification-levels table, balance-sheet fields
 * behind a yes/no question, a yes/no accounting question and a declaration checkbox. initialize
 * builds the content pane, which creates each section and its widgets once through lazy getters,
 * stacked top to bottom; public getters expose the widgets to outside code. The frame keeps no
 * form values of its own: the row buttons call CBData.Socios, and clear_page and validar_pg work
 * on the CBData blocks behind the five sections. Printing takes two steps: print_page configures a
 * CHPrint handler, and print then delegates each page to it, with captions looked up by the tag
 * given in set_params.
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaced by every print_page call and still null before the first one, so print only works
	 * after print_page has run.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	// Participantes no capital
	private JPanel jPanel_Socios = null;
	private JLabel jLabel_Socios = null;
	private JScrollPane jScrollPane_Socios = null;
	private JTable_Tip jTable_Socios = null;
	private JButton jButton_SociosAdd = null;
	private JButton jButton_SociosIns = null;
	private JButton jButton_SociosDel = null;

	// Níveis de qualificação
	private JPanel jPanel_NivQual = null;
	private JLabel jLabel_NivQual = null;
	public JLabel jLabel_NivQual_nota = null;
	private JScrollPane jScrollPane_NivQual = null;
	private JTable_Tip jTable_NivQual = null;

	// Autonomia financeira
	private JPanel jPanel_AutoFin = null;
	private JLabel jLabel_AutoFin = null;
	private JLabel jLabel_BI = null;
	private JCheckBox jCheckBox_BISim = null;
	private JCheckBox jCheckBox_BINao = null;
	/**
	 * Third member of the BI button group and never added to a panel. Selecting it deselects both
	 * Sim and Não, which a ButtonGroup cannot otherwise do, because unticking the selected box is
	 * refused. It is created at declaration so it already exists when getJButtonGroup_BI adds it.
	 */
	public JCheckBox jCheckBox_BIClear = new JCheckBox();	// invisivel, mas nunca null
	private ButtonGroup jButtonGroup_BI = null;
	private JLabel jLabel_DataBI = null;
	private JTextField jTextField_DataBI = null;
	private JLabel jLabel_Activo = null;
	private JTextField jTextField_Activo = null;
	private JLabel jLabel_CapProp = null;
	private JTextField jTextField_CapProp = null;
	private JLabel jLabel_Sup = null;
	private JTextField jTextField_Sup = null;
	private JLabel jLabel_SupCons = null;
	private JTextField jTextField_SupCons = null;

	// Outros dados de caracterização
	private JPanel jPanel_ParamProj = null;
	private JLabel jLabel_ParamProj = null;
	private JLabel jLabel_Param_1 = null;
	private JCheckBox jCheckBox_Sim_1 = null;
	private JCheckBox jCheckBox_Nao_1 = null;
	/**
	 * Hidden third member of jButtonGroup_1; it leaves Sim and Não both unselected in the same way
	 * as jCheckBox_BIClear.
	 */
	public JCheckBox jCheckBox_1Clear = new JCheckBox();	// invisivel, mas nunca null
	private ButtonGroup jButtonGroup_1 = null;

	// Recomendação PME
	private JPanel jPanel_RecomPME = null;
	private JLabel jLabel_RecomPME = null;
	private JCheckBox jCheckBox_RecomPME = null;
	/**
	 * Unlike the other Clear boxes, this one joins no button group in this class; the single
	 * visible RecomPME box can be unticked on its own.
	 */
	public JCheckBox jCheckBox_RecomPMEClear = new JCheckBox();	// invisivel, mas nunca null

	CBRegisto_RecomPME cbd_recom_pme = null;
	CBTabela_Socios cbd_socios = null;

	/**
	 * Key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; it stays empty until
	 * set_params is called.
	 */
	String tag = "";

	public Frame_IdProm_3() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630x850 regardless of the 670x1000 set in initialize, so anything that sizes
	 * or scrolls the page by getSize uses these values. The lowest section, jPanel_RecomPME, ends
	 * at 753 + 85 = 838, which leaves a 12-pixel gap at the bottom.
	 */
	public Dimension getSize() {
		return new Dimension(630, 850);
	}

	/**
	 * Only the tag is kept; params is not read. This must run before print_page or validar_pg, or
	 * their caption lookup uses the empty tag.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Builds the whole widget tree through getJContentPane, then makes the frame non-resizable and
	 * borderless. With the null layout, every child keeps the absolute bounds set in its getter
	 * and is never resized.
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
	 * Built once; later calls return the same panel. The sections start at y = 50, 230, 475, 675
	 * and 753, each 10 pixels below the previous one's bottom edge (for example 50 + 170 + 10 =
	 * 230). Making one section taller therefore means shifting every section below it and the
	 * height in getSize.
	 */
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
			jContentPane.add(getJPanel_Socios(), null);
			jContentPane.add(getJPanel_NivQual(), null);
			jContentPane.add(getJPanel_AutoFin(), null);
			jContentPane.add(getJPanel_ParamProj(), null);
			jContentPane.add(getJPanel_RecomPME(), null);
		}
		return jContentPane;
	}

	// ************************************************************************
	// Participantes no capital do promotor
	// ************************************************************************
	private JPanel getJPanel_Socios() {
		if (jPanel_Socios == null) {
			jLabel_Socios = new JLabel();
			jLabel_Socios.setBounds(new Rectangle(12, 12, 480, 18));
			jLabel_Socios.setText("Participantes no Capital do Promotor");
			jLabel_Socios.setFont(fmeFrame.letra_bold);

			jButton_SociosAdd = new JButton(fmeFrame.novaLinha);
			jButton_SociosAdd.setBorder(BorderFactory.createEtchedBorder());
			// The adapter forwards only mouseClicked. Because this is a mouse listener and not an
			// ActionListener, activating the button from the keyboard does not add a row; the same
			// holds for the insert and delete buttons.
			jButton_SociosAdd.addMouseListener(new Frame_IdProm_3_jButton_SociosAdd_mouseAdapter(this));
			jButton_SociosAdd.setToolTipText("Nova Linha");
			jButton_SociosAdd.setBounds(new Rectangle(517, 12, 30, 22));

			jButton_SociosIns = new JButton(fmeFrame.inserirLinha);
			jButton_SociosIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_SociosIns.addMouseListener(new Frame_IdProm_3_jButton_SociosIns_mouseAdapter(this));
			jButton_SociosIns.setToolTipText("Inserir Linha");
			jButton_SociosIns.setBounds(new Rectangle(557, 12, 30, 22));

			jButton_SociosDel = new JButton(fmeFrame.apagarLinha);
			jButton_SociosDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_SociosDel.addMouseListener(new Frame_IdProm_3_jButton_SociosDel_mouseAdapter(this));
			jButton_SociosDel.setToolTipText("Apagar Linha");
			jButton_SociosDel.setBounds(new Rectangle(597, 12, 30, 22));

			jPanel_Socios = new JPanel();
			jPanel_Socios.setLayout(null);
			jPanel_Socios.setBounds(new Rectangle(15, 50, 640, 170));
			jPanel_Socios.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Socios.add(jLabel_Socios, null);
			jPanel_Socios.add(jButton_SociosAdd, null);
			jPanel_Socios.add(jButton_SociosIns, null);
			jPanel_Socios.add(jButton_SociosDel, null);
			jPanel_Socios.add(getJScrollPane_Socios(), null);
		}
		return jPanel_Socios;
	}

	/**
	 * The bounds are set before setViewportView calls getJTable_Socios, which reads this pane's
	 * width. Swapping those two steps would hand the table a width of 0 instead of 606.
	 */
	public JScrollPane getJScrollPane_Socios() {
		if (jScrollPane_Socios == null) {
			jScrollPane_Socios = new JScrollPane();
			jScrollPane_Socios.setBounds(new Rectangle(16, 40, 606, 122));
			jScrollPane_Socios.setViewportView(getJTable_Socios());
			// With no horizontal bar and AUTO_RESIZE_OFF on the table, columns whose total width
			// exceeds the 606-pixel view are cut off rather than scrolled.
			jScrollPane_Socios.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Socios.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Socios.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Socios;
	}

	/**
	 * Requires jScrollPane_Socios to be assigned already, as getJScrollPane_Socios does before it
	 * calls this method. If this runs first, the width lookup throws NullPointerException. No
	 * model is set here, and selection is limited to a single row.
	 */
	public JTable getJTable_Socios() {
		if (jTable_Socios == null) {
			jTable_Socios = new JTable_Tip(40, jScrollPane_Socios.getWidth());
			jTable_Socios.setFont(fmeFrame.letra);
			jTable_Socios.setRowHeight(18);
			jTable_Socios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Socios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Socios;
	}

	/**
	 * Row edits go straight to CBData.Socios with no checks in this frame, so the outcome with no
	 * selected row or an empty table is decided there.
	 */
	void jButton_SociosAdd_mouseClicked(MouseEvent e) {
		CBData.Socios.on_add_row();
	}

	void jButton_SociosIns_mouseClicked(MouseEvent e) {
		CBData.Socios.on_ins_row();
	}

	void jButton_SociosDel_mouseClicked(MouseEvent e) {
		CBData.Socios.on_del_row();
	}

	// ************************************************************************
	// Postos de trabalho por níveis de qualificação
	// ************************************************************************
	private JPanel getJPanel_NivQual() {
		if (jPanel_NivQual == null) {
			jLabel_NivQual = new JLabel();
			jLabel_NivQual.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_NivQual.setText("Distribuição dos Postos de Trabalho por Níveis de Qualificação");
			jLabel_NivQual.setFont(fmeFrame.letra_bold);

			// Starts with empty text; because it is public, outside code can set its text.
			jLabel_NivQual_nota = new JLabel();
			jLabel_NivQual_nota.setBounds(new Rectangle(435, 10, 190, 18));
			jLabel_NivQual_nota.setText("");
			jLabel_NivQual_nota.setFont(fmeFrame.letra);

			jPanel_NivQual = new JPanel();
			jPanel_NivQual.setLayout(null);
			jPanel_NivQual.setBounds(new Rectangle(15, 230, 640, 235));
			jPanel_NivQual.setBorder(BorderFactory.createEtchedBorder());
			jPanel_NivQual.add(jLabel_NivQual, null);
			jPanel_NivQual.add(jLabel_NivQual_nota, null);
			jPanel_NivQual.add(getJScrollPane_NivQual(), null);
		}
		return jPanel_NivQual;
	}

	public JScrollPane getJScrollPane_NivQual() {
		if (jScrollPane_NivQual == null) {
			jScrollPane_NivQual = new JScrollPane();
			jScrollPane_NivQual.setBounds(new Rectangle(16, 35, 606, 190));
			jScrollPane_NivQual.setViewportView(getJTable_NivQual());
			jScrollPane_NivQual.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			// Unlike the shareholders pane, this one has no vertical bar, so rows that do not fit
			// in the 190-pixel-high view cannot be reached by a scroll bar.
			jScrollPane_NivQual.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_NivQual.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_NivQual;
	}

	public JTable getJTable_NivQual() {
		if (jTable_NivQual == null) {
			// The same order rule as the shareholders table applies: jScrollPane_NivQual must
			// already exist with its 606-wide bounds when this runs.
			jTable_NivQual = new JTable_Tip(25, jScrollPane_NivQual.getWidth());
			jTable_NivQual.setFont(fmeFrame.letra);
			jTable_NivQual.setRowHeight(18);
			jTable_NivQual.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_NivQual.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_NivQual;
	}

	// ************************************************************************
	// Dados para o cálculo da autonomia financeira
	// ************************************************************************
	private JPanel getJPanel_AutoFin() {
		if (jPanel_AutoFin == null) {
			jLabel_AutoFin = new JLabel();
			jLabel_AutoFin.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_AutoFin.setText("Dados para o Cálculo da Autonomia Financeira");
			jLabel_AutoFin.setFont(fmeFrame.letra_bold);

			jLabel_BI = new JLabel();
			jLabel_BI.setBounds(new Rectangle(22, 36, 330, 18));
			jLabel_BI.setText("Possui Balanço Intercalar certificado por um ROC?");
			jLabel_BI.setFont(fmeFrame.letra);
			jLabel_DataBI = new JLabel();
			jLabel_DataBI.setBounds(new Rectangle(40, 62, 250, 18));
			// The expected date format appears only in this label; the text field for it applies
			// no format check.
			jLabel_DataBI.setText("Data do Balanço Intercalar (aaaa-mm-dd)");
			jLabel_DataBI.setFont(fmeFrame.letra);
			jLabel_Activo = new JLabel();
			jLabel_Activo.setBounds(new Rectangle(40, 86, 250, 18));
			jLabel_Activo.setText("Activo");
			jLabel_Activo.setFont(fmeFrame.letra);
			jLabel_CapProp = new JLabel();
			jLabel_CapProp.setBounds(new Rectangle(40, 110, 250, 18));
			jLabel_CapProp.setText("Capital Próprio");
			jLabel_CapProp.setFont(fmeFrame.letra);
			jLabel_Sup = new JLabel();
			jLabel_Sup.setBounds(new Rectangle(40, 134, 250, 18));
			jLabel_Sup.setText("Suprimentos");
			jLabel_Sup.setFont(fmeFrame.letra);
			jLabel_SupCons = new JLabel();
			jLabel_SupCons.setBounds(new Rectangle(40, 158, 250, 18));
			jLabel_SupCons.setText("Suprimentos a Consolidar");
			jLabel_SupCons.setFont(fmeFrame.letra);

			jPanel_AutoFin = new JPanel();
			jPanel_AutoFin.setLayout(null);
			jPanel_AutoFin.setBounds(new Rectangle(15, 475, 640, 190));
			jPanel_AutoFin.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AutoFin.add(jLabel_AutoFin, null);
			jPanel_AutoFin.add(jLabel_BI, null);
			jPanel_AutoFin.add(getJCheckBox_BISim(), null);
			jPanel_AutoFin.add(getJCheckBox_BINao(), null);
			getJButtonGroup_BI();
			jPanel_AutoFin.add(jLabel_DataBI, null);
			jPanel_AutoFin.add(getJTextField_DataBI(), null);
			jPanel_AutoFin.add(jLabel_Activo, null);
			jPanel_AutoFin.add(getJTextField_Activo(), null);
			jPanel_AutoFin.add(jLabel_CapProp, null);
			jPanel_AutoFin.add(getJTextField_CapProp(), null);
			jPanel_AutoFin.add(jLabel_Sup, null);
			jPanel_AutoFin.add(getJTextField_Sup(), null);
			jPanel_AutoFin.add(jLabel_SupCons, null);
			jPanel_AutoFin.add(getJTextField_SupCons(), null);
		}
		return jPanel_AutoFin;
	}

	public JCheckBox getJCheckBox_BISim() {
		if (jCheckBox_BISim == null) {
			jCheckBox_BISim = new JCheckBox();
			jCheckBox_BISim.setBounds(new Rectangle(360, 36, 50, 18));
			jCheckBox_BISim.setText("Sim");
			jCheckBox_BISim.setFont(fmeFrame.letra);
		}
		return jCheckBox_BISim;
	}

	public JCheckBox getJCheckBox_BINao() {
		if (jCheckBox_BINao == null) {
			jCheckBox_BINao = new JCheckBox();
			jCheckBox_BINao.setBounds(new Rectangle(415, 36, 50, 18));
			jCheckBox_BINao.setText("Não");
			jCheckBox_BINao.setFont(fmeFrame.letra);
		}
		return jCheckBox_BINao;
	}

	/**
	 * Must first run after getJCheckBox_BISim and getJCheckBox_BINao have assigned their fields,
	 * as getJPanel_AutoFin does. The group is built only once, so if it were built while those
	 * fields were null, it would never pick up the visible boxes.
	 */
	private ButtonGroup getJButtonGroup_BI() {
		if (jButtonGroup_BI == null) {
			jButtonGroup_BI = new ButtonGroup();
			jButtonGroup_BI.add(jCheckBox_BISim);
			jButtonGroup_BI.add(jCheckBox_BINao);
			jButtonGroup_BI.add(jCheckBox_BIClear);
		}
		return jButtonGroup_BI;
	}

	/**
	 * All five text fields follow one pattern: 120x18 at x = 300, right-aligned, with a black line
	 * border. They sit 24 pixels apart from y = 62 to 158, on the same rows as their labels at x =
	 * 40.
	 */
	public JTextField getJTextField_DataBI() {
		if (jTextField_DataBI == null) {
			jTextField_DataBI = new JTextField();
			jTextField_DataBI.setBounds(new Rectangle(300, 62, 120, 18));
			jTextField_DataBI.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataBI.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_DataBI.setFont(fmeFrame.letra);
		}
		return jTextField_DataBI;
	}

	public JTextField getJTextField_Activo() {
		if (jTextField_Activo == null) {
			jTextField_Activo = new JTextField();
			jTextField_Activo.setBounds(new Rectangle(300, 86, 120, 18));
			jTextField_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Activo.setFont(fmeFrame.letra);
		}
		return jTextField_Activo;
	}

	public JTextField getJTextField_CapProp() {
		if (jTextField_CapProp == null) {
			jTextField_CapProp = new JTextField();
			jTextField_CapProp.setBounds(new Rectangle(300, 110, 120, 18));
			jTextField_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapProp.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_CapProp.setFont(fmeFrame.letra);
		}
		return jTextField_CapProp;
	}

	public JTextField getJTextField_Sup() {
		if (jTextField_Sup == null) {
			jTextField_Sup = new JTextField();
			jTextField_Sup.setBounds(new Rectangle(300, 134, 120, 18));
			jTextField_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Sup.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Sup.setFont(fmeFrame.letra);
		}
		return jTextField_Sup;
	}

	public JTextField getJTextField_SupCons() {
		if (jTextField_SupCons == null) {
			jTextField_SupCons = new JTextField();
			jTextField_SupCons.setBounds(new Rectangle(300, 158, 120, 18));
			jTextField_SupCons.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_SupCons.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_SupCons.setFont(fmeFrame.letra);
		}
		return jTextField_SupCons;
	}

	// ************************************************************************
	// Outros dados de caracterização
	// ************************************************************************
	private JPanel getJPanel_ParamProj() {
		if (jPanel_ParamProj == null) {
			jLabel_ParamProj = new JLabel();
			jLabel_ParamProj.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_ParamProj.setText("Outros dados de caracterização");
			jLabel_ParamProj.setFont(fmeFrame.letra_bold);

			jLabel_Param_1 = new JLabel();
			jLabel_Param_1.setBounds(new Rectangle(22, 36, 470, 18));
			jLabel_Param_1.setText("O promotor dispõe de contabilidade organizada nos termos da lei?");
			jLabel_Param_1.setFont(fmeFrame.letra);

			jPanel_ParamProj = new JPanel();
			jPanel_ParamProj.setLayout(null);
			// Only 68 pixels high, enough for the title and one question row. A second question
			// would need a taller panel and would push jPanel_RecomPME down.
			jPanel_ParamProj.setBounds(new Rectangle(15, 675, 640, 68));
			jPanel_ParamProj.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ParamProj.add(jLabel_ParamProj, null);
			jPanel_ParamProj.add(jLabel_Param_1, null);
			jPanel_ParamProj.add(getJCheckBox_Sim_1(), null);
			jPanel_ParamProj.add(getJCheckBox_Nao_1(), null);
			getJButtonGroup_1();
		}
		return jPanel_ParamProj;
	}

	public JCheckBox getJCheckBox_Sim_1() {
		if (jCheckBox_Sim_1 == null) {
			jCheckBox_Sim_1 = new JCheckBox();
			jCheckBox_Sim_1.setBounds(new Rectangle(500, 36, 50, 18));
			jCheckBox_Sim_1.setText("Sim");
			jCheckBox_Sim_1.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sim_1;
	}

	public JCheckBox getJCheckBox_Nao_1() {
		if (jCheckBox_Nao_1 == null) {
			jCheckBox_Nao_1 = new JCheckBox();
			jCheckBox_Nao_1.setBounds(new Rectangle(555, 36, 50, 18));
			jCheckBox_Nao_1.setText("Não");
			jCheckBox_Nao_1.setFont(fmeFrame.letra);
		}
		return jCheckBox_Nao_1;
	}

	/**
	 * Follows the same three-member pattern as getJButtonGroup_BI, with the same rule: the Sim and
	 * Não boxes must exist before the group is first built.
	 */
	private ButtonGroup getJButtonGroup_1() {
		if (jButtonGroup_1 == null) {
			jButtonGroup_1 = new ButtonGroup();
			jButtonGroup_1.add(jCheckBox_Sim_1);
			jButtonGroup_1.add(jCheckBox_Nao_1);
			jButtonGroup_1.add(jCheckBox_1Clear);
		}
		return jButtonGroup_1;
	}

	// ************************************************************************
	// Recomendação da Comissão Europeia (PME)
	// ************************************************************************
	private JPanel getJPanel_RecomPME() {
		if (jPanel_RecomPME == null) {
			jLabel_RecomPME = new JLabel();
			jLabel_RecomPME.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_RecomPME.setText("Dimensão do Promotor");
			jLabel_RecomPME.setFont(fmeFrame.letra_bold);

			jPanel_RecomPME = new JPanel();
			jPanel_RecomPME.setLayout(null);
			jPanel_RecomPME.setBounds(new Rectangle(15, 753, 640, 85));
			jPanel_RecomPME.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RecomPME.add(jLabel_RecomPME, null);
			jPanel_RecomPME.add(getJCheckBox_RecomPME(), null);
		}
		return jPanel_RecomPME;
	}

	public JCheckBox getJCheckBox_RecomPME() {
		if (jCheckBox_RecomPME == null) {
			jCheckBox_RecomPME = new JCheckBox();
			jCheckBox_RecomPME.setBounds(new Rectangle(18, 34, 606, 40));
			// Wrapping the text in <html> lets Swing break the long sentence across the box's
			// 40-pixel height; as plain text it would stay on one clipped line.
			jCheckBox_RecomPME.setText("<html>Nos termos da Recomendação da Comissão Europeia 2003/361/CE, de 6 de Maio, declaro que o promotor é uma PME, estatuto comprovado pela certificação electrónica obtida junto do IAPMEI.</html>");
			jCheckBox_RecomPME.setFont(fmeFrame.letra);
		}
		return jCheckBox_RecomPME;
	}

	// ************************************************************************
	public void print_page() {
		// Builds a new CHPrint for this frame on every call, starts it, sets scale, margins,
		// header and footers, and prints. The width is scaled to 1.05 x 640 = 672 pixels, based on
		// the shareholders panel. Header and page footer both come from the caption found by tag,
		// and the promoter footer reads field nome of CBData.Promotor at print time.
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * jPanel_Socios.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Printable callback that delegates to the handler built by the latest print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the five CBData blocks behind this page's sections; no widget is changed directly
	 * here.
	 */
	public void clear_page() {
		CBData.Socios.Clear();
		CBData.NivQual.Clear();
		CBData.AutoFin.Clear();
		CBData.ParamProj.Clear();
		CBData.RecomPME.Clear();
	}

	/**
	 * Collects the results of the same five blocks, in section order, into one group titled with
	 * this page's caption. Each block is called with null and an empty string.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.Socios.validar(null, ""));
		grp.add_grp(CBData.NivQual.validar(null, ""));
		grp.add_grp(CBData.AutoFin.validar(null, ""));
		grp.add_grp(CBData.ParamProj.validar(null, ""));
		grp.add_grp(CBData.RecomPME.validar(null, ""));
		return grp;
	}
}
