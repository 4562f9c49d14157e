/*
 * Defines an editable eight-row table of technology trade with other countries, with sales and
 * purchase amounts for seven consecutive years, shown on the "Centros_2" page. The constructor
 * finds that page and, only if it exists, builds the columns, a two-level header, the fixed row
 * codes and descriptions, and registers for "ano_cand" updates. on_external_update relabels the
 * header and column names with actual years when that parameter changes. validar checks the filled
 * rows against the activity start year taken from the promoter data.
 */
package fme;

class CBTabela_BalTecnol extends CBTabela {
	public String getPagina() { return "Centros"; }
	Frame_Centros_2 P12;
	//--------------------------------- Object
	CBTabela_BalTecnol() {
		tag="BalTecnol";
		P12= (Frame_Centros_2)fmeFrame.Paginas.getPage("Centros_2");
		if (P12==null) return;
		initialize();
	}
	
	void initialize() {
		started=true;
		//------- definir as colunas
		cols= new CHTabColModel[16];
		cols[0]= new CHTabColModel("bal_tecn","",true,false,false,null);
		cols[1]= new CHTabColModel("bal_tecn_d","",true,false,true,null);
		cols[2]= new CHTabColModel("vendas_p2","Vendas+PS -2",true,true,true,CFLib.VLD_VALOR_0);
		cols[3]= new CHTabColModel("compras_p2","Aquisições -2",true,true,true,CFLib.VLD_VALOR_0);
		cols[4]= new CHTabColModel("vendas_p1","Vendas+PS -1",true,true,true,CFLib.VLD_VALOR_0);
		cols[5]= new CHTabColModel("compras_p1","Aquisições -1",true,true,true,CFLib.VLD_VALOR_0);
		cols[6]= new CHTabColModel("vendas_0","Vendas+PS 0",true,true,true,CFLib.VLD_VALOR_0);
		cols[7]= new CHTabColModel("compras_0","Aquisições 0",true,true,true,CFLib.VLD_VALOR_0);
		cols[8]= new CHTabColModel("vendas_1","Vendas+PS 1",true,true,true,CFLib.VLD_VALOR_0);
		cols[9]= new CHTabColModel("compras_1","Aquisições 1",true,true,true,CFLib.VLD_VALOR_0);
		cols[10]= new CHTabColModel("vendas_2","Vendas+PS 2",true,true,true,CFLib.VLD_VALOR_0);
		cols[11]= new CHTabColModel("compras_2","Aquisições 2",true,true,true,CFLib.VLD_VALOR_0);
		cols[12]= new CHTabColModel("vendas_3","Vendas+PS 3",true,true,true,CFLib.VLD_VALOR_0);
		cols[13]= new CHTabColModel("compras_3","Aquisições 3",true,true,true,CFLib.VLD_VALOR_0);
		cols[14]= new CHTabColModel("vendas_4","Vendas+PS 4",true,true,true,CFLib.VLD_VALOR_0);
		cols[15]= new CHTabColModel("compras_4","Aquisições 4",true,true,true,CFLib.VLD_VALOR_0);
		//-------------------- alocar estruturas
		init_dados(8);
		init_handler(new CHTabQuadro() ,P12.getJTable_BalTecnol());
		//---------------------------
		P12.getJTable_BalTecnol().addKeyListener(new TableKeyListener(this));
		handler.width=P12.getJScrollPane_BalTecnol().getWidth();
		//-------- definir formatacao de tabela
		ui= new GroupableTableHeaderUI();
		// Two header rows: each year label spans two columns on the top row above a
		// sales/purchases pair on the second row, while header column 0 spans both rows.
		ui.setH(2,P12.getJTable_BalTecnol());
		ui.add_col(0,0,1,2,"");
		ui.add_col(1,0,2,1,"Ano -2");
		ui.add_col(1,1,1,1,"Vendas+PS");
		ui.add_col(2,1,1,1,"Aquisições");
		ui.add_col(3,0,2,1,"Ano -1");
		ui.add_col(3,1,1,1,"Vendas+PS");
		ui.add_col(4,1,1,1,"Aquisições");
		ui.add_col(5,0,2,1,"Ano 0");
		ui.add_col(5,1,1,1,"Vendas+PS");
		ui.add_col(6,1,1,1,"Aquisições");
		ui.add_col(7,0,2,1,"Ano +1");
		ui.add_col(7,1,1,1,"Vendas+PS");
		ui.add_col(8,1,1,1,"Aquisições");
		ui.add_col(9,0,2,1,"Ano +2");
		ui.add_col(9,1,1,1,"Vendas+PS");
		ui.add_col(10,1,1,1,"Aquisições");
		ui.add_col(11,0,2,1,"Ano +3");
		ui.add_col(11,1,1,1,"Vendas+PS");
		ui.add_col(12,1,1,1,"Aquisições");
		ui.add_col(13,0,2,1,"Ano +4");
		ui.add_col(13,1,1,1,"Vendas+PS");
		ui.add_col(14,1,1,1,"Aquisições");
		P12.getJTable_BalTecnol().getTableHeader().setUI(ui);
		// Widths are fractions of the scroll pane width read above: 0.225 for the description plus
		// fourteen numeric columns at 0.056 comes to 1.009. "R" is passed to every value column.
		handler.set_col_text(1,0.225,null);
		handler.set_col_text(2,0.056,"R");
		handler.set_col_text(3,0.056,"R");
		handler.set_col_text(4,0.056,"R");
		handler.set_col_text(5,0.056,"R");
		handler.set_col_text(6,0.056,"R");
		handler.set_col_text(7,0.056,"R");
		handler.set_col_text(8,0.056,"R");
		handler.set_col_text(9,0.056,"R");
		handler.set_col_text(10,0.056,"R");
		handler.set_col_text(11,0.056,"R");
		handler.set_col_text(12,0.056,"R");
		handler.set_col_text(13,0.056,"R");
		handler.set_col_text(14,0.056,"R");
		handler.set_col_text(15,0.056,"R");
		//-------- criar linhas
		((CHTabQuadro)handler).start_rows();
		//-------- definir a coluna chave
		keyCol=0;
		//-------- criar nomes das linhas e pre-fixar
		dados.elementAt(0)[0]="61"; //direitos
		dados.elementAt(1)[0]="62";  //franchising
		dados.elementAt(2)[0]="63"; //intangiveis
		dados.elementAt(3)[0]="64";  //arquitec
		dados.elementAt(4)[0]="65";  //Engenharia
		dados.elementAt(5)[0]="66"; //consult tec
		dados.elementAt(6)[0]="67"; //invest
		dados.elementAt(7)[0]="68";  //outros
		dados.elementAt(0)[1]="Direitos de patentes, marcas, \"royalties\" e \"copyright\"";
		dados.elementAt(1)[1]="\"Franchising\"";
		dados.elementAt(2)[1]="Activos intagíveis";		
		dados.elementAt(3)[1]="Serviços de arquitectura e planeamento urbano";
		dados.elementAt(4)[1]="Serviços de engenharia";
		dados.elementAt(5)[1]="Serviços de consultoria técnica";
		dados.elementAt(6)[1]="Serviços de I&D";
		dados.elementAt(7)[1]="Outros serviços de natureza técnica";
		//------------------ bind to external
		CBData.Params.bind_ano_cand_update(this);
	}
	
	public void on_external_update(String tag) {
		if (!started) return;
		if (tag.equals("ano_cand")) {
			//reset ui
			ui= new GroupableTableHeaderUI();
			ui.setH(2,P12.getJTable_BalTecnol());
			//---- remasterizar UI
			ui.add_col(0,0,1,2,"");
			ui.add_col(1,1,1,1,"Vendas+PS");
			ui.add_col(2,1,1,1,"Aquisições");
			ui.add_col(3,1,1,1,"Vendas+PS");
			ui.add_col(4,1,1,1,"Aquisições");
			ui.add_col(5,1,1,1,"Vendas+PS");
			ui.add_col(6,1,1,1,"Aquisições");
			ui.add_col(7,1,1,1,"Vendas+PS");
			ui.add_col(8,1,1,1,"Aquisições");
			ui.add_col(9,1,1,1,"Vendas+PS");
			ui.add_col(10,1,1,1,"Aquisições");
			ui.add_col(11,1,1,1,"Vendas+PS");
			ui.add_col(12,1,1,1,"Aquisições");
			ui.add_col(13,1,1,1,"Vendas+PS");
			ui.add_col(14,1,1,1,"Aquisições");
			// With ano 2010 the top-row labels become 2008 through 2014, and cols[2] becomes
			// "Vendas - 2008". validar uses these names in its messages.
			int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
			ui.add_col(1,0,2,1,Integer.toString(ano-2));
			cols[2].col_name="Vendas - "+Integer.toString(ano-2);
			cols[3].col_name="Compras - " +Integer.toString(ano-2);
			ui.add_col(3,0,2,1,Integer.toString(ano-1));
			cols[4].col_name="Vendas - "+Integer.toString(ano-1);
			cols[5].col_name="Compras - " +Integer.toString(ano-1);
			ui.add_col(5,0,2,1,Integer.toString(ano));
			cols[6].col_name="Vendas - "+Integer.toString(ano);
			cols[7].col_name="Compras - " +Integer.toString(ano);
			ui.add_col(7,0,2,1,Integer.toString(ano+1));
			cols[8].col_name="Vendas - "+Integer.toString(ano+1);
			cols[9].col_name="Compras - " +Integer.toString(ano+1);
			ui.add_col(9,0,2,1,Integer.toString(ano+2));
			cols[10].col_name="Vendas - "+Integer.toString(ano+2);
			cols[11].col_name="Compras - " +Integer.toString(ano+2);
			ui.add_col(11,0,2,1,Integer.toString(ano+3));
			cols[12].col_name="Vendas - "+Integer.toString(ano+3);
			cols[13].col_name="Compras - " +Integer.toString(ano+3);
			ui.add_col(13,0,2,1,Integer.toString(ano+4));
			cols[14].col_name="Vendas - "+Integer.toString(ano+4);
			cols[15].col_name="Compras - " +Integer.toString(ano+4);
			handler.repaint_col_names();
			P12.getJTable_BalTecnol().getTableHeader().setUI(ui);
		}
	}	
	
	CHValid_Grp validar( CHValid_Grp err_list,String cp ) {
		String titulo="Balança Tecnológica com o estrangeiro (€)";
		// A non-empty cp is appended to the group title.
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		if (!started) return err_list;
		// Ends any cell edit in progress before the data is checked.
		handler.stop_editing();
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("bal_tecn","Lista vazia"));
		//--- 1 - obter data de inicio de actividade
		int ano_cand=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
		int ano_inicial=ano_cand;
		String v= CBData.Promotor.getByName("dt_inicio_act").v;
		// Only a 10-character date counts, and its first four characters are read as the year.
		// Otherwise the start year equals ano_cand.
		if (v.length()==10) ano_inicial=Integer.parseInt(v.substring(0,4));
		//--- primeira coluna a validar, conforme o ano de inicio de actividade
		int idx=6-2*(ano_cand-ano_inicial); //coluna i: ano ano_cand+i/2-3
		// With a start in 2005, idx would be -4 and is clamped, so every year is required. A start
		// far after ano_cand can push idx past 15, and then no column is required.
		if (idx<0) idx=0; //actividade iniciada antes do primeiro ano da tabela
		//---- validar
		String ano_s;
		for(int j=0;j<dados.size();j++) {
			if (isRowEmpty(j)) continue; //linha-vazia: ignorar
			//--- validar linha preenchida
			for(int i=2;i<16;i++) {
				String s= dados.elementAt(j)[i];
				// Every filled row must have a value in each column from idx on. The message names
				// the column through its current col_name.
				if (i>=idx) { //validar da data de incio para diante
					if (s.length()==0) { //nulo e nao permitido
						ano_s=cols[i].col_name;
						err_list.add_msg(new CHValid_Msg("bal_tecn","Linha "+(j+1)+" incompleta: "+ano_s+" - %o"));
					}
				}
				//--- ano preenchido mas anterior ao inicio de actividade
				if ((v.length()>0) && (i<idx) && (s.length()>0)) {
					err_list.add_msg(new CHValid_Msg("bal_tecn",'W',"Linha "+(j+1)+": "+String.valueOf(ano_cand+i/2-3)+" - Anterior ao Início da Actividade "));
				}
			}
		}
		return err_list;
	}
}
