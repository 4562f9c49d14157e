/*
 * Paints a table header of several rows in which each added Cell spans w columns and h header
 * rows, counted from (col, row). paint turns column units into pixels by adding up the current
 * column widths, and turns rows into pixels by dividing the header height evenly. Any column that
 * no cell covers gets its own header value across the full height. setH sets the row count, and
 * getPreferredSize makes the header at least that many single-line renderer heights tall.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

// cabeçalho de várias linhas: cada célula ocupa w colunas e h linhas a partir de (col, row)
class GroupableTableHeaderUI extends BasicTableHeaderUI {

	int rows = 1;
	JTable table = null;
	/**
	 * Cells are painted in the order they were added, so a later cell draws over an earlier one
	 * where they overlap.
	 */
	Vector cells = new Vector();

	static class Cell {
		int col, row, w, h;
		String text;

		Cell(int col, int row, int w, int h, String text) {
			this.col = col;
			this.row = row;
			this.w = w;
			this.h = h;
			this.text = text;
		}
	}

	GroupableTableHeaderUI() {
	}

	// número de linhas do cabeçalho da tabela
	void setH(int rows, JTable table) {
		// A row count below 1 becomes 1, so the height division in paint always has a positive
		// divisor.
		this.rows = rows < 1 ? 1 : rows;
		this.table = table;
	}

	// col e w em colunas visíveis da JTable; row e h em linhas do cabeçalho
	void add_col(int col, int row, int w, int h, String text) {
		cells.add(new Cell(col, row, w < 1 ? 1 : w, h < 1 ? 1 : h, text));
	}

	/**
	 * Adds up the widths of the columns before col, stopping at the column count. With widths 50,
	 * 80 and 60, col 2 gives 130, and any col of 3 or more gives 190.
	 */
	int colX(TableColumnModel cm, int col) {
		int x = 0;
		for (int i = 0; i < col && i < cm.getColumnCount(); i++) x += cm.getColumn(i).getWidth();
		return x;
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		if (n <= 0) return;
		int height = header.getHeight();
		// Integer division. Any leftover pixels go to the cells that reach the last row, through
		// the height rule below.
		int rh = height / rows;
		boolean[] usada = new boolean[n];

		for (int i = 0; i < cells.size(); i++) {
			Cell k = (Cell) cells.elementAt(i);
			if (k.col < 0 || k.col >= n || k.row >= rows) continue;
			// A span that runs past the last column is cut back to it.
			int fim = Math.min(k.col + k.w, n);
			int x = colX(cm, k.col);
			int w = colX(cm, fim) - x;
			int y = k.row * rh;
			// With height 50 and 3 rows, rh is 16. A cell at row 1 with h 2 reaches the last row
			// and gets 50-16=34 pixels. A cell at row 0 with h 1 gets 16.
			int h = k.row + k.h >= rows ? height - y : k.h * rh;
			for (int col = k.col; col < fim; col++) usada[col] = true;
			paintCell(g, new Rectangle(x, y, w, h), k.text, k.col);
		}

		// colunas sem células: o título da própria coluna, em toda a altura
		for (int col = 0; col < n; col++) {
			if (usada[col]) continue;
			Object v = cm.getColumn(col).getHeaderValue();
			paintCell(g, new Rectangle(colX(cm, col), 0, cm.getColumn(col).getWidth(), height), v == null ? "" : v.toString(), col);
		}
	}

	void paintCell(Graphics g, Rectangle r, String text, int col) {
		Rectangle clip = g.getClipBounds();
		// Skips cells outside the repaint area.
		if (clip != null && !clip.intersects(r)) return;
		TableCellRenderer renderer = header.getDefaultRenderer();
		// Uses the header's own table when it has one, and otherwise the table given to setH.
		JTable t = header.getTable() != null ? header.getTable() : table;
		Component comp = renderer.getTableCellRendererComponent(t, text, false, false, -1, col);
		rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
	}

	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		JTableHeader h = (JTableHeader) c;
		if (rows > 1 && h.getColumnModel().getColumnCount() > 0) {
			// The sample text "X" measures the height of one line of the default renderer.
			Component comp = h.getDefaultRenderer().getTableCellRendererComponent(h.getTable(), "X", false, false, -1, 0);
			int single = comp.getPreferredSize().height;
			if (d.height < single * rows) d.height = single * rows;
		}
		return d;
	}
}
