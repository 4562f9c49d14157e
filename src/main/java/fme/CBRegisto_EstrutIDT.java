/*
 * Binds two yes/no questions on page CurricIDT, whether the company has an I&DT department/núcleo
 * and its own I&DT laboratory, and requires both to be answered. The tag and the fields are set
 * only when the page exists.
 */
package fme;

class CBRegisto_EstrutIDT extends CBRegisto
  {
  Frame_CurricIDT P01;

  public String getPagina() { return "CurricIDT"; }

  CBRegisto_EstrutIDT()
    {
    P01 = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    if (P01==null) return;

    initialize();
    }

  void initialize()
    {
    this.tag = "EstrutIDT";

    this.started = true;

    // The first box gives "1" and the second gives "0"; both fields share this array.
    String[] opt_v = { "1", "0" };

    // Departamento / Núcleo de I&DT
    CHCampo_Opt opt_d = new CHCampo_Opt("depart_idt", opt_v, this);
    opt_d.addComponent(P01.getJCheckBox_DepartSim());
    opt_d.addComponent(P01.getJCheckBox_DepartNao());
    opt_d.dummy = P01.jCheckBox_DepartClear;
    Campos.add(opt_d);

    // Laboratório de I&DT
    CHCampo_Opt opt_l = new CHCampo_Opt("lab_idt", opt_v, this);
    opt_l.addComponent(P01.getJCheckBox_LabSim());
    opt_l.addComponent(P01.getJCheckBox_LabNao());
    opt_l.dummy = P01.jCheckBox_LabClear;
    Campos.add(opt_l);
    }

  // **************************************************************************
  // Validação
  // **************************************************************************

  // ESTRUTURAS
  CHValid_Grp validar_1(CHValid_Grp err_list)
    {
    if (err_list==null) err_list = new CHValid_Grp( this, "Estruturas e Actividades de I&DT" );

    extract();

    // An answer of "0" is not empty, so only an unanswered question is reported.
    if (getByName("depart_idt").isEmpty()) err_list.add_msg( new CHValid_Msg("depart_idt", "A empresa tem Departamento/Núcleo de I&DT? - %o"));
    if (getByName("lab_idt").isEmpty()) err_list.add_msg( new CHValid_Msg("lab_idt", "A empresa tem Laboratório de I&DT próprio? - %o"));

    return err_list;
    }
}
