/*
 * Adapts a CBTabela to a JTable showing only the columns marked col_visible, with vcols mapping
 * each view column to its index in tab.cols. Reads come straight from the String[] rows of
 * tab.dados, and check columns are exposed as Boolean. Edits go through setValueAt, which
 * validates with the column's CFType, writes into the row array and calls tab.on_update. init must
 * run after tab.cols is filled, and width must be set before the set_col_* calls, which size and
 * equip columns already in the JTable's column model. Selection changes reach tab.on_row, except
 * while refresh holds lock.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

// liga uma CBTabela a uma JTable: só as colunas visíveis; valida e guarda o que se escreve
class CHTabela extends AbstractTableModel implements ListSelectionListener {

	/**
	 * Background for cells that cannot be edited.
	 */
	static final Color COR_FIXA = new Color(238, 238, 238);

	CBTabela tab;
	JTable j;
	int width = 0;				// largura de referência das colunas (set_col...: fracções desta largura)
	/**
	 * For example, visible flags {true, false, true} give vcols {0, 2}, so JTable column 1 shows
	 * tab.cols[2].
	 */
	int[] vcols = new int[0];	// coluna da JTable -> coluna de tab.cols
	boolean lock = false;		// sem on_row durante as operações sobre linhas
	int linhas = -1;			// número de linhas na última actualização da JTable

	void init(CBTabela tab, JTable j) {
		this.tab = tab;
		this.j = j;
		int n = 0;
		// The visible columns are counted first to size vcols, then filled in a second pass in
		// column order.
		for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].col_visible) n++;
		vcols = new int[n];
		n = 0;
		for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].col_visible) vcols[n++] = i;

		j.setModel(this);
		// Stores the starting row count so the first refresh can keep the selection.
		linhas = getRowCount();
		j.getTableHeader().setReorderingAllowed(false);
		j.getTableHeader().setFont(fmeFrame.letra);
		j.getSelectionModel().addListSelectionListener(this);
		// Default renderers for every visible column. Check columns also get a check box editor,
		// and later set_col_* calls replace these.
		for (int v = 0; v < vcols.length; v++) {
			TableColumn tc = j.getColumnModel().getColumn(v);
			if (tab.cols[vcols[v]].is_check) {
				tc.setCellRenderer(new Caixa());
				tc.setCellEditor(editor_check());
			} else
				tc.setCellRenderer(new Celula(null));
		}
	}

	// com o mesmo número de linhas a selecção mantém-se
	void refresh() {
		int n = getRowCount();
		lock = true;
		try {
			// With the same non-zero row count, an update event keeps the selection; otherwise the
			// whole table is reloaded. lock stops valueChanged from calling on_row during either
			// event, and finally releases it even if a listener throws.
			if (n == linhas && n > 0) fireTableRowsUpdated(0, n - 1);
			else fireTableDataChanged();
		} finally {
			lock = false;
		}
		linhas = n;
	}

	// coluna da JTable que mostra a coluna col de tab.cols (-1 se não é visível)
	int view_col(int col) {
		// A hidden column gives -1, which makes coluna return null so the set_col_* methods leave
		// it alone.
		for (int v = 0; v < vcols.length; v++) if (vcols[v] == col) return v;
		return -1;
	}

	/**
	 * Every row is editable here. CHTabQuadro overrides this with its row_editable array.
	 */
	boolean isRowEditable(int row) {
		return true;
	}

	// **************************************************************************
	// modelo
	// **************************************************************************
	public int getRowCount() {
		return tab == null ? 0 : tab.dados.size();
	}

	public int getColumnCount() {
		return vcols.length;
	}

	public String getColumnName(int c) {
		String s = tab.cols[vcols[c]].col_name;
		if (s == null) return "";
		// Titles with <br> are wrapped in centred HTML so the header shows several lines, for
		// example "N.º de Pedido<br>/ Registo" as two lines.
		if (s.indexOf("<br>") >= 0 && !s.startsWith("<html>")) s = "<html><center>" + s + "</center></html>";
		return s;
	}

	public Class getColumnClass(int c) {
		return tab.cols[vcols[c]].is_check ? Boolean.class : Object.class;
	}

	public Object getValueAt(int r, int c) {
		// Rows outside the data read as "" rather than throwing.
		if (r < 0 || r >= tab.dados.size()) return "";
		String v = tab.dados.elementAt(r)[vcols[c]];
		if (v == null) v = "";
		// Only "1" reads as checked; "" and any other text read as unchecked.
		if (tab.cols[vcols[c]].is_check) return Boolean.valueOf(v.equals("1"));
		return v;
	}

	public boolean isCellEditable(int r, int c) {
		return tab.cols[vcols[c]].col_editable && isRowEditable(r);
	}

	public void setValueAt(Object o, int r, int c) {
		// Values for rows out of range or for cells that cannot be edited are dropped.
		if (r < 0 || r >= tab.dados.size() || !isCellEditable(r, c)) return;
		int col = vcols[c];
		CHTabColModel m = tab.cols[col];
		String v;
		// A check box editor returns Boolean, which is stored as "1" or "".
		if (o instanceof Boolean) v = ((Boolean) o).booleanValue() ? "1" : "";
		else v = o == null ? "" : o.toString();

		// A null result from check shows the error and leaves the stored value as it was.
		// Otherwise the normalized value is kept, for example CFType_AnoCand turns " 2015 " into
		// "2015".
		if (m.col_type != null && !m.is_check) {
			String ok = m.col_type.check(v);
			if (ok == null) {
				erro(m.titulo() + ": " + m.col_type.erro + " (" + v + ")");
				return;
			}
			v = ok;
		}

		String[] row = tab.dados.elementAt(r);
		// An unchanged value (a null cell counts as "") stops here, so on_update fires only on
		// real changes.
		if (v.equals(row[col] == null ? "" : row[col])) return;
		// The row array in tab.dados is changed in place before on_update is told the column tag,
		// row and new value.
		row[col] = v;
		tab.on_update(m.col_tag, r, v);
		fireTableRowsUpdated(r, r);
		if (j != null) j.repaint();
	}

	void erro(String msg) {
		// Without a display no dialog is shown, but the value is still rejected by the caller.
		if (GraphicsEnvironment.isHeadless()) return;
		JOptionPane.showMessageDialog(j, msg, "Valor inválido", JOptionPane.ERROR_MESSAGE);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Adjusting events are skipped. With nothing selected, getSelectedRow gives -1 and on_row
		// receives it.
		if (lock || e.getValueIsAdjusting()) return;
		tab.on_row(j.getSelectedRow());
	}

	// **************************************************************************
	// colunas: largura (fracção de width), alinhamento ("R", "C" ou null) e editor
	// **************************************************************************
	TableColumn coluna(int col, double w, String align, TableCellRenderer r) {
		int v = view_col(col);
		if (v < 0 || j == null) return null;
		TableColumn tc = j.getColumnModel().getColumn(v);
		// For example, width 700 and w 0.11 give 77 px, set as both preferred and current width.
		int px = (int) Math.round(w * width);
		tc.setPreferredWidth(px);
		tc.setWidth(px);
		// A given renderer wins; otherwise a Celula with the requested alignment is used.
		tc.setCellRenderer(r != null ? r : new Celula(align));
		return tc;
	}

	void set_col(int col, double w, String align) {
		coluna(col, w, align, null);
	}

	void set_col_text(int col, double w, String align) {
		TableColumn tc = coluna(col, w, align, null);
		if (tc == null) return;
		JTextField t = new JTextField();
		t.setFont(j.getFont());
		t.setHorizontalAlignment(alinhamento(align));
		tc.setCellEditor(new DefaultCellEditor(t));
	}

	void set_col_check(int col, double w) {
		// Marking the model column makes getColumnClass and getValueAt treat it as Boolean from
		// now on.
		tab.cols[col].is_check = true;
		TableColumn tc = coluna(col, w, null, new Caixa());
		if (tc != null) tc.setCellEditor(editor_check());
	}

	// lista com a coluna tcol da tabela de consulta; o valor é o texto escolhido
	SteppedComboBox set_col_comboS(int col, double w, String align, CTabela t, int tcol, int popup) {
		SteppedComboBox cbo = combo(popup);
		if (t != null) t._populateComboBox(cbo, tcol);
		TableColumn tc = coluna(col, w, align, null);
		if (tc != null) tc.setCellEditor(new EditorCombo(cbo, t, tcol));
		return cbo;
	}

	// lista de códigos (coluna tcol) mostrados com a designação; o valor é o código
	SteppedComboBox set_col_comboD(int col, double w, String align, final CTabela t, int tcol, int popup) {
		SteppedComboBox cbo = combo(popup);
		if (t != null) {
			t._populateComboBox(cbo, tcol);
			// The drop-down list shows "code - designation", while the stored value stays the
			// code. Index -1 is the closed box, which shows only the code.
			cbo.setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList l, Object o, int i, boolean sel, boolean foco) {
					String s = o == null ? "" : o.toString();
					if (i >= 0 && s.length() > 0) {
						String d = t.getDesign(s);
						if (d != null && d.length() > 0) s = s + " - " + d;
					}
					return super.getListCellRendererComponent(l, s, i, sel, foco);
				}
			});
		}
		TableColumn tc = coluna(col, w, align, null);
		if (tc != null) tc.setCellEditor(new EditorCombo(cbo, t, tcol));
		return cbo;
	}

	// lista filtrada pela linha editada (FreguesiaCellEditor); o valor é o texto escolhido
	SteppedComboBox set_col_comboF(int col, double w, String align, CTabela t, int tcol, int popup) {
		SteppedComboBox cbo = combo(popup);
		if (t != null) t._populateComboBox(cbo, tcol);
		TableColumn tc = coluna(col, w, align, null);
		if (tc != null) tc.setCellEditor(new FreguesiaCellEditor(cbo));
		return cbo;
	}

	// lista fixa de textos; o valor é o texto escolhido
	SteppedComboBox set_col_comboL(int col, double w, String align, String[] lista, int tcol, int popup) {
		SteppedComboBox cbo = combo(popup);
		// A null list leaves the combo empty. EditorCombo gets no table, so this list is never
		// refilled.
		for (int i = 0; lista != null && i < lista.length; i++) cbo.addItem(lista[i]);
		TableColumn tc = coluna(col, w, align, null);
		if (tc != null) tc.setCellEditor(new EditorCombo(cbo, null, tcol));
		return cbo;
	}

	SteppedComboBox combo(int popup) {
		SteppedComboBox cbo = new SteppedComboBox();
		if (j != null) cbo.setFont(j.getFont());
		cbo.setBackground(Color.WHITE);
		cbo.setPopupWidth(popup);
		return cbo;
	}

	TableCellEditor editor_check() {
		JCheckBox c = new JCheckBox();
		c.setHorizontalAlignment(SwingConstants.CENTER);
		return new DefaultCellEditor(c);
	}

	static int alinhamento(String align) {
		if ("R".equals(align)) return SwingConstants.RIGHT;
		if ("C".equals(align)) return SwingConstants.CENTER;
		return SwingConstants.LEFT;
	}

	// termina a edição em curso (o valor escrito passa pela validação)
	void stop_editing() {
		if (j == null || !j.isEditing()) return;
		TableCellEditor e = j.getCellEditor();
		// If the editor refuses its value, the edit is cancelled so the table still leaves editing
		// mode.
		if (e != null && !e.stopCellEditing()) e.cancelCellEditing();
	}

	// títulos das colunas depois de mudar cols[].col_name
	void repaint_col_names() {
		if (j == null) return;
		// Limited by both vcols and the column model so a shorter model cannot go out of range.
		for (int v = 0; v < vcols.length && v < j.getColumnModel().getColumnCount(); v++)
			j.getColumnModel().getColumn(v).setHeaderValue(getColumnName(v));
		if (j.getTableHeader() != null) j.getTableHeader().repaint();
	}

	// **************************************************************************
	// desenho e edição das células
	// **************************************************************************
	class Celula extends DefaultTableCellRenderer {
		Celula(String align) {
			setHorizontalAlignment(alinhamento(align));
		}

		public Component getTableCellRendererComponent(JTable t, Object o, boolean sel, boolean foco, int r, int c) {
			super.getTableCellRendererComponent(t, o, sel, foco, r, c);
			// Selected cells keep the selection colour; the others are grey when the cell cannot
			// be edited.
			if (!sel) setBackground(isCellEditable(r, c) ? t.getBackground() : COR_FIXA);
			String s = o == null ? "" : o.toString();
			// The full text becomes the tooltip. Empty cells get null, which removes it.
			setToolTipText(s.length() > 0 ? s : null);
			return this;
		}
	}

	class Caixa extends JCheckBox implements TableCellRenderer {
		Caixa() {
			setHorizontalAlignment(SwingConstants.CENTER);
			setBorderPainted(false);
		}

		public Component getTableCellRendererComponent(JTable t, Object o, boolean sel, boolean foco, int r, int c) {
			// Any value that is not a Boolean shows unchecked.
			setSelected(o instanceof Boolean && ((Boolean) o).booleanValue());
			setBackground(sel ? t.getSelectionBackground() : (isCellEditable(r, c) ? t.getBackground() : COR_FIXA));
			return this;
		}
	}

	// lista preenchida de novo em cada edição (as tabelas de consulta mudam com o formulário)
	static class EditorCombo extends DefaultCellEditor {
		CTabela t;
		int tcol;

		EditorCombo(JComboBox cbo, CTabela t, int tcol) {
			super(cbo);
			this.t = t;
			this.tcol = tcol;
			// One click opens the list instead of the JTable default.
			setClickCountToStart(1);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int col) {
			// The list is refilled before super selects the cell's value, so it matches the lookup
			// table as it is now.
			if (t != null) t._populateComboBox((JComboBox) getComponent(), tcol);
			return super.getTableCellEditorComponent(table, value, sel, row, col);
		}
	}
}
