package fme;

import java.util.Vector;

// tabela de consulta com filtro: só as linhas com row[f_col] igual a f_valor entram nas listas de escolha
class CTabelaF2 extends CTabela {

	int f_col = -1;
	String f_valor = "";

	CTabelaF2() {
	}

	// partilha as linhas de outra tabela
	CTabelaF2(String name, CTabela base) {
		this.name = name;
		cCol = base.cCol;
		dCol = base.dCol;
		data_table = base.data_table;
	}

	void set_filter(int col, String v) {
		f_col = col;
		f_valor = v == null ? "" : v;
	}

	void clear_filter() {
		f_col = -1;
		f_valor = "";
	}

	Vector rows() {
		if (f_col < 0) return data_table;
		Vector v = new Vector();
		for (int i = 0; i < data_table.size(); i++) {
			String[] row = (String[]) data_table.elementAt(i);
			if (cell(row, f_col).equals(f_valor)) v.add(row);
		}
		return v;
	}

	// procura primeiro nas linhas do filtro (códigos e nomes podem repetir-se noutros grupos)
	String lookup(int col, String v, int retCol) {
		if (v == null) return "";
		if (f_col >= 0) {
			Vector r = rows();
			for (int i = 0; i < r.size(); i++) {
				String[] row = (String[]) r.elementAt(i);
				if (cell(row, col).equals(v)) return cell(row, retCol);
			}
		}
		return super.lookup(col, v, retCol);
	}
}
