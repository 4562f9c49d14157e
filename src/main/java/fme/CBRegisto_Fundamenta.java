/*
 * Holds the justification text of page Pareceres. The text becomes mandatory once the Professores
 * data object is started and not empty, and its length is limited to 32000 characters.
 */
package fme;

class CBRegisto_Fundamenta extends CBRegisto {

    //---------------------------------------------------------------------
    Frame_Pareceres P;
    public String getPagina() {
        return "Pareceres";
    }
    CBRegisto_Fundamenta() {
        super();
        tag = "Fundamenta";

        P = (Frame_Pareceres)(fmeFrame.Paginas.getPage("Pareceres"));
        if(P == null)
            return;
        started = true;

        Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Fundamenta(), this));
    }

    //---------------------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Fundamentação");
        // Without the page there is no texto field, so validation stops here.
        if (!started) return err_list;
        extract();
        // com pareceres indicados, a fundamentação é obrigatória
        if (getByName("texto").isEmpty() && CBData.Professores.started && !CBData.Professores.isEmpty())
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // The length limit applies even when the text is optional.
        if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000)
            err_list.add_msg(new CHValid_Msg("texto", erro));
        return err_list;
    }

}
