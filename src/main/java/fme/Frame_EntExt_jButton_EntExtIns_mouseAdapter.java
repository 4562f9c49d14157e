/*
 * Mouse listener forwarding each click to jButton_EntExtIns_mouseClicked on the Frame_EntExt it
 * holds; other mouse events are ignored.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_EntExt_jButton_EntExtIns_mouseAdapter extends MouseAdapter
{
  Frame_EntExt adaptee;

  Frame_EntExt_jButton_EntExtIns_mouseAdapter(Frame_EntExt adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_EntExtIns_mouseClicked(e);
  }
}
