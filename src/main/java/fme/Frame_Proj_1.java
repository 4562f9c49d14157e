/*
 * Builds the fixed-layout project data page, with four stacked panels: the person in charge, start
 * and end dates, technology areas with a free-text "other areas" box, and the international R&D
 * network question with its list. Each widget is created lazily by a getter the first time it is
 * reached, starting from initialize through getJContentPane. The panels sit at fixed bounds under
 * a title label and a logo. The two tables only get their size and style here, and clear_page and
 * validar_pg work on the CBData blocks behind the page, not on the widgets. Printing is split:
 * print_page creates and configures a CHPrint handler, and print forwards each page request to it,
 * so print_page must run first.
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
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Created in print_page and read by print; it stays null until the first print_page call.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Funcao = null;
	private JTextField jTextField_Funcao = null;
	private JLabel jLabel_Telemovel = null;
	private JTextField jTextField_Telemovel = null;
	private JLabel jLabel_Email = null;
	private JTextField jTextField_Email = null;

	private JPanel jPanel_Calendario = null;
	private JLabel jLabel_Calendario = null;
	private JLabel jLabel_DtInicio = null;
	private JTextField jTextField_DtInicio = null;
	private JLabel jLabel_DtFim = null;
	private JTextField jTextField_DtFim = null;
	private JLabel jLabel_FormatoData = null;

	private JPanel jPanel_AreasTecno = null;
	private JLabel jLabel_AreasTecno = null;
	private JScrollPane jScrollPane_AreasTecno = null;
	/**
	 * Built from the scroll pane's width, so the scroll pane has to be created and sized before
	 * this table.
	 */
	private JTable_Tip jTable_AreasTecno = null;
	/**
	 * Public and coloured with fmeFrame.color_2, so code outside this class can reach the label
	 * above the "other areas" box.
	 */
	public JLabel jLabel_OutrasAreas = null;
	private JScrollPane jScrollPane_OutrasAreas = null;
	/**
	 * Holds the "other areas" text; getJTextArea_OutrasAreas creates it disabled and read-only.
	 */
	private JTextArea jTextArea_OutrasAreas = null;

	private JPanel jPanel_RedesIntID = null;
	private JLabel jLabel_RedesIntID = null;
	private JLabel jLabel_RPIID = null;
	private JCheckBox jCheckBox_RPIID_Sim = null;
	private JCheckBox jCheckBox_RPIID_Nao = null;
	/**
	 * Created with the field so that it is ready when getJButtonGroup_RPIID adds it. It is never
	 * placed on a panel, and selecting it unticks both visible answers.
	 */
	public JCheckBox jCheckBox_RPIID_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_RPIID = null;
	private JLabel jLabel_RedesIntID_Lista = null;
	private JScrollPane jScrollPane_RedesIntID = null;
	private JTable_Tip jTable_RedesIntID = null;

	CBTabela_AreasTecno CBData_AreasTecno = null;
	CBTabela_RedesIntID CBData_RedesIntID = null;

	/**
	 * Key for fmeFrame.Paginas.getCaption, used in the print header and footer and as the
	 * validation group title; it is empty until set_params runs.
	 */
	String tag = "";

	/**
	 * This is the default constructor
	 */
	public Frame_Proj_1() {
		super();
		initialize();
	}

	/**
	 * Reports 630 by 725 whatever size was set in initialize. 725 is the bottom of the last panel
	 * (490 + 225 = 715) plus 10.
	 */
	public Dimension getSize() {
		return new Dimension(630, 725);
	}

	/**
	 * Only the tag is kept. params is never read, so a null map is accepted here.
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
		// With the null layout each child keeps the bounds its getter sets. The four panels stack
		// at y 50, 185, 265 and 490 with 10-pixel gaps, for example 50 + 125 = 175, then 185.
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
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
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Calendario(), null);
			jContentPane.add(getJPanel_AreasTecno(), null);
			jContentPane.add(getJPanel_RedesIntID(), null);
		}
		return jContentPane;
	}

	//=== Responsável pelo projecto ===============================
	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Responsavel.setText("Responsável pelo Projecto");
			jLabel_Responsavel.setFont(fmeFrame.letra_bold);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(22, 40, 124, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new Rectangle(22, 66, 124, 18));
			jLabel_Funcao.setText("Função no promotor");
			jLabel_Funcao.setFont(fmeFrame.letra);
			jLabel_Telemovel = new JLabel();
			jLabel_Telemovel.setBounds(new Rectangle(22, 92, 124, 18));
			jLabel_Telemovel.setText("Telefone");
			jLabel_Telemovel.setFont(fmeFrame.letra);
			jLabel_Email = new JLabel();
			// The E-mail label shares the third row with the telephone field, which ends at x 300
			// (150 + 150).
			jLabel_Email.setBounds(new Rectangle(320, 92, 50, 18));
			jLabel_Email.setText("E-mail");
			jLabel_Email.setFont(fmeFrame.letra);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			// The panel is 125 high to fit three rows at y 40, 66 and 92, each 18 high, the last
			// ending at 110.
			jPanel_Responsavel.setBounds(new Rectangle(15, 50, 640, 125));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(jLabel_Nome, null);
			jPanel_Responsavel.add(getJTextField_Nome(), null);
			jPanel_Responsavel.add(jLabel_Funcao, null);
			jPanel_Responsavel.add(getJTextField_Funcao(), null);
			jPanel_Responsavel.add(jLabel_Telemovel, null);
			jPanel_Responsavel.add(getJTextField_Telemovel(), null);
			jPanel_Responsavel.add(jLabel_Email, null);
			jPanel_Responsavel.add(getJTextField_Email(), null);
		}
		return jPanel_Responsavel;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(150, 40, 474, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) {
			jTextField_Funcao = new JTextField();
			jTextField_Funcao.setBounds(new Rectangle(150, 66, 474, 18));
			jTextField_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Funcao.setFont(fmeFrame.letra);
		}
		return jTextField_Funcao;
	}

	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) {
			jTextField_Telemovel = new JTextField();
			jTextField_Telemovel.setBounds(new Rectangle(150, 92, 150, 18));
			jTextField_Telemovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telemovel.setFont(fmeFrame.letra);
		}
		return jTextField_Telemovel;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) {
			jTextField_Email = new JTextField();
			jTextField_Email.setBounds(new Rectangle(374, 92, 250, 18));
			jTextField_Email.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Email.setFont(fmeFrame.letra);
		}
		return jTextField_Email;
	}

	//=== Calendarização ==========================================
	private JPanel getJPanel_Calendario() {
		if (jPanel_Calendario == null) {
			jLabel_Calendario = new JLabel();
			jLabel_Calendario.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Calendario.setText("Calendarização do Projecto");
			jLabel_Calendario.setFont(fmeFrame.letra_bold);
			jLabel_DtInicio = new JLabel();
			jLabel_DtInicio.setBounds(new Rectangle(22, 40, 124, 18));
			jLabel_DtInicio.setText("Data de Início");
			jLabel_DtInicio.setFont(fmeFrame.letra);
			jLabel_DtFim = new JLabel();
			jLabel_DtFim.setBounds(new Rectangle(270, 40, 80, 18));
			jLabel_DtFim.setText("Data de Fim");
			jLabel_DtFim.setFont(fmeFrame.letra);
			jLabel_FormatoData = new JLabel();
			jLabel_FormatoData.setBounds(new Rectangle(460, 40, 164, 18));
			// The hint shows a year-month-day pattern. This page only displays the hint; it does
			// not parse dates.
			jLabel_FormatoData.setText("(aaaa-mm-dd)");
			jLabel_FormatoData.setFont(fmeFrame.letra);
			jPanel_Calendario = new JPanel();
			jPanel_Calendario.setLayout(null);
			// The panel is 70 high for its single row of date fields at y 40.
			jPanel_Calendario.setBounds(new Rectangle(15, 185, 640, 70));
			jPanel_Calendario.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Calendario.add(jLabel_Calendario, null);
			jPanel_Calendario.add(jLabel_DtInicio, null);
			jPanel_Calendario.add(getJTextField_DtInicio(), null);
			jPanel_Calendario.add(jLabel_DtFim, null);
			jPanel_Calendario.add(getJTextField_DtFim(), null);
			jPanel_Calendario.add(jLabel_FormatoData, null);
		}
		return jPanel_Calendario;
	}

	public JTextField getJTextField_DtInicio() {
		if (jTextField_DtInicio == null) {
			jTextField_DtInicio = new JTextField();
			// The start and end fields are 90 wide and centred, which fits the ten characters of
			// the aaaa-mm-dd pattern.
			jTextField_DtInicio.setBounds(new Rectangle(150, 40, 90, 18));
			jTextField_DtInicio.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtInicio.setFont(fmeFrame.letra);
			jTextField_DtInicio.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField_DtInicio;
	}

	public JTextField getJTextField_DtFim() {
		if (jTextField_DtFim == null) {
			jTextField_DtFim = new JTextField();
			jTextField_DtFim.setBounds(new Rectangle(354, 40, 90, 18));
			jTextField_DtFim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtFim.setFont(fmeFrame.letra);
			jTextField_DtFim.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField_DtFim;
	}

	//=== Áreas tecnológicas ======================================
	private JPanel getJPanel_AreasTecno() {
		if (jPanel_AreasTecno == null) {
			jLabel_AreasTecno = new JLabel();
			jLabel_AreasTecno.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_AreasTecno.setText("Áreas Tecnológicas");
			jLabel_AreasTecno.setFont(fmeFrame.letra_bold);
			jLabel_OutrasAreas = new JLabel();
			jLabel_OutrasAreas.setBounds(new Rectangle(16, 122, 606, 18));
			jLabel_OutrasAreas.setText("Outras áreas tecnológicas (especificar)");
			jLabel_OutrasAreas.setFont(fmeFrame.letra);
			// In this file, only this label gets a foreground colour; all the others keep the
			// default.
			jLabel_OutrasAreas.setForeground(fmeFrame.color_2);
			jPanel_AreasTecno = new JPanel();
			jPanel_AreasTecno.setLayout(null);
			jPanel_AreasTecno.setBounds(new Rectangle(15, 265, 640, 215));
			jPanel_AreasTecno.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AreasTecno.add(jLabel_AreasTecno, null);
			jPanel_AreasTecno.add(getJScrollPane_AreasTecno(), null);
			jPanel_AreasTecno.add(jLabel_OutrasAreas, null);
			jPanel_AreasTecno.add(getJScrollPane_OutrasAreas(), null);
		}
		return jPanel_AreasTecno;
	}

	public JScrollPane getJScrollPane_AreasTecno() {
		if (jScrollPane_AreasTecno == null) {
			jScrollPane_AreasTecno = new JScrollPane();
			// The pane is only 78 pixels high, so with 18-pixel rows a longer list scrolls
			// vertically. Its bounds are set before setViewportView because getJTable_AreasTecno
			// reads this pane's width, which is 606 at that moment.
			jScrollPane_AreasTecno.setBounds(new Rectangle(16, 36, 606, 78));
			jScrollPane_AreasTecno.setViewportView(getJTable_AreasTecno());
			jScrollPane_AreasTecno.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_AreasTecno.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_AreasTecno.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_AreasTecno;
	}

	public JTable getJTable_AreasTecno() {
		if (jTable_AreasTecno == null) {
			// jScrollPane_AreasTecno must already exist. Reached any other way first, getWidth
			// would be called on null and throw NullPointerException.
			jTable_AreasTecno = new JTable_Tip(18, jScrollPane_AreasTecno.getWidth());
			jTable_AreasTecno.setFont(fmeFrame.letra);
			jTable_AreasTecno.setRowHeight(18);
			// Auto-resize off, together with a horizontal bar set to NEVER, means the columns keep
			// their set widths and any overflow past the viewport is clipped.
			jTable_AreasTecno.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_AreasTecno.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_AreasTecno;
	}

	private JScrollPane getJScrollPane_OutrasAreas() {
		if (jScrollPane_OutrasAreas == null) {
			jScrollPane_OutrasAreas = new JScrollPane();
			// The box sits just under the label at y 122 and ends at 200 (142 + 58), inside the
			// 215-high panel.
			jScrollPane_OutrasAreas.setBounds(new Rectangle(16, 142, 606, 58));
			jScrollPane_OutrasAreas.setPreferredSize(new Dimension(250, 250));
			jScrollPane_OutrasAreas.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_OutrasAreas.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_OutrasAreas.setViewportView(getJTextArea_OutrasAreas());
		}
		return jScrollPane_OutrasAreas;
	}

	// activado por CBTabela_AreasTecno quando é escolhida a opção "outras áreas"
	public JTextArea getJTextArea_OutrasAreas() {
		if (jTextArea_OutrasAreas == null) {
			jTextArea_OutrasAreas = new JTextArea();
			jTextArea_OutrasAreas.setFont(fmeFrame.letra);
			jTextArea_OutrasAreas.setLineWrap(true);
			jTextArea_OutrasAreas.setWrapStyleWord(true);
			jTextArea_OutrasAreas.setMargin(new Insets(5, 5, 5, 5));
			// The area starts unfocusable, disabled, read-only and grey (238, 238, 238), so
			// nothing can be typed into it until it is switched on from outside this class.
			jTextArea_OutrasAreas.setFocusable(false);
			jTextArea_OutrasAreas.setEnabled(false);
			jTextArea_OutrasAreas.setEditable(false);
			jTextArea_OutrasAreas.setBackground(new Color(238, 238, 238));
		}
		return jTextArea_OutrasAreas;
	}

	//=== Redes e programas internacionais de I&D =================
	private JPanel getJPanel_RedesIntID() {
		if (jPanel_RedesIntID == null) {
			jLabel_RedesIntID = new JLabel();
			jLabel_RedesIntID.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_RedesIntID.setText("Inserção em Redes e Programas Internacionais de I&D");
			jLabel_RedesIntID.setFont(fmeFrame.letra_bold);
			jLabel_RPIID = new JLabel();
			// The question label is 420 wide and ends at x 442, just before the Sim box at 450.
			jLabel_RPIID.setBounds(new Rectangle(22, 38, 420, 18));
			jLabel_RPIID.setText("O Projecto está inserido em redes e Programas Internacionais de I&D?");
			jLabel_RPIID.setFont(fmeFrame.letra);
			jLabel_RedesIntID_Lista = new JLabel();
			jLabel_RedesIntID_Lista.setBounds(new Rectangle(22, 62, 600, 18));
			jLabel_RedesIntID_Lista.setText("Em caso afirmativo, identifique as redes / programas e os projectos aprovados:");
			jLabel_RedesIntID_Lista.setFont(fmeFrame.letra);
			jPanel_RedesIntID = new JPanel();
			jPanel_RedesIntID.setLayout(null);
			// This last panel ends at y 715 (490 + 225), the figure that getSize adds 10 to.
			jPanel_RedesIntID.setBounds(new Rectangle(15, 490, 640, 225));
			jPanel_RedesIntID.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RedesIntID.add(jLabel_RedesIntID, null);
			jPanel_RedesIntID.add(jLabel_RPIID, null);
			jPanel_RedesIntID.add(getJCheckBox_RPIID_Sim(), null);
			jPanel_RedesIntID.add(getJCheckBox_RPIID_Nao(), null);
			// This call must follow both check-box getters, because the group adds the fields
			// directly and they have to hold the boxes already.
			getJButtonGroup_RPIID();
			jPanel_RedesIntID.add(jLabel_RedesIntID_Lista, null);
			jPanel_RedesIntID.add(getJScrollPane_RedesIntID(), null);
		}
		return jPanel_RedesIntID;
	}

	public JCheckBox getJCheckBox_RPIID_Sim() {
		if (jCheckBox_RPIID_Sim == null) {
			jCheckBox_RPIID_Sim = new JCheckBox();
			jCheckBox_RPIID_Sim.setBounds(new Rectangle(450, 38, 50, 18));
			jCheckBox_RPIID_Sim.setText("Sim");
			jCheckBox_RPIID_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_RPIID_Sim;
	}

	public JCheckBox getJCheckBox_RPIID_Nao() {
		if (jCheckBox_RPIID_Nao == null) {
			jCheckBox_RPIID_Nao = new JCheckBox();
			jCheckBox_RPIID_Nao.setBounds(new Rectangle(505, 38, 60, 18));
			jCheckBox_RPIID_Nao.setText("Não");
			jCheckBox_RPIID_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_RPIID_Nao;
	}

	private ButtonGroup getJButtonGroup_RPIID() {
		if (jButtonGroup_RPIID == null) {
			jButtonGroup_RPIID = new ButtonGroup();
			// A ButtonGroup keeps at most one of Sim, Não and the hidden box selected.
			jButtonGroup_RPIID.add(jCheckBox_RPIID_Sim);
			jButtonGroup_RPIID.add(jCheckBox_RPIID_Nao);
			jButtonGroup_RPIID.add(jCheckBox_RPIID_Clear);
		}
		return jButtonGroup_RPIID;
	}

	public JScrollPane getJScrollPane_RedesIntID() {
		if (jScrollPane_RedesIntID == null) {
			jScrollPane_RedesIntID = new JScrollPane();
			// The pane starts at y 88, below the hint label that ends at 80 (62 + 18), and ends at
			// 204 inside the 225-high panel.
			jScrollPane_RedesIntID.setBounds(new Rectangle(16, 88, 606, 116));
			jScrollPane_RedesIntID.setViewportView(getJTable_RedesIntID());
			jScrollPane_RedesIntID.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_RedesIntID.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_RedesIntID.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_RedesIntID;
	}

	public JTable getJTable_RedesIntID() {
		if (jTable_RedesIntID == null) {
			// Same order rule as the other table: jScrollPane_RedesIntID has to be built and sized
			// first, which gives a width of 606.
			jTable_RedesIntID = new JTable_Tip(20, jScrollPane_RedesIntID.getWidth());
			jTable_RedesIntID.setFont(fmeFrame.letra);
			jTable_RedesIntID.setRowHeight(18);
			jTable_RedesIntID.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_RedesIntID.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_RedesIntID;
	}

	// Print
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The width comes from the responsible-person panel: 1.05 × 640 = 672 after the int cast.
		// All four panels are 640 wide, so any of them would give the same value.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Responsavel.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler from print_page; called before print_page, this throws
		// NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	// Limpar a pagina
	public void clear_page() {
		CBData.Responsavel.Clear();
		CBData.DadosProjecto.Clear();
		// The on_update call below has to follow this Clear so that it acts on the emptied table.
		CBData.AreasTecno.Clear();
		// repõe o campo "outras áreas" (desactivado sem a opção correspondente)
		CBData.AreasTecno.on_update("", 0, "");
		CBData.RedesIntID.Clear();
	}

	// Validacao dos dados da página
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// Responsavel is checked in two steps. validar_1 goes in first, and validar_2 goes in only
		// after the project, area and other-area checks, so their results enter the group in that
		// sequence.
		grp.add_grp(CBData.Responsavel.validar_1(null));
		grp.add_grp(CBData.DadosProjecto.validar(null));
		grp.add_grp(CBData.AreasTecno.validar(null, "Áreas Tecnológicas"));
		grp.add_grp(CBData.DadosProjecto.validar_outras(null));
		grp.add_grp(CBData.Responsavel.validar_2(null));
		grp.add_grp(CBData.RedesIntID.validar(null));

		return grp;
	}
}
