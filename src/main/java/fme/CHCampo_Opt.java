/*
 * Maps a group of checkboxes to one string value by pairing the i-th box with the i-th entry of
 * valores. Clicks on the boxes go through vldOnline.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

// opções: caixas de verificação, cada uma com o seu valor; dummy é a caixa escondida que limpa o grupo
class CHCampo_Opt extends CHCampo
  {
  String[] valores = {};
  Vector componentes = new Vector();
  JCheckBox dummy;

  CHCampo_Opt(String tag)
    {
    super(tag, null);
    }

  CHCampo_Opt(String tag, CBRegisto owner)
    {
    super(tag, owner);
    }

  CHCampo_Opt(String tag, String[] valores, CBRegisto owner)
    {
    super(tag, owner);
    this.valores = valores;
    }

  void setOptions(String... valores)
    {
    this.valores = valores;
    }

  void addComponent(JCheckBox c)
    {
    componentes.add(c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { vldOnline(); }
    });
    }

  void extract()
    {
    v = "";
    // Boxes beyond the length of valores are ignored; if several are selected, the last one wins.
    for (int i = 0; i < componentes.size() && i < valores.length; i++)
      if (((JCheckBox) componentes.elementAt(i)).isSelected()) v = valores[i];
    }

  void show()
    {
    boolean marcado = false;
    for (int i = 0; i < componentes.size() && i < valores.length; i++)
      if (valores[i].equals(v))
        {
        ((JCheckBox) componentes.elementAt(i)).setSelected(true);
        marcado = true;
        }
    // With no matching option, the dummy box is selected and every listed box is unticked, so an
    // empty or unknown value shows as unanswered.
    if (marcado) return;
    if (dummy != null) dummy.setSelected(true);
    for (int i = 0; i < componentes.size(); i++) ((JCheckBox) componentes.elementAt(i)).setSelected(false);
    }
  }
