/*
 * Binds the second text area of the Projectos page to field "texto_2" under tag TxtProjIDT2,
 * separate from the "texto" record on the same page. validar requires it to be non-empty and at
 * most 32000 characters long.
 */
package fme;

/**
 * <p>
 * Description: Descrição dos objectivos dos Projectos de I&DT a desenvolver
 * </p>
 */
class CBRegisto_ProjIDTTxt2 extends CBRegisto {
 Frame_Projectos P;

 @Override
 public String getPagina() {
  return "Projectos";
 }

 CBRegisto_ProjIDTTxt2() {
  tag = "TxtProjIDT2";
  P = (Frame_Projectos) fmeFrame.Paginas.getPage("Projectos");
  if (P == null) return;
  started = true;
  Campos.add(new CHCampo_TextArea("texto_2", P.getJTextArea_FundamC(), this));
 }

 CHValid_Grp validar(CHValid_Grp err_list) {
  System.out.print("validar");
  if (err_list == null) err_list = new CHValid_Grp(this, "Descrição dos objectivos dos Projectos de I&DT a desenvolver");
  extract();
  String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
  if (getByName("texto_2").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("texto_2", "%o"));
  }
  // The limit is inclusive: 32000 characters pass, 32001 are flagged.
  if (!getByName("texto_2").isEmpty()&&getByName("texto_2").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto_2", erro));
  return err_list;
 }
}
