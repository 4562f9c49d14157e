/*
 * Forwards mouse clicks on the equipment table's add-row button to Frame_Centros_4, which calls
 * CBData.EquipCentro.on_add_row.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Centros_4_jButton_EquipamentoCAdd_mouseAdapter extends MouseAdapter 
{
	Frame_Centros_4 adaptee;

	Frame_Centros_4_jButton_EquipamentoCAdd_mouseAdapter(Frame_Centros_4 adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) 
	{
		adaptee.jButton_EquipamentoCAdd_mouseClicked(e);
	}
}
