/*
 * Binds the project manager's contact fields and a yes/no option about international R&D networks
 * on the "Proj_1" page to named fields, and checks them in two separate groups. The constructor
 * fetches the page and registers the fields only when the page exists. validar_1 and validar_2
 * each call extract() before reading values by name. Each reuses a passed-in group or creates one
 * with its own title.
 */
package fme;

class CBRegisto_Responsavel extends CBRegisto {

    //---------------------------------------------------------------------
    Frame_Proj_1 P07;
    public String getPagina() {
        return "Proj_1";
    }
    CBRegisto_Responsavel() {
        super();
        tag = "Responsavel";
        
        
        // When the page is absent the constructor returns early, so started stays unset and Campos
        // gets none of these fields.
        P07 = (Frame_Proj_1)(fmeFrame.Paginas.getPage("Proj_1"));
        if(P07 == null)
            return;
        started = true;
        
        Campos.add(new CHCampo_Text("nome",P07.getJTextField_Nome(),null));
        Campos.add(new CHCampo_Text("funcao",P07.getJTextField_Funcao(),null));
        Campos.add(new CHCampo_Text("telemovel",P07.getJTextField_Telemovel(),null,this));
        Campos.add(new CHCampo_Text("email",P07.getJTextField_Email(),CFLib.VLD_EMAIL, this));

        // Option field stored under param_1, built from the two answer check boxes, with the
        // page's separate clear check box as dummy.
        CHCampo_Opt irp = new CHCampo_Opt("param_1",this);
        irp.setOptions("1","0");
        irp.addComponent(P07.getJCheckBox_RPIID_Sim());    		//0
        irp.addComponent(P07.getJCheckBox_RPIID_Nao());    		//1
        irp.dummy = P07.jCheckBox_RPIID_Clear;
        Campos.add(irp);
        
    }

    //---------------------------------------------------------------------
   
    void on_update(String tag) {
    }
    
    
    //---------------------------------------------------------------------
    
    CHValid_Grp validar_1(CHValid_Grp err_list) {
        // A null group starts a new one with this section's title, so callers can either collect
        // several validations into one list or get a fresh one.
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Responsável pelo Projecto");
        extract();
        
        // Each of the four contact fields adds one message when empty; a non-empty but malformed
        // e-mail is not reported by this method.
        if (getByName("nome").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nome","Nome" + " - %o"));
        }
        if (getByName("funcao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("funcao","Função no promotor" + " - %o"));
        }
        if (getByName("telemovel").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("telemovel","Telefone" + " - %o"));
        }
        if (getByName("email").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("email","E-mail" + " - %o"));
        }
        
        return err_list;
    }
 
    /**
     * Checks only the param_1 option, under its own group title, so its message is listed apart
     * from validar_1's contact errors.
     */
    CHValid_Grp validar_2(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Inserção em Redes e Programas Internacionais de I&D");
        extract();
        
        if (getByName("param_1").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("param_1","O Projecto está inserido em redes e Programas Internacionais de I&D?" + " - %o"));
        }

        return err_list;
    }

}
