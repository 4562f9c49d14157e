package fme;

/**
 * Staff cost table: each row's monthly counts and yearly costs are derived from the "tecnico" sums
 * in every activity's resource table, matched by n_ordem.
 */
class CBTabela_PessoalSC2 extends CBTabela {

	Frame_PessoalSC2 PAG;

	@Override
	public String getPagina () { return "PessoalSC2"; }

	// Combo Box Entidades
	public SteppedComboBox cboEntidades = null;

	CBTabela_PessoalSC2 () {

		super();

		tag = "PessoalSC2";

		// If the page is not registered yet, initialize is skipped and started stays false, so
		// on_external_update and validar do nothing.
		PAG = (Frame_PessoalSC2)fmeFrame.Paginas.getPage ("PessoalSC2");
		if (PAG == null)
			return;

		initialize ();
	}

	CBTabela_PessoalSC2 (Frame_PessoalSC2 p) {

		super();

		tag = "PessoalSC2";
		PAG = p;

		initialize ();
	}

	// ------------------------------
	// Inicialização da Tabela
	// ------------------------------
	void initialize () {

		force_xml = true;

		// This must be set before the header is built below, because on_external_update returns at
		// once while started is false.
		started = true;

		cols = new CHTabColModel[15];

		// Nº de Ordem
		cols[0] = new CHTabColModel ( "n_ordem",	"Nº",			true,	false,		true,	null );
		// Perfil
		cols[1] = new CHTabColModel ( "perfil",		"Perfil",			true,	false,	true,	null );
		// Cod_Classe_Detalhe_RH
		cols[2] = new CHTabColModel ( "classe",		null,				true,	false,	false,	null );
		// Classe_Detalhe_RH
		cols[3] = new CHTabColModel ( "classe_d",	"Classificação da Despesa",	true,	false,	true,	null );
		// Estabelecimento
		cols[4] = new CHTabColModel ( "estab",		"Estab.",			true,	false,	true,	null );
		// Custo Pessoa/Mês
		cols[5] = new CHTabColModel ( "custo",		"Custo<br>Pessoa/Mês", true, false, true,	CFLib.VLD_VALOR);
		// i
		cols[6] = new CHTabColModel ( "n_meses_0",	"Nº Meses<br>ano 0",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 1
		cols[7] = new CHTabColModel ( "n_meses_1",	"Nº Meses<br>ano 1",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 2
		cols[8] = new CHTabColModel ( "n_meses_2",	"Nº Meses<br>ano 2",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 3
		cols[9] = new CHTabColModel ( "n_meses_3",	"Nº Meses<br>ano 3",	true,	false,	true,	CFLib.VLD_VALOR);

		// i - Valor = Nº de meses * Custo/Mês
		cols[10]  = new CHTabColModel ( "custo_0",		"Custo total<br>ano 0",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 1
		cols[11] = new CHTabColModel ( "custo_1",		"Custo total<br>ano 1",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 2
		cols[12] = new CHTabColModel ( "custo_2",		"Custo total<br>ano 2",	true,	false,	true,	CFLib.VLD_VALOR);
		// i + 3
		cols[13] = new CHTabColModel ( "custo_3",		"Custo total<br>ano 3",	true,	false,	true,	CFLib.VLD_VALOR);
		// Custo Total
		cols[14] = new CHTabColModel ( "custo_total",	"Custo total",			true,	false,	true,	CFLib.VLD_VALOR);

		init_dados (6);
		init_handler (PAG.getJTable_PessoalSC2 ());
		PAG.getJTable_PessoalSC2 ().addKeyListener (new TableKeyListener (this));
		// Escala para a largura da janela
		handler.width = PAG.getJScrollPane_PessoalSC2 ().getWidth ()	- 20;

		// actualiza as colunas dos anos
		on_external_update ("");

		// Escala das colunas
		handler.set_col_text (0, 0.05,	"C");
		// Column 2 ("classe") has no title and gets no width here; only its description column 3
		// is laid out.
		handler.set_col_text (1, 0.30,	null);
		handler.set_col_text (3, 0.15,	null);
		handler.set_col_text (4, 0.08,	"C");
		handler.set_col_text (5, 0.12,	"R");
		handler.set_col_text (6, 0.08,	"R");
		handler.set_col_text (7, 0.08,	"R");
		handler.set_col_text (8, 0.08,	"R");
		handler.set_col_text (9, 0.08,	"R");
		handler.set_col_text (10, 0.13, "R");
		handler.set_col_text (11, 0.13,	"R");
		handler.set_col_text (12, 0.13,	"R");
		handler.set_col_text (13, 0.13,	"R");
		handler.set_col_text (14, 0.13,	"R");

		// Bind parameter changes
		CBData.Params.bind_ano_cand_update (this);
	}

	/**
	 * Rebuilds the whole two-row header on every call. Only "ano_cand" renames the year columns;
	 * any other tag, or ano_cand <= 0, leaves the labels "Ano 0".."Ano 3". A null tag would throw.
	 */
	@Override
	public void on_external_update (String tag) {

		if (! started) return;

		// Nomes dos anos dos meses
		String [] anos = { "Ano 0", "Ano 1", "Ano 2", "Ano 3"};

		if (tag.equals ("ano_cand")) {
			int ano = (int)CBData.Params.getByName ("ano_cand").valueAsDouble ();
			// With ano_cand = N the labels become N, N+1, N+2, N+3.
			if (ano > 0) {
				anos[3] = Integer.toString (ano + 3);
				anos[2] = Integer.toString (ano + 2);
				anos[1] = Integer.toString (ano + 1);
				anos[0] = Integer.toString (ano);
			}

			// actualiza as colunas dos anos
			cols[getColIndex ("n_meses_0")].col_name = "Nº Meses - " + anos[0];
			cols[getColIndex ("n_meses_1")].col_name = "Nº Meses - " + anos[1];
			cols[getColIndex ("n_meses_2")].col_name = "Nº Meses - " + anos[2];
			cols[getColIndex ("n_meses_3")].col_name = "Nº Meses - " + anos[3];
			cols[getColIndex ("custo_0")].col_name = "Custo Total - " + anos[0];
			cols[getColIndex ("custo_1")].col_name = "Custo Total - " + anos[1];
			cols[getColIndex ("custo_2")].col_name = "Custo Total - " + anos[2];
			cols[getColIndex ("custo_3")].col_name = "Custo Total - " + anos[3];
		}

		ui = new GroupableTableHeaderUI ();
		ui.setH (2, PAG.getJTable_PessoalSC2 ());
		ui.add_col (0, 0, 1, 2, "Nº");
		ui.add_col (1, 0, 1, 2, "Perfil");
		ui.add_col (2, 0, 1, 2, "<html><center>Classificação<br>da Despesa</center></html>");
		ui.add_col (3, 0, 1, 2, "Estab.");
		ui.add_col (4, 0, 1, 2, "<html><center>Custo<br>Pessoa/Mês</center></html>");

		// Header indices count shown columns only, so they run one below cols[] from "estab" on.
		// The months group spans 4 columns; the cost group below spans 5, taking in the Total
		// column.
		ui.add_col (5,			0, 4,	1, "Nº Pessoas/Mês");
		ui.add_col (5,			1, 1,	1, anos [0]);
		ui.add_col (6,			1, 1,	1, anos [1]);
		ui.add_col (7,			1, 1,	1, anos [2]);
		ui.add_col (8,			1, 1,	1, anos [3]);

		ui.add_col (9,			0, 5,	1, "Custo Total");
		ui.add_col (9,			1, 1,	1, anos [0]);
		ui.add_col (10,			1, 1,	1, anos [1]);
		ui.add_col (11,			1, 1,	1, anos [2]);
		ui.add_col (12,			1, 1,	1, anos [3]);
		ui.add_col (13,			1, 1,	1, "Total");

		PAG.getJTable_PessoalSC2 ().getTableHeader ().setUI (ui);
	}

	// Converte uma string para produzir um nome de coluna que inclui o "br"
	String html_col (String v) {

		// HTML -> Nesseário para imprimir o "BR"
		String s = "<html>";

		// Alinhamento ao centro
		s += "<div align='center'>";

		// Título
		s += v;

		// Fecha div
		s += "</div>";

		// Fecha html
		s += "</html>";

		return s;
	}


	// calcular actualiza coluna
	void calc_custo_tecnico (int nRow) {

		// vou calcular o Custo Total ano i e actualizo dados

		double custo_mes = 0.0;
		// An empty cost counts as 0; any other text must parse as a double or this throws.
		if (! getColValue ("custo", nRow).equals ("")) {
			custo_mes = Double.parseDouble (getColValue ("custo", nRow));
		}

		// Resource rows refer to this staff row by its order number, so renumbering changes which
		// sums are picked up.
		String n_ordem = getColValue ("n_ordem", nRow);

		// Nº Meses
		double ano_0 = 0, ano_1 = 0, ano_2 = 0, ano_3 = 0;

		// Percorre as actividades
		for (int i = 0; i < CBData.ActLista.dados.size(); i++) {
			// vou a sequência de recursos
			CBTabela_ActRecursosExt rec_ext =
				(CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt (i);

			// Nº de meses de act da tabela activdades
			ano_0 += rec_ext.getColSum ("tecnico", n_ordem, "ano_0");
			ano_1 += rec_ext.getColSum ("tecnico", n_ordem, "ano_1");
			ano_2 += rec_ext.getColSum ("tecnico", n_ordem, "ano_2");
			ano_3 += rec_ext.getColSum ("tecnico", n_ordem, "ano_3");
		}
		// Nº de pessoas/mês
		setColValue ("n_meses_0", nRow, _lib.to_string (ano_0));
		setColValue ("n_meses_1", nRow, _lib.to_string (ano_1));
		setColValue ("n_meses_2", nRow, _lib.to_string (ano_2));
		setColValue ("n_meses_3", nRow, _lib.to_string (ano_3));

		// Custo Total = Nº Pessoas/Mês x Custo
		double custo_0 = _lib.round (ano_0 * custo_mes);
		// Each year is rounded on its own, and the total adds the rounded years, e.g. 2 months x
		// 1250 = 2500 per year.
		double custo_1 = _lib.round (ano_1 * custo_mes);
		double custo_2 = _lib.round (ano_2 * custo_mes);
		double custo_3 = _lib.round (ano_3 * custo_mes);
		// Total
		double custo_total = _lib.round (custo_0 + custo_1 + custo_2 + custo_3);

		// Actualiza os valores calculados nas colunas
		setColValue ("custo_0", nRow, _lib.to_string (custo_0));
		setColValue ("custo_1", nRow, _lib.to_string (custo_1));
		setColValue ("custo_2", nRow, _lib.to_string (custo_2));
		setColValue ("custo_3", nRow, _lib.to_string (custo_3));
		setColValue ("custo_total", nRow,	_lib.to_string (custo_total));
		// Refreshes the page total after every row so the field never lags behind the table.
		calc_total ();
	} // FIM void calc_custo_tecnico ()

	// Total das Despesas com Pessoal
	void calc_total () {
		((Frame_PessoalSC2)fmeFrame.Paginas.getPage ("PessoalSC2")).getJTextField_Total ().setText (_lib.to_format (getSum ("custo_total")));
	}



	// Numerar Linhas
	@Override
	void numerar (int nCol) {

		// Numbers run from 1 in current row order and overwrite column nCol.
		int n = 1;

		// Percorre a Tabela
		for (int i = 0;  i < dados.size (); i++)
			dados.elementAt (i) [nCol] = Integer.toString (n++);
	}

	// Que fazer quando existiram alterações
	@Override
	void on_update (String colname, int nRow, String v) {

		// Classificação da Despesa
		if (colname.equals ("classe")) {

			// An empty code clears the description. The two lookups below keep "classe" and
			// "classe_d" paired whichever side is edited.
			String classe_d = "";

			if (v.length () > 0)
				classe_d = CTabelas.Honorarios.lookup (0, v, 1);

			setColValue ("classe_d", nRow, classe_d);
		}
		// Classificação da Despesa
		if (colname.equals ("classe_d")) {

			String classe = "";

			if (v.length () > 0)
				classe = CTabelas.Honorarios.lookup (1, v, 0);

			setColValue ("classe", nRow, classe);
		}


		// Nº de ordem e perfil não alteram os custos
		if (colname.equals ("n_ordem") || colname.equals ("perfil")) return;


		// A acção só é efectuada se se estiver a editar and not lendo o xml
		if (! CBData.reading_xml && ! CBData.is_cleaning) {

			CBData.QInv_CP_Ext.custos_pessoal_xml ();	// Acrescenta informação nova caso o ano base seja alterado
			// Runs only for live edits: this row is recalculated before the project totals, which
			// read its costs.
			calc_custo_tecnico (nRow);
			CBData.QInv.calc_dados_projecto ();
		}
	}


	// Calcula o custo em todas as linhas
	void calc_custo_pessoal () {
		// Recalculates every row, then the project totals once at the end.
		CBData.QInv_CP_Ext.custos_pessoal_xml ();

		// Percorre a Tabela
		for (int i = 0;  i < dados.size (); i++)
			calc_custo_tecnico (i);

		// Totais
		CBData.QInv.calc_dados_projecto ();
	}


	@Override
	String on_xml (String tag, int row, String v) {

		String s = "";

		return s;
	}

	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {
		return validar (err_list, "");
	}

	/**
	 * nt is appended to the group title. The group is returned without any checks being added.
	 */
	CHValid_Grp validar (CHValid_Grp err_list, String nt) {


		if (err_list == null) {
			err_list = new CHValid_Grp (this, "Pessoal técnico do promotor a afectar ao projecto - cálculos" + nt);
		}

		if (! started) return err_list;

		return err_list;
	}

}
