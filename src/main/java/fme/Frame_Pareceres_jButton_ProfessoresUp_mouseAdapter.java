/*
 * Forwards a mouse click on the swap-rows button to Frame_Pareceres, which passes it on to
 * CBData.Professores.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Pareceres_jButton_ProfessoresUp_mouseAdapter extends MouseAdapter
{
  Frame_Pareceres adaptee;

  Frame_Pareceres_jButton_ProfessoresUp_mouseAdapter(Frame_Pareceres adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_ProfessoresUp_mouseClicked(e);
  }
  
}
