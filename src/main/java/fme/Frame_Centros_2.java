/*
 * Builds a Swing page with fixed positions: a title and logo sit above three bordered sections,
 * each a caption over a scroll pane holding a JTable_Tip, stacked at y 50, 269 and 514. Getter
 * methods create each widget the first time they are called, so each section's panel, then its
 * scroll pane, then its table come into being in that order. set_params supplies the tag that
 * print_page and validar_pg use to look up the page caption. print_page must run before print,
 * because print only forwards to the handler that print_page creates; clear_page empties the three
 * CBData datasets.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

//
//##############################################################################
//
//  USO:
//  Página CENTROS - BALANÇA TECNOLOGICA
//
//##############################################################################
//
public class Frame_Centros_2 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until the first print_page call, and replaced by each later one; print forwards to it,
	 * so calling print first throws a NullPointerException.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_PropIntelectual = null;
	private JLabel jLabel_PropIntelectual = null;
	private JScrollPane jScrollPane_PropIntelectual = null;
	private JTable_Tip jTable_PropIntelectual = null;
	private JPanel jPanel_BalTecnol = null;
	private JLabel jLabel_BalTecnol = null;
	private JScrollPane jScrollPane_BalTecnol = null;
	private JTable_Tip jTable_BalTecnol = null;
	private JPanel jPanel_OutrosIndic = null;
	private JLabel jLabel_aviso = null;
	private JLabel jLabel_OutrosIndic = null;
	private JScrollPane jScrollPane_OutrosIndic = null;
	private JTable_Tip jTable_OutrosIndic = null;
	private JTable_Tip jTable_ProjQuadroIDT = null;
	
	/**
	 * Empty until set_params runs; it is the key passed to fmeFrame.Paginas.getCaption.
	 */
	String tag = "";

	
	/**
	 * This is the default constructor
	 */
	public Frame_Centros_2() {
		super();
		initialize();
	}

	/**
	 * Always reports 1316x675, whatever size initialize or later code sets; 1316 covers the wide
	 * middle panel's right edge at 15 + 1296 = 1311, and 675 covers the lowest panel's bottom at
	 * 514 + 149 = 663.
	 */
	public Dimension getSize() {
	    return new Dimension(1316,675);
	}

	/**
	 * Keeps x, width and height and shifts y by n, so a negative n moves the component down; with
	 * null layouts no layout manager recomputes the new bounds.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n; 
		c.setBounds(r);
	}

	public void  tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// Only the first section moves, from y 50 to 10; the other two keep y 269 and 514, so the
		// space above the second section grows from 10 to 50 pixels.
		up_component(jPanel_PropIntelectual,40);
	}
	
	/**
	 * Only the tag is kept; the params map is not read.
	 */
	public void  set_params(String _tag,HashMap params) {
		
		tag = _tag;
	}
	
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(1370, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// getContentPane now returns jContentPane, which already has a null layout, so the
		// absolute bounds of its children are respected.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		
		// Built once; adding the section panels below calls their getters, which in turn create
		// the scroll panes and tables.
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
			// The sections are added top to bottom, each at a fixed absolute position.
			jContentPane.add(getJPanel_PropIntelectual(), null);
			jContentPane.add(getJPanel_BalTecnol(), null);
			jContentPane.add(getJPanel_OutrosIndic(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_PropIntelectual	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_PropIntelectual() {
		if (jPanel_PropIntelectual == null) {
			jLabel_PropIntelectual = new JLabel();
			jLabel_PropIntelectual.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_PropIntelectual.setText("<html>Propriedade Intelectual</html>");
			jLabel_PropIntelectual.setFont(fmeFrame.letra_bold);
			jPanel_PropIntelectual = new JPanel();
			jPanel_PropIntelectual.setLayout(null);
			// The height of 209 leaves 15 pixels below the scroll pane, which spans y 36 to 194.
			jPanel_PropIntelectual.setBounds(new Rectangle(15, 50, 640, 209));
			jPanel_PropIntelectual.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PropIntelectual.add(jLabel_PropIntelectual, null);
			jPanel_PropIntelectual.add(getJScrollPane_PropIntelectual(), null);
		}
		return jPanel_PropIntelectual;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_PropIntelectual() {
		if (jScrollPane_PropIntelectual == null) {
			jScrollPane_PropIntelectual = new JScrollPane();
			// Bounds must be set before setViewportView, because getJTable_PropIntelectual reads
			// this pane's width (606) while building the table and would read 0 otherwise.
			jScrollPane_PropIntelectual.setBounds(new Rectangle(16, 36, 606, 158));
			jScrollPane_PropIntelectual.setViewportView(getJTable_PropIntelectual());
			jScrollPane_PropIntelectual.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_PropIntelectual.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PropIntelectual;
	}
	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_PropIntelectual() {
		if (jTable_PropIntelectual == null) {
			// The table getter is public, but the scroll pane field must already exist; calling
			// this getter before getJScrollPane_PropIntelectual would dereference a null field.
			jTable_PropIntelectual = new JTable_Tip(25,jScrollPane_PropIntelectual.getWidth());
			jTable_PropIntelectual.setFont(fmeFrame.letra);
			jTable_PropIntelectual.setRowHeight(18);
			// With auto-resize off, columns keep their own widths, so the table can grow wider
			// than the pane; only the vertical scroll bar is disabled for this pane.
			jTable_PropIntelectual.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			jTable_PropIntelectual.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_PropIntelectual;
	}

	/**
	 * This method initializes jPanel_BalTecnol	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_BalTecnol() {
		if (jPanel_BalTecnol == null) {
			jLabel_BalTecnol = new JLabel();
			jLabel_BalTecnol.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_BalTecnol.setText("<html>Balan\u00e7a Tecnol\u00f3gica com o estrangeiro</html>");
			jLabel_BalTecnol.setFont(fmeFrame.letra_bold);
			jPanel_BalTecnol = new JPanel();
			jPanel_BalTecnol.setLayout(null);
			// Spans 1296 pixels, twice the 640 of the other sections.
			jPanel_BalTecnol.setBounds(new Rectangle(15, 269, 1296, 235));
			jPanel_BalTecnol.setBorder(BorderFactory.createEtchedBorder());
			jPanel_BalTecnol.add(jLabel_BalTecnol, null);
			jPanel_BalTecnol.add(getJScrollPane_BalTecnol(), null);
		}
		return jPanel_BalTecnol;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_BalTecnol() {
		if (jScrollPane_BalTecnol == null) {
			jScrollPane_BalTecnol = new JScrollPane();
			jScrollPane_BalTecnol.setBounds(new Rectangle(16, 36, 1266, 187));
			jScrollPane_BalTecnol.setViewportView(getJTable_BalTecnol());
			// Both scroll bars are disabled, so on screen any table width beyond 1266 is clipped;
			// print_page adds that extra width back when scaling.
			jScrollPane_BalTecnol.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_BalTecnol.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_BalTecnol.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_BalTecnol;
	}
	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_BalTecnol() {
		if (jTable_BalTecnol == null) {
			// The pane already has bounds when this runs, so the width passed is 1266.
			jTable_BalTecnol = new JTable_Tip(40,jScrollPane_BalTecnol.getWidth());
			jTable_BalTecnol.setFont(fmeFrame.letra);
			jTable_BalTecnol.setRowHeight(18);
			jTable_BalTecnol.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			jTable_BalTecnol.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_BalTecnol;
	}

	/**
	 * This method initializes jPanel_OutrosIndic	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_OutrosIndic() {
		if (jPanel_OutrosIndic == null) {
			jLabel_aviso = new JLabel();
			// Sits just below the scroll pane, which ends at 36 + 82 = 118.
			jLabel_aviso.setBounds(new Rectangle(17, 119, 604, 27));
			jLabel_aviso.setText("<html>(1) Peso das vendas e presta\u00e7\u00e3o de servi\u00e7os de produtos/processos/servi\u00e7os desenvolvidos nos 3 anos anteriores no volume de factura\u00e7\u00e3o total da empresa</html>");
			jLabel_aviso.setFont(fmeFrame.letra_pequena);
			jLabel_aviso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabel_OutrosIndic = new JLabel();
			jLabel_OutrosIndic.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_OutrosIndic.setText("<html>Outros indicadores de resultados</html>");
			jLabel_OutrosIndic.setFont(fmeFrame.letra_bold);
			jPanel_OutrosIndic = new JPanel();
			jPanel_OutrosIndic.setLayout(null);
			jPanel_OutrosIndic.setBounds(new Rectangle(15, 514, 640, 149));
			jPanel_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OutrosIndic.add(jLabel_OutrosIndic, null);
			jPanel_OutrosIndic.add(jLabel_aviso, null);
			jPanel_OutrosIndic.add(getJScrollPane_OutrosIndic(), null);
		}
		return jPanel_OutrosIndic;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_OutrosIndic() {
		if (jScrollPane_OutrosIndic == null) {
			jScrollPane_OutrosIndic = new JScrollPane();
			jScrollPane_OutrosIndic.setBounds(new Rectangle(16, 36, 606, 82));
			jScrollPane_OutrosIndic.setViewportView(getJTable_OutrosIndic());
			jScrollPane_OutrosIndic.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_OutrosIndic;
	}
	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_OutrosIndic() {
		if (jTable_OutrosIndic == null) {
			// The width passed is 606, taken from the bounds set in getJScrollPane_OutrosIndic
			// just before this call.
			jTable_OutrosIndic = new JTable_Tip(25,jScrollPane_OutrosIndic.getWidth());
			jTable_OutrosIndic.setFont(fmeFrame.letra);
			jTable_OutrosIndic.setRowHeight(18);
			jTable_OutrosIndic.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			jTable_OutrosIndic.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_OutrosIndic;
	}

	public void print_page() {
		
		// If set_params was never called, the lookup uses an empty tag.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		
		print_handler = new CHPrint(this);
		print_handler.start();
		
		print_handler.setOrientation(PageFormat.LANDSCAPE);
		
		// Extra width of the middle table beyond its visible pane. For example, a 1400-wide table
		// in the 1266 pane gives 134; the result is zero or negative when the table fits.
		print_handler.dx_expand = jTable_BalTecnol.getWidth() -  jScrollPane_BalTecnol.getWidth();
		int w =  jPanel_BalTecnol.getWidth() + print_handler.dx_expand;
		// Adding that overflow to the 1296 panel width makes the print include columns hidden on
		// screen. With 134, w = 1430 and 1.05 * 1430 = 1501.5, which the cast truncates to a scale
		// width of 1501.
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		// The header and the page footer both come from the same caption through _lib helpers.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter's "nome" field becomes the footer, read when each print starts.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// This is the printing callback, and each page index is delegated to the handler that
		// print_page set up.
		return print_handler.print(g,pf,pageIndex);
	}
	
	/**
	 * Only the three datasets are cleared; the tag and the widgets stay as they are.
	 */
	public void clear_page() {
		CBData.PropIntelectual.Clear();
		CBData.BalTecnol.Clear();
		CBData.OutrosIndic.Clear();
	}
	
	public CHValid_Grp validar_pg() {
		// The group carries only the page caption; this method adds no checks to it before
		// returning it.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		
		return grp;
	}


}
