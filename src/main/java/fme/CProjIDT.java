/*
 * Supplies a code and designation lookup built from the project rows in CBData.ProjIDT, starting
 * with a single empty row. refresh rebuilds it from rows with a non-empty n_ordem. Once ActivIDT
 * is started and has its cboProj combo, refresh also refills that combo with a blank item followed
 * by each code.
 */
package fme;

import javax.swing.JComboBox;

class CProjIDT extends CTabela {

	CTabela base;
	JComboBox j;
	CProjIDT(){
		     super();
		     name="ProjIDT";
		     cCol=0; dCol=1;
		     String[] d=new String[2];
		     d[0] = ""; d[1] = ""; data_table.add(d);
		     j=null;
	 }
	
	/**
	 * Keeps the combo in j and fills it by column 0, whatever kCol is.
	 */
	public boolean _populateComboBox(JComboBox cbo,int kCol) {
		j=cbo;
		
		return(super._populateComboBox(cbo, 0));
	}
	public boolean _populateComboBox(JComboBox cbo) {
		j=cbo;
		return(super._populateComboBox(cbo));
	}
	void refresh() {

		data_table.clear();
		data_table.removeAllElements();

		String[] d=new String[2];
	    d[0] = ""; d[1] = "";
		for (int i=0;i<CBData.ProjIDT.dados.size();i++) {
			String n_ordem=CBData.ProjIDT.getColValue("n_ordem",i);
		    if (n_ordem.length()>0) {
		   	    d=new String[2];
		    	d[0] = n_ordem;
		    	d[1] = CBData.ProjIDT.getColValue("design",i);
		    	data_table.add(d);
		    }
		}

		// When the activities combo does not exist yet, only the table is rebuilt.
		if (!CBData.ActivIDT.started||(CBData.ActivIDT.cboProj==null)) return;

		CBData.ActivIDT.cboProj.removeAllItems();
		CBData.ActivIDT.cboProj.addItem("");

		for (int i=0;i<data_table.size();i++) {
			String[] item=(String[])data_table.elementAt(i);
			CBData.ActivIDT.cboProj.addItem(item[0]);
		}

	}

}
