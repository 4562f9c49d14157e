/*
 * Combo-box cell editor that starts on a single click. Each time a cell edit begins, it refills
 * the combo's choices for that row according to the table's name: parishes for PromLocal and PME
 * tables, tasks for Milestones tables, and establishments for the QInv table. For those tables the
 * editor component must be a SteppedComboBox, since it is cast to one.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FreguesiaCellEditor extends DefaultCellEditor {
    FreguesiaCellEditor(JComboBox jc)  {
        super(jc);
        setClickCountToStart(1);
    }
    /**
     * Gives package-level code a way to end editing through DefaultCellEditor's stopCellEditing.
     */
    void force_stopCellEditing() {
        super.stopCellEditing();
    }
    public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column)    {

        Component c = super.getTableCellEditorComponent(table,value,isSelected,row,column);
        // The table must have a name. Each check below is a separate if, and each matches only its
        // own naming pattern.
        if(table.getName().startsWith("PromLocal"))    {
            String tab_name=table.getName();
            tab_name=tab_name.substring(tab_name.lastIndexOf("_")+1,tab_name.length());
            CBData.PromLocal._filter_populate_freguesias((SteppedComboBox)c,row);
        }
        if(table.getName().startsWith("Milestones"))    {
           CBTabela_ActResultados miles = null;
            String tab_name=table.getName();
            tab_name=tab_name.substring(tab_name.lastIndexOf("_")+1,tab_name.length());
            // The suffix after the last underscore picks the source. "0" uses the ActResultados
            // page's own data, and n uses entry n-1 of the list, so Milestones_3 gives index 2. A
            // non-numeric suffix throws NumberFormatException.
            if(!tab_name.equals("0")) miles = (CBTabela_ActResultados)(CBData.ActLista.Lista_Resultados.elementAt(Integer.parseInt(tab_name)-1));
            else miles = ((Frame_ActResultados)fmeFrame.Paginas.getPage("ActResultados")).CBData_ActResultados;
            miles._filter_populate_tarefas((SteppedComboBox)c,row);
        }
	  if(table.getName().equals("PME_Tabela"))    {
            CBData.PME._filter_populate_freguesias((SteppedComboBox)c,row);
        }
	  if(table.getName().equals("QInv_Tabela"))    {
            CBData.QInv._filter_populate_estabs((SteppedComboBox)c,row);
        }
        return(c);
    }
}
