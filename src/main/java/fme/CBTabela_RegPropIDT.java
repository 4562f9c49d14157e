/*
 * Holds the industrial property register list of the CurricIDT page as six required columns, bound
 * to that page's JTable through the handler. Type, scope and situation are edited by picking from
 * fixed text lists, and the date is checked as it is typed. validar compares the list with the
 * page's "reg_prop_idt" answer and reports every incomplete row.
 */
package fme;

class CBTabela_RegPropIDT extends CBTabela {

	Frame_CurricIDT PAG;

	@Override
	public String getPagina () { return "CurricIDT"; }

	CBTabela_RegPropIDT () {

		super();

		tag = "RegPropIDT";

		// Without the CurricIDT page, initialize (which sets started) is skipped, so validar
		// returns at its started check.
		PAG = (Frame_CurricIDT) fmeFrame.Paginas.getPage ("CurricIDT");
		if (PAG == null) return;

		initialize ();
	}

	// ------------------------------
	// Inicialização da Tabela
	// ------------------------------
	void initialize () {

		started = true;

		cols = new CHTabColModel[6];

		// Tipo de registo
		cols[0] = new CHTabColModel ( "tipo",		"Tipo",						true,	true,	true,	null );
		// Designação / objecto do registo
		cols[1] = new CHTabColModel ( "design",		"Designação",				true,	true,	true,	null );
		// Número do pedido ou do registo
		cols[2] = new CHTabColModel ( "n_registo",	"N.º de Pedido<br>/ Registo",	true,	true,	true,	null );
		// Data
		cols[3] = new CHTabColModel ( "data",		"Data",						true,	true,	true,	CFLib.VLD_DATA );
		// Âmbito
		cols[4] = new CHTabColModel ( "ambito",		"Âmbito",					true,	true,	true,	null );
		// Situação
		cols[5] = new CHTabColModel ( "situacao",	"Situação",					true,	true,	true,	null );

		init_dados (5);
		init_handler (PAG.getJTable_RegPropIDT ());
		PAG.getJTable_RegPropIDT ().addKeyListener (new TableKeyListener (this));
		// Escala para a largura da janela
		handler.width = PAG.getJScrollPane_RegPropIDT ().getWidth ()	- 20;

		// Each list starts with "" so a cell can be set back to empty. The chosen text itself
		// becomes the cell value.
		String [] tipo = { "", "Patente", "Modelo de Utilidade", "Desenho ou Modelo", "Marca", "Direitos de Autor", "Outro" };
		String [] ambito = { "", "Nacional", "Europeu", "Internacional" };
		String [] situacao = { "", "Pedido", "Concedido" };

		// Escala das colunas
		handler.set_col_comboL(0, 0.17, null, tipo, 1, 140);
		// Each fraction is multiplied by handler.width set above, so width 700 gives this column
		// round(0.34 × 700) = 238 px. The six fractions add up to 1.0.
		handler.set_col_text  (1, 0.34, null);
		handler.set_col_text  (2, 0.14, null);
		// The date column is centred, and cols[3] carries CFLib.VLD_DATA, so setValueAt rejects
		// any text its check refuses.
		handler.set_col_text  (3, 0.11, "C");
		handler.set_col_comboL(4, 0.13, null, ambito, 1, 100);
		handler.set_col_comboL(5, 0.11, null, situacao, 1, 80);
	}

	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {

		if (err_list == null)
			err_list = new CHValid_Grp (this, "Propriedade Industrial");

		if (! started) return err_list;

		// A value still open in a cell editor is committed through setValueAt first, so the checks
		// below see it.
		handler.stop_editing ();

		// Fez registo de Propriedade Intelectual?
		String resp = CBData.CurricIDT.getByName ("reg_prop_idt").v;
		// An answer of "1" requires at least one row and "0" requires none. Any other value, such
		// as "", checks neither.
		if (resp.equals ("1") && isEmpty ())
			err_list.add_msg (new CHValid_Msg ("reg_prop_idt", "Lista vazia"));
		if (resp.equals ("0") && ! isEmpty ())
			err_list.add_msg (new CHValid_Msg ("reg_prop_idt", "Lista de registos - Neste Caso Não Preenche"));

		TabError e [];

		// Percorre as linhas
		for (int j = 0; j < dados.size (); j++) {
			// The pattern has one letter for each of the six columns. Each returned TabError adds
			// one message.
			e = isIncompletAll (j, "RRRRRR");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg (new CHValid_Msg ("incomplet",	e[ii].msg ("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
}
