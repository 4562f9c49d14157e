/*
 * Relays each mouse click to jButton_AmortizacoesCalc_mouseClicked on the Frame_Amortizacoes given
 * to its constructor; other mouse events do nothing.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Amortizacoes_jButton_AmortizacoesCalc_mouseAdapter extends MouseAdapter {
	Frame_Amortizacoes adaptee;

	Frame_Amortizacoes_jButton_AmortizacoesCalc_mouseAdapter(Frame_Amortizacoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_AmortizacoesCalc_mouseClicked(e);
	}
}
