/*
 * Keeps the promoter's establishments on the IdProm_1 page: an automatic number, a name or
 * address, and the municipality and parish, each stored as a code plus a description. Every edit,
 * insertion or deletion renumbers column 0 and refreshes CTabelas.Estabs, the lookup that the
 * investment table uses to pick an establishment and derive its municipality. Parish choices are
 * narrowed to the row's municipality. Changing the municipality clears a parish that belongs to
 * another one.
 */
package fme;

// estabelecimentos do promotor: origem da tabela de consulta CTabelas.Estabs (nº, designação, concelho)
    class
CBTabela_PromLocal extends CBTabela
{
	public String getPagina(){ return "IdProm_1"; }

	Frame_IdProm_1	P01 = null;

	CBTabela_PromLocal()
	{
		tag="PromLocal";
		P01 = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
		if(P01==null) return;

		started=true;

		/* table columns: as três primeiras são as de CTabelas.Estabs */
		cols = new CHTabColModel[6];
		cols[0]=new CHTabColModel("n_ordem",		"Nº",							true,	false,	true,	null);
		cols[1]=new CHTabColModel("design",		"Designação / Morada",			true,	true, 	true, 	null);
		cols[2]=new CHTabColModel("concelho",	"Concelho (id)",				true,	true,	false,	null);
		cols[3]=new CHTabColModel("concelho_d", "Concelho",					false,	true, 	true, 	null);
		cols[4]=new CHTabColModel("freguesia",	"Freguesia (id)",				true,	true,	false,	null);
		cols[5]=new CHTabColModel("freguesia_d","Freguesia",					false,	true, 	true, 	null);

		init_dados(3);

		init_handler( P01.getJTable_PromLocal() );
		P01.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));

		handler.width=P01.getJScrollPane_PromLocal().getWidth()-20;

		handler.set_col_text(0, 0.060, "C");
		handler.set_col_text(1, 0.480, null);
		handler.set_col_comboS(3, 0.230, null, CTabelas.Concelhos, 1, 180);
		handler.set_col_comboF(5, 0.230, null, null, 1, 250);
	}


	void on_update(String colname, int nRow, String v)
	{
		// Renumbering runs on every update, before the column-specific syncing below.
		numerar(0);

		if(colname.equals("freguesia_d"))
		{
			String freguesia="";
			// A parish name alone is ambiguous, so the code is searched only among the row's
			// municipality; if nothing matches, the code becomes empty.
			if(v.length()>0) freguesia=freguesia_do_concelho(getColValue("concelho",nRow), v);
			setColValue("freguesia",nRow,freguesia);
		}

		if(colname.equals("freguesia"))
		{
			String freguesia_d="";
			if(v.length()>0)   freguesia_d=CTabelas.Freguesias.lookup(0,v,1);
			setColValue("freguesia_d",nRow,freguesia_d);
		}

		if(colname.equals("concelho_d"))
		{
			String concelho="";
			String concelho_old="";

			// The first four characters of the parish code are compared with the new municipality
			// code. A cleared or different municipality wipes both parish columns, and an
			// unchanged one keeps them.
			if(getColValue("freguesia",nRow).length()>0) concelho_old=getColValue("freguesia",nRow).substring(0,4);
			if(v.length()==0) { setColValue("freguesia_d",nRow,""); setColValue("freguesia",nRow,""); }
			else
			{
				concelho=CTabelas.Concelhos.lookup(1,v,0);
				if(!concelho_old.equals(concelho)) { setColValue("freguesia_d",nRow,""); setColValue("freguesia",nRow,""); }
			}

			setColValue("concelho",nRow,concelho);
		}

		if(colname.equals("concelho"))
		{
			String concelho_d="";

			if(v.length()>0)
			{	concelho_d=CTabelas.Concelhos.lookup(0,v,1); }

			setColValue("concelho_d",nRow,concelho_d);
		}

		// Estabs is rebuilt after every change so establishment pickers in other tables see the
		// current rows.
		CTabelas.Estabs.refresh();
	}


	// há freguesias com o mesmo nome em concelhos diferentes: procura só nas do concelho da linha
	String freguesia_do_concelho(String concelho, String freguesia_d)
	{
		// Linear scan returning the first code that begins with the municipality code and whose
		// name matches exactly. With an empty municipality every code matches the prefix, so the
		// first parish of that name anywhere is returned.
		for(int i=0; i<CTabelas.Freguesias.data_table.size(); i++)
		{
			String[] r=(String[])CTabelas.Freguesias.data_table.elementAt(i);
			if(r[0].startsWith(concelho) && r[1].equals(freguesia_d)) return r[0];
		}
		return "";
	}


	void
	_filter_populate_freguesias(SteppedComboBox cbo_freguesias,int row)
	{
		// Without a municipality the combo is emptied; otherwise FreguesiasF1 is filtered on its
		// column 2 by the municipality code and loaded. A stored parish is then selected at its
		// table index plus one.
		String concelho=getColValue("concelho",row);
		String freguesia=getColValue("freguesia",row);

		if(concelho.length()==0){ cbo_freguesias.removeAllItems(); }
		else { CTabelas.FreguesiasF1.set_filter(2,concelho); CTabelas.FreguesiasF1._populateComboBox(cbo_freguesias); }

		if(freguesia.length()>0)
		{
			int n=CTabelas.FreguesiasF1.getIndexFromCode(freguesia);
			if(n>=0) cbo_freguesias.setSelectedIndex(n+1);
		}
	}


	boolean on_del_row()
	{
		// Renumbering and refreshing happen only when the base class returned true.
		if(!super.on_del_row()) return false;
		numerar(0);
		CTabelas.Estabs.refresh();
		return true;
	}

	boolean on_ins_row()
	{
		if(!super.on_ins_row()) return false;
		numerar(0);
		CTabelas.Estabs.refresh();
		return true;
	}


	CHValid_Grp
	validar(CHValid_Grp err_list)
	{
		TabError[] e;

		if(err_list==null) err_list=new CHValid_Grp(this, "Estabelecimentos do Promotor");

		if(!started) return err_list;
		handler.stop_editing();

		if(isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("promlocal","Lista vazia"));
			return err_list;
		}

		/* linhas incompletas */
		for(int i=0;i<dados.size();i++) {
			// Name, municipality and parish descriptions are required; the number and code columns
			// are not.
			e = isIncompletAll(i, "-R-R-R");
			for (int ii = 0; e != null && ii < e.length; ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
			}
		}

		return err_list;
	}


	/* descrições adicionais a gravar no XML junto dos códigos */
	String
	on_xml(String tag, int row,String v)
	{
		String s="";

		if(tag.equals("concelho"))
			s+=_lib.xml_encode("concelho_d",getColValue("concelho_d",row));

		if (tag.equals("freguesia"))
			s+=_lib.xml_encode("freguesia_d",getColValue("freguesia_d",row));

		return s;
	}
}
