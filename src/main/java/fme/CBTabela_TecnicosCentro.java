/*
 * Holds the technical team list shown on the Projectos page: three editable text columns for name,
 * curricular profile and professional category, at 56, 22 and 22 per cent of the scroll pane width
 * less 20. Edits start no recalculation, and validation reports an empty list and each incomplete
 * row.
 */
package fme;

class CBTabela_TecnicosCentro extends CBTabela {

    public String getPagina() { return "Projectos"; }

   boolean upd=false;

   Frame_Projectos P01;

   /**
    * When the Projectos page is not found, initialize is skipped and the table is left unbuilt.
    */
   CBTabela_TecnicosCentro() {
      tag="TecnicosCentro";
      P01=(Frame_Projectos)fmeFrame.Paginas.getPage("Projectos");
      if (P01==null) return;
      initialize();
   }

   void initialize() {

      started=true;
      cols=new CHTabColModel[3];
      cols[0]=new CHTabColModel("nome","Nome dos Técnicos",true,true,true,null);
      cols[1]=new CHTabColModel("perfil","Perfil Curricular",true,true,true,null);
      cols[2]=new CHTabColModel("categoria","Categoria Profissional",true,true,true,null);

      init_dados(4);
      init_handler(P01.getJTable_TecnicosC());
      P01.getJTable_TecnicosC().addKeyListener(new TableKeyListener(this));
      handler.width=P01.getJScrollPane_TecnicosC().getWidth()-20;
      handler.set_col_text(0,0.56,null);
      handler.set_col_text(1,0.22,null);
      handler.set_col_text(2,0.22,null);

   }

   void on_update(String colname,int nRow,String v) {
   }

   CHValid_Grp validar(CHValid_Grp err_list) {
      String titulo="Identificação da equipa técnica afecta ao Centro de I&DT alvo do projecto";
      if (err_list==null) err_list=new CHValid_Grp(this,titulo);
      // Ends any cell edit in progress first, so the check sees the value being typed.
      handler.stop_editing();
      if (isEmpty()) {
         err_list.add_msg(new CHValid_Msg("tecn_cent","Lista vazia"));
      } for (int i=0;i<dados.size();i++) {
         // Passes one letter per column to the check; each returned error adds one message with
         // its row and text.
         TabError e[]=isIncompletAll(i,"RRR");
         for (int ii=0;e!=null && ii<e.length;ii++) {
            err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
         }
      } return(err_list);
   }

   /**
    * Only the pais tag adds output, an encoded pais_d element; other tags add nothing.
    */
   String on_xml (String tag, int row,String v) {
   	  String s="";
      if (tag.equals("pais")) s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
      return(s);
   }

}
