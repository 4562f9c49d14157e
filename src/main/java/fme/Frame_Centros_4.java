/*
 * Builds a fixed-layout Swing page with a wrapping text area and an equipment table, and wires the
 * table's add, insert and delete buttons to row operations on CBData.EquipCentro. It also
 * implements Pagina_Base by printing, clearing and validating the page. Components are created
 * lazily by getter methods reached from initialize through getJContentPane, so the first getter
 * call builds each subtree. The tag given to set_params is used to look up the page caption for
 * printing and validation. print_page must run before print, because print only delegates to the
 * CHPrint instance that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

public class Frame_Centros_4 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and used by print; it stays null until print_page has
	 * run at least once.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_EquipamentoC = null;
	private JLabel jLabel_Equipamento = null;
	private JScrollPane jScrollPane_EquipamentoC = null;
	private JTable_Tip jTable_EquipamentoC = null;
	private JButton jButton_EquipamentoCAdd = null;
	private JButton jButton_EquipamentoCIns = null;
	private JButton jButton_EquipamentoCDel = null;
	public JCheckBox jCheckBox_Ambito_Clear = new JCheckBox ();
	@SuppressWarnings("unused")
	private ButtonGroup jButtonGroup_Ambito = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	/**
	 * Page key set by set_params; it stays empty until then and is passed to
	 * fmeFrame.Paginas.getCaption when printing and validating.
	 */
	String tag ="";
	/**
	 * This is the default constructor
	 */
	public Frame_Centros_4()
	{
		super();
		initialize();
	}
	/**
	 * Reports a fixed size rather than the bounds set in initialize; the height 567 is the bottom
	 * of the equipment panel (370 + 187 = 557) plus a 10 pixel margin.
	 */
	public Dimension getSize ()
	{
		return new Dimension (630, 567);
	}

	/**
	 * Defaults to "N" and is replaced only when the params map holds a "coop" entry.
	 */
	String coluna_coop = "N";
	public void set_params (String _tag, HashMap params)
	{
		tag = _tag;
		// params must not be null, and a "coop" value that is not a String makes the cast throw
		// ClassCastException.
		if (params.get("coop")!= null) coluna_coop = (String) params.get("coop");
	}
	/**
	 * This method initializes this
	 * @return void
	 */

	@SuppressWarnings("all")
	private void initialize()
	{
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout every child keeps the absolute bounds set in its getter, and nothing
		// is repositioned when the frame changes size.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// Lazy creation: the first call builds the title, logo and both panels, and later calls
		// return the same panel.
		if (jContentPane == null)
		{
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   DADOS DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getjPanel_EquipamentoC(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getjPanel_EquipamentoC()
	{
		if (jPanel_EquipamentoC == null)
		{
			// The three row buttons are 30 pixels wide and placed 40 pixels apart (517, 557, 597)
			// at the right of the panel header; each forwards its click through its own adapter
			// class to the matching handler below.
			jButton_EquipamentoCAdd = new JButton(fmeFrame.novaLinha);
			jButton_EquipamentoCAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_EquipamentoCAdd.addMouseListener(new Frame_Centros_4_jButton_EquipamentoCAdd_mouseAdapter(this));
			jButton_EquipamentoCAdd.setToolTipText("Nova Linha"); 
			jButton_EquipamentoCAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_EquipamentoCIns = new JButton(fmeFrame.inserirLinha);
			jButton_EquipamentoCIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_EquipamentoCIns.addMouseListener(new Frame_Centros_4_jButton_EquipamentoCIns_mouseAdapter(this));
			jButton_EquipamentoCIns.setToolTipText("Inserir Linha"); 
			jButton_EquipamentoCIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_EquipamentoCDel = new JButton(fmeFrame.apagarLinha);
			jButton_EquipamentoCDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_EquipamentoCDel.addMouseListener(new Frame_Centros_4_jButton_EquipamentoCDel_mouseAdapter(this));
			jButton_EquipamentoCDel.setToolTipText("Apagar Linha"); 
			jButton_EquipamentoCDel.setBounds(new Rectangle(597, 11, 30, 22));
			jLabel_Equipamento = new JLabel();
			jLabel_Equipamento.setBounds(new Rectangle(11, 13, 448, 18));
			jLabel_Equipamento.setText("<html>Caracterização do equipamento/software a adquirir</html>");
			jLabel_Equipamento.setFont(fmeFrame.letra_bold);
			jPanel_EquipamentoC = new JPanel();
			jPanel_EquipamentoC.setLayout(null);
			// Sits below the text panel, which spans y 50 to 360, leaving a 10 pixel gap.
			jPanel_EquipamentoC.setBounds(new Rectangle(15, 370, 640, 187));
			jPanel_EquipamentoC.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_EquipamentoC.add(jLabel_Equipamento, null);
			jPanel_EquipamentoC.add(jButton_EquipamentoCAdd, null);
			jPanel_EquipamentoC.add(jButton_EquipamentoCIns, null);
			jPanel_EquipamentoC.add(jButton_EquipamentoCDel, null);
			jPanel_EquipamentoC.add(getJScrollPane_EquipamentoC(), null);
		}
		return jPanel_EquipamentoC;
	}
	public JScrollPane getJScrollPane_EquipamentoC() 
	{
		if (jScrollPane_EquipamentoC == null) 
		{
			jScrollPane_EquipamentoC = new JScrollPane();
			// Bounds must be set before the table is created on the next line, because
			// getJTable_EquipamentoC sizes the table from this scroll pane's width (620).
			jScrollPane_EquipamentoC.setBounds(new Rectangle(10,37,620,134));
			jScrollPane_EquipamentoC.setViewportView(getJTable_EquipamentoC());
			jScrollPane_EquipamentoC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_EquipamentoC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_EquipamentoC.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_EquipamentoC;
	}
	public JTable getJTable_EquipamentoC() 
	{
		if (jTable_EquipamentoC == null) 
		{
			// Reads jScrollPane_EquipamentoC, so calling this getter before
			// getJScrollPane_EquipamentoC has created the scroll pane throws NullPointerException.
			jTable_EquipamentoC = new JTable_Tip(40, jScrollPane_EquipamentoC.getWidth());
			jTable_EquipamentoC.setFont(fmeFrame.letra);
			jTable_EquipamentoC.setRowHeight(18);
			jTable_EquipamentoC.setName("QuadrosTecn_Tabela");
			// With auto-resize off the table keeps its own column widths and can grow wider than
			// the viewport; print_page measures that extra width.
			jTable_EquipamentoC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_EquipamentoC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_EquipamentoC;
	}
	@SuppressWarnings("unused")
	void jButton_EquipamentoCAdd_mouseClicked(MouseEvent e) 
	{
		// Row changes go to the shared CBData.EquipCentro data object rather than to the table
		// directly.
		CBData.EquipCentro.on_add_row();
	}
	@SuppressWarnings("unused")
	void jButton_EquipamentoCDel_mouseClicked(MouseEvent e) 
	{
		CBData.EquipCentro.on_del_row();
	}
	@SuppressWarnings("unused")
	void jButton_EquipamentoCIns_mouseClicked(MouseEvent e)  
	{
		CBData.EquipCentro.on_ins_row();
	}
	private JPanel getJPanel_Fundam()
	{
		if (jPanel_Fundam == null)
		{
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 7, 609, 29));
			jLabel_Fundam.setText("<html>Descrição do plano para a implementação do sistema de gestão de investigação, desenvolvimento e inovação</html>");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 50, 640, 310));
			jPanel_Fundam.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("quadros_tecnicos_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}
	public JScrollPane getJScrollPane_Fundam()
	{
		if (jScrollPane_Fundam == null)
		{
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 255));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam()
	{
		if (jTextArea_Fundam == null)
		{
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Wrapping by word keeps lines inside the 606 pixel viewport, so only vertical
			// scrolling is needed.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}
	@Override
	public void print_page() 
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint (this);
		print_handler.start();
		
		// dx_expand is how far the table extends past its visible pane, and adding it to the panel
		// width gives the width of the whole content. For example, a 700 pixel table in the 620
		// pixel pane gives dx_expand 80 and w = 640 + 80 = 720, so the page is scaled to fit 756
		// (1.05 × 720).
		print_handler.dx_expand = jTable_EquipamentoC.getWidth() - jScrollPane_EquipamentoC.getWidth();
		int w = jPanel_EquipamentoC.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05*w));
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer name is read from CBData.Promotor at print time, so it reflects the current
		// data.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// Delegates to the handler built by print_page; before any print_page call print_handler
		// is null and this throws NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}
	@Override
	public void clear_page() 
	{
		// Clears CBData.SistGestaoTxt and CBData.EquipCentro, the same two data objects that
		// validar_pg checks.
		CBData.SistGestaoTxt.Clear();
		CBData.EquipCentro.Clear();
	}
	@Override
	public CHValid_Grp validar_pg() 
	{
		// Collects both validation results under one group titled with the page caption,
		// SistGestaoTxt first, then EquipCentro.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
grp.add_grp(CBData.SistGestaoTxt.validar(null));
grp.add_grp(CBData.EquipCentro.validar(null));
		return grp;
	}
}
