/*
 * Keeps a nine-row table of job counts by qualification level for the "IdProm_3" page: eight fixed
 * level rows and a read-only total row whose women and men cells are filled by an autocalc sum.
 * initialize sets the columns, fixed row keys and labels, and binds the table to ano_cand changes.
 * After each edit, on_update recomputes the row total and the last row's total. on_external_update
 * rewrites a note with the previous year. validar requires a nonzero grand total only when the
 * promoter's activity began by ano_cand - 1.
 */
package fme;

    class
CBTabela_NivQual extends CBTabela
{
	Frame_IdProm_3	P02;	

	public String getPagina(){ return "IdProm_3"; }

	CBTabela_NivQual()
	{
		// If the page is not registered, initialize is skipped, so started is not set here and
		// on_external_update returns at its guard.
		P02=(Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
		if( P02 == null ) return;
		initialize();
	}

	CBTabela_NivQual(Frame_IdProm_3 frame)
	{
		P02=frame;
		initialize();
	}

	void
	initialize()
	{
		tag="NivQual";
		started=true;
		
		/* table columns */
		cols = new CHTabColModel[5];
		cols[0]=new CHTabColModel("nivel",		"Nível (id)",			true,	false,	false,	null);
		cols[1]=new CHTabColModel("nivel_d",	"Nível",				false,	false, 	true, 	null);
		cols[2]=new CHTabColModel("mulheres", 	"Mulheres",				true,	true, 	true, 	CFLib.VLD_INT);
		cols[3]=new CHTabColModel("homens",		"Homens",				true,	true, 	true, 	CFLib.VLD_INT);
		cols[4]=new CHTabColModel("total",		"Total",				false,  false,	true,	null);

		// Nine rows: indexes 0 to 7 are the levels and index 8 is the total row, which the
		// row_editable, autocalc and validar code address by that fixed index.
		init_dados(9);

		init_handler( (new CHTabQuadro() ), P02.getJTable_NivQual() );
		P02.getJTable_NivQual().addKeyListener(new TableKeyListener(this));
		
		// Column 1 takes 0.728 of this width and columns 2 to 4 take 0.090, 0.090 and 0.095, so
		// the shares add up to 1.003.
		handler.width=P02.getJScrollPane_NivQual().getWidth()-2;
		handler.set_col(1, 0.728, null);
		
		/* columns widths and labels */
		handler.set_col_text ( 2, 0.090, "R");
		handler.set_col_text ( 3, 0.090, "R");
		handler.set_col_text ( 4, 0.095, "R");
		
		((CHTabQuadro)handler).start_rows();
		((CHTabQuadro)handler).row_editable[8] = false;
		
		/* keys */
		keyCol=0;
		
		// With keyCol 0, these codes identify the rows. The total row has the key "-".
		dados.elementAt(0)[0]="Q1";
		dados.elementAt(1)[0]="Q2";
		dados.elementAt(2)[0]="Q3";
		dados.elementAt(3)[0]="Q4";
		dados.elementAt(4)[0]="Q5";
		dados.elementAt(5)[0]="Q6";
		dados.elementAt(6)[0]="Q7";
		dados.elementAt(7)[0]="Q8";
		dados.elementAt(8)[0]="-";

		dados.elementAt(0)[1]="Nível 1 - 2º Ciclo do Ensino Básico";
		dados.elementAt(1)[1]="Nível 2 - 3º Ciclo do Ensino Básico";
		dados.elementAt(2)[1]="Nível 3 - Ensino Secundário vocacionado para prosseguimento de estudos de nível superior";
		dados.elementAt(3)[1]="Nível 4 - Ensino Secundário acrescido de estágio profissional";
		dados.elementAt(4)[1]="Nível 5 - Qualificação de nível pós-secundário não superior";
		dados.elementAt(5)[1]="Nível 6 - Licenciatura";
		dados.elementAt(6)[1]="Nível 7 - Mestrado";
		dados.elementAt(7)[1]="Nível 8 - Doutoramento";
		dados.elementAt(8)[1]="Total";
		
		((CHTabQuadro)handler).row_autocalc[8]="$soma(+0,+1,+2,+3,+4,+5,+6,+7)";
		
 		// Registers this table so on_external_update is called with the tag "ano_cand".
 		CBData.Params.bind_ano_cand_update(this);
	}


	void on_update(String tag, int nRow, String v)
	{
		// autocalc runs first so row 8's women and men sums are current before the grand total is
		// read below.
		autocalc();
		int total=0,mulheres,homens,mulheres_t,homens_t,total_t;

		mulheres = _lib.numUnNull(dados.elementAt(nRow)[getColIndex("mulheres")]);
		homens = _lib.numUnNull(dados.elementAt(nRow)[getColIndex("homens")]);
		// For example, 3 women and 4 men give a row total of "7". A sum of 0 leaves the cell empty
		// instead of "0".
		total = homens + mulheres;
		
		/* total da linha */
		if( total > 0) dados.elementAt(nRow)[getColIndex("total")]=Integer.toString(total);
		else dados.elementAt(nRow)[getColIndex("total")]="";
		
		/*  total calculado */
		mulheres_t = _lib.numUnNull(dados.elementAt(dados.size()-1)[getColIndex("mulheres")]);
		// dados.size()-1 is row 8, the total row, whose total is rebuilt from its own autocalc
		// sums.
		homens_t = _lib.numUnNull(dados.elementAt(dados.size()-1)[getColIndex("homens")]);
		total_t = homens_t + mulheres_t;

		if(total_t>0) dados.elementAt(dados.size()-1)[getColIndex("total")]=Integer.toString(total_t);
		else dados.elementAt(dados.size()-1)[getColIndex("total")]="";

		// Repaints so the totals written straight into dados appear on screen.
		handler.j.repaint();
	}
	
	
	public void on_external_update(String tag)
	{
		if( ! started ) return;

		if( tag.equals("ano_cand") )
		{
			// For example, ano_cand 2020 gives "(referente ao ano 2019)". A value of 0 or less
			// clears the note.
			int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
			if(ano>0)	P02.jLabel_NivQual_nota.setText("(referente ao ano "+(ano-1)+")");
			else 	P02.jLabel_NivQual_nota.setText("");
		}
	}
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp)
	{
		String titulo="Distribuição dos Postos de Trabalho por Níveis de Qualificação";
		if(cp.length()>0) titulo+=cp;
		
		if( err_list == null ) err_list = new CHValid_Grp(this, titulo );
		handler.stop_editing();
		
		// Row 8's total is the cell that on_update fills, and it is empty when the sum is 0.
		String total=getColValue("total",8);
		int ano,ano_cand;

		ano_cand=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
		
		/* só exige o total se a actividade do promotor começou até ano_cand - 1 */	
		ano=ano_cand;
		String v=CBData.Promotor.getByName("dt_inicio_act").v;
		// Only a 10-character date is parsed, using its first four characters as the year.
		// Otherwise ano stays at ano_cand, the test below fails and nothing is required. For
		// example, a start in 2018 with ano_cand 2020 gives 2018 <= 2019, so the total is checked.
		if(v.length()==10) ano=Integer.parseInt(v.substring(0,4));

		if(ano <= (ano_cand-1))
		{
			// An empty total or a total of 0 adds the "niv_qual" message.
			if(total.length()==0 || (total.length()>0 && Integer.parseInt(total)==0)) err_list.add_msg(new CHValid_Msg("niv_qual", "%o"));
		}
		
		return err_list;
	}
}
