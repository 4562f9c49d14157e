package fme;

// handler dos quadros de linhas fixas: linhas não editáveis e linhas calculadas ("$soma(+2,+3,-4)")
class CHTabQuadro extends CHTabela {

	boolean[] row_editable = new boolean[0];
	String[] row_autocalc = new String[0];

	// uma entrada por linha de tab.dados: todas editáveis, nenhuma calculada
	void start_rows() {
		int n = tab.dados.size();
		row_editable = new boolean[n];
		row_autocalc = new String[n];
		for (int i = 0; i < n; i++) row_editable[i] = true;
	}

	boolean isRowEditable(int row) {
		return row < 0 || row >= row_editable.length || row_editable[row];
	}
}
