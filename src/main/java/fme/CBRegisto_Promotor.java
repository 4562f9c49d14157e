/*
 * Binds the promoter's identification on page IdProm_1: tax number, name, head-office address,
 * municipality, legal nature and activity start date. Combo fields store the lookup code, and
 * on_xml writes each code's description right after it. validar requires every field.
 */
package fme;

// identificação do promotor
class CBRegisto_Promotor extends CBRegisto
  {
  Frame_IdProm_1 P01;

  public String getPagina() { return "IdProm_1"; }

  CBRegisto_Promotor()
    {
    // The tag is set before the page check, so even a record that never started writes a named
    // element.
    this.tag = "Promotor";

    P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
    if (P01==null) return;

    this.started = true;

    Campos.add(new CHCampo_Text("nif", P01.getJTextField_NIF(), CFLib.VLD_NIF, this));
    Campos.add(new CHCampo_Text("nome", P01.getJTextField_Nome(), null, this));
    // These fields have no owner, so edits to them do not trigger on_update.
    Campos.add(new CHCampo_Text("morada", P01.getJTextField_Morada(), null));
    Campos.add(new CHCampo_Text("localidade", P01.getJTextField_Localidade(), null));
    Campos.add(new CHCampo_Text("cod_postal", P01.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
    Campos.add(new CHCampo_Text("cod_postal_loc", P01.getJTextField_CodPostalLocal(), null));
    // Stores the code from lookup table Concelhos, not the displayed text.
    Campos.add(new CHCampo_Combo("concelho", "Concelhos", P01.getJComboBox_Concelho(), this));
    Campos.add(new CHCampo_Combo("carac_jur", "CaracJur", P01.getJComboBox_CaracJur(), this));
    Campos.add(new CHCampo_Text("dt_inicio_act", P01.getJTextField_DtInicioAct(), CFLib.VLD_DATA, this));
    }

  // **************************************************************************
  // virtuais
  // **************************************************************************
  String on_xml(String tag)
    {
    String s = "";
    if (tag.equals("concelho"))
      {
      String c = getByName(tag).getStringValue();
      // Example: an empty concelho writes <concelho_d/>, while a chosen code writes concelho_d
      // holding that code's description from Concelhos.
      if (c.length()==0) s += "<concelho_d/>\n";
      else s += _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(c));
      }

    if (tag.equals("carac_jur"))
      {
      String c = getByName(tag).getStringValue();
      if (c.length()==0) s += "<carac_jur_d/>\n";
      else s += _lib.xml_encode("carac_jur_d", CTabelas.CaracJur.getDesign(c));
      }

    return s;
    }

  CHValid_Grp validar(CHValid_Grp err_list)
    {
    if (err_list==null) err_list = new CHValid_Grp( this, "Identificação do Promotor" );
    if (!started) return err_list;

    extract();

    // Validated text fields keep their last valid value after extract, so only a field never given
    // a valid value is reported empty.
    if (getByName("nif").isEmpty()) err_list.add_msg( new CHValid_Msg("nif", "NIF - %o"));
    if (getByName("nome").isEmpty()) err_list.add_msg( new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
    if (getByName("morada").isEmpty()) err_list.add_msg( new CHValid_Msg("morada", "Sede - Morada - %o"));
    if (getByName("localidade").isEmpty()) err_list.add_msg( new CHValid_Msg("localidade", "Sede - Localidade - %o"));
    if (getByName("cod_postal").isEmpty()) err_list.add_msg( new CHValid_Msg("cod_postal", "Sede - Código Postal - %o"));
    if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg( new CHValid_Msg("cod_postal_loc", "Sede - Código Postal (localidade) - %o"));
    if (getByName("concelho").isEmpty()) err_list.add_msg( new CHValid_Msg("concelho", "Sede - Concelho - %o"));
    if (getByName("carac_jur").isEmpty()) err_list.add_msg( new CHValid_Msg("carac_jur", "Natureza Jurídica - %o"));
    if (getByName("dt_inicio_act").isEmpty()) err_list.add_msg( new CHValid_Msg("dt_inicio_act", "Data de Início de Actividade - %o"));

    return err_list;
    }
}
