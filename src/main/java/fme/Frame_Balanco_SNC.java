/*
 * Shows the SNC balance page as two tables side by side. One is a fixed table of row labels with
 * no scroll bars; the other is a table of year columns that scrolls horizontally. Both tables
 * override valueChanged to call checkSelection, which copies a row selection from one table to the
 * other so the same row stays highlighted in both. Clearing and validation go through
 * CBData.Balanco_SNC. print_page builds a CHPrint handler that print then uses. Each scroll pane
 * must exist before its table, because the table is sized from the pane's width.
 */
package fme;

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
import javax.swing.event.ListSelectionEvent;

public class Frame_Balanco_SNC extends JInternalFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Balanco = null;
	private JLabel jLabel_Balanco = null;
	private JScrollPane jScrollPane_Balanco = null;
	private JTable_Tip jTable_Balanco = null;
	private JScrollPane jScrollPane_Balanco_Fixed = null;
	private JTable_Tip jTable_Balanco_Fixed = null;
	/**
	 * Page key from set_params, used to look up the page caption for printing and validation.
	 */
	String tag ="";
	/**
	 * This is the default constructor
	 */
	public Frame_Balanco_SNC()
	{
		super();
		initialize();
	}
	public Dimension getSize ()
	{
		// Always reports 660 x 1255, not the 670 x 1500 set in initialize.
		return new Dimension (660, 1255);
	}
	/**
	 * Defaults to 3. set_params replaces it when params holds an "n_anos" entry.
	 */
	int n_anos = 3;
	public void set_params (String _tag, HashMap params)
	{
		tag = _tag;
		// The entry must be a String holding an integer. Any other type fails the cast, and
		// non-numeric text throws NumberFormatException.
		if (params.get("n_anos")!= null) n_anos = Integer.parseInt ((String) params.get("n_anos"));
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
			jContentPane.add(getJPanel_Balanco(), null);
		}
		return jContentPane;
	}
	private JPanel getJPanel_Balanco() 
	{
		if (jPanel_Balanco == null) 
		{
			jLabel_Balanco = new JLabel();
			jLabel_Balanco.setBounds(new Rectangle(12, 10, 541, 18));
			jLabel_Balanco.setText("<html>Balanços Previsionais (SNC)</html>");
			jLabel_Balanco.setFont(fmeFrame.letra_bold);
			jPanel_Balanco = new JPanel();
			jPanel_Balanco.setLayout(null);
			// Placed under the title row at y 50. At 640 x 1195 it holds the heading and both
			// scroll panes.
			jPanel_Balanco.setBounds(new Rectangle(15, 50, 640, 1195));
			jPanel_Balanco.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Balanco.add(jLabel_Balanco, null);
			jPanel_Balanco.add(getJScrollPane_Balanco_Fixed(), null);
			jPanel_Balanco.add(getJScrollPane_Balanco(), null);
		}
		return jPanel_Balanco;
	}
	// rubricas (linhas fixas) ao lado das colunas dos anos
	public JScrollPane getJScrollPane_Balanco_Fixed() 
	{
		if (jScrollPane_Balanco_Fixed == null) 
		{
			jScrollPane_Balanco_Fixed = new JScrollPane();
			// Vertical scrolling is off on both panes, so the tables never drift apart vertically.
			// At 18 px per row, this 1128 px height shows about 62 full rows.
			jScrollPane_Balanco_Fixed.setBounds(new Rectangle(16, 36, 250, 1128));
			jScrollPane_Balanco_Fixed.setViewportView(getJTable_Balanco_Fixed());
			jScrollPane_Balanco_Fixed.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Balanco_Fixed.setName("BalancoF_ScrollPane");
			jScrollPane_Balanco_Fixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Balanco_Fixed.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Balanco_Fixed;
	}
	public JScrollPane getJScrollPane_Balanco()
	{
		if (jScrollPane_Balanco == null)
		{
			jScrollPane_Balanco = new JScrollPane();
			jScrollPane_Balanco.setBounds(new Rectangle(263, 36, 361, 1146));
			jScrollPane_Balanco.setViewportView(getJTable_Balanco());
			jScrollPane_Balanco.setName("Balanco_ScrollPane");
			// Only this pane scrolls sideways, so year columns wider than its 361 px move while
			// the labels in the fixed pane stay in place.
			jScrollPane_Balanco.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Balanco.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Balanco.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Balanco;
	}
	public JTable getJTable_Balanco_Fixed()
	{
		if (jTable_Balanco_Fixed == null)
		{
			// Reads the fixed scroll pane's width, so getJScrollPane_Balanco_Fixed must already
			// have created it. When called through its setViewportView, the value is 250.
			jTable_Balanco_Fixed = new JTable_Tip (25, jScrollPane_Balanco_Fixed.getWidth())
			{
				private static final long serialVersionUID = 1L;
				@Override
				public void valueChanged(ListSelectionEvent e)
				{
					super.valueChanged(e);
					// Keeps JTable's own selection handling, then mirrors the new row onto the
					// balance table.
					checkSelection(true);
				}
			};
			jTable_Balanco_Fixed.setName("BalancoF_Tabela");
			jTable_Balanco_Fixed.setRowHeight (18);
			jTable_Balanco_Fixed.setFont (fmeFrame.letra);
			jTable_Balanco_Fixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Balanco_Fixed.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Balanco_Fixed;
	}
	public JTable getJTable_Balanco()
	{
		if (jTable_Balanco == null)
		{
			// Same precondition as the fixed table. Here the width read is the balance pane's 361.
			jTable_Balanco = new JTable_Tip (25, jScrollPane_Balanco.getWidth())
			{
				private static final long serialVersionUID = 1L;
				@Override
				public void valueChanged(ListSelectionEvent e)
				{
					super.valueChanged(e);
					// Keeps JTable's own selection handling, then mirrors the new row onto the
					// fixed table.
					checkSelection(false);
				}
			};
			jTable_Balanco.setName("Balanco_Tabela");
			jTable_Balanco.setRowHeight (18);
			jTable_Balanco.setFont (fmeFrame.letra);
			jTable_Balanco.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Balanco.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Balanco;
	}
	// a mesma linha seleccionada nas duas tabelas
	private void checkSelection(boolean isFixedTable)
	{
		// Returns early until both tables exist, since either table can fire a selection event on
		// its own.
		if (jTable_Balanco_Fixed == null || jTable_Balanco == null) return;
		int fixedSelectedIndex = jTable_Balanco_Fixed.getSelectedRow();
		int selectedIndex = jTable_Balanco.getSelectedRow();
		
		// Equal rows end the exchange. Setting the other table's row fires that table's
		// valueChanged, which comes back here and finds both rows equal. Example: choosing row 4
		// in the fixed table while the other shows -1 selects row 4 there, and the echoed call
		// sees 4 == 4 and stops.
		if (fixedSelectedIndex != selectedIndex)
		{
			if (isFixedTable)
			{
				// A cleared selection (-1) or a row past the other table's last row is not copied,
				// so the other table keeps its current row.
				if (fixedSelectedIndex >= 0 && fixedSelectedIndex < jTable_Balanco.getRowCount())
					jTable_Balanco.setRowSelectionInterval(fixedSelectedIndex, fixedSelectedIndex);
			}
			else
			{
				if (selectedIndex >= 0 && selectedIndex < jTable_Balanco_Fixed.getRowCount())
					jTable_Balanco_Fixed.setRowSelectionInterval(selectedIndex, selectedIndex);
			}
		}
	}
	@Override
	public void print_page() 
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A new handler is made on each call and started before any of its fields are set. print
		// later draws with this same handler.
		print_handler = new CHPrint (this);
		print_handler.start();
		
		// dx_expand is the table width hidden beyond the 361 px viewport. Example: a 900 px table
		// gives 900 - 361 = 539.
		print_handler.dx_expand = jTable_Balanco.getWidth() - jScrollPane_Balanco.getWidth();
		int w = jPanel_Balanco.getWidth() + print_handler.dx_expand;
		// With the 640 px panel and dx 539, w is 1179, and the scale target is (int)(1.05 * 1179)
		// = 1237.
		print_handler.scaleToWidth((int) (1.05*w));
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		// Runs last, after scale, margins, header and footers are in place.
		print_handler.print_page();
	}
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// Depends on the handler made by the latest print_page call, so print_page must run first.
		return print_handler.print(g, pf, pageIndex);
	}
	@Override
	public void clear_page() 
	{
		// Clearing touches only the shared CBData.Balanco_SNC data, not the tables directly.
		CBData.Balanco_SNC.Clear();
	}
	@Override
	public CHValid_Grp validar_pg() 
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The balance data's checks are added as one sub-group, with an empty label suffix.
		grp.add_grp(CBData.Balanco_SNC.validar(null,""));
		return grp;
	}
}
