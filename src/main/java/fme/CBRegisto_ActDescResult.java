/*
 * Binds a single text area on the ActResultados page to the field "texto", which holds the
 * justification of milestones. validar requires the text and caps it at 32000 characters, but only
 * when the page's results register (CBData_ActResultados) is not empty. index is only stored by
 * the two-argument constructor.
 */
package fme;

class CBRegisto_ActDescResult extends CBRegisto
    {
    public String getPagina() { return "ActResultados"; }

    Frame_ActResultados PAG;
    
    int index=0;
    
    CBRegisto_ActDescResult()
        {
        // If the page is not registered, initialize is skipped and no field is added.
        PAG = (Frame_ActResultados) fmeFrame.Paginas.getPage("ActResultados");
        if (PAG==null) return;
        initialize();
        }
    
    CBRegisto_ActDescResult(Frame_ActResultados p, int idx)
        {
        index=idx;
        PAG = p;
        initialize();
        }

    void initialize()
        {
        // The register links itself onto the page so that validar can reach it through
        // PAG.CBData_ActDescResult.
        PAG.CBData_ActDescResult = this;
        tag = "ActDescResult";
        started = true;
        Campos.add( new CHCampo_TextArea ("texto", PAG.getJTextArea_ActDescResult(), this) );
        }
  
    void on_update(String tag)
        {
        }
    String on_xml(String tag) { return ""; }
    
   CHValid_Grp validar(CHValid_Grp err_list)
      { return validar(err_list,""); }
    
    CHValid_Grp validar(CHValid_Grp err_list, String nt)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Justificação dos milestones "+nt);
        extract();

        // Se houver milestones...
        if (!PAG.CBData_ActResultados.isEmpty())
          {
        
        // When the results register has no entries, neither check runs and the returned group gets
        // no messages from here.
        if (PAG.CBData_ActDescResult.getByName("texto").isEmpty())
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
            
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // The "too long" check only runs on non-empty text. For example, 32001 characters gives
        // the message and 32000 passes.
        if (!PAG.CBData_ActDescResult.getByName("texto").isEmpty())
            if (PAG.CBData_ActDescResult.getByName("texto").v.length() > 32000)    
                err_list.add_msg(new CHValid_Msg("texto", erro));
            
        }
        return err_list;
        }

    }
