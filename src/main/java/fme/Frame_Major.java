/*
 * Builds a fixed-layout Swing page with two sections. The cooperation section has a checkbox, a
 * table of partner companies with add, insert and delete buttons, and a free-text justification.
 * The entrepreneurship section has two bonus checkboxes, a direct/indirect choice, a read-only
 * text area, fields for one shareholder and a commitment checkbox. initialize builds the content
 * pane, which creates every widget once through lazy getters, and public getters expose them to
 * outside code. Table buttons forward to CBData.MajorCoop, while clear_page, validar_pg and
 * print_page work on CBData.Major, CBData.MajorCoop and the caption looked up by the tag given in
 * set_params.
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
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_Major extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by print_page and null until then, so print must not be called first.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	// Cooperação
	private JPanel jPanel_Coop = null;
	private JLabel jLabel_Coop = null;
	private JCheckBox jCheckBox_MajorCoop = null;
	/**
	 * Kept out of every panel and button group here; the visible cooperation box can be unticked
	 * directly.
	 */
	public JCheckBox jCheckBox_MajorCoopClear = new JCheckBox();	// invisivel, mas nunca null
	private JLabel jLabel_MajorCoop = null;
	private JScrollPane jScrollPane_MajorCoop = null;
	private JTable_Tip jTable_MajorCoop = null;
	private JButton jButton_MajorCoopAdd = null;
	private JButton jButton_MajorCoopIns = null;
	private JButton jButton_MajorCoopDel = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	// Empreendedorismo
	private JPanel jPanel_Empreend = null;
	private JLabel jLabel_Empreend = null;
	private JCheckBox jCheckBox_MajorEmpreendJovem = null;
	/**
	 * Like jCheckBox_MajorCoopClear and jCheckBox_MajorEmpreendFemClear, this box is never shown
	 * and joins no group in this class.
	 */
	public JCheckBox jCheckBox_MajorEmpreendJovemClear = new JCheckBox();
	private JCheckBox jCheckBox_MajorEmpreendFem = null;
	public JCheckBox jCheckBox_MajorEmpreendFemClear = new JCheckBox();
	private JLabel jLabel_Detem = null;
	private JCheckBox jCheckBox_Directa = null;
	private JCheckBox jCheckBox_Indirecta = null;
	/**
	 * Hidden third member of jButtonGroup_Detem. Selecting it deselects both Directa and
	 * Indirecta, which a ButtonGroup cannot otherwise do. It is created at declaration so it
	 * exists when the group is built.
	 */
	public JCheckBox jCheckBox_Detem_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Detem = null;
	/**
	 * Public, unlike the other labels, and drawn in fmeFrame.color_2 instead of the default
	 * colour.
	 */
	public JLabel jLabel_FormaInd = null;
	private JScrollPane jScrollPane_Texto = null;
	private JTextArea jTextArea_Texto = null;
	private JLabel jLabel_Socio = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Part = null;
	private JTextField jTextField_Part = null;
	private JLabel jLabel_Genero = null;
	private JComboBox jComboBox_Genero = null;
	private JLabel jLabel_Idade = null;
	private JTextField jTextField_Idade = null;
	private JLabel jLabel_Cargo = null;
	private JTextField jTextField_Cargo = null;
	private JCheckBox jCheckBox_Declaracao = null;
	public JCheckBox jCheckBox_Declaracao_Clear = new JCheckBox();

	/**
	 * Caption key for print_page and validar_pg; it stays empty until set_params runs.
	 */
	String tag = "";

	public Frame_Major() {
		super();
		initialize();
	}

	/**
	 * Fixed at 630x795 regardless of the 670x1000 set in initialize. jPanel_Empreend, the lowest
	 * section, ends at 425 + 360 = 785, which leaves a 10-pixel bottom gap.
	 */
	public Dimension getSize() {
		return new Dimension(630, 795);
	}

	/**
	 * Only the tag is kept; params is not read. This must run before print_page or validar_pg so
	 * the caption lookup uses this page's tag.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Builds all widgets through getJContentPane and fixes the frame: not resizable, no border,
	 * and a null layout so children keep their absolute bounds.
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
	 * Built once. The cooperation section spans y = 50 to 415, and the entrepreneurship section
	 * starts 10 pixels lower at 425; growing the first means moving the second and raising the
	 * height in getSize.
	 */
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
			jContentPane.add(getJPanel_Coop(), null);
			jContentPane.add(getJPanel_Empreend(), null);
		}
		return jContentPane;
	}

	// ************************************************************************
	// Majoração de cooperação
	// ************************************************************************
	private JPanel getJPanel_Coop() {
		if (jPanel_Coop == null) {
			jLabel_Coop = new JLabel();
			jLabel_Coop.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Coop.setText("Majoração - Cooperação");
			jLabel_Coop.setFont(fmeFrame.letra_bold);

			jLabel_MajorCoop = new JLabel();
			jLabel_MajorCoop.setBounds(new Rectangle(22, 78, 450, 18));
			jLabel_MajorCoop.setText("Lista de empresas com quem coopera");
			jLabel_MajorCoop.setFont(fmeFrame.letra_bold);

			jButton_MajorCoopAdd = new JButton(fmeFrame.novaLinha);
			jButton_MajorCoopAdd.setBorder(BorderFactory.createEtchedBorder());
			// Only mouse clicks reach the handler, through the adapter. Keyboard activation of the
			// add, insert and delete buttons does not trigger a row change.
			jButton_MajorCoopAdd.addMouseListener(new Frame_Major_jButton_MajorCoopAdd_mouseAdapter(this));
			jButton_MajorCoopAdd.setToolTipText("Nova Linha");
			jButton_MajorCoopAdd.setBounds(new Rectangle(517, 76, 30, 22));

			jButton_MajorCoopIns = new JButton(fmeFrame.inserirLinha);
			jButton_MajorCoopIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_MajorCoopIns.addMouseListener(new Frame_Major_jButton_MajorCoopIns_mouseAdapter(this));
			jButton_MajorCoopIns.setToolTipText("Inserir Linha");
			jButton_MajorCoopIns.setBounds(new Rectangle(557, 76, 30, 22));

			jButton_MajorCoopDel = new JButton(fmeFrame.apagarLinha);
			jButton_MajorCoopDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_MajorCoopDel.addMouseListener(new Frame_Major_jButton_MajorCoopDel_mouseAdapter(this));
			jButton_MajorCoopDel.setToolTipText("Apagar Linha");
			jButton_MajorCoopDel.setBounds(new Rectangle(597, 76, 30, 22));

			// Placed at y = 208, just under the table pane, which ends at 102 + 98 = 200.
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(22, 208, 300, 18));
			jLabel_Fundam.setText("Fundamentação");
			jLabel_Fundam.setFont(fmeFrame.letra);

			jPanel_Coop = new JPanel();
			jPanel_Coop.setLayout(null);
			// The justification pane ends at 230 + 120 = 350, inside this panel's 365-pixel
			// height.
			jPanel_Coop.setBounds(new Rectangle(15, 50, 640, 365));
			jPanel_Coop.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Coop.add(jLabel_Coop, null);
			jPanel_Coop.add(getJCheckBox_MajorCoop(), null);
			jPanel_Coop.add(jLabel_MajorCoop, null);
			jPanel_Coop.add(jButton_MajorCoopAdd, null);
			jPanel_Coop.add(jButton_MajorCoopIns, null);
			jPanel_Coop.add(jButton_MajorCoopDel, null);
			jPanel_Coop.add(getJScrollPane_MajorCoop(), null);
			jPanel_Coop.add(jLabel_Fundam, null);
			jPanel_Coop.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Coop;
	}

	public JCheckBox getJCheckBox_MajorCoop() {
		if (jCheckBox_MajorCoop == null) {
			jCheckBox_MajorCoop = new JCheckBox();
			jCheckBox_MajorCoop.setBounds(new Rectangle(18, 36, 606, 30));
			jCheckBox_MajorCoop.setText("<html>Concorre à majoração por cooperação com outras empresas no âmbito do projecto</html>");
			jCheckBox_MajorCoop.setFont(fmeFrame.letra);
		}
		return jCheckBox_MajorCoop;
	}

	/**
	 * Bounds are set before setViewportView calls getJTable_MajorCoop, which reads this pane's
	 * width; reversing them would give the table a width of 0 instead of 606.
	 */
	public JScrollPane getJScrollPane_MajorCoop() {
		if (jScrollPane_MajorCoop == null) {
			jScrollPane_MajorCoop = new JScrollPane();
			jScrollPane_MajorCoop.setBounds(new Rectangle(16, 102, 606, 98));
			jScrollPane_MajorCoop.setViewportView(getJTable_MajorCoop());
			// With no horizontal bar and AUTO_RESIZE_OFF, columns wider in total than 606 pixels
			// are clipped rather than scrolled.
			jScrollPane_MajorCoop.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_MajorCoop.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_MajorCoop.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_MajorCoop;
	}

	/**
	 * jScrollPane_MajorCoop must already be assigned, as getJScrollPane_MajorCoop does before
	 * calling this; otherwise the width lookup throws NullPointerException. Selection is limited
	 * to a single row.
	 */
	public JTable getJTable_MajorCoop() {
		if (jTable_MajorCoop == null) {
			jTable_MajorCoop = new JTable_Tip(25, jScrollPane_MajorCoop.getWidth());
			jTable_MajorCoop.setFont(fmeFrame.letra);
			jTable_MajorCoop.setRowHeight(18);
			jTable_MajorCoop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_MajorCoop.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_MajorCoop;
	}

	/**
	 * All three row operations go straight to CBData.MajorCoop, with no checks in this frame for
	 * an empty table or a missing selection.
	 */
	void jButton_MajorCoopAdd_mouseClicked(MouseEvent e) {
		CBData.MajorCoop.on_add_row();
	}

	void jButton_MajorCoopIns_mouseClicked(MouseEvent e) {
		CBData.MajorCoop.on_ins_row();
	}

	void jButton_MajorCoopDel_mouseClicked(MouseEvent e) {
		CBData.MajorCoop.on_del_row();
	}

	/**
	 * The vertical bar appears only when the text outgrows the 120-pixel height. With line
	 * wrapping on in the text area, lines never exceed the view's width.
	 */
	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(16, 230, 606, 120));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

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

	// ************************************************************************
	// Majoração de empreendedorismo
	// ************************************************************************
	private JPanel getJPanel_Empreend() {
		if (jPanel_Empreend == null) {
			jLabel_Empreend = new JLabel();
			jLabel_Empreend.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Empreend.setText("Majoração - Empreendedorismo");
			jLabel_Empreend.setFont(fmeFrame.letra_bold);

			jLabel_Detem = new JLabel();
			jLabel_Detem.setBounds(new Rectangle(22, 84, 400, 18));
			// The Directa and Indirecta boxes share this row at x = 430 and 515.
			jLabel_Detem.setText("Detém participação igual ou superior a 50% do capital, de forma");
			jLabel_Detem.setFont(fmeFrame.letra);

			jLabel_FormaInd = new JLabel();
			jLabel_FormaInd.setBounds(new Rectangle(22, 110, 300, 18));
			jLabel_FormaInd.setText("Forma de Participação Indirecta");
			jLabel_FormaInd.setFont(fmeFrame.letra);
			jLabel_FormaInd.setForeground(fmeFrame.color_2);

			jLabel_Socio = new JLabel();
			jLabel_Socio.setBounds(new Rectangle(22, 210, 300, 18));
			jLabel_Socio.setText("Sócio");
			jLabel_Socio.setFont(fmeFrame.letra_bold);

			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(22, 234, 45, 18));
			jLabel_NIF.setText("NIF");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(175, 234, 40, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Part = new JLabel();
			jLabel_Part.setBounds(new Rectangle(22, 258, 60, 18));
			jLabel_Part.setText("Part. (%)");
			jLabel_Part.setFont(fmeFrame.letra);
			jLabel_Genero = new JLabel();
			jLabel_Genero.setBounds(new Rectangle(175, 258, 50, 18));
			jLabel_Genero.setText("Género");
			jLabel_Genero.setFont(fmeFrame.letra);
			jLabel_Idade = new JLabel();
			jLabel_Idade.setBounds(new Rectangle(355, 258, 40, 18));
			jLabel_Idade.setText("Idade");
			jLabel_Idade.setFont(fmeFrame.letra);
			jLabel_Cargo = new JLabel();
			jLabel_Cargo.setBounds(new Rectangle(22, 282, 60, 18));
			jLabel_Cargo.setText("Cargo");
			jLabel_Cargo.setFont(fmeFrame.letra);

			jPanel_Empreend = new JPanel();
			jPanel_Empreend.setLayout(null);
			// The shareholder rows sit 24 pixels apart at y = 234, 258 and 282. The declaration
			// box spans 306 to 348, inside the 360-pixel panel height.
			jPanel_Empreend.setBounds(new Rectangle(15, 425, 640, 360));
			jPanel_Empreend.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Empreend.add(jLabel_Empreend, null);
			jPanel_Empreend.add(getJCheckBox_MajorEmpreendJovem(), null);
			jPanel_Empreend.add(getJCheckBox_MajorEmpreendFem(), null);
			jPanel_Empreend.add(jLabel_Detem, null);
			jPanel_Empreend.add(getJCheckBox_Directa(), null);
			jPanel_Empreend.add(getJCheckBox_Indirecta(), null);
			// Called only after both visible boxes exist; the group is built once from the current
			// field values.
			getJButtonGroup_Detem();
			jPanel_Empreend.add(jLabel_FormaInd, null);
			jPanel_Empreend.add(getJScrollPane_Texto(), null);
			jPanel_Empreend.add(jLabel_Socio, null);
			jPanel_Empreend.add(jLabel_NIF, null);
			jPanel_Empreend.add(getJTextField_NIF(), null);
			jPanel_Empreend.add(jLabel_Nome, null);
			jPanel_Empreend.add(getJTextField_Nome(), null);
			jPanel_Empreend.add(jLabel_Part, null);
			jPanel_Empreend.add(getJTextField_Part(), null);
			jPanel_Empreend.add(jLabel_Genero, null);
			jPanel_Empreend.add(getJComboBox_Genero(), null);
			jPanel_Empreend.add(jLabel_Idade, null);
			jPanel_Empreend.add(getJTextField_Idade(), null);
			jPanel_Empreend.add(jLabel_Cargo, null);
			jPanel_Empreend.add(getJTextField_Cargo(), null);
			jPanel_Empreend.add(getJCheckBox_Declaracao(), null);
		}
		return jPanel_Empreend;
	}

	public JCheckBox getJCheckBox_MajorEmpreendJovem() {
		if (jCheckBox_MajorEmpreendJovem == null) {
			jCheckBox_MajorEmpreendJovem = new JCheckBox();
			jCheckBox_MajorEmpreendJovem.setBounds(new Rectangle(18, 34, 606, 18));
			jCheckBox_MajorEmpreendJovem.setText("Concorre à majoração de Empreendedorismo Jovem");
			jCheckBox_MajorEmpreendJovem.setFont(fmeFrame.letra);
		}
		return jCheckBox_MajorEmpreendJovem;
	}

	public JCheckBox getJCheckBox_MajorEmpreendFem() {
		if (jCheckBox_MajorEmpreendFem == null) {
			jCheckBox_MajorEmpreendFem = new JCheckBox();
			jCheckBox_MajorEmpreendFem.setBounds(new Rectangle(18, 56, 606, 18));
			jCheckBox_MajorEmpreendFem.setText("Concorre à majoração de Empreendedorismo Feminino");
			jCheckBox_MajorEmpreendFem.setFont(fmeFrame.letra);
		}
		return jCheckBox_MajorEmpreendFem;
	}

	public JCheckBox getJCheckBox_Directa() {
		if (jCheckBox_Directa == null) {
			jCheckBox_Directa = new JCheckBox();
			jCheckBox_Directa.setBounds(new Rectangle(430, 84, 80, 18));
			jCheckBox_Directa.setText("Directa");
			jCheckBox_Directa.setFont(fmeFrame.letra);
		}
		return jCheckBox_Directa;
	}

	public JCheckBox getJCheckBox_Indirecta() {
		if (jCheckBox_Indirecta == null) {
			jCheckBox_Indirecta = new JCheckBox();
			jCheckBox_Indirecta.setBounds(new Rectangle(515, 84, 90, 18));
			jCheckBox_Indirecta.setText("Indirecta");
			jCheckBox_Indirecta.setFont(fmeFrame.letra);
		}
		return jCheckBox_Indirecta;
	}

	/**
	 * Must first run after getJCheckBox_Directa and getJCheckBox_Indirecta have assigned their
	 * fields, as getJPanel_Empreend does. Built while those fields were null, the group would
	 * never pick them up.
	 */
	private ButtonGroup getJButtonGroup_Detem() {
		if (jButtonGroup_Detem == null) {
			jButtonGroup_Detem = new ButtonGroup();
			jButtonGroup_Detem.add(jCheckBox_Directa);
			jButtonGroup_Detem.add(jCheckBox_Indirecta);
			jButtonGroup_Detem.add(jCheckBox_Detem_Clear);
		}
		return jButtonGroup_Detem;
	}

	private JScrollPane getJScrollPane_Texto() {
		if (jScrollPane_Texto == null) {
			jScrollPane_Texto = new JScrollPane();
			jScrollPane_Texto.setBounds(new Rectangle(16, 132, 606, 70));
			jScrollPane_Texto.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Texto.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Texto.setViewportView(getJTextArea_Texto());
		}
		return jScrollPane_Texto;
	}

	// só se preenche com participação indirecta (CBRegisto_Major.on_update "detem")
	public JTextArea getJTextArea_Texto() {
		if (jTextArea_Texto == null) {
			jTextArea_Texto = new JTextArea();
			jTextArea_Texto.setFont(fmeFrame.letra);
			jTextArea_Texto.setLineWrap(true);
			jTextArea_Texto.setWrapStyleWord(true);
			jTextArea_Texto.setMargin(new Insets(5, 5, 5, 5));
			// Not focusable, disabled and not editable, so the user can neither type into it nor
			// tab to it; its text is only set from code and shown on a fixed grey background.
			jTextArea_Texto.setFocusable(false);
			jTextArea_Texto.setEnabled(false);
			jTextArea_Texto.setEditable(false);
			jTextArea_Texto.setBackground(new Color(238, 238, 238));
		}
		return jTextArea_Texto;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(70, 234, 90, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(220, 234, 404, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_Part() {
		if (jTextField_Part == null) {
			jTextField_Part = new JTextField();
			jTextField_Part.setBounds(new Rectangle(90, 258, 70, 18));
			jTextField_Part.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Part.setFont(fmeFrame.letra);
		}
		return jTextField_Part;
	}

	/**
	 * No items are added here, so the box stays empty until outside code fills it.
	 */
	public JComboBox getJComboBox_Genero() {
		if (jComboBox_Genero == null) {
			jComboBox_Genero = new JComboBox();
			jComboBox_Genero.setBounds(new Rectangle(230, 258, 110, 18));
			jComboBox_Genero.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_Genero.setFont(fmeFrame.letra);
			jComboBox_Genero.setBackground(Color.WHITE);
		}
		return jComboBox_Genero;
	}

	public JTextField getJTextField_Idade() {
		if (jTextField_Idade == null) {
			jTextField_Idade = new JTextField();
			jTextField_Idade.setBounds(new Rectangle(400, 258, 50, 18));
			jTextField_Idade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Idade.setFont(fmeFrame.letra);
		}
		return jTextField_Idade;
	}

	public JTextField getJTextField_Cargo() {
		if (jTextField_Cargo == null) {
			jTextField_Cargo = new JTextField();
			jTextField_Cargo.setBounds(new Rectangle(90, 282, 534, 18));
			jTextField_Cargo.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Cargo.setFont(fmeFrame.letra);
		}
		return jTextField_Cargo;
	}

	public JCheckBox getJCheckBox_Declaracao() {
		if (jCheckBox_Declaracao == null) {
			jCheckBox_Declaracao = new JCheckBox();
			// The <html> wrapper lets the long commitment sentence wrap within the 42-pixel-high
			// box instead of being clipped to one line.
			jCheckBox_Declaracao.setBounds(new Rectangle(18, 306, 606, 42));
			jCheckBox_Declaracao.setText("<html>Compromete-se a manter as funções executivas no promotor (pelo menos um lugar de gestão) durante o período de vigência do contrato de concessão de incentivos</html>");
			jCheckBox_Declaracao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Declaracao;
	}

	// ************************************************************************
	public void print_page() {
		// Creates and configures a new CHPrint on each call, then prints. The width is scaled to
		// 1.05 x 640 = 672 pixels, taken from the cooperation panel. Header and page footer come
		// from the caption for tag, and the promoter footer reads field nome of CBData.Promotor
		// when printing.
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * jPanel_Coop.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Printable callback that uses the handler configured by the most recent print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Major is cleared first, and the detem update then runs on the cleared value, so whatever
		// it derives from that choice follows the reset; the cooperation table is cleared last.
		CBData.Major.Clear();
		CBData.Major.on_update("detem");
		CBData.MajorCoop.Clear();
	}

	/**
	 * Returns a group titled with this page's caption, holding the results of validar_1 and then
	 * validar_2 on CBData.Major, each called with null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.Major.validar_1(null));
		grp.add_grp(CBData.Major.validar_2(null));
		return grp;
	}
}
