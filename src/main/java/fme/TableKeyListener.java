/*
 * When Delete is pressed, empties the selected editable cell of tab.handler's table. Boolean
 * columns get FALSE and all other columns get "", and the key event is then consumed.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

// teclado da JTable de uma CBTabela: Delete apaga a célula seleccionada
class TableKeyListener extends KeyAdapter {

	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab = tab;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() != KeyEvent.VK_DELETE || tab.handler == null) return;
		JTable j = tab.handler.j;
		// Does nothing while a cell is being edited, so the open editor receives the Delete key
		// itself.
		if (j == null || j.isEditing()) return;
		int r = j.getSelectedRow();
		int c = j.getSelectedColumn();
		if (r < 0 || c < 0 || !tab.handler.isCellEditable(r, c)) return;
		tab.handler.setValueAt(tab.handler.getColumnClass(c) == Boolean.class ? (Object) Boolean.FALSE : "", r, c);
		e.consume();
	}
}
