/*
 * Holds the CurricIDT page's list of innovations introduced by the company: type chosen from a
 * fixed list, description, year of introduction and results, over five starting rows. validar
 * cross-checks the list against the inova_idt answer on the same page and then reports every
 * incomplete row.
 */
package fme;

class CBTabela_InovaIDT extends CBTabela {

	Frame_CurricIDT PAG;

	@Override
	public String getPagina () { return "CurricIDT"; }

	CBTabela_InovaIDT () {

		super();

		tag = "InovaIDT";

		PAG = (Frame_CurricIDT) fmeFrame.Paginas.getPage ("CurricIDT");
		if (PAG == null) return;

		initialize ();
	}

	// ------------------------------
	// Inicialização da Tabela
	// ------------------------------
	void initialize () {

		started = true;

		cols = new CHTabColModel[4];

		// Tipo de inovação
		cols[0] = new CHTabColModel ( "tipo",		"Tipo de<br>Inovação",		true,	true,	true,	null );
		// Descrição
		cols[1] = new CHTabColModel ( "descricao",	"Descrição da Inovação",	true,	true,	true,	null );
		// Ano de introdução
		cols[2] = new CHTabColModel ( "ano",		"Ano de<br>Introdução",		true,	true,	true,	CFLib.VLD_INT );
		// Resultados obtidos
		cols[3] = new CHTabColModel ( "resultados",	"Resultados Obtidos",		true,	true,	true,	null );

		init_dados (5);
		init_handler (PAG.getJTable_InovaIDT ());
		PAG.getJTable_InovaIDT ().addKeyListener (new TableKeyListener (this));
		// Escala para a largura da janela
		handler.width = PAG.getJScrollPane_InovaIDT ().getWidth ()	- 20;

		// The empty first option allows the innovation type to be left blank.
		String [] tipo = { "", "Processo", "Organizacional", "Marketing" };

		// Escala das colunas
		handler.set_col_comboL(0, 0.16, null, tipo, 1, 120);
		handler.set_col_text  (1, 0.45, null);
		handler.set_col_text  (2, 0.10, "C");
		handler.set_col_text  (3, 0.29, null);
	}

	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {

		if (err_list == null)
			err_list = new CHValid_Grp (this, "Inovações introduzidas pela empresa");

		if (! started) return err_list;

		handler.stop_editing ();

		// Houve outras inovações nos últimos três anos?
		String resp = CBData.CurricIDT.getByName ("inova_idt").v;
		// Answer 1 requires at least one innovation and answer 0 requires none. Any other value,
		// such as an unanswered field, triggers neither message.
		if (resp.equals ("1") && isEmpty ())
			err_list.add_msg (new CHValid_Msg ("inova_idt", "Lista vazia"));
		if (resp.equals ("0") && ! isEmpty ())
			err_list.add_msg (new CHValid_Msg ("inova_idt", "Lista de inovações - Neste Caso Não Preenche"));

		TabError e [];

		// Percorre as linhas
		for (int j = 0; j < dados.size (); j++) {
			// Each mask character matches a column by position: type, description and year are
			// required, and results are optional.
			e = isIncompletAll (j, "RRR-");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg (new CHValid_Msg ("incomplet",	e[ii].msg ("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
}
