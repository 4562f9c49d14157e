/*
 * Shows one editing page for milestones: a table of milestone rows with copy, swap, add, insert
 * and delete buttons, above a word-wrapped text area for their justification, all placed by
 * absolute bounds in null layouts. The constructor runs initialize, which builds every widget
 * through lazy getters chained from getJContentPane, so each widget is created once. The public
 * CBData_ActResultados and CBData_ActDescResult bindings are not set in this class and must be
 * assigned before any button click, clear_page or validar_pg, since all of these delegate to them.
 * Printing takes two steps: print_page creates and configures a CHPrint handler, and print then
 * forwards each page request to that handler.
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

public class Frame_ActResultados extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and kept so the later print callbacks reach the same
	 * handler; it is null until the first print_page.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
    private JPanel jPanel_ActResultados = null;
    private JLabel jLabel_ActResultados = null;
    private JScrollPane jScrollPane_ActResultados = null;
	private JTable_Tip jTable_ActResultados = null;
    private JButton jButton_ActResultadosCopy = null;
    private JButton jButton_ActResultadosUp = null;
    private JButton jButton_ActResultadosAdd = null;
    private JButton jButton_ActResultadosIns = null;
    private JButton jButton_ActResultadosDel = null;
    private JPanel jPanel_ActDescResult = null;
    private JLabel jLabel_ActDescResult = null;
    private JScrollPane jScrollPane_ActDescResult = null;
    private JTextArea jTextArea_ActDescResult = null;

	public CBTabela_ActResultados CBData_ActResultados = null;
	public CBRegisto_ActDescResult CBData_ActDescResult = null;
	/**
	 * Page key used to look up the caption for printing and validation; it stays empty until
	 * set_params or another frame assigns it.
	 */
	String tag = "";
	public Frame_ActResultados() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630x377 whatever the 670x1000 set in initialize; Frame_ActResultados_N uses
	 * this value as the preferred size of each tab page.
	 */
	public Dimension getSize() {
		return new Dimension(630, 377);
	}
	/**
	 * Keeps x, width and height and lowers y by deslocamento, so a positive value moves the
	 * component up and a negative one moves it down.
	 */
	void up_component(Component componente, int deslocamento) {
		Rectangle r = componente.getBounds();
		r.y -= deslocamento;
		componente.setBounds(r);
	}

	/**
	 * Lifts both panels into the space the title leaves, for example the milestone panel from y=50
	 * to 20 and the justification panel from 338 to 308; each further call lifts them another 30
	 * pixels.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_ActResultados,   30);
		up_component(jPanel_ActDescResult,   30);
	}
	/**
	 * Only the tag is kept; the params map is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	/**
	 * The content pane, with all its children, is built here at construction, and setLayout(null)
	 * then applies to that same pane.
	 */
	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Built once and cached. Because the layout is null, each child shows only at the setBounds
	 * given to it.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {

	        jLabel_Titulo = new JLabel();
	        jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
	        jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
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
			jContentPane.add(getJPanel_ActResultados(), null);
			jContentPane.add(getJPanel_ActDescResult(), null);
		}
		return jContentPane;
	}
    /**
     * The five row buttons sit 40 pixels apart, starting at x=437. Each one listens through a
     * mouse adapter that calls the matching handler further down.
     */
    private JPanel getJPanel_ActResultados() {
        if (jPanel_ActResultados == null) {
            jLabel_ActResultados = new JLabel();
            jLabel_ActResultados.setBounds(new Rectangle(12, 10, 393, 18));
            jLabel_ActResultados.setText("Calendarização dos milestones");
            jLabel_ActResultados.setFont(fmeFrame.letra_bold);
            jButton_ActResultadosCopy = new JButton(fmeFrame.copiarLinha);
            jButton_ActResultadosCopy.setBorder(BorderFactory.createEtchedBorder());
            jButton_ActResultadosCopy
                    .addMouseListener(new Frame_ActResultados_jButton_ActResultadosCopy_mouseAdapter(this));
            jButton_ActResultadosCopy.setToolTipText("Copiar Linha");
            jButton_ActResultadosCopy.setBounds(new Rectangle(437, 11, 30, 22));
            jButton_ActResultadosUp = new JButton(fmeFrame.subirLinha);
            jButton_ActResultadosUp.setBorder(BorderFactory.createEtchedBorder());
            jButton_ActResultadosUp
                    .addMouseListener(new Frame_ActResultados_jButton_ActResultadosUp_mouseAdapter(this));
            jButton_ActResultadosUp.setToolTipText("Trocar Linhas");
            jButton_ActResultadosUp.setBounds(new Rectangle(477, 11, 30, 22));
            jButton_ActResultadosAdd = new JButton(fmeFrame.novaLinha);
            jButton_ActResultadosAdd
                    .setBorder(BorderFactory.createEtchedBorder());
            jButton_ActResultadosAdd
                    .addMouseListener(new Frame_ActResultados_jButton_ActResultadosAdd_mouseAdapter(this));
            jButton_ActResultadosAdd.setToolTipText("Nova Linha");
            jButton_ActResultadosAdd.setBounds(new Rectangle(517, 11, 30, 22));
            jButton_ActResultadosIns = new JButton(fmeFrame.inserirLinha);
            jButton_ActResultadosIns
                    .setBorder(BorderFactory.createEtchedBorder());
            jButton_ActResultadosIns
                    .addMouseListener(new Frame_ActResultados_jButton_ActResultadosIns_mouseAdapter(this));
            jButton_ActResultadosIns.setToolTipText("Inserir Linha");
            jButton_ActResultadosIns.setBounds(new Rectangle(557, 11, 30, 22));
            jButton_ActResultadosDel = new JButton(fmeFrame.apagarLinha);
            jButton_ActResultadosDel
                    .setBorder(BorderFactory.createEtchedBorder());
            jButton_ActResultadosDel
                    .addMouseListener(new Frame_ActResultados_jButton_ActResultadosDel_mouseAdapter(this));
            jButton_ActResultadosDel.setToolTipText("Apagar Linha");
            jButton_ActResultadosDel.setBounds(new Rectangle(597, 11, 30, 22));
            jPanel_ActResultados = new JPanel();
            jPanel_ActResultados.setLayout(null);
            jPanel_ActResultados.setBounds(new Rectangle(15, 50, 640, 278));
            jPanel_ActResultados.setBorder(BorderFactory.createEtchedBorder());
            jPanel_ActResultados.add(jLabel_ActResultados, null);
            jPanel_ActResultados.add(jButton_ActResultadosCopy, null);
            jPanel_ActResultados.add(jButton_ActResultadosUp, null);
            jPanel_ActResultados.add(jButton_ActResultadosAdd, null);
            jPanel_ActResultados.add(jButton_ActResultadosIns, null);
            jPanel_ActResultados.add(jButton_ActResultadosDel, null);
            jPanel_ActResultados.add(getJScrollPane_ActResultados(), null);
        }
        return jPanel_ActResultados;
    }

	public JScrollPane getJScrollPane_ActResultados(){
		if(jScrollPane_ActResultados == null) {
			jScrollPane_ActResultados = new JScrollPane();
			jScrollPane_ActResultados.setBounds(new java.awt.Rectangle(16,36,606,225));
			// The table is created here, after setBounds, so the scroll-pane width it reads is 606
			// rather than 0.
			jScrollPane_ActResultados.setViewportView(getJTable_ActResultados());
	        jScrollPane_ActResultados.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	        jScrollPane_ActResultados.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ActResultados.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActResultados;
	}
	public JTable getJTable_ActResultados() {
		if (jTable_ActResultados == null) {
			// Reads the scroll pane's width, so jScrollPane_ActResultados must already exist;
			// getJScrollPane_ActResultados guarantees this by creating the table itself.
			jTable_ActResultados = new JTable_Tip(40, jScrollPane_ActResultados.getWidth());
			jTable_ActResultados.setFont(fmeFrame.letra);
			jTable_ActResultados.setRowHeight(18);
			jTable_ActResultados.setName("Milestones");
			// Columns keep their own widths instead of being fitted to the viewport, and single
			// selection allows at most one selected row at a time.
			jTable_ActResultados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ActResultados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ActResultados;
	}


    /**
     * Each button handler ignores the event and calls one row operation on CBData_ActResultados,
     * so the binding decides which row is affected.
     */
    void jButton_ActResultadosCopy_mouseClicked(MouseEvent e) {
        CBData_ActResultados.on_copy_row();
    }

    void jButton_ActResultadosUp_mouseClicked(MouseEvent e) {
        CBData_ActResultados.on_up_row();
    }

    void jButton_ActResultadosAdd_mouseClicked(MouseEvent e) {
        CBData_ActResultados.on_add_row();
    }

    void jButton_ActResultadosDel_mouseClicked(MouseEvent e) {
        CBData_ActResultados.on_del_row();
    }

    void jButton_ActResultadosIns_mouseClicked(MouseEvent e) {
        CBData_ActResultados.on_ins_row();
    }



    /**
     * Placed at y=338, which is 10 pixels below the milestone panel's bottom edge at 50+278=328.
     */
    private JPanel getJPanel_ActDescResult() {
        if (jPanel_ActDescResult == null) {
            jLabel_ActDescResult = new JLabel();
            jLabel_ActDescResult.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_ActDescResult.setText("Justificação dos milestones");
            jLabel_ActDescResult.setFont(fmeFrame.letra_bold);
            jPanel_ActDescResult = new JPanel();
            jPanel_ActDescResult.setLayout(null);
            jPanel_ActDescResult.setBounds(new Rectangle(15, 338, 640, 473));
            jPanel_ActDescResult.setBorder(BorderFactory.createEtchedBorder());
            jPanel_ActDescResult.setName("act_desc_result_texto");
            jPanel_ActDescResult.add(jLabel_ActDescResult, null);
            jPanel_ActDescResult.add(getJScrollPane_ActDescResult(), null);
        }
        return jPanel_ActDescResult;
    }


    private JScrollPane getJScrollPane_ActDescResult() {
        if (jScrollPane_ActDescResult == null) {
            jScrollPane_ActDescResult = new JScrollPane();
            jScrollPane_ActDescResult.setBounds(new Rectangle(15, 35, 609, 420));
            jScrollPane_ActDescResult.setPreferredSize(new Dimension(250, 250));
            jScrollPane_ActDescResult.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_ActDescResult.setBorder(BorderFactory.createLineBorder(Color.black));
            jScrollPane_ActDescResult.setViewportView(getJTextArea_ActDescResult());
        }
        return jScrollPane_ActDescResult;
    }


    /**
     * Line wrapping at word boundaries keeps the text inside the 609-pixel viewport, so only
     * vertical scrolling is needed.
     */
    public JTextArea getJTextArea_ActDescResult ()
    {
      if (jTextArea_ActDescResult == null)
        {
          jTextArea_ActDescResult = new JTextArea();
          jTextArea_ActDescResult.setFont(fmeFrame.letra);
          jTextArea_ActDescResult.setLineWrap(true);
          jTextArea_ActDescResult.setWrapStyleWord(true);
          jTextArea_ActDescResult.setMargin(new Insets(5,5,5,5));
        }
      return jTextArea_ActDescResult;
    }

	public void print_page() {
		// The caption from the page registry supplies both the header title and the page-number
		// footer, while the promoter's name is read from the shared CBData.Promotor record.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Content is scaled to 1.05 times the milestone panel's width, which is 1.05*640=672
		// pixels.
		print_handler.scaleToWidth((int)(1.05*jPanel_ActResultados.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Forwards printer callbacks to the handler created by the latest print_page; before that call
	 * print_handler is null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData_ActResultados.Clear();
		CBData_ActDescResult.Clear();
	}

	/**
	 * Gathers both validators' results into one group labelled with this page's caption, table
	 * results first and then the text; both validators get null as their argument.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData_ActResultados.validar(null));
		grp.add_grp(CBData_ActDescResult.validar(null));

		return grp;
	}
}
