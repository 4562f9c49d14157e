/*
 * Binds one free-text area on the "Centros_4" page, stored under texto_2, and checks that it is
 * filled in and no longer than 32000 characters. The constructor registers the field only if the
 * page is found.
 */
package fme;

class CBRegisto_SistGestaoTxt extends CBRegisto {

    //---------------------------------------------------------------------
    Frame_Centros_4 P;
    public String getPagina() {
        return "Centros_4";
    }
    CBRegisto_SistGestaoTxt() {
        super();
        tag = "TxtSistGestao";
        
        P = (Frame_Centros_4)(fmeFrame.Paginas.getPage("Centros_4"));
        if(P == null)
            return;
        started = true;

        Campos.add(new CHCampo_TextArea("texto_2",P.getJTextArea_Fundam(), this));
        
        
    }

    //---------------------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list) {
        // A null group is replaced by a new one titled for this section.
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Descrição do plano para a implementação de um sistema de gestão de investigação, desenvolvimento e inovação");
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // Empty text adds the bare %o message; non-empty text of 32001 or more characters adds the
        // length message instead. Exactly 32000 passes, and one call adds at most one message.
        if (getByName("texto_2").isEmpty()) 
            err_list.add_msg(new CHValid_Msg("texto_2","%o"));
	    if (!getByName("texto_2").isEmpty() && getByName("texto_2").v.length() > 32000) {
	    	err_list.add_msg(new CHValid_Msg("texto_2",erro));
	    }
        return err_list;
    }

}
