/*
 * Binds one technician's curriculum page: NIF and name, yes/no options for grant holder, public
 * service bond and management post, plus free-text areas. initialize() also stores this record on
 * the page through PAG.CBData_CurricTec. Clear() resets everything except the NIF and name.
 * validar runs the completeness rules only when both NIF and name are filled, so a record without
 * them produces no required-field messages.
 */
package fme;

// CurricTec

class CBRegisto_CurricTec extends CBRegisto
  {
  Frame_CurricTec PAG;

  public String getPagina() { return "CurricTec"; }

  CBRegisto_CurricTec()
    {
    PAG = (Frame_CurricTec) fmeFrame.Paginas.getPage("CurricTec");
    if (PAG==null) return;

    initialize();
    }
    
  CBRegisto_CurricTec(Frame_CurricTec pag)
    {
    PAG = pag;

    initialize();
    }

  // limpa todos os campos excepto o NIF e o nome
  void Clear()
    {
    // The loop uses the field tag, so any field tagged "nif" or "nome" survives and every other
    // one is cleared.
    int i;
    for (i=0;i<Campos.size();i++)
      {
      if ( !((CHCampo)Campos.elementAt(i)).tag.equals("nif") && !((CHCampo)Campos.elementAt(i)).tag.equals("nome") )
        ((CHCampo)Campos.elementAt(i)).clear();
      }
    }

  void initialize()
    {
    // The page gets its back-reference before any field is bound.
    PAG.CBData_CurricTec = this;

    this.tag = "CurricTec";

    this.started = true;

    // Each option is built with "1" before "0", matching the Sim and Não checkboxes added to it.
    String[] sn = { "1", "0" };

    // nif and nome are the two fields that Clear() preserves and that gate validation.
    Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), null, this));
    Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));

    CHCampo_Opt  bols = new CHCampo_Opt("bolseiro", sn, this);
    bols.addComponent(PAG.getJCheckBox_BolseiroSim());
    bols.addComponent(PAG.getJCheckBox_BolseiroNao());
    bols.dummy = PAG.jCheckBox_BolseiroClear;
    Campos.add(bols);
    CHCampo_Opt vfp = new CHCampo_Opt("vinc_fp", sn, this);
    vfp.addComponent(PAG.getJCheckBox_VincFPSim());
    vfp.addComponent(PAG.getJCheckBox_VincFPNao());
    vfp.dummy = PAG.jCheckBox_VincFPClear;
    Campos.add(vfp);
    Campos.add(new CHCampo_Text("tipo_vfp", PAG.getJTextField_TipoVFP(), null, this));

    Campos.add(new CHCampo_TextArea("form_acad", PAG.getJTextArea_FormAcad(), this));
    Campos.add(new CHCampo_TextArea("form_prof", PAG.getJTextArea_FormProf(), this));
    Campos.add(new CHCampo_TextArea("funcao", PAG.getJTextArea_Funcao(), this));

    CHCampo_Opt  ecc = new CHCampo_Opt("chefia", sn, this);
    ecc.addComponent(PAG.getJCheckBox_ChefiaSim());
    ecc.addComponent(PAG.getJCheckBox_ChefiaNao());
    ecc.dummy = PAG.jCheckBox_ChefiaClear;
    Campos.add(ecc);

    Campos.add(new CHCampo_TextArea("tarefa", PAG.getJTextArea_Tarefa(), this));
    Campos.add(new CHCampo_TextArea("passado", PAG.getJTextArea_Passado(), this));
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

  // **************************************************************************
  // Validação
  // **************************************************************************
  CHValid_Grp validar(CHValid_Grp err_list)
    {
    // The one-argument form validates with no title suffix.
    return this.validar(err_list, "");
    }

  CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
    // nt is concatenated as is, with no length check.
    String titulo = "Curricula dos Técnicos do Promotor"+nt;

    if (err_list==null) err_list = new CHValid_Grp( this, titulo );

    extract();

    // If either nif or nome is empty, the required checks below are skipped entirely.
    if (!getByName("nif").isEmpty() &&  !getByName("nome").isEmpty() )
      {
      if (getByName("bolseiro").isEmpty()) err_list.add_msg( new CHValid_Msg("bolseiro", "Bolseiro - %o") );
      if (getByName("vinc_fp").isEmpty()) err_list.add_msg( new CHValid_Msg("vinc_fp", "Vínculo à Função Pública - %o") );
      // vinc_fp "1" requires tipo_vfp and vinc_fp "0" forbids it; an unanswered vinc_fp checks
      // tipo_vfp in neither direction.
      if (!getByName("vinc_fp").isEmpty() && getByName("vinc_fp").v.equals("1"))
        {
        if (getByName("tipo_vfp").isEmpty()) err_list.add_msg( new CHValid_Msg("tipo_vfp", "Tipo de vínculo - %o") );
        }
      if (!getByName("vinc_fp").isEmpty() && getByName("vinc_fp").v.equals("0"))
        {
        if (getByName("tipo_vfp").isEmpty() == false) err_list.add_msg( new CHValid_Msg("tipo_vfp", "Tipo de vínculo - Neste Caso Não Preenche") );
        }

      // Formação académica
      if (getByName("form_acad").isEmpty()) err_list.add_msg( new CHValid_Msg("form_acad", "Formação Académica - %o") );

      // Formação profissional
      if (getByName("form_prof").isEmpty()) err_list.add_msg( new CHValid_Msg("form_prof", "Formação Profissional - %o") );

      // Função no Promotor
      if (getByName("funcao").isEmpty()) err_list.add_msg( new CHValid_Msg("funcao", "Função exercida no promotor ou entidade contratada - %o") );

      // Chefia
      if (getByName("chefia").isEmpty()) err_list.add_msg( new CHValid_Msg("chefia", "Exercício de cargo de chefia - %o") );

      // Tarefas desempenhadas
      if (getByName("tarefa").isEmpty()) err_list.add_msg( new CHValid_Msg("tarefa", "Tarefas desempenhadas antes do início deste projecto - %o") );

      // Experiência passada
      if (getByName("passado").isEmpty()) err_list.add_msg( new CHValid_Msg("passado", "Conhecimentos e experiência passada úteis para o projecto - %o") );

      }

    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

    // Only passado is length-checked, and this check runs outside the nif/nome guard, so it
    // applies even to a record without an identity. 32000 characters passes; 32001 fails.
    if (!getByName("passado").isEmpty() && getByName("passado").v.length()>32000)
      err_list.add_msg( new CHValid_Msg("passado", erro) );

    return err_list;
    }
  }
