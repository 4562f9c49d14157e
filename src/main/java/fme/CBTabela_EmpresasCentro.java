/*
 * Builds and validates an editable table of participated companies on the "Centros_3" page. The
 * constructor looks up the page frame and, only when it exists, creates six columns, binds them to
 * the page's JTable and sets relative widths. An edit to the country id or the country name is
 * mirrored into the other column through the Pais lookup table. The upd flag records edits made
 * outside XML loading. Validation collects incomplete-row and duplicate-NIF messages, and the NIF
 * is required only on Portuguese rows.
 */
package fme;

class CBTabela_EmpresasCentro extends CBTabela {
	@Override
	public String getPagina() { return "Centros_3"; }
	
	/**
	 * Set true by on_update for any change made while XML is not being read; nothing in this class
	 * resets it.
	 */
	boolean upd = false;					// Detecta update manuais
	Frame_Centros_3 P01;
	
	CBTabela_EmpresasCentro() {

		tag = "EmpresasCentro";
		P01 = (Frame_Centros_3) fmeFrame.Paginas.getPage("Centros_3");
		// Without the page, initialize is skipped and no columns or handler are created.
		if(P01 == null) return;
		initialize();
	}

	void initialize() {

		started = true;
		
		cols = new CHTabColModel[6];
  		cols[0] = new CHTabColModel("nif",   "NIF/NIPC", true, true, true, CFLib.VLD_NIF);
  		cols[1] = new CHTabColModel("design","Designação", true, true, true, null);
  		cols[2] = new CHTabColModel("pais",  "País (id)", true, true, false, null);
  		cols[3] = new CHTabColModel("pais_d","País", false, true, true, null);
  		cols[4] = new CHTabColModel("perc",  "%<br>Capital", true, true, true, CFLib.VLD_PERC);
  		cols[5] = new CHTabColModel("n_pt",  "Nº<br>Trabalhadores", true, true, true, CFLib.VLD_INT);
  		
		// Inicializa tabela
        // ----------------- 
		
        init_dados(4);
		init_handler(P01.getJTable_EmpresasC());

		P01.getJTable_EmpresasC().addKeyListener(new TableKeyListener(this));
		
		// The widths below are fractions of the pane width less 20 and add up to 0.998. Column 2,
		// the country id, gets no display setting because on_update fills it from the combo on
		// column 3.
		handler.width = P01.getJScrollPane_EmpresasC().getWidth()-20;

        handler.set_col_text(0, 0.128, null);
        handler.set_col_text(1, 0.45, null);
        handler.set_col_comboS(3, 0.15, null, CTabelas.Pais, 1, 170);
        handler.set_col_text(4, 0.135, "R");
        handler.set_col_text(5, 0.135, "R");
	}

	// Invocado do módulo genérico para proceder a alteração de auto alteração
	// -----------------------------------------------------------------------
	@Override
	void on_update(String colname, int nRow, String v) {
		
		if(colname.equals("pais_d")) {
			
			String pais = "";
			if(v.length()>0)
				pais = CTabelas.Pais.lookup(1, v, 0);
			// lookup maps the chosen name (column 1 of Pais) back to its id (column 0). An empty
			// choice clears the id instead of looking it up.
			setColValue("pais", nRow, pais);
		}
		if(colname.equals("pais")) {
			String pais_d = "";
			if(v.length()>0)
				pais_d = CTabelas.Pais.lookup(0, v, 1);
			setColValue("pais_d", nRow, pais_d);
		}
		if(!CBData.reading_xml)
			upd = true;
	}
	
	// Validar Tabela
	// --------------
	CHValid_Grp validar(CHValid_Grp err_list) {
		
    	String titulo = "Empresas participadas do grupo para que o Centro de I&DT vai trabalhar";
        
        if(err_list == null)
        	err_list = new CHValid_Grp(this, titulo);
        handler.stop_editing();
        
        // An empty list counts as an error only when the centre's ambito is "3".
        if( isEmpty() && CBData.AmbitoCentro.getByName("ambito").v.equals("3"))
    		err_list.add_msg(new CHValid_Msg("ent_cent", "Lista vazia"));
		
        // validar dados
        // -------------
        for(int i=0; i<dados.size(); i++) {
    		TabError[] e = isIncompletAll(i, getMask(i));
    		for(int ii=0; e!=null && ii<e.length; ii++) {
    			err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    		}
        }
		
        // validar valores repetidos
        if(!isUnique("nif"))
        	err_list.add_msg(new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));

        return err_list;
	}
	
	// Mask para validação
	String getMask(int i) {
		
		// Each character lines up with the column of the same index, and 'R' marks a column that
		// isIncompletAll checks. The default checks design, pais_d, perc and n_pt.
		String mask = "-R-RRR";
		
		String pais = dados.elementAt(i)[getColIndex("pais")];
		// Only a row whose country id is exactly "PT" also gets its NIF checked, which gives
		// "RR-RRR".
		if(pais.length() > 0 && pais.equals("PT"))
			mask = "RR-RRR";
		return mask;
	}

	// adiciona campos a on XML
	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		// The country name is written as an extra pais_d element after pais. Any other tag adds
		// nothing.
		if(tag.equals("pais")) {
	        s += _lib.xml_encode("pais_d", getColValue("pais_d", row)); 
	    }
	    return s;
	}
}
