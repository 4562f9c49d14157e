/*
 * Forwards each mouse click to jButton_PMEAdd_mouseClicked on the Frame_PME given at construction;
 * other mouse events do nothing.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_PME_jButton_PMEAdd_mouseAdapter extends MouseAdapter
{
  Frame_PME adaptee;

  Frame_PME_jButton_PMEAdd_mouseAdapter(Frame_PME adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_PMEAdd_mouseClicked(e);
  }
}
