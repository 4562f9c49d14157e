/*
 * Binds the single text area of the activities page as field "texto" and validates it. The field
 * must be present and at most 32000 characters long. As elsewhere, the no-argument constructor
 * binds nothing when the page lookup fails.
 */
package fme;

class CBRegisto_Caracteriza extends CBRegisto
  {
  Frame_ActLista PAG;

  public String getPagina() { return "ActLista"; }

  CBRegisto_Caracteriza()
    {
    this.tag = "Caracteriza";
    PAG = (Frame_ActLista) fmeFrame.Paginas.getPage("ActLista");
    if (PAG==null) return;

    initialize();
    }
    
  CBRegisto_Caracteriza(Frame_ActLista pag)
    {
    this.tag = "Caracteriza";
    PAG = pag;
    initialize();
    }

  void initialize()
    {
    this.started = true;

    // "texto" is the key validar reads back through getByName.
    Campos.add(new CHCampo_TextArea("texto", PAG.getJTextArea_Caracteriza(), this));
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

  CHValid_Grp validar( CHValid_Grp err_list )
    {
    if (err_list==null)
      err_list = new CHValid_Grp( this, "Caracterização e Fundamentação das Actividades" );

    extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    // ------------------------------------------------------------------------
    // Texto
    // ------------------------------------------------------------------------
    if (getByName("texto").isEmpty())
      err_list.add_msg( new CHValid_Msg("texto", "%o"));
    // Because of the guard, an empty text gets the "%o" message only, never the length message as
    // well; a length of 32001 fails.
    if (!getByName("texto").isEmpty() && getByName("texto").v.length()>32000)
        err_list.add_msg(new CHValid_Msg("texto", erro));

    return err_list;
    }
}
