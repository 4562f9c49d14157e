/*
 * Binds the commitment declarations on page Decl to option fields and an observations text, and
 * checks that each required declaration is ticked. Most declarations have a single box worth "1".
 * geral_1 is a yes/no pair, and merc_pub and obrig_3 add a not-applicable box worth "2".
 * Declaration obrig_3 counts only when the page's obrig_3 flag is set.
 */
package fme;

// Declarações de compromisso
class CBRegisto_Decl extends CBRegisto {
 Frame_Decl P;

 @Override
 public String getPagina() {
  return "Decl";
 }

 CBRegisto_Decl() {
  tag = "Declaracoes";
  P = (Frame_Decl) fmeFrame.Paginas.getPage("Decl");
  if (P == null) return;
  started = true;

  // One box per field: ticking it gives "1", and leaving it unticked leaves the field empty, which
  // validar reports.
  String[] opt_v = { "1" };
  // 2 - Não Aplicável
  String[] opt_na = { "1", "2" };
  {
   // 1. Geral
   CHCampo_Opt opt = new CHCampo_Opt("geral_1", this);
   // The Sim box maps to "1" and the Nao box to "0", following the order of addComponent below;
   // either answer satisfies validar.
   opt.setOptions("1", "0");
   opt.addComponent(P.getjCheckBox_Geral_1_Sim());
   opt.addComponent(P.getjCheckBox_Geral_1_Nao());
   // show() selects this box when the value matches no option, which unticks the visible boxes.
   opt.dummy = P.jCheckBox_Geral_1_Clear;
   Campos.add(opt);

   opt = new CHCampo_Opt("geral_2", opt_v, this);
   opt.addComponent(P.getjCheckBox_Geral_2_Sim());
   opt.dummy = P.jCheckBox_Geral_2_Clear;
   Campos.add(opt);
  }
  {
   // 2. Condições gerais de elegibilidade
   CHCampo_Opt opt = new CHCampo_Opt("eleg_1", opt_v, this);
   opt.addComponent(P.getjCheckBox_Eleg_1_Sim());
   opt.dummy = P.jCheckBox_Eleg_1_Clear;
   Campos.add(opt);

   opt = new CHCampo_Opt("eleg_2", opt_v, this);
   opt.addComponent(P.getjCheckBox_Eleg_2_Sim());
   opt.dummy = P.jCheckBox_Eleg_2_Clear;
   Campos.add(opt);
  }
  {
   // 3. Condições específicas de elegibilidade
   CHCampo_Opt opt = new CHCampo_Opt("espec_1", opt_v, this);
   opt.addComponent(P.getjCheckBox_Espec_1_Sim());
   opt.dummy = P.jCheckBox_Espec_1_Clear;
   Campos.add(opt);

   opt = new CHCampo_Opt("espec_2", opt_v, this);
   opt.addComponent(P.getjCheckBox_Espec_2_Sim());
   opt.dummy = P.jCheckBox_Espec_2_Clear;
   Campos.add(opt);
  }
  {
   // 4. Obrigações das entidades beneficiárias
   CHCampo_Opt opt = new CHCampo_Opt("obrig_1", opt_v, this);
   opt.addComponent(P.getjCheckBox_Obrig_1_Sim());
   opt.dummy = P.jCheckBox_Obrig_1_Clear;
   Campos.add(opt);

   // Values follow component order: Sim gives "1" and not applicable gives "2".
   opt = new CHCampo_Opt("merc_pub", opt_na, this);
   opt.addComponent(P.getJCheckBox_MercPub_Sim());
   opt.addComponent(P.getJCheckBox_MercPub_NaoAplic());
   opt.dummy = P.jCheckBox_MercPub_Clear;
   Campos.add(opt);

   opt = new CHCampo_Opt("obrig_3", opt_na, this);
   opt.addComponent(P.getJCheckBox_Obrig_3_Sim());
   opt.addComponent(P.getJCheckBox_Obrig_3_NaoAplic());
   opt.dummy = P.jCheckBox_Obrig_3_Clear;
   Campos.add(opt);
  }
  // Observações
  Campos.add(new CHCampo_TextArea("obs", P.getJTextArea_Obs(), this));
 }

 // a declaração 4.3 só existe quando o aviso a pede: fora disso não guarda resposta
 @Override
 void after_open() {
  if (!started) return;
  // Clearing also unticks the boxes, so a value loaded from XML is dropped and xmlPrint writes the
  // field empty.
  if (!P.obrig_3) getByName("obrig_3").clear();
 }

 CHValid_Grp validar(CHValid_Grp err_list) {
  if (err_list == null) err_list = new CHValid_Grp(this, "Declarações de Compromisso");
  // Without the page Campos is empty and getByName would return null, so the checks must not run.
  if (!started) return err_list;
  extract();

  if (getByName("geral_1").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("geral_1", "1.1 Autorização de utilização dos dados - %o"));
  }
  if (getByName("geral_2").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("geral_2", "1.2 Veracidade das informações - %o"));
  }
  if (getByName("eleg_1").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("eleg_1", "2.1 Conhecimento das condições gerais de elegibilidade - %o"));
  }
  if (getByName("eleg_2").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("eleg_2", "2.2 Cumprimento das condições gerais de elegibilidade - %o"));
  }
  if (getByName("espec_1").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("espec_1", "3.1 Conhecimento das condições específicas de elegibilidade - %o"));
  }
  if (getByName("espec_2").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("espec_2", "3.2 Cumprimento das condições específicas de elegibilidade - %o"));
  }
  if (getByName("obrig_1").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("obrig_1", "4.1 Obrigações das entidades beneficiárias - %o"));
  }
  if (getByName("merc_pub").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("merc_pub", "4.2 Regime legal de contratação pública (entidade adjudicante) - %o"));
  }
  // Required only when the page flag is set, matching after_open.
  if (P.obrig_3 && getByName("obrig_3").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("obrig_3", "4.3 Regime legal de contratação pública (empreitadas e serviços) - %o"));
  }

  String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
  // Observations are optional; only their length is limited.
  if (!getByName("obs").isEmpty() && getByName("obs").v.length() > 32000) {
   err_list.add_msg(new CHValid_Msg("obs", "Observações - " + erro));
  }
  return err_list;
 }
}
