/*
 * Keeps a four-column table of expert opinions (name, category, university, notes) on the
 * Pareceres page. Either constructor sets the tag and page, then initialize builds the columns,
 * data model, key listener and column widths. Edits and XML hooks do nothing here, and validar
 * reports each incomplete row.
 */
package fme;

class CBTabela_Professores extends CBTabela {

	Frame_Pareceres PAG;

	@Override
	public String getPagina () { return "Pareceres"; }

	CBTabela_Professores () {

		super();

		tag = "Professores";

		PAG = (Frame_Pareceres) fmeFrame.Paginas.getPage ("Pareceres");
		// Without the page, initialize never runs, so started stays false and validar returns an
		// empty group.
		if (PAG == null) return;

		initialize ();

	}

	CBTabela_Professores (Frame_Pareceres p) {

		super();

		tag = "Professores";
		PAG = p;

		initialize ();
	}

	// ------------------------------
	// Inicialização da Tabela
	// ------------------------------
	void initialize () {

		started = true;

		cols = new CHTabColModel[4];

		// Nome
		cols[0] = new CHTabColModel ( "nome",	"Nome",			true,	true,		true,	null );
		// Categoria
		cols[1] = new CHTabColModel ( "categ",	"Categoria",	true,	true,		true,	null );
		// Universidade
		cols[2] = new CHTabColModel ( "univ",	"Universidade",	true,	true,		true,	null );
		// Observações
		cols[3] = new CHTabColModel ( "obs",	"Obs.",			true,	true,		true,	null );

		init_dados (4);
		init_handler (PAG.getJTable_Professores ());
		PAG.getJTable_Professores ().addKeyListener (new TableKeyListener (this));
		// Escala para a largura da janela
		handler.width = PAG.getJScrollPane_Professores ().getWidth ()	- 20;

		// Escala das colunas
		handler.set_col_text (0, 0.36, null);
		// The four shares add up to 1.0 of handler.width, which is the scroll pane width minus 20.
		handler.set_col_text (1, 0.24, null);
		handler.set_col_text (2, 0.20, null);
		handler.set_col_text (3, 0.20, null);
	}

	// Que fazer quando existiram alterações
	@Override
	void on_update (String colname, int row, String v) {

	}


	@Override
	String on_xml (String tag, int row, String v) {

		return "";
	}


	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {

		if (err_list == null)
			err_list = new CHValid_Grp (this, "Pareceres prévios de peritos");

		if (! started) return err_list;
		handler.stop_editing ();

		TabError e [];
		StringBuffer mask;

		// Percorre as linhas
		for (int j = 0; j < dados.size (); j++) {
			// One mask character per column: the first three are R and Obs. is '-', so Obs. is
			// checked differently.
			mask = new StringBuffer ("RRR-");
			e = isIncompletAll (j, mask.toString ());
			// A null result from isIncompletAll adds no message.
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg (new CHValid_Msg ("incomplet",	e[ii].msg ("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
}
