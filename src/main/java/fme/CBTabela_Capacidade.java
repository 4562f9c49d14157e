/*
 * Builds the capacity table for the DescFisica page. It has 34 fixed facility rows, each with a
 * one-based id, a name and a unit, plus two numeric capacity columns for before and after the
 * project; those cells use CFLib.VLD_VALOR. The constructor does all the setup and returns early,
 * leaving the table unstarted, when the page isn't found. validar later reports an empty table as
 * a single error.
 */
package fme;

class CBTabela_Capacidade extends CBTabela
{
    /**
     * Returns the page name the constructor looks up, even though tag is set to Capacidade.
     */
    @Override
    public String        getPagina() {return "DescFisica";}

    /**
     * Page frame that owns the JTable and the scroll pane. It is null when the lookup fails.
     */
    Frame_DescFisica P09 ;
    CBTabela_Capacidade() {
        super();
        tag = "Capacidade";
        P09 = (Frame_DescFisica) fmeFrame.Paginas.getPage("DescFisica");
	if (P09==null) return;

        started = true;
        cols = new CHTabColModel[5];
        cols[0] = new CHTabColModel("codigo",   "Id"                     ,true ,false,false,null);      // ID
        cols[1] = new CHTabColModel("design",   "Componentes"            ,true ,false,true ,null);      // Designação
        cols[2] = new CHTabColModel("unidade",  "Unidade"                ,false,false,true ,null);
        cols[3] = new CHTabColModel("pre_proj", "Capacidade Pré-Projecto",true ,true ,true ,CFLib.VLD_VALOR);
        cols[4] = new CHTabColModel("pos_proj", "Capacidade Pós-Projecto",true ,true ,true ,CFLib.VLD_VALOR);

        // Os dados ...
        init_dados(34);
        // The 34 rows from init_dados must exist before the id, name and unit loops below, which
        // index up to row 33.
        init_handler(P09.getJTable_Capacidade());
        P09.getJTable_Capacidade().addKeyListener(new TableKeyListener(this));
        handler.width = P09.getJScrollPane_Capacidade().getWidth()-2;        // MAGIC NUMBER !!!!!
        // Columns 1 to 4 get the width fractions 0.3, 0.2, 0.25 and 0.25, which add up to 1.0.
        // Column 0 gets no fraction here.
        handler.set_col_text(1,0.3,null);
        handler.set_col_text(2,0.2,"C");
        handler.set_col_text(3,0.25,"R");
        handler.set_col_text(4,0.25,"R");
        keyCol = 0;        // Referencia

        // Ids are one-based strings taken from the loop index, so row 0 gets "1" and row 33 gets
        // "34". The bound follows dados.size() rather than a fixed 34.
        for (int i=0 ; i<dados.size() ; i++) { dados.elementAt(i)[0] = Integer.toString(i+1);  }
        dados.elementAt( 0)[1] = "Quartos Simples";
        dados.elementAt( 1)[1] = "Quartos Duplos";
        dados.elementAt( 2)[1] = "Quartos Triplos";
        dados.elementAt( 3)[1] = "Suites";
        dados.elementAt( 4)[1] = "Apartamentos T0";
        dados.elementAt( 5)[1] = "Apartamentos T1";
        dados.elementAt( 6)[1] = "Apartamentos T2";
        dados.elementAt( 7)[1] = "Outros Apartamentos";
        dados.elementAt( 8)[1] = "Moradias";
        dados.elementAt( 9)[1] = "Bungalows";
        dados.elementAt(10)[1] = "Bares";
        dados.elementAt(11)[1] = "Esplanadas";
        dados.elementAt(12)[1] = "Snack-Bares";
        dados.elementAt(13)[1] = "Restaurantes";
        dados.elementAt(14)[1] = "Discotecas";
        dados.elementAt(15)[1] = "Salas Polivalentes";
        dados.elementAt(16)[1] = "Salas de Congressos";
        dados.elementAt(17)[1] = "Salas de Reuniões";
        dados.elementAt(18)[1] = "Campos de Golfe";
        dados.elementAt(19)[1] = "Picadeiros";
        dados.elementAt(20)[1] = "Mini-Golfe";
        dados.elementAt(21)[1] = "Campos de Ténis";
        dados.elementAt(22)[1] = "Piscinas";
        dados.elementAt(23)[1] = "Ginásios";
        dados.elementAt(24)[1] = "Sauna";
        dados.elementAt(25)[1] = "Banho Turco";
        dados.elementAt(26)[1] = "Jacuzzi";
        dados.elementAt(27)[1] = "Squash";
        dados.elementAt(28)[1] = "Gabinetes de Tratamento";
        dados.elementAt(29)[1] = "Salas de Internet";
        dados.elementAt(30)[1] = "Campos de Jogos";
        dados.elementAt(31)[1] = "Campos de Futebol";
        dados.elementAt(32)[1] = "Parques Infantis";
        dados.elementAt(33)[1] = "Lojas";
        // Rows 10 to 17 (bars through meeting rooms) count seats as n.º lugares, and row 18 (golf
        // courses) counts n.º buracos. Every other row counts plain n.º.
        dados.elementAt( 0)[2] = "n.º";
        dados.elementAt( 1)[2] = "n.º";
        dados.elementAt( 2)[2] = "n.º";
        dados.elementAt( 3)[2] = "n.º";
        dados.elementAt( 4)[2] = "n.º";
        dados.elementAt( 5)[2] = "n.º";
        dados.elementAt( 6)[2] = "n.º";
        dados.elementAt( 7)[2] = "n.º";
        dados.elementAt( 8)[2] = "n.º";
        dados.elementAt( 9)[2] = "n.º";
        dados.elementAt(10)[2] = "n.º lugares";
        dados.elementAt(11)[2] = "n.º lugares";
        dados.elementAt(12)[2] = "n.º lugares";
        dados.elementAt(13)[2] = "n.º lugares";
        dados.elementAt(14)[2] = "n.º lugares";
        dados.elementAt(15)[2] = "n.º lugares";
        dados.elementAt(16)[2] = "n.º lugares";
        dados.elementAt(17)[2] = "n.º lugares";
        dados.elementAt(18)[2] = "n.º buracos";
        dados.elementAt(19)[2] = "n.º";
        dados.elementAt(20)[2] = "n.º";
        dados.elementAt(21)[2] = "n.º";
        dados.elementAt(22)[2] = "n.º";
        dados.elementAt(23)[2] = "n.º";
        dados.elementAt(24)[2] = "n.º";
        dados.elementAt(25)[2] = "n.º";
        dados.elementAt(26)[2] = "n.º";
        dados.elementAt(27)[2] = "n.º";
        dados.elementAt(28)[2] = "n.º";
        dados.elementAt(29)[2] = "n.º";
        dados.elementAt(30)[2] = "n.º";
        dados.elementAt(31)[2] = "n.º";
        dados.elementAt(32)[2] = "n.º";
        dados.elementAt(33)[2] = "n.º";

    }

    //++++++++++++++++++++     Validação dos dados      +++++++++++++++

    CHValid_Grp validar(CHValid_Grp err_list) {
        // When the caller passes null, this creates a group labelled Capacidade. validar can
        // therefore run alone or add to an existing list, and it returns that list either way.
        if (err_list == null) err_list = new CHValid_Grp(this,"Capacidade");
        // Ends any open cell edit before isEmpty is checked.
        handler.stop_editing();

        // An empty table adds one message under the key capacidade. Individual cells are not
        // checked here.
        if (isEmpty())            err_list.add_msg(new CHValid_Msg("capacidade","Capacidade - %o"));

        return err_list;
    }



}
