/*
 * Builds a fixed-size Swing internal frame page with two labelled, word-wrapping text areas
 * stacked vertically and placed by absolute coordinates, since every container uses a null layout.
 * The constructor runs initialize, which builds the content pane through lazy getters; each getter
 * creates its component on the first call and returns the same instance afterwards. As a
 * Pagina_Base page it keeps a tag for looking up its caption. print_page configures a CHPrint
 * handler that print then delegates to, clear_page resets CBData.CaractProj2, and validar_pg
 * merges two validation results under the caption.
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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_CaractProj2
extends JInternalFrame
implements Pagina_Base
{

	private static final long	serialVersionUID	= 1L;
	// implementação do printable
	CHPrint															print_handler;
	
	private JPanel															jContentPane									= null;
	private JLabel															jLabel_Titulo									= null;
	private JLabel															jLabel_QREN										= null;
	private JPanel															jPanel_CaractInov							= null;
	private JLabel															jLabel_CaractInov							= null;
	private JScrollPane													jScrollPane_CaractInov				= null;
	private JTextArea														jTextArea_CaractInov					= null;
	private JPanel															jPanel_DesenvolvTec				= null;
	private JLabel															jLabel_DesenvolvTec				= null;
	private JScrollPane													jScrollPane_DesenvolvTec	= null;
	private JTextArea														jTextArea_DesenvolvTec		= null;
	
	/**
	 * Empty until set_params runs; it is the key passed to fmeFrame.Paginas.getCaption for the
	 * print header, the footer page and the validation group name.
	 */
	String								tag										= "";
	/**
	 * Drives the height of both text boxes and the panel geometry. Each panel is area_height+52 =
	 * 414 tall, and the second starts at 50+362+62 = 474, leaving 10 pixels below the first
	 * panel's bottom edge at 464.
	 */
	private final static int	area_height	= 362;
	
	public Frame_CaractProj2()
	{
		initialize();
	}
	
	public Dimension getSize()
	{
		// Fixed size, independent of the 670x1000 bounds set in initialize; the height 908 covers
		// the second panel, whose bottom edge is at 474+414 = 888.
		return new Dimension(630, 908);
	}
	
	void up_component(Component c, int n)
	{
		// getBounds returns a new Rectangle, so editing r moves nothing until it is passed back
		// through setBounds.
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}
	
	public void tirar_titulo()
	{
		// Hides the title row and moves both panels up by 30 pixels into the freed space; each
		// call shifts them again, so repeated calls keep moving them.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// faz up nas caixas de texto
		up_component(jPanel_CaractInov, 30);
		up_component(jPanel_DesenvolvTec, 30);
	}
	
	/**
	 * Only the tag is kept; the params map is ignored by this page.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}
	
	private void initialize()
	{
		setSize(670, 1000);
		// Building the content pane here triggers the whole chain of lazy getters, so every
		// component exists once the constructor returns.
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		getContentPane().setLayout(null);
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
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZA\u00c7\u00c3O DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			this.jLabel_QREN = new JLabel();
			this.jLabel_QREN.setIcon(fmeFrame.logoPagina);
			this.jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
				0));
			// With a null layout, the bounds each getter assigns are the final on-screen
			// positions; nothing resizes or reflows them.
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(this.jLabel_QREN, null);
			jContentPane.add(getJPanel_CaractInov(), null);
			jContentPane.add(getJPanel_DesenvolvTec(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_CaractInov
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CaractInov()
	{
		if (jPanel_CaractInov == null)
		{
			jLabel_CaractInov = new JLabel();
			jLabel_CaractInov.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_CaractInov.setText("Caracter\u00edsticas inovadoras");
			jLabel_CaractInov.setFont(fmeFrame.letra_bold);
			jPanel_CaractInov = new JPanel();
			jPanel_CaractInov.setLayout(null);
			// The 52 extra pixels hold the label (y 10 to 28) and the margins around the scroll
			// pane, which starts at y 35.
			jPanel_CaractInov.setBounds(new Rectangle(15,50,640,area_height+52));
			jPanel_CaractInov.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CaractInov.setName("caract_inov_texto");
			jPanel_CaractInov.add(jLabel_CaractInov, null);
			jPanel_CaractInov.add(getJScrollPane_CaractInov(), null);
		}
		return jPanel_CaractInov;
	}

	/**
	 * This method initializes jScrollPane_CaractInov
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_CaractInov()
	{
		if (jScrollPane_CaractInov == null)
		{
			jScrollPane_CaractInov = new JScrollPane();
			// Ends at y 35+362 = 397 inside the 414-high panel, leaving a 17-pixel bottom margin.
			jScrollPane_CaractInov.setBounds(new Rectangle(15,35,609,area_height));
			jScrollPane_CaractInov.setPreferredSize(new Dimension(250, 250));
			jScrollPane_CaractInov
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_CaractInov
				.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_CaractInov.setViewportView(getJTextArea_CaractInov());
		}
		return jScrollPane_CaractInov;
	}

	/**
	 * This method initializes jTextArea_CaractInov
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_CaractInov()
	{
		if (jTextArea_CaractInov == null)
		{
			jTextArea_CaractInov = new JTextArea();
			jTextArea_CaractInov.setFont(fmeFrame.letra);
			// With line wrapping on, the text area follows the viewport width, so long lines wrap
			// at word boundaries and only vertical scrolling is needed.
			jTextArea_CaractInov.setLineWrap(true);
			jTextArea_CaractInov.setWrapStyleWord(true);
			jTextArea_CaractInov.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_CaractInov;
	}

	/**
	 * This method initializes jPanel_DesenvolvTec
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_DesenvolvTec()
	{
		if (jPanel_DesenvolvTec == null)
		{
			jLabel_DesenvolvTec = new JLabel();
			jLabel_DesenvolvTec.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_DesenvolvTec
				.setText("Desenvolvimentos t\u00e9cnicos e tecnol\u00f3gicos que o projecto vai gerar");
			jLabel_DesenvolvTec.setFont(fmeFrame.letra_bold);
			jPanel_DesenvolvTec = new JPanel();
			jPanel_DesenvolvTec.setLayout(null);
			// Starts 10 pixels below the first panel; changing area_height moves this panel and
			// resizes both panels together.
			jPanel_DesenvolvTec.setBounds(new Rectangle(15, 50+area_height+62, 640, area_height+52));
			jPanel_DesenvolvTec.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DesenvolvTec.setName("desenvolv_tec_texto");
			jPanel_DesenvolvTec.add(jLabel_DesenvolvTec, null);
			jPanel_DesenvolvTec.add(getJScrollPane_DesenvolvTec(), null);
		}
		return jPanel_DesenvolvTec;
	}

	/**
	 * This method initializes jScrollPane_DesenvolvTec
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_DesenvolvTec()
	{
		if (jScrollPane_DesenvolvTec == null)
		{
			jScrollPane_DesenvolvTec = new JScrollPane();
			jScrollPane_DesenvolvTec.setBounds(new Rectangle(15,35,609, area_height));
			jScrollPane_DesenvolvTec.setPreferredSize(new Dimension(250, 250));
			jScrollPane_DesenvolvTec
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_DesenvolvTec
				.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_DesenvolvTec
				.setViewportView(getJTextArea_DesenvolvTec());
		}
		return jScrollPane_DesenvolvTec;
	}

	/**
	 * This method initializes jTextArea_DesenvolvTec
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_DesenvolvTec()
	{
		if (jTextArea_DesenvolvTec == null)
		{
			jTextArea_DesenvolvTec = new JTextArea();
			jTextArea_DesenvolvTec.setFont(fmeFrame.letra);
			jTextArea_DesenvolvTec.setLineWrap(true);
			jTextArea_DesenvolvTec.setWrapStyleWord(true);
			jTextArea_DesenvolvTec.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_DesenvolvTec;
	}

	// implementação do printable
	public void print_page()
	{
		// The caption is looked up once, then passed through _lib to build the header title and
		// the footer page text.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler
			.scaleToWidth((int) (1.05 * jPanel_CaractInov.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter's name, read from the shared CBData store when printing
		// starts.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	public int print(java.awt.Graphics g, PageFormat pf, int pageIndex)
	{
		// Page rendering is handed to the handler that print_page created.
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		// Resets the backing data store; the text areas are not touched directly here.
		CBData.CaractProj2.Clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		// Results from validar_2 and validar_3 are added to the same group in that order; both are
		// called with a null argument.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.CaractProj2.validar_2(null));
		grp.add_grp(CBData.CaractProj2.validar_3(null));
		return grp;
	}
	
}
