/*
 * Forwards each mouse click it receives to jButton_SubContratAdd_mouseClicked on the
 * Frame_SubContrat it was built with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_SubContrat_jButton_SubContratAdd_mouseAdapter extends MouseAdapter {
	Frame_SubContrat adaptee;

	Frame_SubContrat_jButton_SubContratAdd_mouseAdapter(Frame_SubContrat adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_SubContratAdd_mouseClicked(e);
	}
}
