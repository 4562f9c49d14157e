/*
 * Forwards each mouse click to adaptee.jButton_QInvDel_mouseClicked, passing the unchanged
 * MouseEvent to the Frame_QInv given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_QInv_jButton_QInvDel_mouseAdapter extends MouseAdapter {
	Frame_QInv adaptee;

	Frame_QInv_jButton_QInvDel_mouseAdapter(Frame_QInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_QInvDel_mouseClicked(e);
	}
}
