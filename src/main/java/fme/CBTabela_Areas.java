/*
 * Backs the physical areas table on the "DescFisica" page. Six rows are pre-filled with codes 01
 * to 06, fixed descriptions and the unit "m2". validar flags an empty table and then runs
 * CBData.Emp.validar into the same error group.
 */
package fme;

class CBTabela_Areas extends CBTabela {
  Frame_DescFisica P09;

  public String getPagina() { return "DescFisica"; }

  CBTabela_Areas() {
    tag = "Areas";
    P09 = (Frame_DescFisica)fmeFrame.Paginas.getPage("DescFisica");
    // Without the page, the constructor stops before any row is pre-filled.
    if (P09==null) return;
    started = true;
    cols = new CHTabColModel[4];
    cols[0] = new CHTabColModel("codigo",    "Id",                                       true,false,false,null);
    cols[1] = new CHTabColModel("design",    "Designação",                               true,false,true, null);
    cols[2] = new CHTabColModel("unidade",   "Unidade",                                  false,false,true, null);
    cols[3] = new CHTabColModel("area",      "Área",                                     true,true,true,  null);
    init_dados(6);

    init_handler(P09.getJTable_Areas());
    P09.getJTable_Areas().addKeyListener(new TableKeyListener(this));

    handler.width= P09.getJScrollPane_Areas().getWidth()-2;
    handler.set_col_text(1, 0.6505, null);
    handler.set_col_text(2, 0.150, "C");
    handler.set_col_text(3, 0.200, "R");

    keyCol = 0;
    // Rows 0 to 5 are written directly, which relies on init_dados(6) above having created at
    // least six rows.
    dados.elementAt(0)[0] = "01";
    dados.elementAt(1)[0] = "02";
    dados.elementAt(2)[0] = "03";
    dados.elementAt(3)[0] = "04";
    dados.elementAt(4)[0] = "05";
    dados.elementAt(5)[0] = "06";
    dados.elementAt(0)[1] = "Área do Terreno existente";
    dados.elementAt(1)[1] = "Área do Terreno a adquirir";
    dados.elementAt(2)[1] = "Área de Construção existente";
    dados.elementAt(3)[1] = "Área de Construção a ampliar";
    dados.elementAt(4)[1] = "Área Total de Construção";
    dados.elementAt(5)[1] = "Área de Logradouro";
    // The unit is set on every row that exists, not only the six named ones.
    for (int i=0;i<this.dados.size();i++) dados.elementAt(i)[2] = "m2";

  }
    CHValid_Grp validar(CHValid_Grp err_list) {
      if (err_list == null) err_list = new CHValid_Grp(this,"Áreas");
      handler.stop_editing();
      if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("areas",   "Tabela - %o"));

      // Emp's checks add their messages to this same group, so they are reported together with the
      // Areas messages.
      CBData.Emp.validar(err_list);
      return err_list;
    }
}
