/*
 * Backs the depreciation table on the "Amortizacoes" page: eight model columns shown under a
 * two-row header, where "Período de Afectação" spans the start and end columns. on_update derives
 * classe_d from CTabelas.TipoDesp when classe changes, and on_xml writes that description beside
 * classe. validar calls CBData.QInv.preenche_amortizacoes and then checks each row. It checks
 * required fields through a mask, requires the start month not to precede the QInv calendarisation
 * of the same document number, and requires the end date to fall within the project end and not
 * before the start. clearRow blanks a row and replays on_update for each column, so derived
 * columns are cleared as well.
 */
package fme;

import java.util.Date;

class CBTabela_Amortizacoes extends CBTabela {
  Frame_Amortizacoes P;

  public String getPagina() { return "Amortizacoes"; }

  CBTabela_Amortizacoes() {
    P = (Frame_Amortizacoes)fmeFrame.Paginas.getPage("Amortizacoes");
    // Without the page, initialize is never run and the table stays unstarted.
    if (P==null) return;
    initialize();
  }
  void initialize() {
    tag = "Amort";
    started = true;
    force_xml = true;
    cols = new CHTabColModel[8];
    cols[0] = new CHTabColModel("n_ordem",    "Nº Doc.",                                  true,false,true,  null);
    cols[1] = new CHTabColModel("design",     "Designação",                              true,false,true,  null);
    cols[2] = new CHTabColModel("classe",     "Classificação das Despesas (id)",          true,true,false,  null);
    cols[3] = new CHTabColModel("classe_d",   "Classificação das Despesas",               false,false,true, null);
    cols[4] = new CHTabColModel("elegivel",   "Elegível",                                 true,false,true,   CFLib.VLD_VALOR);
    cols[5] = new CHTabColModel("tx_anual",   "Taxa Anual de Amort.",                     true,true,true,  CFLib.VLD_PERC_0);
    cols[6] = new CHTabColModel("dt_inicio",  "Período de Afectação / Início",            true,true,true,  CFLib.VLD_DATA);
    cols[7] = new CHTabColModel("dt_fim",     "Período de Afectação / Fim",               true,true,true,  CFLib.VLD_DATA);

    init_dados(14);

    init_handler(P.getJTable_Amortizacoes());
    P.getJTable_Amortizacoes().addKeyListener(new TableKeyListener(this));

    handler.width= P.getJScrollPane_Amortizacoes().getWidth()-2;

    ui = new GroupableTableHeaderUI();
    this.ui.setH(2, P.getJTable_Amortizacoes());
    // Header positions run 0 to 6 over seven displayed columns, while the model has eight. The
    // set_col calls below skip model column 2, so header position 2 lines up with classe_d.
    this.ui.add_col(0, 0, 1, 2, "<html><div style='text-align:center'>Nº<br>Doc.</div></html>");
    this.ui.add_col(1, 0, 1, 2, "<html><div style='text-align:center'>Designação</div></html>");
    this.ui.add_col(2, 0, 1, 2, "<html><div style='text-align:center'>Classificação<br>das Despesas</div></html>");
    this.ui.add_col(3, 0, 1, 2, "<html><div style='text-align:center'>Elegível</div></html>");
    this.ui.add_col(4, 0, 1, 2, "<html><div style='text-align:center'>Taxa<br>Anual de<br>Amort.</div></html>");
    // Going by the argument pattern, this cell spans two columns on header row 0, and the two
    // cells on row 1 below sit under it.
    this.ui.add_col(5, 0, 2, 1, "<html><div style='text-align:center'>Período de Afectação</div></html>");
    this.ui.add_col(5, 1, 1, 1, "<html><div style='text-align:center'>Início</div></html>");
    this.ui.add_col(6, 1, 1, 1, "<html><div style='text-align:center'>Fim</div></html>");
    P.getJTable_Amortizacoes().getTableHeader().setUI(ui);

    handler.set_col(0, 0.07, "C");
    handler.set_col(1, 0.275, null);
    handler.set_col(3, 0.18, null);
    handler.set_col(4, 0.13, "R");
    handler.set_col(5, 0.10, "C");
    handler.set_col(6, 0.11, "C");
    handler.set_col(7, 0.11, "C");
  }
  void on_update(String colname, int nRow, String v) {

    // An empty classe clears classe_d instead of looking it up.
    if (colname.equals("classe")) {
      String classe_d = "";
      if (v.length()>0)
        classe_d =  CTabelas.TipoDesp.lookup(0, v, 1);
      this.setColValue("classe_d", nRow, classe_d);
    }
  }
  String on_xml(String tag,int row,String v) {
    String s = "";
    if (tag.equals("classe")) s+= _lib.xml_encode("classe_d", this.getColValue("classe_d",row));
    return s;
  }
  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Investimentos sujeitos a Amortizações");
    CBData.QInv.preenche_amortizacoes();
    Date dt_ini_proj = CFLib.VLD_DATA.parse_date(CBData.DadosProjecto.getByName("dt_inicio").v);
    Date dt_fim = CFLib.VLD_DATA.parse_date(CBData.DadosProjecto.getByName("dt_fim").v);

    for (int i = 0; i < dados.size(); i++) {
      // One character per column: the first five are not checked and the last three (rate, start,
      // end) are required. When the rate is 0, only the rate itself is required, so the dates may
      // stay blank.
      String mask = "-----RRR";
      double tx_anual = _lib.to_double(getColValue("tx_anual",i));
      if (tx_anual == 0) mask = "-----R--";

      TabError[] e = this.isIncompletAll(i, mask);
      for (int ii=0;e!=null && ii<e.length;ii++)  err_list.add_msg(new CHValid_Msg("incomplet",   e[ii].msg("Linha %L incompleta: %T - %o")));

      if (!this.getColValue("dt_inicio",i).equals("")) {
        // A negative index means no QInv row has this document number, and the calendarisation
        // check is skipped.
        int linha_n_doc = CBData.QInv.lookup("n_ordem", this.getColValue("n_ordem",i));
        if (linha_n_doc>=0) {
          String calend_qinv = CBData.QInv.getColValue("calendario",linha_n_doc);
          // The first seven characters of the start date are compared as text with QInv's
          // calendario value. A smaller string counts as an earlier start and is reported.
          String calend_amort = this.getColValue("dt_inicio",i).substring(0,7);
          if (calend_amort.compareTo(calend_qinv)<0)
          err_list.add_msg(new CHValid_Msg("incomplet",   "Linha "+(i+1)+": Data de Início anterior à Calendarização no Quadro de Investimentos"));
        }
      }

      if (!this.getColValue("dt_fim",i).equals("")) {
        Date dt_fim_a = CFLib.VLD_DATA.parse_date(this.getColValue("dt_fim",i));
        // The check runs only when both this row's end date and the project's end date parse. A
        // date equal to the project end passes.
        if (dt_fim_a != null && dt_fim != null && dt_fim_a.after(dt_fim))
          err_list.add_msg(new CHValid_Msg("incomplet",   "Linha "+(i+1)+": Data de Fim posterior à Data de Fim do Projecto"));
      }
      // This check runs only when both dates are filled in, and a start equal to the end passes.
      if ((!this.getColValue("dt_fim",i).equals(""))&&(!this.getColValue("dt_inicio",i).equals(""))) {
          Date dt_ini_a = CFLib.VLD_DATA.parse_date(this.getColValue("dt_inicio",i));
          Date dt_fim_a = CFLib.VLD_DATA.parse_date(this.getColValue("dt_fim",i));
          if (dt_ini_a.after(dt_fim_a))
            err_list.add_msg(new CHValid_Msg("incomplet",   "Linha "+(i+1)+": Data de Início posterior à Data de Fim"));
      }

    }

    return err_list;
  }
  void clearRow(int i) {
    for (int j=0; j<cols.length; j++) {
      // on_update is called with an empty value for each column, so clearing classe also empties
      // classe_d.
      dados.elementAt(i)[j] = "";
      this.on_update(cols[j].col_tag, i, "");
    }
  }

}
