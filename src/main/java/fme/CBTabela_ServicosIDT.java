/*
 * Keeps two preset rows, national and foreign SCT institutions, each with seven yearly amounts
 * running from two years before ano_cand to four years after it. Construction goes ahead only when
 * the "Centros" page exists. initialize sets the columns, the row ids 31 and 32 and their labels,
 * then subscribes to ano_cand so that on_external_update can rename the year headers. validar
 * checks each non-empty row: amounts are required from the start-of-activity year on, and amounts
 * before it raise a warning.
 */
package fme;

class CBTabela_ServicosIDT extends CBTabela
{
    Frame_Centros frame;
    
    @Override
    public String getPagina(){ return "Centros"; }
    
    CBTabela_ServicosIDT()
    {
        this.tag="ServicosIDT";
        frame=(Frame_Centros)fmeFrame.Paginas.getPage("Centros");
        // Without the page the table stays unbuilt, and started is not set true here.
        if(frame==null) return;
        initialize(); 
    }
    
    void initialize()
    {
        started=true;
        
        cols = new CHTabColModel[9];
        cols[0] = new CHTabColModel("servicos","Instituições do SCT (id)",true,false,false,null);
        cols[1] = new CHTabColModel("servicos_d","Instituições do SCT",true,false,true,null);
        // The seven year columns use VLD_VALOR_0 where CBTabela_RHumIDT uses VLD_NUM_0; their "-2"
        // to "4" headers are offsets that are later replaced with real years.
        cols[2] = new CHTabColModel("val_p2","-2",true,true,true,CFLib.VLD_VALOR_0);
        cols[3] = new CHTabColModel("val_p1","-1",true,true,true,CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("val_0","0",true,true,true,CFLib.VLD_VALOR_0);
        cols[5] = new CHTabColModel("val_1","1",true,true,true,CFLib.VLD_VALOR_0);
        cols[6] = new CHTabColModel("val_2","2",true,true,true,CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("val_3","3",true,true,true,CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("val_4","4",true,true,true,CFLib.VLD_VALOR_0);
        
        init_dados(2);
        init_handler(new CHTabQuadro(), frame.getJTable_ServicosIDT());
        frame.getJTable_ServicosIDT().addKeyListener(new TableKeyListener(this));
        
        handler.width=frame.getJScrollPane_ServicosIDT().getWidth();
        // The label takes 0.35 of the pane width and each year column takes 0.12.
        handler.set_col_text(1,.35,null);
        handler.set_col_text(2,.12,"R");
        handler.set_col_text(3,.12,"R");
        handler.set_col_text(4,.12,"R");
        handler.set_col_text(5,.12,"R");
        handler.set_col_text(6,.12,"R");
        handler.set_col_text(7,.12,"R");
        handler.set_col_text(8,.12,"R");
        
        ((CHTabQuadro)handler).start_rows();
        keyCol=0;
        
        dados.elementAt(0)[0]="31";
        dados.elementAt(1)[0]="32";
        dados.elementAt(0)[1]="Nacionais";
        dados.elementAt(1)[1]="Estrangeiras";
        
        CBData.Params.bind_ano_cand_update(this);
    }
    
    @Override
    public void on_external_update(String tag)
    {
        if(!started)return;
        
        if(tag.equals("ano_cand"))
        {
            // With ano_cand 2021 the headers read 2019, 2020 and so on up to 2025.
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
        
        String titulo="Aquisição de serviços de I&D a Instituições do SCT";
        if(cp.length()>0) titulo+=cp;
        if(err_list==null)
            err_list=new CHValid_Grp(this,titulo);
        
        if(!started) return err_list;
        // Ends a pending cell edit before the rows are checked.
        handler.stop_editing();
        
        if(isEmpty())
            err_list.add_msg(new CHValid_Msg("servicos_idt","Lista vazia"));
        
        int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
        int ano_inicial = ano_cand;
        
        v = CBData.Promotor.getByName("dt_inicio_act").v;
        
        // A value of exactly 10 characters has its year read from the first four characters;
        // shorter or longer values keep the start year equal to ano_cand.
        if(v.length()==10)  // data certa
            ano_inicial = Integer.parseInt(v.substring(0,4));
        
        // Example: ano_cand 2021 with a start in 2018 gives idx 1, which the loop from column 2
        // treats like 0, so all seven years are required. A start in 2023 gives 6, so only 2023 to
        // 2025 are required.
        int idx = 4 - (ano_cand - ano_inicial);      // column i holds year ano_cand+i-4
        if(idx<0) idx=0;
        
        for(int j=0; j<dados.size(); j++)
        {
            // Rows with no content are skipped, so a blank row never produces messages.
            if(!isRowEmpty(j) )
                for(int i=2; i<9; i++)
                {
                    String s=dados.elementAt(j)[i];
                    if(i>=idx && s.length()==0){
                        String ano_s = cols[i].col_name;
                        err_list.add_msg(new CHValid_Msg("servicos_idt","Linha "+(j+1)+" incompleta: "+ano_s+" - %o"));
                    }
                    // Warnings need some date text; an empty date turns them off, while the
                    // requirement check still uses idx 4.
                    if(v.length()>0 && i<idx && s.length()>0){
                        err_list.add_msg(new CHValid_Msg("servicos_idt",'W',"Linha "+(j+1)+": "+(ano_cand+i-4)+" - Anterior ao Início da Actividade "));
                    }                    
                }
        }
        
        return(err_list);
    }
}
