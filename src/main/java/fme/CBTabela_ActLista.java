/*
 * Keeps the activity list table and, for each of its rows, six per-activity records held in
 * parallel Vectors and shown as tabs on three other paging frames. Adding, inserting and deleting
 * rows keeps the Vectors and tabs at the same indexes as the rows. actualizar then renumbers
 * column 0, rewrites matching activity numbers in CBData.QInv, and refreshes tab titles and
 * descriptions. When XML is read, each /ActLista/Reg advances xml_input_counter, adding a row if
 * needed. getHandler routes that row's nested sections to its record objects, and xmlPrintInternal
 * writes the same six sections back out.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_ActLista extends CBTabela 
{
	public String getPagina() {
        return "ActLista";
    }
	// ----------------------------------------------------------------------------
	Vector Lista_Descricao   = new Vector();
	Vector Lista_Tarefas     = new Vector();
	Vector Lista_RecursosInt = new Vector();
	Vector Lista_RecursosExt = new Vector();
	Vector Lista_Resultados  = new Vector();
	Vector Lista_DescResult  = new Vector();

	Frame_ActLista PAG;
	
   	CBTabela_ActLista() 
   	{
   		super();
   		tag = "ActLista";
   		// If the page is missing, initialize is skipped, so the table stays unstarted and has no
   		// columns.
   		PAG = (Frame_ActLista)(fmeFrame.Paginas.getPage("ActLista"));
		if(PAG == null)
			return;
		initialize();
   	}
   	CBTabela_ActLista(Frame_ActLista p) 
   	{
   		super();
   		tag = "ActLista";
		PAG = p;
		initialize();
   	}

   	void initialize() 
   	{ 
   		force_xml = true;
   		started = true;
        // Column 0 holds the activity number, which numerar rewrites; column 1 holds the
        // designation activ_d.
        cols = new CHTabColModel[2];
        
        cols[0] = new CHTabColModel("n_ordem","Nº da<br>Actividade",   true,  false, true, null);
        cols[1] = new CHTabColModel("activ_d","Designação da Actividade",  true,  true,  true, null);

        init_dados(3);

        init_handler(PAG.getJTable_ActLista());

        PAG.getJTable_ActLista().addKeyListener(new TableKeyListener(this));
       
        // Columns take 0.1 and 0.9 of the scroll pane width minus 20.
        handler.width = PAG.getJScrollPane_ActLista().getWidth() - 20;
        handler.set_col_text(0,0.1,"C");
        handler.set_col_text(1,0.9,null);

        // Builds records and tabs for every row present after init_dados, so Vectors and rows
        // start equal in length.
        for(int i=0; i<dados.size(); i++) adicionar_linha(i);
		
   	}

    void adicionar_linha(int n) 
    {
        // Each frame gets a new page for index n labelled "activ #"+(n+1). insertElementAt shifts
        // later entries up by one, e.g. inserting at n=2 moves the old entry 2 to index 3.
        Frame_ActTarefas_N actT_N = (Frame_ActTarefas_N)(fmeFrame.Paginas.getPage("ActTarefas_N"));
        Frame_ActTarefas actT = actT_N.nova_pagina("activ #"+(n+1),n);
        Lista_Descricao.insertElementAt(new CBRegisto_ActDescricao(actT),n);
        // The task and result tables and the result description get the 1-based number n+1;
        // upd_tab_index corrects the numbers of later entries after an insert or delete.
        Lista_Tarefas.insertElementAt(new CBTabela_ActTarefas(actT,n+1),n);
        actT.getJTextField_Actividade().setEditable(false);
       
        Frame_ActRecursos_N actR_N = (Frame_ActRecursos_N)(fmeFrame.Paginas.getPage("ActRecursos_N"));
        Frame_ActRecursos actR = actR_N.nova_pagina("activ #"+(n+1),n);
        Lista_RecursosInt.insertElementAt(new CBTabela_ActRecursosInt(actR),n);
        Lista_RecursosExt.insertElementAt(new CBTabela_ActRecursosExt(actR),n);

        Frame_ActResultados_N actS_N = (Frame_ActResultados_N)(fmeFrame.Paginas.getPage("ActResultados_N"));
        Frame_ActResultados actS = actS_N.nova_pagina("activ #"+(n+1),n);
        Lista_Resultados.insertElementAt(new CBTabela_ActResultados(actS,n+1),n);
        Lista_DescResult.insertElementAt(new CBRegisto_ActDescResult(actS,n+1),n);
         
        // Runs for every added activity, including each initial row built by initialize.
        CBRegisto_Params.mostra = 0;
        CBData.Params.on_update("ano_cand");
        
    }
    
    void on_row(int n) 
    {
    	// A negative index means no selection. Otherwise the same index selects the table row and
    	// the tab on each frame, which relies on tabs staying parallel to rows.
    	if(n<0) return;
       	PAG.getJTable_ActLista().getSelectionModel().setSelectionInterval(n,n);
    	((Frame_ActTarefas_N)(fmeFrame.Paginas.getPage("ActTarefas_N"))).jTabbedPane.setSelectedIndex(n);
    	((Frame_ActRecursos_N)(fmeFrame.Paginas.getPage("ActRecursos_N"))).jTabbedPane.setSelectedIndex(n);
    	((Frame_ActResultados_N)(fmeFrame.Paginas.getPage("ActResultados_N"))).jTabbedPane.setSelectedIndex(n);
    }

	//----------------------------------------------------------------------------------

    boolean on_add_row() {
        // The size before adding is the index the new last row will have.
        int n = dados.size();
        if (! super.on_add_row()) return false;
        adicionar_linha(n);
        actualizar();
        on_row(n);
		return true;
    }    

    boolean on_copy_row() {
    	// Copying is refused, and on_up_row below likewise refuses to move a row.
    	return false;
    }    

    boolean on_ins_row() {
        // The selected row is read before super.on_ins_row runs. New records go in at that index,
        // and entries from n+1 on are renumbered.
        int n = handler.j.getSelectedRow();
        if (! super.on_ins_row(false)) return false;
        adicionar_linha(n);
        upd_tab_index(n+1);
        actualizar();
        on_row(n);
		return true;
    }    

    boolean on_up_row() {
        return false;
    }

    boolean on_del_row() {
        // Removes index n from all six Vectors and all three tab sets, after the base delete
        // succeeds.
        int n = handler.j.getSelectedRow();
        if (! super.on_del_row(true)) return false;
        Lista_Descricao.remove(n);
        Lista_Tarefas.remove(n);
        Lista_RecursosInt.remove(n);
        Lista_RecursosExt.remove(n);
        Lista_Resultados.remove(n);
        Lista_DescResult.remove(n);
        ((Frame_ActTarefas_N)(fmeFrame.Paginas.getPage("ActTarefas_N"))).jTabbedPane.removeTabAt(n);
        ((Frame_ActRecursos_N)(fmeFrame.Paginas.getPage("ActRecursos_N"))).jTabbedPane.removeTabAt(n);
        ((Frame_ActResultados_N)(fmeFrame.Paginas.getPage("ActResultados_N"))).jTabbedPane.removeTabAt(n);
        // When fewer than df_nlines record sets remain, a set is added for the last table row,
        // dados.size()-1, so records match the row count again.
        if(Lista_Descricao.size() < df_nlines) adicionar_linha(dados.size()-1);
        upd_tab_index(n);
        actualizar();
        return true;
    }

    public void Clear()
    {
        // Resets the XML row counter so the next load starts at row 0.
        xml_input_counter = -1;
        super.Clear();
        // Removes surplus record sets and tabs from the end down to the row count left by
        // super.Clear(). Going backwards keeps each removeTabAt index valid; the remaining sets
        // are then cleared in place.
        for(int n=Lista_Descricao.size()-1; n>=dados.size(); n--) 
        {
            Lista_Descricao.remove(n);
            Lista_Tarefas.remove(n);
            Lista_RecursosInt.remove(n);
            Lista_RecursosExt.remove(n);
            Lista_Resultados.remove(n);
            Lista_DescResult.remove(n);
            ((Frame_ActTarefas_N)(fmeFrame.Paginas.getPage("ActTarefas_N"))).jTabbedPane.removeTabAt(n);
            ((Frame_ActRecursos_N)(fmeFrame.Paginas.getPage("ActRecursos_N"))).jTabbedPane.removeTabAt(n);
            ((Frame_ActResultados_N)(fmeFrame.Paginas.getPage("ActResultados_N"))).jTabbedPane.removeTabAt(n);
        }
        for(int i=0; i<Lista_Descricao.size(); i++) 
        {
            ((CBRegisto_ActDescricao)Lista_Descricao.elementAt(i)).Clear();
            ((CBTabela_ActTarefas)Lista_Tarefas.elementAt(i)).Clear();
            ((CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(i)).Clear();
            ((CBTabela_ActRecursosExt)Lista_RecursosExt.elementAt(i)).Clear();
            ((CBTabela_ActResultados)Lista_Resultados.elementAt(i)).Clear();
            ((CBRegisto_ActDescResult)Lista_DescResult.elementAt(i)).Clear();
        }
        actualizar();
    }
    
    //----------------------------------------------------------------------------------

    void numerar(int nCol)
    {
    	/* Actualiza Antigos Nums.Ordem nas Tabs */
    	String[] velho = new String[dados.size()]; 
    	String[] novo  = new String[dados.size()]; 
    	int n=1;
        for(int i=0; i<dados.size(); i++) 
        {
        	velho[i] = dados.elementAt(i)[nCol];
        	novo[i]  = Integer.toString(n++);
        	dados.elementAt(i)[nCol] = novo[i];
        }

        /* Actualiza novos Nums.Ordem nos Tabs */
        CTabelas.Actividades.refresh();
        // A QInv row whose actividade matches an old number gets the new number and its
        // designation from CTabelas.Actividades column 1. A non-empty number matching no row keeps
        // its value but its designation is blanked; empty ones are skipped.
        CBTabela_QInv tab = CBData.QInv;
        tab.handler.stop_editing();
        for(int i=0; i<tab.dados.size(); i++) 
        {
        	String actividade = tab.getColValue("actividade", i);
        	if(actividade.length() == 0) continue;
        	String actividade_d = "";
        	for(int j=0; j<dados.size(); j++) 
        	{
        		if(!actividade.equals(velho[j])) continue;
        		
        		actividade = novo[j]; 
        		if(actividade.length()>0) 
        		    actividade_d = CTabelas.Actividades.lookup(0,actividade,1) ;
        		break;
        	}
            tab.setColValue("actividade_d",i,actividade_d);
            tab.setColValue("actividade",  i,actividade);
        }
    }

    void actualizar()
    {
        // Renumbers first, so the titles written by actualizar(int) use current row positions.
        numerar(0);
    	for(int i=0; i<dados.size(); i++) 
    		actualizar(i);
    }

    void actualizar(int nRow) {
        String nome = getColValue("activ_d",nRow);
        String small = nome;  
        // Names longer than 11 characters keep their first 8 plus "...", e.g. "Prototipagem
        // rapida" becomes "Prototip...". Tooltips keep the full name; both are prefixed with the
        // 1-based row number.
        if(small.length() > 11) small = small.substring(0,8)+"...";
        Frame_ActTarefas_N actT_N = (Frame_ActTarefas_N)(fmeFrame.Paginas.getPage("ActTarefas_N"));
        Frame_ActRecursos_N actR_N = (Frame_ActRecursos_N)(fmeFrame.Paginas.getPage("ActRecursos_N"));
        Frame_ActResultados_N actS_N = (Frame_ActResultados_N)(fmeFrame.Paginas.getPage("ActResultados_N"));
        // The tasks page is reached through the row's description record, so Lista_Descricao must
        // already hold index nRow.
        Frame_ActTarefas actT = ((CBRegisto_ActDescricao)Lista_Descricao.get(nRow)).PAG;

        // actualizar descrição
        actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
        actT.getJTextField_Actividade().setText(nome);  //Actualiza a Descricao
        actT_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
        actR_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
        actS_N.jTabbedPane.setToolTipTextAt(nRow,(nRow+1)+" - "+nome);
        actT_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
        actR_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
        actS_N.jTabbedPane.setTitleAt(nRow,(nRow+1)+" - "+small);
    }
    
    void on_update(String colname, int nRow, String v) 
    {
        // Any cell edit renumbers, but only a change to activ_d refreshes that row's tabs.
        numerar(0);
    	if(colname.equals("activ_d"))
    		actualizar(nRow);
    }
    
    void upd_tab_index(int n) {
    	// From row n on, rewrites the 1-based index of the task, result and result-description
    	// records and renames the milestone table. For example, after an insert at 1,
    	// upd_tab_index(2) gives the entry now at 2 the index 3 and the name "Milestones_3".
    	for(int i=n; i<dados.size(); i++) {
            CBTabela_ActTarefas tarefa = (CBTabela_ActTarefas)Lista_Tarefas.elementAt(i);
    		tarefa.index = i+1;
            CBTabela_ActResultados miles = (CBTabela_ActResultados)Lista_Resultados.elementAt(i);
    		miles.index = i+1;
    		miles.handler.j.setName("Milestones_"+(i+1));
            CBRegisto_ActDescResult miles_d = (CBRegisto_ActDescResult)Lista_DescResult.elementAt(i);
    		miles_d.index = i+1;
    	}
    	CTabelas.Tarefas.refresh();
    }
    
	boolean del_ins_ok(String option)
	{
    	// Blocks the operation when any QInv row refers to an activity number equal to or above
    	// the selected row's number, since numerar would shift those references. For example, row
    	// "3" is blocked if QInv uses 3 or 5 but not if it uses only 1 and 2. A dialog names the
    	// option and false is returned; an empty n_ordem or no conflict returns true.
    	handler.stop_editing(); 
        int n = handler.j.getSelectedRow();
        handler.j.getRowCount();
        boolean emp_ok = false;
        String msg = "";
        String n_ordem = getColValue("n_ordem",n);
        if(n_ordem.length() > 0) {
            for(int j=0; j<CBData.QInv.dados.size(); j++) {
            	String act = CBData.QInv.getColValue("actividade",j);
            	if(act.length() > 0 && (Integer.parseInt(act) >= Integer.parseInt(n_ordem))) {
            		emp_ok = true;
            		msg = "Já existem linhas no Quadro de Investimentos definidas para a Actividade com o Nº "+
            		             n_ordem+" ou superior.\n"+
            		             "Impossível "+option+" Linha!";
            	    break;
           		}
            }
            if(emp_ok) {
            	JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
               	return false;
        	}
            return true;
        }
		return true;
	}
	    
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
	
	String xmlPrintInternal(int row) 
	{
    	// Wraps each record set of the row in an element whose name getHandler matches when the
    	// XML is read back.
    	String xml = "";
    	xml += "<Descricao>\n";
        xml += ((CBRegisto_ActDescricao)Lista_Descricao.elementAt(row)).xmlPrint();
        xml += "</Descricao>\n";

    	xml += "<Tarefas>\n";
        xml += ((CBTabela_ActTarefas)Lista_Tarefas.elementAt(row)).xmlPrint();
        xml += "</Tarefas>\n";

    	xml += "<RecursosInt>\n";
        xml += ((CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(row)).xmlPrint();
        xml += "</RecursosInt>\n";

    	xml += "<RecursosExt>\n";
        xml += ((CBTabela_ActRecursosExt)Lista_RecursosExt.elementAt(row)).xmlPrint();
        xml += "</RecursosExt>\n";

    	xml += "<Resultados>\n";
        xml += ((CBTabela_ActResultados)Lista_Resultados.elementAt(row)).xmlPrint();
        xml += "</Resultados>\n";

    	xml += "<DescResult>\n";
        xml += ((CBRegisto_ActDescResult)Lista_DescResult.elementAt(row)).xmlPrint();
        xml += "</DescResult>\n";

        return xml;
	}		
	/**
	 * Stays at -1 until the first Reg, where xmlBegin raises it to 0.
	 */
	int xml_input_counter = -1;
	
	public void xmlBegin(String path) {
        // Only ActLista Reg paths are handled, and only they reach super.xmlBegin. Existing rows
        // are reused first; e.g. with 3 rows, the fourth Reg (counter 3) adds a row.
        if (path.endsWith("/ActLista/Reg")) {
        	xml_input_counter++;
        	if(dados.size() < (xml_input_counter+1))
        		on_add_row();
        	super.xmlBegin(path);
        }
	}

	public XMLDataHandler getHandler(String path) 
	{
        // Picks the current Reg's record by section name; any other path returns null.
        if (path.endsWith("/Descricao")) 
            return (XMLDataHandler)Lista_Descricao.elementAt(xml_input_counter);
        else	
        if (path.endsWith("/Tarefas")) 
            return (XMLDataHandler)Lista_Tarefas.elementAt(xml_input_counter);
        else	
        if (path.endsWith("/RecursosInt")) 
            return (XMLDataHandler)Lista_RecursosInt.elementAt(xml_input_counter);
        else
        if (path.endsWith("/RecursosExt")) 
            return (XMLDataHandler)Lista_RecursosExt.elementAt(xml_input_counter);
        else
        if (path.endsWith("/Resultados")) 
            return (XMLDataHandler)Lista_Resultados.elementAt(xml_input_counter);
        else
        if (path.endsWith("/DescResult")) 
            return (XMLDataHandler)Lista_DescResult.elementAt(xml_input_counter);
        else
            return null;
	}

    String on_xml(String tag, int row, String v) {
    	return "";
    }
	
	CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Lista das Actividades de I&DT");
        // An unstarted table returns the group without any checks.
        if (!started) return err_list;
        handler.stop_editing();
        if (isEmpty())
            err_list.add_msg(new CHValid_Msg("actlista","Lista vazia"));
        for(int j=0; j<dados.size(); j++) {
        	// Each row is checked with mask "--", and every incomplete item becomes one message
        	// built from the row pattern.
        	String mask = "--";
	        TabError[] e = isIncompletAll(j,mask);
	        for (int ii=0; e!=null && ii<e.length; ii++) {
	            err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
	        }
        }
        return err_list;
    }

}
