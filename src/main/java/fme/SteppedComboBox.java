package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

// JComboBox cuja lista aberta pode ser mais larga que a própria caixa (células estreitas das tabelas)
class SteppedComboBox extends JComboBox {

	int popupWidth = 0;
	boolean layingOut = false;

	SteppedComboBox() {
		super();
	}

	void setPopupWidth(int width) {
		popupWidth = width;
	}

	public void doLayout() {
		try {
			layingOut = true;
			super.doLayout();
		} finally {
			layingOut = false;
		}
	}

	// a lista aberta mede-se por getSize(): fica com popupWidth quando esta é maior
	public Dimension getSize() {
		Dimension d = super.getSize();
		if (!layingOut && popupWidth > d.width) d.width = popupWidth;
		return d;
	}
}
