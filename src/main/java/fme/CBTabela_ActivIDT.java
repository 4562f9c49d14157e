/*
 * Backs the activities table on the "ActivIDT" page. The constructor binds six columns to the
 * page's JTable, with column 1 a drop-down over CTabelas.ProjIDT and column 2 holding the matching
 * project code. Each edit goes through on_update, which keeps id_proj and id_proj_d in step
 * through lookups in both directions, then calls numerar(0) and refreshes CTabelas.ActivIDT.
 * del_ins_ok refuses to delete or insert a row while rows in QuadroSC or QInv point to that
 * activity number or a higher one. on_xml writes the project code beside the id, and validar
 * checks completeness and date order.
 */
package fme;

import java.util.Date;

import javax.swing.JOptionPane;

class CBTabela_ActivIDT extends CBTabela {
  public String getPagina() { return "ActivIDT"; }

  public SteppedComboBox cboProj = null;
  //----------------------------------------------
  Frame_ActivIDT P;
  CBTabela_ActivIDT() {
    tag = "ActivIDT";
    // If the page is not registered, the constructor returns before started is set, so cols and
    // the handler stay unset.
    P = (Frame_ActivIDT)fmeFrame.Paginas.getPage("ActivIDT");
    if (P==null) return;
    started = true;

    cols = new CHTabColModel[6];
    cols[0] = new CHTabColModel("n_ordem",    "Nº",                                       true,false,true,  null);
    cols[1] = new CHTabColModel("id_proj",    "Nº<br>Proj.",                              true,true,true,   null);
    cols[2] = new CHTabColModel("id_proj_d",  "Cód. Proj.",                               false,false,true, null);
    cols[3] = new CHTabColModel("design",     "Descrição das Actividades",                true,true,true,   null);
    cols[4] = new CHTabColModel("dt_inicio",  "Data de<br>Início",                        true,true,true,   CFLib.VLD_DATA);
    cols[5] = new CHTabColModel("dt_fim",     "Data de<br>Fim",                           true,true,true,   CFLib.VLD_DATA);
    init_dados(5);

    init_handler(P.getJTable_ActivIDT());
    P.getJTable_ActivIDT().addKeyListener(new TableKeyListener(this));

    handler.width= P.getJScrollPane_ActivIDT().getWidth();
    handler.set_col_text(0, 0.05, "C");
    // The combo for column 1 is built over CTabelas.ProjIDT and kept in cboProj.
    this.cboProj = handler.set_col_comboD(1, 0.08, "C", CTabelas.ProjIDT, 0, 200);
    handler.set_col_text(2, 0.11, null);
    handler.set_col_text(3, 0.505, null);
    handler.set_col_text(4, 0.11, null);
    handler.set_col_text(5, 0.11, null);
  }
  //-------------------------------------------------------------
  boolean del_ins_ok(String option) {
    // impedir a remoção (ou insersão) de linhas quando já estão definidos Técnicos
    // ou linhas no Quadro de Investimentos
    // parar a edição da célula corrente
    handler.stop_editing();
    // With no selection (-1), or a selection past the last row, there is nothing to protect, so
    // the operation is allowed.
    int n = handler.j.getSelectedRow();
    int m = handler.j.getRowCount();
    if ((n >= m)||(n==-1)) {
      return true;
    }
    String n_ordem = this.getColValue("n_ordem",n);
    // A row without a number skips both checks and is allowed.
    if (n_ordem.length()>0) {
      boolean emp_ok = false;
      String msg = "";
      for (int i = 0; i < CBData.QuadroSC.dados.size(); i++) {
        String id_activ_q = CBData.QuadroSC.getColValue("id_activ",i);
        // The comparison is numeric and inclusive. For example, a technician on activity 3 blocks
        // the operation on the row numbered 2, since 3 >= 2, but not on the row numbered 4.
        if ((id_activ_q.length()>0)&&(Integer.parseInt(id_activ_q)>=Integer.parseInt(n_ordem))) {
          emp_ok = true;
          msg = "Já existem Técnicos definidos para a Actividade Nº " + n_ordem + " ou superior.\n"+
                "Impossível "+option+" Linha!";
          break;
        }
      }
      if (emp_ok) {
        JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
        return false;
      }

      emp_ok = false;
      // The same test runs on QInv's activ_idt column, but only after QuadroSC has passed, so at
      // most one dialog is shown.
      for (int i = 0; i < CBData.QInv.dados.size(); i++) {
        String id_activ_q = CBData.QInv.getColValue("activ_idt",i);
        if ((id_activ_q.length()>0)&&(Integer.parseInt(id_activ_q)>=Integer.parseInt(n_ordem))) {
          emp_ok = true;
          msg = "Já existem linhas no Quadro de Investimentos definidas para a Actividade Nº " + n_ordem + " ou superior.\n"+
                "Impossível "+option+" Linha!";
          break;
        }
      }
      if (emp_ok) {
        JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
        return false;
      }

    }
    return true;
  }

  //-------------------------------------------------------------
  void on_update(String colname, int nRow, String v) {
    if (colname.equals("id_activ")) {
      this.getColValue("n_ordem",nRow);
    }
    // Choosing a project id fills the code from ProjIDT, looking up column 0 and returning column
    // 1. An empty value clears the code.
    if (colname.equals("id_proj")) {
      String id_proj_d = "";
      if (v.length()>0) id_proj_d =  CTabelas.ProjIDT.lookup(0, v, 1);
      this.setColValue("id_proj_d", nRow, id_proj_d);
    }
    // This is the reverse lookup, from the code in column 1 back to the id in column 0, so either
    // column can drive the other.
    if (colname.equals("id_proj_d")) {
      String id_proj = "";
      if (v.length()>0) id_proj =  CTabelas.ProjIDT.lookup(1, v, 0);
      this.setColValue("id_proj", nRow, id_proj);
    }
    // Renumbering and the refresh of CTabelas.ActivIDT run after every column change, not only
    // project edits.
    numerar(0);
    CTabelas.ActivIDT.refresh();
    handler.j.repaint();
  }
  //----------------------------------------------------------------------------
  String on_xml(String tag,int row,String v) {
    String s = "";
    // The code is emitted as its own id_proj_d element right after id_proj.
    if (tag.equals("id_proj")) s+= _lib.xml_encode("id_proj_d", this.getColValue("id_proj_d",row));
    return s;
  }
  //-------------------------------------------------------------
  CHValid_Grp validar(CHValid_Grp err_list) {
    // Any cell edit in progress is ended before the rows are read.
    handler.stop_editing();
    if (err_list == null) err_list = new CHValid_Grp(this,"Descrição das Actividades");
    if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("activ_idt",   "Lista vazia"));
    for (int i = 0; i < dados.size(); i++) {
      // The mask has one letter per column and all six are R, so every column of every row goes
      // through isIncompletAll.
      StringBuffer mask = new StringBuffer("RRRRRR");
      TabError[] e = this.isIncompletAll(i, mask.toString());
      for (int ii=0;e!=null && ii<e.length;ii++)
        err_list.add_msg(new CHValid_Msg("incomplet",   e[ii].msg("Linha %L incompleta: %T - %o")));
      Date dt_inicio = CFLib.VLD_DATA.parse_date(this.getColValue("dt_inicio", i));
      Date dt_fim = CFLib.VLD_DATA.parse_date(this.getColValue("dt_fim", i));
      // Dates are compared only when both parse. Equal dates pass because after() is strict.
      if (dt_inicio!=null && dt_fim!=null && dt_inicio.after(dt_fim))
        err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(i+1)+": A Data de Início não pode ser posterior à Data de Fim"));
    }
    return err_list;
  }
}
