/*
 * Maps the promoter's alternative contact section to fields: a yes/no option, address text fields,
 * and district and municipality combos. on_update keeps the two combos consistent. A chosen
 * municipality sets the district from its code, and a chosen district filters the municipality
 * list. on_xml adds description elements for those two codes. validar applies one of two rule sets
 * depending on the option: with "1" the address fields are required, and with "0" they must stay
 * blank.
 */
package fme;

// contacto do promotor
class CBRegisto_Contacto extends CBRegisto
  {
  Frame_IdProm_1 P01;

  public String getPagina() { return "IdProm_1"; }

  CBRegisto_Contacto()
    {
    P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
    // tag is assigned only inside initialize, so an early return here leaves both tag and the
    // fields unset.
    if (P01==null) return;

    initialize();
    }
    
  CBRegisto_Contacto(Frame_IdProm_1 p01)
    {
    P01 = p01;
    initialize();
    }

  void initialize()
    {
    this.tag = "Contacto";

    this.started = true;

    CHCampo_Opt opt_c = new CHCampo_Opt("contacto", this);
    // The values "1" and "0" are listed in the same order as the Sim and Não checkboxes added
    // next; dummy receives the page's clear checkbox.
    opt_c.setOptions("1", "0");
    opt_c.addComponent(P01.getJCheckBox_CSim());
    opt_c.addComponent(P01.getJCheckBox_CNao());
    opt_c.dummy = P01.jCheckBox_CContactoClear;
    Campos.add(opt_c);

    Campos.add(new CHCampo_Text("morada", P01.getJTextField_CMorada(), null));
    Campos.add(new CHCampo_Text("localidade", P01.getJTextField_CLocalidade(), null));
    // Only cod_postal and email carry a CFLib validator; the other text fields pass null.
    Campos.add(new CHCampo_Text("cod_postal", P01.getJTextField_CCodPostal(), CFLib.VLD_COD_POSTAL));
    Campos.add(new CHCampo_Text("cod_postal_loc", P01.getJTextField_CCodPostalLocal(), null));
    Campos.add(new CHCampo_Combo("distrito", "Distritos", P01.getJComboBox_CDistrito(), this));
    Campos.add(new CHCampo_Combo("concelho", "ConcelhosF2", P01.getJComboBox_CConcelho(), this));
    Campos.add(new CHCampo_Text("telefone", P01.getJTextField_CTelefone(), null));
    Campos.add(new CHCampo_Text("telefax", P01.getJTextField_CTelefax(), null));
    Campos.add(new CHCampo_Text("email", P01.getJTextField_CEmail(), CFLib.VLD_EMAIL));
    Campos.add(new CHCampo_Text("url", P01.getJTextField_CUrl(), null));
    }

  // **************************************************************************
  // virtuais
  // **************************************************************************
  void on_update(String tag)
    {
    // The first two characters of the municipality code become the district code; for example, a
    // code "1106" sets distrito to "11".
    if (tag.equals("concelho")) // sug. distrito
      {
      String concelho = getByName("concelho").getStringValue();
      if (concelho.length()>0) { getByName("distrito").setStringValue( concelho.substring(0,2) ); }
      }

    if (tag.equals("distrito")) // sug. concelho: filtra os concelhos pelo distrito
      {
      String distrito = getByName("distrito").getStringValue();
      String concelho = getByName("concelho").getStringValue();

      // An empty district also clears the municipality, drops the filter and repopulates the full
      // list. The return skips the filtering below.
      if (distrito.length()==0)
        {
        getByName("concelho").setStringValue("");
        CTabelaF2 t1 = CTabelas.ConcelhosF2;
        t1.clear_filter();
        t1._populateComboBox(P01.getJComboBox_CConcelho());
        return;
        }

      // The list is refiltered, by column 3 against the district, only when no municipality is
      // chosen or the chosen one belongs to another district. A matching pick keeps the current
      // list.
      if (concelho.length()==0 || !distrito.equals(concelho.substring(0,2)))
        {
        CTabelaF2 t1 = CTabelas.ConcelhosF2;
        t1.set_filter(3, distrito);
        t1._populateComboBox(P01.getJComboBox_CConcelho());
        }
      }
    }

  /**
   * Any tag other than these two yields an empty string.
   */
  String on_xml(String tag)
    {
    String s = "";
    if (tag.equals("concelho"))
      {
      String c = getByName(tag).getStringValue();
      // An empty code gives an empty element; otherwise the description comes from
      // CTabelas.Concelhos, not the ConcelhosF2 table used for the combo.
      if (c.length()==0) s += "<concelho_d/>\n";
      else s += _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(c));
      }

    if (tag.equals("distrito"))
      {
      String d = getByName(tag).getStringValue();
      if (d.length()==0) s += "<distrito_d/>\n";
      else s += _lib.xml_encode("distrito_d", CTabelas.Distritos.getDesign(d));
      }

    return s;
    }

  /**
   * cp is appended to the title and must be non-null, since its length is read.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
    String titulo = "Contactos do Promotor";
    if (cp.length()>0) titulo +=cp;
    if (err_list==null) err_list = new CHValid_Grp( this, titulo );

    extract();

    // ------------------------------------------------------------------------
    // Respostas
    // ------------------------------------------------------------------------
    if (getByName("contacto").isEmpty()) err_list.add_msg( new CHValid_Msg("contacto", "Dados de contacto diferentes dos da Sede Social? - %o"));
    else if (getByName("contacto").v.equals("1"))
      {
      // telefax and url are never required.
      if (getByName("morada").isEmpty()) err_list.add_msg( new CHValid_Msg("morada", "Morada - %o"));
      if (getByName("localidade").isEmpty()) err_list.add_msg( new CHValid_Msg("localidade", "Localidade - %o"));
      if (getByName("cod_postal").isEmpty()) err_list.add_msg( new CHValid_Msg("cod_postal", "Código Postal - %o"));
        if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg( new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - %o"));
      if (getByName("distrito").isEmpty()) err_list.add_msg( new CHValid_Msg("distrito", "Distrito - %o"));
      if (getByName("concelho").isEmpty()) err_list.add_msg( new CHValid_Msg("concelho", "Concelho - %o"));
      if (getByName("telefone").isEmpty()) err_list.add_msg( new CHValid_Msg("telefone", "Telefone(s) - %o"));
      if (getByName("email").isEmpty()) err_list.add_msg( new CHValid_Msg("email", "E-mail - %o"));
      }
    else if (getByName("contacto").v.equals("0"))
      {
      // Here each filled field is reported as not to be filled. A value other than "1" or "0"
      // produces no messages at all.
      String s = "Neste Caso Não Preenche";
      if (getByName("morada").isEmpty()==false) err_list.add_msg( new CHValid_Msg("morada", "Morada - "+s));
      if (getByName("localidade").isEmpty()==false) err_list.add_msg( new CHValid_Msg("localidade", "Localidade - "+s));
      if (getByName("cod_postal").isEmpty()==false) err_list.add_msg( new CHValid_Msg("cod_postal", "Código Postal - "+s));
      if (getByName("cod_postal_loc").isEmpty()==false) err_list.add_msg( new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - "+s));
      if (getByName("distrito").isEmpty()==false) err_list.add_msg( new CHValid_Msg("distrito", "Distrito - "+s));
      if (getByName("concelho").isEmpty()==false) err_list.add_msg( new CHValid_Msg("concelho", "Concelho - "+s));
      if (getByName("telefone").isEmpty()==false) err_list.add_msg( new CHValid_Msg("telefone", "Telefone(s) - "+s));
      if (getByName("email").isEmpty()==false) err_list.add_msg( new CHValid_Msg("email", "E-mail - "+s));
      }

    return err_list;
    }
}
