/*
 * Holds the historical income statement for the DR page as 27 fixed rows. Each row has an account
 * code in column 0 and a label in column 1, followed by n_anos year columns ending at the
 * candidacy year. Every cell change, whether typed or read from XML, reruns autocalc so the total
 * rows 1, 18, 21, 24 and 26 are recomputed; those rows and the heading row are not editable.
 * Params notifies the table of ano_cand changes so the column titles show real years, and validar
 * requires values for each year from the start of activity. Without a DR page the object stays
 * unstarted and each method here returns early.
 */
package fme;

class CBTabela_DR extends CBTabela {

    public String getPagina() {
        return "DR";
    }
    Frame_DR P;
    CBTabela_DRFixed fixed;
    /**
     * This is replaced by the page's n_anos in initialize.
     */
    int n_anos = 4;

    CBTabela_DR() {
        tag = "DR";
        P = (Frame_DR) fmeFrame.Paginas.getPage("DR");
        // started stays false and cols stays empty, so the CBData loops skip this table.
        if (P == null) {
            return;
        }
        initialize();
    }

    void initialize() {
        started = true;

        n_anos = P.n_anos;

        // colunas dos anos: a última é o ano de referência, as outras os anos anteriores
        cols = new CHTabColModel[2 + n_anos];
        cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
        cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, false, null);
        for (int i = 0; i < n_anos; i++) {
            // Example with n_anos 4: i = 0..3 gives k = -3, -2, -1, 0. The tags become val_p3,
            // val_p2, val_p1 and val_0, and the titles run from -3 to 0. The titles are replaced
            // with years by on_external_update; the tags stay fixed.
            int k = i - n_anos + 1;
            String nome = k < 0 ? "val_p" + (-k) : "val_0";
            cols[2 + i] = new CHTabColModel(nome, Integer.toString(k), true, true, true, CFLib.VLD_VALOR_S);
        }

        // This also sets df_nlines to 27, so deleting a row refills the table back to 27 rows.
        init_dados(27);

        init_handler(new CHTabQuadro(), P.getJTable_DR());
        P.getJTable_DR().addKeyListener(new TableKeyListener(this));

        // a área dos anos ocupa o resto do painel: todos os anos à vista
        P.on_resize();
        // Each of the n_anos year columns is then given the same fraction 1.0 / n_anos, for
        // example 0.25 with four years.
        handler.width = P.getJScrollPane_DR().getWidth() - 4;
        for (int i = 0; i < n_anos; i++) {
            handler.set_col_text(2 + i, 1.0 / n_anos, "R");
        }

        // desactiva linha em calculo
        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;

        ((CHTabQuadro) handler).start_rows();

        // desactiva editabilidade das linhas de sumarios
        ((CHTabQuadro) handler).row_editable[0] = false;
        ((CHTabQuadro) handler).row_editable[1] = false;
        ((CHTabQuadro) handler).row_editable[18] = false;
        ((CHTabQuadro) handler).row_editable[21] = false;
        ((CHTabQuadro) handler).row_editable[24] = false;
        ((CHTabQuadro) handler).row_editable[26] = false;

        // With a key column, each XML Reg is placed by its account code through lookup, and
        // reading never adds rows. Clear blanks only the cells after the leading non-editable
        // columns instead of rebuilding the rows. The codes must stay distinct, because lookup
        // returns the first match.
        keyCol = 0;
        // inicia colunas de contas
        dados.elementAt(0)[0] = "-";
        dados.elementAt(1)[0] = "d01";
        dados.elementAt(2)[0] = "d0101";
        dados.elementAt(3)[0] = "d0102";
        dados.elementAt(4)[0] = "d02";
        dados.elementAt(5)[0] = "d03";
        dados.elementAt(6)[0] = "d04";
        dados.elementAt(7)[0] = "d05";
        dados.elementAt(8)[0] = "d06";
        dados.elementAt(9)[0] = "d07";
        dados.elementAt(10)[0] = "d08";
        dados.elementAt(11)[0] = "d09";
        dados.elementAt(12)[0] = "d10";
        dados.elementAt(13)[0] = "d11";
        dados.elementAt(14)[0] = "d12";
        dados.elementAt(15)[0] = "d13";
        dados.elementAt(16)[0] = "d14";
        dados.elementAt(17)[0] = "d15";
        dados.elementAt(18)[0] = "d16";
        dados.elementAt(19)[0] = "d17";
        dados.elementAt(20)[0] = "d18";
        dados.elementAt(21)[0] = "d19";
        dados.elementAt(22)[0] = "d20";
        dados.elementAt(23)[0] = "d21";
        dados.elementAt(24)[0] = "d22";
        dados.elementAt(25)[0] = "d23";
        dados.elementAt(26)[0] = "d24";

        // inicia designações de linhas
        dados.elementAt(0)[1] = "                               RENDIMENTOS E GASTOS";
        dados.elementAt(1)[1] = " Vendas e serviços prestados";
        dados.elementAt(2)[1] = "    Vendas";
        dados.elementAt(3)[1] = "    Prestações de serviços";
        dados.elementAt(4)[1] = " Subsídios à exploração";
        dados.elementAt(5)[1] = " Ganhos/perdas imputados de subsidiárias, associadas e empreendimentos conjuntos";
        dados.elementAt(6)[1] = " Variação nos inventários da produção";
        dados.elementAt(7)[1] = " Trabalhos para a própria entidade";
        dados.elementAt(8)[1] = " Custo das mercadorias vendidas e das matérias consumidas";
        dados.elementAt(9)[1] = " Fornecimentos e serviços externos";
        dados.elementAt(10)[1] = " Gastos com o pessoal";
        dados.elementAt(11)[1] = " Imparidade de inventários (perdas/reversões)";
        dados.elementAt(12)[1] = " Imparidade de dívidas a receber (perdas/reversões)";
        dados.elementAt(13)[1] = " Provisões (aumentos/reduções)";
        dados.elementAt(14)[1] = " Imparidade de investimentos não depreciáveis/amortizáveis (perdas/reversões)";
        dados.elementAt(15)[1] = " Aumentos/reduções de justo valor";
        dados.elementAt(16)[1] = " Outros rendimentos e ganhos";
        dados.elementAt(17)[1] = " Outros gastos e perdas";
        dados.elementAt(18)[1] = " RESULTADO ANTES DE DEPRECIAÇÕES, GASTOS DE FINANCIAMENTO E IMPOSTOS";
        dados.elementAt(19)[1] = " Gastos/reversões de depreciação e de amortização";
        dados.elementAt(20)[1] = " Imparidade de investimentos depreciáveis/amortizáveis (perdas/reversões)";
        dados.elementAt(21)[1] = " RESULTADO OPERACIONAL (ANTES DE GASTOS DE FINANCIAMENTO E IMPOSTOS)";
        dados.elementAt(22)[1] = " Juros e rendimentos similares obtidos";
        dados.elementAt(23)[1] = " Juros e gastos similares suportados";
        dados.elementAt(24)[1] = " RESULTADO ANTES DE IMPOSTOS";
        dados.elementAt(25)[1] = " Imposto sobre o rendimento do período";
        dados.elementAt(26)[1] = " RESULTADO LÍQUIDO DO PERÍODO";

        // inicia calculos de linhas (os gastos inscrevem-se com sinal negativo)
        ((CHTabQuadro) handler).row_autocalc[1] = "$soma(+2,+3)";
        ((CHTabQuadro) handler).row_autocalc[18] = "$soma(+1,+4,+5,+6,+7,+8,+9,+10,+11,+12,+13,+14,+15,+16,+17)";
        ((CHTabQuadro) handler).row_autocalc[21] = "$soma(+18,+19,+20)";
        ((CHTabQuadro) handler).row_autocalc[24] = "$soma(+21,+22,+23)";
        ((CHTabQuadro) handler).row_autocalc[26] = "$soma(+24,+25)";

        // tabela fixa das rubricas, ao lado
        fixed = new CBTabela_DRFixed(P, this);

        // binds
        CBData.Params.bind_ano_cand_update(this);
    }

    void on_update(String colname, int nRow, String v) {
        // Example: Vendas 100 and Prestações de serviços 50 give row 1 = 150. Row 18 then adds row
        // 1 and rows 4 to 17, with expenses entered as negatives. autocalc repeats its pass until
        // nothing changes, so the chain 1 → 18 → 21 → 24 → 26 settles.
        autocalc();
        handler.j.repaint();
    }

    public void on_external_update(String tag) {
        if (!started) {
            return;
        }
        if (tag.equals("ano_cand")) {
            // Example with ano_cand A and 6 columns: column 2 is titled A-3 and column 5 is titled
            // A. Only the titles change, so saved files do not depend on the year.
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
            for (int i = 2; i < cols.length; i++) {
                cols[i].col_name = Integer.toString(ano - (cols.length - 1 - i));
            }
            handler.repaint_col_names();
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        String titulo = "Demonstração de Resultados Histórica";
        if (cp.length() > 0) {
            titulo += cp;
        }

        // A new group is created only when none is passed in, so a caller can collect messages
        // from several checks into one group.
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }

        if (!started) {
            return err_list;
        }
        // Ends any cell edit so the value being typed is included in the check.
        handler.stop_editing();

        int ano_cand = (int) CBData.Params.getByName("ano_cand").valueAsDouble();

        // ano de início de actividade
        int ano_inicial = 0;
        // A ten-character date is expected, with the year in its first four characters. For any
        // other length ano_inicial stays 0 and every year column becomes required.
        String v = CBData.Promotor.getByName("dt_inicio_act").v;
        if (v.length() == 10) {
            ano_inicial = Integer.parseInt(v.substring(0, 4));
        }

        for (int i = 2; i < cols.length; i++) {
            int ano = ano_cand - (cols.length - 1 - i);
            // Example: with ano_cand A and a start year of A-1, only the columns for A-1 and A
            // must be filled. The columns for A-3 and A-2 may stay empty.
            if (ano >= ano_inicial && isColEmpty(i)) {
                err_list.add_msg(new CHValid_Msg("dr", "Demonstração de Resultados obrigatória para o ano " + ano));
            }
        }

        return err_list;
    }

}
