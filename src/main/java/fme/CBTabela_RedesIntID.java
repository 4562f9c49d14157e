/*
 * Holds a free list of R&D network or programme entries, each with a programme, a project name, an
 * approval date and a contract number. Either constructor ends in initialize, which registers the
 * table on the frame and sets up five rows and the column widths. validar reports an empty list
 * only when the responsible party's param_1 is "1", and checks every row against a fixed mask.
 */
package fme;

class CBTabela_RedesIntID extends CBTabela
{
    Frame_Proj_1 frame;
    
    @Override
    public String getPagina(){ return "Proj_1"; }
    
    CBTabela_RedesIntID()
    {
        frame=(Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
        if(frame==null) return;
        initialize(); 
    }   
    
    CBTabela_RedesIntID(Frame_Proj_1 frame)
    {
        this.frame = frame;
        initialize();
    }
    
    void initialize()
    {
        frame.CBData_RedesIntID=this;
        tag="RedesIntID";
        started=true;
        
        cols = new CHTabColModel[4];
        cols[0] = new CHTabColModel("rede","Rede / Programa",true,true,true,null);
        cols[1] = new CHTabColModel("design","Designação do Projecto",true,true,true,null);
        cols[2] = new CHTabColModel("data","Data de Aprovação",true,true,true,CFLib.VLD_DATA);
        cols[3] = new CHTabColModel("contrato","Nº de Contrato",true,true,true,null);
        
        init_dados(5);
        init_handler(frame.getJTable_RedesIntID());
        frame.getJTable_RedesIntID().addKeyListener(new TableKeyListener(this));
        
        // Widths 0.3, 0.3, 0.16 and 0.24 add up to 1.0 of the pane width less 2.
        handler.width=frame.getJScrollPane_RedesIntID().getWidth()-2;
        handler.set_col_text(0,.3,null);
        handler.set_col_text(1,.3,null);
        handler.set_col_text(2,.16,null);
        handler.set_col_text(3,.24,null);
    }
    
    @Override
    void on_update(String colname, int nRow, String v){
        }
    
    @Override
    String on_xml(String tag, int row, String v){
        // Returns no extra XML for any tag, whereas CBTabela_Socios appends description elements.
        return "";
    }
    
    @Override
    public void on_external_update(String tag)
    {
    }    
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        // Delegates with an empty suffix, so the group title is the bare heading.
        return(validar(err_list,""));
    }
    
    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
        TabError e[];
        
        if(err_list==null)
            err_list=new CHValid_Grp(this,"Inserção em Redes e Programas de I&D"+nt);
        
        if(!started) return err_list;
        handler.stop_editing();
        
        if(CBData.Responsavel.getByName("param_1").v.equals("1"))
        {
            if(isEmpty())
                err_list.add_msg(new CHValid_Msg("redesintid","Lista vazia"));
        }
        for(int j=0; j<dados.size(); j++)
        {
            // One character per column: the three 'R' positions are checked by isIncompletAll,
            // while the contract number, marked '-', is not.
            String mask = "RRR-";
            e=isIncompletAll(j,mask);
            // Each TabError found for the row is added as one "incomplet" message built from this
            // template.
            for(int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
        }
        
        return err_list;
    }    
}
