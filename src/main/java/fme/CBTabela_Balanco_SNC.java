/*
 * Builds and checks a balance-sheet grid of 61 fixed rows (asset, equity and liability headings,
 * lines and totals) with up to seven year columns, shown in the table of a Balanco_SNC frame.
 * Either constructor ends in initialize, which defines the columns, row codes, labels, locked
 * summary rows and sum formulas. Edits reach on_update, which recomputes every formula and
 * repaints. on_external_update renames the year columns from the ano_cand parameter. validar then
 * walks the year columns to require balances inside the project period and to check that assets
 * equal equity plus liabilities.
 */
package fme;

class CBTabela_Balanco_SNC extends CBTabela {

    public String getPagina() {
        return "Balanco_SNC";
    }
    /**
     * Frame that supplies the JTable, its scroll pane and the n_anos count; every method
     * dereferences it.
     */
    Frame_Balanco_SNC P14;
    /**
     * 0 for the main table; any higher index lets validar skip the table when it is empty.
     */
    int tab_index = 0;
    /**
     * Default only, since initialize overwrites it with the frame's value before any column is
     * built.
     */
    int n_anos = 3;

    /**
     * If the page lookup finds no frame, initialize is skipped, so no columns, rows or handler are
     * created.
     */
    CBTabela_Balanco_SNC() {
        P14 = (Frame_Balanco_SNC) fmeFrame.Paginas.getPage("Balanco_SNC");
        if (P14 == null) {
            return;
        }
        initialize();
    }

    CBTabela_Balanco_SNC(Frame_Balanco_SNC frame, int idx) {
        this.P14 = frame;
        tab_index = idx;
        initialize();
    }

    void initialize() {
        tag = "Balanco_SNC";
        started = true;

        // Must be read before the columns are built, because the last constructor flag of columns
        // 6 to 8 is n_anos >= 1, >= 2 and >= 3. With n_anos = 1, only column 6 gets true.
        n_anos = P14.n_anos;

        // Column 0 holds the row code, column 1 the label, and columns 2 to 8 the seven year
        // values val_0 to val_6. Code that uses column indices relies on this order.
        cols = new CHTabColModel[9];
        cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
        cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, false, null);
        cols[2] = new CHTabColModel("val_0", "Ano 0", true, true, true, CFLib.VLD_VALOR_S);
        cols[3] = new CHTabColModel("val_1", "Ano 1", true, true, true, CFLib.VLD_VALOR_S);
        cols[4] = new CHTabColModel("val_2", "Ano 2", true, true, true, CFLib.VLD_VALOR_S);
        cols[5] = new CHTabColModel("val_3", "Ano 3", true, true, true, CFLib.VLD_VALOR_S);
        cols[6] = new CHTabColModel("val_4", "Ano 4", true, true, n_anos >= 1, CFLib.VLD_VALOR_S);
        cols[7] = new CHTabColModel("val_5", "Ano 5", true, true, n_anos >= 2, CFLib.VLD_VALOR_S);
        cols[8] = new CHTabColModel("val_6", "Ano 6", true, true, n_anos >= 3, CFLib.VLD_VALOR_S);

        // Creates rows 0 to 60; every row index used below must stay in that range.
        init_dados(61);

        // Ties the handler to the frame's JTable, then adds a key listener on that same table.
        init_handler(new CHTabQuadro(), P14.getJTable_Balanco());
        P14.getJTable_Balanco().addKeyListener(new TableKeyListener(this));

        // Column 6 is always set up, but columns 7 and 8 only when n_anos > 1. With n_anos = 1
        // they keep whatever the handler set by default.
        handler.width = P14.getJScrollPane_Balanco().getWidth();
        handler.set_col_text(2, 0.20, "R");
        handler.set_col_text(3, 0.20, "R");
        handler.set_col_text(4, 0.20, "R");
        handler.set_col_text(5, 0.20, "R");
        handler.set_col_text(6, 0.20, "R");
        if (n_anos > 1) {
            handler.set_col_text(7, 0.20, "R");
            handler.set_col_text(8, 0.20, "R");
        }

        // desactiva linha em calculo
        cols[0].disable_row_calc = true;
        // Keeps the code and label columns out of the row formulas, so only year columns are
        // summed.
        cols[1].disable_row_calc = true;

        ((CHTabQuadro) handler).start_rows();

        // desactiva editabilidade das linhas de sumarios
        ((CHTabQuadro) handler).row_editable[0] = false;
        ((CHTabQuadro) handler).row_editable[1] = false;
        ((CHTabQuadro) handler).row_editable[12] = false;
        ((CHTabQuadro) handler).row_editable[25] = false;

        ((CHTabQuadro) handler).row_editable[26] = false;
        ((CHTabQuadro) handler).row_editable[27] = false;
        ((CHTabQuadro) handler).row_editable[40] = false;

        ((CHTabQuadro) handler).row_editable[41] = false;
        ((CHTabQuadro) handler).row_editable[42] = false;
        ((CHTabQuadro) handler).row_editable[48] = false;
        ((CHTabQuadro) handler).row_editable[59] = false;
        ((CHTabQuadro) handler).row_editable[60] = false;

        // The code column is the key that identifies each row.
        keyCol = 0;
        // inicia colunas de contas
        dados.elementAt(0)[0] = "-";

        // Group rows (s11, s12, s21, s31, s32) sit above their detail rows (sNNNN). Rows 0, 26 and
        // 41 carry "-" as section headers with no code.
        dados.elementAt(1)[0] = "s11";
        dados.elementAt(2)[0] = "s1101";
        dados.elementAt(3)[0] = "s1102";
        dados.elementAt(4)[0] = "s1103";
        dados.elementAt(5)[0] = "s1104";
        dados.elementAt(6)[0] = "s1105";
        dados.elementAt(7)[0] = "s1106";
        dados.elementAt(8)[0] = "s1107";
        dados.elementAt(9)[0] = "s1108";
        dados.elementAt(10)[0] = "s1109";
        dados.elementAt(11)[0] = "s1110";

        dados.elementAt(12)[0] = "s12";
        dados.elementAt(13)[0] = "s1201";
        dados.elementAt(14)[0] = "s1202";
        dados.elementAt(15)[0] = "s1203";
        dados.elementAt(16)[0] = "s1204";
        dados.elementAt(17)[0] = "s1205";
        dados.elementAt(18)[0] = "s1206";
        dados.elementAt(19)[0] = "s1207";
        dados.elementAt(20)[0] = "s1208";
        dados.elementAt(21)[0] = "s1209";
        dados.elementAt(22)[0] = "s1210";
        dados.elementAt(23)[0] = "s1211";
        dados.elementAt(24)[0] = "s1212";

        // Row 25 (s1) is the total-assets row that validar compares against row 60.
        dados.elementAt(25)[0] = "s1";
        dados.elementAt(26)[0] = "-";

        dados.elementAt(27)[0] = "s21";
        dados.elementAt(28)[0] = "s2101";
        dados.elementAt(29)[0] = "s2102";
        dados.elementAt(30)[0] = "s2103";
        dados.elementAt(31)[0] = "s2104";
        dados.elementAt(32)[0] = "s2105";
        dados.elementAt(33)[0] = "s2106";
        dados.elementAt(34)[0] = "s2107";
        dados.elementAt(35)[0] = "s2108";
        dados.elementAt(36)[0] = "s2109";
        dados.elementAt(37)[0] = "s2110";

        dados.elementAt(38)[0] = "s22";
        dados.elementAt(39)[0] = "s23";
        dados.elementAt(40)[0] = "s2";
        dados.elementAt(41)[0] = "-";

        dados.elementAt(42)[0] = "s31";
        dados.elementAt(43)[0] = "s3101";
        dados.elementAt(44)[0] = "s3102";
        dados.elementAt(45)[0] = "s3103";
        dados.elementAt(46)[0] = "s3104";
        dados.elementAt(47)[0] = "s3105";
        // The current-liabilities group (s32) starts directly after s3105, at row 48.
        dados.elementAt(48)[0] = "s32";
        dados.elementAt(49)[0] = "s3201";
        dados.elementAt(50)[0] = "s3202";
        dados.elementAt(51)[0] = "s3203";
        dados.elementAt(52)[0] = "s3204";
        dados.elementAt(53)[0] = "s3205";
        dados.elementAt(54)[0] = "s3206";
        dados.elementAt(55)[0] = "s3207";
        dados.elementAt(56)[0] = "s3208";
        dados.elementAt(57)[0] = "s3209";
        dados.elementAt(58)[0] = "s3210";
        dados.elementAt(59)[0] = "s3";
        // Row 60 (s4) is the equity-plus-liabilities total used in the balance check.
        dados.elementAt(60)[0] = "s4";

        // inicia designações de linhas
        dados.elementAt(0)[1] = "                                                 ACTIVO";

        // Group labels are indented one space and detail labels four, while section headers are
        // padded far right.
        dados.elementAt(1)[1] = " Activo não corrente";
        dados.elementAt(2)[1] = "    Activos fixos tangíveis";
        dados.elementAt(3)[1] = "    Propriedades de investimento";
        dados.elementAt(4)[1] = "    Goodwill";
        dados.elementAt(5)[1] = "    Activos intangíveis";
        dados.elementAt(6)[1] = "    Activos biológicos";
        dados.elementAt(7)[1] = "    Participações financeiras - método da equivalência patrimonial";
        dados.elementAt(8)[1] = "    Participações financeiras - outros métodos";
        dados.elementAt(9)[1] = "    Accionistas/sócios";
        dados.elementAt(10)[1] = "    Outros activos financeiros";
        dados.elementAt(11)[1] = "    Activos por impostos diferidos";

        dados.elementAt(12)[1] = " Activo corrente";
        dados.elementAt(13)[1] = "    Inventários";
        dados.elementAt(14)[1] = "    Activos biológicos";
        dados.elementAt(15)[1] = "    Clientes";
        dados.elementAt(16)[1] = "    Adiantamentos a fornecedores";
        dados.elementAt(17)[1] = "    Estado e outros entes públicos";
        dados.elementAt(18)[1] = "    Accionistas/sócios";
        dados.elementAt(19)[1] = "    Outras contas a receber";
        dados.elementAt(20)[1] = "    Diferimentos";
        dados.elementAt(21)[1] = "    Activos financeiros detidos para negociação";
        dados.elementAt(22)[1] = "    Outros activos financeiros";
        dados.elementAt(23)[1] = "    Activos não correntes detidos para venda";
        dados.elementAt(24)[1] = "    Caixa e depósitos bancários";

        dados.elementAt(25)[1] = " TOTAL DO ACTIVO";
        dados.elementAt(26)[1] = "                                CAPITAL PRÓPRIO E PASSIVO";

        dados.elementAt(27)[1] = " Capital Próprio";
        dados.elementAt(28)[1] = "    Capital realizado";
        dados.elementAt(29)[1] = "    Acções (quotas) próprias";
        dados.elementAt(30)[1] = "    Outros instrumentos de capital próprio";
        dados.elementAt(31)[1] = "    Prémios de emissão";
        dados.elementAt(32)[1] = "    Reservas legais";
        dados.elementAt(33)[1] = "    Outras reservas";
        dados.elementAt(34)[1] = "    Resultados transitados";
        dados.elementAt(35)[1] = "    Ajustamentos em activos financeiros";
        dados.elementAt(36)[1] = "    Excedentes de revalorização";
        dados.elementAt(37)[1] = "    Outras variações no capital próprio";
        dados.elementAt(38)[1] = " Resultado líquido do período";
        dados.elementAt(39)[1] = " Interesses minoritários";
        dados.elementAt(40)[1] = " TOTAL DO CAPITAL PRÓPRIO";
        dados.elementAt(41)[1] = "                                                 PASSIVO";

        dados.elementAt(42)[1] = " Passivo não corrente";
        dados.elementAt(43)[1] = "    Provisões";
        dados.elementAt(44)[1] = "    Financiamentos obtidos";
        dados.elementAt(45)[1] = "    Responsabilidades por benefícios pós-emprego";
        dados.elementAt(46)[1] = "    Passivos por impostos diferidos";
        dados.elementAt(47)[1] = "    Outras contas a pagar";

        dados.elementAt(48)[1] = " Passivo corrente";
        dados.elementAt(49)[1] = "    Fornecedores";
        dados.elementAt(50)[1] = "    Adiantamentos de clientes";
        dados.elementAt(51)[1] = "    Estado e outros entes públicos";
        dados.elementAt(52)[1] = "    Accionistas/sócios";
        dados.elementAt(53)[1] = "    Financiamentos obtidos";
        dados.elementAt(54)[1] = "    Outras contas a pagar";
        dados.elementAt(55)[1] = "    Diferimentos";
        dados.elementAt(56)[1] = "    Passivos financeiros detidos para negociação";
        dados.elementAt(57)[1] = "    Outros passivos financeiros";
        dados.elementAt(58)[1] = "    Passivos não correntes detidos para venda";

        dados.elementAt(59)[1] = " TOTAL DO PASSIVO";
        dados.elementAt(60)[1] = " TOTAL DO PASSIVO + CAPITAL PRÓPRIO";

        // inicia calculos de linhas
        ((CHTabQuadro) handler).row_autocalc[1] = "$soma(+2,+3,+4,+5,+6,+7,+8,+9,+10,+11)";
        ((CHTabQuadro) handler).row_autocalc[12] = "$soma(+13,+14,+15,+16,+17,+18,+19,+20,+21,+22,+23,+24)";
        ((CHTabQuadro) handler).row_autocalc[25] = "$soma(+1,+12)";
        ((CHTabQuadro) handler).row_autocalc[27] = "$soma(+28,+29,+30,+31,+32,+33,+34,+35,+36,+37)";
        ((CHTabQuadro) handler).row_autocalc[40] = "$soma(+27,+38,+39)";
        ((CHTabQuadro) handler).row_autocalc[42] = "$soma(+43,+44,+45,+46,+47)";
        ((CHTabQuadro) handler).row_autocalc[48] = "$soma(+49,+50,+51,+52,+53,+54,+55,+56,+57,+58)";
        ((CHTabQuadro) handler).row_autocalc[59] = "$soma(+42,+48)";
        ((CHTabQuadro) handler).row_autocalc[60] = "$soma(+40,+59)";

        // binds
        CBData.Params.bind_ano_cand_update(this);
    }

    /**
     * Ignores which cell changed and recomputes every row_autocalc formula, so totals that depend
     * on other totals (row 60 from rows 40 and 59) are refreshed too.
     */
    void on_update(String colname, int nRow, String v) {
        autocalc();
        handler.j.repaint();
    }

    /**
     * With ano_cand = 2020, columns 2 to 8 become "2020" to "2026". When n_anos <= 1, columns 7
     * and 8 keep their earlier names, initially "Ano 5" and "Ano 6".
     */
    public void on_external_update(String tag) {
        int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
        cols[2].col_name = Integer.toString(ano);
        cols[3].col_name = Integer.toString(ano + 1);
        cols[4].col_name = Integer.toString(ano + 2);
        cols[5].col_name = Integer.toString(ano + 3);
        cols[6].col_name = Integer.toString(ano + 4);
        if (n_anos > 1) {
            cols[7].col_name = Integer.toString(ano + 5);
            cols[8].col_name = Integer.toString(ano + 6);
        }
        handler.repaint_col_names();
    }

    /**
     * Appends messages to err_list, creating it when null, and returns it so callers can gather
     * the errors of several tables in one list.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        double activo, cp_pass;
        String ano_s;

        String titulo = "Balanços Previsionais";
        // cp is appended directly to the title with no separator.
        if (cp.length() > 0) {
            titulo += cp;
        }

        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }
        // Ends any cell edit in progress so the value being typed is in dados before the totals
        // are read.
        handler.stop_editing();

        // Empty secondary tables pass; the main table (tab_index 0) is always checked.
        if (isEmpty() && (tab_index > 0)) {
            return err_list;
        }

        // ano inicial na data de início de actividade
        int ano_cand = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
        int ano_inicial = ano_cand;
        // A 10-character date is taken to start with a four-digit year; any other length leaves
        // ano_inicial at ano_cand.
        String v = CBData.Promotor.getByName("dt_inicio_act").v;
        if (v.length() == 10) {
            ano_inicial = Integer.parseInt(v.substring(0, 4));
        }
        // Skips columns for years before activity began. With ano_cand 2020 and a start in 2022,
        // idx_i = 2 - (2020 - 2022) = 4, so checking begins at column 4 (2022). With a start in
        // 2018, idx_i = 0, which is raised to 2.
        int idx_i = 2 - (ano_cand - ano_inicial);
        if (idx_i < 2) {
            idx_i = 2;
        }

        // ano final do projecto
        int ano_fim = ano_cand + n_anos;
        // ano_fim starts at ano_cand + n_anos. When dt_fim has 10 characters, its year plus 1
        // replaces it for n_anos = 1, and its year plus 3 for n_anos = 3. Example: dt_fim in 2023
        // with n_anos 3 gives 2026. For n_anos = 2 the default stays.
        String vf = CBData.DadosProjecto.getByName("dt_fim").v;
        if ((vf.length() == 10) && (n_anos == 1)) {
            ano_fim = Integer.parseInt(vf.substring(0, 4)) + 1;
        }
        if ((vf.length() == 10) && (n_anos == 3)) {
            ano_fim = Integer.parseInt(vf.substring(0, 4)) + 3;
        }

        // The last column is 8 - (3 - n_anos) = 5 + n_anos, so n_anos 3 checks up to column 8 and
        // n_anos 1 up to column 6.
        for (int i = idx_i; i <= 8 - (3 - n_anos); i++) {
            ano_s = cols[i].col_name;
            // Compares the two grand-total rows, 25 (total assets) and 60 (equity plus
            // liabilities).
            activo = _lib.to_double(dados.elementAt(25)[i]);
            cp_pass = _lib.to_double(dados.elementAt(60)[i]);
            // col_name must already hold a numeric year, as on_external_update sets it, or
            // parseInt throws. A missing balance is reported only for years up to ano_fim.
            if (isColEmpty(i) && (Integer.parseInt(ano_s) <= ano_fim)) {
                err_list.add_msg(new CHValid_Msg("balanco", "Balanço obrigatório para o ano " + ano_s));
            } else {
                // Exact double comparison, so any difference at all, however small, is reported.
                // Non-empty columns past ano_fim are still checked.
                if (activo != cp_pass) {
                    err_list.add_msg(new CHValid_Msg("balanco", "O Activo tem de ser igual à soma do Capital Próprio com o Passivo, para o ano " + ano_s));
                }
            }
        }

        return err_list;
    }

}
