/*
 * Keeps a two-row table of fixed result indicators for the "Centros_2" page, with seven yearly
 * value columns at offsets -2 to +4 from ano_cand. When ano_cand changes, on_external_update
 * renames those headers to actual years. validar skips empty rows and requires every value from
 * the column of the promoter's activity start year onward. It also warns about values entered in
 * earlier columns.
 */
package fme;

    class
CBTabela_OutrosIndic extends CBTabela
{
	Frame_Centros_2	P12;
	
	public String getPagina(){ return "Centros_2"; }

	CBTabela_OutrosIndic()
	{
		// The tag is set before the page lookup, so it is set even when initialize is skipped.
		tag="OutrosIndic";
		P12=(Frame_Centros_2)fmeFrame.Paginas.getPage("Centros_2");
		if(P12==null) return;
		initialize();
	}


	void
	initialize()
	{
		started=true;
		
		/* table columns */
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("indic",		"",				true,	false,	false,	null);
		cols[1]=new CHTabColModel("indic_d", 	"",				true,	false,	true, 	null);

		// Headers show offsets from ano_cand until on_external_update writes the real years.
		cols[2]=new CHTabColModel("val_p2",			"-2",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[3]=new CHTabColModel("val_p1",			"-1",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[4]=new CHTabColModel("val_0",			"0",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[5]=new CHTabColModel("val_1",			"1",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[6]=new CHTabColModel("val_2",			"2",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[7]=new CHTabColModel("val_3",			"3",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		cols[8]=new CHTabColModel("val_4",			"4",			true,	true,	true, 	CFLib.VLD_VALOR_0);
		
		// One row for each fixed indicator, codes 71 and 72 set below.
		init_dados(2);

		init_handler( (new CHTabQuadro() ), P12.getJTable_OutrosIndic() );
		P12.getJTable_OutrosIndic().addKeyListener(new TableKeyListener(this));

		handler.width=P12.getJScrollPane_OutrosIndic().getWidth();
		
		/* columns widths and labels */
		handler.set_col_text ( 1, 0.350, null );
		handler.set_col_text ( 2, 0.120, "R");
		handler.set_col_text ( 3, 0.120, "R");
		handler.set_col_text ( 4, 0.120, "R");
		handler.set_col_text ( 5, 0.120, "R");
		handler.set_col_text ( 6, 0.120, "R");
		handler.set_col_text ( 7, 0.120, "R");
		handler.set_col_text ( 8, 0.120, "R");
		
		/* start rows */
		((CHTabQuadro)handler).start_rows();
		
		/* keys */
		keyCol=0;
		
		/* indicadores fixos */
		dados.elementAt(0)[0]="71";
		dados.elementAt(1)[0]="72";

		dados.elementAt(0)[1]="Novos produtos/processos/serviços (1)";
		dados.elementAt(1)[1]="Criação de novas empresas (n.º)";

        CBData.Params.bind_ano_cand_update(this);
	}

	public void on_external_update(String tag)
	{
		if( ! started ) return;

		if( tag.equals("ano_cand") )
		{
			 int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();	
			 
			 // For example, ano_cand 2020 gives headers 2018 to 2024 for columns 2 to 8, so column
			 // i holds year ano_cand+i-4.
			 cols[2].col_name=Integer.toString(ano-2);
			 cols[3].col_name=Integer.toString(ano-1);
			 cols[4].col_name=Integer.toString(ano);
			 cols[5].col_name=Integer.toString(ano+1);
			 cols[6].col_name=Integer.toString(ano+2);
			 cols[7].col_name=Integer.toString(ano+3);
			 cols[8].col_name=Integer.toString(ano+4);
			 handler.repaint_col_names();
		}
	}
	

	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo="Outros indicadores de resultados";
		if(cp.length()>0) titulo+=cp;

		if( err_list == null ) err_list = new CHValid_Grp(this, titulo );
		// Without initialize there is no handler, so the group is returned with only what it
		// already held.
		if( ! started ) return err_list;
		handler.stop_editing();
		
		if(isEmpty()) err_list.add_msg(new CHValid_Msg("indic_res","Lista vazia"));
		
		String ano_s,v;
		int ano_cand,ano_inicial,idx;
		
		ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();

		ano_inicial=ano_cand;
		v=CBData.Promotor.getByName("dt_inicio_act").v;
		// A 10-character start date supplies the year. Otherwise ano_inicial stays at ano_cand.
		if(v.length()==10) ano_inicial=Integer.parseInt(v.substring(0,4));
				
		/* primeira coluna a exigir, conforme o início da actividade */
		idx=4-(ano_cand-ano_inicial); //coluna i: ano ano_cand+i-4
		if(idx<0) idx=0;	
		
		for(int j=0;j<dados.size();j++)
		{
			// Empty rows are neither required nor warned about.
			if(isRowEmpty(j)) continue;

			for(int i=2;i<9;i++)
			{
				String s=dados.elementAt(j)[i];
				
				if( i>=idx && s.length()==0 ) //só a partir da coluna do início da actividade
				{	
					// The message shows the header year once on_external_update has run.
					ano_s=cols[i].col_name;
					err_list.add_msg(new CHValid_Msg("indic_res","Linha "+(j+1)+" incompleta: "+ano_s+" - %o"));
				}	
				
				// Only when a start date string exists. Values in columns before idx produce a 'W'
				// message, not an error.
				if(v.length()>0 && i<idx && s.length()>0)
				{
					err_list.add_msg(new CHValid_Msg("indic_res",'W',"Linha "+(j+1)+": "+(ano_cand+i-4)+" - Anterior ao Início da Actividade "));
				}
			}
		}
					
		return err_list;
	}
}
