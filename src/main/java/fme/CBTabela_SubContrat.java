/*
 * Backs the table of subcontracted entities shown in the SubContrat page: number, designation, a
 * hidden country code and a visible country name. On every update, on_update renumbers the rows
 * and keeps the country code and name in step through CTabelas.Pais. It also copies an entity's
 * designation into the "entidade_d" column of every PessoalSC and QuadroSC row whose "entidade"
 * holds that entity's number. del_ins_ok refuses to delete or insert a row when those tables
 * already refer to that number or a higher one.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_SubContrat extends CBTabela
{
	public String getPagina() { return "SubContrat" ; }

	Frame_SubContrat PAG = null;
	/**
	 * If the page registry has no SubContrat page, initialize is skipped, so no columns or handler
	 * are set up and started is not set here.
	 */
	CBTabela_SubContrat()
	{
		tag = "SubContrat";
		PAG = (Frame_SubContrat)fmeFrame.Paginas.getPage("SubContrat");
		if(PAG == null) return;
		initialize();
	}
	CBTabela_SubContrat(Frame_SubContrat p)
	{
		tag = "SubContrat";
		PAG = p;
		initialize();
	}
	void initialize()
	{
		started = true;
		
		// Column 2 ("pais") has no title and holds the code behind the visible "pais_d" column;
		// only columns 0, 1 and 3 get editors below.
		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
		cols[2] = new CHTabColModel("pais", null, true, false, false, null);
		cols[3] = new CHTabColModel("pais_d", "País", false, true, true, null);

		init_dados(16);

		init_handler(PAG.getJTable_SubContrat());
		PAG.getJTable_SubContrat().addKeyListener(new TableKeyListener(this));
		// The column fractions 0.08 + 0.64 + 0.28 add up to 1.0 of this width.
		handler.width = PAG.getJScrollPane_SubContrat().getWidth() - 20;
		
		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.64, null);
		handler.set_col_comboS(3, 0.28, null, CTabelas.Pais, 1, 175);
	}
	boolean del_ins_ok(String option)
	{
		// terminar a edição em curso
		handler.stop_editing();

		int n = handler.j.getSelectedRow();
		handler.j.getRowCount();

		// verificar se n e vazio
		String msg;
		String n_ordem;
		String ent_q;
		boolean emp_ok = false;
		msg = "";

		// References at or above the selected number block the change. For example, deleting row 3
		// is refused if a PessoalSC row has entidade 5. Integer.parseInt throws if either value is
		// not numeric.
		n_ordem = getColValue("n_ordem", n);
		if(n_ordem.length() > 0)
		{
			// Each dependent table is checked only once it has been started.
			if(CBData.PessoalSC.started)
			{
				for(int i=0; i<CBData.PessoalSC.dados.size(); i++)
				{
					ent_q = CBData.PessoalSC.getColValue("entidade", i);
					if(ent_q.length() > 0 && Integer.parseInt(ent_q) >= Integer.parseInt(n_ordem))
					{
						emp_ok = true;
		
						msg = "Já existem Técnicos definidos para a Entidade com o Nº " + n_ordem + " ou superior.\n";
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
		
			if(CBData.QuadroSC.started)
			{
				for(int i=0; i<CBData.QuadroSC.dados.size(); i++)
				{
					ent_q = CBData.QuadroSC.getColValue("entidade", i);
					if(ent_q.length() > 0 && Integer.parseInt(ent_q) >= Integer.parseInt(n_ordem))
					{
						emp_ok = true;
		
						msg = "Já existem Técnicos definidos para a Entidade com o Nº " + n_ordem + " ou superior.\n";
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
	boolean on_del_row()
	{
		if(!super.on_del_row()) return false;
		numerar(0);
		return true;
	}
	void on_update(String tag, int nRow, String v)
	{
		String n_ordem;
		String design;
		String pais, pais_d;
		
		// Renumbering runs before anything else, so the n_ordem read below is the row's current
		// number.
		numerar(0);
		CTabelas.Entidades.refresh();
		
		// lookup(0, v, 1) maps a code in column 0 of the Pais table to its name in column 1, and
		// the next branch maps the other way. An empty value clears the paired column.
		if(tag.equals("pais"))
		{
			pais_d = "";
			if(v.length() > 0)
				pais_d = CTabelas.Pais.lookup(0, v, 1);
				
			setColValue("pais_d", nRow, pais_d);
		}
		if(tag.equals("pais_d"))
		{
			pais = "";
			if(v.length() > 0)
				pais = CTabelas.Pais.lookup(1, v, 0);
				
			setColValue("pais", nRow, pais);
		}
		
		
		n_ordem = getColValue("n_ordem", nRow);
		design = getColValue("design", nRow);
		
		// actualizar Entidade em Pessoal (e Quadro)
		if(n_ordem.length() > 0)
		{
			if(CBData.PessoalSC.started)
			{
				// on_update is called after each setColValue so that the dependent table's own
				// update logic runs for the new designation.
				for(int i=0; i<CBData.PessoalSC.dados.size(); i++)
				{
					if(CBData.PessoalSC.getColValue("entidade", i).equals(n_ordem))
					{
						CBData.PessoalSC.setColValue("entidade_d", i, design);
						CBData.PessoalSC.on_update("entidade_d", i, design);
					}
				}
			}
			
			if(CBData.QuadroSC.started)
			{
				for(int i=0; i<CBData.QuadroSC.dados.size(); i++)
				{
					if(CBData.QuadroSC.getColValue("entidade", i).equals(n_ordem))
					{
						CBData.QuadroSC.setColValue("entidade_d", i, design);
						CBData.QuadroSC.on_update("entidade_d", i, design);
					}
				}
			}			
		}
	}
	/**
	 * When "pais" is written out, its description "pais_d" is appended as an extra element.
	 */
	String on_xml(String tag, int row, String v)
	{
		String s = "";
		if(tag.equals("pais"))
			s += _lib.xml_encode("pais_d", getColValue("pais_d", row) );
	
		return s;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Entidades de assistência técnica, científica e consultoria");
			
		// Caso nao tenha sido inicializado...
		if(!started)
			return err_list;
		handler.stop_editing();

		for(int j=0; j< dados.size(); j++)
		{
				// The mask has one character per column (4 here); its R positions line up with
				// design and pais_d.
				TabError[] e = isIncompletAll(j, "-R-R");
				for(int ii=0; e != null && ii<e.length; ii++)
				{
					err_list.add_msg( new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o") ));
					 
				}
		}

		return err_list;
	}
}
