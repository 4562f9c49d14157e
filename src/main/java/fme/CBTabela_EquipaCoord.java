/*
 * Builds and validates the coordinating-team table, which shares the "EntExt" page with the
 * external-entities table. Each row says whether the member is internal or external and, through a
 * combo in column 2, which entity. The qualification level id and name are kept in step through
 * NiveisQual. Validation requires the entity only on rows marked "Externa".
 */
package fme;

class CBTabela_EquipaCoord extends CBTabela {
	
	@Override
	public String getPagina() { return "EntExt"; }
	Frame_EntExt P;
	
	/**
	 * Holds the combo built for column 2, which is created here with a null item list.
	 */
	public SteppedComboBox cboEntExt = null;	// cbox das Entidades Externas (coluna "entidade")

	CBTabela_EquipaCoord() {

		tag = "EquipaCoord";
		P = (Frame_EntExt) fmeFrame.Paginas.getPage("EntExt");
		if(P == null) return;

		started = true;
		
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("nif",         "NIF", true, true, true, CFLib.VLD_NIF);
  		cols[1] = new CHTabColModel("tipo",        "Interna/<br>Externa", true, true, true, null);
  		cols[2] = new CHTabColModel("entidade",    "Entidade", true, true, true, null);
  		cols[3] = new CHTabColModel("area",        "Área de Formação", true, true, true, null);
  		cols[4] = new CHTabColModel("nivel",       "Nível (id)", true, true, false, null);
  		cols[5] = new CHTabColModel("nivel_d",     "Nível de<br>Habilitações", false, true, true, null);
  		cols[6] = new CHTabColModel("funcao",      "Função na Equipa", true, true, true, null);
  		
		// Inicializa tabela
        // ----------------- 
        init_dados(5);
		init_handler(P.getJTable_EquipaCoord());
		
		P.getJTable_EquipaCoord().addKeyListener(new TableKeyListener(this));
		
		handler.width = P.getJScrollPane_EquipaCoord().getWidth();

		// Choices for column 1. validar compares the cell against the exact text "Externa".
		String [] tipo = {"", "Interna", "Externa"};
		handler.set_col_text  (0, 0.11, null);
		handler.set_col_comboL(1, 0.09, null, tipo, 1, 60);
		cboEntExt=handler.set_col_comboF (2, 0.10, null, null, 1, 200);
		handler.set_col_text  (3, 0.25, null);
		// Column 4, the level id, gets no display setting because on_update fills it from this
		// combo. The widths add up to 0.968 of the full pane width.
		handler.set_col_comboS(5, 0.20, null, CTabelas.NiveisQual, 1, 120);
		handler.set_col_text  (6, 0.218, null); 
	}

	// Invocado do módulo genérico para proceder a alteração de auto alteração
	// -----------------------------------------------------------------------
	@Override
	void on_update(String colname, int nRow, String v) {
		
		if(colname.equals("nivel_d")) {
			
			String nivel = "";
			if(v.length()>0)
				nivel = CTabelas.NiveisQual.lookup(1, v, 0);
			setColValue("nivel", nRow, nivel);
		}
		if(colname.equals("nivel")) {
			String nivel_d = "";
			if(v.length()>0)
				nivel_d = CTabelas.NiveisQual.lookup(0, v, 1);
			setColValue("nivel_d", nRow, nivel_d);
		}
		// Repaints after every update so both level cells show their new values.
		handler.j.repaint();
	}
	
	// adiciona campos a on XML
	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if(tag.equals("nivel")) {
	        // Adds the level name as a nivel_d element after nivel. Other tags add nothing.
	        s += _lib.xml_encode("nivel_d", getColValue("nivel_d", row)); 
	    }
	    return s;
	}

	// Validar Tabela
	// --------------
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
		
    	if(err_list == null)
        	err_list = new CHValid_Grp(this, "Equipa Coordenadora");

    	if(isEmpty())
    		err_list.add_msg(new CHValid_Msg("ent_ext", "Lista vazia"));

        // validar dados
        // -------------
        for(int i=0; i<dados.size(); i++) {
        	
        	// Mascara variável (em função da linha ser de Entidade Externa ou Interna)
        	StringBuffer mask = new StringBuffer("RR--R-R");
        	// Mask positions follow column indices, and "RR--R-R" checks nif, tipo, nivel and
        	// funcao. A row with tipo "Externa" gets 'R' at index 2, giving "RRR-R-R", so its
        	// entity is checked too. With "Interna" or an empty type the entity stays optional.
        	String tipo = getColValue("tipo", i);
        	if(tipo.equals("Externa"))
        		mask.setCharAt(getColIndex("entidade"), 'R');
        	
    		TabError[] e = isIncompletAll(i, mask.toString());
    		for(int ii=0; e!=null && ii<e.length; ii++) {
    			err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    		}
        }
        return err_list;
	}
}
