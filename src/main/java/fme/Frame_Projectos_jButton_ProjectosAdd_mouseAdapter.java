/*
 * Forwards mouse clicks on the projects add-row button to
 * Frame_Projectos.jButton_ProjectosAdd_mouseClicked, passing the event unchanged.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Projectos_jButton_ProjectosAdd_mouseAdapter extends MouseAdapter {
	Frame_Projectos adaptee;

	Frame_Projectos_jButton_ProjectosAdd_mouseAdapter(Frame_Projectos adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjectosAdd_mouseClicked(e);
	}
}
