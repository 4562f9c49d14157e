package fme;

/**
 * Fixed three-row table keyed by the codes in column 0, with yearly values from ano_cand-2 to
 * ano_cand+4 in columns 2..8.
 */
class CBTabela_ProjQuadroIDT extends CBTabela {

	Frame_Centros P12;

	@Override
	public String getPagina () { return "Centros"; }

	CBTabela_ProjQuadroIDT () {

		super ();

		tag = "ProjQuadroIDT";

		P12 = (Frame_Centros) fmeFrame.Paginas.getPage ("Centros");
		// Without the page, initialize is skipped and started stays false.
		if (P12 == null) return;

		initialize ();
	}

	void initialize () {

		// Indicar que foi iniciada
		started = true;

		// Definição das colunas da Tabela
		cols = new CHTabColModel [9];
		// Código e designação da linha
		cols[0] = new CHTabColModel ( "quadro",	"",		true,	false,	false,	null	);
		// Column 0 holds the row code, has no title and is given no width; the description in
		// column 1 is what is shown.
		cols[1] = new CHTabColModel ( "quadro_d", "",	true,	false,	true,	null	);
		// Ano -2
		cols[2] = new CHTabColModel ( "val_p2",	"-2",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano -1
		cols[3] = new CHTabColModel ( "val_p1",	"-1",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano 0
		cols[4] = new CHTabColModel ( "val_0",	"0",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano 1
		cols[5] = new CHTabColModel ( "val_1",	"1",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano 2
		cols[6] = new CHTabColModel ( "val_2",	"2",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano 3
		cols[7] = new CHTabColModel ( "val_3",	"3",	true,	true,	true,	CFLib.VLD_VALOR_0	);
		// Ano 4
		cols[8] = new CHTabColModel ( "val_4",	"4",	true,	true,	true,	CFLib.VLD_VALOR_0	);




		// Iniciar o Modelo da Matriz de Dados
		init_dados (3);

		// Iniciar o Gestor da Tabela
		init_handler ( (new CHTabQuadro ()), P12.getJTable_ProjQuadroIDT ());

		// Tratador de teclas
		P12.getJTable_ProjQuadroIDT ().addKeyListener (new TableKeyListener (this));
		// Escala para largura da janela
		handler.width = P12.getJScrollPane_ProjQuadroIDT ().getWidth ();

		// Escala das colunas
		handler.set_col_text (1, 0.35, null);
		handler.set_col_text (2, 0.12, "R");
		handler.set_col_text (3, 0.12, "R");
		handler.set_col_text (4, 0.12, "R");
		handler.set_col_text (5, 0.12, "R");
		handler.set_col_text (6, 0.12, "R");
		handler.set_col_text (7, 0.12, "R");
		handler.set_col_text (8, 0.12, "R");

		((CHTabQuadro)handler).start_rows ();

		// Definir a coluna chave
		keyCol = 0;

		// Assumes the three rows created by init_dados(3) and start_rows already exist.
		dados.elementAt (0) [0] = "41";
		dados.elementAt (1) [0] = "42";
		dados.elementAt (2) [0] = "43";

		dados.elementAt (0) [1] = "Nº de projectos";
		dados.elementAt (1) [1] = "Valor do Incentivo UE afecto ao Promotor";
		dados.elementAt (2) [1] = "Financiamento da empresa";

		CBData.Params.bind_ano_cand_update (this);

	}

	@Override
	public void on_external_update (String tag) {

		// Página iniciada?
		if (! started) return;

		// With ano_cand = N the year headers become N-2 .. N+4; other tags leave them unchanged.
		if (tag.equals ("ano_cand")) {

			int ano = (int)CBData.Params.getByName ("ano_cand").valueAsDouble ();
			cols[2].col_name = Integer.toString (ano - 2);
			cols[3].col_name = Integer.toString (ano - 1);
			cols[4].col_name = Integer.toString (ano);
			cols[5].col_name = Integer.toString (ano + 1);
			cols[6].col_name = Integer.toString (ano + 2);
			cols[7].col_name = Integer.toString (ano + 3);
			cols[8].col_name = Integer.toString (ano + 4);

			handler.repaint_col_names ();
		}
	}


	// Validação
	CHValid_Grp validar (CHValid_Grp err_list, String cp) {

		String titulo = "Projectos do Programa Quadro da UE";
		if (cp.length () > 0) titulo += cp;

		if (err_list == null)
			err_list = new CHValid_Grp (this, titulo);

		if (! started)return err_list;
		handler.stop_editing ();

		if (isEmpty ())
			err_list.add_msg (new CHValid_Msg ("quadro_idt", "Lista vazia"));

		int ano_cand = (int)CBData.Params.getByName ("ano_cand").valueAsDouble ();

		// Data inicial da actividade - se vazia toma o ano de candidatura
		int ano_inicial = ano_cand;
		String v = CBData.Promotor.getByName ("dt_inicio_act").v;
		// Only a 10-character date is read, and its first four characters must be the year, or
		// parseInt throws. Anything else keeps ano_cand.
		if (v.length () == 10) {
			ano_inicial = Integer.parseInt (v.substring (0, 4));
		}

		// Primeira coluna a validar, de acordo com o ano de início da actividade
		int idx = 4 - (ano_cand - ano_inicial); // coluna i: ano ano_cand+i-4
		// Example: ano_cand = N and the activity started in N-1 gives idx 3, so years N-1 .. N+4
		// are required. Starting in N-6 or earlier gives idx below 0, clamped so every year column
		// is required. A start after N pushes idx past 4.
		if (idx < 0) idx = 0;

		for (int j = 0; j < dados.size ();	j++) {
			if (! isRowEmpty (j)) {
				// Percorre todos os anos
				for (int i = 2; i < 9; i++) {
					// Columns from idx on must be filled. Filled columns before idx raise a
					// warning, but only if a start date was given.
					String s = dados.elementAt (j) [i];
					// Valida somente a cópia a partir da coluna que contem o ano_inicial
					if (i >= idx && s.length () == 0) {
						// The label is the year only after an "ano_cand" update; before that it is
						// the relative "-2".."4".
						String ano_s = cols[i].col_name;
						err_list.add_msg (new CHValid_Msg ("quadro_idt", "Linha " + (j + 1) + " incompleta: " + ano_s + " - %o"));
					}
					// Início da actividade posterior aos valores preenchidos
					if (v.length () > 0 && i < idx && s.length () > 0)
						err_list.add_msg (new CHValid_Msg ("quadro_idt", 'W',"Linha " + (j + 1)  + ": " + (ano_cand + i - 4) + " - Anterior ao Início da Actividade "));
				}
			}
		}
		return err_list;
	}

}
