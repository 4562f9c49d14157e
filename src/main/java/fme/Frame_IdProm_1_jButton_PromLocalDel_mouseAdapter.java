/*
 * Forwards each mouse click on the PromLocalDel button to the jButton_PromLocalDel_mouseClicked
 * handler of the Frame_IdProm_1 it was built with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_1_jButton_PromLocalDel_mouseAdapter extends MouseAdapter
{
  Frame_IdProm_1 adaptee;

  Frame_IdProm_1_jButton_PromLocalDel_mouseAdapter(Frame_IdProm_1 adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_PromLocalDel_mouseClicked(e);
  }
}
