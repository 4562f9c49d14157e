/*
 * Keeps a code/description table of activities, with the code in column 0 and the description in
 * column 1. refresh rebuilds it from the CBData.ActivIDT rows whose n_ordem is non-empty. It then
 * refills the activity combo boxes of CBData.QuadroSC and CBData.QInv with the codes, but only for
 * registers that are started and whose combo exists. Both _populateComboBox overloads store the
 * combo they receive in j and then delegate to CTabela.
 */
package fme;

import javax.swing.JComboBox;

class CActivIDT extends CTabela
    {
    CTabela base;
    
    CActivIDT()
        {
        name="ActivIDT";
        cCol=0; dCol=1;
        // The table starts with one blank row, so lookups have a row to use before the first
        // refresh.
        String d[] = {"",""};
        data_table.add(d);
        j = null;
        }
    
    public boolean _populateComboBox(JComboBox cbo, int cCol)
    {
        int l=data_table.size();
        int m=dCol;
        j = cbo;
        // This always delegates with column 0, whatever cCol the caller passed.
        return super._populateComboBox(cbo, 0);
    }

    public boolean _populateComboBox(JComboBox cbo)
    {
        j = cbo;
        return super._populateComboBox(cbo);
    }

    JComboBox j; // componente a ser actualizado
    void refresh()
        {
        data_table.clear();        
        data_table.removeAllElements();
        String[] d = {""};
        

        for (int i=0; i < CBData.ActivIDT.dados.size(); i++)
           {
           String n_ordem = CBData.ActivIDT.getColValue("n_ordem" , i) ;
           // Rows with an empty n_ordem are skipped, so only numbered activities reach the table
           // and the combos.
           if (n_ordem.length()>0 )
            {
           // Each row needs a new array because the vector stores references. Reusing one array
           // would make every row show the last values.
           d = new String[2];
           d[0] = CBData.ActivIDT.getColValue("n_ordem" , i) ;
           d[1] = CBData.ActivIDT.getColValue("design" , i) ;
           data_table.add(d);
            }
           }
           
        if (CBData.QuadroSC.started && CBData.QuadroSC.cboActiv != null)
            {
            String[] item = new String[2];
            CBData.QuadroSC.cboActiv.removeAllItems();
            // A blank first item lets the user leave the activity unselected. The codes follow in
            // table order.
            CBData.QuadroSC.cboActiv.addItem("");
            for (int i=0; i < data_table.size(); i++)
                {
                item = (String[]) data_table.elementAt(i);
                CBData.QuadroSC.cboActiv.addItem(item[0]);
                }
            }

        if (CBData.QInv.started && CBData.QInv.cboActivIDT != null)
            {
            String[] item = new String[2];
            CBData.QInv.cboActivIDT.removeAllItems();
            CBData.QInv.cboActivIDT.addItem("");
            for (int i=0; i < data_table.size(); i++)
                {
                item = (String[]) data_table.elementAt(i);
                CBData.QInv.cboActivIDT.addItem(item[0]);
                }
            }

        }
    }
