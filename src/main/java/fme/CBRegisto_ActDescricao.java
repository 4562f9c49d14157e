/*
 * Binds the activity name, start and end dates, duration and description of the ActTarefas page to
 * one register, with a date or integer check on three of the fields. Clear wipes every field
 * except the activity name. validar requires a description of at most 32000 characters and puts
 * the caller's suffix in the group title.
 */
package fme;

class CBRegisto_ActDescricao extends CBRegisto
    {
    public String getPagina() { return "ActTarefas"; }

    Frame_ActTarefas PAG;
    
    CBRegisto_ActDescricao()
        {
        // A missing page leaves the register uninitialised, with no fields.
        PAG = (Frame_ActTarefas) fmeFrame.Paginas.getPage("ActTarefas");
        if (PAG==null) return;
        initialize();
        }
    
    CBRegisto_ActDescricao(Frame_ActTarefas p)
        {
        PAG = p;
        initialize();
        }

    void initialize()
        {
        PAG.CBData_ActDescricao = this;
        tag = "ActDescricao";
        started = true;
            
        // A null validator means the activity name is accepted as typed.
        Campos.add( new CHCampo_Text ("activ_d", PAG.getJTextField_Actividade(), null, this) );
        Campos.add( new CHCampo_Text ("data_ini", PAG.getJTextField_DataIni(), CFLib.VLD_DATA, this) );
        Campos.add( new CHCampo_Text ("data_fim", PAG.getJTextField_DataFim(), CFLib.VLD_DATA, this) );
        Campos.add( new CHCampo_Text ("duracao", PAG.getJTextField_Duracao(), CFLib.VLD_INT, this) );
        Campos.add( new CHCampo_TextArea ("descricao",PAG.getJTextArea_ActDescricao(), this) );
        }
    
    /**
     * The activity name survives Clear, so clearing keeps which activity the row belongs to.
     */
    void Clear()
        {
        for (int i=0; i < Campos.size(); i++)
            if (!( (CHCampo) Campos.elementAt(i)).tag.equals("activ_d") )
                    ((CHCampo) Campos.elementAt(i)).clear();
        }
  
    
    void on_update(String tag)
        {
        }
    
    String on_xml(String tag)
        {
        String s="";
        // For tag "tipo_vfp", the stored code is turned into its ClassIDT description under
        // classifica_d. An empty code gives an empty classifica_d element.
        if (tag.equals("tipo_vfp"))
           {
           String c = getByName(tag).getStringValue() ;
           if (c.length()==0) s+="<classifica_d/>\n";
           else s+= _lib.xml_encode("classifica_d", CTabelas.ClassIDT.getDesign(c) ) ;
           }
        return s;
        }
    
    

    CHValid_Grp validar(CHValid_Grp err_list)
        { return validar(err_list, " de I&DT"); }
    
    CHValid_Grp validar(CHValid_Grp err_list, String nt)
        {
        if (err_list==null) err_list = new CHValid_Grp(this,"Descrição da Actividade"+nt);
        extract();
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // The empty check and the length check exclude each other, so at most one message is added
        // for the description.
        if (getByName("descricao").isEmpty())
            err_list.add_msg(new CHValid_Msg("descricao", "%o"));
        if (!getByName("descricao").isEmpty())
         if (getByName("descricao").v.length() > 32000)    
            err_list.add_msg(new CHValid_Msg("descricao", erro));
        return err_list;
        }

    }
