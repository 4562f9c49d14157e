package fme;

import javax.swing.JOptionPane;

/**
 * Projects list. Activities in ActivIDT point to a project by its order number in "id_proj" and
 * show its designation in "id_proj_d".
 */
class CBTabela_ProjIDT extends CBTabela {

	Frame_Projectos P;

	@Override
	public String getPagina () { return "Projectos"; }

	CBTabela_ProjIDT () {

		super();
		tag = "ProjIDT";

		P = (Frame_Projectos) fmeFrame.Paginas.getPage ("Projectos");
		// Without the page the constructor stops here; started stays false and cols stays null.
		if (P == null) return;



		// Indicar que foi iniciada
		started = true;

		// Definição das colunas da Tabela
		cols = new CHTabColModel[4];
		// Nº de Ordem
		cols[0] = new CHTabColModel ("n_ordem", "Nº", true, false, true, null);
		// Designação dos Projectos
		cols[1] = new CHTabColModel ("design", "Designação do Projecto", true, true, true, null);
		// Data de Início
		cols[2] = new CHTabColModel ("dt_inicio", "Data de Início", true, true, true, CFLib.VLD_DATA);
		// Duração
		cols[3] = new CHTabColModel ("duracao", "Duração<br>(meses)", true, true, true, CFLib.VLD_INT);

		// Iniciar o Modelo da Matriz de Dados
		init_dados (5);

		// Iniciar o Gestor da Tabela
		init_handler (P.getJTable_Projectos ());
		P.getJTable_Projectos ().addKeyListener (new TableKeyListener (this));
		// Escala para largura da janela
		handler.width = P.getJScrollPane_Projectos ().getWidth ();

		// Escala das colunas
		handler.set_col_text (0, 0.05, "C");
		// These fractions add up to 0.965 of the full scroll-pane width.
		handler.set_col_text (1, 0.615, null);
		handler.set_col_text (2, 0.15, "C");
		handler.set_col_text (3, 0.15, "R");
	}

	// Que fazer quando existiram alterações
	@Override
	void on_update (String colname, int row, String v) {

		String n_ordem;

		// ID Projecto alterado
		if (colname.equals ("id_proj")) {
			// Nº de Ordem do projecto
			n_ordem = getColValue ("n_ordem", row);

			String id_proj;

			// Percorre todas as actividades
			for (int i = 0; i < CBData.ActivIDT.dados.size (); i++) {
				// Número do projecto definido na coluna
				id_proj = CBData.ActivIDT.getColValue ("id_proj", i);
				// Se n for preenchida
				if (id_proj.length () > 0)
					// n_ordem -> nº que consta na coluna "id_proj" da página ActIDT -> Projectos
					if (id_proj.equals (n_ordem)) {
						// coloca a lista
						CBData.ActivIDT.setColValue ("id_proj_d", i, v);
					}
			}
		}

		// Designação dos Projectos alterado
		if (colname.equals ("design")) {

			// Obter nº do projecto de acordo com a linha
			n_ordem = getColValue ("n_ordem", row);

			// Obter designação projecto de acordo com a linha
			String design = getColValue ("design", row);

			// Only rows that already have an order number are propagated. Matching is by exact
			// string equality with the activity's "id_proj".
			if (n_ordem.length () > 0)
				// Verifica se a página CBData.ActivIDT está iniciada
				if (CBData.ActivIDT.started) {
					// Percorre a Tabela
					for (int i = 0; i < CBData.ActivIDT.dados.size();  i++) {
						// n = Nº do projecto indicado pelo número descrito na coluna ID Proj. Id Projecto -> Lista
						if (CBData.ActivIDT.getColValue ("id_proj", i).equals (n_ordem))
							CBData.ActivIDT.setColValue ("id_proj_d", i, design);
					}
				}
		}
		// Actualiza a tabela de projectos e renumera as linhas
		numerar (0);
		// Rows are renumbered before the shared project list is refreshed, so the list sees
		// current numbers.
		CTabelas.ProjIDT.refresh ();

		handler.j.repaint ();
	}

	/**
	 * Inserting or deleting at a row shifts the numbers of that row and all later ones. The change
	 * is refused if any activity refers to this number or a higher one. For example, deleting
	 * project 3 is refused while an activity points to 5.
	 */
	boolean del_ins_ok (String option) {

		int n;
		String id_proj_q;
		boolean emp_ok = false;
		String msg = "";

		handler.stop_editing ();

		n = handler.j.getSelectedRow ();
		handler.j.getRowCount ();

		// Nº de ordem do projecto definido na linha em questão
		String n_ordem = getColValue ("n_ordem", n);

		// A row without an order number can always be inserted or deleted.
		if (n_ordem.length () > 0) {

			// Percorre a Tabela das Actividades I&DT
			for (int i = 0; i < CBData.ActivIDT.dados.size (); i++) {
				// Número do projecto desejado
				id_proj_q = CBData.ActivIDT.getColValue ("id_proj", i);
				// se o campo não estiver vázio
				if (id_proj_q.length () > 0)
					// compara ID projecto da Actividade com o nº de ordem desta linha
					if (Integer.parseInt (id_proj_q) >= Integer.parseInt (n_ordem)) {
						// Both values must be integers, or parseInt throws.
						emp_ok = true;
						msg = "Já existem Actividades definidas para o Projecto com o Nº " + n_ordem + " ou superior.\n";
						msg += "Impossível " + option + " Linha!";
						break;
					}
			}

			if (emp_ok) { // Mostrar caixa de aviso
				JOptionPane.showMessageDialog (null,	msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			}
		}

		return true;
	}

	// Validação
	CHValid_Grp validar (CHValid_Grp err_list) {

		// Commits the cell being edited before checking.
		handler.stop_editing ();

		if (err_list == null)
			err_list = new CHValid_Grp (this, "Identificação dos projectos de I&DT a desenvolver");

		if (isEmpty ()) {
			err_list.add_msg (new CHValid_Msg ("proj_idt",	"Lista vazia"));
		}

		// Percorre a Tabela I & DT
		for (int i = 0;  i < dados.size (); i++) {
			// All four columns are required.
			StringBuffer mask = new StringBuffer ("RRRR");
			TabError e [] = isIncompletAll (i, mask.toString ());
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg (new CHValid_Msg ("incomplet",	e[ii].msg ("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}
}
