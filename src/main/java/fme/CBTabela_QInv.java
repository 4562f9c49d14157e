/*
 * Manages the investment table on the QInv page, one row per item with number, name, acquisition
 * month, quantity, unit cost, investment, eligible amount, expense class, activity, SNC account,
 * depreciation rate and establishment; municipality and NUTS II are derived from the
 * establishment. on_update keeps code and description columns in step and fills investment from
 * quantity times unit cost. It then recomputes project totals with calc_dados_projecto, which also
 * adds the personnel tables QInv_CP and QInv_CP_Ext and passes the eligible total to
 * CaracConjuntos. preenche_amortizacoes rebuilds the Amortizacoes table from rows with a
 * depreciation rate, and validar checks completeness, amounts and dates.
 */
package fme;

import java.util.Collections;
import java.util.Vector;

class CBTabela_QInv extends CBTabela
{
	public String getPagina() { return "QInv"; }

	Frame_QInv P;

	/**
	 * editor da coluna <tt>activ_idt</tt> (actualizado por CTabelas.ActivIDT)
	 */
	public SteppedComboBox cboActivIDT = null;

	CBTabela_QInv()
	{
		tag = "QInv";
		P = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");
		if (P == null) return;
		initialize();
	}

	void initialize()
	{
		started = true;
		// The validation mask in validar relies on these 22 positions, so adding or moving a
		// column means changing that mask as well.
		cols = new CHTabColModel[22];
		cols[ 0] = new CHTabColModel("n_ordem",      "Nº",                               true, false, true,  null);
		cols[ 1] = new CHTabColModel("design",       "Designação",                       true, true,  true,  null);
		cols[ 2] = new CHTabColModel("excepcao",     "Excepção",                         true, true,  true,  null);
		cols[ 3] = new CHTabColModel("calendario",   "Aquisição<br>(aaaa-mm)",           true, true,  true,  CFLib.VLD_ANO_MES);
		cols[ 4] = new CHTabColModel("unidade",      "Unidade",                          true, true,  true,  null);
		cols[ 5] = new CHTabColModel("quantidade",   "Quantidade",                       true, true,  true,  CFLib.VLD_VALOR);
		cols[ 6] = new CHTabColModel("custo_unit",   "Custo<br>Unitário",                true, true,  true,  CFLib.VLD_VALOR);
		cols[ 7] = new CHTabColModel("investimento", "Investimento",                     true, true,  true,  CFLib.VLD_VALOR);
		cols[ 8] = new CHTabColModel("elegivel",     "Elegível",                         true, true,  true,  CFLib.VLD_VALOR);
		cols[ 9] = new CHTabColModel("classe",       "Classificação das Despesas (id)",  true, false, false, null);
		cols[10] = new CHTabColModel("classe_d",     "Classificação<br>das Despesas",    true, true,  true,  null);
		cols[11] = new CHTabColModel("actividade",   "Actividade",                       true, true,  true,  null);
		cols[12] = new CHTabColModel("actividade_d", "Actividade",                       true, false, false, null);
		cols[13] = new CHTabColModel("activ_idt",    "Cód. Activ.<br>I&DT",              true, true,  true,  null);
		cols[14] = new CHTabColModel("snc",          "SNC (id)",                         true, false, false, null);
		cols[15] = new CHTabColModel("snc_d",        "Conta SNC",                        true, true,  true,  null);
		cols[16] = new CHTabColModel("tx_amort",     "%<br>Amortização",                 true, true,  true,  CFLib.VLD_PERC);
		cols[17] = new CHTabColModel("estab",        "Estab.",                           true, true,  true,  null);
		cols[18] = new CHTabColModel("concelho",     "Concelho (id)",                    true, false, false, null);
		cols[19] = new CHTabColModel("concelho_d",   "Concelho",                         true, false, true,  null);
		cols[20] = new CHTabColModel("nuts_ii",      "NUTS II (id)",                     true, false, false, null);
		cols[21] = new CHTabColModel("nuts_ii_d",    "NUTS II",                          true, false, true,  null);

		init_dados(20);
		init_handler(P.getJTable_QInv());
		P.getJTable_QInv().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_QInv().getWidth() - 20;
		handler.set_col_text     ( 0, 0.05, "C");
		handler.set_col_text     ( 1, 0.30, null);
		handler.set_col_check    ( 2, 0.07);
		handler.set_col_text     ( 3, 0.10, "C");
		handler.set_col_text     ( 4, 0.08, "C");
		handler.set_col_text     ( 5, 0.09, "R");
		handler.set_col_text     ( 6, 0.11, "R");
		handler.set_col_text     ( 7, 0.13, "R");
		handler.set_col_text     ( 8, 0.13, "R");
		handler.set_col_comboS   (10, 0.30, null, CTabelas.TipoDesp, 1, 380);
		handler.set_col_comboD   (11, 0.08, "C", CTabelas.Actividades, 0, 350);
		cboActivIDT = handler.set_col_comboD(13, 0.09, "C", CTabelas.ActivIDT, 0, 350);
		handler.set_col_comboS   (15, 0.28, null, CTabelas.RubricasSNC, 1, 330);
		handler.set_col_text     (16, 0.09, "R");
		handler.set_col_comboF   (17, 0.07, "C", null, 0, 250);
		handler.set_col          (19, 0.17, null);
		handler.set_col          (21, 0.14, null);

		// Column 0 is numbered right after setup, and again at every on_update.
		numerar(0);
	}

	public void Clear()
	{
		// Totals are recomputed after clearing, so the total fields and the joint-project eligible
		// value follow the emptied table.
		super.Clear();
		calc_dados_projecto();
	}

	boolean on_del_row()
	{
		if (!super.on_del_row()) return false;
		// The same recomputation follows a deleted row, but only when the base class returned
		// true.
		calc_dados_projecto();
		return true;
	}

	void on_update(String colname, int nRow, String v)
	{
		numerar(0);

		// Each code and description pair is synced both ways through its lookup table: column 0
		// holds the code and column 1 the description. An empty value clears the partner.
		if (colname.equals("classe_d"))
		{
			String classe = "";
			if (v.length() > 0)
				classe = CTabelas.TipoDesp.lookup(1, v, 0);
			setColValue("classe", nRow, classe);
		}
		if (colname.equals("classe"))
		{
			String classe_d = "";
			if (v.length() > 0)
				classe_d = CTabelas.TipoDesp.lookup(0, v, 1);
			setColValue("classe_d", nRow, classe_d);
		}

		if (colname.equals("actividade"))
		{
			// Activity is chosen by code, so only its description is derived here.
			String actividade_d = "";
			if (v.length() > 0)
				actividade_d = CTabelas.Actividades.lookup(0, v, 1);
			setColValue("actividade_d", nRow, actividade_d);
		}

		if (colname.equals("snc_d"))
		{
			String snc = "";
			if (v.length() > 0)
				snc = CTabelas.RubricasSNC.lookup(1, v, 0);
			setColValue("snc", nRow, snc);
		}
		if (colname.equals("snc"))
		{
			String snc_d = "";
			if (v.length() > 0)
				snc_d = CTabelas.RubricasSNC.lookup(0, v, 1);
			setColValue("snc_d", nRow, snc_d);
		}

		if (colname.equals("estab"))
		{
			String concelho = "";
			String concelho_d = "";
			String nuts_ii = "";
			String nuts_ii_d = "";
			if (v.length() > 0)
			{
				// The establishment number gives its municipality code from column 2 of Estabs.
				// That code gives the municipality name and, from the Concelhos row, a NUTS II
				// code cut to three characters together with its name. An unknown establishment
				// leaves all four empty.
				concelho = CTabelas.Estabs.lookup(0, v, 2);
				if (concelho.length() > 0)
				{
					concelho_d = CTabelas.Concelhos.lookup(0, concelho, 1);
					int idx = CTabelas.Concelhos.getIndexFromCode(concelho) + 1;
					nuts_ii = CTabelas.Concelhos.getColFromIndex(idx, 2);
					if (nuts_ii.length() > 3) nuts_ii = nuts_ii.substring(0, 3);
					if (nuts_ii.length() > 0)
						nuts_ii_d = CTabelas.NUTS_II.lookup(0, nuts_ii, 1);
				}
			}
			// While XML is being read, the four location columns are not overwritten, so values
			// loaded from the file stay as read.
			if (!CBData.reading_xml)
			{
				setColValue("concelho", nRow, concelho);
				setColValue("concelho_d", nRow, concelho_d);
				setColValue("nuts_ii", nRow, nuts_ii);
				setColValue("nuts_ii_d", nRow, nuts_ii_d);
			}
		}

		// o investimento é a quantidade pelo custo unitário
		if (colname.equals("quantidade") || colname.equals("custo_unit"))
		{
			// Example: quantity 4 and unit cost 12.5 give 50, formatted through VLD_VALOR.check.
			// If either value is zero, empty or negative, or XML is being read, the investment
			// keeps its current value.
			double quantidade = _lib.to_double(getColValue("quantidade", nRow));
			double custo_unit = _lib.to_double(getColValue("custo_unit", nRow));
			if (!CBData.reading_xml && quantidade > 0 && custo_unit > 0)
				setColValue("investimento", nRow, CFLib.VLD_VALOR.check(_lib.to_string(quantidade * custo_unit)));
		}

		// Skipped while CBData.is_cleaning is set; Clear runs the totals once afterwards.
		if (!CBData.is_cleaning)
			calc_dados_projecto();
	}

	public void xmlBegin(String path)
	{
		super.xmlBegin(path);
		// Totals are refreshed only when the QInv element itself begins, not for nested paths.
		if (path.endsWith("/" + tag))
			calc_dados_projecto();
	}

	//---------------------------------------------------------------------//
	// _filter_populate_estabs
	//
	// Lista de escolha do estabelecimento da linha em edição: os
	// estabelecimentos do promotor (Nº), seleccionando o da linha.
	//---------------------------------------------------------------------//
	void _filter_populate_estabs(SteppedComboBox cbo_estabs, int row)
	{
		String estab = getColValue("estab", row);

		// Estabs is refreshed before filling so that establishments just added on the promoter
		// page appear. The row's current number is then selected at index plus one.
		CTabelas.Estabs.refresh();
		CTabelas.Estabs._populateComboBox(cbo_estabs, 0);

		if (estab.length() > 0)
		{
			int n = CTabelas.Estabs.getIndexFromCode(estab);
			if (n >= 0) cbo_estabs.setSelectedIndex(n + 1);
		}
	}

	//---------------------------------------------------------------------//
	// calc_dados_projecto
	//
	// Totais do investimento e do elegível do projecto: quadro de
	// investimentos e custos com pessoal do promotor e das entidades
	// externas. O elegível total passa para as características do
	// projecto conjunto (PME).
	//---------------------------------------------------------------------//
	void calc_dados_projecto()
	{
		// Example: investment sums of 1000 here, 300 in QInv_CP and 0 in QInv_CP_Ext give 1300.
		// Each total is rounded and a zero total shows as an empty field. The personnel tables
		// count only when they exist and are started.
		if (!started) return;

		double investimento = getSum("investimento");
		double elegivel = getSum("elegivel");
		if (CBData.QInv_CP != null && CBData.QInv_CP.started)
		{
			investimento += CBData.QInv_CP.getSum("investimento");
			elegivel += CBData.QInv_CP.getSum("elegivel");
		}
		if (CBData.QInv_CP_Ext != null && CBData.QInv_CP_Ext.started)
		{
			investimento += CBData.QInv_CP_Ext.getSum("investimento");
			elegivel += CBData.QInv_CP_Ext.getSum("elegivel");
		}
		investimento = _lib.round(investimento);
		elegivel = _lib.round(elegivel);

		P.getJTextField_TotalInv().setText(investimento == 0 ? "" : _lib.to_format(investimento));
		P.getJTextField_TotalEleg().setText(elegivel == 0 ? "" : _lib.to_format(elegivel));

		// The eligible total goes to elegivel_apres of CaracConjuntos only when that group is
		// started; zero clears the field.
		if (CBData.CaracConjuntos != null && CBData.CaracConjuntos.started)
			CBData.CaracConjuntos.getByName("elegivel_apres").setStringValue(
				elegivel == 0 ? "" : CFLib.VLD_VALOR.check(_lib.to_string(elegivel)));
	}

	//---------------------------------------------------------------------//
	// preenche_amortizacoes
	//
	// Investimentos sujeitos a amortizações: as linhas com % de
	// amortização, pela ordem do Nº. A taxa anual e o período de
	// afectação já indicados para o mesmo investimento (Nº e designação,
	// ou só a designação quando o Nº mudou) mantêm-se.
	//---------------------------------------------------------------------//
	void preenche_amortizacoes()
	{
		if (!started || CBData.Amortizacoes == null || !CBData.Amortizacoes.started) return;

		CBTabela_Amortizacoes amort = CBData.Amortizacoes;
		Frame_Amortizacoes pa = amort.P;
		handler.stop_editing();
		amort.handler.stop_editing();

		// Only non-empty rows with a depreciation rate above zero become entries, each carrying
		// the row number, name, class code and eligible amount.
		Vector lista = new Vector();
		for (int i = 0; i < dados.size(); i++)
		{
			if (isRowEmpty(i)) continue;
			if (_lib.to_double(getColValue("tx_amort", i)) <= 0) continue;

			String n_ordem = getColValue("n_ordem", i);
			Frame_Amortizacoes.CAmortizacoes a = pa.new CAmortizacoes(_lib.numUnNull(n_ordem),
					getColValue("design", i), getColValue("classe", i),
					_lib.to_double(getColValue("elegivel", i)));
			// Rate and dates already entered in Amortizacoes are carried over. The row with the
			// same number is tried first; when that row's name differs, a row with the same name
			// is used, which keeps the values after items are renumbered.
			int j = amort.lookup("n_ordem", n_ordem);
			if (!amort.getColValue("design", j).equals(getColValue("design", i)))
				j = amort.lookup("design", getColValue("design", i));
			a.taxa = amort.getColValue("tx_anual", j);
			a.data_inicio = amort.getColValue("dt_inicio", j);
			a.data_fim = amort.getColValue("dt_fim", j);
			lista.add(a);
		}
		// The order comes from the natural ordering of CAmortizacoes.
		Collections.sort(lista);

		// The Amortizacoes rows are replaced completely rather than merged; the values carried
		// over above are all that survives.
		amort.dados = new Vector<String[]>();
		for (int i = 0; i < lista.size(); i++)
		{
			Frame_Amortizacoes.CAmortizacoes a = (Frame_Amortizacoes.CAmortizacoes)lista.elementAt(i);
			amort.dados.add(amort.linha_vazia());
			amort.setColValue("n_ordem", i, Integer.toString(a.n_ordem));
			amort.setColValue("design", i, a.design);
			amort.setColValue("classe", i, a.classe);
			// on_update is called for classe so that Amortizacoes fills whatever it derives from
			// the class code.
			amort.on_update("classe", i, a.classe);
			amort.setColValue("elegivel", i, a.elegivel == 0 ? "" : CFLib.VLD_VALOR.check(_lib.to_string(a.elegivel)));
			amort.setColValue("tx_anual", i, a.taxa);
			amort.setColValue("dt_inicio", i, a.data_inicio);
			amort.setColValue("dt_fim", i, a.data_fim);
		}
		while (amort.dados.size() < amort.df_nlines) amort.dados.add(amort.linha_vazia());
		// The loop above has padded the table with blank rows up to df_nlines before this redraw.
		amort.refresh_table();
	}

	//---------------------------------------------------------------------//
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Quadro de investimentos");
		if (!started) return err_list;
		handler.stop_editing();

		// The empty-list error is raised only when the personnel tables add no rows either, so a
		// project with only personnel costs passes.
		boolean sem_pessoal = (CBData.QInv_CP == null || !CBData.QInv_CP.started || CBData.QInv_CP.isEmpty())
				&& (CBData.QInv_CP_Ext == null || !CBData.QInv_CP_Ext.started || CBData.QInv_CP_Ext.isEmpty());
		if (isEmpty() && sem_pessoal)
			err_list.add_msg(new CHValid_Msg("qinv", "Lista vazia"));

		String dt_inicio = "";
		// The project start date is cut to its first seven characters to match the aaaa-mm
		// acquisition format.
		if (CBData.DadosProjecto != null && CBData.DadosProjecto.started)
		{
			dt_inicio = CBData.DadosProjecto.getByName("dt_inicio").v;
			if (dt_inicio.length() >= 7) dt_inicio = dt_inicio.substring(0, 7);
		}

		// One character per column, 22 in all. R marks design, calendario, investimento, elegivel,
		// classe_d and snc_d as required. actividade is required only when ActLista is started,
		// and estab only when PromLocal is started.
		String mask = "-R-R---RR-R" + (CBData.ActLista != null && CBData.ActLista.started ? "R" : "-")
				+ "---R-" + (CBData.PromLocal != null && CBData.PromLocal.started ? "R" : "-") + "----";

		for (int i = 0; i < dados.size(); i++)
		{
			TabError[] e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
			// Empty rows still go through isIncompletAll but skip the amount and date checks.
			if (isRowEmpty(i)) continue;

			double investimento = _lib.to_double(getColValue("investimento", i));
			double elegivel = _lib.to_double(getColValue("elegivel", i));
			if (elegivel > investimento)
				err_list.add_msg(new CHValid_Msg("elegivel", "Linha " + (i + 1) + ": O Elegível não pode ser superior ao Investimento"));

			String calendario = getColValue("calendario", i);
			// Plain string comparison orders the dates correctly because both are in aaaa-mm form.
			// Rows with excepcao set to 1 may have an acquisition before the project start.
			if (calendario.length() > 0 && dt_inicio.length() > 0 && calendario.compareTo(dt_inicio) < 0 && !getColValue("excepcao", i).equals("1"))
				err_list.add_msg(new CHValid_Msg("calendario", "Linha " + (i + 1) + ": Data de Aquisição anterior à Data de Início do Projecto"));
		}

		return err_list;
	}
}
