/*
 * Binds the "Major" page widgets to named fields: a cooperation flag and its justification, young
 * and female entrepreneurship flags, a direct or indirect holding choice with a description of the
 * indirect form, one partner's identification data, and a declaration about keeping a management
 * post. on_update reacts to field changes. Choosing indirect holding enables the description area.
 * A partner NIF entered under direct holding fills the partner fields from CBData.Socios.
 * validar_1 and validar_2 call extract() first, so values match the widgets, then append messages
 * to the given group or to a new one.
 */
package fme;

import java.awt.Color;

class CBRegisto_Major extends CBRegisto {
 /**
  * Page frame that owns every bound widget; if the lookup finds no page, the constructor stops
  * before setting started or adding any field.
  */
 Frame_Major P;

 @Override
 public String getPagina() {
  return "Major";
 }

 CBRegisto_Major() {
  tag = "Major";
  P = (Frame_Major) fmeFrame.Paginas.getPage("Major");
  if (P == null) return;
  started = true;

  // Componentes de Majoração
  String[] opt_v = { "1" };
  {
   // Coopera com empresas
   CHCampo_Opt opt_c = new CHCampo_Opt("coop", opt_v, this);
   // With opt_v holding only "1", this single checkbox stores "1" when ticked and empty otherwise,
   // the same pattern used for the other single-box flags below.
   opt_c.addComponent(P.getJCheckBox_MajorCoop());
   opt_c.dummy = P.jCheckBox_MajorCoopClear;
   Campos.add(opt_c);
  }
  {
   // Fundamentação
   Campos.add(new CHCampo_TextArea("fund_coop", P.getJTextArea_Fundam(), this));
  }
  {
   // Empreendedorismo jovem
   CHCampo_Opt opt_ej = new CHCampo_Opt("empreend_jovem", opt_v, this);
   opt_ej.addComponent(P.getJCheckBox_MajorEmpreendJovem());
   opt_ej.dummy = P.jCheckBox_MajorEmpreendJovemClear;
   Campos.add(opt_ej);
  }
  {
   // Empreendedorismo feminino
   CHCampo_Opt opt_ef = new CHCampo_Opt("empreend_fem", opt_v, this);
   opt_ef.addComponent(P.getJCheckBox_MajorEmpreendFem());
   opt_ef.dummy = P.jCheckBox_MajorEmpreendFemClear;
   Campos.add(opt_ef);
  }
  {
   // Detenção
   CHCampo_Opt opt_d = new CHCampo_Opt("detem", this);
   // The two checkboxes map in order to "1" for direct and "0" for indirect holding, matching the
   // "0" branch that on_update treats as indirect.
   opt_d.setOptions("1","0");
   opt_d.addComponent(P.getJCheckBox_Directa());
   opt_d.addComponent(P.getJCheckBox_Indirecta());
   opt_d.dummy = P.jCheckBox_Detem_Clear;
   Campos.add(opt_d);
  }
  {
   // Forma de detenção Indirecta
   Campos.add(new CHCampo_TextArea("forma_ind", P.getJTextArea_Texto(), this));
  }
  {
   // Sócio
   String[] genero = { "", "Feminino", "Masculino" };
   // NIF, percentage and integer formats are checked on their fields; name and position pass null,
   // so any text is accepted there.
   Campos.add(new CHCampo_Text("socio_nif", P.getJTextField_NIF(), CFLib.VLD_NIF, this));
   Campos.add(new CHCampo_Text("socio_nome", P.getJTextField_Nome(), null, this));
   Campos.add(new CHCampo_Text("socio_part", P.getJTextField_Part(), CFLib.VLD_PERC, this));
   Campos.add(new CHCampo_Combo("socio_genero", "Genero", P.getJComboBox_Genero(), this));
   Campos.add(new CHCampo_Text("socio_idade", P.getJTextField_Idade(), CFLib.VLD_INT, this));
   Campos.add(new CHCampo_Text("socio_cargo", P.getJTextField_Cargo(), null, this));
  }
  {
   // Manter pelo menos um lugar de gestão
   CHCampo_Opt opt_ = new CHCampo_Opt("declaracao", opt_v, this);
   opt_.addComponent(P.getJCheckBox_Declaracao());
   opt_.dummy = P.jCheckBox_Declaracao_Clear;
   Campos.add(opt_);
  }
 }

 @Override
 void on_update(String tag) {
  if (tag.equals("detem")) {
   // Only "0" unlocks the description. Any other value, including empty, wipes the text and greys
   // the area out, so switching from indirect to direct discards what was typed.
   if (getByName("detem").v.equals("0")){//INDIRECTA
    P.jLabel_FormaInd.setForeground(fmeFrame.color_1);
    P.getJTextArea_Texto().setFocusable(true);
    P.getJTextArea_Texto().setEnabled(true);
    P.getJTextArea_Texto().setEditable(true);
    P.getJTextArea_Texto().setBackground(new Color(255, 255, 255));
   } else {
    P.jLabel_FormaInd.setForeground(fmeFrame.color_2);
    P.getJTextArea_Texto().setText("");
    P.getJTextArea_Texto().setFocusable(false);
    P.getJTextArea_Texto().setEnabled(false);
    P.getJTextArea_Texto().setEditable(false);
    P.getJTextArea_Texto().setBackground(new Color(238, 238, 238));
   }
  }
  if (tag.equals("socio_nif")) {
   // Auto-fill happens only under direct holding; an empty NIF returns at once and leaves the
   // partner fields as they are.
   if (getByName("detem").v.equals("1")){
   String nif = getByName("socio_nif").v;
   if (nif.length() == 0) return;
   for (int i = 0; i < CBData.Socios.dados.size(); i++) {
    int nif_col = CBData.Socios.getColIndex("nif");
    String nif_s = CBData.Socios.dados.elementAt(i)[nif_col];
    // The first row with a non-empty, equal NIF wins. Name, share, gender and age are copied,
    // position is not, and the early return skips the clearing below.
    if (nif_s.length() > 0 && nif_s.equals(nif)) {
     // descriçao
     String s = CBData.Socios.dados.elementAt(i)[CBData.Socios.getColIndex("design")];
     P.getJTextField_Nome().setText(s);
     s = CBData.Socios.dados.elementAt(i)[CBData.Socios.getColIndex("perc")];
     P.getJTextField_Part().setText(s);
     s = CBData.Socios.getColValue("genero_d", i);
      System.out.print(s+"-genero\n");
      P.getJComboBox_Genero().setSelectedItem(s);
     s = CBData.Socios.getColValue("idade", i);
     P.getJTextField_Idade().setText(s);
     return;
    }
   }
   // No row matched, so any values from an earlier match are cleared.
   P.getJTextField_Nome().setText("");
   P.getJTextField_Part().setText("");
   P.getJComboBox_Genero().setSelectedItem("");
   P.getJTextField_Idade().setText("");
  }
  }
 }

 // Valida página de registo
 // Página de empresas com quem coopera
 CHValid_Grp validar_1(CHValid_Grp err_list) {
  // A fresh group is created only when none is passed, which lets callers collect several pages
  // into one list.
  if (err_list == null) err_list = new CHValid_Grp(this, "Lista de empresas com quem coopera");
  extract();

  // Coopera com empresas?
  if (getByName("coop").v.equals("1")) {
   // The cooperating-companies list is validated only when the cooperation box is ticked.
   CBData.MajorCoop.validar(err_list);
  }

  return err_list;
 }

 // Majoração de empreendedorismo
 CHValid_Grp validar_2(CHValid_Grp err_list) {
  if (err_list == null) err_list = new CHValid_Grp(this, "Majoração de Empreendedorismo");
  extract();

  // Every check below applies only when at least one entrepreneurship flag is "1"; with neither
  // set, this page adds no messages.
  if (getByName("empreend_jovem").v.equals("1") || getByName("empreend_fem").v.equals("1")) {
   if (getByName("detem").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("detem", "Detém participação igual ou superior a 50% - %o"));
   } else if (getByName("detem").v.equals("0")) { // indirecta
    if (getByName("forma_ind").isEmpty()) {
     err_list.add_msg(new CHValid_Msg("forma_ind", "Forma de Participação Indirecta - %o"));
    }
   } 
   // The length limit applies whatever the holding type: 32000 characters pass, 32001 add a
   // message.
   String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
   if (!getByName("forma_ind").isEmpty()&&getByName("forma_ind").v.length()>32000)err_list.add_msg(
        new CHValid_Msg("forma_ind", erro));
   // Each partner field is mandatory here, even when it was auto-filled from the partner table.
   if (getByName("socio_nif").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_nif", "NIF - %o"));
   }
   if (getByName("socio_nome").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_nome", "Nome - %o"));
   }
   if (getByName("socio_part").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_part", "Part. (%) - %o"));
   }
   if (getByName("socio_genero").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_genero", "Género - %o"));
   }
   if (getByName("socio_idade").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_idade", "Idade - %o"));
   }
   if (getByName("socio_cargo").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("socio_cargo", "Cargo - %o"));
   }
   if (getByName("declaracao").isEmpty()) {
    err_list.add_msg(new CHValid_Msg("declaracao", "Compromete-se a manter as funções executivas... - %o"));
   }
  }
  return err_list;
 }
}
