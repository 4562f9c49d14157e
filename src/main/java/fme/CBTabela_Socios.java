/*
 * Lists the holders of the promoter's capital, with type, country, NIF, name and percentage. Type
 * and country are each kept as a code column plus a description column, which on_update keeps in
 * step through the TipoPart and Pais tables; on_xml writes the description next to each code.
 * validar builds a per-row mask with getMask, then checks that the shares total 100 and that NIFs
 * are unique.
 */
package fme;

class CBTabela_Socios extends CBTabela 
{
    @Override
    public String getPagina(){ return "IdProm_3"; }
    
    /**
     * Set by on_update for any edit made while no XML is being read; nothing in this class clears
     * it.
     */
    boolean upd=false;
    Frame_IdProm_3 frame;
    /**
     * Only index 0 treats an empty list as an error in validar.
     */
    int tab_index=0;
    
    CBTabela_Socios()
    {
        frame=(Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
        if(frame==null) return;
        initialize();
    }
    CBTabela_Socios(Frame_IdProm_3 frame,int index)
    {
        this.frame = frame;
        this.tab_index = index;
        initialize();
    }
    
    void initialize()
    {
        frame.cbd_socios=this;
        tag="Socios";
        started=true;
        
        cols = new CHTabColModel[7];
        cols[0] = new CHTabColModel("tipo_soc","Tipo(id)",true,true,false,null);
        cols[1] = new CHTabColModel("tipo_soc_d","\nTipo",false,true,true,null);
        cols[2] = new CHTabColModel("pais","País (id)",true,true,false,null);		
        cols[3] = new CHTabColModel("pais_d","País",false,true,true,null);
        cols[4] = new CHTabColModel("nif","NIF/NIPC",true,true,true,CFLib.VLD_NIF);
        cols[5] = new CHTabColModel("design","Designação",true,true,true,null);
        cols[6] = new CHTabColModel("perc","Particip.<br>%",true,true,true,CFLib.VLD_PERC);
        
        init_dados(4);
        init_handler(frame.getJTable_Socios());
        frame.getJTable_Socios().addKeyListener(new TableKeyListener(this));
        
        // Fractions 0.27, 0.2, 0.128, 0.3 and 0.1 sum to 0.998 of the pane width less 20.
        handler.width=frame.getJScrollPane_Socios().getWidth()-20;
        handler.set_col_comboS(1,.27,null,CTabelas.TipoPart,1,340);
        handler.set_col_comboS(3,.2,null,CTabelas.Pais,1,170);
        handler.set_col_text(4,.128,null);
        handler.set_col_text(5,.3,null);
        handler.set_col_text(6,.1,"R");
    }
    
    @Override
    void on_update(String colname, int nRow,String v){
        
        // A chosen description is mapped back to its code in column 0 of TipoPart; clearing the
        // description clears the code without a lookup.
        if(colname.equals("tipo_soc_d"))
        {
            String tipo_soc="";
            if(v.length()>0)
                tipo_soc=CTabelas.TipoPart.lookup(1,v,0);
            setColValue("tipo_soc",nRow,tipo_soc);
        }
        
        // The reverse mapping, from code to description; the pais blocks below do the same for
        // countries.
        if(colname.equals("tipo_soc"))
        {
            String tipo_soc_d="";
            if(v.length()>0)
            {
                tipo_soc_d=CTabelas.TipoPart.lookup(0,v,1);
            }
            setColValue("tipo_soc_d",nRow,tipo_soc_d);
        }
        
        if(colname.equals("pais_d"))
        {
            String pais="";
            if(v.length()>0)
                pais=CTabelas.Pais.lookup(1,v,0);
            setColValue("pais",nRow,pais);
        }
        
        if(colname.equals("pais"))
        {
            String pais_d="";
            if(v.length()>0){
                pais_d=CTabelas.Pais.lookup(0,v,1);
            }
                setColValue("pais_d",nRow,pais_d);
        }
        
        if(!CBData.reading_xml)
            upd=true;
        
    }
    
    CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
        TabError e[];
        
        String titulo="Participantes no Capital do Promotor";
        if(cp.length()>0) titulo+=cp;
        handler.stop_editing();
        
        if(err_list==null)
            err_list=new CHValid_Grp(this,titulo);
        
        // An empty first table gets only this message and skips the row, total and NIF checks; for
        // other indexes an empty list passes through them.
        if(isEmpty() && tab_index==0)
        {
            err_list.add_msg(new CHValid_Msg("socios","Lista vazia"));
            return err_list;
        }
        
        for(int i=0;i<dados.size();i++)
        {
            e=isIncompletAll(i,getMask(i));
            for(int ii=0; e!=null && ii<e.length;ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o","Linha %L: %T - Neste Caso Não Preenche")));             
            
        }
        double p=getSum("perc");
        
        if(_lib.round(p)!=100 && !isEmpty())    //lista não e vazia
            err_list.add_msg(new CHValid_Msg("100%","Deve indicar as Participações correspondentes a 100% do Capital"));
        
        if(!isUnique("nif"))
            err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));
        
        return(err_list);
    }
    
    String getMask(int nRow)
    {
        // One character per column, in the order tipo_soc, tipo_soc_d, pais, pais_d, nif, design,
        // perc. By default the two descriptions, the name and the percentage are required and the
        // NIF is not.
        StringBuffer mask = new StringBuffer("-R-R-RR");
        
        String codigo=getColValue("tipo_soc",nRow);        
        // StringBuffer.replace clamps the end index 10 to the length 7, so the whole mask becomes
        // "-R----R": only the type and the percentage are required.
        if(codigo!=null && codigo.equals("08")) 
            mask.replace(0,10,"-R----R");
        
        String pais = getColValue("pais",nRow);
        // Country code PT makes the NIF (index 4) required.
        if(pais.length()>0 && pais.equals("PT"))
            mask.setCharAt(getColIndex("nif"),'R');
        
        // Checked after the country rule, so that type "08" never needs a NIF, even with country
        // PT.
        if(codigo!=null && codigo.equals("08")) {
            mask.setCharAt(getColIndex("nif"),'-');
	}
        
        return mask.toString();
    }
    
    @Override
    String on_xml(String tag, int row, String v){
        String s="";
        // When the code element is written, its description is appended as a separate element;
        // other tags add nothing.
        if(tag.equals("tipo_soc"))
            s+=_lib.xml_encode("tipo_soc_d",getColValue("tipo_soc_d",row));
        if(tag.equals("pais"))
            s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
        return s;
    }
}
