/*
 * Mouse listener that passes every click it receives to jButton_ActTarefasAdd_mouseClicked on the
 * Frame_ActTarefas it was built with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_ActTarefas_jButton_ActTarefasAdd_mouseAdapter extends MouseAdapter {
	Frame_ActTarefas adaptee;

	Frame_ActTarefas_jButton_ActTarefasAdd_mouseAdapter(Frame_ActTarefas adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ActTarefasAdd_mouseClicked(e);
	}
}
