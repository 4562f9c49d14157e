/*
 * Relays every mouse click to jButton_MajorCoopAdd_mouseClicked on the Frame_Major given at
 * construction; other mouse events are left empty.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Major_jButton_MajorCoopAdd_mouseAdapter extends MouseAdapter
{
  Frame_Major adaptee;

  Frame_Major_jButton_MajorCoopAdd_mouseAdapter(Frame_Major adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_MajorCoopAdd_mouseClicked(e);
  }
}
