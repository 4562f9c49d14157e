/*
 * Builds every lookup table of the form as a static field when the class initialises. Tables come
 * from inline arrays, from resource files, as filtered views sharing another table's rows, or
 * rebuilt on refresh from form tables. Field initialisers run in text order before the static
 * block, so the block sees every table already built. The block then registers each one in a map
 * keyed by its name, and getTable looks tables up by that name.
 */
package fme;

import java.util.HashMap;

// tabelas de consulta do formulário (código na coluna 0, designação na coluna 1)
class CTabelas {

	// ------------------------------------------------------------------
	// território
	// ------------------------------------------------------------------

	// distritos e, nas regiões autónomas, ilhas (2 primeiros dígitos do código do concelho)
	static CTabela Distritos = new CTabela("Distritos", new String[][] {
		{ "01", "Aveiro" },
		{ "02", "Beja" },
		{ "03", "Braga" },
		{ "04", "Bragança" },
		{ "05", "Castelo Branco" },
		{ "06", "Coimbra" },
		{ "07", "Évora" },
		{ "08", "Faro" },
		{ "09", "Guarda" },
		{ "10", "Leiria" },
		{ "11", "Lisboa" },
		{ "12", "Portalegre" },
		{ "13", "Porto" },
		{ "14", "Santarém" },
		{ "15", "Setúbal" },
		{ "16", "Viana do Castelo" },
		{ "17", "Vila Real" },
		{ "18", "Viseu" },
		{ "31", "Ilha da Madeira" },
		{ "32", "Ilha de Porto Santo" },
		{ "41", "Ilha de Santa Maria" },
		{ "42", "Ilha de São Miguel" },
		{ "43", "Ilha Terceira" },
		{ "44", "Ilha Graciosa" },
		{ "45", "Ilha de São Jorge" },
		{ "46", "Ilha do Pico" },
		{ "47", "Ilha do Faial" },
		{ "48", "Ilha das Flores" },
		{ "49", "Ilha do Corvo" } });

	// NUTS II (NUTS 2013, código sem o prefixo PT, completado com 0)
	static CTabela NUTS_II = new CTabela("NUTS_II", new String[][] {
		{ "110", "Norte" },
		{ "160", "Centro" },
		{ "170", "Lisboa" },
		{ "180", "Alentejo" },
		{ "150", "Algarve" },
		{ "200", "Região Autónoma dos Açores" },
		{ "300", "Região Autónoma da Madeira" } });

	// concelhos: código, nome, NUTS II, distrito
	static CTabela Concelhos = new CTabela("Concelhos", "concelhos.txt");
	/**
	 * Shares Concelhos's Vector of rows rather than copying it, so it must come after Concelhos;
	 * an empty or missing file leaves both empty. With set_filter(3, "01"), rows() keeps only
	 * concelhos whose fourth column is "01". lookup tries those rows first and then falls back to
	 * all rows.
	 */
	static CTabelaF2 ConcelhosF2 = new CTabelaF2("ConcelhosF2", Concelhos);

	// freguesias: código, nome, concelho
	static CTabela Freguesias = new CTabela("Freguesias", "freguesias.txt");
	/**
	 * Shares the row Vector of Freguesias. Per the column list above, filtering on column 2 with a
	 * concelho code narrows the combo to that concelho's freguesias, while clear_filter restores
	 * the full list.
	 */
	static CTabelaF2 FreguesiasF1 = new CTabelaF2("FreguesiasF1", Freguesias);

	// países (ISO 3166-1)
	static CTabela Pais = new CTabela("Pais", "paises.txt");

	// ------------------------------------------------------------------
	// promotor e empresas
	// ------------------------------------------------------------------

	// CAE Rev.3 (subclasses)
	static CTabela Cae = new CTabela("Cae", "cae.txt");

	/**
	 * In a combo filled by _populateComboBox, "Média" sits at index 3 because of the blank item,
	 * and getColFromIndex(3, 0) gives back "3".
	 */
	static CTabela Dimensao = new CTabela("Dimensao", new String[][] {
		{ "1", "Micro" },
		{ "2", "Pequena" },
		{ "3", "Média" } });

	// natureza jurídica do promotor ("199": ainda sem postos de trabalho)
	static CTabela CaracJur = new CTabela("CaracJur", new String[][] {
		{ "101", "Sociedade Anónima" },
		{ "102", "Sociedade por Quotas" },
		{ "103", "Sociedade Unipessoal por Quotas" },
		{ "104", "Sociedade em Nome Colectivo" },
		{ "105", "Sociedade em Comandita" },
		{ "106", "Cooperativa" },
		{ "107", "Agrupamento Complementar de Empresas" },
		{ "108", "Agrupamento Europeu de Interesse Económico" },
		{ "109", "Estabelecimento Individual de Responsabilidade Limitada" },
		{ "110", "Empresário em Nome Individual" },
		{ "111", "Associação" },
		{ "112", "Fundação" },
		{ "199", "Empresa em Constituição" } });

	// tipo de participante no capital ("08": não pede país, NIF nem designação)
	static CTabela TipoPart = new CTabela("TipoPart", new String[][] {
		{ "01", "Pessoa Singular" },
		{ "02", "Sociedade Não Financeira" },
		{ "03", "Sociedade Financeira" },
		{ "04", "Sociedade ou Fundo de Capital de Risco" },
		{ "05", "Administração Pública" },
		{ "06", "Associação, Fundação ou Outra Instituição sem Fins Lucrativos" },
		{ "07", "Outra Entidade" },
		{ "08", "Capital Disperso (participações inferiores a 5%)" } });

	/**
	 * Codes are compared with equals, so getDesign("F") gives "Feminino" but getDesign("f") gives
	 * "".
	 */
	static CTabela Genero = new CTabela("Genero", new String[][] {
		{ "F", "Feminino" },
		{ "M", "Masculino" } });

	// estratégias de eficiência colectiva reconhecidas
	static CTabela EEC = new CTabela("EEC", new String[][] {
		{ "01", "Pólo de Competitividade da Saúde" },
		{ "02", "Pólo de Competitividade Agro-Industrial: Produtos Alimentares" },
		{ "03", "Pólo de Competitividade das Indústrias de Base Florestal" },
		{ "04", "Pólo de Competitividade da Energia" },
		{ "05", "Pólo de Competitividade da Engineering & Tooling" },
		{ "06", "Pólo de Competitividade da Moda" },
		{ "07", "Pólo de Competitividade das Indústrias da Mobilidade" },
		{ "08", "Pólo de Competitividade das Indústrias de Refinação, Petroquímica e Química Industrial" },
		{ "09", "Pólo de Competitividade das Tecnologias de Informação, Comunicação e Electrónica" },
		{ "10", "Pólo de Competitividade das Tecnologias de Produção" },
		{ "11", "Pólo de Competitividade e Tecnologia do Turismo" },
		{ "12", "Cluster Agro-Industrial do Centro" },
		{ "13", "Cluster Agro-Industrial do Ribatejo" },
		{ "14", "Cluster do Conhecimento e da Economia do Mar" },
		{ "15", "Cluster das Empresas de Mobiliário de Portugal" },
		{ "16", "Cluster Habitat Sustentável" },
		{ "17", "Cluster das Indústrias Criativas" },
		{ "18", "Cluster da Pedra Natural" },
		{ "19", "Cluster do Vinho" } });

	// ------------------------------------------------------------------
	// pessoal
	// ------------------------------------------------------------------

	static CTabela SimNao = new CTabela("SimNao", new String[][] {
		{ "1", "Sim" },
		{ "0", "Não" } });

	// vínculo do técnico ao promotor ("02": 12 meses de remuneração por ano, os outros 14)
	static CTabela Vinculo = new CTabela("Vinculo", new String[][] {
		{ "01", "Contrato" },
		{ "02", "Bolsa" } });

	// habilitações
	static CTabela NiveisQual = new CTabela("NiveisQual", new String[][] {
		{ "01", "Ensino Básico" },
		{ "02", "Ensino Secundário" },
		{ "03", "Pós-Secundário" },
		{ "04", "Bacharelato" },
		{ "05", "Licenciatura" },
		{ "06", "Mestrado" },
		{ "07", "Doutoramento" } });

	// níveis do Quadro Nacional de Qualificações (os mesmos códigos do quadro NivQual)
	static CTabela NiveisQual2 = new CTabela("NiveisQual2", new String[][] {
		{ "Q1", "Nível 1" },
		{ "Q2", "Nível 2" },
		{ "Q3", "Nível 3" },
		{ "Q4", "Nível 4" },
		{ "Q5", "Nível 5" },
		{ "Q6", "Nível 6" },
		{ "Q7", "Nível 7" },
		{ "Q8", "Nível 8" } });

	/**
	 * getIndexFromCode("12") returns 11, the zero-based row, while "Outras" shows at combo index
	 * 12.
	 */
	static CTabela AreasFunc = new CTabela("AreasFunc", new String[][] {
		{ "01", "Direcção e Administração" },
		{ "02", "Produção" },
		{ "03", "Investigação e Desenvolvimento" },
		{ "04", "Qualidade" },
		{ "05", "Comercial e Marketing" },
		{ "06", "Logística e Aprovisionamento" },
		{ "07", "Financeira e Administrativa" },
		{ "08", "Recursos Humanos" },
		{ "09", "Sistemas de Informação" },
		{ "10", "Design" },
		{ "11", "Manutenção" },
		{ "12", "Outras" } });

	// categoria do técnico de entidade externa
	static CTabela Categorias = new CTabela("Categorias", new String[][] {
		{ "01", "Investigador Coordenador" },
		{ "02", "Investigador Principal" },
		{ "03", "Investigador Auxiliar" },
		{ "04", "Professor Catedrático" },
		{ "05", "Professor Associado" },
		{ "06", "Professor Auxiliar" },
		{ "07", "Bolseiro de Investigação" },
		{ "08", "Técnico Superior" },
		{ "09", "Técnico" },
		{ "10", "Consultor" },
		{ "11", "Outra" } });

	// ------------------------------------------------------------------
	// despesas
	// ------------------------------------------------------------------

	// classificação das despesas do quadro de investimentos
	static CTabela TipoDesp = new CTabela("TipoDesp", new String[][] {
		{ "101", "a.i) Pessoal técnico do promotor" },
		{ "102", "a.ii) Bolseiros contratados pelo promotor" },
		{ "201", "b) Matérias-primas e componentes" },
		{ "301", "c.i) Assistência técnica e científica" },
		{ "302", "c.ii) Serviços de consultoria" },
		{ "401", "d) Instrumentos e equipamento científico e técnico" },
		{ "501", "e) Software específico" },
		{ "601", "f) Aquisição de patentes a fontes externas" },
		{ "701", "g) Registo de patentes e outros direitos de propriedade industrial" },
		{ "801", "h) Promoção e divulgação dos resultados" },
		{ "901", "i) Viagens e estadas no estrangeiro" } });

	// classificação da despesa com técnicos de entidades externas (códigos de TipoDesp)
	static CTabela Honorarios = new CTabela("Honorarios", new String[][] {
		{ "301", "c.i) Assistência técnica e científica" },
		{ "302", "c.ii) Serviços de consultoria" } });

	/**
	 * Codes keep the leading "s"; lookup matches exact strings, so "312" finds nothing while
	 * "s312" finds its row.
	 */
	static CTabela RubricasSNC = new CTabela("RubricasSNC", new String[][] {
		{ "s312", "31.2 - Matérias-primas, subsidiárias e de consumo" },
		{ "s432", "43.2 - Edifícios e outras construções" },
		{ "s433", "43.3 - Equipamento básico" },
		{ "s434", "43.4 - Equipamento de transporte" },
		{ "s435", "43.5 - Equipamento administrativo" },
		{ "s437", "43.7 - Outros activos fixos tangíveis" },
		{ "s442", "44.2 - Projectos de desenvolvimento" },
		{ "s443", "44.3 - Programas de computador" },
		{ "s444", "44.4 - Propriedade industrial" },
		{ "s445", "44.5 - Outros activos intangíveis" },
		{ "s621", "62.1 - Subcontratos" },
		{ "s622", "62.2 - Serviços especializados" },
		{ "s623", "62.3 - Materiais" },
		{ "s625", "62.5 - Deslocações, estadas e transportes" },
		{ "s626", "62.6 - Serviços diversos" },
		{ "s632", "63.2 - Remunerações do pessoal" },
		{ "s635", "63.5 - Encargos sobre remunerações" } });

	// ------------------------------------------------------------------
	// I&DT
	// ------------------------------------------------------------------

	// "9999": outras áreas (abre o texto livre)
	static CTabela AreasTecno = new CTabela("AreasTecno", new String[][] {
		{ "0001", "Tecnologias da informação e comunicação" },
		{ "0002", "Electrónica e instrumentação" },
		{ "0003", "Automação e robótica" },
		{ "0004", "Tecnologias de produção" },
		{ "0005", "Materiais e nanotecnologias" },
		{ "0006", "Biotecnologia" },
		{ "0007", "Saúde e ciências da vida" },
		{ "0008", "Agro-alimentar" },
		{ "0009", "Energia" },
		{ "0010", "Ambiente e recursos naturais" },
		{ "0011", "Mobilidade e transportes" },
		{ "0012", "Construção e habitat" },
		{ "0013", "Química e processos industriais" },
		{ "0014", "Têxtil, vestuário e calçado" },
		{ "0015", "Floresta, madeira e papel" },
		{ "0016", "Mar e recursos marinhos" },
		{ "9999", "Outras áreas" } });

	/**
	 * Single-digit codes: a stored "01" would not match "1", and getDesign returns "".
	 */
	static CTabela ClassIDT = new CTabela("ClassIDT", new String[][] {
		{ "1", "Investigação industrial" },
		{ "2", "Desenvolvimento experimental" },
		{ "3", "Estudos de viabilidade técnica" } });

	// ------------------------------------------------------------------
	// tabelas actualizadas a partir do próprio formulário (refresh)
	// ------------------------------------------------------------------

	static CTabelaForm Entidades = new CTabelaForm("Entidades", () -> CBData.SubContrat, "design", false);
	/**
	 * The supplier reads CBData.ActLista each time refresh runs, not when this class initialises.
	 * refresh rebuilds the rows as {n_ordem, activ_d}, skipping rows where either value is empty,
	 * and leaves the table empty while the source is null or not started.
	 */
	static CTabelaForm Actividades = new CTabelaForm("Actividades", () -> CBData.ActLista, "activ_d", false);
	// Tarefas filtrada pelo Nº da actividade (coluna 2)
	static CTarefas Tarefas = new CTarefas();
	/**
	 * An alias of the same object, not a copy: a filter set through TarefasF1 also applies to
	 * Tarefas.
	 */
	static CTabelaF2 TarefasF1 = Tarefas;
	/**
	 * These objects are listed in the CTabela array below, so each is registered under its own
	 * name field like the other tables.
	 */
	static CProjIDT ProjIDT = new CProjIDT();
	static CActivIDT ActivIDT = new CActivIDT();
	static CEntExt EntExt = new CEntExt();
	static CEstabs Estabs = new CEstabs();
	/**
	 * With com_numero true, a technician row with n_ordem "3" and perfil "Engenheiro" becomes
	 * {"3", "3 - Engenheiro"}, so equal profiles stay distinguishable in a combo while the code is
	 * still the row number.
	 */
	static CTabelaForm RecursoInt = new CTabelaForm("RecursoInt", () -> CBData.Tecnicos, "perfil", true);
	/**
	 * Built the same way from CBData.PessoalSC, so repeated profiles of external staff also show
	 * with their number.
	 */
	static CTabelaForm RecursoExt = new CTabelaForm("RecursoExt", () -> CBData.PessoalSC, "perfil", true);

	// ------------------------------------------------------------------

	static HashMap tabelas = new HashMap();
	static {
		// Only tables listed here can be found by getTable. If two entries shared a name, the
		// later put would replace the earlier one.
		CTabela[] t = { Distritos, NUTS_II, Concelhos, ConcelhosF2, Freguesias, FreguesiasF1, Pais, Cae,
				Dimensao, CaracJur, TipoPart, Genero, EEC, SimNao, Vinculo, NiveisQual, NiveisQual2,
				AreasFunc, Categorias, TipoDesp, Honorarios, RubricasSNC, AreasTecno, ClassIDT,
				Entidades, Actividades, Tarefas, ProjIDT, ActivIDT, EntExt, Estabs, RecursoInt, RecursoExt };
		// The key is each table's name field, so the name passed to a constructor is the name
		// callers must use.
		for (int i = 0; i < t.length; i++) tabelas.put(t[i].name, t[i]);
		// The loop registers the aliased object only under Tarefas's own name, so this second key
		// makes it reachable as "TarefasF1" too.
		tabelas.put("TarefasF1", TarefasF1);
	}

	/**
	 * Returns null for a name that was never registered, so callers must handle a missing table.
	 */
	static CTabela getTable(String name) {
		return (CTabela) tabelas.get(name);
	}
}
