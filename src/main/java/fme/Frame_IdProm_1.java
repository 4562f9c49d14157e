/*
 * A fixed-layout Swing page that identifies a promoter in four stacked panels: registered details,
 * contact details, economic activity codes (CAE) and establishments. The upper two panels hold
 * text fields and combo boxes, created empty. The lower two hold tables with add, insert and
 * delete buttons that pass the action to CBData.PromCae and CBData.PromLocal. The widgets are
 * built once through lazy getters that initialize reaches through getJContentPane. Many getters
 * are public so other code can reach the fields. The page also provides print, clear and validate
 * through Pagina_Base. print_page must run before print, because print uses the handler that
 * print_page creates.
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
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by each print_page call and used by print; it is null until print_page has run.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	// Identificação do promotor
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_CodPostalLocal = null;
	private JLabel jLabel_Concelho = null;
	private JComboBox jComboBox_Concelho = null;
	private JLabel jLabel_CaracJur = null;
	private JComboBox jComboBox_CaracJur = null;
	private JLabel jLabel_DtInicioAct = null;
	private JLabel jLabel_DtInicioAct_formato = null;
	private JTextField jTextField_DtInicioAct = null;

	// Contactos
	private JPanel jPanel_Contacto = null;
	private JLabel jLabel_Contacto = null;
	private JLabel jLabel_CContacto = null;
	private JCheckBox jCheckBox_CSim = null;
	private JCheckBox jCheckBox_CNao = null;
	/**
	 * This is created in the field initializer, so it already exists when the constructor reaches
	 * initialize and the button group adds it. It is never added to a panel. Selecting it through
	 * the group deselects both Sim and Não, which is how the question can be returned to an
	 * unanswered state.
	 */
	public JCheckBox jCheckBox_CContactoClear = new JCheckBox();	// invisivel, mas nunca null
	/**
	 * Makes Sim, Não and the hidden clearing box mutually exclusive, so at most one of them is
	 * selected.
	 */
	private ButtonGroup jButtonGroup_CContacto = null;
	private JLabel jLabel_CMorada = null;
	private JTextField jTextField_CMorada = null;
	private JLabel jLabel_CLocalidade = null;
	private JTextField jTextField_CLocalidade = null;
	private JLabel jLabel_CCodPostal = null;
	private JTextField jTextField_CCodPostal = null;
	private JTextField jTextField_CCodPostalLocal = null;
	private JLabel jLabel_CDistrito = null;
	private JComboBox jComboBox_CDistrito = null;
	private JLabel jLabel_CConcelho = null;
	private JComboBox jComboBox_CConcelho = null;
	private JLabel jLabel_CTelefone = null;
	private JTextField jTextField_CTelefone = null;
	private JLabel jLabel_CTelefax = null;
	private JTextField jTextField_CTelefax = null;
	private JLabel jLabel_CEmail = null;
	private JTextField jTextField_CEmail = null;
	private JLabel jLabel_CUrl = null;
	private JTextField jTextField_CUrl = null;

	// CAE
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	private JButton jButton_CAEAdd = null;
	private JButton jButton_CAEIns = null;
	private JButton jButton_CAEDel = null;

	// Estabelecimentos
	private JPanel jPanel_PromLocal = null;
	private JLabel jLabel_PromLocal = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;
	private JButton jButton_PromLocalAdd = null;
	private JButton jButton_PromLocalIns = null;
	private JButton jButton_PromLocalDel = null;

	/**
	 * Page key set by set_params; it is used to look up the caption for printing and validation.
	 */
	String tag = "";

	public Frame_IdProm_1() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630x835. The last panel ends at y 675 + 150 = 825, so a height of 835 leaves
	 * a 10 px margin below it.
	 */
	public Dimension getSize() {
		return new Dimension(630, 835);
	}

	/**
	 * Only the tag is stored; the params map is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, every child is placed only by its own setBounds call.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		// Built on the first call only, so the panels and their children are created and added a
		// single time.
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DO PROMOTOR");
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
			// The panels are added top to bottom at y 50, 275, 475 and 675, each starting 10 px
			// below the previous one's bottom edge.
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Contacto(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_PromLocal(), null);
		}
		return jContentPane;
	}

	// ************************************************************************
	// Identificação do promotor
	// ************************************************************************
	private JPanel getJPanel_Promotor() {
		// Labels sit at x 22 and their fields at x 190. The rows step by 24 px, from y 40 for NIF
		// down to y 184 for the start date.
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Promotor.setText("Identificação do Promotor");
			jLabel_Promotor.setFont(fmeFrame.letra_bold);

			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(22, 40, 110, 18));
			jLabel_NIF.setText("NIF");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(22, 64, 165, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(22, 88, 165, 18));
			jLabel_Morada.setText("Sede - Morada");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(22, 112, 110, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			// The postal code label sits in the right half of the Localidade row, at x 360.
			jLabel_CodPostal.setBounds(new Rectangle(360, 112, 80, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(22, 136, 110, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(new Rectangle(22, 160, 110, 18));
			jLabel_CaracJur.setText("Natureza Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);
			jLabel_DtInicioAct = new JLabel();
			jLabel_DtInicioAct.setBounds(new Rectangle(22, 184, 165, 18));
			jLabel_DtInicioAct.setText("Data de Início de Actividade");
			jLabel_DtInicioAct.setFont(fmeFrame.letra);
			jLabel_DtInicioAct_formato = new JLabel();
			jLabel_DtInicioAct_formato.setBounds(new Rectangle(275, 184, 100, 18));
			jLabel_DtInicioAct_formato.setText("(aaaa-mm-dd)");
			jLabel_DtInicioAct_formato.setFont(fmeFrame.letra);

			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The panel spans y 50 to 265, which leaves a 10 px gap before the contact panel at
			// 275.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 215));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_CodPostalLocal(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_CaracJur, null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			jPanel_Promotor.add(jLabel_DtInicioAct, null);
			// The format hint label is added after the field. It sits at x 275, just right of the
			// field's edge at 190 + 80 = 270.
			jPanel_Promotor.add(getJTextField_DtInicioAct(), null);
			jPanel_Promotor.add(jLabel_DtInicioAct_formato, null);
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(190, 40, 90, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			// Ends at x 190 + 434 = 624, the same right edge used by Morada, the second postal
			// code field and Natureza Jurídica.
			jTextField_Nome.setBounds(new Rectangle(190, 64, 434, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(190, 88, 434, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(190, 112, 160, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// The code is split into two fields on one row: this 60 px part at x 445, and the
			// locality part at x 510 running to x 624.
			jTextField_CodPostal.setBounds(new Rectangle(445, 112, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_CodPostalLocal() {
		if (jTextField_CodPostalLocal == null) {
			jTextField_CodPostalLocal = new JTextField();
			jTextField_CodPostalLocal.setBounds(new Rectangle(510, 112, 114, 18));
			jTextField_CodPostalLocal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostalLocal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostalLocal;
	}

	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			// Created with no items; this getter only sets position, border, font and background.
			jComboBox_Concelho = new JComboBox();
			jComboBox_Concelho.setBounds(new Rectangle(190, 136, 160, 18));
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
		}
		return jComboBox_Concelho;
	}

	public JComboBox getJComboBox_CaracJur() {
		if (jComboBox_CaracJur == null) {
			jComboBox_CaracJur = new JComboBox();
			jComboBox_CaracJur.setBounds(new Rectangle(190, 160, 434, 18));
			jComboBox_CaracJur.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jComboBox_CaracJur;
	}

	public JTextField getJTextField_DtInicioAct() {
		if (jTextField_DtInicioAct == null) {
			jTextField_DtInicioAct = new JTextField();
			// A width of 80 px leaves room for the aaaa-mm-dd format shown in the hint label
			// beside it.
			jTextField_DtInicioAct.setBounds(new Rectangle(190, 184, 80, 18));
			jTextField_DtInicioAct.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtInicioAct.setFont(fmeFrame.letra);
		}
		return jTextField_DtInicioAct;
	}

	// ************************************************************************
	// Contactos do promotor
	// ************************************************************************
	private JPanel getJPanel_Contacto() {
		// In this panel the fields start at x 140 instead of 190. The right-hand column of fields
		// starts at x 445.
		if (jPanel_Contacto == null) {
			jLabel_Contacto = new JLabel();
			jLabel_Contacto.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Contacto.setText("Contactos do Promotor");
			jLabel_Contacto.setFont(fmeFrame.letra_bold);

			jLabel_CContacto = new JLabel();
			jLabel_CContacto.setBounds(new Rectangle(22, 36, 300, 18));
			// This question is answered by the Sim/Não check boxes placed right of the label at x
			// 330 and 385.
			jLabel_CContacto.setText("Dados de contacto diferentes dos da Sede Social?");
			jLabel_CContacto.setFont(fmeFrame.letra);
			jLabel_CMorada = new JLabel();
			jLabel_CMorada.setBounds(new Rectangle(22, 62, 110, 18));
			jLabel_CMorada.setText("Morada");
			jLabel_CMorada.setFont(fmeFrame.letra);
			jLabel_CLocalidade = new JLabel();
			jLabel_CLocalidade.setBounds(new Rectangle(22, 86, 110, 18));
			jLabel_CLocalidade.setText("Localidade");
			jLabel_CLocalidade.setFont(fmeFrame.letra);
			jLabel_CCodPostal = new JLabel();
			jLabel_CCodPostal.setBounds(new Rectangle(360, 86, 80, 18));
			jLabel_CCodPostal.setText("Código Postal");
			jLabel_CCodPostal.setFont(fmeFrame.letra);
			jLabel_CDistrito = new JLabel();
			jLabel_CDistrito.setBounds(new Rectangle(22, 110, 110, 18));
			jLabel_CDistrito.setText("Distrito");
			jLabel_CDistrito.setFont(fmeFrame.letra);
			jLabel_CConcelho = new JLabel();
			jLabel_CConcelho.setBounds(new Rectangle(360, 110, 80, 18));
			jLabel_CConcelho.setText("Concelho");
			jLabel_CConcelho.setFont(fmeFrame.letra);
			jLabel_CTelefone = new JLabel();
			jLabel_CTelefone.setBounds(new Rectangle(22, 134, 110, 18));
			jLabel_CTelefone.setText("Telefone(s)");
			jLabel_CTelefone.setFont(fmeFrame.letra);
			jLabel_CTelefax = new JLabel();
			jLabel_CTelefax.setBounds(new Rectangle(360, 134, 80, 18));
			jLabel_CTelefax.setText("Telefax");
			jLabel_CTelefax.setFont(fmeFrame.letra);
			jLabel_CEmail = new JLabel();
			jLabel_CEmail.setBounds(new Rectangle(22, 158, 110, 18));
			jLabel_CEmail.setText("E-mail");
			jLabel_CEmail.setFont(fmeFrame.letra);
			jLabel_CUrl = new JLabel();
			jLabel_CUrl.setBounds(new Rectangle(360, 158, 80, 18));
			jLabel_CUrl.setText("URL");
			jLabel_CUrl.setFont(fmeFrame.letra);

			jPanel_Contacto = new JPanel();
			jPanel_Contacto.setLayout(null);
			jPanel_Contacto.setBounds(new Rectangle(15, 275, 640, 190));
			jPanel_Contacto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Contacto.add(jLabel_Contacto, null);
			jPanel_Contacto.add(jLabel_CContacto, null);
			jPanel_Contacto.add(getJCheckBox_CSim(), null);
			jPanel_Contacto.add(getJCheckBox_CNao(), null);
			// Called after the Sim and Não getters, because the group reads the jCheckBox_CSim and
			// jCheckBox_CNao fields directly. Calling it earlier would hand null to the group
			// instead of the boxes.
			getJButtonGroup_CContacto();
			jPanel_Contacto.add(jLabel_CMorada, null);
			jPanel_Contacto.add(getJTextField_CMorada(), null);
			jPanel_Contacto.add(jLabel_CLocalidade, null);
			jPanel_Contacto.add(getJTextField_CLocalidade(), null);
			jPanel_Contacto.add(jLabel_CCodPostal, null);
			jPanel_Contacto.add(getJTextField_CCodPostal(), null);
			jPanel_Contacto.add(getJTextField_CCodPostalLocal(), null);
			jPanel_Contacto.add(jLabel_CDistrito, null);
			jPanel_Contacto.add(getJComboBox_CDistrito(), null);
			jPanel_Contacto.add(jLabel_CConcelho, null);
			jPanel_Contacto.add(getJComboBox_CConcelho(), null);
			jPanel_Contacto.add(jLabel_CTelefone, null);
			jPanel_Contacto.add(getJTextField_CTelefone(), null);
			jPanel_Contacto.add(jLabel_CTelefax, null);
			jPanel_Contacto.add(getJTextField_CTelefax(), null);
			jPanel_Contacto.add(jLabel_CEmail, null);
			jPanel_Contacto.add(getJTextField_CEmail(), null);
			jPanel_Contacto.add(jLabel_CUrl, null);
			jPanel_Contacto.add(getJTextField_CUrl(), null);
		}
		return jPanel_Contacto;
	}

	public JCheckBox getJCheckBox_CSim() {
		if (jCheckBox_CSim == null) {
			jCheckBox_CSim = new JCheckBox();
			jCheckBox_CSim.setBounds(new Rectangle(330, 36, 50, 18));
			jCheckBox_CSim.setText("Sim");
			jCheckBox_CSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_CSim;
	}

	public JCheckBox getJCheckBox_CNao() {
		if (jCheckBox_CNao == null) {
			jCheckBox_CNao = new JCheckBox();
			jCheckBox_CNao.setBounds(new Rectangle(385, 36, 50, 18));
			jCheckBox_CNao.setText("Não");
			jCheckBox_CNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_CNao;
	}

	private ButtonGroup getJButtonGroup_CContacto() {
		if (jButtonGroup_CContacto == null) {
			jButtonGroup_CContacto = new ButtonGroup();
			// Adds the fields themselves rather than going through their getters. The check boxes
			// must already exist when this first runs.
			jButtonGroup_CContacto.add(jCheckBox_CSim);
			jButtonGroup_CContacto.add(jCheckBox_CNao);
			// Adding the always-present hidden box gives the group a third member, whose selection
			// clears the visible pair.
			jButtonGroup_CContacto.add(jCheckBox_CContactoClear);
		}
		return jButtonGroup_CContacto;
	}

	public JTextField getJTextField_CMorada() {
		if (jTextField_CMorada == null) {
			jTextField_CMorada = new JTextField();
			// At x 140 with a width of 484, this also ends at the shared right edge of x 624.
			jTextField_CMorada.setBounds(new Rectangle(140, 62, 484, 18));
			jTextField_CMorada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CMorada.setFont(fmeFrame.letra);
		}
		return jTextField_CMorada;
	}

	public JTextField getJTextField_CLocalidade() {
		if (jTextField_CLocalidade == null) {
			jTextField_CLocalidade = new JTextField();
			jTextField_CLocalidade.setBounds(new Rectangle(140, 86, 210, 18));
			jTextField_CLocalidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CLocalidade.setFont(fmeFrame.letra);
		}
		return jTextField_CLocalidade;
	}

	public JTextField getJTextField_CCodPostal() {
		if (jTextField_CCodPostal == null) {
			jTextField_CCodPostal = new JTextField();
			// Uses the same x 445 and 510 split as the registered-office postal code, but on row y
			// 86.
			jTextField_CCodPostal.setBounds(new Rectangle(445, 86, 60, 18));
			jTextField_CCodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CCodPostal;
	}

	public JTextField getJTextField_CCodPostalLocal() {
		if (jTextField_CCodPostalLocal == null) {
			jTextField_CCodPostalLocal = new JTextField();
			jTextField_CCodPostalLocal.setBounds(new Rectangle(510, 86, 114, 18));
			jTextField_CCodPostalLocal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CCodPostalLocal.setFont(fmeFrame.letra);
		}
		return jTextField_CCodPostalLocal;
	}

	public JComboBox getJComboBox_CDistrito() {
		if (jComboBox_CDistrito == null) {
			jComboBox_CDistrito = new JComboBox();
			// Created with no items; the district and municipality combos sit side by side on row
			// y 110.
			jComboBox_CDistrito.setBounds(new Rectangle(140, 110, 210, 18));
			jComboBox_CDistrito.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_CDistrito.setFont(fmeFrame.letra);
			jComboBox_CDistrito.setBackground(Color.WHITE);
		}
		return jComboBox_CDistrito;
	}

	public JComboBox getJComboBox_CConcelho() {
		if (jComboBox_CConcelho == null) {
			jComboBox_CConcelho = new JComboBox();
			jComboBox_CConcelho.setBounds(new Rectangle(445, 110, 179, 18));
			jComboBox_CConcelho.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_CConcelho.setFont(fmeFrame.letra);
			jComboBox_CConcelho.setBackground(Color.WHITE);
		}
		return jComboBox_CConcelho;
	}

	public JTextField getJTextField_CTelefone() {
		if (jTextField_CTelefone == null) {
			jTextField_CTelefone = new JTextField();
			jTextField_CTelefone.setBounds(new Rectangle(140, 134, 210, 18));
			jTextField_CTelefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_CTelefone;
	}

	public JTextField getJTextField_CTelefax() {
		if (jTextField_CTelefax == null) {
			jTextField_CTelefax = new JTextField();
			jTextField_CTelefax.setBounds(new Rectangle(445, 134, 179, 18));
			jTextField_CTelefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CTelefax.setFont(fmeFrame.letra);
		}
		return jTextField_CTelefax;
	}

	public JTextField getJTextField_CEmail() {
		if (jTextField_CEmail == null) {
			jTextField_CEmail = new JTextField();
			jTextField_CEmail.setBounds(new Rectangle(140, 158, 210, 18));
			jTextField_CEmail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CEmail.setFont(fmeFrame.letra);
		}
		return jTextField_CEmail;
	}

	public JTextField getJTextField_CUrl() {
		if (jTextField_CUrl == null) {
			jTextField_CUrl = new JTextField();
			// Right-column fields run from x 445 to 624 (445 + 179).
			jTextField_CUrl.setBounds(new Rectangle(445, 158, 179, 18));
			jTextField_CUrl.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CUrl.setFont(fmeFrame.letra);
		}
		return jTextField_CUrl;
	}

	// ************************************************************************
	// Actividades económicas (CAE)
	// ************************************************************************
	private JPanel getJPanel_CAE() {
		if (jPanel_CAE == null) {
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle(12, 12, 480, 18));
			jLabel_CAE.setText("Actividade(s) Económica(s) do Promotor (CAE Rev.3)");
			jLabel_CAE.setFont(fmeFrame.letra_bold);

			jButton_CAEAdd = new JButton(fmeFrame.novaLinha);
			jButton_CAEAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_CAEAdd.addMouseListener(new Frame_IdProm_1_jButton_CAEAdd_mouseAdapter(this));
			jButton_CAEAdd.setToolTipText("Nova Linha");
			jButton_CAEAdd.setBounds(new Rectangle(517, 12, 30, 22));

			jButton_CAEIns = new JButton(fmeFrame.inserirLinha);
			jButton_CAEIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_CAEIns.addMouseListener(new Frame_IdProm_1_jButton_CAEIns_mouseAdapter(this));
			jButton_CAEIns.setToolTipText("Inserir Linha");
			jButton_CAEIns.setBounds(new Rectangle(557, 12, 30, 22));

			jButton_CAEDel = new JButton(fmeFrame.apagarLinha);
			jButton_CAEDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_CAEDel.addMouseListener(new Frame_IdProm_1_jButton_CAEDel_mouseAdapter(this));
			jButton_CAEDel.setToolTipText("Apagar Linha");
			jButton_CAEDel.setBounds(new Rectangle(597, 12, 30, 22));

			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			// The panel spans y 475 to 665; the establishments panel begins 10 px lower, at 675.
			jPanel_CAE.setBounds(new Rectangle(15, 475, 640, 190));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(jButton_CAEAdd, null);
			jPanel_CAE.add(jButton_CAEIns, null);
			jPanel_CAE.add(jButton_CAEDel, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			// The bounds are set before the viewport view, because getJTable_CAE reads this pane's
			// width (606) when it creates the table.
			jScrollPane_CAE.setBounds(new Rectangle(16, 40, 606, 138));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			// Unlike the other tables, the vertical bar here appears only when the rows overflow,
			// so the viewport width can change with the row count.
			jScrollPane_CAE.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	public JTable getJTable_CAE() {
		if (jTable_CAE == null) {
			// This dereferences jScrollPane_CAE, so it relies on getJScrollPane_CAE having created
			// the pane first.
			jTable_CAE = new JTable_Tip(25, jScrollPane_CAE.getWidth());
			jTable_CAE.setFont(fmeFrame.letra);
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_CAE.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_CAE;
	}

	/**
	 * CAE row actions go straight to CBData.PromCae, with no confirmation check and no table
	 * refresh here.
	 */
	void jButton_CAEAdd_mouseClicked(MouseEvent e) {
		CBData.PromCae.on_add_row();
	}

	void jButton_CAEIns_mouseClicked(MouseEvent e) {
		CBData.PromCae.on_ins_row();
	}

	void jButton_CAEDel_mouseClicked(MouseEvent e) {
		CBData.PromCae.on_del_row();
	}

	// ************************************************************************
	// Estabelecimentos do promotor
	// ************************************************************************
	private JPanel getJPanel_PromLocal() {
		if (jPanel_PromLocal == null) {
			jLabel_PromLocal = new JLabel();
			jLabel_PromLocal.setBounds(new Rectangle(12, 12, 480, 18));
			jLabel_PromLocal.setText("Estabelecimentos do Promotor");
			jLabel_PromLocal.setFont(fmeFrame.letra_bold);

			jButton_PromLocalAdd = new JButton(fmeFrame.novaLinha);
			jButton_PromLocalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalAdd.addMouseListener(new Frame_IdProm_1_jButton_PromLocalAdd_mouseAdapter(this));
			jButton_PromLocalAdd.setToolTipText("Nova Linha");
			jButton_PromLocalAdd.setBounds(new Rectangle(517, 12, 30, 22));

			jButton_PromLocalIns = new JButton(fmeFrame.inserirLinha);
			jButton_PromLocalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalIns.addMouseListener(new Frame_IdProm_1_jButton_PromLocalIns_mouseAdapter(this));
			jButton_PromLocalIns.setToolTipText("Inserir Linha");
			jButton_PromLocalIns.setBounds(new Rectangle(557, 12, 30, 22));

			jButton_PromLocalDel = new JButton(fmeFrame.apagarLinha);
			jButton_PromLocalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalDel.addMouseListener(new Frame_IdProm_1_jButton_PromLocalDel_mouseAdapter(this));
			jButton_PromLocalDel.setToolTipText("Apagar Linha");
			jButton_PromLocalDel.setBounds(new Rectangle(597, 12, 30, 22));

			jPanel_PromLocal = new JPanel();
			jPanel_PromLocal.setLayout(null);
			// The panel's height of 150 ends the page content at y 825.
			jPanel_PromLocal.setBounds(new Rectangle(15, 675, 640, 150));
			jPanel_PromLocal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PromLocal.add(jLabel_PromLocal, null);
			jPanel_PromLocal.add(jButton_PromLocalAdd, null);
			jPanel_PromLocal.add(jButton_PromLocalIns, null);
			jPanel_PromLocal.add(jButton_PromLocalDel, null);
			jPanel_PromLocal.add(getJScrollPane_PromLocal(), null);
		}
		return jPanel_PromLocal;
	}

	public JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) {
			jScrollPane_PromLocal = new JScrollPane();
			// The pane is sized before the table is built, because getJTable_PromLocal takes the
			// width from this pane. At 98 px it is the shortest table viewport on the page.
			jScrollPane_PromLocal.setBounds(new Rectangle(16, 40, 606, 98));
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
			jScrollPane_PromLocal.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_PromLocal.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PromLocal.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PromLocal;
	}

	// o nome começa por "PromLocal": o FreguesiaCellEditor filtra as freguesias pelo concelho da linha
	public JTable getJTable_PromLocal() {
		if (jTable_PromLocal == null) {
			// Reads jScrollPane_PromLocal, so it would fail if called before
			// getJScrollPane_PromLocal has set that field.
			jTable_PromLocal = new JTable_Tip(25, jScrollPane_PromLocal.getWidth());
			jTable_PromLocal.setFont(fmeFrame.letra);
			jTable_PromLocal.setRowHeight(18);
			jTable_PromLocal.setName("PromLocal_Tabela");
			jTable_PromLocal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_PromLocal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_PromLocal;
	}

	/**
	 * Establishment row actions call CBData.PromLocal directly. CTabelas.Estabs is refreshed only
	 * in clear_page, not after these changes.
	 */
	void jButton_PromLocalAdd_mouseClicked(MouseEvent e) {
		CBData.PromLocal.on_add_row();
	}

	void jButton_PromLocalIns_mouseClicked(MouseEvent e) {
		CBData.PromLocal.on_ins_row();
	}

	void jButton_PromLocalDel_mouseClicked(MouseEvent e) {
		CBData.PromLocal.on_del_row();
	}

	// ************************************************************************
	public void print_page() {
		// The caption feeds both the header title and the footer page text.
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		// start comes before the fields are assigned, and print_page comes last, after all of them
		// are set.
		print_handler.start();
		// Scales to 105% of the 640 px promoter panel width, which is (int)(1.05 * 640) = 672.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter's current "nome" value.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Forwards to the handler created by the latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Promotor.Clear();
		CBData.Contacto.Clear();
		// Runs Contacto's update handling for its "distrito" field right after the clear, so that
		// handling sees the emptied value.
		CBData.Contacto.on_update("distrito");
		CBData.PromCae.Clear();
		CBData.PromLocal.Clear();
		// Only CTabelas.Estabs is refreshed, after the establishment rows have been cleared.
		CTabelas.Estabs.refresh();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the page caption and collects results in this order: promoter,
		// contacts, CAE, establishments.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.Promotor.validar(null));
		// Contacto and PromCae are validated with an extra empty-string argument; Promotor and
		// PromLocal receive only null.
		grp.add_grp(CBData.Contacto.validar(null, ""));
		grp.add_grp(CBData.PromCae.validar(null, ""));
		grp.add_grp(CBData.PromLocal.validar(null));
		return grp;
	}
}
