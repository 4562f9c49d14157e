/*
 * Builds the fixed-layout page that shows the reference year, the EEC yes/no question with its
 * strategy list and note, and a free-text justification area. It links the page to CBData.Params
 * for clearing and validation. Widgets are created lazily by getters reached from initialize
 * through getJContentPane. After construction, set_params hides the EEC widgets when the
 * configuration flag "ef_colectiva" is not "1". It then closes the gap by shrinking the first
 * panel, moving the second one up and lowering the height that getSize reports. Printing uses a
 * CHPrint handler that print_page creates and print then delegates to, so print_page must come
 * first.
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
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Params extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Enquadramento = null;
	private JLabel jLabel_Enquadramento = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JLabel jLabel_EnqEstrategias = null;
	private JCheckBox jCheckBox_EnqEstrategias_Sim = null;
	private JCheckBox jCheckBox_EnqEstrategias_Nao = null;
	/**
	 * This box is never added to a panel, so it is never seen, yet it sits in the same ButtonGroup
	 * as Sim and Não. Selecting it leaves both visible boxes unticked, which gives a way to clear
	 * the answer.
	 */
	public JCheckBox jCheckBox_EnqEstrategias_Clear = new JCheckBox();	// invisivel, mas nunca null
	private ButtonGroup jButtonGroup_EnqEstrategias = null;
	private JLabel jLabel_Estrategia = null;
	private JComboBox jComboBox_Estrategia = null;
	/**
	 * Starts hidden; nothing in this class makes it visible, and set_params hides it again when
	 * the EEC rows are removed.
	 */
	public JLabel jLabel_notaEEC = null;

	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	String tag = "";

	/**
	 * Height reported by getSize. 666 is the bottom of the justification panel (246 + 400 = 646)
	 * plus 20, and set_params lowers it to 556 when the EEC rows are hidden.
	 */
	int h = 666;

	public Frame_Params() {
		super();
		initialize();
	}

	public Dimension getSize() {
		return new Dimension(630, h);
	}

	/**
	 * Moves c up by n pixels. getBounds returns a copy, so the changed rectangle has to be written
	 * back with setBounds; for example, the justification panel at y 246 moved by 110 ends at y
	 * 136.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;

		// sem dotação para Estratégias de Eficiência Colectiva no aviso, a pergunta não se mostra
		if (!"1".equals(CParseConfig.hconfig.get("ef_colectiva"))) {
			// This branch runs whenever the value is not exactly "1", including when the key is
			// absent, since "1".equals(null) is false. With dy at 110, the first panel's height
			// goes from 186 to 76, which still holds the reference-year row ending at 58 (40 +
			// 18).
			int dy = 110;
			jLabel_EnqEstrategias.setVisible(false);
			getJCheckBox_EnqEstrategias_Sim().setVisible(false);
			getJCheckBox_EnqEstrategias_Nao().setVisible(false);
			jLabel_Estrategia.setVisible(false);
			getJComboBox_Estrategia().setVisible(false);
			jLabel_notaEEC.setVisible(false);

			// These changes are relative to the current bounds and to h, so each call that takes
			// this branch shrinks and shifts the page by another 110.
			Rectangle r = jPanel_Enquadramento.getBounds();
			r.height -= dy;
			jPanel_Enquadramento.setBounds(r);
			up_component(jPanel_Fundam, dy);
			h -= dy;
		}
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   ENQUADRAMENTO DA CANDIDATURA");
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
			jContentPane.add(getJPanel_Enquadramento(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Enquadramento() {
		if (jPanel_Enquadramento == null) {
			jLabel_Enquadramento = new JLabel();
			jLabel_Enquadramento.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Enquadramento.setText("Enquadramento no Aviso de Abertura");
			jLabel_Enquadramento.setFont(fmeFrame.letra_bold);

			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setBounds(new Rectangle(22, 40, 300, 18));
			jLabel_AnoCand.setText("Ano de Referência (ano da candidatura)");
			jLabel_AnoCand.setFont(fmeFrame.letra);

			jLabel_EnqEstrategias = new JLabel();
			jLabel_EnqEstrategias.setBounds(new Rectangle(22, 66, 460, 36));
			// The HTML text lets this 460-wide, 36-high label wrap the long question onto two
			// lines; a plain JLabel would not wrap.
			jLabel_EnqEstrategias.setText("<html>O projecto candidata-se à Dotação Orçamental destinada a projectos enquadrados em Estratégias de Eficiência Colectiva (EEC)?</html>");
			jLabel_EnqEstrategias.setFont(fmeFrame.letra);

			jLabel_Estrategia = new JLabel();
			jLabel_Estrategia.setBounds(new Rectangle(22, 112, 100, 18));
			jLabel_Estrategia.setText("Qual?");
			jLabel_Estrategia.setFont(fmeFrame.letra);

			jLabel_notaEEC = new JLabel();
			jLabel_notaEEC.setBounds(new Rectangle(22, 138, 602, 36));
			jLabel_notaEEC.setText("<html><strong>Nota:</strong> A candidatura deve ser acompanhada do documento da entidade gestora da EEC que confirma o enquadramento do projecto na Estratégia.</html>");
			jLabel_notaEEC.setFont(fmeFrame.letra);
			jLabel_notaEEC.setForeground(fmeFrame.color_1);
			jLabel_notaEEC.setVisible(false);

			jPanel_Enquadramento = new JPanel();
			jPanel_Enquadramento.setLayout(null);
			// The panel is 186 high so that it reaches the note, which ends at 138 + 36 = 174.
			jPanel_Enquadramento.setBounds(new Rectangle(15, 50, 640, 186));
			jPanel_Enquadramento.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Enquadramento.add(jLabel_Enquadramento, null);
			jPanel_Enquadramento.add(jLabel_AnoCand, null);
			jPanel_Enquadramento.add(getJTextField_AnoCand(), null);
			jPanel_Enquadramento.add(jLabel_EnqEstrategias, null);
			jPanel_Enquadramento.add(getJCheckBox_EnqEstrategias_Sim(), null);
			jPanel_Enquadramento.add(getJCheckBox_EnqEstrategias_Nao(), null);
			// This call has to follow both check-box getters above. The group adds the fields
			// directly, so those fields must already hold the boxes, or the boxes would be left
			// out of the group.
			getJButtonGroup_EnqEstrategias();
			jPanel_Enquadramento.add(jLabel_Estrategia, null);
			jPanel_Enquadramento.add(getJComboBox_Estrategia(), null);
			jPanel_Enquadramento.add(jLabel_notaEEC, null);
		}
		return jPanel_Enquadramento;
	}

	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(330, 40, 60, 18));
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_AnoCand.setFont(fmeFrame.letra);
			// The field is not editable, so the reference year cannot be typed on this page;
			// clear_page keeps its stored value.
			jTextField_AnoCand.setEditable(false);
		}
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Sim() {
		if (jCheckBox_EnqEstrategias_Sim == null) {
			jCheckBox_EnqEstrategias_Sim = new JCheckBox();
			jCheckBox_EnqEstrategias_Sim.setBounds(new Rectangle(500, 77, 50, 18));
			jCheckBox_EnqEstrategias_Sim.setText("Sim");
			jCheckBox_EnqEstrategias_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_EnqEstrategias_Sim;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Nao() {
		if (jCheckBox_EnqEstrategias_Nao == null) {
			jCheckBox_EnqEstrategias_Nao = new JCheckBox();
			jCheckBox_EnqEstrategias_Nao.setBounds(new Rectangle(555, 77, 50, 18));
			jCheckBox_EnqEstrategias_Nao.setText("Não");
			jCheckBox_EnqEstrategias_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_EnqEstrategias_Nao;
	}

	private ButtonGroup getJButtonGroup_EnqEstrategias() {
		if (jButtonGroup_EnqEstrategias == null) {
			// A ButtonGroup keeps at most one of its three boxes selected, so Sim and Não behave
			// like a single yes/no choice.
			jButtonGroup_EnqEstrategias = new ButtonGroup();
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Sim);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Nao);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Clear);
		}
		return jButtonGroup_EnqEstrategias;
	}

	public JComboBox getJComboBox_Estrategia() {
		if (jComboBox_Estrategia == null) {
			jComboBox_Estrategia = new JComboBox();
			jComboBox_Estrategia.setBounds(new Rectangle(130, 112, 494, 18));
			jComboBox_Estrategia.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jComboBox_Estrategia.setFont(fmeFrame.letra);
			jComboBox_Estrategia.setBackground(Color.WHITE);
		}
		return jComboBox_Estrategia;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Fundam.setText("Fundamentação do enquadramento no Aviso de Abertura");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// The panel starts 10 pixels below the first panel, whose bottom is 50 + 186 = 236;
			// set_params moves it up by 110 when the EEC rows are hidden.
			jPanel_Fundam.setBounds(new Rectangle(15, 246, 640, 400));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			// The name lets other code find this panel through getName.
			jPanel_Fundam.setName("fundamento_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 35, 609, 350));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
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
			// Word wrapping keeps long text inside the 609-pixel-wide scroll pane, so only the
			// vertical bar is needed.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		// The handler scales to 1.05 × 640 = 672 pixels after the int cast.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Enquadramento.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler created in print_page; before print_page has run it is null,
		// and this throws NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	// limpa as respostas; o ano de referência, a que os quadros por anos estão ligados, mantém-se
	public void clear_page() {
		// The year is read before Clear, which would otherwise lose it, and is written back
		// straight after.
		String ano_cand = CBData.Params.getByName("ano_cand").v;
		CBData.Params.Clear();
		CBData.Params.getByName("ano_cand").setStringValue(ano_cand);
		// on_update is then run for the "ef_colectiva" key on the cleared block, with the year
		// already restored.
		CBData.Params.on_update("ef_colectiva");
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// validar_1's results go into the group before validar_2's.
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
		return grp;
	}
}
