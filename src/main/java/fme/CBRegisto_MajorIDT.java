/*
 * Binds the "MajorIDT" page to a yes/no answer on wide dissemination of project results and a
 * justification text. Both constructors end in initialize(). The no-argument one first looks the
 * page up and leaves the record empty if the page is absent. validar requires the answer and, only
 * for "1", a justification of at most 32000 characters. on_update does nothing, and on_xml returns
 * an empty string, so this record adds no extra XML.
 */
package fme;

class CBRegisto_MajorIDT extends CBRegisto {
 Frame_MajorIDT PAG;

 @Override
 public String getPagina() {
  return "MajorIDT";
 }

 CBRegisto_MajorIDT() {
  tag = "MajorIDT";
  PAG = (Frame_MajorIDT) fmeFrame.Paginas.getPage("MajorIDT");
  if (PAG == null) return;
  initialize();
 }

 /**
  * Uses the given frame directly, with no lookup or null check before initialize().
  */
 CBRegisto_MajorIDT(Frame_MajorIDT p) {
  tag = "MajorIDT";
  PAG = p;
  initialize();

 }

 void initialize() {
  started = true;

  // The first checkbox (Sim) stores "1" and the second (Não) stores "0".
  String[] sn = { "1", "0" };
  {
   // Divulgação ampla dos resultados do projecto
   CHCampo_Opt div = new CHCampo_Opt("divulga", sn, this);
   div.addComponent(PAG.getJCheckBox_DivulgarSim());
   div.addComponent(PAG.getJCheckBox_DivulgarNao());
   div.dummy = PAG.jCheckBox_DivulgarClear;
   Campos.add(div);
  }
  {
   // Fundamentação
   Campos.add(new CHCampo_TextArea("fundamenta", PAG.getJTextArea_Fundamenta(), this));
  }
 }

 @Override
 void on_update(String tag) {
 }

 @Override
 String on_xml(String tag) {
  return "";
 }

 CHValid_Grp validar(CHValid_Grp err_list) {
  if (err_list == null) err_list = new CHValid_Grp(this, "Majorações");
  extract();

  if (getByName("divulga").isEmpty()) {
   err_list.add_msg(new CHValid_Msg("divulga", "Concorre à majoração Divulgação Ampla dos Resultados do Projecto? - %o"));
  }
  // Se concorre, exige fundamentação
  if (!getByName("divulga").isEmpty() && getByName("divulga").v.equals("1")) {
   String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
   if (getByName("fundamenta").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("fundamenta", "Fundamentação - %o"));
   }
   if (!getByName("fundamenta").isEmpty()&&getByName("fundamenta").v.length()>32000)err_list.add_msg(
        new CHValid_Msg("fundamenta", erro));
  }

  return err_list;
 }
}
