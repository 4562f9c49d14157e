/*
 * Holds the Centros_3 page's text area ("texto") and a three-way "ambito" option backed by three
 * checkboxes. The two checks are split: validar_1 only requires an ambito choice, and validar_2
 * only requires the text and limits it to 32000 characters. Each check builds its own group when
 * given null.
 */
package fme;

class CBRegisto_AmbitoCentro extends CBRegisto {
    public String getPagina() {
        return "Centros_3";
    }

    Frame_Centros_3 P01;

    CBRegisto_AmbitoCentro() {
        tag = "AmbitoCentro";
        P01 = (Frame_Centros_3) fmeFrame.Paginas.getPage("Centros_3");
        // A missing page leaves the register without fields and not started.
        if (P01 == null) {
            return;
        }
        initialize();
    }

    void initialize() {
        started = true;
        Campos.add(new CHCampo_TextArea(
                "texto", P01.getJTextArea_Fundam(), this));

        // The values "1", "2" and "3" are matched, in order, to the checkboxes added below. For
        // example, ticking the second box stores "2".
        String[] opt_v = {"1", "2", "3"};
        CHCampo_Opt opt_c = new CHCampo_Opt("ambito", opt_v, this);

        opt_c.addComponent(P01.getJCheckBox_Ambito_1());
        opt_c.addComponent(P01.getJCheckBox_Ambito_2());
        opt_c.addComponent(P01.getJCheckBox_Ambito_3());
        // The dummy checkbox is given separately from the three option boxes.
        opt_c.dummy = P01.jCheckBox_Ambito_Clear;
        Campos.add(opt_c);
    }

    void on_update(String tag) {
    }

    // validar...
    CHValid_Grp validar_1(CHValid_Grp err_list) {
        String titulo = "Âmbito da actividade do Centro de I&DT";
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }
        extract();
        // Only the option is checked here. The text is left to validar_2.
        if (getByName("ambito").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("ambito", "Âmbito - %o"));
        }
        return err_list;
    }

    // validar...
    CHValid_Grp validar_2(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Programa Estratégico...");
        }
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        if (getByName("texto").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
        }
        // For example, text of 32001 characters gets the length message, while 32000 passes.
        if (!getByName("texto").isEmpty()) {
            if (getByName("texto").v.length() > 32000) {
                err_list.add_msg(new CHValid_Msg("texto", erro));
            }
        }
        return err_list;
    }
}
