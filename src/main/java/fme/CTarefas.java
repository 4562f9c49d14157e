package fme;

// tarefas de todas as actividades (CBData.ActLista.Lista_Tarefas): Nº da tarefa, designação, Nº da actividade;
// filtrada pela coluna 2 dá as tarefas de uma actividade
class CTarefas extends CTabelaF2 {

	CTarefas() {
		name = "Tarefas";
	}

	void refresh() {
		data_table.clear();
		CBTabela_ActLista a = CBData.ActLista;
		if (a == null || !a.started) return;
		for (int k = 0; k < a.Lista_Tarefas.size(); k++) {
			CBTabela_ActTarefas t = (CBTabela_ActTarefas) a.Lista_Tarefas.elementAt(k);
			String activ = Integer.toString(t.index);
			for (int i = 0; i < t.dados.size(); i++) {
				String n_ordem = t.getColValue("n_ordem", i);
				String design = t.getColValue("tarefa_d", i);
				if (n_ordem.length() > 0 && design.length() > 0)
					data_table.add(new String[] { n_ordem, design, activ });
			}
		}
	}
}
