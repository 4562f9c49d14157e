/*
 * Lists the companies the promoter cooperates with for the cooperation bonus on the Major page,
 * with NIF, name and country over three starting rows. The country is kept twice, as a code in
 * pais and a name in pais_d. on_update keeps the two aligned through the CTabelas.Pais lookup, and
 * on_xml writes the name next to the code. validar reports an empty list, incomplete rows and
 * repeated NIFs.
 */
package fme;

// empresas com quem o promotor coopera (majoração de cooperação, CBRegisto_Major "coop")
class CBTabela_MajorCoop extends CBTabela
{
    @Override
    public String getPagina(){ return "Major"; }

    Frame_Major P;

    CBTabela_MajorCoop()
    {
        tag="MajorCoop";
        P=(Frame_Major)fmeFrame.Paginas.getPage("Major");
        if(P==null) return;
        started=true;

        cols = new CHTabColModel[4];
        cols[0] = new CHTabColModel("nif","NIF/NIPC",true,true,true,CFLib.VLD_NIF);
        cols[1] = new CHTabColModel("design","Designação",true,true,true,null);
        cols[2] = new CHTabColModel("pais","País (id)",true,true,false,null);
        cols[3] = new CHTabColModel("pais_d","País",false,true,true,null);

        init_dados(3);
        init_handler(P.getJTable_MajorCoop());
        P.getJTable_MajorCoop().addKeyListener(new TableKeyListener(this));

        handler.width=P.getJScrollPane_MajorCoop().getWidth()-20;
        handler.set_col_text(0,.15,null);
        handler.set_col_text(1,.6,null);
        handler.set_col_comboS(3,.25,null,CTabelas.Pais,1,170);
    }

    @Override
    void on_update(String colname, int nRow,String v){

        // Code and name are synced both ways: lookup(1,v,0) finds the code from the name and
        // lookup(0,v,1) finds the name from the code. An empty value clears the partner column.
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
            if(v.length()>0)
                pais_d=CTabelas.Pais.lookup(0,v,1);
            setColValue("pais_d",nRow,pais_d);
        }
    }

    // só é chamada quando o promotor concorre à majoração de cooperação
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        TabError e[];

        if(err_list==null)
            err_list=new CHValid_Grp(this,"Lista de empresas com quem coopera");
        if(!started) return err_list;
        handler.stop_editing();

        if(isEmpty())
        {
            err_list.add_msg(new CHValid_Msg("majorcoop","Lista vazia"));
            return err_list;
        }

        for(int i=0;i<dados.size();i++)
        {
            // NIF obrigatório para empresas portuguesas
            String mask = getColValue("pais",i).equals("PT") ? "RR-R" : "-R-R";
            e=isIncompletAll(i,mask);
            for(int ii=0; e!=null && ii<e.length;ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
        }

        // Runs once over the whole table, after all per-row messages.
        if(!isUnique("nif"))
            err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));

        return(err_list);
    }

    @Override
    String on_xml(String tag, int row, String v){
        String s="";
        // Only the pais tag gets an extra element, the country name, so the XML carries both code
        // and description.
        if(tag.equals("pais"))
            s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
        return s;
    }
}
