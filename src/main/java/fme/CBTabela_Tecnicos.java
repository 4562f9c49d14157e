/*
 * Backs the technical staff table and keeps it paired row for row with CBData.Tecnicos2. Adding,
 * inserting and deleting rows here does the same there, and numerar writes the same row numbers
 * into both tables. Edits to vinculo, perfil, estab, taxa_segs and venc_mes are copied across,
 * while the nova_cont, vinculo and grau_acad codes are kept in step with their descriptions
 * through lookup tables. numerar also rewrites every "tecnico" reference in the activity resource
 * tables from old to new numbers. del_ins_ok refuses deletion or insertion when such references
 * exist at or above the selected number.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_Tecnicos extends CBTabela
{
	public String getPagina() { return "Tecnicos" ; }

	Vector Lista_Curricula = new Vector();

	Frame_Tecnicos PAG = null;

	/**
	 * editor da coluna <tt>estab</tt>
	 */
	public SteppedComboBox cboEstabs = null;

	/**
	 * Without a registered Tecnicos page, initialize is skipped and no columns or handler exist.
	 */
	CBTabela_Tecnicos()
	{
		tag = "Tecnicos";
		PAG = (Frame_Tecnicos)fmeFrame.Paginas.getPage("Tecnicos");
		if(PAG == null) return;
		initialize();
	}
	CBTabela_Tecnicos(Frame_Tecnicos p)
	{
		tag = "Tecnicos";
		PAG = p;
		initialize();
	}

	void initialize()
	{
		force_xml = true;
		
		started = true;
		
		cols = new CHTabColModel[11];

		// Nº
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);

		// NOVA CONTRATACAO
		cols[1] = new CHTabColModel("nova_cont", "Nova<br>Contratação (id)", true, false, false, null);
		cols[2] = new CHTabColModel("nova_cont_d", "Nova<br>Contrat.", false, true, true, null);
 		
		//"PERFIL"
		cols[3] = new CHTabColModel("perfil", "Perfil", true, true, true, null);

 		//"VINCULO"
 		cols[4] = new CHTabColModel("vinculo", null, true, false, false, null);
 		cols[5] = new CHTabColModel("vinculo_d", "Vínculo", false, true, true, null);

		// TAB GRAUS ACADEMICOS
 		cols[6] = new CHTabColModel("grau_acad", null, true, false, false, null);
 		cols[7] = new CHTabColModel("grau_acad_d", "Nível de<br>Qualif.", false, true, true, null);

 		cols[8] = new CHTabColModel("estab", "Estab.", true, true, true, null);

 		//"TAXA SEGS SOCIAIS"
 		cols[9] = new CHTabColModel("taxa_segs", "Taxa de<br>Segurança<br>Social", true, true, true, CFLib.VLD_PERC_0);

		//"VENCIMENTO MES"
 		cols[10] = new CHTabColModel("venc_mes", "Remuneração<br>Bruta<br>Mensal<br>Média", true, true, true, CFLib.VLD_VALOR);
 			
		// Clear calls init_dados(6) again, so a cleared table is rebuilt the same way.
		init_dados(6);

		init_handler(PAG.getJTable_Tecnicos());
		PAG.getJTable_Tecnicos().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_Tecnicos().getWidth() - 20;
		on_external_update("");

		// Only visible columns get editors; the hidden code columns 1, 4 and 6 are filled through
		// on_update. The Estabs combo looks up column 0, while the others use column 1, and its
		// editor is kept in cboEstabs.
		handler.set_col_text(0, 0.05, "C");
		handler.set_col_comboS(2, 0.095, null , CTabelas.SimNao, 1, 60);
		handler.set_col_text(3, 0.35, null);
		handler.set_col_comboS(5, 0.098, null , CTabelas.Vinculo, 1, 60);
		
		handler.set_col_comboS(7, 0.10, null, CTabelas.NiveisQual, 1, 100);		
			cboEstabs = handler.set_col_comboD(8, 0.07, "C" , CTabelas.Estabs, 0, 200);
 		
 		handler.set_col_text(9, 0.12, "R");
 		handler.set_col_text(10, 0.12, "R");

		CBData.Params.bind_ano_cand_update(this);
	}
	
	public void Clear()
	{
		// Resetting the counter makes the next XML load start filling from row 0.
		xml_input_counter = -1;
		super.Clear();
		init_dados(6);
		actualizar();
		
		handler.j.revalidate();
		handler.j.repaint();
	}
	
	boolean on_add_row() 
	{
		// n is read before adding, so it is the index of the new row.
		int n = dados.size();
		
		if(!super.on_add_row()) return false;
		// Tecnicos2 must gain its row before actualizar, because numerar writes into
		// Tecnicos2.dados at every index of this table.
		CBData.Tecnicos2.add_row();
		actualizar();
		on_row(n);
		return true;
	}
	/**
	 * Copying and moving rows up are refused outright.
	 */
	boolean on_copy_row()
	{
		return false;
	}
	boolean on_ins_row()
	{
		// The index is read before the insertion so that Tecnicos2 inserts at the same position.
		int n = handler.j.getSelectedRow();
		
		if(!super.on_ins_row(false)) return false;
		CBData.Tecnicos2.ins_row_at(n, false);
		actualizar();
		on_row(n);
		return true;
	}
	boolean on_up_row()
	{
		return false;
	}
	boolean on_del_row(int n)
	{
		if(!super.on_del_row(true)) return false;
		CBData.Tecnicos2.del_row_at(n);
		actualizar();
		return true;
	}
	boolean on_del_row()
	{
		int n = handler.j.getSelectedRow();
		
		if(!super.on_del_row(true)) return false;
		CBData.Tecnicos2.del_row_at(n);
		actualizar();
		return true;
	}
	
	/**
	 * First pass: remember each row's old number and write 1..size into both tables. Second pass:
	 * remap references in each resource table. For example, after deleting row 2 of rows numbered
	 * 1, 2, 3, the old numbers are 1 and 3 and the new ones are 1 and 2. A reference "3" becomes
	 * "2" with its description looked up again. A reference "2" matches no old number, so it keeps
	 * "2" but its tecnico_d is set to "".
	 */
	void numerar(int nCol)
	{
		// Guardar antiga e nova numeração
		//--
		String[] velho = new String[dados.size()];
		String[] novo = new String[dados.size()];
		int n = 1;
		for(int i=0; i< dados.size(); i++)
		{
			velho[i] = dados.elementAt(i)[nCol];
			novo[i] = Integer.toString(n++);
			
			dados.elementAt(i)[nCol] = novo[i];
			CBData.Tecnicos2.dados.elementAt(i)[nCol] = novo[i];
		}

		// recursos <-> Tecnicos
		//--
		CTabelas.RecursoInt.refresh();
			
		// conversao numerica
		String tecnico, tecnico_d;

		// aplicar em todas as tabelas de recursos humanos
		CBTabela_ActRecursosInt tab;
		for(int t=0; t<CBData.ActLista.Lista_RecursosInt.size(); t++)
		{
			tab = (CBTabela_ActRecursosInt)CBData.ActLista.Lista_RecursosInt.elementAt(t);
			
			// Pending edits are stopped so they cannot overwrite the rewritten values.
			tab.handler.stop_editing();
			for(int i=0; i< tab.dados.size(); i++)
			{
				tecnico = tab.getColValue("tecnico", i);

				if(tecnico.length() > 0)
				{
					tecnico_d = "";
					for(int j=0; j<dados.size(); j++)
					{
						if(!tecnico.equals(velho[j])) continue;
						tecnico = novo[j];
						// Recursos/Tecnicos
						if(tecnico.length() > 0)
							tecnico_d = CTabelas.RecursoInt.lookup(0, tecnico, 1);
						break;
					}
					tab.setColValue("tecnico_d", i, tecnico_d);
					tab.setColValue("tecnico", i, tecnico);
				}
			}

			// repopular a combo de técnicos
			if(tab.tecnicos != null)
				CTabelas.RecursoInt._populateComboBox( tab.tecnicos ); 
		}
	}
	boolean del_ins_ok(String option)
	{
		// terminar a edição em curso
		handler.stop_editing();

		int n = handler.j.getSelectedRow();
		int m = handler.j.getRowCount();
		
		// With no valid selection, nothing may be deleted or inserted.
		if(n < 0 || m-1 < n) return false;
		
		// verificar se n e vazio
		String msg;
		String n_ordem;
		String tecnico;
		boolean emp_ok = false;
		msg = "";

		n_ordem = getColValue("n_ordem", n);
		if(n_ordem.length() > 0)
		{
			// If the activity list was never started, no references can exist, so the change is
			// allowed.
			if(!CBData.ActLista.started) return true;
			
			for(int x=0;x<CBData.ActLista.Lista_RecursosInt.size(); x++)
			{
				CBTabela_ActRecursosInt rec_int = (CBTabela_ActRecursosInt)CBData.ActLista.Lista_RecursosInt.elementAt(x);
		
		
				for(int j=0; j<rec_int.dados.size(); j++)
				{
					tecnico = rec_int.getColValue("tecnico", j);
					// Any reference at or above the selected number blocks the change.
					// Integer.parseInt throws on non-numeric values.
					if(tecnico.length() > 0 && Integer.parseInt(tecnico) >= Integer.parseInt(n_ordem))
					{
						emp_ok = true;
		
						msg = "Já existem Actividades atribuídas ao Técnico com o Nº " + n_ordem + " ou superior.\n";
						msg += "Impossível "+option+" Linha!";
						break;
					}
				}
						
				if(emp_ok)
				{
					JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
					return false;
				}
			}
		}
		
		return true;
	}
	
	void actualizar()
	{
		numerar(0);
	}

	void on_update(String colname, int nRow, String v)
	{
		// Renumbering runs on every cell update, so references are remapped even when the edited
		// column is unrelated.
		numerar(0);
			
		// lista <-> linha {Nova CONTRATACAO}
		if(colname.equals("nova_cont"))
		{
			String nova_cont_d = "";
			if(v.length() > 0)
				nova_cont_d = CTabelas.SimNao.lookup(0, v, 1);
				
			setColValue("nova_cont_d", nRow, nova_cont_d);
			
			// While XML is being read, the description branch also runs, which looks the
			// description back up and rewrites nova_cont.
			if(CBData.reading_xml) // durante a leitura do XML
				on_update("nova_cont_d", nRow, nova_cont_d);
		}
		if(colname.equals("nova_cont_d"))
		{
			String nova_cont = "";
			if(v.length() > 0)
				nova_cont = CTabelas.SimNao.lookup(1, v, 0);
				
			setColValue("nova_cont", nRow, nova_cont);
		}
			
		// lista <-> linha {designação vinculo}
		if(colname.equals("vinculo"))
		{
			String vinculo_d = "";
			if(v.length() > 0)
				vinculo_d = CTabelas.Vinculo.lookup(0, v, 1);
				
			setColValue("vinculo_d", nRow, vinculo_d);
			
			// Only the description goes to Tecnicos2 here; the vinculo_d branch below sends the
			// code. grau_acad is not propagated.
			CBData.Tecnicos2.setColValue("vinculo_d", nRow, vinculo_d);
			CBData.Tecnicos2.on_update("vinculo_d", nRow, vinculo_d);
		}
		
		if(colname.equals("vinculo_d"))
		{
			String vinculo = "";
			if(v.length() > 0)
				vinculo = CTabelas.Vinculo.lookup(1, v, 0);
				
			setColValue("vinculo", nRow, vinculo);
			CBData.Tecnicos2.setColValue("vinculo", nRow, vinculo);
			CBData.Tecnicos2.on_update("vinculo", nRow, vinculo);
		}
		
		// lista <-> linha {designação Grau Acad}
 		if(colname.equals("grau_acad"))
		{
			String grau_acad_d = "";
			if(v.length() > 0)
				grau_acad_d = CTabelas.NiveisQual.lookup(0, v, 1);
				
 			setColValue("grau_acad_d", nRow, grau_acad_d);
 
		}
		
		if(colname.equals("grau_acad_d"))
		{
			String grau_acad = "";
			if(v.length() > 0)
				grau_acad = CTabelas.NiveisQual.lookup(1, v, 0);
				
 			setColValue("grau_acad", nRow, grau_acad);
 		}
		
		// propagar estab e perfil para Tecnicos2
		if(colname.equals("estab") || colname.equals("perfil"))
		{
			CBData.Tecnicos2.setColValue(colname, nRow, v);
			CBData.Tecnicos2.on_update(colname, nRow, v);
		}

		// propagar valor arredondado para Tecnicos2
		if(colname.equals("taxa_segs") || colname.equals("venc_mes"))
		{
			String d=null;
			
			// The value is taken from the stored cell rather than v, then rounded with _lib.round.
			// Empty or "0" clears the Tecnicos2 cell. Double.parseDouble throws if the cell is not
			// numeric.
			if(v.length() > 0 && !v.equals("0"))
			{
				d = dados.elementAt(nRow)[getColIndex(colname)];

				CBData.Tecnicos2.setColValue(colname, nRow, String.valueOf( _lib.round(Double.parseDouble(d)) ) );
				CBData.Tecnicos2.on_update(colname, nRow, String.valueOf( _lib.round(Double.parseDouble(d)) ) );
			}
			else
			{
				CBData.Tecnicos2.setColValue(colname, nRow, "");
				CBData.Tecnicos2.on_update(colname, nRow, "");
			}
		}
	}

	/**
	 * Counts "/Tecnicos/Reg" elements during XML reading, starting from -1 so the first one maps
	 * to row 0. When the table is short, a row is added; for example, the 8th Reg (counter 7) in a
	 * 7-row table adds one. Other paths are not passed to super.
	 */
	int xml_input_counter = -1;
	public void xmlBegin(String path)
	{
		if(path.endsWith("/Tecnicos/Reg"))
		{
			xml_input_counter++;
			if(dados.size() < (xml_input_counter+1))
				on_add_row();
				
			super.xmlBegin(path);
		}
	}
	
	/**
	 * Each code column written to XML is followed by its description element.
	 */
	String on_xml(String tag, int row, String v)
	{
		String s = "";
		if(tag.equals("nova_cont"))
			s += _lib.xml_encode("nova_cont_d", getColValue("nova_cont_d", row) );
		
		if(tag.equals("vinculo"))
			s += _lib.xml_encode("vinculo_d", getColValue("vinculo_d", row) );
	
 		if(tag.equals("grau_acad"))
 			s += _lib.xml_encode("grau_acad_d", getColValue("grau_acad_d", row) );
 		
		return s;
	}

	/**
	 * The suffix nt is appended to the group title; this overload passes none.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {return validar(err_list,"");}
	CHValid_Grp validar(CHValid_Grp err_list, String nt)
	{
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Pessoal técnico do promotor a afectar ao projecto" + nt);
			
		// Caso nao tenha sido inicializado...
		if(!started)
			return err_list;
		handler.stop_editing();

		//Tecnicos
		for(int j=0; j< dados.size(); j++)
		{
			// One character per column; R marks nova_cont_d, perfil, vinculo_d, grau_acad_d,
			// estab, taxa_segs and venc_mes. Empty rows are skipped entirely.
			String mask = "--RR-R-RRRR";
			if (isRowEmpty(j)) continue;
			TabError[] e = isIncompletAll(j, mask);
			for(int ii=0; e != null && ii<e.length; ii++)
			{
				err_list.add_msg( new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o") ));
			}
		}

		return err_list;
	}
}
