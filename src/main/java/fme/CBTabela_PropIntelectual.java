package fme;

class CBTabela_PropIntelectual extends CBTabela
{
	Frame_Centros_2 P12;
	@Override
	public String getPagina() { return "Centros"; }

	//-----------------------------------------------------//
	// construtor
	//-----------------------------------------------------//
	CBTabela_PropIntelectual ()
	{
		// tag is set before the page lookup, so even a table that never starts keeps its identity.
		tag = "PropIntelectual";
		P12 = (Frame_Centros_2) fmeFrame.Paginas.getPage("Centros_2");
		if  (P12 == null) return;
		initialize ();
	}

	void initialize ()
	{
		started = true;
		cols = new CHTabColModel [9];
		cols [0] = new CHTabColModel ("prop"     ,       ""  , true, false, false, null);
		cols [1] = new CHTabColModel ("prop_d"     ,     ""  , true, false, true, null  );
		
		cols [2] = new CHTabColModel ("val_p2"     ,   "-2", true, true, true, CFLib.VLD_VALOR_0 );
		cols [3] = new CHTabColModel ("val_p1"     ,   "-1", true, true, true, CFLib.VLD_VALOR_0 );
		cols [4] = new CHTabColModel ("val_0"      ,    "0", true, true, true, CFLib.VLD_VALOR_0 );
		cols [5] = new CHTabColModel ("val_1"      ,    "1", true, true, true, CFLib.VLD_VALOR_0 );
		cols [6] = new CHTabColModel ("val_2"      ,    "2", true, true, true, CFLib.VLD_VALOR_0 );
		cols [7] = new CHTabColModel ("val_3"      ,    "3", true, true, true, CFLib.VLD_VALOR_0 );
		cols [8] = new CHTabColModel ("val_4"      ,    "4", true, true, true, CFLib.VLD_VALOR_0 );
		// Six rows are created here because the fixed codes and labels below index rows 0 to 5.
		init_dados (6);
		init_handler ( new CHTabQuadro (), P12.getJTable_PropIntelectual() );
		P12.getJTable_PropIntelectual().addKeyListener(new TableKeyListener (this));
		handler.width = P12.getJScrollPane_PropIntelectual().getWidth();

		handler.set_col_text(1, 0.35, null);
		handler.set_col_text(2, 0.12, "R");
		handler.set_col_text(3, 0.12, "R");
		handler.set_col_text(4, 0.12, "R");
		handler.set_col_text(5, 0.12, "R");
		handler.set_col_text(6, 0.12, "R");
		handler.set_col_text(7, 0.12, "R");
		handler.set_col_text(8, 0.12, "R");

        //------------------------------------------------//
        // linhas fixas
        //------------------------------------------------//
		((CHTabQuadro) handler).start_rows ();
		// Column 0 holds the fixed row code (51 to 56) and serves as the row key.
		keyCol = 0;
		dados.elementAt (0)[0] = "51";
		dados.elementAt (1)[0] = "52";
		dados.elementAt (2)[0] = "53";
		dados.elementAt (3)[0] = "54";
		dados.elementAt (4)[0] = "55";
		dados.elementAt (5)[0] = "56";
		
		dados.elementAt (0)[1] = "Patentes (n.º)";
		dados.elementAt (1)[1] = "\"Copyright\" (n.º)";
		dados.elementAt (2)[1] = "Marcas";
		dados.elementAt (3)[1] = "Desenhos ou Modelos";
		dados.elementAt (4)[1] = "AIM";
		dados.elementAt (5)[1] = "Modelos de Utilidade";
		
		//----------------------------------------------//
		// conecta ao(s) Publicador(es)
		//----------------------------------------------//
		CBData.Params.bind_ano_cand_update (this);
	}
	@Override
	public void on_external_update(String tag)
	{
		// Ignores notifications that arrive before initialize has finished.
		if (!started) return;
		if (tag.equals ("ano_cand"))
		{
			// For application year Y, columns 2 to 8 are titled Y-2 through Y+4, so column i shows
			// year Y+i-4.
			int ano = (int) CBData.Params.getByName ("ano_cand").valueAsDouble();
			cols[2].col_name = Integer.toString(ano-2);
			cols[3].col_name = Integer.toString(ano-1);
			cols[4].col_name = Integer.toString(ano  );
			cols[5].col_name = Integer.toString(ano+1);
			cols[6].col_name = Integer.toString(ano+2);
			cols[7].col_name = Integer.toString(ano+3);
			cols[8].col_name = Integer.toString(ano+4);
			handler.repaint_col_names();
		}
	}
	//-----------------------------------------------------------------------//
	// validar
	//----------------------------------------------------------------------//
	CHValid_Grp validar (CHValid_Grp err_list, String cp)
	{
		String titulo = "Propriedade Intelectual";
		if (cp.length() > 0) titulo += cp;

		if (err_list == null)
			err_list = new CHValid_Grp (this, titulo);
		// A table that never started returns its group without messages.
		if (!started) return err_list;
		handler.stop_editing ();

		if ( isEmpty() )
			err_list.add_msg (new CHValid_Msg ("prop_int", "Lista vazia"));

		//ano candidatura
		int ano_cand = (int) CBData.Params.getByName ("ano_cand").valueAsDouble();
		int ano_inicial = ano_cand;
		//ano inicio de actividade
		String v = CBData.Promotor.getByName( "dt_inicio_act").v;
		// Only a 10-character date is used, and its first four characters are read as the start
		// year; otherwise the start year stays ano_cand.
		if (v.length() == 10)
			ano_inicial = Integer.parseInt(v.substring(0,4));
		
		// Example: if the start year is Y-1, idx = 4-1 = 3, so columns 3 to 8 are required. If it
		// is Y-6, idx becomes -2 and is clamped to 0. If it is Y+1, idx = 5.
		int idx = 4 - (ano_cand-ano_inicial); // coluna i: ano ano_cand+i-4
		if (idx<0) idx = 0;
		String ano_s;
		for (int j=0;j<dados.size();j++)
		{
			if (!isRowEmpty(j))
				for (int i=2;i<9;i++)
				{
					String s = dados.elementAt(j)[i];
					// A required year column that is empty is an error, named by its current
					// header.
					if ( i >= idx && s.length()==0)
					{
						ano_s =  cols[i].col_name;
						err_list.add_msg (new CHValid_Msg ("prop_int", "Linha " + (j+1) + " incompleta: "+ ano_s + " - %o"));
					}
					// Filled columns before the start year only raise a warning ('W'), and only
					// when a start date was given.
					if (v.length()>0 && i<idx && s.length()>0)
						err_list.add_msg(new CHValid_Msg("prop_int", 'W', "Linha " + (j+1) + ": " + (ano_cand+i-4) + 
																			" - Anterior ao Início da Actividade "));	
				}
		}
		return err_list;
		}
}
