/*
 * Builds the fixed balance-sheet grid for the Balanco_SNC page: 61 rows, each with a code in
 * column 0 and an indented caption in column 1. Either constructor binds the table to a
 * Frame_Balanco_SNC and then runs initialize. initialize connects a CHTabQuadro handler to the
 * frame's JTable, fills the rows, locks header and total rows against editing, and attaches sum
 * formulas to the totals. start_rows must run before the row_editable and row_autocalc arrays are
 * written. dados must hold 61 rows before the code and caption loops run.
 */
package fme;

class CBTabela_Balanco_SNCFixed extends CBTabela
{
    /**
     * Returns the same page name that the no-argument constructor looks up.
     */
    @Override
    public String        getPagina() {return "Balanco_SNC";}

    /**
     * Page frame that supplies the JTable, the scroll pane and the year count. It stays null if
     * the no-argument constructor finds no page.
     */
    Frame_Balanco_SNC P14 ;
    int tab_index = 0;
    /**
     * This default of 3 lasts only until initialize copies the frame's n_anos.
     */
    int n_anos = 3;
    CBTabela_Balanco_SNCFixed() {
        P14 = (Frame_Balanco_SNC) fmeFrame.Paginas.getPage("Balanco_SNC");
	// When the page isn't registered, the constructor returns early and initialize never runs, so
	// the table is left unstarted with no columns or rows.
	if (P14==null) return;
        initialize();
    }
    /**
     * Skips the page lookup and binds to the given frame, so p must not be null: initialize reads
     * p.n_anos and p's table straight away.
     */
    CBTabela_Balanco_SNCFixed(Frame_Balanco_SNC p,int idx) {
        P14 = p;
        tab_index = idx;
        initialize();
    }
    /**
     * Rows 0, 26 and 41 are headers. Rows 1, 12, 25, 27, 40, 42, 48, 59 and 60 are totals. These
     * twelve rows are locked against editing, and the nine totals also get sum formulas.
     */
    void initialize() {

        tag = "Balanco_SNC";
        started = true;
        n_anos = P14.n_anos;

        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("conta"  ,"Conta"   ,true ,false,false,null);      // Referência do item
        cols[1] = new CHTabColModel("conta_d","Rubricas",false,false,true,null);       // Descrição

        // Os dados ...
        init_dados(61);
        // The 61 rows from init_dados must match the 61 codes and 61 captions set below. A shorter
        // vector would make elementAt throw in those loops.
        init_handler(new CHTabQuadro(),P14.getJTable_Balanco_Fixed());

        P14.getJTable_Balanco_Fixed().addKeyListener(new TableKeyListener(this));
        // The width is read from the scroll pane once, when initialize runs.
        handler.width = P14.getJScrollPane_Balanco_Fixed().getWidth();
        
        // Formatar quadro
        handler.set_col_text(1,1.0,null);
        // VISUALIZAÇÃO
        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;
        // AUTO-CALCULO

        ((CHTabQuadro)handler).start_rows();                // Inicialização dos vectores de autocalculo, etc...
        // Celulas desactivadas
        ((CHTabQuadro)handler).row_editable[   0] = false;
        ((CHTabQuadro)handler).row_editable[   1] = false;
        ((CHTabQuadro)handler).row_editable[  12] = false;
        ((CHTabQuadro)handler).row_editable[  25] = false;
        ((CHTabQuadro)handler).row_editable[  26] = false;
        ((CHTabQuadro)handler).row_editable[  27] = false;
        ((CHTabQuadro)handler).row_editable[  40] = false;
        ((CHTabQuadro)handler).row_editable[  41] = false;
        ((CHTabQuadro)handler).row_editable[  42] = false;
        ((CHTabQuadro)handler).row_editable[  48] = false;
        ((CHTabQuadro)handler).row_editable[  59] = false;
        ((CHTabQuadro)handler).row_editable[  60] = false;



        // The column 0 codes act as the row key. All three header rows share "-", so only the
        // other 58 codes are distinct.
        keyCol = 0; // Referencia

        // Codes are written in row order through the post-incremented n. Inserting a row therefore
        // means adding its code and its caption, and shifting every later index in row_editable
        // and row_autocalc.
        int n=0;
        // Each header row gets "-". An item row gets its group code plus a two-digit suffix, for
        // example s1101 under s11.
        dados.elementAt(n++)[0] = "-";
        dados.elementAt(n++)[0] = "s11";
        dados.elementAt(n++)[0] = "s1101";
        dados.elementAt(n++)[0] = "s1102";
        dados.elementAt(n++)[0] = "s1103";
        dados.elementAt(n++)[0] = "s1104";
        dados.elementAt(n++)[0] = "s1105";
        dados.elementAt(n++)[0] = "s1106";
        dados.elementAt(n++)[0] = "s1107";
        dados.elementAt(n++)[0] = "s1108";
        dados.elementAt(n++)[0] = "s1109";
        dados.elementAt(n++)[0] = "s1110";
        dados.elementAt(n++)[0] = "s12";
        dados.elementAt(n++)[0] = "s1201";
        dados.elementAt(n++)[0] = "s1202";
        dados.elementAt(n++)[0] = "s1203";
        dados.elementAt(n++)[0] = "s1204";
        dados.elementAt(n++)[0] = "s1205";
        dados.elementAt(n++)[0] = "s1206";
        dados.elementAt(n++)[0] = "s1207";
        dados.elementAt(n++)[0] = "s1208";
        dados.elementAt(n++)[0] = "s1209";
        dados.elementAt(n++)[0] = "s1210";
        dados.elementAt(n++)[0] = "s1211";
        dados.elementAt(n++)[0] = "s1212";
        // Row 25, the asset total, has the short code s1. Rows 40, 59 and 60 have s2, s3 and s4.
        dados.elementAt(n++)[0] = "s1";
        dados.elementAt(n++)[0] = "-";
        dados.elementAt(n++)[0] = "s21";
        dados.elementAt(n++)[0] = "s2101";
        dados.elementAt(n++)[0] = "s2102";
        dados.elementAt(n++)[0] = "s2103";
        dados.elementAt(n++)[0] = "s2104";
        dados.elementAt(n++)[0] = "s2105";
        dados.elementAt(n++)[0] = "s2106";
        dados.elementAt(n++)[0] = "s2107";
        dados.elementAt(n++)[0] = "s2108";
        dados.elementAt(n++)[0] = "s2109";
        dados.elementAt(n++)[0] = "s2110";
        // Rows 38 and 39 (s22 and s23) stay editable, yet they feed the row 40 total together with
        // row 27.
        dados.elementAt(n++)[0] = "s22";
        dados.elementAt(n++)[0] = "s23";
        dados.elementAt(n++)[0] = "s2";
        dados.elementAt(n++)[0] = "-";
        dados.elementAt(n++)[0] = "s31";
        dados.elementAt(n++)[0] = "s3101";
        dados.elementAt(n++)[0] = "s3102";
        dados.elementAt(n++)[0] = "s3103";
        dados.elementAt(n++)[0] = "s3104";
        dados.elementAt(n++)[0] = "s3105";
        dados.elementAt(n++)[0] = "s32";
        dados.elementAt(n++)[0] = "s3201";
        dados.elementAt(n++)[0] = "s3202";
        dados.elementAt(n++)[0] = "s3203";
        dados.elementAt(n++)[0] = "s3204";
        dados.elementAt(n++)[0] = "s3205";
        dados.elementAt(n++)[0] = "s3206";
        dados.elementAt(n++)[0] = "s3207";
        dados.elementAt(n++)[0] = "s3208";
        dados.elementAt(n++)[0] = "s3209";
        dados.elementAt(n++)[0] = "s3210";
        dados.elementAt(n++)[0] = "s3";
        // Row 60 is the last row and the last index the formulas refer to.
        dados.elementAt(n++)[0] = "s4";

        // Captions start again from row 0. The leading spaces set the indent: header lines are
        // padded heavily, group and total lines start with one space, and item lines start with
        // four.
        n=0;
        dados.elementAt(n++)[1] = "                                               ACTIVO";
        dados.elementAt(n++)[1] = " Activo não corrente";
        dados.elementAt(n++)[1] = "    Activos fixos tangíveis";
        dados.elementAt(n++)[1] = "    Propriedades de investimento";
        dados.elementAt(n++)[1] = "    Goodwill";
        dados.elementAt(n++)[1] = "    Activos intangíveis";
        dados.elementAt(n++)[1] = "    Activos biológicos";
        dados.elementAt(n++)[1] = "    Participações financeiras - método da equivalência patrimonial";
        dados.elementAt(n++)[1] = "    Participações financeiras - outros métodos";
        dados.elementAt(n++)[1] = "    Accionistas/sócios";
        dados.elementAt(n++)[1] = "    Outros activos financeiros";
        dados.elementAt(n++)[1] = "    Activos por impostos diferidos";
        dados.elementAt(n++)[1] = " Activo corrente";
        dados.elementAt(n++)[1] = "    Inventários";
        dados.elementAt(n++)[1] = "    Activos biológicos";
        dados.elementAt(n++)[1] = "    Clientes";
        dados.elementAt(n++)[1] = "    Adiantamentos a fornecedores";
        dados.elementAt(n++)[1] = "    Estado e outros entes públicos";
        dados.elementAt(n++)[1] = "    Accionistas/sócios";
        dados.elementAt(n++)[1] = "    Outras contas a receber";
        dados.elementAt(n++)[1] = "    Diferimentos";
        dados.elementAt(n++)[1] = "    Activos financeiros detidos para negociação";
        dados.elementAt(n++)[1] = "    Outros activos financeiros";
        dados.elementAt(n++)[1] = "    Activos não correntes detidos para venda";
        dados.elementAt(n++)[1] = "    Caixa e depósitos bancários";
        dados.elementAt(n++)[1] = " TOTAL DO ACTIVO";
        dados.elementAt(n++)[1] = "                               CAPITAL PRÓPRIO E PASSIVO";
        dados.elementAt(n++)[1] = " Capital Próprio";
        dados.elementAt(n++)[1] = "    Capital realizado";
        dados.elementAt(n++)[1] = "    Acções (quotas) próprias";
        dados.elementAt(n++)[1] = "    Outros instrumentos de capital próprio";
        dados.elementAt(n++)[1] = "    Prémios de emissão";
        dados.elementAt(n++)[1] = "    Reservas legais";
        dados.elementAt(n++)[1] = "    Outras reservas";
        dados.elementAt(n++)[1] = "    Resultados transitados";
        dados.elementAt(n++)[1] = "    Ajustamentos em activos financeiros";
        dados.elementAt(n++)[1] = "    Excedentes de revalorização";
        dados.elementAt(n++)[1] = "    Outras variações no capital próprio";
        dados.elementAt(n++)[1] = " Resultado líquido do período";
        dados.elementAt(n++)[1] = " Interesses minoritários";
        dados.elementAt(n++)[1] = " TOTAL DO CAPITAL PRÓPRIO";
        dados.elementAt(n++)[1] = "                                               PASSIVO";
        dados.elementAt(n++)[1] = " Passivo não corrente";
        dados.elementAt(n++)[1] = "    Provisões";
        dados.elementAt(n++)[1] = "    Financiamentos obtidos";
        dados.elementAt(n++)[1] = "    Responsabilidades por benefícios pós-emprego";
        dados.elementAt(n++)[1] = "    Passivos por impostos diferidos";
        dados.elementAt(n++)[1] = "    Outras contas a pagar";
        dados.elementAt(n++)[1] = " Passivo corrente";
        dados.elementAt(n++)[1] = "    Fornecedores";
        dados.elementAt(n++)[1] = "    Adiantamentos de clientes";
        dados.elementAt(n++)[1] = "    Estado e outros entes públicos";
        dados.elementAt(n++)[1] = "    Accionistas/sócios";
        dados.elementAt(n++)[1] = "    Financiamentos obtidos";
        dados.elementAt(n++)[1] = "    Outras contas a pagar";
        dados.elementAt(n++)[1] = "    Diferimentos";
        dados.elementAt(n++)[1] = "    Passivos financeiros detidos para negociação";
        dados.elementAt(n++)[1] = "    Outros passivos financeiros";
        dados.elementAt(n++)[1] = "    Passivos não correntes detidos para venda";
        dados.elementAt(n++)[1] = " TOTAL DO PASSIVO";
        // The numbers in the formulas that follow match these row indexes. Row 1 sums rows 2 to
        // 11, row 25 sums subtotals 1 and 12, row 40 sums 27, 38 and 39, row 59 sums 42 and 48,
        // and row 60 sums 40 and 59.
        dados.elementAt(n++)[1] = " TOTAL DO PASSIVO + CAPITAL PRÓPRIO";


        ((CHTabQuadro)handler).row_autocalc[  1] = "$soma(+2,+3,+4,+5,+6,+7,+8,+9,+10,+11)";
        ((CHTabQuadro)handler).row_autocalc[   12] = "$soma(+13,+14,+15,+16,+17,+18,+19,+20,+21,+22,+23,+24)";
        ((CHTabQuadro)handler).row_autocalc[  25 ] = "$soma(+1,+12)";
        ((CHTabQuadro)handler).row_autocalc[  27 ] = "$soma(+28,+29,+30,+31,+32,+33,+34,+35,+36,+37)";
        ((CHTabQuadro)handler).row_autocalc[  40 ] = "$soma(+27,+38,+39)";
        ((CHTabQuadro)handler).row_autocalc[  42 ] = "$soma(+43,+44,+45,+46,+47)";
        ((CHTabQuadro)handler).row_autocalc[  48 ] = "$soma(+49,+50,+51,+52,+53,+54,+55,+56,+57,+58)";
        ((CHTabQuadro)handler).row_autocalc[  59 ] = "$soma(+42,+48)";
        ((CHTabQuadro)handler).row_autocalc[  60 ] = "$soma(+40,+59)";


    }
}
