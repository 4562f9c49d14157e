package fme;

// entidades de assistência técnica, científica e consultoria (CBData.SubContrat): Nº, designação
class CEntidades extends CTabela {

	CEntidades() {
		name = "Entidades";
	}

	void refresh() {
		data_table.clear();
		CBTabela_SubContrat t = CBData.SubContrat;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String design = t.getColValue("design", i);
			if (n_ordem.length() > 0 && design.length() > 0)
				data_table.add(new String[] { n_ordem, design });
		}
	}
}
