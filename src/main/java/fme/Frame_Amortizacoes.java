/*
 * Builds a fixed-layout page for amortizable investments: a title, a logo and a bordered panel
 * holding a scrolling table and an "Actualizar" button. initialize installs the content pane, and
 * each lazy getter creates its component once and returns the cached one after that. The chain
 * runs content pane, then panel, then scroll pane, then table. The table is built inside the
 * scroll pane's getter, after that pane's bounds are set. Clearing, validation and the button's
 * action go to shared objects reached through CBData. Printing is split in two: print_page sets up
 * a CHPrint handler, and print forwards each page request to that handler.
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

public class Frame_Amortizacoes extends JInternalFrame  implements  Pagina_Base {

	/**
	 * Replaced on every print_page call and read by print, so print needs print_page to have run
	 * first.
	 */
	CHPrint print_handler;

	/**
	 * Holds one row of order number, description, class and eligible amount. The constructor sets
	 * both dates to empty strings but leaves taxa null.
	 */
	class CAmortizacoes implements Comparable <CAmortizacoes> {
		int n_ordem;
		String design;
		double elegivel;
		String taxa;
		String classe;
		String data_inicio;
		String data_fim;

		public CAmortizacoes (int n_ordem, String design, String classe, double elegivel) {
			this.n_ordem = n_ordem;
			this.design = design;
			this.elegivel = elegivel;
			this.classe = classe;
			data_inicio = "";
			data_fim = "";
		}

		/**
		 * Orders rows by n_ordem alone, comparing instead of subtracting so large values cannot
		 * overflow. With this.n_ordem 5 and outra.n_ordem 2 it returns +1, so 5 sorts after 2.
		 * Equal orders give 0 whatever the other fields hold.
		 */
		public int compareTo(CAmortizacoes outra) {
			int ordem = this.n_ordem;
			int outra_ordem = outra.n_ordem;
			if (outra_ordem < ordem) return +1;
			else if (outra_ordem > ordem) return -1;
			return 0;
		}
	}


  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;
  private JPanel jPanel_Amortizacoes = null;
  private JLabel jLabel_Amortizacoes = null;
  private JScrollPane jScrollPane_Amortizacoes = null;
  private JTable_Tip jTable_Amortizacoes = null;
  private JButton jButton_AmortizacoesCalc = null;
  JLabel jLabel14 = new JLabel();
  TitledBorder titledBorder1;
  private JButton jButton_RTF = null;
  /**
   * Key stored by set_params and used by print_page to look up the printed caption. It stays empty
   * until set_params is called.
   */
  String tag = "";



  public Frame_Amortizacoes() {
    super();

    initialize();
  }

  /**
   * Reports a fixed 630 by 440, whatever size initialize passed to setSize.
   */
  public Dimension getSize() {
    return (new Dimension(630,440));
  }

  /**
   * Only the tag is kept; the params map is not read.
   */
  public void set_params(String _tag, HashMap params) {
	  tag = _tag;
  }

  private void initialize() {
    this.setSize(800,1500);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout, every child keeps the absolute bounds its getter gives it.
    getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }


  /**
   * Builds the component tree on the first call and returns the same panel afterwards. Adding the
   * amortization panel pulls in its scroll pane, table and button through their own lazy getters.
   */
  private JPanel getJContentPane() {
    if(jContentPane == null) {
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
      jContentPane.setAutoscrolls(true);
      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_QREN, null);
      jContentPane.add(getJPanel_Amortizacoes(), null);

    }
    return jContentPane;
  }

  private JPanel getJPanel_Amortizacoes() {
    if (jPanel_Amortizacoes == null) {
      jLabel_Amortizacoes = new JLabel();
      jLabel_Amortizacoes.setBounds(new Rectangle(12, 10, 541, 18));
      jLabel_Amortizacoes.setText("<html>Investimentos sujeitos a Amortizações</html>");
      jLabel_Amortizacoes.setFont(fmeFrame.letra_bold);
      jPanel_Amortizacoes = new JPanel();
      jPanel_Amortizacoes.setLayout(null);
      // The 640-pixel width of this panel also drives the print scale in print_page.
      jPanel_Amortizacoes.setBounds(new Rectangle(15, 50, 640, 380));
      jPanel_Amortizacoes.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Amortizacoes.add(jLabel_Amortizacoes, null);
      jPanel_Amortizacoes.add(getJScrollPane_Amortizacoes(), null);
      jPanel_Amortizacoes.add(getJButton_AmortizacoesCalc(), null);
    }
    return jPanel_Amortizacoes;
  }

  public  JButton getJButton_AmortizacoesCalc() {
	    if (jButton_AmortizacoesCalc == null) {
	      jButton_AmortizacoesCalc = new JButton("Actualizar");
	      jButton_AmortizacoesCalc.setBounds(new Rectangle(558, 10, 64, 22));
	      jButton_AmortizacoesCalc.setBackground(new Color(228,228,228));
	      jButton_AmortizacoesCalc.setFont(fmeFrame.letra);
	      jButton_AmortizacoesCalc.setMargin(new Insets(0,0,0,0));
	      jButton_AmortizacoesCalc.addMouseListener(new Frame_Amortizacoes_jButton_AmortizacoesCalc_mouseAdapter(this));
	    }
	    return jButton_AmortizacoesCalc;
	  }

  public JScrollPane getJScrollPane_Amortizacoes() {
    if (jScrollPane_Amortizacoes == null) {
      jScrollPane_Amortizacoes = new JScrollPane();
      jScrollPane_Amortizacoes.setName("Leasings_ScrollPane");
      jScrollPane_Amortizacoes.setBounds(new Rectangle(10, 40, 620, 328));
      jScrollPane_Amortizacoes.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane_Amortizacoes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Amortizacoes.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // getJTable_Amortizacoes reads this pane's width, so this call must stay after setBounds;
      // the table therefore gets 620.
      jScrollPane_Amortizacoes.setViewportView(getJTable_Amortizacoes());
    }
    return jScrollPane_Amortizacoes;
  }

  public JTable_Tip getJTable_Amortizacoes() {
    if (jTable_Amortizacoes == null) {
      // the scroll pane's bounds are already set when the table is created
      jTable_Amortizacoes = new JTable_Tip(50,jScrollPane_Amortizacoes.getWidth());
      jTable_Amortizacoes.setName("Amortizacoes_Tabela");
      jTable_Amortizacoes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_Amortizacoes.setRowHeight(18);
      jTable_Amortizacoes.setFont(fmeFrame.letra);
    }
    return jTable_Amortizacoes;
  }

  /**
   * Runs CBData.QInv.preenche_amortizacoes. The event is not read, and the table is not touched
   * here.
   */
  void jButton_AmortizacoesCalc_mouseClicked(MouseEvent e) {
	  CBData.QInv.preenche_amortizacoes();
  }

  /**
   * Builds a new handler for this frame and starts it. It then scales output to 1.05 times the
   * panel width (640 gives 672) and sets margem_y to 50. The header comes from the caption found
   * for tag, and footer_medida is the application title.
   */
  public void print_page() {
	  String caption = fmeFrame.Paginas.getCaption(tag);
	  print_handler = new CHPrint(this);
	  print_handler.start();
	  print_handler.scaleToWidth((int) (1.05 * this.jPanel_Amortizacoes.getWidth()));
	  print_handler.margem_y = 50;
	  print_handler.header = _lib.get_titulo(caption);
	  print_handler.footer_medida = fmeFrame.title;
	  print_handler.print_page();
  }

  /**
   * Forwards straight to the handler created by print_page, with no state of its own.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) {
	  return print_handler.print(g, pf, pageIndex);
	 }

  public void clear_page() {
	  CBData.Amortizacoes.Clear();
  }

  /**
   * Captions the group with the fixed key "Amortizacoes" instead of tag, then adds the result of
   * validar(null).
   */
  public CHValid_Grp validar_pg() {
	 CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Amortizacoes"));
	 grp.add_grp(CBData.Amortizacoes.validar(null));
 	 return grp;
  }

}
