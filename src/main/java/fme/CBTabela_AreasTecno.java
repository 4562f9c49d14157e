/*
 * Backs the technology areas list on the "Proj_1" page, where each row pairs a code with its
 * description from CTabelas.AreasTecno. The table registers itself in the page's CBData_AreasTecno
 * field. After every edit, on_update scans all rows for the code "9999". If any row has it, the
 * "outras áreas" text area is enabled; otherwise the area is disabled and both its text and
 * DadosProjecto's outras_areas are cleared. validar reports an empty list and repeated codes.
 */
package fme;

import java.awt.Color;

class CBTabela_AreasTecno extends CBTabela {
  Frame_Proj_1 PAG;

  public String getPagina() { return "Proj_1"; }
  CBTabela_AreasTecno() {
    PAG = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
    if (PAG==null) return;
    initialize();
  }
  /**
   * Takes the page directly, without looking it up in fmeFrame.Paginas.
   */
  CBTabela_AreasTecno(Frame_Proj_1 p) {
    PAG = p;
    initialize();
  }
  void initialize() {
    // Registers this table on the page before anything else in initialize.
    PAG.CBData_AreasTecno = this;
    tag = "AreasTecno";
    started = true;
    cols = new CHTabColModel[2];
    cols[0] = new CHTabColModel("area_tecno",         "",                                          true,true,false,null);
    cols[1] = new CHTabColModel("area_tecno_d",       "",                                          false,true,true,null);

    init_dados(3);

    init_handler(PAG.getJTable_AreasTecno());
    PAG.getJTable_AreasTecno().addKeyListener(new TableKeyListener(this));

    this.handler.width= PAG.getJScrollPane_AreasTecno().getWidth()-5;
    // The drop-down in column 1 lists descriptions from AreasTecno column 1, and on_update maps
    // the chosen description back to its code.
    handler.set_col_comboS(1, 1, null, CTabelas.AreasTecno, 1, 476);
  }
  void on_update(String colname, int nRow, String v) {

  if (colname.equals("area_tecno")) {
      String area_tecno_d = "";
      if (v.length()>0) area_tecno_d = CTabelas.AreasTecno.lookup(0, v, 1);
      this.setColValue("area_tecno_d", nRow, area_tecno_d);
    }
    if (colname.equals("area_tecno_d")) {
      String area_tecno = "";
      if (v.length()>0) area_tecno = CTabelas.AreasTecno.lookup(1, v, 0);
      this.setColValue("area_tecno", nRow, area_tecno);
    }
  // "9999" identifica a opção "outras áreas", que activa o campo de texto livre
  boolean outras = false;
  // The scan stops at the first row with code 9999, so a single such row is enough to enable the
  // text area.
  for (int i=0;i<dados.size();i++)
    if (this.getColValue("area_tecno",i).equals("9999")) {
      outras = true;
      break;
    }
    if (outras) {
      PAG.jLabel_OutrasAreas.setForeground(fmeFrame.color_1);
      PAG.getJTextArea_OutrasAreas().setFocusable(true);
      PAG.getJTextArea_OutrasAreas().setEnabled(true);
      PAG.getJTextArea_OutrasAreas().setEditable(true);
      PAG.getJTextArea_OutrasAreas().setBackground(new Color(255, 255, 255));
    } else {
      // The stored project value is cleared together with the widget, so text typed before the
      // option was removed does not stay in the data.
      CBData.DadosProjecto.getByName("outras_areas").v = "";
      PAG.jLabel_OutrasAreas.setForeground(fmeFrame.color_2);
      PAG.getJTextArea_OutrasAreas().setText("");
      PAG.getJTextArea_OutrasAreas().setFocusable(false);
      PAG.getJTextArea_OutrasAreas().setEnabled(false);
      PAG.getJTextArea_OutrasAreas().setEditable(false);
      PAG.getJTextArea_OutrasAreas().setBackground(new Color(238, 238, 238));
    }
  }
  //----------------------------------------------------------------------------
  String on_xml(String tag,int row,String v) {
    String s = "";
    if (tag.equals("area_tecno")) s+= _lib.xml_encode("area_tecno_d", this.getColValue("area_tecno_d",row));
    return s;
  }
  public void on_external_update(String tag) {
  }
  CHValid_Grp validar(CHValid_Grp err_list) {
    return validar(err_list, "");
  }
  CHValid_Grp validar(CHValid_Grp err_list, String nt) {
    if (err_list == null) err_list = new CHValid_Grp(this, nt + "");
    // If the table never started, the list is returned without running any check.
    if (! started) return err_list;
    handler.stop_editing();
    if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("redesintid",   "Áreas Tecnológicas - %o"));
    // Repeated codes in area_tecno are reported once, whatever the number of repeats.
    if (! this.isUnique("area_tecno")) err_list.add_msg(new CHValid_Msg("area_tecno",  "Áreas Tecnológicas - Não podem existir áreas tecnológicas repetidas"));
    return err_list;
  }
}
