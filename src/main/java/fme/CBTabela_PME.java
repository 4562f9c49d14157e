/*
 * Holds a five-row table of participating SMEs for the "PME" page. Dimension, concelho, freguesia
 * and market are each stored as a code column plus a description column. The constructor defines
 * 19 columns, a three-level grouped header and combo editors backed by CTabelas. on_update keeps
 * each code and description pair in step both ways, clears the freguesia when the concelho no
 * longer matches, and refreshes the count field. _filter_populate_freguesias limits the freguesia
 * combo to the row's concelho. validar checks for unique NIFs and complete rows, and on_xml adds
 * the descriptions next to the codes in the XML.
 */
package fme;

import javax.swing.JComboBox;

    class
CBTabela_PME extends CBTabela
 {
	public String getPagina(){ return "PME"; }

	Frame_PME		P01 = null;
	JComboBox 		cbo_freguesias;
	
	CBTabela_PME()
	{
		tag="PME";
		P01 = (Frame_PME)fmeFrame.Paginas.getPage("PME");
		// If the page is not registered, the constructor stops here and started is not set.
		if(P01==null) return;
		
		started=true;
		
		/* table columns */
		cols = new CHTabColModel[19];
		cols[0]=new CHTabColModel("nif",			"NIF",							true,	true,	true,	CFLib.VLD_NIF);
		cols[1]=new CHTabColModel("design",		"Designação",					true,	true, 	true, 	null);
		cols[2]=new CHTabColModel("dt_contrato",		"Data do Acordo<br>de pré-adesão",	true,	true, 	true, 	CFLib.VLD_DATA);
		cols[3]=new CHTabColModel("dimensao",	"Dimensão (id)",				true,	true,	false,	null);
		cols[4]=new CHTabColModel("dimensao_d", "Dimensão",					false,	true, 	true, 	null);
		cols[5]=new CHTabColModel("cae",		"CAE",							true,	true,	true,	null);
		cols[6]=new CHTabColModel("concelho",	"Concelho (id)",				true,	true,	false,	null);
		cols[7]=new CHTabColModel("concelho_d", "Concelho",					false,	true, 	true, 	null);
		cols[8]=new CHTabColModel("freguesia",	"Freguesia (id)",				true,	true,	false,	null);
		cols[9]=new CHTabColModel("freguesia_d","Freguesia",					false,	true, 	true, 	null);
		cols[10]=new CHTabColModel("n_pt",		"PTs",							true,	true, 	true, 	CFLib.VLD_INT);
		cols[11]=new CHTabColModel("vol_neg_tt_pre", "Vol. Neg. (Pré)",				true,	true, 	true, 	CFLib.VLD_VALOR);
		cols[12]=new CHTabColModel("vol_neg_tt_pos", "Vol. Neg. (Pós)",				true,	true, 	true, 	CFLib.VLD_VALOR);
		cols[13]=new CHTabColModel("vol_neg_ext_pre", "Vol. Neg. Ext. (Pré)",		true,	true, 	true, 	CFLib.VLD_VALOR);
		cols[14]=new CHTabColModel("vol_neg_ext_pos", "Vol. Neg. Ext. (Pós)",		true,	true, 	true, 	CFLib.VLD_VALOR);
		cols[15]=new CHTabColModel("marca",		"Marca",						true,	true, 	true, 	null);
		cols[16]=new CHTabColModel("pais",		"Mercado (id)",					true,	true, 	false, 	null);
		cols[17]=new CHTabColModel("pais_d",	"Mercado alvo",					false,	true, 	true, 	null);
		cols[18]=new CHTabColModel("objectivo",	"Objectivo dominante",			true,	true, 	true, 	null);

		init_dados(5);

		// Unlike the quadro tables, this table's handler is created from the JTable alone.
		init_handler( P01.getJTable_PME() );
		P01.getJTable_PME().addKeyListener(new TableKeyListener(this));
		
		handler.width=P01.getJScrollPane_PME().getWidth()-2;
		
		/* table headers */
		ui = new GroupableTableHeaderUI();
		
		// Header positions 0 to 14 line up with the 15 columns whose fifth flag is true, leaving
		// out the code columns. The handler.set_col calls below use indexes into cols instead.
		ui.setH( 3, P01.getJTable_PME() );
		ui.add_col( 0, 0, 1, 3, "NIF");
		ui.add_col( 1, 0, 1, 3, "Designação");
		ui.add_col( 2, 0, 1, 3, "<html><div style='text-align:center'>Data do Acordo<br>de pré-adesão</div></html>");
		ui.add_col( 3, 0, 1, 3, "Dimensão");
		ui.add_col( 4, 0, 1, 3, "CAE");
		ui.add_col( 5, 0, 1, 3, "Concelho");
		ui.add_col( 6, 0, 1, 3, "Freguesia");
		ui.add_col( 7, 0, 1, 3, "PTs");

		// "Volume de Negócios" spans positions 8 to 11 and splits into two sub-headers, each with
		// a Pré and a Pós leaf. "Estratégia" spans positions 12 to 14.
		ui.add_col( 8, 0, 4, 1, "Volume de Negócios");
		ui.add_col( 8, 1, 2, 1, "Vendas Totais");
		ui.add_col(10, 1, 2, 1, "Vendas ao Exterior");
		ui.add_col( 8, 2, 1, 1, "Pré-Projecto");
		ui.add_col( 9, 2, 1, 1, "Pós-Projecto");
		ui.add_col(10, 2, 1, 1, "Pré-Projecto");
		ui.add_col(11, 2, 1, 1, "Pós-Projecto");

		ui.add_col(12, 0, 3, 1, "Estratégia");
		ui.add_col(12, 1, 1, 2, "Marca");
		ui.add_col(13, 1, 1, 2, "<html><div style='text-align:center'>Mercado alvo<br>prioritário</div></html>");
		ui.add_col(14, 1, 1, 2, "<html><div style='text-align:center'>Objectivo<br>dominante</div></html>");

		// The header UI is installed only after every group has been added.
		P01.getJTable_PME().getTableHeader().setUI(ui);
		
		handler.set_col_text(0, 0.120, null );
		handler.set_col_text(1, 0.300, null );
		handler.set_col_text(2, 0.150, null );
		
		// The combos sit on description columns 4, 7, 9 and 17, so edits reach on_update as "_d"
		// names and are mapped back to codes there. The freguesia combo starts without a table and
		// is kept so it can be filled for each row.
		handler.set_col_comboS(4, 0.100, null, CTabelas.Dimensao, 1, 60);
		handler.set_col_comboD(5, 0.070, null, CTabelas.Cae, 0,450);
		handler.set_col_comboS(7, 0.200, null, CTabelas.Concelhos, 1, 150);
		cbo_freguesias=handler.set_col_comboF(9, 0.200, null, null,1,200);

		handler.set_col_text(10, 0.065, "R");
		handler.set_col_text(11, 0.135, "R");
		handler.set_col_text(12, 0.135, "R");
		handler.set_col_text(13, 0.135, "R");
		handler.set_col_text(14, 0.135, "R");

		handler.set_col_text(15, 0.200, null );
		handler.set_col_comboS(17, 0.150,null, CTabelas.Pais, 1, 150);
		handler.set_col_text(18, 0.200, null );
	}

	
	/**
	 * Counts the rows that are not empty. on_update repeats the same loop inline for the count
	 * field.
	 */
	int
	count_pme()
	{
		int		i, n = 0;

		for( i=0; i<dados.size(); i++ )
			if( ! isRowEmpty(i) )
				n++;
		return n;
	}


	void on_update(String colname, int nRow, String v)
	{
		if(colname.equals("pais_d"))
		{
			String pais="";
			// lookup(1, v, 0) finds the row whose column 1 (description) equals v and returns its
			// column 0 (code). The code branches below do the reverse.
			if(v.length() > 0)	pais=CTabelas.Pais.lookup(1, v, 0);
			setColValue("pais", nRow,pais);
		}

		if(colname.equals("pais"))
		{
			String pais_d="";
			if(v.length() > 0)	pais_d=CTabelas.Pais.lookup(0, v, 1);
			setColValue("pais_d", nRow,pais_d);
		}
		
		if(colname.equals("dimensao_d"))
		{
			String dimensao="";
			if(v.length() > 0)	dimensao=CTabelas.Dimensao.lookup(1, v, 0);
			setColValue("dimensao", nRow,dimensao);
		}
		
		if(colname.equals("dimensao"))
		{
			String dimensao_d="";
			if(v.length() > 0)	dimensao_d=CTabelas.Dimensao.lookup(0, v, 1);
			setColValue("dimensao_d", nRow,dimensao_d);
		}
		
		if(colname.equals("freguesia_d"))
		{
			String concelho_old;
			String concelho_d;
			String freguesia="";
			
			concelho_old=getColValue("concelho_d",nRow);
			
			if(v.length()>0)
			{	
				freguesia=CTabelas.FreguesiasF1.lookup(1,v,0);
				// The first four characters of the freguesia code are looked up as a concelho
				// code. If that concelho's description differs from the row's, concelho_d is
				// cleared.
				concelho_d=CTabelas.Concelhos.lookup(0,freguesia.substring(0,4),1);	
				if(!concelho_old.equals(concelho_d)) setColValue("concelho_d",nRow,"");
			}
			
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
			
			// The current concelho is taken from the freguesia code's first four characters.
			// Picking a different concelho, or clearing it, empties freguesia_d so no parish from
			// another concelho remains.
			if(getColValue("freguesia",nRow).length()>0) concelho_old=getColValue("freguesia",nRow).substring(0,4);
			if(v.length()==0) { setColValue("freguesia_d",nRow,""); }
			else
			{
				concelho=CTabelas.Concelhos.lookup(1,v,0);
				if(!concelho_old.equals(concelho)) setColValue("freguesia_d",nRow,"");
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
		
		
		// An empty table shows a blank count instead of 0.
		int n=0;
		for(int i=0;i<dados.size();i++) { if( ! isRowEmpty(i) ) n++; }
		
		if(n==0) P01.getjTextField_n_PME_apres().setText("");
		else P01.getjTextField_n_PME_apres().setText(n + "");
	}
	
	
	void
	_filter_populate_freguesias(SteppedComboBox cbo_freguesias,int row)
	{
		String concelho=getColValue("concelho",row);
		String freguesia=getColValue("freguesia",row);
		
		// With no concelho the combo is emptied. Otherwise FreguesiasF1 is filtered on its column
		// 2 by the concelho code and repopulated.
		if(concelho.length()==0){ cbo_freguesias.removeAllItems(); }
		else { CTabelas.FreguesiasF1.set_filter(2,concelho); CTabelas.FreguesiasF1._populateComboBox(cbo_freguesias); }
		
		if(freguesia.length()>0)
		{	
			int n=CTabelas.FreguesiasF1.getIndexFromCode(freguesia);
			// A code that is not found (n < 0) leaves the selection unchanged.
			if(n>=0) cbo_freguesias.setSelectedIndex(n+1);
		}
	}


	CHValid_Grp
	validar(CHValid_Grp err_list)
	{
		TabError[] e;

		if(err_list==null) err_list=new CHValid_Grp(this, "Identificação das PME envolvidas");

		/* repetidos */		
		if(! isUnique("nif"))
			err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));
	
		/* linhas incompletas */		
		for(int i=0;i<dados.size();i++) {
			// The mask has one character per column, 19 in all, with '-' at columns 3, 6, 8 and
			// 16, which are the code columns.
			String mask = "RRR-RR-R-RRRRRRR-RR";

			// Each incomplete cell in row i comes back as a TabError that becomes its own message.
			e = isIncompletAll(i, mask);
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
		// Returns extra XML written with the given tag's value. For tags not handled below it
		// returns an empty string.
		String s="";

		if(tag.equals("dimensao"))
			s+=_lib.xml_encode("dimensao_d",getColValue("dimensao_d",row));

		if(tag.equals("concelho"))
			s+=_lib.xml_encode("concelho_d",getColValue("concelho_d",row));
			
		if (tag.equals("freguesia"))
			s+=_lib.xml_encode("freguesia_d",getColValue("freguesia_d",row));
			
		if(tag.equals("pais"))
			s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));

		if(tag.equals("cae"))
			if(v.length()>0) s+=_lib.xml_encode("cae_d",CTabelas.Cae.getDesign(v));

		return s;
	}
}
