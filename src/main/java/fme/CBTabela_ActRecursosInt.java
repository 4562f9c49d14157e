/*
 * Holds the rows of the promoter's own technical staff on the ActRecursos page, using the same
 * seven-column layout as the external-staff table. initialize registers the table on the page,
 * sets up the JTable, the widths and the grouped header, and subscribes to ano_cand so the year
 * labels can follow it. Selecting a profile fills the hidden code from CTabelas.RecursoInt. Edits
 * call CBData.Tecnicos2.calc_custo_pessoal() except while XML is being read or data cleared.
 * validar treats the list as empty only when the external table is empty too.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosInt extends CBTabela{
	/**
	 * Null only when the no-arg constructor finds no "ActRecursos" page; initialize is then
	 * skipped and started stays false.
	 */
	Frame_ActRecursos PAG;
	public String getPagina() { return "ActRecursos"; };


	CBTabela_ActRecursosInt () {
		PAG = (Frame_ActRecursos) fmeFrame.Paginas.getPage("ActRecursos");
		if (PAG==null) return;
		initialize();
	}

	CBTabela_ActRecursosInt (Frame_ActRecursos p) {
		PAG = p;
		initialize();
	}


	JComboBox tecnicos;

	// Inicializa objecto
	void initialize() {
		// The external-staff table reads this field in its validar to decide whether both lists
		// are empty.
		PAG.CBData_ActRecursosInt=this;
		tag = "ActRecursosInt";
		started = true;

		// Column 0 keeps the RecursoInt code behind the chosen profile and has no title.
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("tecnico",		null,							true, false, false, null);
		cols[1] = new CHTabColModel("tecnico_d",	"Perfil",						true, true,  true, null);
		cols[2] = new CHTabColModel("design",		"Conteúdo Funcional da Participação",	true, true,  true, null);
		cols[3] = new CHTabColModel("ano_0",		"Ano 0",						true, true,  true, CFLib.VLD_VALOR_0);
		cols[4] = new CHTabColModel("ano_1",		"Ano 1",						true, true,  true, CFLib.VLD_VALOR_0);
		cols[5] = new CHTabColModel("ano_2",		"Ano 2",						true, true,  true, CFLib.VLD_VALOR_0);
		cols[6] = new CHTabColModel("ano_3",		"Ano 3",						true, true,  true, CFLib.VLD_VALOR_0);
		init_dados(10);
		init_handler( PAG.getJTable_ActRecursosInt() );
		PAG.getJTable_ActRecursosInt().addKeyListener(new TableKeyListener(this));
		
		// Column shares below add up to 1.005 of this width, which leaves 20 pixels of the scroll
		// pane unused.
		handler.width = PAG.getJScrollPane_ActRecursosInt().getWidth()-20;
		// An empty tag only builds the header, with the default year labels.
		on_external_update("");

		// Set columns width in percentage
		tecnicos = handler.set_col_comboS(1, 0.20, null, CTabelas.RecursoInt, 1, 200);
		handler.set_col_text(2, 0.505, null);
		handler.set_col_text(3, 0.075, "R");
		handler.set_col_text(4, 0.075, "R");
		handler.set_col_text(5, 0.075, "R");
		handler.set_col_text(6, 0.075, "R");

		// Later ano_cand changes arrive as on_external_update("ano_cand").
		CBData.Params.bind_ano_cand_update(this);
	}

	// -----------------------------------------------------------------------
	/// Search for additional fields to be saved (Eg. codes of external tables)
	// -----------------------------------------------------------------------
	void on_update(String colname, int nRow, String v) {
		// lookup maps the shown profile (field 1) to its code (field 0); an empty selection clears
		// the code. This is skipped during XML reading.
		if (colname.equals("tecnico_d") && !CBData.reading_xml) {
			String tecnico = "";
			if (v.length()>0) tecnico = CTabelas.RecursoInt.lookup(1, v, 0);
			this.setColValue("tecnico", nRow, tecnico);
		}

		// Recalculation is suppressed both while reading XML and while CBData is cleaning.
		if ( !CBData.reading_xml && !CBData.is_cleaning )
			CBData.Tecnicos2.calc_custo_pessoal();
	}

	// Composes additional strings to be added just after particular XML tag(s)
	String on_xml(String tag, int row, String v) {
		return "";
	}

	// --------------------------------------------------------------
	/// Rebuilds the year column names and the grouped header.
	/// Is called when some external table or object changes.
	// --------------------------------------------------------------
	public void on_external_update(String tag) {
		if (!started) return;
		String anos[]={"Ano 0", "Ano 1", "Ano 2", "Ano 3"};
		// If ano_cand is N > 0, the labels become N to N+3, e.g. 7 gives "7", "8", "9", "10", and
		// the column names get "Nº Pessoas/Mês - " prefixed. Otherwise "Ano 0" to "Ano 3" are
		// kept.
		if (tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			if (ano>0) {
				anos[3] = Integer.toString(ano+3);	
				anos[2] = Integer.toString(ano+2);	
				anos[1] = Integer.toString(ano+1);	
				anos[0] = Integer.toString(ano);
			}
			cols[getColIndex("ano_0")].col_name = "Nº Pessoas/Mês - "+anos[0];
			cols[getColIndex("ano_1")].col_name = "Nº Pessoas/Mês - "+anos[1];
			cols[getColIndex("ano_2")].col_name = "Nº Pessoas/Mês - "+anos[2];
			cols[getColIndex("ano_3")].col_name = "Nº Pessoas/Mês - "+anos[3];
		}

		// The header UI is replaced on each call rather than updated.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_ActRecursosInt());
		ui.add_col(0,0,1,2,"Perfil");
		ui.add_col(1,0,1,2,"<html><center>Conteúdo Funcional da Participação</center></html>");
		ui.add_col(2,0,4,1,"Nº Pessoas/Mês");
		ui.add_col(2,1,1,1,anos[0]);
		ui.add_col(3,1,1,1,anos[1]);
		ui.add_col(4,1,1,1,anos[2]);
		ui.add_col(5,1,1,1,anos[3]);
		PAG.getJTable_ActRecursosInt().getTableHeader().setUI(ui);
	}

	// --------------------------------------------------------------
	/// Make complete validation
	// --------------------------------------------------------------
	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list, ""); }
	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		TabError[] e;
		String mask;

		// The group is created only when the caller passes none.
		if (err_list==null) err_list = new CHValid_Grp(this, "Pessoal técnico do promotor"+nt);
		if (!started) return (err_list);
		// Stops cell editing first so a half-typed value is validated.
		handler.stop_editing();

		// Rows in either staff table satisfy this check.
		if (isEmpty() && PAG.CBData_ActRecursosExt.isEmpty())
			err_list.add_msg(new CHValid_Msg("actrecursosint", "Lista vazia"));

		for (int j=0; j<dados.size(); j++) {
			// One mask character per column, seven in all; the code column is marked '-'.
			mask = "-RRRRRR";
			e = isIncompletAll(j, mask);
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}

		// Duplicate profile codes across rows are rejected.
		if (!this.isUnique("tecnico"))
			err_list.add_msg(new CHValid_Msg("actrecursosint", "Não podem existir técnicos repetidos"));

		return (err_list);
	}
}
