/*
 * Binds one text area on the ActivIDT page, the justification of the activities, to the field
 * "texto". validar adds a message when the text is empty, and a different one when it exceeds
 * 32000 characters.
 */
package fme;

class CBRegisto_ActivIDTTxt extends CBRegisto
    {
    public String getPagina() { return "ActivIDT"; }

    Frame_ActivIDT P;
    
    CBRegisto_ActivIDTTxt()
        {
        tag = "TxtActivIDT";
        P = (Frame_ActivIDT) fmeFrame.Paginas.getPage("ActivIDT");
        // Without the page, the register is left with no fields and is not marked started.
        if (P==null) return;
        started = true;
              
        Campos.add( new CHCampo_TextArea( "texto",P.getJTextArea_Fundam(), this ));
        }
    
    // validar...
    CHValid_Grp validar(CHValid_Grp err_list)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Caracterização e fundamentação das actividades");
        extract();
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // An empty or overlong text gets exactly one of the two messages.
        if (getByName("texto").isEmpty())
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
        if (!getByName("texto").isEmpty())
         if (getByName("texto").v.length() > 32000)    
            err_list.add_msg(new CHValid_Msg("texto", erro));
        return err_list;
        }

}
