package fme;

// célula em falta numa linha de uma tabela (CBTabela.isIncomplet...)
class TabError {

	int row;
	int col;
	String titulo;

	TabError(int row, int col, String titulo) {
		this.row = row;
		this.col = col;
		this.titulo = titulo == null ? "" : titulo;
	}

	// %L: número da linha (a partir de 1); %T: título da coluna
	String msg(String s) {
		return s.replace("%L", Integer.toString(row + 1)).replace("%T", titulo);
	}

	// s: célula obrigatória por preencher; s_nao: célula que não se preenche neste caso
	String msg(String s, String s_nao) {
		return msg(s);
	}
}
