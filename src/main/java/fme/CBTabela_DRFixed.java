/*
 * Builds the fixed left-hand part of the DR page, a two-column table of item reference and heading
 * that mirrors, row for row, the values table passed in. The constructor sizes its rows from
 * dr.dados and copies each row's reference and description. It also takes over that table's
 * per-row editable and auto-calc flags, so the given table must already hold its rows and flags.
 */
package fme;

class CBTabela_DRFixed extends CBTabela
{
    @Override
    public String        getPagina() {return "DR";}

    Frame_DR P ;
    CBTabela_DRFixed(Frame_DR p, CBTabela_DR dr) {

        tag = "DRFixed";
        P = p;
        started = true;

        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("conta"  ,"Conta"   ,true ,false,false,null);      // Referência do item
        cols[1] = new CHTabColModel("conta_d","Rubricas",false,false,true,null);       // Descrição

        // Os dados ...
        init_dados(dr.dados.size());
        init_handler(new CHTabQuadro(),P.getJTable_DR_Fixed());

        P.getJTable_DR_Fixed().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_DR_Fixed().getWidth();

        // Formatar quadro
        handler.set_col_text(1,1.0,null);
        // VISUALIZAÇÃO
        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;

        ((CHTabQuadro)handler).start_rows();
        keyCol = 0; // Referencia

        // rubricas, linhas desactivadas e sumários iguais aos da tabela dos valores
        for (int i=0 ; i<dados.size() ; i++) {
            // Rows are paired by position, which lines up because init_dados above was given
            // dr.dados.size().
            dados.elementAt(i)[0] = dr.dados.elementAt(i)[0];
            dados.elementAt(i)[1] = dr.dados.elementAt(i)[1];
            ((CHTabQuadro)handler).row_editable[i] = ((CHTabQuadro)dr.handler).row_editable[i];
            ((CHTabQuadro)handler).row_autocalc[i] = ((CHTabQuadro)dr.handler).row_autocalc[i];
        }
    }
}
