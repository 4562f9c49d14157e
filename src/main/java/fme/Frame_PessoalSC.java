/*
 * Builds a fixed-position Swing page with one table of external entities' technical staff and a
 * row of row-editing buttons, and implements Pagina_Base so the host can retitle, print, clear and
 * validate it. The constructor runs initialize, which builds the component tree lazily through the
 * getter chain getJContentPane, getJPanel_PessoalSC, getJScrollPane_PessoalSC and
 * getJTable_PessoalSC. Button clicks travel through small MouseAdapter classes back to handler
 * methods, which act on the shared CBData.PessoalSC data rather than on the JTable itself. The tag
 * stored by set_params selects the caption used when printing and validating, and print_page must
 * run before print.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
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

public class Frame_PessoalSC extends JInternalFrame implements Pagina_Base
{
private static final long serialVersionUID = 1L;

/**
 * Created anew by each print_page call and then used by print; it stays null until print_page has
 * run, so print called earlier throws NullPointerException.
 */
CHPrint print_handler;

private JPanel jContentPane = null;
private JLabel jLabel_Titulo = null;
private JLabel jLabel_QREN = null;
private JPanel jPanel_PessoalSC = null;
private JLabel jLabel_PessoalSC = null;
private JScrollPane jScrollPane_PessoalSC = null;
private JTableX jTable_PessoalSC = null;
private JButton jButton_PessoalSCCopy = null;
private JButton jButton_PessoalSCUp = null;
private JButton jButton_PessoalSCAdd = null;
private JButton jButton_PessoalSCIns = null;
private JButton jButton_PessoalSCDel = null;

/**
 * Key into fmeFrame.Paginas for this page's caption; empty until set_params is called.
 */
String tag = "";


/**
 * This is the default constructor
 */
public Frame_PessoalSC() 
	{
	super();
	initialize();
	}

/**
 * Reports a fixed 900 by 470 no matter what setSize was given, so callers that use getSize see
 * this and not the 970 by 1000 set in initialize.
 */
public Dimension getSize()
	{
	return new Dimension(900, 470);
	}
/**
 * Shifts c up by n pixels and keeps its width and height; a negative n moves it down instead.
 */
void up_component(Component c, int n)
	{
	Rectangle r = c.getBounds();
	r.y -= n;
	c.setBounds(r);
	}
/**
 * Hides the title label and lifts the table panel by 30 pixels, from y 50 to 20; each further call
 * lifts it another 30.
 */
public void tirar_titulo()
	{
	jLabel_Titulo.setVisible(false);
	up_component(jPanel_PessoalSC, 30);
	}
public void set_params(String _tag, HashMap params)
	{
	tag = _tag;
	}

/**
 * This method initializes this
 * 
 * @return void
 */
private void initialize() 
	{
    // The content pane uses a null layout, so every child is placed only by its own setBounds
    // call.
    this.setSize(970, 1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

/**
 * This method initializes jContentPane
 * 
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() 
	{
	// Builds the panel only on the first call; later calls return the same instance, which is also
	// how the label fields get set.
	if (jContentPane == null) 
		{
		jLabel_Titulo = new JLabel();
		jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
		jLabel_Titulo.setText("   CARACTERIZA\u00C7\u00C3O DO PROJECTO");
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
		jContentPane.add(getJPanel_PessoalSC(), null);
		}
	return jContentPane;
	}

/**
 * This method initializes jPanel_PessoalSC
 * 
 * @return javax.swing.JPanel
 */
private JPanel getJPanel_PessoalSC() 
	{
	if (jPanel_PessoalSC == null) 
		{
		jLabel_PessoalSC = new JLabel();
		jLabel_PessoalSC.setBounds(new Rectangle(12, 10, 399, 18));
		jLabel_PessoalSC.setText("<html>Pessoal T\u00E9cnico das Entidades Externas</html>");
		jLabel_PessoalSC.setFont(fmeFrame.letra_bold);
		// Each button gets its own MouseAdapter subclass that forwards mouseClicked to the
		// matching handler method in this frame.
		jButton_PessoalSCCopy = new JButton(fmeFrame.copiarLinha);
		jButton_PessoalSCCopy.setBorder(BorderFactory.createEtchedBorder());
		jButton_PessoalSCCopy.addMouseListener(new Frame_PessoalSC_jButton_PessoalSCCopy_mouseAdapter(this));
		jButton_PessoalSCCopy.setToolTipText("Copiar Linha");
		jButton_PessoalSCCopy.setBounds(new Rectangle(437, 11, 30, 22));
		jButton_PessoalSCUp = new JButton(fmeFrame.subirLinha);
		jButton_PessoalSCUp.setBorder(BorderFactory.createEtchedBorder());
		jButton_PessoalSCUp.addMouseListener(new Frame_PessoalSC_jButton_PessoalSCUp_mouseAdapter(this));
		jButton_PessoalSCUp.setToolTipText("Trocar Linhas");
		jButton_PessoalSCUp.setBounds(new Rectangle(477, 11, 30, 22));
		jButton_PessoalSCAdd = new JButton(fmeFrame.novaLinha);
		jButton_PessoalSCAdd.setBorder(BorderFactory.createEtchedBorder());
		jButton_PessoalSCAdd.addMouseListener(new Frame_PessoalSC_jButton_PessoalSCAdd_mouseAdapter(this));
		jButton_PessoalSCAdd.setToolTipText("Nova Linha");
		jButton_PessoalSCAdd.setBounds(new Rectangle(517, 11, 30, 22));
		jButton_PessoalSCIns = new JButton(fmeFrame.inserirLinha);
		jButton_PessoalSCIns.setBorder(BorderFactory.createEtchedBorder());
		jButton_PessoalSCIns.addMouseListener(new Frame_PessoalSC_jButton_PessoalSCIns_mouseAdapter(this));
		jButton_PessoalSCIns.setToolTipText("Inserir Linha");
		jButton_PessoalSCIns.setBounds(new Rectangle(557, 11, 30, 22));
		jButton_PessoalSCDel = new JButton(fmeFrame.apagarLinha);
		jButton_PessoalSCDel.setBorder(BorderFactory.createEtchedBorder());
		jButton_PessoalSCDel.addMouseListener(new Frame_PessoalSC_jButton_PessoalSCDel_mouseAdapter(this));
		jButton_PessoalSCDel.setToolTipText("Apagar Linha");
		jButton_PessoalSCDel.setBounds(new Rectangle(597, 11, 30, 22));
		jPanel_PessoalSC = new JPanel();
		jPanel_PessoalSC.setLayout(null);
		// The panel spans x 15 to 890, which stays inside the 900 width reported by getSize.
		jPanel_PessoalSC.setBounds(new Rectangle(15, 50, 875, 402));
		jPanel_PessoalSC.setBorder(BorderFactory.createEtchedBorder());
		jPanel_PessoalSC.add(jLabel_PessoalSC, null);
		jPanel_PessoalSC.add(jButton_PessoalSCAdd, null);
		jPanel_PessoalSC.add(jButton_PessoalSCIns, null);
		jPanel_PessoalSC.add(jButton_PessoalSCDel, null);
		jPanel_PessoalSC.add(getJScrollPane_PessoalSC(), null);
		}
	return jPanel_PessoalSC;
	}

/**
 * This method initializes jScrollPane_PessoalSC
 * 
 * @return javax.swing.JScrollPane
 */
public JScrollPane getJScrollPane_PessoalSC() 
	{
	if (jScrollPane_PessoalSC == null) 
		{
		jScrollPane_PessoalSC = new JScrollPane();
		// Bounds are set before the table is created on the next line because getJTable_PessoalSC
		// reads this pane's width, here 849; that getter also dereferences the pane, so it must
		// not run before this one.
		jScrollPane_PessoalSC.setBounds(new Rectangle(16, 36, 849, 350));
		jScrollPane_PessoalSC.setViewportView(getJTable_PessoalSC());
		// The table uses AUTO_RESIZE_OFF and there is no horizontal scroll bar, so any columns
		// reaching past the 849-pixel viewport cannot be scrolled into view.
		jScrollPane_PessoalSC.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane_PessoalSC.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane_PessoalSC.setBorder(BorderFactory.createEtchedBorder());
		}
	return jScrollPane_PessoalSC;
	}

/**
 * This method initializes jTable_PessoalSC
 * 
 * @return javax.swing.JTable
 */
public JTable getJTable_PessoalSC()
	{
	if (jTable_PessoalSC == null)
		{
		// The width passed is the scroll pane's, 849, which holds only because the pane's bounds
		// were set just before this call.
		jTable_PessoalSC = new JTableX(40, jScrollPane_PessoalSC.getWidth());
		jTable_PessoalSC.setFont(fmeFrame.letra);
		jTable_PessoalSC.setRowHeight(18);
		jTable_PessoalSC.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		jTable_PessoalSC.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
	return jTable_PessoalSC;
	}
/**
 * Row actions work on CBData.PessoalSC, the shared data behind the table, and not on the JTable
 * directly.
 */
void jButton_PessoalSCCopy_mouseClicked(MouseEvent e)
	{
	CBData.PessoalSC.on_copy_row();
	}
void jButton_PessoalSCUp_mouseClicked(MouseEvent e)
	{
	CBData.PessoalSC.on_up_row();
	}
void jButton_PessoalSCAdd_mouseClicked(MouseEvent e)
	{
	CBData.PessoalSC.on_add_row();
	}
void jButton_PessoalSCDel_mouseClicked(MouseEvent e)
	{
	// Deletion and insertion first ask del_ins_ok with the action name and do nothing when it
	// returns false.
	if (CBData.PessoalSC.del_ins_ok("Apagar"))
		{
		CBData.PessoalSC.on_del_row();
		}
	}
void jButton_PessoalSCIns_mouseClicked(MouseEvent e)
	{
	if (CBData.PessoalSC.del_ins_ok("Inserir"))
		{
		CBData.PessoalSC.on_ins_row();
		}
	}
public void print_page()
    {
    String caption = fmeFrame.Paginas.getCaption(tag);
    print_handler = new CHPrint(this);
    print_handler.start();
    // The scale target is 5% wider than the panel: 1.05 × 875 = 918.75, which the int cast cuts to
    // 918.
    print_handler.scaleToWidth((int) (1.05 * jPanel_PessoalSC.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer reads the promoter's nome value from CBData.Promotor at the moment of printing.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
    }
public int print(Graphics g, PageFormat pf, int pageIndex)
    {
    // Printing callback that delegates to the handler built by the most recent print_page.
    return print_handler.print(g, pf, pageIndex);
    }
/**
 * Also clears PessoalSC2 and QInv_CP_Ext, the data shown by Frame_PessoalSC2, and refills
 * PessoalSC2 through init_dados(6); revalidate and repaint make both emptied tables redraw.
 */
public void clear_page()
    {
    CBData.PessoalSC.Clear();
    CBData.PessoalSC.handler.j.revalidate();
    CBData.PessoalSC.handler.j.repaint();
    CBData.PessoalSC2.Clear();
    CBData.PessoalSC2.init_dados(6);
    CBData.PessoalSC2.handler.j.revalidate();
    CBData.PessoalSC2.handler.j.repaint();
    CBData.QInv_CP_Ext.Clear();
    }
public CHValid_Grp validar_pg()
	{
	// The group is labelled with this page's caption, so the tag must already be set for the label
	// to match the page.
	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	grp.add_grp(CBData.PessoalSC.validar(null));
	return grp;
	}
}

/**
 * Forwards a click on the copy button to the frame's handler; the four adapters below do the same
 * for the up, add, delete and insert buttons.
 */
class Frame_PessoalSC_jButton_PessoalSCCopy_mouseAdapter extends java.awt.event.MouseAdapter 
	{
	Frame_PessoalSC adaptee;

	Frame_PessoalSC_jButton_PessoalSCCopy_mouseAdapter(Frame_PessoalSC adaptee) {this.adaptee = adaptee;}
	public void mouseClicked(MouseEvent e) {adaptee.jButton_PessoalSCCopy_mouseClicked(e);}
	}
class Frame_PessoalSC_jButton_PessoalSCUp_mouseAdapter extends java.awt.event.MouseAdapter 
	{
	Frame_PessoalSC adaptee;

	Frame_PessoalSC_jButton_PessoalSCUp_mouseAdapter(Frame_PessoalSC adaptee) {this.adaptee = adaptee;}
	public void mouseClicked(MouseEvent e) {adaptee.jButton_PessoalSCUp_mouseClicked(e);}
	}
class Frame_PessoalSC_jButton_PessoalSCAdd_mouseAdapter extends java.awt.event.MouseAdapter 
	{
	Frame_PessoalSC adaptee;

	Frame_PessoalSC_jButton_PessoalSCAdd_mouseAdapter(Frame_PessoalSC adaptee) {this.adaptee = adaptee;}
	public void mouseClicked(MouseEvent e) {adaptee.jButton_PessoalSCAdd_mouseClicked(e);}
	}
class Frame_PessoalSC_jButton_PessoalSCDel_mouseAdapter extends java.awt.event.MouseAdapter 
	{
	Frame_PessoalSC adaptee;

	Frame_PessoalSC_jButton_PessoalSCDel_mouseAdapter(Frame_PessoalSC adaptee) {this.adaptee = adaptee;}
	public void mouseClicked(MouseEvent e) {adaptee.jButton_PessoalSCDel_mouseClicked(e);}
	}
class Frame_PessoalSC_jButton_PessoalSCIns_mouseAdapter extends java.awt.event.MouseAdapter 
	{
	Frame_PessoalSC adaptee;

	Frame_PessoalSC_jButton_PessoalSCIns_mouseAdapter(Frame_PessoalSC adaptee) {this.adaptee = adaptee;}
	public void mouseClicked(MouseEvent e) {adaptee.jButton_PessoalSCIns_mouseClicked(e);}
	}
