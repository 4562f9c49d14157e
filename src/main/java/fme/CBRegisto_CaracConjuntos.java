/*
 * Binds the joint-project inputs of the PME page: the planned and submitted SME counts, the
 * submitted eligible amount, a yes/no "single region" option and a NUTS II region combo. on_update
 * keeps the combo enabled only while the option is "1", and otherwise empties and disables it.
 * after_open reapplies this once data is loaded. validar requires the planned count and the
 * option, and requires or forbids the region depending on the option.
 */
package fme;

class CBRegisto_CaracConjuntos extends CBRegisto
    {
    public String getPagina() { return "Proj_1"; }

    Frame_PME P01;
    
    CBRegisto_CaracConjuntos()
        {
        tag = "Conjuntos";
        
        // The fields come from the "PME" page. Without it, the register has no fields and is not
        // started.
        P01 = (Frame_PME) fmeFrame.Paginas.getPage("PME");
        if (P01==null) return;
        started = true;
        

        Campos.add( new CHCampo_Text ("n_pme_prev", P01.getjTextField_n_PME_prev(), CFLib.VLD_INT) );
        Campos.add( new CHCampo_Text ("n_pme_apres", P01.getjTextField_n_PME_apres(), CFLib.VLD_INT) );        
        Campos.add( new CHCampo_Text ("elegivel_apres", P01.getjTextField_Eleg_apres(), CFLib.VLD_VALOR) );        

        CHCampo_Opt opt_c = new CHCampo_Opt("regiao_unica", this);
        // The values map to the two checkboxes in order: "1" is yes and "0" is no.
        opt_c.setOptions("1","0");
        opt_c.addComponent(P01.getJCheckBox_Regiao_Sim());
        opt_c.addComponent(P01.getjCheckBox_Regiao_Nao());
        opt_c.dummy = P01.jCheckBox_RegiaoClear;
        Campos.add( opt_c );
        
        // The combo's codes come from the NUTS_II table, and on_xml looks up their descriptions in
        // the same table.
        Campos.add( new CHCampo_Combo("nuts_ii", "NUTS_II", P01.getJComboBox_Regiao(), this) );
        }

    /**
     * Clear keeps elegivel_apres and resets every other field.
     */
    void Clear()
        {
        for (int i=0; i < Campos.size(); i++)
            if (!( (CHCampo) Campos.elementAt(i)).tag.equals("elegivel_apres") )
                   ( (CHCampo) Campos.elementAt(i)).clear();
        }
   
    void after_open()
        {
        // This runs the same rule as a user change, so a loaded "0" or empty option disables the
        // combo at once.
        on_update("regiao_unica");
        }

    void on_update(String tag)
        {
        // Any value other than "1", including empty, takes the disable branch.
        if (tag.equals("regiao_unica"))
            if (getByName("regiao_unica").v.equals("1") ) 
               {
               P01.jLabel_RegiaoInv.setForeground(fmeFrame.color_1);
               P01.getJComboBox_Regiao().setEnabled(true);
               P01.getJComboBox_Regiao().setForeground(fmeFrame.color_1);
               }
            else
               {
               P01.jLabel_RegiaoInv.setForeground(fmeFrame.color_2);
               // The stored value is cleared as well as the combo, so a disabled region cannot
               // reach the saved data. setSelectedIndex(0) requires the combo to hold at least one
               // item.
               getByName("nuts_ii").v="";
               P01.getJComboBox_Regiao().setSelectedIndex(0);
               P01.getJComboBox_Regiao().setEnabled(false);
               P01.getJComboBox_Regiao().setForeground(fmeFrame.color_2);
               }
         }
        
    
    String on_xml(String tag)
        {
        String s="";
        if (tag.equals("nuts_ii"))
           {
           String c = getByName(tag).getStringValue() ;
           // An empty code gives an empty nuts_ii_d element, and a non-empty code gives its
           // NUTS_II description.
           if (c.length()==0) s+="<nuts_ii_d/>\n";
           else s+= _lib.xml_encode("nuts_ii_d", CTabelas.NUTS_II.getDesign(c) ) ;
           }
        return s;
        }
    
    
    CHValid_Grp validar(CHValid_Grp err_list)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Características do projecto conjunto");
        extract();

        // Only the planned count is required. n_pme_apres and elegivel_apres are not checked here.
        if (getByName("n_pme_prev").isEmpty()) 
            err_list.add_msg(new CHValid_Msg("n_pme_prev", "Nº de PME envolvidas no projecto conjunto (Previsto) - %o"));
        
        if (getByName("regiao_unica").isEmpty()) 
            err_list.add_msg(new CHValid_Msg("regiao_unica", "O Investimento situa-se maioritariamente numa só Região ? - %o"));
        else
           {
           // With "1", a region must be chosen. With "0", any region left in the field is reported
           // as not to be filled.
           if (getByName("regiao_unica").v.equals("1") )
               {
               if (getByName("nuts_ii").isEmpty())
                   err_list.add_msg(new CHValid_Msg("nuts_ii", "Região onde se situa a maior percentagem de Investimento - %o"));
               }
           else if (getByName("regiao_unica").v.equals("0") ) 
               if (!getByName("nuts_ii").isEmpty())
                   err_list.add_msg(new CHValid_Msg("nuts_ii", "Região onde se situa a maior percentagem de Investimento - Neste Caso Não Preenche"));
           }
           
        return err_list;
        }
}
