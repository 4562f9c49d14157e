/*
 * Binds a single text area, "texto", on the Projectos page under tag TxtProjIDT. validar requires
 * it to be non-empty and at most 32000 characters long.
 */
package fme;

/**
 * <p>
 * Description: Objectivos e metas para os Projectos de I&DT
 * </p>
 */
class CBRegisto_ProjIDTTxt extends CBRegisto {
 Frame_Projectos P;

 @Override
 public String getPagina() {
  return "Projectos";
 }

 CBRegisto_ProjIDTTxt() {
  tag = "TxtProjIDT";
  P = (Frame_Projectos) fmeFrame.Paginas.getPage("Projectos");
  if (P == null) return;
  started = true;
  Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Fundam(), this));
 }

 CHValid_Grp validar(CHValid_Grp err_list) {
  if (err_list == null) err_list = new CHValid_Grp(this,"Objectivos, Metas e Mecanismos de Valorização dos resultados face ao Mercado (por Projecto)");
  extract();
  String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
  if (getByName("texto").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("texto", "%o"));
  }
  // Exactly 32000 characters pass; 32001 add the length message.
  if (!getByName("texto").isEmpty()&&getByName("texto").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto", erro));
  return err_list;
 }
}
