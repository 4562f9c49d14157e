/*
 * Binds one confirmation checkbox, "visto", on the IdProm_3 page. initialize stores this record in
 * the frame's cbd_recom_pme, and validar extracts and checks through that reference, requiring the
 * box to be ticked.
 */
package fme;

class CBRegisto_RecomPME extends CBRegisto {
 Frame_IdProm_3 P;

 @Override
 public String getPagina() {
  return "IdProm_3";
 }

 CBRegisto_RecomPME() {
  P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
  if (P == null) return;
  initialize();
 }

 CBRegisto_RecomPME(Frame_IdProm_3 p) {
  P = p;
  initialize();
 }

 void initialize() {
  // The most recently initialized instance replaces any earlier one in the frame.
  P.cbd_recom_pme = this;

  tag = "RecomPME";
  started = true;

  {
   // Visto da Recomendação PME
   String[] opt_v = { "1" };
   CHCampo_Opt opt = new CHCampo_Opt("visto", opt_v, this);
   opt.addComponent(P.getJCheckBox_RecomPME());
   opt.dummy = P.jCheckBox_RecomPMEClear;
   Campos.add(opt);
  }
 }

 CHValid_Grp validar(CHValid_Grp err_list, String cp) {
  String titulo = "Nos termos da Recomendação da Comissão Europeia...";
  if (cp.length() > 0) titulo += cp;

  if (err_list == null) err_list = new CHValid_Grp(this, titulo);
  // Extraction and the check use the frame's stored record, which is a later instance if one was
  // initialized for the same frame.
  P.cbd_recom_pme.extract();

  // Visto
  if (P.cbd_recom_pme.getByName("visto").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("visto", "%o"));
  }
  return err_list;
 }

}
