/*
 * Holds a free text on page CurricIDT under tag OutrasIDT, which validar requires to be non-blank
 * and at most 32000 characters.
 */
package fme;

class CBRegisto_OutrasIDT extends CBRegisto
  {
  Frame_CurricIDT P01;

  public String getPagina() { return "CurricIDT"; }

  CBRegisto_OutrasIDT()
    {
    P01 = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    if (P01==null) return;

    this.tag = "OutrasIDT";
    this.started = true;

    Campos.add(new CHCampo_TextArea("texto", P01.getJTextArea_OutrasIDT(), this));
    }

  // **************************************************************************
  // Validação
  // **************************************************************************
  CHValid_Grp validar(CHValid_Grp err_list)
    {
    if (err_list==null) err_list = new CHValid_Grp( this, "Projectos de I&D relevantes e outras actividades de I&DT" );

    extract();

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    // isEmpty trims, so text made only of spaces counts as missing.
    if (getByName("texto").isEmpty()) err_list.add_msg( new CHValid_Msg("texto", "%o"));
    // Both messages point at the same field; a blank text gets only the first, since the second
    // needs non-empty text.
    if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000) err_list.add_msg( new CHValid_Msg("texto", erro));

    return err_list;
    }
}
