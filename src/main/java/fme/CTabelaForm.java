package fme;

import java.util.function.Supplier;

// tabela de consulta preenchida a partir de uma tabela do formulário: Nº (n_ordem) e a coluna col;
// com_numero: a designação mostra-se como "Nº - valor" (valores que se podem repetir)
class CTabelaForm extends CTabela {

	Supplier<CBTabela> origem;
	String col;
	boolean com_numero;

	CTabelaForm(String name, Supplier<CBTabela> origem, String col, boolean com_numero) {
		this.name = name;
		this.origem = origem;
		this.col = col;
		this.com_numero = com_numero;
	}

	void refresh() {
		data_table.clear();
		CBTabela t = origem.get();
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String v = t.getColValue(col, i);
			if (n_ordem.length() > 0 && v.length() > 0)
				data_table.add(new String[] { n_ordem, com_numero ? n_ordem + " - " + v : v });
		}
	}
}
