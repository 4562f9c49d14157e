/*
 * Binds three yes/no option fields of the IDT curriculum page: new products, other innovations and
 * intellectual property registration. Each validar_N checks that its question has been answered.
 * It then hands the same message group to a matching CBData validator, so those messages land
 * under this section's title. The sub-validator runs for both answers, "1" and "0", and only an
 * unanswered question stops it.
 */
package fme;

class CBRegisto_CurricIDT extends CBRegisto
  {
  Frame_CurricIDT P01;

  public String getPagina() { return "CurricIDT"; }

  CBRegisto_CurricIDT()
    {
    P01 = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    // On a failed lookup tag is not set either, since initialize assigns it.
    if (P01==null) return;

    initialize();
    }
    
  CBRegisto_CurricIDT(Frame_CurricIDT p01)
    {
    P01 = p01;
    initialize();
    }

  void initialize()
    {
    this.tag = "CurricIDT";

    this.started = true;

    // One value array serves all three options: "1" pairs with the Sim checkbox, "0" with Não,
    // following the order of addComponent.
    String[] opt_v = { "1", "0" };

    // Secção 2
    CHCampo_Opt opt_2 = new CHCampo_Opt("prod_idt", opt_v, this);
    opt_2.addComponent(P01.getJCheckBox_ProdIDTSim());
    opt_2.addComponent(P01.getJCheckBox_ProdIDTNao());
    opt_2.dummy = P01.jCheckBox_ProdIDTClear;
    Campos.add(opt_2);

    // Secção 3
    CHCampo_Opt opt_3 = new CHCampo_Opt("inova_idt", opt_v, this);
    opt_3.addComponent(P01.getJCheckBox_InovaIDTSim());
    opt_3.addComponent(P01.getJCheckBox_InovaIDTNao());
    opt_3.dummy = P01.jCheckBox_InovaIDTClear;
    Campos.add(opt_3);

    // Secção 4
    CHCampo_Opt opt_4 = new CHCampo_Opt("reg_prop_idt", opt_v, this);
    opt_4.addComponent(P01.getJCheckBox_RegPropIDTSim());
    opt_4.addComponent(P01.getJCheckBox_RegPropIDTNao());
    opt_4.dummy = P01.jCheckBox_RegPropIDTClear;
    Campos.add(opt_4);
    }

  // **************************************************************************
  // virtuais
  // **************************************************************************
  void on_update(String tag)
    {
    }

  // **************************************************************************
  // Validação
  // **************************************************************************

  // PRODUTOS
  CHValid_Grp validar_2(CHValid_Grp err_list, String cp)
    {
    // cp must be non-null; a non-empty cp is appended, e.g. "Novos Produtos" plus " (2)".
    String titulo = "Novos Produtos"; if (cp.length()>0) titulo +=cp;
    if (err_list==null) err_list = new CHValid_Grp( this, titulo );

    // After extract() an empty prod_idt adds a message; otherwise CBData.ProdIDT.validar adds its
    // own messages to err_list, whichever answer was given.
    extract();

    // ------------------------------------------------------------------------
    // S2P1 - Lançou Novos Produtos ................................ [x]
    // ------------------------------------------------------------------------
    if (getByName("prod_idt").isEmpty()) err_list.add_msg( new CHValid_Msg("prod_idt", "Lançou novos produtos nos últimos três anos? - %o"));
    else CBData.ProdIDT.validar( err_list );

    return err_list;
    }

  // INOVACOES

  CHValid_Grp validar_3(CHValid_Grp err_list, String cp)
    {
    String titulo = "Inovações introduzidas pela empresa"; if (cp.length()>0) titulo +=cp;
    if (err_list==null) err_list = new CHValid_Grp( this, titulo );

    // As in validar_2, CBData.InovaIDT.validar runs only once the question is answered.
    extract();

    // ------------------------------------------------------------------------
    // S3P2 - Houve outras inovações nos últimos três anos .................... [x]
    // ------------------------------------------------------------------------
    if (getByName("inova_idt").isEmpty()) err_list.add_msg( new CHValid_Msg("inova_idt", "Houve outras inovações nos últimos três anos? - %o"));
    else CBData.InovaIDT.validar( err_list );

    return err_list;
    }

  // PROPRIEDADE INDUSTRIAL
  CHValid_Grp validar_4(CHValid_Grp err_list, String cp)
    {
    String titulo = "Propriedade Industrial"; if (cp.length()>0) titulo +=cp;
    if (err_list==null) err_list = new CHValid_Grp( this, titulo );

    // CBData.RegPropIDT.validar is reached only when reg_prop_idt is answered.
    extract();

    // ------------------------------------------------------------------------
    // S4P3 - Fez registo de Propriedade Intelectual .............................. [x]
    // ------------------------------------------------------------------------
    if (getByName("reg_prop_idt").isEmpty()) err_list.add_msg( new CHValid_Msg("reg_prop_idt", "Fez registo de Propriedade Intelectual? - %o"));
    else CBData.RegPropIDT.validar( err_list );

    return err_list;
    }
}
