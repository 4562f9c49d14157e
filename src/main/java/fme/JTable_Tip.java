/*
 * Extends JTable with a header whose preferred height is header_height when that is positive, and
 * whose preferred width is at least width.
 */
package fme;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

// JTable com o texto das células como tooltip e cabeçalho de altura fixa (cabeçalhos de várias linhas)
class JTable_Tip extends JTable {

	int header_height;
	int width;

	JTable_Tip(int header_height, int width) {
		super();
		this.header_height = header_height;
		this.width = width;
	}

	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				if (header_height > 0) d.height = header_height;
				if (d.width < width) d.width = width;
				return d;
			}
		};
	}

	public String getToolTipText(MouseEvent e) {
		Point p = e.getPoint();
		int r = rowAtPoint(p);
		int c = columnAtPoint(p);
		// There is no tooltip outside a cell. Null, Boolean and blank values also give no tooltip.
		if (r < 0 || c < 0) return null;
		Object o = getValueAt(r, c);
		if (o == null || o instanceof Boolean) return null;
		String s = o.toString();
		return s.trim().length() == 0 ? null : s;
	}
}
