/*
 * Registers a single yes/no field "param_1" on the IdProm_3 page under tag ParamProj. validar only
 * requires that one of the two boxes is chosen.
 */
package fme;

class CBRegisto_ParamProj extends CBRegisto {
 Frame_IdProm_3 P01;

 @Override
 public String getPagina() {
  return "IdProm_3";
 }

 CBRegisto_ParamProj() {
  P01 = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
  if (P01 == null) return;
  initialize();
 }

 CBRegisto_ParamProj(Frame_IdProm_3 p) {
  P01 = p;
  initialize();
 }

 void initialize() {
  tag = "ParamProj";
  started = true;

  {
   // Opção Sim / Não
   CHCampo_Opt opt_1 = new CHCampo_Opt("param_1", this);
   // The Sim box maps to "1" and the Não box to "0".
   opt_1.setOptions("1","0");
   opt_1.addComponent(P01.getJCheckBox_Sim_1());
   opt_1.addComponent(P01.getJCheckBox_Nao_1());
   opt_1.dummy = P01.jCheckBox_1Clear;
   Campos.add(opt_1);
  }
 }

 @Override
 void on_update(String tag) {

 }

 CHValid_Grp validar(CHValid_Grp err_list, String cp) {
  String titulo = "Outros dados de caracterização";
  // cp is appended to the title as is, with no separator added.
  if (cp.length() > 0) titulo += cp;

  if (err_list == null) err_list = new CHValid_Grp(this, titulo);
  extract();

  if (getByName("param_1").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("param_1", "%o"));
  }
  return err_list;
 }

}
