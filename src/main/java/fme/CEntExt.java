package fme;

// entidades externas a envolver (CBData.EntExt): Nº, nome
class CEntExt extends CTabela {

	CEntExt() {
		name = "EntExt";
	}

	void refresh() {
		data_table.clear();
		CBTabela_EntExt t = CBData.EntExt;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String design = t.getColValue("design", i);
			if (n_ordem.length() > 0 && (design.length() > 0 || t.getColValue("nif", i).length() > 0))
				data_table.add(new String[] { n_ordem, design });
		}

		// lista de escolha da entidade na Equipa Coordenadora (guarda o Nº)
		CBTabela_EquipaCoord ec = CBData.EquipaCoord;
		if (ec == null || !ec.started || ec.cboEntExt == null) return;
		_populateComboBox(ec.cboEntExt, 0);
	}
}
