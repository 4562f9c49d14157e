/*
 * Keeps a grid of four preset human-resource categories, each with seven yearly values running
 * from two years before the application year (ano_cand) to four years after it. The constructor
 * builds the table only when the "Centros" page exists. initialize sets up the columns, row ids
 * and labels, and subscribes to ano_cand so that on_external_update can relabel the year columns.
 * validar requires every year from the start-of-activity year onward in each non-empty row, and
 * warns about values entered for earlier years.
 */
package fme;

class CBTabela_RHumIDT extends CBTabela
{
    Frame_Centros frame;
    
    @Override
    public String getPagina(){ return "Centros"; }
    
    CBTabela_RHumIDT()
    {
        this.tag="RHumIDT";
        // If the page is missing, initialize is skipped and started is not set true here, so
        // on_external_update and validar return early.
        frame=(Frame_Centros)fmeFrame.Paginas.getPage("Centros");
        if(frame==null) return;
        initialize(); 
    }
    
    void initialize()
    {
        started=true;
        
        cols = new CHTabColModel[9];
        cols[0] = new CHTabColModel("rhum","Recursos Humanos (id)",true,false,false,null);
        cols[1] = new CHTabColModel("rhum_d","Recursos Humanos",true,false,true,null);
        // Columns 2 to 8 stand for offsets -2 to +4 from ano_cand; these header texts are
        // placeholders until on_external_update writes real years.
        cols[2] = new CHTabColModel("val_p2","-2",true,true,true,CFLib.VLD_NUM_0);
        cols[3] = new CHTabColModel("val_p1","-1",true,true,true,CFLib.VLD_NUM_0);
        cols[4] = new CHTabColModel("val_0","0",true,true,true,CFLib.VLD_NUM_0);
        cols[5] = new CHTabColModel("val_1","1",true,true,true,CFLib.VLD_NUM_0);
        cols[6] = new CHTabColModel("val_2","2",true,true,true,CFLib.VLD_NUM_0);
        cols[7] = new CHTabColModel("val_3","3",true,true,true,CFLib.VLD_NUM_0);
        cols[8] = new CHTabColModel("val_4","4",true,true,true,CFLib.VLD_NUM_0);
        
        init_dados(4);
        init_handler(new CHTabQuadro(),frame.getJTable_RHumIDT());
        frame.getJTable_RHumIDT().addKeyListener(new TableKeyListener(this));
        
        // Widths are fractions of the scroll pane width: 0.3 for the label plus seven year columns
        // at 0.1 each gives 1.0.
        handler.width=frame.getJScrollPane_RHumIDT().getWidth();
        handler.set_col_text(1,.3,null);
        handler.set_col_text(2,.1,"R");
        handler.set_col_text(3,.1,"R");
        handler.set_col_text(4,.1,"R");
        handler.set_col_text(5,.1,"R");
        handler.set_col_text(6,.1,"R");
        handler.set_col_text(7,.1,"R");
        handler.set_col_text(8,.1,"R");
        
        ((CHTabQuadro)handler).start_rows();
        keyCol=0;
        
        dados.elementAt(0)[0]="11";
        dados.elementAt(1)[0]="12";
        dados.elementAt(2)[0]="13";
        dados.elementAt(3)[0]="14";                
        dados.elementAt(0)[1]="Doutorados";
        dados.elementAt(1)[1]="Mestres";
        dados.elementAt(2)[1]="Licenciados";
        dados.elementAt(3)[1]="Outros"; 
        
        CBData.Params.bind_ano_cand_update(this);
    }
    
    @Override
    public void on_external_update(String tag)
    {
        if(!started)return;
        
        if(tag.equals("ano_cand"))
        {
            // For ano_cand 2020 the headers become 2018 through 2024.
            int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
            cols[2].col_name=Integer.toString(ano - 2);
            cols[3].col_name=Integer.toString(ano - 1);
            cols[4].col_name=Integer.toString(ano);
            cols[5].col_name=Integer.toString(ano + 1);
            cols[6].col_name=Integer.toString(ano + 2);
            cols[7].col_name=Integer.toString(ano + 3);
            cols[8].col_name=Integer.toString(ano + 4);
            
            handler.repaint_col_names();
        }
    }
    
    CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
        String v;
        
        String titulo="Recursos Humanos de I&DT";
        if(cp.length()>0) titulo+=cp;
        if(err_list==null)
            err_list=new CHValid_Grp(this,titulo);
        
        if(!started) return err_list;
        // Ends any cell edit in progress before dados is read.
        handler.stop_editing();
        
        if(isEmpty())
            err_list.add_msg(new CHValid_Msg("rhum_idt","Lista vazia"));
        
        int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
        int ano_inicial = ano_cand;
        
        v = CBData.Promotor.getByName("dt_inicio_act").v;
        // Only a 10-character date is parsed, and its first four characters are taken as the year;
        // any other value leaves ano_inicial at ano_cand.
        if(v.length()==10)  // data certa
            ano_inicial = Integer.parseInt(v.substring(0,4));
        
        // Example: ano_cand 2020 with a start in 2019 gives idx 3, so columns 3 to 8 are required
        // and column 2 (2018) draws a warning if filled. A start in 2014 gives -2, clamped to 0,
        // so every year column is required.
        int idx = 4 - (ano_cand - ano_inicial);      // column i holds year ano_cand+i-4
        if(idx<0) idx=0;
        
        for(int j=0; j<dados.size(); j++)
        {
            if(!isRowEmpty(j) )
                for(int i=2; i<9; i++)
                {
                    String s=dados.elementAt(j)[i];
                    if(i>=idx && s.length()==0){
                        String ano_s = cols[i].col_name;
                        err_list.add_msg(new CHValid_Msg("rhum_idt","Linha "+(j+1)+" incompleta: "+ano_s+" - %o"));
                    }
                    // A non-empty date that is not 10 characters leaves idx at 4, so filled
                    // columns 2 and 3 still get this 'W' message. The year shown is computed from
                    // ano_cand, not read from the header.
                    if(v.length()>0 && i<idx && s.length()>0){
                        err_list.add_msg(new CHValid_Msg("rhum_idt",'W',"Linha "+(j+1)+": "+(ano_cand+i-4)+" - Anterior ao Início da Actividade "));
                    }                    
                }
        }
        
        return(err_list);
    }

}
