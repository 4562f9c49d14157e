package fme;

// pessoal técnico de entidades externas (CBData.PessoalSC): Nº, "Nº - perfil"
class CRecursoExt extends CTabela {

	CRecursoExt() {
		name = "RecursoExt";
	}

	void refresh() {
		data_table.clear();
		CBTabela_PessoalSC t = CBData.PessoalSC;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String perfil = t.getColValue("perfil", i);
			if (n_ordem.length() > 0 && perfil.length() > 0)
				data_table.add(new String[] { n_ordem, n_ordem + " - " + perfil });
		}
	}
}
