/*
 * Models the employment table: each row pairs a functional area and a qualification level, each
 * held as an id column and a description column, with a pre-project year count and a count for a
 * set number of years after the project end. Construction links the table to its page and grid,
 * and edits on either column of a pair refill the other from the lookup tables. on_external_update
 * retitles the two year columns from the application year and the project end date. validar
 * collects incomplete-row errors into a CHValid_Grp.
 */
package fme;

class CBTabela_PTrabalho  extends CBTabela {
@Override
public String getPagina() {
    return "PTrabalho";
}
	Frame_PTrabalho P12;
	
	int tab_index = 0;
	int n_anos = 4;
		
	/**
	 * Without a registered "PTrabalho" page the table is left uninitialised, so started stays at
	 * its default and validar returns an empty error group.
	 */
	CBTabela_PTrabalho(){
		P12 = (Frame_PTrabalho)fmeFrame.Paginas.getPage("PTrabalho");
		if (P12==null)
			return;
		initialize();
	}	
	
	/**
	 * Builds the table for a given page, with idx kept in tab_index; only index 0 may raise the
	 * empty-list error in validar.
	 */
	CBTabela_PTrabalho(Frame_PTrabalho p, int idx) { 
		P12 = p;
		tab_index = idx;
		initialize();
	}	
	
	
	/**
	 * Registers for changes to both the application year and the project end date, which drive the
	 * year headers in on_external_update; initialize itself binds only the application year.
	 */
	void bind_updates() {
		CBData.Params.bind_ano_cand_update(this);
		CBData.DadosProjecto.bind_dt_fim_update(this);
	}
	
	void initialize() {
		
		tag =  "PTrabalho";
		started = true;
		
		// Hands the page a reference to this table before n_anos is read from it.
		P12.cbd_ptrabalho = this;
		
		n_anos = P12.n_anos;
		
		cols=new CHTabColModel[6];
		cols[0] = new CHTabColModel("area", "Área Funcional (id)", true, true, false, null);
		cols[1] = new CHTabColModel("area_d", "Área Funcional", false, true, true, null);
		cols[2] = new CHTabColModel("nivel", "Nível (id)", true, true, false, null);
		cols[3] = new CHTabColModel("nivel_d", "Nível de<br>Qualificação", false, true, true, null);
		cols[4] = new CHTabColModel("val_pre", "Ano<br>Pré-Proj.", true, true, true, CFLib.VLD_NUM_0);
		// The header shows the year offset until on_external_update replaces it with an actual
		// year, e.g. "Ano<br>Fim Proj.+4" when n_anos is 4.
		cols[5] = new CHTabColModel("val_pos", "Ano<br>Fim Proj.+" + n_anos, true, true, true, CFLib.VLD_NUM_0);
		
		init_dados(13);
		init_handler(P12.getJTable_PTrabalho());
		P12.getJTable_PTrabalho().addKeyListener(new TableKeyListener(this));
		
		this.handler.width = P12.getJScrollPane_PTrabalho().getWidth();
		this.handler.set_col_comboS(1, 0.495, null, CTabelas.AreasFunc, 1, 250);
		this.handler.set_col_comboS(3, 0.165, null, CTabelas.NiveisQual2, 1, 80 );
		this.handler.set_col_text(4 , 0.15, "R");
		this.handler.set_col_text(5 , 0.15, "R");
		
		CBData.Params.bind_ano_cand_update(this);
		
	}
		
	@Override
	void on_update(String colname, int nRow, String v) {
		// Keeps the id and description columns of each pair in step: lookup(1, v, 0) finds the
		// description in column 1 of the lookup table and returns its id from column 0, and the
		// reverse call maps id to description; an empty value clears the partner.
		if(colname.equals("area_d")){
			String area ="";
			if(v.length()>0)
				area = CTabelas.AreasFunc.lookup(1, v, 0);
			setColValue("area", nRow, area);
		}
		if(colname.equals("area")){
			String area_d ="";
			if(v.length()>0)
				area_d = CTabelas.AreasFunc.lookup(0, v, 1);
			setColValue("area_d", nRow, area_d);
		}
		if(colname.equals("nivel_d")){
			String nivel ="";
			if(v.length()>0)
				nivel = CTabelas.NiveisQual2.lookup(1, v, 0);
			setColValue("nivel", nRow, nivel);
		}
		if(colname.equals("nivel")){
			String nivel_d ="";
			if(v.length()>0)
				nivel_d = CTabelas.NiveisQual2.lookup(0, v, 1);
			// An unknown level id clears both the id and its description.
			if(nivel_d == null) {v= ""; setColValue("nivel", nRow, v); nivel_d = ""; };
			setColValue("nivel_d", nRow, nivel_d);
		}
	}
	
	/**
	 * Column 4 is titled with the year before the application year (2020 gives "2019"); column 5
	 * takes the first four characters of a 10-character end date plus n_anos ("2022-06-30" with 4
	 * gives "2026"), otherwise it keeps its previous title.
	 */
	@Override
	public void on_external_update(String tag) {
		if (!started) return;
		int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
		cols[4].col_name = Integer.toString(ano-1);
		
		String dt_fim = CBData.DadosProjecto.getByName("dt_fim").v;
		if (!dt_fim.equals("") && dt_fim.length()==10) {
			int ano_fim = Integer.parseInt(dt_fim.substring(0, 4));
			cols[5].col_name = Integer.toString(ano_fim + n_anos);
		}
		
		handler.repaint_col_names();
	}
	
	/**
	 * Adds the matching description element after each id element written to the XML.
	 */
	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if (tag.equals("area")) {
			s += _lib.xml_encode("area_d", this.getColValue("area_d", row));
			}
		if (tag.equals("nivel")) {
			s += _lib.xml_encode("nivel_d", this.getColValue("nivel_d", row));
			}
		return s;
	}

	
	
	
	/******	Processo de validação ***************************************************************************/
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {

		String titulo = "Postos de Trabalho do Promotor";
		if (cp.length()>0) titulo += cp;
		
		if (err_list==null)
			err_list = new CHValid_Grp(this, titulo);

		if (!started) return err_list;
		handler.stop_editing();
		
		// An empty first-tab table is an error unless the promoter's carac_jur is "199".
		if (isEmpty() && tab_index==0){
			String v = CBData.Promotor.getByName("carac_jur").v;
			if (!v.equals("199"))
				err_list.add_msg(new CHValid_Msg("ptrabalho", "Lista vazia"));
		}
		
		int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();

		// Without a 10-character activity start date, the start year equals the application year.
		int ano_inicial = ano_cand;
		String v = CBData.Promotor.getByName("dt_inicio_act").v;
		if (v.length()==10) {
			ano_inicial = Integer.parseInt(v.substring(0, 4));
		}
		
		// Decides whether the pre-project year (column 4) is required: it is only when idx_i is 4
		// or less, i.e. the activity started before the application year; e.g. application year
		// 2020 and start 2019 give 4, start 2020 gives 5, so column 4 is optional.
		int idx_i = 4 - (ano_cand - ano_inicial - 1);
		
		if (idx_i < 0) idx_i = 0;
		
	    
		for (int j=0;j<dados.size();j++) {
			// The R letters sit at the area_d and nivel_d positions, the columns isIncompletAll is
			// asked to check.
			String mask = "-R-R--";
			
		TabError[] e = isIncompletAll(j, mask);
		for (int ii=0;e!=null && ii<e.length;ii++) 
			err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(
				"Linha %L incompleta: %T - %o")
			));
	
			
			// Empty rows are skipped only after the mask check and before the year checks.
			if (isRowEmpty(j)) continue;				// Linha vazia - passa ao seguinte

			for (int i= 4;i<=5;i++){	// Colunas dos anos Pré-Proj. e Fim Proj.
				String ano = cols[i].col_name;
				String dado = dados.elementAt(j)[i];
				// Column 5 is required on every non-empty row; column 4 follows the idx_i rule
				// above.
				if((i==4 && i>=idx_i && dado.length()==0)  || ( i==5 && dado.length()==0)) {
					String _msg = "Linha "+(j+1)+" incompleta: "+ano+" - %o";
					// Column titles may carry HTML and line breaks, which are stripped so the
					// message reads as plain text.
					_msg = _msg.replaceAll("\n", " ");
					_msg = _msg.replaceAll("<br>", " ");
					_msg = _msg.replaceAll("<html>", "");
					_msg = _msg.replaceAll("</html>", "");
					_msg = _msg.replaceAll("<div align='center'>", "");
					_msg = _msg.replaceAll("</div>", "");
					err_list.add_msg(new CHValid_Msg("ptrabalho", _msg));
				}
			} 
		}		

		return err_list;
	}
		
		
}
