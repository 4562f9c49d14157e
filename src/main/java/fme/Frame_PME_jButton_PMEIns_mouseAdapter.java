/*
 * Forwards each mouse click to jButton_PMEIns_mouseClicked on the Frame_PME given at construction;
 * other mouse events do nothing.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_PME_jButton_PMEIns_mouseAdapter extends MouseAdapter
{
  Frame_PME adaptee;

  Frame_PME_jButton_PMEIns_mouseAdapter(Frame_PME adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_PMEIns_mouseClicked(e);
  }
}
