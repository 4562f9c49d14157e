package fme;

// pessoal técnico do promotor (CBData.Tecnicos): Nº, "Nº - perfil"
class CRecursoInt extends CTabela {

	CRecursoInt() {
		name = "RecursoInt";
	}

	void refresh() {
		data_table.clear();
		CBTabela_Tecnicos t = CBData.Tecnicos;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String perfil = t.getColValue("perfil", i);
			if (n_ordem.length() > 0 && perfil.length() > 0)
				data_table.add(new String[] { n_ordem, n_ordem + " - " + perfil });
		}
	}
}
