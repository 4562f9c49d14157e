/*
 * Prints one page component as a Printable. The content is scaled so the chosen width fills the
 * sheet, cut into sheets at gaps between components and table rows, and framed by a title above
 * and three footer texts below. A caller constructs it, sets header, footers, width and
 * orientation, then calls print_page. For each sheet, expandir temporarily grows scroll panes so
 * tables show every row, imprimir draws that slice, and repor puts everything back.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

// impressão de uma página: o conteúdo à largura do papel, em tantas folhas quantas a altura pedir,
// com o título em cima e a medida, a página e o promotor em baixo
class CHPrint implements Printable
  {
  // false: print_page() prepara a impressão sem abrir o diálogo da impressora
  static boolean mostrar_dialogo = true;
  // a última impressão preparada
  static CHPrint ultimo = null;

  Printable page;
  Component comp;
  Container conteudo;

  /**
   * Content width in page pixels that maps to the sheet width; start() sets it to the component's
   * width.
   */
  int largura = 0;
  /**
   * margem_x is a horizontal offset in page pixels, counted in the width and added before drawing;
   * margem_y times the scale gives the header height, which is at least 20 points.
   */
  int margem_x = 0;
  int margem_y = 0;
  /**
   * When above zero, scroll panes are also widened to show their views' full width.
   */
  int dx_expand = 0;
  int orientacao = PageFormat.PORTRAIT;

  String header = "";
  String footer_medida = "";
  String footer_pag = "";
  String footer_promotor = "";

  static final int ALTURA_RODAPE = 24;

  CHPrint(Printable page)
    {
    this.page = page;
    comp = (Component) page;
    // For an internal frame only the content pane is printed, leaving out the frame's title bar.
    conteudo = page instanceof JInternalFrame ? ((JInternalFrame) page).getContentPane() : (Container) comp;
    preparar();
    start();
    }

  /**
   * Resets every setting to its default and makes this the latest print, so settings must be made
   * after it runs.
   */
  void start()
    {
    largura = comp.getSize().width;
    margem_x = 0;
    margem_y = 0;
    dx_expand = 0;
    orientacao = PageFormat.PORTRAIT;
    header = "";
    footer_medida = "";
    footer_pag = "";
    footer_promotor = "";
    ultimo = this;
    }

  // largura do conteúdo (pixeis da página) que ocupa a largura do papel
  void scaleToWidth(int w)
    {
    largura = w;
    }

  void setOrientation(int o)
    {
    orientacao = o;
    }

  void print_page()
    {
    ultimo = this;
    // The job is prepared but not sent; ultimo still points at it.
    if (!mostrar_dialogo || GraphicsEnvironment.isHeadless()) return;
    PrinterJob job = PrinterJob.getPrinterJob();
    PrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
    attrs.add(MediaSizeName.ISO_A4);
    attrs.add(orientacao == PageFormat.PORTRAIT ? OrientationRequested.PORTRAIT : OrientationRequested.LANDSCAPE);
    attrs.add(new JobName(header.length() > 0 ? header : "fme", null));
    job.setPrintable(this);
    try
      {
      // Prints only when the user confirms the dialog; a printer error is shown in a message box.
      if (job.printDialog(attrs)) job.print(attrs);
      }
    catch (PrinterException e)
      {
      JOptionPane.showMessageDialog(null, "Erro na impressão:\n" + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
      }
    }

  // **************************************************************************
  // medidas da folha
  // **************************************************************************
  // área útil da folha, com pelo menos MARGEM pontos até à borda do papel
  static final int MARGEM = 28;

  static Rectangle area(PageFormat pf)
    {
    // Example: on a sheet 595 points wide with imageable x 18 and width 559, x becomes 28 and x1 =
    // min(577, 567) = 567, giving a width of 539.
    double x = Math.max(pf.getImageableX(), MARGEM);
    double y = Math.max(pf.getImageableY(), MARGEM);
    double x1 = Math.min(pf.getImageableX() + pf.getImageableWidth(), pf.getWidth() - MARGEM);
    double y1 = Math.min(pf.getImageableY() + pf.getImageableHeight(), pf.getHeight() - MARGEM);
    return new Rectangle((int) Math.ceil(x), (int) Math.ceil(y), (int) (x1 - Math.ceil(x)), (int) (y1 - Math.ceil(y)));
    }

  // a largura pedida (scaleToWidth), mas nunca menos que a do conteúdo
  double escala(PageFormat pf)
    {
    int direita = 0;
    for (int i = 0; i < conteudo.getComponentCount(); i++)
      {
      Component f = conteudo.getComponent(i);
      if (f.isVisible()) direita = Math.max(direita, margem_x + f.getX() + f.getWidth());
      }
    // Example: area width 539, largura 800 and rightmost visible edge 850 give 539/850 ≈ 0.634;
    // the max with 1 avoids dividing by zero.
    return area(pf).width / (double) Math.max(Math.max(largura, direita), 1);
    }

  double altura_cabecalho(PageFormat pf)
    {
    return Math.max(margem_y * escala(pf), 20);
    }

  // altura do conteúdo que cabe numa folha, em pixeis da página
  int altura_folha(PageFormat pf)
    {
    double h = area(pf).height - altura_cabecalho(pf) - ALTURA_RODAPE;
    // The points left after header and footer, converted to page pixels; for example 786 - 20 - 24
    // = 742, and 742 / 0.634 ≈ 1170. The minimum of 50 ensures each sheet advances.
    return Math.max((int) (h / escala(pf)), 50);
    }

  // onde começa cada folha (pixeis da página), cortando entre componentes quando possível
  Vector cortes(PageFormat pf)
    {
    int total = altura_total();
    int hf = altura_folha(pf);
    Vector blocos = new Vector();
    // Components shorter than half a sheet, and every table row, are kept whole where possible;
    // taller components may be split.
    juntar_blocos(conteudo, blocos, hf / 2);
    Vector todos = new Vector();
    // Every visible leaf component and table row, used only to tell whether anything remains below
    // a cut.
    juntar_blocos(conteudo, todos, Integer.MAX_VALUE);
    Vector c = new Vector();
    int y = 0;
    while (y < total)
      {
      c.add(Integer.valueOf(y));
      int fim = y + hf;
      if (fim >= total) break;
      boolean mudou = true;
      while (mudou)
        {
        mudou = false;
        for (int i = 0; i < blocos.size(); i++)
          {
          Rectangle r = (Rectangle) blocos.elementAt(i);
          // A block crossing the proposed cut moves the cut up to the block's top, but only if
          // that top lies more than half a sheet below y. Each sheet therefore holds over half its
          // height and y always advances. The loop repeats because the raised cut may now cross
          // another block.
          if (r.y < fim && r.y + r.height > fim && r.y > y + hf / 2)
            {
            fim = r.y;
            mudou = true;
            }
          }
        }
      // Stops when nothing extends below the cut, so no blank trailing sheet is produced.
      if (!abaixo(todos, fim)) break;
      y = fim;
      }
    return c;
    }

  // componentes (e linhas das tabelas) que não se devem cortar ao meio
  void juntar_blocos(Container c, Vector blocos, int max)
    {
    for (int i = 0; i < c.getComponentCount(); i++)
      {
      Component f = c.getComponent(i);
      if (!f.isVisible()) continue;
      // Table rows are added whatever their height, in content coordinates; a JComboBox counts as
      // one leaf rather than being searched like other containers.
      if (f instanceof JTable)
        {
        JTable t = (JTable) f;
        for (int r = 0; r < t.getRowCount(); r++)
          blocos.add(SwingUtilities.convertRectangle(t, t.getCellRect(r, 0, true), conteudo));
        }
      else if (f instanceof Container && ((Container) f).getComponentCount() > 0 && !(f instanceof javax.swing.JComboBox))
        juntar_blocos((Container) f, blocos, max);
      else if (f.getHeight() < max)
        blocos.add(SwingUtilities.convertRectangle(c, f.getBounds(), conteudo));
      }
    }

  // algum componente (ou linha de tabela) acaba abaixo de y: sem ele, o resto da página não ocupa folha
  static boolean abaixo(Vector blocos, int y)
    {
    for (int i = 0; i < blocos.size(); i++)
      {
      Rectangle r = (Rectangle) blocos.elementAt(i);
      if (r.y + r.height > y) return true;
      }
    return false;
    }

  // altura da página: até ao fundo do componente visível mais abaixo
  int altura_total()
    {
    int fundo = 0;
    for (int i = 0; i < conteudo.getComponentCount(); i++)
      {
      Component f = conteudo.getComponent(i);
      if (f.isVisible()) fundo = Math.max(fundo, f.getY() + f.getHeight());
      }
    // Only direct children are measured, with 10 pixels of slack added; a page with no visible
    // children uses the component's height.
    return fundo > 0 ? fundo + 10 : comp.getSize().height;
    }

  int n_folhas(PageFormat pf)
    {
    // Counts sheets under the same expanded layout that print() uses, so the count matches the
    // printed output.
    Vector alterados = expandir();
    try
      {
      return cortes(pf).size();
      }
    finally
      {
      repor(alterados);
      }
    }

  // **************************************************************************
  // desenho
  // **************************************************************************
  public int print(Graphics g, PageFormat pf, int pageIndex)
    {
    // Expansion happens on every sheet request and is undone in finally, so the page on screen
    // gets its layout back even if drawing fails.
    Vector alterados = expandir();
    try
      {
      return imprimir(g, pf, pageIndex);
      }
    finally
      {
      repor(alterados);
      }
    }

  int imprimir(Graphics g, PageFormat pf, int pageIndex)
    {
    Vector c = cortes(pf);
    if (pageIndex < 0 || pageIndex >= c.size()) return NO_SUCH_PAGE;
    int y0 = ((Integer) c.elementAt(pageIndex)).intValue();
    // The last sheet ends at the page bottom or after one sheet's height, whichever comes first.
    int y1 = pageIndex + 1 < c.size() ? ((Integer) c.elementAt(pageIndex + 1)).intValue() : Math.min(altura_total(), y0 + altura_folha(pf));

    Graphics2D g2 = (Graphics2D) g.create();
    Rectangle a = area(pf);
    double x = a.x, y = a.y, w = a.width, h = a.height;
    double s = escala(pf);
    double top = altura_cabecalho(pf);

    // cabeçalho
    g2.setColor(Color.black);
    Font fh = fmeFrame.letra_bold.deriveFont(10f);
    g2.setFont(fh);
    FontMetrics fm = g2.getFontMetrics();
    String t = header == null ? "" : header;
    g2.drawString(t, (float) (x + (w - fm.stringWidth(t)) / 2), (float) (y + top - 8));
    g2.drawLine((int) x, (int) (y + top - 4), (int) (x + w), (int) (y + top - 4));

    // rodapé
    Font fr = fmeFrame.letra.deriveFont(7f);
    g2.setFont(fr);
    fm = g2.getFontMetrics();
    float yr = (float) (y + h - 6);
    g2.drawLine((int) x, (int) (y + h - ALTURA_RODAPE + 6), (int) (x + w), (int) (y + h - ALTURA_RODAPE + 6));
    String m = footer_medida == null ? "" : footer_medida;
    // Example: footer_pag X on the second of three sheets prints X (2/3); a single sheet gets no
    // counter.
    String p = (footer_pag == null ? "" : footer_pag) + (c.size() > 1 ? " (" + (pageIndex + 1) + "/" + c.size() + ")" : "");
    String r = footer_promotor == null ? "" : footer_promotor;
    g2.drawString(m, (float) x, yr);
    g2.drawString(p, (float) (x + (w - fm.stringWidth(p)) / 2), yr);
    g2.drawString(r, (float) (x + w - fm.stringWidth(r)), yr);
    g2.dispose();

    // conteúdo
    Graphics2D gc = (Graphics2D) g.create();
    gc.translate(x, y + top);
    gc.scale(s, s);
    // The clip, in page pixels, limits drawing to this sheet's slice of height y1 - y0, so the
    // next sheet's content does not show.
    gc.clipRect(0, 0, (int) Math.ceil(w / s), y1 - y0);
    // Shifts the content so that row y0 lands at the top of the slice.
    gc.translate(margem_x, -y0);
    conteudo.printAll(gc);
    gc.dispose();
    return PAGE_EXISTS;
    }

  // a página que nunca foi mostrada não tem os componentes dispostos nem os cabeçalhos das tabelas
  void preparar()
    {
    // A displayable page already has its layout and its table headers.
    if (comp.isDisplayable()) return;
    cabecalhos(conteudo);
    dispor(comp);
    }

  static void cabecalhos(Container c)
    {
    for (int i = 0; i < c.getComponentCount(); i++)
      {
      Component f = c.getComponent(i);
      if (f instanceof JScrollPane)
        {
        JScrollPane sp = (JScrollPane) f;
        Component v = sp.getViewport().getView();
        // JTable installs its header in the enclosing scroll pane when added to a displayable
        // hierarchy; for a page never shown it is set here, unless a header view is already
        // present.
        if (v instanceof JTable && ((JTable) v).getTableHeader() != null && (sp.getColumnHeader() == null || sp.getColumnHeader().getView() == null))
          sp.setColumnHeaderView(((JTable) v).getTableHeader());
        }
      if (f instanceof Container) cabecalhos((Container) f);
      }
    }

  static void dispor(Component c)
    {
    if (!(c instanceof Container)) return;
    Container ct = (Container) c;
    // Lays out the parent before recursing, so children are sized before they lay out their own
    // children.
    ct.doLayout();
    for (int i = 0; i < ct.getComponentCount(); i++) dispor(ct.getComponent(i));
    }

  // alarga as tabelas cortadas pela área visível (dx_expand) e estende-as a todas as linhas,
  // da primeira à última, para se imprimirem inteiras; repor() devolve tudo ao que estava
  Vector expandir()
    {
    preparar();
    Vector v = new Vector();
    Vector sps = new Vector();
    juntar_scroll(conteudo, sps);
    for (int i = 0; i < sps.size(); i++)
      {
      JScrollPane sp = (JScrollPane) sps.elementAt(i);
      Component view = sp.getViewport().getView();
      if (view == null) continue;
      // dx is the width the viewport hides and is used only when dx_expand is set; dy is the
      // hidden height and is used only for table views.
      int dx = dx_expand > 0 ? Math.max(view.getWidth() - sp.getViewport().getWidth(), 0) : 0;
      int dy = view instanceof JTable ? Math.max(view.getHeight() - sp.getViewport().getHeight(), 0) : 0;
      if (dx == 0 && dy == 0) continue;
      guardar(v, sp);
      sp.setSize(sp.getWidth() + dx, sp.getHeight() + dy);
      dispor(sp);
      sp.getViewport().setViewPosition(new java.awt.Point(0, 0));
      if (dy > 0) descer(sp, dy, v);
      Component f = sp;
      Container pai = sp.getParent();
      // Ancestors up to conteudo that are narrower than the grown child are widened to contain it.
      while (pai != null && pai != conteudo)
        {
        int need = f.getX() + f.getWidth();
        if (pai.getWidth() < need)
          {
          guardar(v, pai);
          pai.setSize(need, pai.getHeight());
          }
        f = pai;
        pai = pai.getParent();
        }
      }
    return v;
    }

  // f cresceu dy em altura: o que estava abaixo dela desce e o contentor cresce com ela
  void descer(Component f, int dy, Vector v)
    {
    Container pai = f.getParent();
    int fundo = f.getY() + f.getHeight() - dy;
    for (int i = 0; i < pai.getComponentCount(); i++)
      {
      Component s = pai.getComponent(i);
      // Siblings starting at or below the old bottom move down by dy, while ones starting above it
      // stay. Example: a pane at y 100 with height 150 that grows by 200 has an old bottom of 250,
      // so a sibling at 260 moves to 460.
      if (s == f || s.getY() < fundo) continue;
      guardar(v, s);
      s.setLocation(s.getX(), s.getY() + dy);
      }
    // The growth passes up through each container until conteudo, which is not resized itself.
    if (pai == conteudo) return;
    guardar(v, pai);
    pai.setSize(pai.getWidth(), pai.getHeight() + dy);
    descer(pai, dy, v);
    }

  static void juntar_scroll(Container c, Vector v)
    {
    for (int i = 0; i < c.getComponentCount(); i++)
      {
      Component f = c.getComponent(i);
      if (!f.isVisible()) continue;
      if (f instanceof JScrollPane) v.add(f);
      else if (f instanceof Container) juntar_scroll((Container) f, v);
      }
    }

  static void guardar(Vector v, Component c)
    {
    // Only the first state of each component is kept, so repeated changes still restore the
    // original bounds and scroll position.
    for (int i = 0; i < v.size(); i++)
      if (((Object[]) v.elementAt(i))[0] == c) return;
    v.add(new Object[] { c, c.getBounds(), c instanceof JScrollPane ? ((JScrollPane) c).getViewport().getViewPosition() : null });
    }

  static void repor(Vector v)
    {
    // Restores in reverse order of saving, so each scroll pane, saved before the components it
    // displaced, is restored after them and laid out with its original bounds.
    for (int i = v.size() - 1; i >= 0; i--)
      {
      Object[] o = (Object[]) v.elementAt(i);
      ((Component) o[0]).setBounds((Rectangle) o[1]);
      dispor((Component) o[0]);
      if (o[2] != null) ((JScrollPane) o[0]).getViewport().setViewPosition((java.awt.Point) o[2]);
      }
    }
  }
