/*
 * Builds a fixed-layout Swing page for entering one technician's curriculum: identification,
 * yes/no questions, free-text qualification fields and a past-experience box, all placed by
 * absolute pixel bounds. The constructor runs initialize, which builds the content pane; its
 * getter in turn lazily creates each section panel and, through them, every field, so each widget
 * exists once and is reused by every later getter call. set_NA and tirar_titulo adjust visibility
 * and position afterwards. Printing goes through a CHPrint handler, while clear_page and
 * validar_pg act on the CBRegisto_CurricTec record held in CBData_CurricTec rather than on the
 * widgets.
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
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Frame_CurricTec extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Created fresh by each print_page call and then used by print for every page index it is
	 * asked to render.
	 */
	CHPrint print_handler;

	/**
	 * When true, the page shows only the explanatory note instead of the form; change it through
	 * set_NA so that component visibility stays in step with the flag.
	 */
	public boolean NA = false;
	private JLabel jLabel_NA = null;
	
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JLabel jLabel_Frame = null;

	private JPanel jPanel_CurricTec_1 = null;
	private JLabel jLabel_CurricTec_1 = null;
	private JLabel jLabel_NotaCurricTec = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Bolseiro = null;
	private JCheckBox jCheckBox_BolseiroSim = null;
	private JCheckBox jCheckBox_BolseiroNao = null;
	/**
	 * Never placed on any panel, so it stays invisible. It joins the Bolseiro button group so that
	 * selecting it leaves both Sim and Não unchecked, because a ButtonGroup keeps at most one
	 * member selected. The VincFP and Chefia clear boxes below work the same way.
	 */
	public JCheckBox jCheckBox_BolseiroClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Bolseiro = null;
	private JLabel jLabel_VincFP = null;
	private JCheckBox jCheckBox_VincFPSim = null;
	private JCheckBox jCheckBox_VincFPNao = null;
	public JCheckBox jCheckBox_VincFPClear = new JCheckBox();
	private ButtonGroup jButtonGroup_VincFP = null;
	private JLabel jLabel_TipoVFP = null;
	private JTextField jTextField_TipoVFP = null;
	private JLabel jLabel_FormAcad = null;
	private JScrollPane jScrollPane_FormAcad = null;
	private JTextArea jTextArea_FormAcad = null;

	private JPanel jPanel_CurricTec_2 = null;
	private JLabel jLabel_FormProf = null;
	private JScrollPane jScrollPane_FormProf = null;
	private JTextArea jTextArea_FormProf = null;
	
	private JPanel jPanel_CurricTec_3 = null;
	private JLabel jLabel_Funcao = null;
	private JScrollPane jScrollPane_Funcao = null;
	private JTextArea jTextArea_Funcao = null;

	private JPanel jPanel_CurricTec_4 = null;
	private JLabel jLabel_Chefia = null;
	private JCheckBox jCheckBox_ChefiaSim = null;
	private JCheckBox jCheckBox_ChefiaNao = null;
	public JCheckBox jCheckBox_ChefiaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Chefia = null;
	private JLabel jLabel_Tarefa = null;
	private JScrollPane jScrollPane_Tarefa = null;
	private JTextArea jTextArea_Tarefa = null;

	private JPanel jPanel_Passado = null;
	private JLabel jLabel_Passado = null;
	private JScrollPane jScrollPane_Passado = null;
	private JTextArea jTextArea_Passado = null;

	// Curricula tecnica
	CBRegisto_CurricTec CBData_CurricTec = null;
	
	/**
	 * tag is the key passed to fmeFrame.Paginas.getCaption for both the print header and the
	 * validation group title; n_tab, when not empty, is appended to the print header.
	 */
	String tag = "",n_tab = "";

	/**
	 * Swaps the whole form for the note label: with ok true, jLabel_NA appears and the frame
	 * border plus all five section panels are hidden; with false the reverse. The title and logo
	 * are not touched, so tirar_titulo alone governs them. The content pane must already be built,
	 * which the constructor guarantees.
	 */
	public void set_NA(boolean ok){
		NA = ok;
		jLabel_NA.setVisible(NA);
		jLabel_Frame.setVisible(!NA);
		jPanel_CurricTec_1.setVisible(!NA);
		jPanel_CurricTec_2.setVisible(!NA);
		jPanel_CurricTec_3.setVisible(!NA);
		jPanel_CurricTec_4.setVisible(!NA);
		jPanel_Passado.setVisible(!NA);
	}
	
	/**
	 * This is the default constructor
	 */
	public Frame_CurricTec() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630 by 810 whatever bounds were set. 810 is the bottom edge of the Passado
	 * panel (y 550 plus height 260), the lowest component on the page.
	 */
	public Dimension getSize() {
		return new Dimension(630, 810);
	}
	
	/**
	 * Moves a component up by n pixels while keeping its x, width and height; for example panel 2
	 * at y 310 with n 30 ends at y 280. A negative n moves it down.
	 */
	void up_component(Component c,int n){
        Rectangle r = c.getBounds();
        r.y -= n;
        c.setBounds(r);
	}

	// Encurtar pagina tirando a caixa de titulo
	public void tirar_titulo() {
		// Hides the 30-pixel-tall title bar and logo, then lifts every remaining block by the same
		// 30 pixels, so the frame border that starts at y 50 ends up at y 20. The shift is
		// relative, so a second call moves everything up another 30 pixels; call it once.
		// jLabel_NA is not moved.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible (false);
		up_component(jLabel_Frame,30);
		up_component(jPanel_CurricTec_1,30);
		up_component(jPanel_CurricTec_2,30);
		up_component(jPanel_CurricTec_3,30);
		up_component(jPanel_CurricTec_4,30);
		up_component(jPanel_Passado,30);
	}
	
	/**
	 * Only the tag is stored. It must be set before print_page or validar_pg, since both look up
	 * the caption with it.
	 */
	public void set_params(String _tag,HashMap params) {
		tag = _tag;
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The content pane getter builds every child component, so all fields exist once this
		// returns. Under the null layout each child keeps the bounds set on it, and Swing does not
		// resize or rearrange anything.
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
		// Built once; later calls return the same panel. Vertical layout in content coordinates:
		// title at y 10, the frame border from 50 to 540 enclosing panels 1 to 4 (50–310, 310–375,
		// 375–440, 440–540), and Passado from 550 to 810 with its own border.
		if (jContentPane == null) {
			jLabel_NA = new JLabel();
			// Sits over the top of the page area and starts hidden; set_NA decides when it shows
			// in place of the form.
			jLabel_NA.setBounds(new Rectangle(40, 30, 600, 80));
			jLabel_NA.setText("<html>No caso de técnicos a designar ou a admitir, apresentar o seu perfil na página 13 do formulário.</html>");
			jLabel_NA.setFont(fmeFrame.letra_titulo);
			jLabel_NA.setVisible(false);
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_Frame = new JLabel();
			// Only draws an etched border around panels 1 to 4. Its height of 490 runs from y 50
			// to 540, matching the bottom of panel 4.
			jLabel_Frame.setBounds(new Rectangle(15, 50, 640, 490));
			jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jLabel_Frame, null);
			jContentPane.add(getJPanel_CurricTec_1(), null);
			jContentPane.add(getJPanel_CurricTec_2(), null);
			jContentPane.add(getJPanel_CurricTec_3(), null);
			jContentPane.add(getJPanel_CurricTec_4(), null);
			jContentPane.add(getJPanel_Passado(), null);
			// With a null layout the order of add calls decides only painting overlap, not
			// position.
			jContentPane.add(jLabel_NA, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_CurricTec_1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CurricTec_1() {
		// Holds the note, NIF, name, two yes/no groups, the link-type field and the academic
		// training area. Child bounds are relative to the panel, so NIF at y 93 sits 143 pixels
		// from the top of the content pane.
		if (jPanel_CurricTec_1 == null) {
			jLabel_CurricTec_1 = new JLabel();
			jLabel_CurricTec_1.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_CurricTec_1.setText("Curricula dos técnicos afectos ao projecto");
			jLabel_CurricTec_1.setFont(fmeFrame.letra_bold);
			jLabel_NotaCurricTec = new JLabel();
			jLabel_NotaCurricTec.setBounds(new Rectangle(21, 40, 602, 35));
			jLabel_NotaCurricTec.setText("<html><strong>Nota:</strong> Evite transpor para o formulário através das opções Copiar/Colar (Copy/Paste) textos oriundos de fontes que utilizem caracteres especiais (p.e. <i>bullets</i> ou símbolos especiais).</html>");
			jLabel_NotaCurricTec.setFont(fmeFrame.letra);
			jLabel_NotaCurricTec.setOpaque(true);
			jLabel_NotaCurricTec.setBackground(fmeFrame.cinza);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(22, 93, 52, 18));
			jLabel_NIF.setText("NIF");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(22, 119, 52, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Bolseiro = new JLabel();
			jLabel_Bolseiro.setBounds(new Rectangle(22, 145, 52, 18));
			jLabel_Bolseiro.setText("Bolseiro");
			jLabel_Bolseiro.setFont(fmeFrame.letra);
			jLabel_VincFP = new JLabel();
			jLabel_VincFP.setBounds(new Rectangle(22, 171, 154, 18));
			jLabel_VincFP.setText("Vínculo à Função Pública");
			jLabel_VincFP.setFont(fmeFrame.letra);
			jLabel_TipoVFP = new JLabel();
			jLabel_TipoVFP.setBounds(new Rectangle(313, 171, 185, 18));
			jLabel_TipoVFP.setText("Caso afirmativo, que tipo de vínculo?");
			jLabel_TipoVFP.setFont(fmeFrame.letra);
			jLabel_FormAcad = new JLabel();
			jLabel_FormAcad.setBounds(new Rectangle(22, 197, 154, 18));
			jLabel_FormAcad.setText("Formação Académica");
			jLabel_FormAcad.setFont(fmeFrame.letra);
			jLabel_FormProf = new JLabel();
			jLabel_FormProf.setBounds(new Rectangle(22, 202, 154, 18));
			jLabel_FormProf.setText("Formação Profissional");
			jLabel_FormProf.setFont(fmeFrame.letra);
			jLabel_Chefia = new JLabel();
			jLabel_Chefia.setBounds(new Rectangle(22, 326, 154, 18));
			jLabel_Chefia.setText("Exercício de cargo de chefia");
			jLabel_Chefia.setFont(fmeFrame.letra);
			jLabel_Tarefa = new JLabel();
			jLabel_Tarefa.setBounds(new Rectangle(22, 352, 154, 32));
			jLabel_Tarefa.setText("<html>Tarefas desempenhadas antes do início deste projecto</html>");
			jLabel_Tarefa.setFont(fmeFrame.letra);
			jPanel_CurricTec_1 = new JPanel();
			jPanel_CurricTec_1.setLayout(null);
			jPanel_CurricTec_1.setBounds(new Rectangle(15, 50, 640, 260));
			jPanel_CurricTec_1.setName("curric_tec_1_texto");
			jPanel_CurricTec_1.add(jLabel_CurricTec_1, null);
			jPanel_CurricTec_1.add(jLabel_NotaCurricTec, null);
			jPanel_CurricTec_1.add(jLabel_NIF, null);
			jPanel_CurricTec_1.add(getJTextField_NIF(), null);
			jPanel_CurricTec_1.add(jLabel_Nome, null);
			jPanel_CurricTec_1.add(getJTextField_Nome(), null);
			jPanel_CurricTec_1.add(jLabel_Bolseiro, null);
			// The Sim and Não getters must run before getJButtonGroupBolseiro, because the group
			// reads the fields directly and would otherwise be handed them before they are
			// created.
			jPanel_CurricTec_1.add(getJCheckBox_BolseiroSim());
			jPanel_CurricTec_1.add(getJCheckBox_BolseiroNao());
			getJButtonGroupBolseiro();
			jPanel_CurricTec_1.add(jLabel_VincFP, null);
			jPanel_CurricTec_1.add(getJCheckBox_VincFPSim());
			jPanel_CurricTec_1.add(getJCheckBox_VincFPNao());
			// The same ordering rule applies to the VincFP pair added just above.
			getJButtonGroupVincFP();
			jPanel_CurricTec_1.add(jLabel_TipoVFP, null);
			jPanel_CurricTec_1.add(getJTextField_TipoVFP(), null);
			jPanel_CurricTec_1.add(jLabel_FormAcad, null);
			jPanel_CurricTec_1.add(getJScrollPane_FormAcad(), null);
		}
		return jPanel_CurricTec_1;
	}

	/**
	 * This method initializes jPanel_CurricTec_2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CurricTec_2() {
		if (jPanel_CurricTec_2 == null) {
			jLabel_FormProf = new JLabel();
			jLabel_FormProf.setBounds(new Rectangle(22, 3, 154, 18));
			jLabel_FormProf.setText("Formação Profissional");
			jLabel_FormProf.setFont(fmeFrame.letra);
			jPanel_CurricTec_2 = new JPanel();
			jPanel_CurricTec_2.setLayout(null);
			// Starts where panel 1 ends (50 + 260 = 310) and is 65 high, leaving room for the
			// 54-pixel text box at y 3.
			jPanel_CurricTec_2.setBounds(new Rectangle(15, 310, 640, 65));
			jPanel_CurricTec_2.setName("curric_tec_2_texto");
			jPanel_CurricTec_2.add(jLabel_FormProf, null);
			jPanel_CurricTec_2.add(getJScrollPane_FormProf(), null);
		}
		return jPanel_CurricTec_2;
	}

	/**
	 * This method initializes jPanel_CurricTec_3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CurricTec_3() {
		if (jPanel_CurricTec_3 == null) {
			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new Rectangle(22, 5, 154, 32));
			jLabel_Funcao.setText("<html>Função exercida no promotor ou entidade contratada</html>");
			jLabel_Funcao.setFont(fmeFrame.letra);
			jPanel_CurricTec_3 = new JPanel();
			jPanel_CurricTec_3.setLayout(null);
			// Continues the stack at 310 + 65 = 375.
			jPanel_CurricTec_3.setBounds(new Rectangle(15, 375, 640, 65));
			jPanel_CurricTec_3.setName("curric_tec_3_texto");
			jPanel_CurricTec_3.add(jLabel_Funcao, null);
			jPanel_CurricTec_3.add(getJScrollPane_Funcao(), null);
		}
		return jPanel_CurricTec_3;
	}


	/**
	 * This method initializes jPanel_CurricTec_4
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CurricTec_4() {
		if (jPanel_CurricTec_4 == null) {
			jLabel_Chefia = new JLabel();
			jLabel_Chefia.setBounds(new Rectangle(22, 5, 154, 18));
			jLabel_Chefia.setText("Exercício de cargo de chefia");
			jLabel_Chefia.setFont(fmeFrame.letra);
			jLabel_Tarefa = new JLabel();
			jLabel_Tarefa.setBounds(new Rectangle(22, 31, 154, 32));
			jLabel_Tarefa.setText("<html>Tarefas desempenhadas antes do início deste projecto</html>");
			jLabel_Tarefa.setFont(fmeFrame.letra);
			jPanel_CurricTec_4 = new JPanel();
			jPanel_CurricTec_4.setLayout(null);
			// Placed at 375 + 65 = 440. Its 100-pixel height holds the Chefia row at y 5 and the
			// 54-pixel task box at y 31, which ends at 85.
			jPanel_CurricTec_4.setBounds(new Rectangle(15, 440, 640, 100));
			jPanel_CurricTec_4.setName("curric_tec_4_texto");
			jPanel_CurricTec_4.add(jLabel_Chefia, null);
			jPanel_CurricTec_4.add(getJCheckBox_ChefiaSim());
			jPanel_CurricTec_4.add(getJCheckBox_ChefiaNao());
			// Called after both Chefia checkboxes are created, so the group receives the real
			// buttons.
			getJButtonGroupChefia();
			jPanel_CurricTec_4.add(jLabel_Tarefa, null);
			jPanel_CurricTec_4.add(getJScrollPane_Tarefa(), null);
		}
		return jPanel_CurricTec_4;
	}

	/**
	 * This method initializes jTextField_NIF
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NIF() {
		// Lazily created; every call after the first returns the same field, so text set through
		// one reference is visible through all.
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(76, 93, 90, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	/**
	 * This method initializes jTextField_Nome
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(76, 119, 548, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	/**
	 * This method initializes jCheckBox_BolseiroSim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_BolseiroSim() {
		if (jCheckBox_BolseiroSim == null) {
			jCheckBox_BolseiroSim = new JCheckBox();
			jCheckBox_BolseiroSim.setBounds(new Rectangle(76, 145, 50, 18));
			jCheckBox_BolseiroSim.setText("Sim");
			jCheckBox_BolseiroSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_BolseiroSim;
	}

	/**
	 * This method initializes jCheckBox_BolseiroNao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_BolseiroNao() {
		if (jCheckBox_BolseiroNao == null) {
			jCheckBox_BolseiroNao = new JCheckBox();
			// Starts at x 126, where the 50-pixel-wide Sim box at x 76 ends, so the two read as
			// one yes/no row.
			jCheckBox_BolseiroNao.setBounds(new Rectangle(126, 145, 68, 18));
			jCheckBox_BolseiroNao.setText("Não");
			jCheckBox_BolseiroNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_BolseiroNao;
	}

	/**
	 * This method initializes jButtonGroup_Bolseiro
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroupBolseiro() {
		// Groups the Sim, Não and hidden clear boxes so that checking one unchecks the others,
		// making the pair behave like radio buttons. It reads the fields without calling their
		// getters, so it must run after them.
		if (jButtonGroup_Bolseiro == null) {
			jButtonGroup_Bolseiro = new ButtonGroup();
			jButtonGroup_Bolseiro.add(jCheckBox_BolseiroSim);
			jButtonGroup_Bolseiro.add(jCheckBox_BolseiroNao);
			jButtonGroup_Bolseiro.add(jCheckBox_BolseiroClear);
		}
		return jButtonGroup_Bolseiro;
	}

	/**
	 * This method initializes jCheckBox_VincFPSim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_VincFPSim() {
		if (jCheckBox_VincFPSim == null) {
			jCheckBox_VincFPSim = new JCheckBox();
			jCheckBox_VincFPSim.setBounds(new Rectangle(176, 171, 50, 18));
			jCheckBox_VincFPSim.setText("Sim");
			jCheckBox_VincFPSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_VincFPSim;
	}

	/**
	 * This method initializes jCheckBox_VincFPNao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_VincFPNao() {
		if (jCheckBox_VincFPNao == null) {
			jCheckBox_VincFPNao = new JCheckBox();
			jCheckBox_VincFPNao.setBounds(new Rectangle(226, 171, 68, 18));
			jCheckBox_VincFPNao.setText("Não");
			jCheckBox_VincFPNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_VincFPNao;
	}

	/**
	 * This method initializes jButtonGroup_VincFP
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroupVincFP() {
		if (jButtonGroup_VincFP == null) {
			jButtonGroup_VincFP = new ButtonGroup();
			jButtonGroup_VincFP.add(jCheckBox_VincFPSim);
			jButtonGroup_VincFP.add(jCheckBox_VincFPNao);
			jButtonGroup_VincFP.add(jCheckBox_VincFPClear);
		}
		return jButtonGroup_VincFP;
	}

	/**
	 * This method initializes jTextField_TipoVFP
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_TipoVFP() {
		if (jTextField_TipoVFP == null) {
			jTextField_TipoVFP = new JTextField();
			jTextField_TipoVFP.setBounds(new Rectangle(498, 171, 126, 18));
			jTextField_TipoVFP.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_TipoVFP.setFont(fmeFrame.letra);
		}
		return jTextField_TipoVFP;
	}

	/**
	 * This method initializes jScrollPane_FormAcad
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_FormAcad() {
		if (jScrollPane_FormAcad == null) {
			jScrollPane_FormAcad = new JScrollPane();
			// Sits right of its label at x 176 and spans to x 624, the same right edge as the name
			// field (76 + 548).
			jScrollPane_FormAcad.setBounds(new Rectangle(176, 197, 448, 54));
			// Not used for placement under the panel's null layout, where the explicit bounds
			// above decide the size.
			jScrollPane_FormAcad.setPreferredSize(new Dimension(250, 250));
			jScrollPane_FormAcad.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FormAcad.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FormAcad.setViewportView(getJTextArea_FormAcad());
		}
		return jScrollPane_FormAcad;
	}

	/**
	 * This method initializes jTextArea_FormAcad
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_FormAcad() {
		if (jTextArea_FormAcad == null) {
			jTextArea_FormAcad = new JTextArea();
			jTextArea_FormAcad.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps text within the 448-pixel width, so only the
			// vertical scrollbar appears as content grows.
			jTextArea_FormAcad.setLineWrap(true);
			jTextArea_FormAcad.setWrapStyleWord(true);
			jTextArea_FormAcad.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_FormAcad;
	}

	/**
	 * This method initializes jScrollPane_FormProf
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_FormProf() {
		if (jScrollPane_FormProf == null) {
			jScrollPane_FormProf = new JScrollPane();
			jScrollPane_FormProf.setBounds(new Rectangle(176, 3, 448, 54));
			jScrollPane_FormProf.setPreferredSize(new Dimension(250, 250));
			jScrollPane_FormProf.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FormProf.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FormProf.setViewportView(getJTextArea_FormProf());
		}
		return jScrollPane_FormProf;
	}

	/**
	 * This method initializes jTextArea_FormProf
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_FormProf() {
		if (jTextArea_FormProf == null) {
			jTextArea_FormProf = new JTextArea();
			jTextArea_FormProf.setFont(fmeFrame.letra);
			jTextArea_FormProf.setLineWrap(true);
			jTextArea_FormProf.setWrapStyleWord(true);
			jTextArea_FormProf.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_FormProf;
	}

	/**
	 * This method initializes jScrollPane_Funcao
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_Funcao() {
		if (jScrollPane_Funcao == null) {
			jScrollPane_Funcao = new JScrollPane();
			jScrollPane_Funcao.setBounds(new Rectangle(176, 5, 448, 54));
			jScrollPane_Funcao.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Funcao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Funcao.setViewportView(getJTextArea_Funcao());
		}
		return jScrollPane_Funcao;
	}

	/**
	 * This method initializes jTextArea_Funcao
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Funcao() {
		if (jTextArea_Funcao == null) {
			jTextArea_Funcao = new JTextArea();
			jTextArea_Funcao.setFont(fmeFrame.letra);
			jTextArea_Funcao.setLineWrap(true);
			jTextArea_Funcao.setWrapStyleWord(true);
			jTextArea_Funcao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Funcao;
	}

	/**
	 * This method initializes jCheckBox_ChefiaSim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_ChefiaSim() {
		if (jCheckBox_ChefiaSim == null) {
			jCheckBox_ChefiaSim = new JCheckBox();
			// Aligned at x 176, the column used by the text boxes, unlike the Bolseiro pair, which
			// starts at x 76.
			jCheckBox_ChefiaSim.setBounds(new Rectangle(176, 5, 50, 18));
			jCheckBox_ChefiaSim.setText("Sim");
			jCheckBox_ChefiaSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_ChefiaSim;
	}

	/**
	 * This method initializes jCheckBox_ChefiaNao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_ChefiaNao() {
		if (jCheckBox_ChefiaNao == null) {
			jCheckBox_ChefiaNao = new JCheckBox();
			jCheckBox_ChefiaNao.setBounds(new Rectangle(226, 5, 68, 18));
			jCheckBox_ChefiaNao.setText("Não");
			jCheckBox_ChefiaNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_ChefiaNao;
	}

	/**
	 * This method initializes jButtonGroup_Chefia
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroupChefia() {
		if (jButtonGroup_Chefia == null) {
			jButtonGroup_Chefia = new ButtonGroup();
			jButtonGroup_Chefia.add(jCheckBox_ChefiaSim);
			jButtonGroup_Chefia.add(jCheckBox_ChefiaNao);
			jButtonGroup_Chefia.add(jCheckBox_ChefiaClear);
		}
		return jButtonGroup_Chefia;
	}

	/**
	 * This method initializes jScrollPane_Tarefa
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_Tarefa() {
		if (jScrollPane_Tarefa == null) {
			jScrollPane_Tarefa = new JScrollPane();
			jScrollPane_Tarefa.setBounds(new Rectangle(176, 31, 448, 54));
			jScrollPane_Tarefa.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Tarefa.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Tarefa.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Tarefa.setViewportView(getJTextArea_Tarefa());
		}
		return jScrollPane_Tarefa;
	}

	/**
	 * This method initializes jTextArea_Tarefa
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Tarefa() {
		if (jTextArea_Tarefa == null) {
			jTextArea_Tarefa = new JTextArea();
			jTextArea_Tarefa.setFont(fmeFrame.letra);
			jTextArea_Tarefa.setLineWrap(true);
			jTextArea_Tarefa.setWrapStyleWord(true);
			jTextArea_Tarefa.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Tarefa;
	}

	/**
	 * This method initializes jPanel_Passado
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Passado() {
		if (jPanel_Passado == null) {
			jLabel_Passado = new JLabel();
			jLabel_Passado.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Passado.setText("Descreva sucintamente os conhecimentos e experiência passada úteis para o projecto:");
			jLabel_Passado.setFont(fmeFrame.letra_bold);
			jPanel_Passado = new JPanel();
			jPanel_Passado.setLayout(null);
			// Placed 10 pixels below panel 4's bottom edge at 540 and outside the jLabel_Frame
			// border, so it carries its own etched border.
			jPanel_Passado.setBounds(new Rectangle(15, 550, 640, 260));
			jPanel_Passado.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Passado.setName("Passado_texto");
			jPanel_Passado.add(jLabel_Passado, null);
			jPanel_Passado.add(getJScrollPane_Passado(), null);
		}
		return jPanel_Passado;
	}

	/**
	 * This method initializes jScrollPane_Passado
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_Passado() {
		if (jScrollPane_Passado == null) {
			jScrollPane_Passado = new JScrollPane();
			// Fills the panel below its heading: 15 + 609 = 624 and 35 + 210 = 245, leaving
			// 15-pixel margins inside the 640 by 260 panel.
			jScrollPane_Passado.setBounds(new Rectangle(15, 35, 609, 210));
			jScrollPane_Passado.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Passado.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Passado.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Passado.setViewportView(getJTextArea_Passado());
		}
		return jScrollPane_Passado;
	}

	/**
	 * This method initializes jTextArea_Passado
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Passado() {
		if (jTextArea_Passado == null) {
			jTextArea_Passado = new JTextArea();
			jTextArea_Passado.setFont(fmeFrame.letra);
			jTextArea_Passado.setLineWrap(true);
			jTextArea_Passado.setWrapStyleWord(true);
			jTextArea_Passado.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Passado;
	}

	// Print
	public void print_page() {
		// Must run before print, which delegates to the handler created here.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the output to 5% more than panel 1's width: 1.05 × 640 = 672 pixels, truncated to
		// an int.
		print_handler.scaleToWidth((int) (1.05*jPanel_CurricTec_1.getWidth()));
		print_handler.margem_y = 50;
		// The header is the caption's title, plus " - " and n_tab when n_tab is non-empty; for
		// n_tab "2" it ends in " - 2".
		print_handler.header = _lib.get_titulo(caption) + 
			(n_tab.length()>0 ? " - "+n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter's "nome" value from the shared CBData record.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
		
	}
	public int print(Graphics g, PageFormat pf, int pageIndex) { 
		// Delegates straight to the handler. print_handler is assigned only in print_page, which
		// must have run first.
		return print_handler.print(g,pf,pageIndex);
	}
	// Limpar a pagina
	public void clear_page() {
		// Resets the data record rather than the widgets. CBData_CurricTec starts as null and must
		// be assigned before this runs.
		CBData_CurricTec.Clear();
	}
	// Validacao dos dados da página
	public CHValid_Grp validar_pg() {
		// Collects this page's problems under its caption, so tag must already be set.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// Passes null to validar and adds whatever group it returns; the same precondition on
		// CBData_CurricTec applies as in clear_page.
		grp.add_grp(CBData_CurricTec.validar(null));

		return grp;
	}
}
