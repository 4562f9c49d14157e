/*
 * Forwards each mouse click on the activity delete button to jButton_ActivIDTDel_mouseClicked on
 * the Frame_ActivIDT it was built with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_ActivIDT_jButton_ActivIDTDel_mouseAdapter extends MouseAdapter {
	Frame_ActivIDT adaptee;

	Frame_ActivIDT_jButton_ActivIDTDel_mouseAdapter(Frame_ActivIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ActivIDTDel_mouseClicked(e);
	}
}
