/*
 * Keeps the grid of technicians from contracted research entities on the QuadrosSC page. Each row
 * holds the activity, the technician, the external entity, a category, an SNC account, and cost
 * per hour and hours for four years. Rows are renumbered after each edit and deletion, and code
 * and description columns are kept paired by lookups in the shared tables. A two-level header
 * groups the cost and hours pair of each year under that year's label. When the candidacy year
 * parameter changes, the labels and column names are replaced with real years. validar checks each
 * row for completeness against a per-column mask.
 */
package fme;

class CBTabela_QuadrosSC extends CBTabela
{
  public String getPagina() {return "QuadrosSC";}
  Frame_QuadrosSC P12;

  CBTabela_QuadrosSC()
  {
    tag="QuadroSC";
    P12=(Frame_QuadrosSC)fmeFrame.Paginas.getPage("QuadrosSC");
    if (P12==null) return;
    // All setup is deferred to initialize, and only when the page exists, so started stays as
    // inherited if it doesn't.
    initialize();
  }

  void initialize()
  {
    started=true;
    cols=new CHTabColModel[19];

    // entidade, categ and snc hold codes, and their _d partners hold the descriptions shown in the
    // grid; on_update keeps each pair in step.
    cols[0]=new CHTabColModel("n_ordem","Nº",true,false,true,null);
    cols[1]=new CHTabColModel("id_activ","Cód. da<br>Actividade",true,true,true,null);
    cols[2]=new CHTabColModel("nif","NIF",true,true,true,null);
    cols[3]=new CHTabColModel("nome","Técnico Afecto",true,true,true,null);
    cols[4]=new CHTabColModel("entidade",null,true,false,false,null);
    cols[5]=new CHTabColModel("entidade_d","Entidade<br>Externa",false,true,true,null);
    cols[6]=new CHTabColModel("categ","Categoria (id)",true,false,false,null);
    cols[7]=new CHTabColModel("categ_d","Categoria",false,true,true,null);
    cols[8]=new CHTabColModel("funcao","Conteúdo Funcional<br>da Participação do Técnico",true,true,true,null);
    cols[9]=new CHTabColModel("snc",null,true,true,false,null);
    cols[10]=new CHTabColModel("snc_d","Conta<br>SNC",false,true,true,null);

    cols[11]=new CHTabColModel("custo_0","Ano 0 - Custo/hora",true,true,true,CFLib.VLD_VALOR_0);
    cols[12]=new CHTabColModel("horas_0","Ano 0 - Nº Horas",true,true,true,CFLib.VLD_NUM_0);

    cols[13]=new CHTabColModel("custo_1","Ano 1 - Custo/hora",true,true,true,CFLib.VLD_VALOR_0);
    cols[14]=new CHTabColModel("horas_1","Ano 1 - Nº Horas",true,true,true,CFLib.VLD_NUM_0);

    cols[15]=new CHTabColModel("custo_2","Ano 2 - Custo/hora",true,true,true,CFLib.VLD_VALOR_0);
    cols[16]=new CHTabColModel("horas_2","Ano 2 - Nº Horas",true,true,true,CFLib.VLD_NUM_0);

    cols[17]=new CHTabColModel("custo_3","Ano 3 - Custo/hora",true,true,true,CFLib.VLD_VALOR_0);
    cols[18]=new CHTabColModel("horas_3","Ano 3 - Nº Horas",true,true,true,CFLib.VLD_NUM_0);

    init_dados(13);
    init_handler(P12.getJTable_QuadrosSC());
    P12.getJTable_QuadrosSC().addKeyListener(new TableKeyListener(this));

    handler.width=P12.getJScrollPane_QuadrosSC().getWidth();

    ui=new GroupableTableHeaderUI();
    // The header positions 0..15 below count the sixteen columns that get a handler setter,
    // skipping entidade, categ and snc. Position 4 is therefore entidade_d.
    ui.setH(2,P12.getJTable_QuadrosSC());
    ui.add_col(0,0,1,3,"Nº");
    ui.add_col(1,0,1,3,"<html><center>Código da<br>Actividade</center></html>");
    ui.add_col(2,0,1,3,"NIF");
    ui.add_col(3,0,1,3,"Técnico Afecto");
    ui.add_col(4,0,1,3,"<html><center>Entidade<br>Externa</center></html>");
    ui.add_col(5,0,1,3,"Categoria");
    ui.add_col(6,0,1,3,"<html><center>Conteúdo Funcional<br>da Participação do Técnico</center></html>");
    ui.add_col(7,0,1,3,"<html><center>Conta<br>SNC</center></html>");
    // Each year label covers two header positions, with the cost per hour and hours labels placed
    // beneath it in the second level.
    ui.add_col(8,0,2,1,"Ano 0");
    ui.add_col(8,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(9,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(10,0,2,1,"Ano 1");
    ui.add_col(10,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(11,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(12,0,2,1,"Ano 2");
    ui.add_col(12,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(13,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(14,0,2,1,"Ano 3");
    ui.add_col(14,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(15,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    P12.getJTable_QuadrosSC().getTableHeader().setUI(ui);

    handler.set_col_text(0,0.025,"C");
    // Only the activity combo is kept in a field (cboActiv); the entity, category and SNC combos
    // list column 1 of their tables, i.e. the descriptions.
    cboActiv=handler.set_col_comboD(1,0.045,"C",CTabelas.ActivIDT,0,200);
    handler.set_col_text(2,0.05,null);
    handler.set_col_text(3,0.15,null);
    handler.set_col_comboS(5,0.085,null,CTabelas.Entidades,1,175);
    handler.set_col_comboS(7,0.085,null,CTabelas.Categorias,1,320);

    handler.set_col_text(8,0.145,null);

    handler.set_col_comboS(10,0.06,null,CTabelas.RubricasSNC,1,300);

    handler.set_col_text(11,0.055,"R");
    handler.set_col_text(12,0.03,"R");
    handler.set_col_text(13,0.055,"R");
    handler.set_col_text(14,0.03,"R");
    handler.set_col_text(15,0.055,"R");
    handler.set_col_text(16,0.03,"R");
    handler.set_col_text(17,0.055,"R");
    handler.set_col_text(18,0.03,"R");

    // Binds this table to the ano_cand parameter; on_external_update handles the "ano_cand" tag by
    // relabelling the year columns.
    CBData.Params.bind_ano_cand_update(this);
  }

  boolean on_del_row()
  {
    if (!super.on_del_row()) return false;
    // Rows are renumbered from column 0 only after the base class accepts the deletion, so a
    // refused delete leaves numbering untouched.
    numerar(0);
    return true;
  }

  void on_update(String colname,int nRow,String v)
  {
    // Renumbering runs on every edit of any column, not only on row changes.
    numerar(0);

    if (colname.equals("entidade"))
    {
      String entidade_d="";
      if (v.length()>0)
        entidade_d=CTabelas.Entidades.lookup(0,v,1);
      setColValue("entidade_d",nRow,entidade_d);
    }
    if (colname.equals("entidade_d"))
    {
      String entidade="";
      if (v.length()>0)
        entidade=CTabelas.Entidades.lookup(1,v,0);
      setColValue("entidade",nRow,entidade);
    }

    if (colname.equals("categ"))
    {
      String categoria_d="";
      if (v.length()>0)
        categoria_d=CTabelas.Categorias.lookup(0,v,1);
      setColValue("categ_d",nRow,categoria_d);
    }
    if (colname.equals("categ_d"))
    {
      String categoria="";
      if (v.length()>0)
        categoria=CTabelas.Categorias.lookup(1,v,0);
      setColValue("categ",nRow,categoria);
    }

    if (colname.equals("snc_d"))
    {
      String snc="";
      if (v.length()>0)
        snc=CTabelas.RubricasSNC.lookup(1,v,0);
      setColValue("snc",nRow,snc);
    }
    if (colname.equals("snc"))
    {
      String snc_d="";
      if (v.length()>0)
        snc_d=CTabelas.RubricasSNC.lookup(0,v,1);
      setColValue("snc_d",nRow,snc_d);
    }
  }

  /**
   * Adds the description element after the code element when the tag is entidade, snc or categ;
   * for any other tag it adds nothing.
   */
  String on_xml(String tag,int row,String v)
  {
    String s="";
    if (tag.equals("entidade"))
      s+=_lib.xml_encode("entidade_d",getColValue("entidade_d",row));
    if (tag.equals("snc"))
      s+=_lib.xml_encode("snc_d",getColValue("snc_d",row));
    if (tag.equals("categ"))
      s+=_lib.xml_encode("categ_d",getColValue("categ_d",row));
    return s;
  }

  public void on_external_update(String tag)
  {
    // Before initialize has run there are no columns or header to rename.
    if (!started) return;

    // These placeholder labels are used unless the tag is ano_cand, so any other tag just rebuilds
    // the header with generic year names.
    String anos[]={"Ano 0","Ano 1","Ano 2","Ano 3"};
    if (tag.equals("ano_cand"))
    {
      // E.g. ano_cand 2020 gives group labels 2020 to 2023 and column names such as "2021 -
      // Custo/hora" for cols[13].
      int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
      anos[3]=Integer.toString(ano+3);
      anos[2]=Integer.toString(ano+2);
      anos[1]=Integer.toString(ano+1);
      anos[0]=Integer.toString(ano);
      cols[11].col_name=Integer.toString(ano)+" - Custo/hora";
      cols[12].col_name=Integer.toString(ano)+" - Nº Horas afectas";
      cols[13].col_name=Integer.toString(ano+1)+" - Custo/hora";
      cols[14].col_name=Integer.toString(ano+1)+" - Nº Horas afectas";
      cols[15].col_name=Integer.toString(ano+2)+" - Custo/hora";
      cols[16].col_name=Integer.toString(ano+2)+" - Nº Horas afectas";
      cols[17].col_name=Integer.toString(ano+3)+" - Custo/hora";
      cols[18].col_name=Integer.toString(ano+3)+" - Nº Horas afectas";
    }

    // refazer o cabeçalho da tabela com os anos
    ui=new GroupableTableHeaderUI();
    ui.setH(3,P12.getJTable_QuadrosSC());
    ui.add_col(0,0,1,3,"Nº");
    ui.add_col(1,0,1,3,"<html><center>Código da<br>Actividade</center></html>");
    ui.add_col(2,0,1,3,"NIF");
    ui.add_col(3,0,1,3,"Técnico Afecto");
    ui.add_col(4,0,1,3,"<html><center>Entidade<br>Externa</center></html>");
    ui.add_col(5,0,1,3,"Categoria");
    ui.add_col(6,0,1,3,"<html><center>Conteúdo Funcional<br>da Participação do Técnico</center></html>");
    ui.add_col(7,0,1,3,"<html><center>Conta<br>SNC</center></html>");
    ui.add_col(8,0,2,1,anos[0]);
    ui.add_col(8,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(9,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(10,0,2,1,anos[1]);
    ui.add_col(10,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(11,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(12,0,2,1,anos[2]);
    ui.add_col(12,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(13,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    ui.add_col(14,0,2,1,anos[3]);
    ui.add_col(14,1,1,2,"<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(15,1,1,2,"<html><center>Nº<br>Horas</center></html>");
    P12.getJTable_QuadrosSC().getTableHeader().setUI(ui);

  }

  /**
   * Validates with no suffix on the group title.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {return validar(err_list,"");}
  CHValid_Grp validar(CHValid_Grp err_list,String nt)
  {
    if (err_list==null)
      err_list=new CHValid_Grp(this,"Técnicos de entidades de investigação por contrato"+nt);
    if (!started) return err_list;
    // Stops any cell edit in progress so the value being typed is in dados before rows are
    // checked.
    handler.stop_editing();

    // An empty list is an error only when the subcontracting table is started and has rows.
    if (CBData.SubContrat.started && !CBData.SubContrat.isEmpty() && isEmpty())
      err_list.add_msg(new CHValid_Msg("quadrosc","Lista vazia"));

    for (int j=0;j<dados.size();j++)
    {
      // One character per column: R marks id_activ, nome, entidade_d, categ_d, funcao, snc_d and
      // each cost and hours column, and '-' marks the rest.
      String mask="-R-R-R-RR-RRRRRRRRR";

      TabError[] e=isIncompletAll(j,mask);
      for (int ii=0;(e!=null && ii<e.length);ii++)
        err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
    }

    return err_list;
  }
  public SteppedComboBox cboActiv=null;
  public SteppedComboBox cboEntid=null;
}
