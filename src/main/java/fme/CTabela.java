/*
 * Lookup table whose rows are String arrays, filled from an inline array or a resource file.
 * lookup and getDesign search every row in data_table. The combo and index methods go through
 * rows(), so a subclass that narrows rows() changes what the combo shows and how indexes map back.
 * Combo index 0 is always the blank item, so combo index = row index + 1.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.JComboBox;

// tabela de consulta: linhas String[], código na coluna cCol, designação na coluna dCol
class CTabela {

	String name = "";
	int cCol = 0, dCol = 1;
	Vector data_table = new Vector();

	CTabela() {
	}

	CTabela(String name, String[][] linhas) {
		this.name = name;
		for (int i = 0; i < linhas.length; i++) data_table.add(linhas[i]);
	}

	// lê as linhas do ficheiro tabelas/<ficheiro> (colunas separadas por ';')
	CTabela(String name, String ficheiro) {
		this.name = name;
		// The path is relative to the class's package. A missing file leaves the table empty
		// without an error.
		InputStream in = CTabela.class.getResourceAsStream("tabelas/" + ficheiro);
		if (in == null) return;
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String s;
			while ((s = r.readLine()) != null) {
				if (s.trim().length() == 0) continue;
				// The limit -1 keeps trailing empty columns: "a;b;" gives three cells, the last
				// one "".
				data_table.add(s.split(";", -1));
			}
			r.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// linhas visíveis (as que entram nas listas de escolha)
	Vector rows() {
		// Returns every row here; CTabelaF2 overrides this to return only the rows that match its
		// filter.
		return data_table;
	}

	static String cell(String[] row, int col) {
		// An out-of-range column, a null row or a null cell all read as "", so short rows never
		// throw.
		if (row == null || col < 0 || col >= row.length || row[col] == null) return "";
		return row[col];
	}

	String lookup(int col, String v, int retCol) {
		if (v == null) return "";
		for (int i = 0; i < data_table.size(); i++) {
			String[] row = (String[]) data_table.elementAt(i);
			// The first matching row wins; with no match, or a null value, the result is "".
			if (cell(row, col).equals(v)) return cell(row, retCol);
		}
		return "";
	}

	String getDesign(String code) {
		return lookup(cCol, code, dCol);
	}

	public boolean _populateComboBox(JComboBox cbo) {
		return _populateComboBox(cbo, dCol);
	}

	public boolean _populateComboBox(JComboBox cbo, int col) {
		if (cbo == null) return false;
		Vector v = rows();
		cbo.removeAllItems();
		// The blank first item means row i sits at combo index i + 1, and getColFromIndex reverses
		// that shift.
		cbo.addItem("");
		for (int i = 0; i < v.size(); i++)
			cbo.addItem(cell((String[]) v.elementAt(i), col));
		return true;
	}

	int getIndexFromCode(String code) {
		if (code == null) return -1;
		Vector v = rows();
		for (int i = 0; i < v.size(); i++)
			if (cell((String[]) v.elementAt(i), cCol).equals(code)) return i;
		return -1;
	}

	String getColFromIndex(int comboIndex, int col) {
		Vector v = rows();
		// Index 0 (the blank item) and indexes past the end give "". With rows
		// [["1","Micro"],["2","Pequena"]], index 2 reads row 1.
		if (comboIndex < 1 || comboIndex > v.size()) return "";
		return cell((String[]) v.elementAt(comboIndex - 1), col);
	}

	/**
	 * Does nothing for fixed tables; CTabelaForm rebuilds its rows here.
	 */
	void refresh() {
	}
}
