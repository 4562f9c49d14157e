/*
 * Builds a fixed-size internal frame page with four bordered panels, each holding a label and a
 * JTable_Tip inside a scroll pane with vertical scrolling turned off, all placed by absolute
 * coordinates. The constructor calls initialize, which reaches every component through
 * getJContentPane and the lazy panel, scroll-pane and table getters. Each table is created inside
 * its scroll pane's getter, after that pane's bounds are set, because the table's constructor
 * reads the pane's width. As a Pagina_Base page it keeps a tag for looking up its caption, prints
 * through a CHPrint handler that print_page configures and print uses, clears four CBData stores,
 * and returns a validation group that contains only the caption.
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
import javax.swing.ListSelectionModel;

public class Frame_Centros
extends JInternalFrame
implements Pagina_Base
{
	private static final long		serialVersionUID		= 1L;
	// implementação do printable
	CHPrint															print_handler;
	private JPanel															jContentPane					= null;
	private JLabel															jLabel_Titulo						= null;
	private JLabel															jLabel_QREN						= null;
	private JPanel															jPanel_RHumIDT						= null;
	private JLabel															jLabel_RHumIDT						= null;
	private JScrollPane													jScrollPane_RHumIDT				= null;
	/**
	 * The tables are held as JTable_Tip, but their public getters expose them only as JTable.
	 */
	private JTable_Tip															jTable_RHumIDT						= null;
	private JPanel															jPanel_DespesasIDT						= null;
	private JLabel															jLabel_DespesasIDT						= null;
	private JScrollPane													jScrollPane_DespesasIDT				= null;
	private JTable_Tip															jTable_DespesasIDT						= null;
	private JPanel															jPanel_ServicosIDT						= null;
	private JLabel															jLabel_ServicosIDT						= null;
	private JScrollPane													jScrollPane_ServicosIDT				= null;
	private JTable_Tip															jTable_ServicosIDT						= null;
	private JPanel															jPanel_ProjQuadroIDT						= null;
	private JLabel															jLabel_ProjQuadroIDT						= null;
	private JScrollPane													jScrollPane_ProjQuadroIDT				= null;
	private JTable_Tip															jTable_ProjQuadroIDT						= null;
	/**
	 * Empty until set_params runs; it is the key used with fmeFrame.Paginas.getCaption when
	 * printing and when naming the validation group.
	 */
	String								tag										= "";
	
	public Frame_Centros()
	{
		initialize();
	}
	
	public Dimension getSize()
	{
		// The height 710 leaves 10 pixels below the last panel, which spans y 550 to 700.
		return new Dimension(660, 710);
	}
	
	void up_component(Component c, int n)
	{
		// getBounds returns a new Rectangle, so the shift takes effect only through setBounds.
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}
	
	public void tirar_titulo()
	{
		// Hides the title row but moves only the first panel up by 40 pixels; the other three stay
		// in place, so the gap above the second panel grows from 10 to 50 pixels.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// faz up nas caixas de texto
		up_component(jPanel_RHumIDT, 40);
	}
	
	public void set_params(String _tag, HashMap params)
	{
		// Only the tag is stored; params is not read.
		tag = _tag;
	}
	
	private void initialize()
	{
		this.setSize(670, 1000);
		// Installing the content pane builds all four panels and their tables, so every getter's
		// field is non-null after construction.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,
			Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// The logo sits to the right of the title, which spans x 15 to 570, starting at x 578.
			this.jLabel_QREN = new JLabel();
			this.jLabel_QREN.setIcon(fmeFrame.logoPagina);
			this.jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   DADOS DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
				0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(this.jLabel_QREN, null);
			// Panels are added top to bottom at y 50, 210, 410 and 550, with 10-pixel gaps between
			// them; a height change in one panel requires moving those below it by hand.
			jContentPane.add(getJPanel_RHumIDT(), null);
			jContentPane.add(getJPanel_DespesasIDT(), null);
			jContentPane.add(getJPanel_ServicosIDT(), null);
			jContentPane.add(getJPanel_ProjQuadroIDT(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_RHumIDT	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_RHumIDT()
	{
		if (jPanel_RHumIDT == null)
		{
			jLabel_RHumIDT = new JLabel();
			jLabel_RHumIDT.setBounds(new Rectangle(12, 10, 301, 18));
			// HTML is used in the label, so the "&" in "I&D" is passed to the HTML renderer rather
			// than shown as plain text.
			jLabel_RHumIDT.setText("<html>Recursos Humanos de I&D (n.\u00ba)</html>");
			jLabel_RHumIDT.setFont(fmeFrame.letra_bold);
			jPanel_RHumIDT = new JPanel();
			jPanel_RHumIDT.setLayout(null);
			// 150 pixels tall, holding the label and a 100-pixel table area that starts at y 36.
			jPanel_RHumIDT.setBounds(new java.awt.Rectangle(15,50,640,150));
			jPanel_RHumIDT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RHumIDT.add(jLabel_RHumIDT, null);
			jPanel_RHumIDT.add(getJScrollPane_RHumIDT(), null);
		}
		return jPanel_RHumIDT;
	}

	/**
	 * This method initializes jScrollPane_RHumIDT	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_RHumIDT()
	{
		if (jScrollPane_RHumIDT == null)
		{
			jScrollPane_RHumIDT = new JScrollPane();
			// The bounds must be set before setViewportView, because getJTable_RHumIDT reads this
			// pane's width, 606, when it builds the table.
			jScrollPane_RHumIDT.setBounds(new java.awt.Rectangle(16,36,606,100));
			jScrollPane_RHumIDT.setViewportView(getJTable_RHumIDT());
			// This pane is the only one that also turns off the horizontal bar; the other three
			// keep the default, so tables wider than 606 pixels can scroll sideways there.
			jScrollPane_RHumIDT.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_RHumIDT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_RHumIDT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_RHumIDT;
	}

	/**
	 * This method initializes jTable_RHumIDT	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_RHumIDT()
	{
		if (jTable_RHumIDT == null)
		{
			// Reads jScrollPane_RHumIDT, so the first call must come from getJScrollPane_RHumIDT
			// after the pane exists; calling this getter first would find that field still null.
			// The first argument, 25, is passed unchanged to JTable_Tip.
			jTable_RHumIDT = new JTable_Tip(25, jScrollPane_RHumIDT.getWidth());
			jTable_RHumIDT.setFont(fmeFrame.letra);
			jTable_RHumIDT.setRowHeight(18);
			// With auto-resize off, the column widths set the table width instead of being
			// squeezed to fit the viewport.
			jTable_RHumIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time.
			jTable_RHumIDT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_RHumIDT;
	}

	/**
	 * This method initializes jPanel_DespesasIDT	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_DespesasIDT()
	{
		if (jPanel_DespesasIDT == null)
		{
			jLabel_DespesasIDT = new JLabel();
			jLabel_DespesasIDT.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_DespesasIDT.setText("<html>Despesas de I&D intramuros</html>");
			jLabel_DespesasIDT.setFont(fmeFrame.letra_bold);
			jPanel_DespesasIDT = new JPanel();
			jPanel_DespesasIDT.setLayout(null);
			// 190 pixels tall, the tallest panel, to fit its 137-pixel table area.
			jPanel_DespesasIDT.setBounds(new Rectangle(15,210,640,190));
			jPanel_DespesasIDT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DespesasIDT.add(jLabel_DespesasIDT, null);
			jPanel_DespesasIDT.add(getJScrollPane_DespesasIDT(), null);
		}
		return jPanel_DespesasIDT;
	}

	/**
	 * This method initializes jScrollPane_DespesasIDT	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_DespesasIDT()
	{
		if (jScrollPane_DespesasIDT == null)
		{
			jScrollPane_DespesasIDT = new JScrollPane();
			// Bounds are set before the table is created because getJTable_DespesasIDT reads this
			// width.
			jScrollPane_DespesasIDT.setBounds(new Rectangle(16,36,606,137));
			jScrollPane_DespesasIDT.setViewportView(getJTable_DespesasIDT());
			jScrollPane_DespesasIDT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_DespesasIDT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_DespesasIDT;
	}

	/**
	 * This method initializes jTable_DespesasIDT	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_DespesasIDT()
	{
		if (jTable_DespesasIDT == null)
		{
			// Reads jScrollPane_DespesasIDT's width of 606, so it depends on the scroll pane
			// getter running first.
			jTable_DespesasIDT = new JTable_Tip(25, jScrollPane_DespesasIDT.getWidth());
			jTable_DespesasIDT.setFont(fmeFrame.letra);
			jTable_DespesasIDT.setRowHeight(18);
			jTable_DespesasIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_DespesasIDT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_DespesasIDT;
	}

	/**
	 * This method initializes jPanel_ServicosIDT	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ServicosIDT()
	{
		if (jPanel_ServicosIDT == null)
		{
			jLabel_ServicosIDT = new JLabel();
			jLabel_ServicosIDT.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_ServicosIDT.setText("<html>Aquisi\u00e7\u00e3o de servi\u00e7os de I&D a Institui\u00e7\u00f5es SCT</html>");
			jLabel_ServicosIDT.setFont(fmeFrame.letra_bold);
			jPanel_ServicosIDT = new JPanel();
			jPanel_ServicosIDT.setLayout(null);
			// 130 pixels tall for an 82-pixel table area, the smallest of the four.
			jPanel_ServicosIDT.setBounds(new Rectangle(15,410,640,130));
			jPanel_ServicosIDT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ServicosIDT.add(jLabel_ServicosIDT, null);
			jPanel_ServicosIDT.add(getJScrollPane_ServicosIDT(), null);
		}
		return jPanel_ServicosIDT;
	}

	/**
	 * This method initializes jScrollPane_ServicosIDT	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ServicosIDT()
	{
		if (jScrollPane_ServicosIDT == null)
		{
			jScrollPane_ServicosIDT = new JScrollPane();
			// Bounds are set before setViewportView, since the table's constructor reads this
			// width.
			jScrollPane_ServicosIDT.setBounds(new Rectangle(16,36,606,82));
			jScrollPane_ServicosIDT.setViewportView(getJTable_ServicosIDT());
			jScrollPane_ServicosIDT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_ServicosIDT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ServicosIDT;
	}

	/**
	 * This method initializes jTable_ServicosIDT	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_ServicosIDT()
	{
		if (jTable_ServicosIDT == null)
		{
			// Created only from getJScrollPane_ServicosIDT, after its bounds are set, so the width
			// read here is 606.
			jTable_ServicosIDT = new JTable_Tip(25, jScrollPane_ServicosIDT.getWidth());
			jTable_ServicosIDT.setFont(fmeFrame.letra);
			jTable_ServicosIDT.setRowHeight(18);
			jTable_ServicosIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ServicosIDT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ServicosIDT;
	}

	/**
	 * This method initializes jPanel_ProjQuadroIDT	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ProjQuadroIDT()
	{
		if (jPanel_ProjQuadroIDT == null)
		{
			jLabel_ProjQuadroIDT = new JLabel();
			jLabel_ProjQuadroIDT.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_ProjQuadroIDT.setText("<html>Projectos do Programa Quadro da UE</html>");
			jLabel_ProjQuadroIDT.setFont(fmeFrame.letra_bold);
			jPanel_ProjQuadroIDT = new JPanel();
			jPanel_ProjQuadroIDT.setLayout(null);
			// The last panel is also used as the width reference for printing.
			jPanel_ProjQuadroIDT.setBounds(new Rectangle(15,550,640,150));
			jPanel_ProjQuadroIDT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjQuadroIDT.add(jLabel_ProjQuadroIDT, null);
			jPanel_ProjQuadroIDT.add(getJScrollPane_ProjQuadroIDT(), null);
		}
		return jPanel_ProjQuadroIDT;
	}

	/**
	 * This method initializes jScrollPane_ProjQuadroIDT	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ProjQuadroIDT()
	{
		if (jScrollPane_ProjQuadroIDT == null)
		{
			jScrollPane_ProjQuadroIDT = new JScrollPane();
			// Width 606, which print_page compares with the table's own width to find the extra
			// print width.
			jScrollPane_ProjQuadroIDT.setBounds(new Rectangle(16,36,606,101));
			jScrollPane_ProjQuadroIDT.setViewportView(getJTable_ProjQuadroIDT());
			jScrollPane_ProjQuadroIDT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_ProjQuadroIDT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProjQuadroIDT;
	}

	/**
	 * This method initializes jTable_ProjQuadroIDT	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_ProjQuadroIDT()
	{
		if (jTable_ProjQuadroIDT == null)
		{
			// Reads the scroll pane width of 606, which it depends on in the same way as the other
			// tables.
			jTable_ProjQuadroIDT = new JTable_Tip(25, jScrollPane_ProjQuadroIDT.getWidth());
			jTable_ProjQuadroIDT.setFont(fmeFrame.letra);
			jTable_ProjQuadroIDT.setRowHeight(18);
			jTable_ProjQuadroIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ProjQuadroIDT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ProjQuadroIDT;
	}

	// implementação do printable
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// aumenta um bocado para compensar a diferença
		// na barra de scroll
		print_handler.dx_expand = jTable_ProjQuadroIDT.getWidth()-jScrollPane_ProjQuadroIDT.getWidth();
		// largura do painel
		int w = jPanel_ProjQuadroIDT.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		// Unlike the other page, this one sets a horizontal margin of 10 along with the vertical
		// margin of 50.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter name, read from CBData when print_page runs.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	public int print(java.awt.Graphics g, PageFormat pf, int pageIndex)
	{
		// Uses the handler that the last print_page call configured.
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		// Clears the four data stores, one for each panel's table; the tables are not reset
		// directly here.
		CBData.RHumIDT.Clear();
		CBData.DespesasIDT.Clear();
		CBData.ServicosIDT.Clear();
		CBData.ProjQuadroIDT.Clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		// No checks are added, so the group holds only the page caption.
		return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	}
	
}
