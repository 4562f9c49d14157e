package fme;

// actividades do projecto (CBData.ActLista): Nº, designação
class CActividades extends CTabela {

	CActividades() {
		name = "Actividades";
	}

	void refresh() {
		data_table.clear();
		CBTabela_ActLista t = CBData.ActLista;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String design = t.getColValue("activ_d", i);
			if (n_ordem.length() > 0 && design.length() > 0)
				data_table.add(new String[] { n_ordem, design });
		}
	}
}
