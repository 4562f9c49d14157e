/*
 * Rebuilds the establishments lookup from the PromLocal table. Each row with a number and either a
 * designation or a municipality becomes {number, designation, municipality}. The list is cleared
 * first, and is left empty when that table is absent or not started.
 */
package fme;

// estabelecimentos do promotor (CBData.PromLocal): Nº, designação, concelho
class CEstabs extends CTabela {

	CEstabs() {
		name = "Estabs";
	}

	void refresh() {
		data_table.clear();
		CBTabela_PromLocal t = CBData.PromLocal;
		if (t == null || !t.started) return;
		for (int i = 0; i < t.dados.size(); i++) {
			String n_ordem = t.getColValue("n_ordem", i);
			String design = t.getColValue("design", i);
			String concelho = t.getColValue("concelho", i);
			if (n_ordem.length() > 0 && (design.length() > 0 || concelho.length() > 0))
				data_table.add(new String[] { n_ordem, design, concelho });
		}
	}
}
