/*
 * Binds the project description and the project objectives, two text areas on the CaractProj1
 * page, to one register. Each text has its own check: validar_1 handles the description and
 * validar_2 the objectives. Each check requires its text and limits it to 32000 characters, under
 * its own group title.
 */
package fme;

class CBRegisto_CaractProj1 extends CBRegisto
    {
    public String getPagina() { return "CaractProj1"; }

    Frame_CaractProj1 PAG;
    
    CBRegisto_CaractProj1()
        {
        PAG = (Frame_CaractProj1) fmeFrame.Paginas.getPage("CaractProj1");
        // A missing page means initialize never runs and the register holds no fields.
        if (PAG==null) return;
        initialize();
        }
    
    CBRegisto_CaractProj1(Frame_CaractProj1 p)
        {
        // The given page is used as is. A null page fails in initialize.
        PAG = p;
        initialize();
        }

    void initialize()
        {
        tag = "CaractProj1";
        started = true;
        Campos.add( new CHCampo_TextArea ("descricao",PAG.getJTextArea_Descricao(), this) );
        Campos.add( new CHCampo_TextArea ("identificacao",PAG.getJTextArea_Identificacao(), this) );
        }

    void on_update(String tag)
        {
        }
    
    String on_xml(String tag) { return ""; }
    

    CHValid_Grp validar_1(CHValid_Grp err_list)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Descrição do projecto");
        extract();
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // Each check reads only its own field, so a caller needs both checks to cover the whole
        // page.
        if (getByName("descricao").isEmpty())
            err_list.add_msg(new CHValid_Msg("descricao", "%o"));
        if (!getByName("descricao").isEmpty())
         if (getByName("descricao").v.length() > 32000)    
            err_list.add_msg(new CHValid_Msg("descricao", erro));
        return err_list;
       }

    CHValid_Grp validar_2(CHValid_Grp err_list)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Identificação dos objectivos e metas do projecto");
        extract();
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        if (getByName("identificacao").isEmpty())
            err_list.add_msg(new CHValid_Msg("identificacao", "%o"));
        // An empty text gets only the "%o" message, and a non-empty text over 32000 characters
        // gets only the length message.
        if (!getByName("identificacao").isEmpty())
         if (getByName("identificacao").v.length() > 32000)    
            err_list.add_msg(new CHValid_Msg("identificacao", erro));
        return err_list;
        }

    }
