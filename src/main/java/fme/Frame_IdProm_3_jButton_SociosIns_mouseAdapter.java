/*
 * Passes every mouse click to jButton_SociosIns_mouseClicked on the Frame_IdProm_3 supplied at
 * construction; other mouse events do nothing.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_SociosIns_mouseAdapter extends MouseAdapter
{
  Frame_IdProm_3 adaptee;

  Frame_IdProm_3_jButton_SociosIns_mouseAdapter(Frame_IdProm_3 adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_SociosIns_mouseClicked(e);
  }
}
