/*
 * Builds a fixed-layout Swing page with two tables side by side, a wide one on the left and a
 * narrow one on the right, and keeps their row selections in step. It also implements Pagina_Base
 * for printing, clearing and validating CBData.DR. Components are created lazily by getters
 * reached from initialize, and on_resize can widen the right table's pane up to the table's full
 * width. tirar_titulo hides the title row and moves the table panel up. print_page must run before
 * print, which only delegates to the CHPrint instance that print_page creates.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class Frame_DR extends JInternalFrame implements Pagina_Base  
{

	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page first runs; print relies on it.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_DR = null;
	private JLabel jLabel_DR = null;
	private JScrollPane jScrollPane_DR = null;
	private JTable_Tip jTable_DR = null;
	private JScrollPane jScrollPane_DR_Fixed = null;
	private JTable_Tip jTable_DR_Fixed = null;
	String tag ="";
	/**
	 * This is the default constructor
	 */
	public Frame_DR()
	{
		super();
		initialize();
	}
	public Dimension getSize ()
	{
		// Fixed size: the table panel's bottom (50 + 1245 = 1295) plus a 10 pixel margin.
		return new Dimension (660, 1305);
	}
	/**
	 * Defaults to 4 and is replaced only if params has an "n_anos" entry.
	 */
	int n_anos = 4;
	public void set_params (String _tag, HashMap params)
	{
		tag = _tag;
		// The value must be a numeric String; otherwise the cast throws ClassCastException or
		// parseInt throws NumberFormatException.
		if (params.get("n_anos")!= null) n_anos = Integer.parseInt ((String) params.get("n_anos"));
	}
	/**
	 * Moves a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down.
	 */
	void up_component (Component c, int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds (r);
	}
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// Moving the panel from y 50 to 10 puts it where the hidden title label sat; each further
		// call shifts it another 40 pixels up.
		up_component (jPanel_DR, 40);
	}
	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() 
	{
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) 
		{
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_DR(), null);
		}
		return jContentPane;
	}
	private JPanel getJPanel_DR() 
	{
		if (jPanel_DR == null) 
		{
			jLabel_DR = new JLabel();
			jLabel_DR.setBounds(new Rectangle(12, 10, 541, 18));
			jLabel_DR.setText("<html>Demonstração de Resultados Histórica</html>");
			jLabel_DR.setFont(fmeFrame.letra_bold);
			jPanel_DR = new JPanel();
			jPanel_DR.setLayout(null);
			jPanel_DR.setBounds(new Rectangle(15, 50, 640, 1245));
			jPanel_DR.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_DR.add(jLabel_DR, null);
			jPanel_DR.add(getJScrollPane_DR_Fixed(), null);
			jPanel_DR.add(getJScrollPane_DR(), null);
		}
		return jPanel_DR;
	}
	public JScrollPane getJScrollPane_DR_Fixed() 
	{
		if (jScrollPane_DR_Fixed == null) 
		{
			jScrollPane_DR_Fixed = new JScrollPane();
			// The left pane spans x 16 to 391 and the right pane starts at x 388, so they overlap
			// by 3 pixels; both are 1198 high and show no vertical scroll bar.
			jScrollPane_DR_Fixed.setBounds(new Rectangle(16, 36, 375, 1198));
			jScrollPane_DR_Fixed.setViewportView(getJTable_DR_Fixed());
			jScrollPane_DR_Fixed.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_DR_Fixed.setName("DRF_ScrollPane");
			jScrollPane_DR_Fixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_DR_Fixed.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_DR_Fixed;
	}
	public JScrollPane getJScrollPane_DR()
	{
		if (jScrollPane_DR == null)
		{
			jScrollPane_DR = new JScrollPane();
			jScrollPane_DR.setBounds(new Rectangle(388, 36, 107, 1198));
			jScrollPane_DR.setViewportView(getJTable_DR());
			jScrollPane_DR.setName("DR_ScrollPane");
			jScrollPane_DR.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_DR.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_DR.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_DR;
	}
	public JTable getJTable_DR_Fixed()
	{
		if (jTable_DR_Fixed == null)
		{
			// Created after the pane's bounds are set, so the width passed is 375; the override
			// mirrors this table's selection into jTable_DR.
			jTable_DR_Fixed = new JTable_Tip (25, jScrollPane_DR_Fixed.getWidth())
			{
				@Override
				public void valueChanged(ListSelectionEvent e)
				{
					super.valueChanged(e);
					checkSelection(true);
				}
			};
			jTable_DR_Fixed.setName("DRF_Tabela");
			jTable_DR_Fixed.setRowHeight (18);
			jTable_DR_Fixed.setFont (fmeFrame.letra);
			jTable_DR_Fixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_DR_Fixed.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_DR_Fixed;
	}
	public JTable getJTable_DR()
	{
		if (jTable_DR == null)
		{
			// Created after the pane's bounds are set, so the width passed is 107; the override
			// mirrors this table's selection into jTable_DR_Fixed.
			jTable_DR = new JTable_Tip (25, jScrollPane_DR.getWidth())
			{
				@Override
				public void valueChanged(ListSelectionEvent e)
				{
					super.valueChanged(e);
					checkSelection(false);
				}
			};
			jTable_DR.setName("DR_Tabela");
			jTable_DR.setRowHeight (18);
			jTable_DR.setFont (fmeFrame.letra);
			jTable_DR.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_DR.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_DR;
	}
	/**
	 * Copies the selected row index from the table that changed to the other one. Selecting the
	 * row in the other table fires its valueChanged, which calls back here, but the indices are
	 * then equal, so the chain stops after one step. A cleared selection (index -1) is not copied,
	 * so the other table keeps its row.
	 */
	private void checkSelection(boolean isFixedTable)
	{
		int fixedSelectedIndex = jTable_DR_Fixed.getSelectedRow();
		int selectedIndex = jTable_DR.getSelectedRow();
		
		if (fixedSelectedIndex != selectedIndex)
		{
			if (isFixedTable)
			{
				if (fixedSelectedIndex >= 0)
					jTable_DR.setRowSelectionInterval(fixedSelectedIndex, fixedSelectedIndex);
			}
			else
			{
				if (selectedIndex >= 0)
					jTable_DR_Fixed.setRowSelectionInterval(selectedIndex, selectedIndex);
			}
		}
	}
	/**
	 * Widens the panel and the right pane when the content pane has room beyond the 640 pixel
	 * default plus equal side margins. In that case the width is capped so the pane is no wider
	 * than the table.
	 */
	void on_resize () 
	{
		int pw = getContentPane().getWidth();
		int org = 640;
		int margem_x = jPanel_DR.getX();
		int i_margem_x = jScrollPane_DR.getX();
		int max = jTable_DR.getWidth() + i_margem_x + 20;
		int w;
		// Example with the panel at x 15, the pane at x 388 and a 500 pixel table: max = 908, and
		// an 800 pixel content pane gives dw = 800 - 670 = 130 and w = 770, so the pane becomes
		// 770 - 408 = 362 wide. At 670 or less, w stays 640 and the pane becomes 232 wide.
		if (pw > org + 2*margem_x)
		{
			int dw = pw - (org + 2*margem_x);
			w = (org+dw)>max?max:(org+dw);
		}
		else w = org;
		jPanel_DR.setBounds(jPanel_DR.getX(), jPanel_DR.getY(), w, jPanel_DR.getHeight());
		jScrollPane_DR.setBounds(jScrollPane_DR.getX(), jScrollPane_DR.getY(), w - i_margem_x -20, jScrollPane_DR.getHeight());
	}
	@Override
	public void print_page() 
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint (this);
		print_handler.start();
		
		// dx_expand is the table width hidden beyond its pane. For example, a table 200 pixels
		// wider than its pane with a 640 pixel panel gives w = 840, scaled to 1302 (1.55 × 840).
		print_handler.dx_expand = jTable_DR.getWidth() - jScrollPane_DR.getWidth();
		int w = jPanel_DR.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.55*w));
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
	}
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// Throws NullPointerException if print_page has not run first.
		return print_handler.print(g, pf, pageIndex);
	}
	@Override
	public void clear_page() 
	{
		CBData.DR.Clear();
	}
	@Override
	public CHValid_Grp validar_pg() 
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
// Groups CBData.DR's validation result under the page caption.
grp.add_grp(CBData.DR.validar(null,""));
		return grp;
	}
}
