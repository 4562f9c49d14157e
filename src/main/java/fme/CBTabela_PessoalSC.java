/*
 * Models the external technical staff table, numbering each row in column 0 and mirroring row
 * additions, insertions, deletions and several column values into CBData.PessoalSC2. Renumbering
 * happens on every structural change and every edit, and rewrites the technician numbers stored in
 * every activity's external-resource table so they keep pointing at the same person. del_ins_ok
 * blocks an insert or delete that would shift numbers already used by activities. XML loading
 * reuses the preset rows and adds more as records arrive, and validar reports incomplete non-empty
 * rows.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_PessoalSC extends CBTabela {
@Override
public String getPagina() {
    return "PessoalSC";
}
	/**
	 * Holds the estab column combo returned by set_col_comboD.
	 */
	public SteppedComboBox cboEstabs = null;
	Frame_PessoalSC PAG;
	
	CBTabela_PessoalSC(){
		this.tag = "PessoalSC";
		PAG = (Frame_PessoalSC)fmeFrame.Paginas.getPage("PessoalSC");
		if (PAG==null)
			return;
		initialize();
	}
	
	CBTabela_PessoalSC(Frame_PessoalSC p){
		this.tag = "PessoalSC";
		PAG = p;
		initialize();
	}
	
	void initialize(){	
		force_xml = true;
		started = true;
		
		this.cols=new CHTabColModel[11];
		this.cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		this.cols[1] = new CHTabColModel("perfil", "Perfil", true, true, true, null);
		this.cols[2] = new CHTabColModel("entidade", null, true, false, false, null);
		this.cols[3] = new CHTabColModel("entidade_d", "Entidade<br>Externa", false, true, true, null);
		this.cols[4] = new CHTabColModel("categ", "Categoria (id)" , true, false, false, null);
		this.cols[5] = new CHTabColModel("categ_d", "Categoria", false, true, true, null);
		this.cols[6] = new CHTabColModel("classe", null , true, false, false, null);
		this.cols[7] = new CHTabColModel("classe_d", "Classificação<br>da Despesa", false, true, true, null);
		this.cols[8] = new CHTabColModel("estab", "Estab.", true, true, true, null);
		this.cols[9] = new CHTabColModel("custo", "Custo<br>Pessoa/Mês", true, true, true, CFLib.VLD_VALOR);
		this.cols[10] = new CHTabColModel("funcao", "Conteúdo Funcional<br>da Participação do Técnico", true, true, true, null);
		
		init_dados(6);
		
		init_handler(this.PAG.getJTable_PessoalSC());
		
		this.PAG.getJTable_PessoalSC().addKeyListener(new TableKeyListener(this));
		// The handler width is the scroll pane width less 20.
		this.handler.width = this.PAG.getJScrollPane_PessoalSC().getWidth()-20;
		on_external_update("");
		
		this.handler.set_col_text(0, 0.04, "C");
		this.handler.set_col_text(1, 0.2, null);
		this.handler.set_col_comboS(3, 0.12, null, CTabelas.Entidades, 1, 175);
		
		this.handler.set_col_comboS(5, 0.12, null, CTabelas.Categorias, 1, 320);
		this.handler.set_col_comboS(7, 0.12, null, CTabelas.Honorarios, 1, 280);
		cboEstabs = this.handler.set_col_comboD(8, 0.06, "C", CTabelas.Estabs, 0, 200);
		this.handler.set_col_text(9, 0.1, "R");
		this.handler.set_col_text(10, 0.245, null);
	}
	
	/**
	 * Resets the XML row counter so the next load fills from row 0, then restores the six preset
	 * rows and renumbers.
	 */
	@Override
	public void Clear(){
		xml_input_counter=-1;
		super.Clear();
		init_dados(6);
		actualizar();		
		this.handler.j.revalidate();
		this.handler.j.repaint();
	}
	
	/**
	 * n is the index the new row will get, read before the add, so the same row is added to
	 * PessoalSC2 and then selected.
	 */
	@Override
	boolean on_add_row(){
		int n = dados.size();
		if (!super.on_add_row())
			return false;	

		CBData.PessoalSC2.add_row();
		actualizar();
		
		on_row(n);
		return true;
	}
	
	/**
	 * Copying and moving rows are refused so rows stay aligned with PessoalSC2 and with the
	 * numbers activities refer to.
	 */
	@Override
	boolean on_copy_row(){
		// Disable copy row
		return false;
	}
	
	/**
	 * The selected row is read before insertion so PessoalSC2 receives its new row at the same
	 * index.
	 */
	@Override
	boolean on_ins_row(){
		
		int n = this.handler.j.getSelectedRow();		
		if (!super.on_ins_row(false))
			return false;
		
		CBData.PessoalSC2.ins_row_at(n,false);
		actualizar();
		
		on_row(n);
		return true;
	}
	
	@Override
	boolean on_up_row(){
		return false;
	}
	
	/**
	 * Deletes the same index from PessoalSC2 and renumbers, which also remaps activity technician
	 * references.
	 */
	boolean on_del_row(int n){
		if (!super.on_del_row(true))
			return false;
		
		CBData.PessoalSC2.del_row_at(n);		
		actualizar();
		return true;
	}
	
	
	@Override
	boolean on_del_row(){
		int n = this.handler.j.getSelectedRow();
		if (!super.on_del_row(true))
			return false;
		
		CBData.PessoalSC2.del_row_at(n);		
		actualizar();
		return true;
	}
	

	/**
	 * Writes 1, 2, 3… into column nCol of this table and of PessoalSC2, keeping the old values in
	 * velho so references can be translated; PessoalSC2 must have at least as many rows as this
	 * table.
	 */
	@Override
	void numerar(int nCol) {
		// Anote dados antigos adicionados			
	    String[] velho = new String[dados.size()];
	    
	    // Numerar
	    String[] novo = new String[dados.size()];
		int n=1;
		for(int i=0;i<dados.size();i++){
			velho[i] = dados.elementAt(i)[nCol];
			novo[i] = Integer.toString(n++);
			dados.elementAt(i)[nCol] = novo[i];
			
			CBData.PessoalSC2.dados.elementAt(i)[nCol] = novo[i];
		}
		
		// Update combobox
		CTabelas.RecursoExt.refresh();
		
		// Renumerar os técnicos atribuídos nas actividades
		CBTabela_ActRecursosExt tab;
		// Each activity table has editing stopped first so a pending cell edit is not missed; each
		// non-empty technician number matching an old number takes the new one and its description
		// from RecursoExt, e.g. after deleting row 1 of three, old "3" becomes "2".
		for(int t=0;t<CBData.ActLista.Lista_RecursosExt.size();t++){
				tab = (CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(t);
				tab.handler.stop_editing();
				for(int i=0;i<tab.dados.size();i++){
					String tecnico = tab.getColValue("tecnico", i);
					if(!"".equals(tecnico)){
						String tecnico_d = "";
						for(int j=0;j<dados.size();j++){
							if (tecnico!=null && tecnico.equals(velho[j])) {
								tecnico = novo[j];
								if(tecnico.length()>0) {
									tecnico_d =  CTabelas.RecursoExt.lookup(0, tecnico, 1);
								}
								break;
							}
						}
						// A technician number not found among the old numbers is left as is but
						// its description is cleared.
						tab.setColValue("tecnico_d", i, tecnico_d);
						tab.setColValue("tecnico", i, tecnico);
					}					
				}
				// The activity's staff combo is refilled so it lists the new numbers.
				if(tab.pessoalSC !=null){ 
					CTabelas.RecursoExt._populateComboBox(tab.pessoalSC);
				}
			}
	}
	
	void actualizar(){numerar(0);}

	/**
	 * Returns false when no valid row is selected, or when any activity uses the selected row's
	 * number or a higher one, since inserting or deleting there would shift those numbers; e.g.
	 * selecting row 3 while an activity refers to technician 4 shows an error dialog naming
	 * option.
	 */
	boolean del_ins_ok(String option){	
		String msg = "";
		boolean emp_ok = false;
		int n,m;
		
		// Terminar a edição antes de verificar
		this.handler.stop_editing();
		
		n = this.handler.j.getSelectedRow() ;
		m = this.handler.j.getRowCount();
		if(!(n>=0 && m-1>=n))
			return false;
		// Get N_order of the line
		String n_ordem = getColValue("n_ordem", n); 
		
			if(n_ordem.length()>0){
				// Find references in the activities' external resources
				CBTabela_ActRecursosExt rec_ext;
				// Before the activity list has started there is nothing to check, so the change is
				// allowed.
				if(!CBData.ActLista.started)
					return true;
				
				for(int x=0;x<CBData.ActLista.Lista_RecursosExt.size();x++){
					rec_ext = (CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(x);
					for(int j=0;j<rec_ext.dados.size();j++){
						String tecnico = rec_ext.getColValue("tecnico", j);
						if(tecnico.length()>0 && Integer.parseInt(tecnico) >= Integer.parseInt(n_ordem)){
							emp_ok = true;
							msg = "Já existem Actividades atribuídas ao Técnico"+" com o Nº "+n_ordem +" ou superior.\nImpossível "+option+" Linha!";
							break;
						}
							
					}// for(j)...
					
					if(emp_ok){
						JOptionPane.showMessageDialog(null, msg, option+" Linha",
						JOptionPane.ERROR_MESSAGE, null);
						return false;
					}
				}// for(x)...
			}
			
		return true;
	}
	
	/**
	 * Every edit renumbers first, then syncs the id/description pairs for expense class, entity
	 * and category through their lookup tables, with an empty value clearing the partner.
	 */
	@Override
	void on_update(String colname, int nRow, String v){
		numerar(0);				
		if(colname.equals("classe")){
			String classe_d ="";
			if(v.length()>0)
				classe_d = CTabelas.Honorarios.lookup(0, v, 1);
			setColValue("classe_d", nRow, classe_d);
		}
		if(colname.equals("classe_d")){
			String classe ="";
			if(v.length()>0)
				classe = CTabelas.Honorarios.lookup(1, v, 0);
			setColValue("classe", nRow, classe);

		}
		
		//Categ e entidade:	
		if(colname.equals("entidade")){
			String entidade_d ="";
			if(v.length()>0)
				entidade_d = CTabelas.Entidades.lookup(0, v, 1);
			setColValue("entidade_d", nRow, entidade_d);
		}
		if(colname.equals("entidade_d")){
			String entidade ="";
			if(v.length()>0)
				entidade = CTabelas.Entidades.lookup(1, v, 0);
			setColValue("entidade", nRow, entidade);
		}
		if(colname.equals("categ")){
			String categoria_d ="";
			if(v.length()>0)
				categoria_d = CTabelas.Categorias.lookup(0, v, 1);
			setColValue("categ_d", nRow, categoria_d);
		}
		if(colname.equals("categ_d")){
			String categoria ="";
			if(v.length()>0)
				categoria = CTabelas.Categorias.lookup(1, v, 0);
			setColValue("categ", nRow, categoria);
		}
	
		// These columns are copied into the same row of PessoalSC2 and its own update handler is
		// run.
		if (colname.equals("estab") || colname.equals("perfil") ||
				colname.equals("classe") || colname.equals("classe_d")) {
			CBData.PessoalSC2.setColValue(colname, nRow, v);
			CBData.PessoalSC2.on_update(colname, nRow, v);
		}	
		
		// A cost other than empty or "0" is read back from the stored cell, rounded with
		// _lib.round and passed to PessoalSC2; otherwise the PessoalSC2 cost is cleared.
		if (colname.equals("custo")) {
			if (v.length()>0 && !v.equals("0")) {
				int idx = this.getColIndex(colname);
				String d = dados.elementAt(nRow)[idx];
				CBData.PessoalSC2.setColValue(colname, nRow, String.valueOf(_lib.round(Double.parseDouble(d))));
				CBData.PessoalSC2.on_update(colname, nRow, String.valueOf(_lib.round(Double.parseDouble(d))));		
			}
			else {
				CBData.PessoalSC2.setColValue(colname, nRow, "");
				CBData.PessoalSC2.on_update(colname, nRow, "");
			}
		}	
		
	}
		
	/**
	 * Index of the XML record being loaded; -1 means none yet.
	 */
	int xml_input_counter = -1;
	
	@Override
	public void xmlBegin(String path){
		// Each Reg record moves to the next row, reusing the six preset rows and adding one only
		// when the counter runs past the table, e.g. the seventh record adds row 7; paths other
		// than Reg are not passed to the base class.
		if (path.endsWith("/PessoalSC/Reg")){
			// se nao chegou ao fim das linhas da tabela cria mais 1
			xml_input_counter++;
			if (dados.size()<xml_input_counter+1) {
				on_add_row();
			}
			super.xmlBegin(path);
		}
	}
	
	
	/**
	 * Writes the entity, expense class and category descriptions next to their ids in the XML.
	 */
	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if (tag.equals("entidade")) {
			s += _lib.xml_encode("entidade_d", this.getColValue("entidade_d", row));
			}
		if (tag.equals("classe")) {
			s += _lib.xml_encode("classe_d", this.getColValue("classe_d", row));
			}

		if (tag.equals("categ")) {
			s += _lib.xml_encode("categ_d", this.getColValue("categ_d", row));
			}
		return s;		
	}
	
	
	/******	Processo de validação ***************************************************************************/

	CHValid_Grp validar(CHValid_Grp err_list) {
		return validar(err_list, "");
	}
	
	
	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		
		if (err_list==null)
			err_list = new CHValid_Grp(this, "Pessoal Técnico das Entidades Externas" + nt);
		
		if (!started) return err_list;
		handler.stop_editing();
		for(int j=0;j<dados.size();j++){
			if(isRowEmpty(j)) continue;
			// The R letters mark perfil, entidade_d, categ_d, classe_d, estab, custo and funcao as
			// the columns checked on each non-empty row.
			String mask = "-R-R-R-RRRR";
			TabError[] e = isIncompletAll(j, mask);
			for(int ii=0;e!=null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(
						"Linha %L incompleta: %T - %o")
				));
		}
		return err_list;
		
	}

}
