/*
 * Builds and validates the "Centros_4" table describing equipment or software to acquire. It has
 * four text columns bound to the page's JTable and no derived columns, so on_update does nothing.
 * Validation reports an empty list and any row with a missing field.
 */
package fme;

class CBTabela_EquipCentro extends CBTabela {
	@Override
	public String getPagina() { return "Centros_4"; }
	
	/**
	 * Declared here but never assigned or read within this class.
	 */
	boolean upd = false;					// Detecta update manuais
	Frame_Centros_4 P01;
	
	CBTabela_EquipCentro() {

		tag = "EquipCentro";
		P01 = (Frame_Centros_4) fmeFrame.Paginas.getPage("Centros_4");
		// Without the page, initialize is skipped and the table has no columns.
		if(P01 == null) return;
		initialize();
	}

	void initialize() {

		started = true;
		
		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("codigo",    "Nº", true, true, true, null);
		cols[1] = new CHTabColModel("design",    "Designação", true, true, true, null);
		cols[2] = new CHTabColModel("marca",     "Marca", true, true, true, null);
		cols[3] = new CHTabColModel("modelo",    "Modelo", true, true, true, null);
  		
		// Inicializa tabela
        // ----------------- 
		
        init_dados(4);
		init_handler(P01.getJTable_EquipamentoC());

		P01.getJTable_EquipamentoC().addKeyListener(new TableKeyListener(this));
		
		// The four width fractions add up to exactly 1.0 of the pane width less 20.
		handler.width = P01.getJScrollPane_EquipamentoC().getWidth()-20;

        handler.set_col_text(0, 0.050, null);
        handler.set_col_text(1, 0.590, null);
        handler.set_col_text(2, 0.180, null);
        handler.set_col_text(3, 0.180, null);
	}

	// Invocado do módulo genérico para proceder a alteração de auto alteração
	// -----------------------------------------------------------------------
	@Override
	void on_update(String colname, int nRow, String v) {
	}
	
	// Validar Tabela
	// --------------
	CHValid_Grp validar(CHValid_Grp err_list) {
		
    	String titulo = "Caracterização do equipamento/software a adquirir";
        
        if(err_list == null)
        	err_list = new CHValid_Grp(this, titulo);
        handler.stop_editing();
        
        // Here an empty list is always an error, with no condition on the centre's scope.
        if(isEmpty())
    		err_list.add_msg(new CHValid_Msg("equip_cent", "Lista vazia"));
		
        // validar dados
        // -------------
        for(int i=0; i<dados.size(); i++) {
    		// The mask "RRRR" checks all four columns on every row.
    		TabError[] e = isIncompletAll(i, "RRRR");
    		for(int ii=0; e!=null && ii<e.length; ii++) {
    			err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    		}
        }
        return err_list;
	}

	// adiciona campos a on XML
	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if(tag.equals("pais")) {
	        s += _lib.xml_encode("pais_d", getColValue("pais_d", row)); 
	    }
	    return s;
	}
}
