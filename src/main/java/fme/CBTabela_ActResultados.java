/*
 * Holds milestone rows (task, date, description) for one group identified by index; several
 * instances can share one page. Each edit first sets CTabelas.TarefasF1's filter on field 2 to
 * this index, then keeps the task code and task text in step in both directions. on_xml writes the
 * task text as an extra element after the task code. _filter_populate_tarefas refills a combo from
 * the filtered task list and reselects the row's task. validar requires every shown column.
 */
package fme;

class CBTabela_ActResultados extends CBTabela{
	Frame_ActResultados PAG;
	public String getPagina() { return "ActResultados"; };


	/**
	 * Group number used as the TarefasF1 filter value and as a suffix of the table name; 0 with
	 * the no-arg constructor.
	 */
	int index=0;
	CBTabela_ActResultados () {
		PAG = (Frame_ActResultados) fmeFrame.Paginas.getPage("ActResultados");
		if (PAG==null) return;
		initialize();
	}

	CBTabela_ActResultados (Frame_ActResultados p, int idx) {
		index = idx;
		PAG = p;
		initialize();
	}


	// Inicializa objecto
	void initialize() {
		// With several instances this page field ends up pointing to the most recently initialised
		// one.
		PAG.CBData_ActResultados=this;
		tag = "ActResultados";
		started = true;

		cols = new CHTabColModel[4];
		// Column 0 carries the task code, column 1 the task text shown in the combo, and column 2
		// a date checked by CFLib.VLD_DATA.
		cols[0] = new CHTabColModel("tarefa",		"Tarefa (id)",		true, true, false, null);
		cols[1] = new CHTabColModel("tarefa_d",		"Tarefa",			false, true, true, null);
		cols[2] = new CHTabColModel("data",			"Data",				true, true, true, CFLib.VLD_DATA);
		cols[3] = new CHTabColModel("descr", 		"Designação dos milestones das tarefas", true, true, true, null);
		init_dados(10);
		init_handler( PAG.getJTable_ActResultados() );
		PAG.getJTable_ActResultados().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_ActResultados().getWidth()-20;

		// Suffixing the name keeps repeated tables distinct, e.g. a name X becomes "X_2" for index
		// 2.
		PAG.getJTable_ActResultados().setName(PAG.getJTable_ActResultados().getName()+"_"+index);
		
		// Set columns width in percentage
		cboTarefas 	= handler.set_col_comboF(1, 0.15, null, CTabelas.TarefasF1, 1, 200);
		handler.set_col_text(2, 0.15, null);
		// Widths 0.15 + 0.15 + 0.70 fill the width set above.
		handler.set_col_text(3, 0.70, null);
	}

	// -----------------------------------------------------------------------
	/// Search for additional fields to be saved (Eg. codes of external tables)
	// -----------------------------------------------------------------------
	void on_update(String colname, int nRow, String v) {
		// The shared TarefasF1 table may have been filtered by another group, so the filter is
		// reset before each lookup.
		CTabelas.TarefasF1.set_filter(2, index+"");
		// Text to code: field 1 is matched and field 0 returned; an empty value clears the code.
		if (colname.equals("tarefa_d")) {
			String tarefa="";
			if (v.length()>0) tarefa = CTabelas.TarefasF1.lookup(1, v, 0);
			this.setColValue("tarefa", nRow, tarefa);
		}
		// Code to text, the reverse lookup, which fills the description when only the code is set.
		if (colname.equals("tarefa")) {
			String tarefa_d="";
			if (v.length()>0) tarefa_d = CTabelas.TarefasF1.lookup(0, v, 1);
			this.setColValue("tarefa_d", nRow, tarefa_d);
		}
	}

	// Composes additional strings to be added just after particular XML tag(s)
	String on_xml(String tag, int row, String v) {
		String s = "";
		String tarefa_d = "";
		// Falls back to an empty string when the row has no task text, so the element is still
		// written.
		if (getColValue("tarefa_d", row)!=null) tarefa_d = getColValue("tarefa_d", row);
		if (tag.equals("tarefa"))
			s = s + _lib.xml_encode("tarefa_d", tarefa_d);
		return (s);
	}

	public SteppedComboBox cboTarefas; // Para caso especial, onde a tabela fica repetida
	// Caso especial devido à tabela repetida para várias tarefas
	// ----------------------------------------------------------
	void _filter_populate_tarefas(SteppedComboBox cboTarefas, int row) {
		String tarefa = PAG.CBData_ActResultados.getColValue("tarefa", row);
		CTabelas.TarefasF1.set_filter(2, index+"");
		CTabelas.TarefasF1._populateComboBox(cboTarefas);
		if (tarefa.length()>0) {
			int n = CTabelas.TarefasF1.getIndexFromCode(tarefa);
			if (n>=0) cboTarefas.setSelectedIndex(n+1);
		}
	}

	// --------------------------------------------------------------
	/// Make complete validation
	// --------------------------------------------------------------
	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list, ""); }
	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		TabError[] e;
		String mask;

		// Title includes nt, appended by callers to tell groups apart.
		if (err_list==null) err_list = new CHValid_Grp(this, "Calendarização dos milestones "+nt);
		if (!started) return (err_list);
		handler.stop_editing();

		for (int j=0; j<dados.size(); j++) {
			// '-' for the code column and 'R' for task, date and description.
			mask = "-RRR";
			e = isIncompletAll(j, mask);
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}

		return (err_list);
	}
}
