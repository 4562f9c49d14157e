/*
 * Builds a fixed-layout Swing internal frame for entering project data. It holds a projects table,
 * two alternative free-text panels and a technical-team table, and its row buttons act on shared
 * data objects in CBData rather than on the tables directly. Components are created lazily by
 * getter methods with hard-coded bounds, and each table reads its scroll pane's width when it is
 * created. set_params uses the "centros" parameter to hide panels and shift the rest upward, and
 * validar_pg uses the same parameter to choose which data blocks to validate. print_page prepares
 * a CHPrint handler that print later delegates to.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

public class Frame_Projectos extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by print_page and used by print, so print must not run before print_page has
	 * run at least once.
	 */
	CHPrint print_handler;
	private JPanel  jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;


	private JPanel jPanel_Projectos = null;

	private JLabel jLabel_Projectos = null;

	private JScrollPane jScrollPane_Projectos = null;

	private JTable_Tip jTable_Projectos = null;

	private JButton jButton_ProjectosAdd = null;

	private JButton jButton_ProjectosIns = null;

	private JButton jButton_ProjectosDel = null;

	private JPanel jPanel_Fundam = null;

	private JLabel jLabel_Fundam = null;

	private JScrollPane jScrollPane_Fundam = null;

	private JTextArea jTextArea_Fundam = null;

	private JPanel jPanel_FundamC = null;

	private JLabel jLabel_FundamC = null;

	private JLabel jLabel_FundamC_ = null;


	private JScrollPane jScrollPane_FundamC = null;

	private JTextArea jTextArea_FundamC = null;
	private JPanel jPanel_TecnicosC = null;

	private JLabel jLabel_TecnicosC = null;

	private JScrollPane jScrollPane_TecnicosC = null;

	private JTable_Tip jTable_TecnicosC = null;

	private JButton jButton_TecnicosCAdd = null;

	private JButton jButton_TecnicosCIns = null;

	private JButton jButton_TecnicosCDel = null;

	/**
	 * Parameter map supplied by set_params; validar_pg reads it directly, so set_params must have
	 * been called before validation.
	 */
	HashMap _params;
	/**
	 * Key passed to fmeFrame.Paginas.getCaption to obtain this page's caption for validation and
	 * printing.
	 */
	String tag = "";
	/**
	 * This is the default constructor
	 */
	public Frame_Projectos() {
		super();
		initialize();
	}
	
	/**
	 * Reports a fixed 630x1125 size whatever bounds the frame actually has; 1125 is the bottom of
	 * the technical-team panel (930 + 185) plus a 10 px margin.
	 */
	public Dimension getSize()
	{
		return new Dimension( 630, 1125 );
	}
	
	/**
	 * Shifts a component up by n pixels, keeping its x, width and height. This is needed because
	 * the content pane has a null layout, so hiding a panel leaves a gap that nothing else fills.
	 */
	void  up_component ( Component c, int n )
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Must run after construction, because it uses panels built by initialize. A "centros" value
	 * of "0" or "1" selects one layout; an absent or other value leaves all four panels visible
	 * and in place.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		_params = params;
		// "0" keeps the general text panel and hides both centre-specific panels, leaving empty
		// space below y=600 with nothing moved.
		if ( params.get("centros") != null && params.get("centros").equals("0") ) {
			jPanel_FundamC.setVisible(false);
			jPanel_TecnicosC.setVisible(false);
		}
		// "1" hides the general text panel and moves the two centre panels up into its place.
		if ( params.get("centros") != null && params.get("centros").equals("1") ) {
			jPanel_Fundam.setVisible(false);
			// setVisible does not change bounds, so the hidden panel still reports height 310 and
			// the shift is 320. For example, jPanel_FundamC moves from y=610 to 290, where
			// jPanel_Fundam was, and jPanel_TecnicosC moves from 930 to 610.
			up_component ( jPanel_FundamC, jPanel_Fundam.getHeight() + 10 );
			up_component ( jPanel_TecnicosC, jPanel_Fundam.getHeight() + 10 );
		}
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() {
        // The frame is larger than the 630x1125 that getSize reports. All children are placed by
        // absolute bounds because the layout is null.
        this.setSize(670,1500);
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
		// The null check makes repeated calls return the same panel. Panels stack at y=50, 290,
		// 610 and 930 with 10 px gaps: 50+230=280, 290+310=600 and 610+310=920, each plus 10.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);	
			jLabel_QREN.setBounds(new java.awt.Rectangle(578,5,76,35));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_Titulo.setText("   DADOS DO PROJECTO");	
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);	
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);	          	
			jContentPane.add(jLabel_QREN, null);	
			jContentPane.add(getjPanel_Projectos(), null);	
			jContentPane.add(getJPanel_Fundam(), null);	
			jContentPane.add(getJPanel_FundamC(), null);	
			jContentPane.add(getJPanel_TecnicosC(), null);	
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getjPanel_Projectos() {
		if (jPanel_Projectos == null) {
			// The three row buttons sit 40 px apart at x=517, 557 and 597, so the last one ends at
			// 627, inside the 640-wide panel.
			jButton_ProjectosAdd = new JButton( fmeFrame.novaLinha );
			jButton_ProjectosAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjectosAdd.addMouseListener(new Frame_Projectos_jButton_ProjectosAdd_mouseAdapter(this));
			jButton_ProjectosAdd.setToolTipText("Nova Linha");	
			jButton_ProjectosAdd.setBounds(new java.awt.Rectangle(517,11,30,22));
			jButton_ProjectosIns = new JButton( fmeFrame.inserirLinha );
			jButton_ProjectosIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjectosIns.addMouseListener(new Frame_Projectos_jButton_ProjectosIns_mouseAdapter(this));
			jButton_ProjectosIns.setToolTipText("Inserir Linha");	
			jButton_ProjectosIns.setBounds(new java.awt.Rectangle(557,11,30,22));
			jButton_ProjectosDel = new JButton( fmeFrame.apagarLinha );
			jButton_ProjectosDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjectosDel.addMouseListener(new Frame_Projectos_jButton_ProjectosDel_mouseAdapter(this));
			jButton_ProjectosDel.setToolTipText("Apagar Linha");	
			jButton_ProjectosDel.setBounds(new java.awt.Rectangle(597,11,30,22));
			jLabel_Projectos = new JLabel();
			jLabel_Projectos.setBounds(new java.awt.Rectangle(12,10,362,18));
			jLabel_Projectos.setText("<html>Identificação dos projectos de I&DT a desenvolver</html>");	
			jLabel_Projectos.setFont(fmeFrame.letra_bold);	
			jPanel_Projectos = new JPanel();
			jPanel_Projectos.setLayout(null);
			// Height 230 holds the label and the 170-high scroll pane, which starts at y=40.
			jPanel_Projectos.setBounds(new java.awt.Rectangle(15,50,640,230));
			jPanel_Projectos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Projectos.add(jLabel_Projectos, null);	
			jPanel_Projectos.add(jButton_ProjectosAdd, null);	
			jPanel_Projectos.add(jButton_ProjectosIns, null);	
			jPanel_Projectos.add(jButton_ProjectosDel, null);	
			jPanel_Projectos.add(getJScrollPane_Projectos(), null);	
		}
		return jPanel_Projectos;
	}



	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Projectos() {
		// Bounds are set before the viewport is filled, because getJTable_Projectos reads this
		// pane's width (620) when it creates the table.
		if (jScrollPane_Projectos == null) {
			jScrollPane_Projectos = new JScrollPane();
			jScrollPane_Projectos.setBounds(new java.awt.Rectangle(10,40,620,170));
			jScrollPane_Projectos.setViewportView(this.getJTable_Projectos());	
			jScrollPane_Projectos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);	
			jScrollPane_Projectos.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Projectos;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_Projectos() {
		if (jTable_Projectos == null) {
			// The width passed is whatever the scroll pane has at this moment. That is 620 only
			// because getJScrollPane_Projectos sets its bounds first. Called before the scroll
			// pane exists, this line throws NullPointerException.
			jTable_Projectos = new JTable_Tip( 40, jScrollPane_Projectos.getWidth() );
			jTable_Projectos.setFont(fmeFrame.letra);	
			jTable_Projectos.setRowHeight(18);	
			jTable_Projectos.setName("QuadrosTecn_Tabela");	
			// With auto-resize off, columns keep their own widths, so the table can be wider than
			// its viewport. print_page measures that extra width.
			jTable_Projectos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
			jTable_Projectos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		}
		return jTable_Projectos;
	}

	/**
	 * The frame keeps no rows itself; adding a row is left entirely to CBData.ProjIDT.
	 */
	void jButton_ProjectosAdd_mouseClicked(MouseEvent e) {
		CBData.ProjIDT.on_add_row();
	}

	void jButton_ProjectosDel_mouseClicked(MouseEvent e) {
		// Deletion happens only when del_ins_ok approves the "Apagar" action, and CTabelas.ProjIDT
		// is refreshed afterwards so the view matches the data.
		if ( CBData.ProjIDT.del_ins_ok("Apagar") ) {
			CBData.ProjIDT.on_del_row();
			CTabelas.ProjIDT.refresh();
		}
	}

	void jButton_ProjectosIns_mouseClicked(MouseEvent e) {
		// Insertion is gated by del_ins_ok in the same way, using the "Inserir" action name.
		if ( CBData.ProjIDT.del_ins_ok("Inserir") ) {
			CBData.ProjIDT.on_ins_row();
		}
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new java.awt.Rectangle(12,10,609,18));
			jLabel_Fundam.setText("Objectivos, Metas e Mecanismos de Valorização dos resultados face ao Mercado (por Projecto)");	
			jLabel_Fundam.setFont(fmeFrame.letra_bold);	
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new java.awt.Rectangle(15,290,640,310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("quadros_tecnicos_texto");	
			jPanel_Fundam.add(jLabel_Fundam, null);	
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);	
		}
		return jPanel_Fundam;
	}


	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			// 36 + 255 ends at y=291 inside the 310-high panel; getJScrollPane_FundamC keeps the
			// same bottom edge.
			jScrollPane_Fundam.setBounds(new java.awt.Rectangle(15,36,606,255));
			jScrollPane_Fundam.setPreferredSize(new java.awt.Dimension(250,250));	
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);	
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(this.getJTextArea_Fundam());	
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);	
			// Word wrapping keeps long text inside the 606 px width, so only vertical scrolling is
			// ever needed.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_Fundam;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_FundamC() {
		if (jPanel_FundamC == null) {
			jLabel_FundamC = new JLabel();
			jLabel_FundamC.setBounds(new java.awt.Rectangle(12,10,609,18));
			jLabel_FundamC.setText("Descrição dos objectivos dos Projectos de I&DT a desenvolver referindo ainda:");	
			jLabel_FundamC.setFont(fmeFrame.letra_bold);	
			jLabel_FundamC_ = new JLabel();
			// The three-line HTML label spans y=30 to 76, which is why this panel's scroll pane
			// starts lower than the one in jPanel_Fundam.
			jLabel_FundamC_.setBounds(new java.awt.Rectangle(23,30,598,46));
			jLabel_FundamC_.setText("<html>a) as características inovadoras dos produtos/processos/serviços<br>b) a sua situação no mercado<br>c) o estado da arte</html>");	
			jLabel_FundamC_.setFont(fmeFrame.letra);	
			jPanel_FundamC = new JPanel();
			jPanel_FundamC.setLayout(null);
			// Has the same 310 height as jPanel_Fundam; set_params relies on that to place this
			// panel exactly in jPanel_Fundam's slot.
			jPanel_FundamC.setBounds(new java.awt.Rectangle(15,610,640,310));
			jPanel_FundamC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_FundamC.setName("quadros_tecnicos_texto");	
			jPanel_FundamC.add(jLabel_FundamC, null);	
			jPanel_FundamC.add(jLabel_FundamC_, null);	
			jPanel_FundamC.add(getJScrollPane_FundamC(), null);	
		}
		return jPanel_FundamC;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_FundamC() {
		if (jScrollPane_FundamC == null) {
			jScrollPane_FundamC = new JScrollPane();
			// Starts at y=76, below the sub-label, and 76 + 215 = 291 gives the same bottom edge
			// as the jPanel_Fundam text area.
			jScrollPane_FundamC.setBounds(new java.awt.Rectangle(15,76,606,215));
			jScrollPane_FundamC.setPreferredSize(new java.awt.Dimension(250,250));	
			jScrollPane_FundamC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);	
			jScrollPane_FundamC.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FundamC.setViewportView(this.getJTextArea_FundamC());	
		}
		return jScrollPane_FundamC;
	}


	public JTextArea getJTextArea_FundamC() {
		if (jTextArea_FundamC == null) {
			jTextArea_FundamC = new JTextArea();
			jTextArea_FundamC.setFont(fmeFrame.letra);	
			jTextArea_FundamC.setLineWrap(true);
			jTextArea_FundamC.setWrapStyleWord(true);
			jTextArea_FundamC.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_FundamC;
	}	

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_TecnicosC() {
		if (jPanel_TecnicosC == null) {
			jButton_TecnicosCAdd = new JButton( fmeFrame.novaLinha );
			jButton_TecnicosCAdd.setBounds(new java.awt.Rectangle(517,10,30,22));
			jButton_TecnicosCAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosCAdd.setToolTipText("Nova Linha");	
			jButton_TecnicosCAdd.addMouseListener(new Frame_Projectos_jButton_TecnicosCAdd_mouseAdapter(this));
			jButton_TecnicosCIns = new JButton(fmeFrame.inserirLinha);
			jButton_TecnicosCIns.setBounds(new java.awt.Rectangle(557,10,30,22));
			jButton_TecnicosCIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosCIns.setToolTipText("Inserir Linha");	
			jButton_TecnicosCIns.addMouseListener(new Frame_Projectos_jButton_TecnicosCIns_mouseAdapter(this));
			jButton_TecnicosCDel = new JButton(fmeFrame.apagarLinha);
			jButton_TecnicosCDel.setBounds(new java.awt.Rectangle(597,10,30,22));
			jButton_TecnicosCDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosCDel.setToolTipText("Apagar Linha");	
			jButton_TecnicosCDel.addMouseListener(new Frame_Projectos_jButton_TecnicosCDel_mouseAdapter(this));
			jLabel_TecnicosC = new JLabel();
			jLabel_TecnicosC.setBounds(new java.awt.Rectangle(12,10,469,18));
			jLabel_TecnicosC.setText("Identificação da equipa técnica afecta ao Centro de I&DT alvo do projecto");	
			jLabel_TecnicosC.setFont(fmeFrame.letra_bold);	
			jPanel_TecnicosC = new JPanel();
			jPanel_TecnicosC.setLayout(null);
			jPanel_TecnicosC.setBounds(new java.awt.Rectangle(15,930,640,185));
			jPanel_TecnicosC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_TecnicosC.add(jLabel_TecnicosC, null);	
			jPanel_TecnicosC.add(jButton_TecnicosCAdd, null);	
			jPanel_TecnicosC.add(jButton_TecnicosCDel, null);	
			jPanel_TecnicosC.add(jButton_TecnicosCIns, null);	
			jPanel_TecnicosC.add(getJScrollPane_TecnicosC(), null);	
		}
		return jPanel_TecnicosC;
	}


	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_TecnicosC() {
		if (jScrollPane_TecnicosC == null) {
			jScrollPane_TecnicosC = new JScrollPane();
			// Like the projects scroll pane, its bounds are set before getJTable_TecnicosC reads
			// the width (610).
			jScrollPane_TecnicosC.setBounds(new java.awt.Rectangle(14,36,610,134));
			jScrollPane_TecnicosC.setViewportView(this.getJTable_TecnicosC());	
			jScrollPane_TecnicosC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);	
			jScrollPane_TecnicosC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_TecnicosC;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_TecnicosC() {
		if (jTable_TecnicosC == null) {
			// Depends on jScrollPane_TecnicosC already existing and having bounds, exactly as
			// getJTable_Projectos does.
			jTable_TecnicosC = new JTable_Tip( 40, jScrollPane_TecnicosC.getWidth() );
			jTable_TecnicosC.setRowHeight(18);	
			jTable_TecnicosC.setFont(fmeFrame.letra);	
			jTable_TecnicosC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
			jTable_TecnicosC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		}
		return jTable_TecnicosC;
	}

	/**
	 * Builds a new print handler on every call. Header and footer text come from the page caption,
	 * the global title and the promoter name.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption( tag );
		print_handler = new CHPrint( this );
		print_handler.start();
		// Extra width of the projects table beyond its visible viewport. For example, an 800 px
		// table in the 620 px pane gives dx_expand = 180.
		print_handler.dx_expand = jTable_Projectos.getWidth() - jScrollPane_Projectos.getWidth();
		// Continuing the example, w = 640 + 180 = 820, and the page is scaled to (int)(1.05 * 820)
		// = 861 px. Only the projects table is considered.
		int w = jPanel_Projectos.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05*w) );
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina( caption );
		// Promoter name is read from the "nome" field of CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler created by the most recent print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {		
		return print_handler.print( g, pf, pageIndex );
	}

	/**
	 * The projects data is kept when fmeFrame.contexto is "toolbar". The other three data blocks
	 * are always cleared, whatever "centros" says.
	 */
	public void clear_page() {
		if ( !fmeFrame.contexto.equals("toolbar") )
			CBData.ProjIDT.Clear();
		CBData.ProjIDTTxt.Clear();
		CBData.ProjIDTTxt2.Clear();
		CBData.TecnicosCentro.Clear();
	}

	/**
	 * ProjIDT is always validated; the text and team blocks are added only for the "centros" value
	 * whose panels set_params left visible. With no "centros" value, only ProjIDT is checked.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ) );
		grp.add_grp( CBData.ProjIDT.validar(null) );
		if ( _params.get("centros") != null && _params.get("centros").equals("0") )
			grp.add_grp( CBData.ProjIDTTxt.validar(null) );
		if ( _params.get("centros") != null && _params.get("centros").equals("1") ) {
			grp.add_grp( CBData.ProjIDTTxt2.validar(null) );
			grp.add_grp( CBData.TecnicosCentro.validar(null) );
		}
		return grp;
	}

	void jButton_TecnicosCAdd_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_add_row();
	}

	/**
	 * Unlike the projects table, deletion here has no del_ins_ok check and no refresh call.
	 */
	void jButton_TecnicosCDel_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_del_row();
	}

	void jButton_TecnicosCIns_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_ins_row();
	}
}
