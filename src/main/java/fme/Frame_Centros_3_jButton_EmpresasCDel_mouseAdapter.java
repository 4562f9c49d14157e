/*
 * Forwards mouse clicks on the Delete row button to Frame_Centros_3. Only mouse clicks fire it,
 * not keyboard activation of the button.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Centros_3_jButton_EmpresasCDel_mouseAdapter extends MouseAdapter {
	Frame_Centros_3 adaptee;
  Frame_Centros_3_jButton_EmpresasCDel_mouseAdapter(Frame_Centros_3 adaptee) {
	
    this.adaptee = adaptee;
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_EmpresasCDel_mouseClicked(e);
  }
}
