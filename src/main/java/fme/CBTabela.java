package fme;

import java.util.HashSet;
import java.util.Vector;

import javax.swing.JTable;

// tabela de dados: linhas String[] (uma célula por coluna de cols) ligadas a uma JTable pelo handler
class CBTabela extends CBData_Comum {

	/**
	 * Rows built by linha_vazia have one cell per entry of cols.
	 */
	Vector<String[]> dados = new Vector<String[]>();
	CHTabColModel[] cols = new CHTabColModel[0];
	CHTabela handler = null;
	GroupableTableHeaderUI ui = null;

	/**
	 * When set, XML rows are matched by this column's value instead of by position, and reading
	 * never adds rows.
	 */
	int keyCol = -1;			// coluna chave das tabelas de linhas fixas
	int df_nlines = 0;			// número mínimo de linhas
	/**
	 * Without it, empty rows are not saved. In a table without keyCol, the rows after an empty one
	 * move up when the file is read back.
	 */
	boolean force_xml = false;	// gravar também as linhas vazias

	int xml_row = -1;			// linha corrente na leitura do XML
	int num_col = -1;			// coluna numerada por numerar()

	CBTabela() {
	}

	// **************************************************************************
	// linhas e colunas
	// **************************************************************************
	String[] linha_vazia() {
		String[] r = new String[cols.length];
		for (int i = 0; i < r.length; i++) r[i] = "";
		return r;
	}

	/**
	 * Also sets df_nlines, the minimum that del_row_at refills to.
	 */
	void init_dados(int n) {
		dados = new Vector<String[]>();
		for (int i = 0; i < n; i++) dados.add(linha_vazia());
		df_nlines = n;
		xml_row = -1;
		refresh_table();
	}

	void init_handler(JTable j) {
		init_handler(new CHTabela(), j);
	}

	void init_handler(CHTabela h, JTable j) {
		handler = h;
		h.init(this, j);
	}

	int getColIndex(String name) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].col_tag.equals(name)) return i;
		return -1;
	}

	String getColValue(String name, int row) {
		int c = getColIndex(name);
		// An unknown column, a row out of range or a null cell all read as "".
		if (c < 0 || row < 0 || row >= dados.size()) return "";
		String v = dados.elementAt(row)[c];
		return v == null ? "" : v;
	}

	void setColValue(String name, int row, String v) {
		int c = getColIndex(name);
		if (c < 0 || row < 0 || row >= dados.size()) return;
		dados.elementAt(row)[c] = v == null ? "" : v;
	}

	// linha em que a coluna col tem o valor v (-1 se não existe)
	int lookup(String col, String v) {
		int c = getColIndex(col);
		// Exact match with no trimming. The first matching row wins.
		if (c < 0 || v == null) return -1;
		for (int i = 0; i < dados.size(); i++)
			if (v.equals(dados.elementAt(i)[c])) return i;
		return -1;
	}

	void refresh_table() {
		if (handler != null) handler.refresh();
	}

	int selected_row() {
		if (handler == null || handler.j == null) return -1;
		int n = handler.j.getSelectedRow();
		// getSelectedRow gives -1 when nothing is selected. View rows beyond dados also count as
		// no selection.
		return n < dados.size() ? n : -1;
	}

	// **************************************************************************
	// virtuais
	// **************************************************************************
	// depois de cada alteração de uma célula (edição ou leitura do XML)
	void on_update(String col, int row, String v) {
	}

	// elementos a gravar a seguir ao da coluna tag
	String on_xml(String tag, int row, String v) {
		return "";
	}

	// elementos a gravar no fim de cada <Reg>
	String xmlPrintInternal(int row) {
		return "";
	}

	// mudança da linha seleccionada
	void on_row(int n) {
	}

	// **************************************************************************
	// operações sobre linhas
	// **************************************************************************
	// acrescenta uma linha vazia no fim
	void add_row() {
		dados.add(linha_vazia());
		refresh_table();
	}

	// insere uma linha vazia antes da linha n
	void ins_row_at(int n, boolean sel) {
		// n equal to size() is allowed and appends at the end.
		if (n < 0 || n > dados.size()) return;
		// Ends any pending edit before rows shift, so it is not written into the wrong row.
		if (handler != null) handler.stop_editing();
		dados.insertElementAt(linha_vazia(), n);
		renumerar();
		refresh_table();
		if (sel) select_row(n);
	}

	// apaga a linha n, mantendo pelo menos df_nlines linhas
	void del_row_at(int n) {
		if (n < 0 || n >= dados.size()) return;
		if (handler != null) handler.stop_editing();
		dados.removeElementAt(n);
		while (dados.size() < df_nlines) dados.add(linha_vazia());
		renumerar();
		refresh_table();
	}

	void select_row(int n) {
		if (handler == null || handler.j == null) return;
		// After deleting the last row, the selection moves to the new last row.
		if (n >= dados.size()) n = dados.size() - 1;
		if (n < 0) return;
		handler.j.setRowSelectionInterval(n, n);
		handler.j.scrollRectToVisible(handler.j.getCellRect(n, 0, true));
	}

	boolean on_add_row() {
		if (handler != null) handler.stop_editing();
		add_row();
		if (handler != null && handler.j != null)
			handler.j.scrollRectToVisible(handler.j.getCellRect(dados.size() - 1, 0, true));
		return true;
	}

	boolean on_ins_row() {
		return on_ins_row(true);
	}

	boolean on_ins_row(boolean sel) {
		int n = selected_row();
		if (n < 0) return false;
		ins_row_at(n, sel);
		return true;
	}

	boolean on_del_row() {
		return on_del_row(true);
	}

	boolean on_del_row(boolean sel) {
		int n = selected_row();
		if (n < 0) return false;
		del_row_at(n);
		if (sel) select_row(n);
		return true;
	}

	// copia a linha seleccionada para uma nova linha logo abaixo
	boolean on_copy_row() {
		int n = selected_row();
		if (n < 0) return false;
		if (handler != null) handler.stop_editing();
		// clone copies the array, so the two rows can be edited independently.
		dados.insertElementAt(dados.elementAt(n).clone(), n + 1);
		renumerar();
		refresh_table();
		select_row(n + 1);
		return true;
	}

	// troca a linha seleccionada com a anterior
	boolean on_up_row() {
		int n = selected_row();
		if (n < 1) return false;
		if (handler != null) handler.stop_editing();
		String[] r = dados.elementAt(n);
		dados.setElementAt(dados.elementAt(n - 1), n);
		dados.setElementAt(r, n - 1);
		renumerar();
		refresh_table();
		select_row(n - 1);
		return true;
	}

	// numera as linhas não vazias (1, 2, ...) na coluna nCol; as vazias ficam sem número
	void numerar(int nCol) {
		num_col = nCol;
		int n = 1;
		for (int i = 0; i < dados.size(); i++) {
			String[] r = dados.elementAt(i);
			// Rows with values, empty, with values become "1", "", "2".
			r[nCol] = isRowEmpty(i) ? "" : Integer.toString(n++);
		}
		if (handler != null && handler.j != null) handler.j.repaint();
	}

	void renumerar() {
		if (num_col >= 0) numerar(num_col);
	}

	// **************************************************************************
	// somas e cálculos
	// **************************************************************************
	double getSum(String col) {
		int c = getColIndex(col);
		double s = 0;
		if (c < 0) return 0;
		for (int i = 0; i < dados.size(); i++)
			s += _lib.to_double(dados.elementAt(i)[c]);
		return s;
	}

	// soma da coluna col nas linhas em que a coluna key tem o valor v
	double getColSum(String key, String v, String col) {
		int k = getColIndex(key), c = getColIndex(col);
		double s = 0;
		if (k < 0 || c < 0) return 0;
		for (int i = 0; i < dados.size(); i++) {
			String[] r = dados.elementAt(i);
			// A null v never matches.
			if (r[k] != null && r[k].equals(v)) s += _lib.to_double(r[c]);
		}
		return s;
	}

	// linhas calculadas do quadro: row_autocalc[i] = "$soma(+a,+b,-c)"
	void autocalc() {
		if (!(handler instanceof CHTabQuadro)) return;
		String[] calc = ((CHTabQuadro) handler).row_autocalc;
		if (calc == null) return;
		boolean mudou = true;
		// Repeats the passes until nothing changes, at most calc.length + 1 times, so a sum row
		// that reads a later sum row still settles.
		for (int vez = 0; mudou && vez <= calc.length; vez++) {
			mudou = false;
			for (int i = 0; i < calc.length && i < dados.size(); i++) {
				if (calc[i] == null || !calc[i].startsWith("$soma(")) continue;
				// Skips the six characters of "$soma(". A term that is not an integer makes
				// parseInt throw.
				String[] termos = calc[i].substring(6, calc[i].lastIndexOf(')')).split(",");
				String[] r = dados.elementAt(i);
				for (int c = 0; c < cols.length; c++) {
					// Only editable columns without disable_row_calc are computed.
					if (!cols[c].col_editable || cols[c].disable_row_calc) continue;
					double s = 0;
					boolean vazio = true;
					for (int t = 0; t < termos.length; t++) {
						String termo = termos[t].trim();
						if (termo.length() == 0) continue;
						double sinal = 1;
						if (termo.charAt(0) == '-') sinal = -1;
						if (termo.charAt(0) == '-' || termo.charAt(0) == '+') termo = termo.substring(1).trim();
						int l = Integer.parseInt(termo);
						if (l < 0 || l >= dados.size()) continue;
						String v = dados.elementAt(l)[c];
						// Empty cells are skipped. If every term is empty, the result is "" rather
						// than 0.
						if (v == null || v.trim().length() == 0) continue;
						vazio = false;
						s += sinal * _lib.to_double(v);
					}
					String v = "";
					if (!vazio) {
						v = _lib.to_string(s);
						if (cols[c].col_type != null) {
							String f = cols[c].col_type.check(v);
							// A non-null result from check replaces the formatted sum.
							if (f != null) v = f;
						}
					}
					if (!v.equals(r[c])) {
						r[c] = v;
						mudou = true;
					}
				}
			}
		}
		if (handler != null && handler.j != null) handler.j.repaint();
	}

	// **************************************************************************
	// verificações
	// **************************************************************************
	static boolean vazio(String v) {
		// Whitespace-only counts as empty.
		return v == null || v.trim().length() == 0;
	}

	// linha sem nenhuma célula editável preenchida
	boolean isRowEmpty(int row) {
		if (row < 0 || row >= dados.size()) return true;
		String[] r = dados.elementAt(row);
		// Only editable columns count, so fixed keys and labels do not make a row non-empty.
		for (int c = 0; c < cols.length; c++)
			if (cols[c].col_editable && !vazio(r[c])) return false;
		return true;
	}

	boolean isEmpty() {
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}

	boolean isColEmpty(int col) {
		for (int i = 0; i < dados.size(); i++)
			if (!vazio(dados.elementAt(i)[col])) return false;
		return true;
	}

	// células obrigatórias (mask: 'R' obrigatória, '-' livre, uma letra por coluna de cols) por
	// preencher numa linha não vazia; null se a linha está completa ou vazia
	TabError[] isIncompletAll(int row, String mask) {
		if (isRowEmpty(row)) return null;
		String[] r = dados.elementAt(row);
		Vector<TabError> e = new Vector<TabError>();
		// Columns beyond the end of mask are never required.
		for (int c = 0; c < mask.length() && c < cols.length; c++)
			if (mask.charAt(c) == 'R' && vazio(r[c])) e.add(new TabError(row, c, cols[c].titulo()));
		if (e.size() == 0) return null;
		TabError[] a = new TabError[e.size()];
		e.copyInto(a);
		return a;
	}

	TabError isIncomplet(int row, String mask) {
		TabError[] e = isIncompletAll(row, mask);
		return e == null ? null : e[0];
	}

	// a primeira célula em falta da tabela
	TabError isIncomplet(String mask) {
		for (int i = 0; i < dados.size(); i++) {
			TabError e = isIncomplet(i, mask);
			if (e != null) return e;
		}
		return null;
	}

	// sem valores repetidos (não vazios) na coluna col
	boolean isUnique(String col) {
		int c = getColIndex(col);
		if (c < 0) return true;
		HashSet<String> vistos = new HashSet<String>();
		for (int i = 0; i < dados.size(); i++) {
			String v = dados.elementAt(i)[c];
			if (vazio(v)) continue;
			// Compared after trimming, so "a" and " a" are duplicates, whereas lookup does not
			// trim.
			if (!vistos.add(v.trim())) return false;
		}
		return true;
	}

	// **************************************************************************
	// limpar
	// **************************************************************************
	// tabelas de linhas fixas: as primeiras colunas não editáveis (chave, designação, ...) ficam
	int fixed_cols() {
		// Leading non-editable columns are kept only in keyed tables or tables with a CHTabQuadro
		// handler.
		if (keyCol < 0 && !(handler instanceof CHTabQuadro)) return 0;
		int n = 0;
		while (n < cols.length && !cols[n].col_editable) n++;
		return n;
	}

	public void Clear() {
		if (handler != null) handler.stop_editing();
		int f = fixed_cols();
		// Fixed-row tables keep their rows and leading columns and blank everything else. Other
		// tables are rebuilt with df_nlines empty rows.
		if (f > 0) {
			for (int i = 0; i < dados.size(); i++) {
				String[] r = dados.elementAt(i);
				for (int c = f; c < r.length; c++) r[c] = "";
			}
			xml_row = -1;
			refresh_table();
		} else
			init_dados(df_nlines);
	}

	// **************************************************************************
	// XML
	// **************************************************************************
	String xmlPrint() {
		if (handler != null) handler.stop_editing();
		StringBuffer s = new StringBuffer("<" + tag + ">\n");
		for (int i = 0; i < dados.size(); i++) {
			if (!force_xml && isRowEmpty(i)) continue;
			String[] r = dados.elementAt(i);
			s.append("<Reg>\n");
			for (int c = 0; c < cols.length; c++) {
				// Columns excluded here are also ignored by xmlValue.
				if (!cols[c].col_xml) continue;
				String v = r[c] == null ? "" : r[c];
				s.append(_lib.xml_encode(cols[c].col_tag, v));
				s.append(on_xml(cols[c].col_tag, i, v));
			}
			s.append(xmlPrintInternal(i));
			s.append("</Reg>\n");
		}
		s.append("</" + tag + ">\n");
		return s.toString();
	}

	public void xmlBegin(String path) {
		if (path.endsWith("/" + tag)) {
			// The table's own element starts a new read. The first Reg then becomes row 0.
			xml_row = -1;
			return;
		}
		if (!path.endsWith("/Reg")) return;
		xml_row++;
		// Keyed tables take the row from the key cell in xmlValue. xmlPrint writes cells in cols
		// order, so only a key in column 0 is written before the values.
		if (keyCol >= 0) return;
		if (dados.size() <= xml_row) {
			while (dados.size() <= xml_row) dados.add(linha_vazia());
			refresh_table();
		}
	}

	public void xmlValue(String path, String tag, String v) {
		int c = getColIndex(tag);
		if (c < 0) return;
		if (v == null) v = "";
		if (keyCol >= 0 && c == keyCol) {
			// An unknown key sets xml_row to -1, so the rest of that Reg is dropped.
			xml_row = lookup(tag, v);	// chave desconhecida: a linha não se lê
			return;
		}
		if (!cols[c].col_xml || xml_row < 0 || xml_row >= dados.size()) return;
		dados.elementAt(xml_row)[c] = v;
		// Fires for every cell read, not just for edits.
		on_update(tag, xml_row, v);
		if (handler != null && handler.j != null) handler.j.repaint();
	}

	public XMLDataHandler getHandler(String path) {
		// Returning null keeps this table as the handler for Reg and its cells.
		return null;
	}
}
