/*
 * Shows the Centros page's R&D expense table: five fixed rows (codes 21 to 25 with their labels)
 * and seven numeric year columns. The column headers start as offsets -2 to 4. They are rewritten
 * as real years whenever the candidacy year parameter changes, through the binding made at the end
 * of initialize. If the Centros page is not available, the constructor stops before initialize and
 * started is not set by this class.
 */
package fme;

class CBTabela_DespesasIDT extends CBTabela
{
    Frame_Centros frame;
    
    @Override
    public String getPagina(){ return "Centros"; }
    
    CBTabela_DespesasIDT()
    {
        this.tag="DespesasIDT";
        frame=(Frame_Centros)fmeFrame.Paginas.getPage("Centros");
        // Without the page no columns or rows exist, and on_external_update returns at its started
        // check.
        if(frame==null) return;
        initialize(); 
    }
    
    void initialize()
    {
        started=true;
        
        cols = new CHTabColModel[9];
        cols[0] = new CHTabColModel("despesas","Despesas de I&D (id)",true,false,false,null);
        cols[1] = new CHTabColModel("despesas_d","Despesas de I&D",true,false,true,null);
        cols[2] = new CHTabColModel("val_p2","-2",true,true,true,CFLib.VLD_VALOR_0);
        cols[3] = new CHTabColModel("val_p1","-1",true,true,true,CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("val_0","0",true,true,true,CFLib.VLD_VALOR_0);
        cols[5] = new CHTabColModel("val_1","1",true,true,true,CFLib.VLD_VALOR_0);
        cols[6] = new CHTabColModel("val_2","2",true,true,true,CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("val_3","3",true,true,true,CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("val_4","4",true,true,true,CFLib.VLD_VALOR_0);
        
        init_dados(5);
        init_handler(new CHTabQuadro(), frame.getJTable_DespesasIDT());
        frame.getJTable_DespesasIDT().addKeyListener(new TableKeyListener(this));
        
        handler.width=frame.getJScrollPane_DespesasIDT().getWidth();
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
        
        // The five rows created by init_dados(5) receive fixed codes in column 0 and descriptions
        // in column 1.
        dados.elementAt(0)[0]="21";
        dados.elementAt(1)[0]="22";
        dados.elementAt(2)[0]="23";
        dados.elementAt(3)[0]="24";
        dados.elementAt(4)[0]="25";
        dados.elementAt(0)[1]="Custos com pessoal";
        dados.elementAt(1)[1]="Outras despesas correntes";
        dados.elementAt(2)[1]="Terrenos e edifícios";
        dados.elementAt(3)[1]="Instrumentos e equipamento";
        dados.elementAt(4)[1]="Software";
        
        // Registers this table for candidacy-year changes, which on_external_update handles under
        // the tag ano_cand.
        CBData.Params.bind_ano_cand_update(this);
    }
    
    @Override
    public void on_external_update(String tag)
    {
        if(!started)return;
        
        if(tag.equals("ano_cand"))
        {
            // The year is read as a double and cast to int, dropping any fraction. With year N,
            // the headers of columns 2 to 8 become N-2 through N+4, and repaint_col_names then
            // redraws them.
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
}
