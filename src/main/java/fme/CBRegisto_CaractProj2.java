/*
 * Binds the two text areas of the project characterisation page to named fields and validates each
 * one separately. The two constructors differ only in where the page comes from: the registry
 * lookup, or a page handed in. initialize() then registers the fields that validar_2 and validar_3
 * later read back by name. Each validator adds one of two messages for its field: one when the
 * field is empty, or the too-long message when it holds more than 32000 characters.
 */
package fme;

// Caracterização do projecto
class CBRegisto_CaractProj2 extends CBRegisto
  {
  Frame_CaractProj2 PAG;

  public String getPagina() { return "CaractProj2"; }

  CBRegisto_CaractProj2()
    {
    this.tag = "CaractProj2";
    // If the registry has no such page, initialize() is skipped, so no fields are bound and
    // started is not set by this class.
    PAG = (Frame_CaractProj2) fmeFrame.Paginas.getPage("CaractProj2");
    if (PAG==null) return;

    initialize();
    }
    
  CBRegisto_CaractProj2(Frame_CaractProj2 pag)
    {
    this.tag = "CaractProj2";
    PAG = pag;
    initialize();
    }

  void initialize()
    {
    this.started = true;

    // These names are the keys used by getByName in the validators, so a rename here must be
    // matched there.
    Campos.add(new CHCampo_TextArea("caract_inov", PAG.getJTextArea_CaractInov(), this));
    Campos.add(new CHCampo_TextArea("desenvolv_tec", PAG.getJTextArea_DesenvolvTec(), this));
    }

  // **************************************************************************
  // virtuais
  // **************************************************************************
  void on_update(String tag)
    {
    }

  String on_xml(String tag)
    {
    return "";
    }

  // Caracteristicas Inovadoras

  CHValid_Grp validar_2( CHValid_Grp err_list )
    {
    // A caller may pass an existing group so that messages from several sections collect together;
    // null starts a group titled for this section alone.
    if (err_list==null)
      err_list = new CHValid_Grp( this, "Características inovadoras" );

    // extract() runs before any field is read, so the checks see whatever it loads into the
    // fields.
    extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    // ------------------------------------------------------------------------
    // Caracteristicas Inovadoras
    // ------------------------------------------------------------------------
    if (getByName("caract_inov").isEmpty())
      err_list.add_msg( new CHValid_Msg("caract_inov", "%o"));
     // The isEmpty guard means an empty field gets only the message above; 32000 characters
     // passes, 32001 adds erro.
     if (!getByName("caract_inov").isEmpty() && getByName("caract_inov").v.length()>32000)
                        err_list.add_msg(new CHValid_Msg("caract_inov", erro));

    return err_list;
    }

  // Desenvolvimentos técnicos e tecnológicos que o projecto vai gerar

  CHValid_Grp validar_3( CHValid_Grp err_list )
    {
    if (err_list==null)
      err_list = new CHValid_Grp( this, "Desenvolvimentos técnicos e tecnológicos que o projecto vai gerar" );

    extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    // ------------------------------------------------------------------------
    // Desenvolvimentos técnicos e tecnológicos que o projecto vai gerar
    // ------------------------------------------------------------------------
    if (getByName("desenvolv_tec").isEmpty())
      err_list.add_msg( new CHValid_Msg("desenvolv_tec", "%o"));
    if (!getByName("desenvolv_tec").isEmpty() && getByName("desenvolv_tec").v.length()>32000)
        err_list.add_msg(new CHValid_Msg("desenvolv_tec", erro));

    return err_list;
    }
}
