/*
 * Builds and validates the table of external entities on the "EntExt" page. Its first column holds
 * a row number that numerar(0) rebuilds after each update. Country id and country name are kept in
 * step through the Pais lookup, and every update also refreshes CTabelas.EntExt and repaints the
 * grid. del_ins_ok checks insertion and deletion against the "entidade" numbers in
 * CBData.EquipaCoord rows. validar reports an empty list and incomplete rows.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_EntExt extends CBTabela {
	
	@Override
	public String getPagina() { return "EntExt"; }

	Frame_EntExt P;

	CBTabela_EntExt() {

		tag = "EntExt";
		P = (Frame_EntExt) fmeFrame.Paginas.getPage("EntExt");
		// Without the page, the constructor returns before started is set and before any column is
		// created.
		if(P == null) return;
		
		started = true;
		
		cols = new CHTabColModel[6];
  		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
  		cols[1] = new CHTabColModel("nif",   "NIF", true, true, true, CFLib.VLD_NIF);
  		cols[2] = new CHTabColModel("pais",  "País (id)", true, true, false, null);
  		cols[3] = new CHTabColModel("pais_d","País", false, true, true, null); 
  		cols[4] = new CHTabColModel("design","Nome", true, true, true, null);
  		cols[5] = new CHTabColModel("sct",   "SCT", true, true, true, null);
  		// Column 5 is rendered as a checkbox through set_col_check below rather than as text.
  		cols[5].is_check = true;
  		
		// Inicializa tabela
        // ----------------- 
        init_dados(5);
		init_handler(P.getJTable_EntExt());

		P.getJTable_EntExt().addKeyListener(new TableKeyListener(this));

		// Widths are fractions of the full pane width and add up to 0.965. Column 2, the country
		// id, gets no display setting because it is filled from column 3.
		handler.width = P.getJScrollPane_EntExt().getWidth();
		handler.set_col_text  (0, 0.05,  "C");
        handler.set_col_text  (1, 0.115, null);
        handler.set_col_comboS(3, 0.20,  null, CTabelas.Pais, 1, 170);
        handler.set_col_text  (4, 0.50,  null);
        
        handler.set_col_check (5, 0.10);
	}


	// Verificar se a intençao de Inserir / Apagar Linha não provoca incongruência com a Equipa Coordenadora
	// -----------------------------------------------------------------------------------------------------
	boolean del_ins_ok(String option) {
			
		handler.stop_editing();
		// n is -1 when no row is selected. The check below runs only for an existing selected row,
		// so with no selection the action is allowed.
		int n = handler.j.getSelectedRow();
	    int m = handler.j.getRowCount();
		
		boolean emp_ok = false;
		String msg = "";

	    // valida se Linha pode ser apagada
	    // --------------------------------
	    if (n < m && n != -1)
	    {
	      String ent_ext = getColValue("n_ordem", n);
	      if (ent_ext.length()>0) {			

		      // This number and each team "entidade" must be integer text, or parseInt throws
		      // NumberFormatException. Empty values are skipped before parsing.
		      int ent_ext_ = Integer.parseInt(ent_ext);
		      for(int i=0; i<CBData.EquipaCoord.dados.size(); i++) {
		        String ent_ext_ec = CBData.EquipaCoord.getColValue("entidade", i);
		        	if (ent_ext_ec.length()>0) {			
			          int ent_ext_ec_ = Integer.parseInt(ent_ext_ec);
			          // The action is blocked when any team row names this entity number or a
			          // higher one. For example, with the selected row Nº 3, a team row with
			          // entidade 4 blocks it and one with entidade 2 does not. The first match
			          // ends the scan.
			          if (ent_ext_ <= ent_ext_ec_)
			          {
			    		emp_ok = true;
			        	msg = "Já existem linhas na Equipa Coordenadora com a Entidade Externa Nº "+ent_ext+" e/ou superior.\n"+
			        	"Impossível "+option+" Linha!";
						break;
			          }
		        }
		      }
		      if(emp_ok) {
		    	  JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
				  // The error dialog is shown before returning false. Returning true lets the
				  // caller go ahead with the insert or delete.
				  return false;
			  }
	      }
	    }
		return true;
	}

	
	// Invocado do módulo genérico para proceder a alteração de auto alteração
	// -----------------------------------------------------------------------
	@Override
	void on_update(String colname, int nRow, String v) {
		
		if(colname.equals("pais_d")) {
			
			String pais = "";
			if(v.length()>0)
				pais = CTabelas.Pais.lookup(1, v, 0);
			setColValue("pais", nRow, pais);
		}
		if(colname.equals("pais")) {
			String pais_d = "";
			if(v.length()>0)
				pais_d = CTabelas.Pais.lookup(0, v, 1);
			setColValue("pais_d", nRow, pais_d);
		}
		// Numera linhas
		numerar(0);
		
		// actualiza tabelas auxiliares
		CTabelas.EntExt.refresh();
		handler.j.repaint();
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
	
	// Validar Tabela
	// --------------
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
    	if(err_list == null)
        	err_list = new CHValid_Grp(this, "Entidades externas a envolver");

    	if(isEmpty())
    		err_list.add_msg(new CHValid_Msg("ent_ext", "Lista vazia"));

        // validar dados
        // -------------
        for(int i=0; i<dados.size(); i++) {
        	    		
    		// Every row gets the same mask: nif, pais_d and design are checked, while number,
    		// country id and SCT are not.
    		StringBuffer mask = new StringBuffer("-R-RR-");
    		TabError[] e = isIncompletAll(i, mask.toString());
    		for(int ii=0; e!=null && ii<e.length; ii++) {
    			err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    		}
        }
        return err_list;
	}
}
