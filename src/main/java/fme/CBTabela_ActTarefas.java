/*
 * Holds the task list (number, name, start and end date) for a group given by index. Any date edit
 * recomputes the earliest start, the latest end and a duration in months, and writes them to the
 * page's CBData_ActDescricao. Every edit calls numerar(0) and refreshes CTabelas.Tarefas. A name
 * edit also refreshes the task text and task combo in each milestone table of
 * CBData.ActLista.Lista_Resultados. del_ins_ok refuses a row insert or delete when milestones
 * already refer to the selected task number or a higher one. validar also checks that start is not
 * after end within each row.
 */
package fme;

import java.util.Date;

import javax.swing.JOptionPane;

class CBTabela_ActTarefas extends CBTabela{
	Frame_ActTarefas PAG;
	public String getPagina() { return "ActTarefas"; };


	/**
	 * Position of this group, 1-based when compared in del_ins_ok, which uses index-1 to find its
	 * milestone table.
	 */
	int index=0;
	// Tarefas é único
	CBTabela_ActTarefas () {
		PAG = (Frame_ActTarefas) fmeFrame.Paginas.getPage("ActTarefas");
		if (PAG==null) return;
		initialize();
	}
	// Existe uma tarefa para cada Resultado
	CBTabela_ActTarefas (Frame_ActTarefas p, int idx) {
		index = idx;
		PAG = p;
		initialize();
	}


	// Inicializa objecto
	void initialize() {
		PAG.CBData_ActTarefas=this;
		tag = "ActTarefas";
		started = true;

		cols = new CHTabColModel[4];
		// Titles contain <br>, which the header presumably shows as a line break.
		cols[0] = new CHTabColModel("n_ordem",	 	"Nº de<br>Tarefa",		true, false, true, null);
		cols[1] = new CHTabColModel("tarefa_d",		"Designação da Tarefa",	true, true, true, null);
		cols[2] = new CHTabColModel("data_ini",		"Data de<br>Início",	true, true, true, CFLib.VLD_DATA);
		cols[3] = new CHTabColModel("data_fim",		"Data de<br>Conclusão",	true, true, true, CFLib.VLD_DATA);

		// Creates 8 initial rows, where the other tables create 10.
		init_dados(8);
		init_handler( PAG.getJTable_ActTarefas() );
		PAG.getJTable_ActTarefas().addKeyListener(new TableKeyListener(this));
		
		handler.width = PAG.getJScrollPane_ActTarefas().getWidth()-20;

		// Set columns width in percentage
		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.68, null);
		handler.set_col_text(2, 0.12, null);
		handler.set_col_text(3, 0.12, null);
	}

	/**
	 * Returns false after showing an error when the milestone table at index-1 has a task number
	 * greater than or equal to the selected row's n_ordem. For example, with n_ordem 3 and a
	 * milestone on task 4, the operation is refused, because tasks from 3 onward would change
	 * number. A row with no number, or with no matching milestone, returns true.
	 */
	boolean del_ins_ok( String option ){
		// Commits the edit before reading the selected row.
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		handler.j.getRowCount();
		boolean emp_ok = false;
		String msg="";

		// Acha o Nº da tarefa
		String n_ordem = getColValue("n_ordem", n);
		if (n_ordem.length()>0) {
			CBTabela_ActResultados miles = (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(index-1);
			for (int j=0; j<miles.dados.size(); j++) { 
				String tarefa = miles.getColValue("tarefa", j);
				// Task codes and n_ordem are compared as integers.
				if ( tarefa.length()>0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem) ) {
					emp_ok = true;
					msg = "Já existem Milestones definidos para a Tarefa com o Nº "+n_ordem+" ou superior.\n" +
					"Impossível "+option+" Linha!"; 
					break;
				}
			}
			if (emp_ok) {
				JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			}
			return true;
		}
		return true;
	}
	// -----------------------------------------------------------------------
	/// Search for additional fields to be saved (Eg. codes of external tables)
	// -----------------------------------------------------------------------
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("data_ini") || colname.equals("data_fim")) {
			// Calcula a data de início e fim da acção
			Date dmin = new Date();
			dmin.setTime(Long.MAX_VALUE);
			Date dmax = new Date();
			dmax.setTime(Long.MIN_VALUE);
			boolean iset=false, fset=false;
			for (int i=0; i<dados.size(); i++) {
				String di = getColValue("data_ini", i);
				if (di.length()>0) {
					Date dini = CFLib.VLD_DATA.parse_date(di);
					if (dini!=null && dini.before(dmin)) { dmin = dini; iset = true; }
				}
				String df = getColValue("data_fim", i);
				if (df.length()>0) {
					Date dfim = CFLib.VLD_DATA.parse_date(df);
					if (dfim!=null && dfim.after(dmax))  { dmax = dfim; fset = true; }
				}
			}
			// With no valid start (or end), the descriptive field is cleared rather than left
			// stale.
			PAG.CBData_ActDescricao.getByName("data_ini").setStringValue((iset) ? CFLib.VLD_DATA.to_string(dmin) : "");
			PAG.CBData_ActDescricao.getByName("data_fim").setStringValue((fset) ? CFLib.VLD_DATA.to_string(dmax) : "");
			// ----------------------------------
			// Calcula a Duração em meses da acção
			if (iset && fset && !dmin.after(dmax)) {
				long tini = dmin.getTime();
				long tfim = dmax.getTime();
				long tdia = ((tfim-tini)/1000/60/60/24) + 1; 
				long tmes = (long) (tdia / 365.25 * 12.0 + 0.5);
				PAG.CBData_ActDescricao.getByName("duracao").setStringValue(Long.toString(tmes));
			}
		}
		// Runs after every edit, whichever column changed.
		numerar(0);
		CTabelas.Tarefas.refresh();
		// Refresh das outras tabelas que contêm a lista da tarefas: Milestones
		if (colname.equals("tarefa_d")) {
			for (int i=0; i<CBData.ActLista.Lista_Resultados.size(); i++) {
				// The filter value for the table at position i is i+1, the same pairing del_ins_ok
				// uses via index-1.
				CTabelas.TarefasF1.set_filter(2, (i+1)+"");
				CBTabela_ActResultados tab = (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i);
				// Stops editing so setColValue is not overwritten by an open editor.
				tab.handler.stop_editing();
				for (int j=0; j<tab.dados.size(); j++) {
					String tarefa = tab.getColValue("tarefa", j);
					if (tarefa.length()>0) {
						String tarefa_d = CTabelas.TarefasF1.lookup(0, tarefa, 1);
						tab.setColValue("tarefa_d", j, tarefa_d);
					}
				}
				// Combos are refilled only for tables that created one.
				if (tab.cboTarefas!=null)
					CTabelas.TarefasF1._populateComboBox(tab.cboTarefas);
			}
		}
	}

	// Composes additional strings to be added just after particular XML tag(s)
	String on_xml(String tag, int row, String v) {
		return "";
	}

	// --------------------------------------------------------------
	/// Make complete validation
	// --------------------------------------------------------------
	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list, ""); }
	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		TabError[] e;
		String mask;

		if (err_list==null) err_list = new CHValid_Grp(this, "Lista de tarefas"+nt);
		if (!started) return (err_list);
		handler.stop_editing();

		// An empty task list is an error on its own, unlike the staff tables.
		if (isEmpty())
			err_list.add_msg(new CHValid_Msg("acttarefas", "Lista vazia"));

		for (int j=0; j<dados.size(); j++) {
			// Every column is required except the number column, marked '-'.
			mask = "-RRR";
			e = isIncompletAll(j, mask);
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

			Date dt_inicio = CFLib.VLD_DATA.parse_date(this.getColValue("data_ini", j));
			Date dt_fim    = CFLib.VLD_DATA.parse_date(this.getColValue("data_fim", j));
			// The order check runs only when both dates parse; unparsable or empty dates are left
			// to the completeness check.
			if ( dt_inicio != null && dt_fim != null && dt_inicio.after(dt_fim))
				err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": "+"A Data de Início não pode ser posterior à Data de Conclusão"));
		}

		return (err_list);
	}
}
