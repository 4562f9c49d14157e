/*
 * Holds the CurricIDT page's list of new products or services over five starting rows. Each row
 * has a name, innovative features, launch year, a novelty level from a fixed list and a share of
 * turnover in percent. validar cross-checks the list against the prod_idt answer and then reports
 * every incomplete row.
 */
package fme;

class CBTabela_ProdIDT extends CBTabela {

	Frame_CurricIDT PAG;

	@Override
	public String getPagina () { return "CurricIDT"; }

	CBTabela_ProdIDT () {

		super();

		tag = "ProdIDT";

		PAG = (Frame_CurricIDT) fmeFrame.Paginas.getPage ("CurricIDT");
		if (PAG == null) return;

		initialize ();
	}

	// ------------------------------
	// Inicialização da Tabela
	// ------------------------------
	void initialize () {

		started = true;

		cols = new CHTabColModel[5];

		// Produto
		cols[0] = new CHTabColModel ( "produto",	"Produto / Serviço",					true,	true,	true,	null );
		// Características inovadoras
		cols[1] = new CHTabColModel ( "descricao",	"Características Inovadoras",			true,	true,	true,	null );
		// Ano de lançamento
		cols[2] = new CHTabColModel ( "ano",		"Ano de<br>Lançamento",					true,	true,	true,	CFLib.VLD_INT );
		// Grau de novidade
		cols[3] = new CHTabColModel ( "novidade",	"Grau de<br>Novidade",					true,	true,	true,	null );
		// Peso no volume de negócios
		cols[4] = new CHTabColModel ( "peso_vn",	"Peso no<br>Volume de<br>Negócios (%)",	true,	true,	true,	CFLib.VLD_PERC );

		init_dados (5);
		init_handler (PAG.getJTable_ProdIDT ());
		PAG.getJTable_ProdIDT ().addKeyListener (new TableKeyListener (this));
		// Escala para a largura da janela
		handler.width = PAG.getJScrollPane_ProdIDT ().getWidth ()	- 20;

		// The empty first option lets the novelty level be left blank; the other three go from
		// company level to international market.
		String [] novidade = { "", "Novo para a empresa", "Novo para o mercado nacional", "Novo para o mercado internacional" };

		// Escala das colunas
		handler.set_col_text  (0, 0.25, null);
		handler.set_col_text  (1, 0.37, null);
		handler.set_col_text  (2, 0.10, "C");
		handler.set_col_comboL(3, 0.16, null, novidade, 1, 200);
		handler.set_col_text  (4, 0.12, "R");
	}

	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {

		if (err_list == null)
			err_list = new CHValid_Grp (this, "Novos Produtos");

		if (! started) return err_list;

		handler.stop_editing ();

		// Lançou novos produtos nos últimos três anos?
		String resp = CBData.CurricIDT.getByName ("prod_idt").v;
		// Answer 1 requires a non-empty list and answer 0 an empty one. Any other value raises
		// neither message.
		if (resp.equals ("1") && isEmpty ())
			err_list.add_msg (new CHValid_Msg ("prod_idt", "Lista vazia"));
		if (resp.equals ("0") && ! isEmpty ())
			err_list.add_msg (new CHValid_Msg ("prod_idt", "Lista de novos produtos - Neste Caso Não Preenche"));

		TabError e [];

		// Percorre as linhas
		for (int j = 0; j < dados.size (); j++) {
			// Mask by column position: product, features, launch year and novelty are required,
			// and turnover share is optional.
			e = isIncompletAll (j, "RRRR-");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg (new CHValid_Msg ("incomplet",	e[ii].msg ("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
}
