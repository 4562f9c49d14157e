/*
 * Drives the activity pages and their linked tables through the application's shared static state,
 * with CBData holding the data and fmeFrame.Paginas the page objects. The application starts once
 * per class, and a daemon Dialogos thread closes every JOptionPane dialog and keeps its last
 * message in Dialogos.ultima. Before each test the data is cleared and ultima is reset. After each
 * test ultima must still be null, so a test that expects a message has to reset it itself. Cells
 * are written through each table's handler, and buttons are pressed by calling their handlers
 * directly with a null event.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// actividades e as suas abas, pessoal, entidades, investimento e amortizações
public class ActividadesTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		// The watcher starts before the application so that any message dialog shown during
		// start-up is already being closed.
		Dialogos.vigiar();
		fmeApp.iniciar();
	}

	@AfterClass
	public static void terminar() {
		Dialogos.parar();
	}

	@Before
	public void limpar() {
		// ultima is reset so the check after the test only sees messages raised by that test.
		CBData.clear();
		CBRegisto_Params.mostra = 0;
		Dialogos.ultima = null;
	}

	@After
	public void sem_mensagens() {
		// A test that expects a dialog must set ultima back to null before it ends, as
		// apagar_actividade_usada does before its last part.
		assertNull(Dialogos.ultima);
	}

	static void celula(CBTabela t, int row, String col, Object v) {
		// getColIndex gives the model column for the name, but handler.setValueAt takes a view
		// column, so the index is converted first and the value lands in the named column even if
		// the view order differs.
		t.handler.setValueAt(v, row, t.handler.view_col(t.getColIndex(col)));
	}

	static void seleccionar(CBTabela t, int row) {
		// Selects exactly one row; the Del and Ins handlers that the tests call next act on the
		// row chosen here.
		t.handler.j.setRowSelectionInterval(row, row);
	}

	static JTabbedPane abas(String pagina) {
		Object p = fmeFrame.Paginas.getPage(pagina);
		// A page that is neither of the first two classes is cast to Frame_ActResultados_N, so an
		// unexpected tag fails with an exception instead of returning null.
		if (p instanceof Frame_ActTarefas_N) return ((Frame_ActTarefas_N) p).jTabbedPane;
		if (p instanceof Frame_ActRecursos_N) return ((Frame_ActRecursos_N) p).jTabbedPane;
		return ((Frame_ActResultados_N) p).jTabbedPane;
	}

	static String[] titulos() {
		JTabbedPane[] a = { abas("ActTarefas_N"), abas("ActRecursos_N"), abas("ActResultados_N") };
		String[] t = new String[a[0].getTabCount()];
		// Titles come from ActTarefas_N, and each must match the other two pages at the same
		// index, so every call also checks that the three pages stay in step; a page with fewer
		// tabs fails on getTitleAt before the count checks are reached.
		for (int i = 0; i < t.length; i++) {
			t[i] = a[0].getTitleAt(i);
			assertEquals(t[i], a[1].getTitleAt(i));
			assertEquals(t[i], a[2].getTitleAt(i));
		}
		assertEquals(t.length, a[1].getTabCount());
		assertEquals(t.length, a[2].getTabCount());
		return t;
	}

	// itens da lista que o editor da célula mostra
	static List<String> lista(CBTabela t, int row, String col) {
		JTable j = t.handler.j;
		int v = t.handler.view_col(t.getColIndex(col));
		// The editor component is requested for the given row with an empty value, so the items
		// are the ones the editor would offer on that row; the column must use a JComboBox editor
		// or the cast fails.
		JComboBox c = (JComboBox) j.getColumnModel().getColumn(v).getCellEditor().getTableCellEditorComponent(j, "", false, row, v);
		List<String> l = new ArrayList<String>();
		// String.valueOf turns a null item into the text null instead of failing.
		for (int i = 0; i < c.getItemCount(); i++) l.add(String.valueOf(c.getItemAt(i)));
		return l;
	}

	static Frame_ActLista actlista() {
		return (Frame_ActLista) fmeFrame.Paginas.getPage("ActLista");
	}

	static CBTabela_ActTarefas tarefas(int n) {
		// Per-activity tables are indexed from 0, so tarefas(1) belongs to the second activity;
		// the same holds for the three helpers below.
		return (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(n);
	}

	static CBTabela_ActResultados resultados(int n) {
		return (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(n);
	}

	static CBTabela_ActRecursosInt recursos_int(int n) {
		return (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(n);
	}

	static CBTabela_ActRecursosExt recursos_ext(int n) {
		return (CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(n);
	}

	static void guardar_abrir() throws Exception {
		File f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		// Clearing between save and open means every value seen afterwards was read back from the
		// file; the temp file is removed when the JVM exits.
		CBData.save(f);
		CBData.clear();
		CBData.open(f);
	}

	// cada actividade tem a sua aba nas três páginas: nova linha, nome, apagar
	@Test
	public void abas_das_actividades() {
		CBTabela_ActLista a = CBData.ActLista;
		// A new form starts with three activities, so each page has three tabs.
		assertEquals(3, titulos().length);
		actlista().jButton_ActListaAdd_mouseClicked(null);
		assertEquals(4, titulos().length);
		celula(a, 3, "activ_d", "Protótipo de sensores");
		celula(a, 0, "activ_d", "Estudo");
		// The long name is cut to its first eight characters followed by ..., while Estudo stays
		// whole; both follow the activity number.
		assertEquals("4 - Protótip...", titulos()[3]);
		assertEquals("1 - Estudo", titulos()[0]);
		assertEquals("Protótipo de sensores", ((CBRegisto_ActDescricao) a.Lista_Descricao.elementAt(3)).getByName("activ_d").v);

		seleccionar(a, 0);
		actlista().jButton_ActListaDel_mouseClicked(null);
		assertEquals(3, titulos().length);
		// Deleting the first row moves the fourth activity to third place, and its tab number and
		// n_ordem both follow.
		assertEquals("3 - Protótip...", titulos()[2]);
		assertEquals("3", a.getColValue("n_ordem", 2));
	}

	// inserir ou apagar uma actividade renumera as seguintes: as suas tarefas e listas de milestones vão com elas
	@Test
	public void renumerar_actividades() {
		CBTabela_ActLista a = CBData.ActLista;
		celula(tarefas(1), 0, "tarefa_d", "Calibração");
		seleccionar(a, 0);
		// Inserting above row 0 pushes every activity down one place, so the tasks entered for
		// activity 2 now sit at index 2 with index field 3, and the result table at that index
		// still offers them.
		actlista().jButton_ActListaIns_mouseClicked(null);
		assertEquals(4, titulos().length);
		assertEquals(3, tarefas(2).index);
		// The task list offered to results starts with a blank entry, followed by that activity's
		// task names in row order.
		assertEquals(Arrays.asList("", "Calibração"), lista(resultados(2), 0, "tarefa_d"));

		seleccionar(a, 0);
		actlista().jButton_ActListaDel_mouseClicked(null);
		seleccionar(a, 0);
		// Two deletions at row 0 remove the inserted row and the original first activity, so the
		// task table holding Calibração is back at index 0.
		actlista().jButton_ActListaDel_mouseClicked(null);
		assertEquals("Calibração", tarefas(0).getColValue("tarefa_d", 0));
		assertEquals(Arrays.asList("", "Calibração"), lista(resultados(0), 0, "tarefa_d"));
		celula(tarefas(0), 1, "tarefa_d", "Ajuste");
		// A new task name appears at once in the same activity's result list, while the next
		// activity's list stays blank only.
		assertEquals(Arrays.asList("", "Calibração", "Ajuste"), lista(resultados(0), 0, "tarefa_d"));
		assertEquals(Arrays.asList(""), lista(resultados(1), 0, "tarefa_d"));
	}

	// o que se define numa página aparece nas listas das outras, e muda com elas
	@Test
	public void listas_entre_paginas() {
		celula(CBData.SubContrat, 0, "design", "Universidade do Minho");
		assertTrue(lista(CBData.PessoalSC, 0, "entidade_d").contains("Universidade do Minho"));
		celula(CBData.PessoalSC, 0, "entidade_d", "Universidade do Minho");
		// Choosing an entity by name stores its number, here 1 for the first SubContrat row, and
		// renaming that row then updates the stored name.
		assertEquals("1", CBData.PessoalSC.getColValue("entidade", 0));
		celula(CBData.SubContrat, 0, "design", "INESC TEC");
		assertEquals("INESC TEC", CBData.PessoalSC.getColValue("entidade_d", 0));

		celula(CBData.ActLista, 1, "activ_d", "Ensaios");
		// Activities are offered to QInv by number, and picking 2 fills actividade_d with that
		// activity's name.
		assertTrue(lista(CBData.QInv, 0, "actividade").contains("2"));
		celula(CBData.QInv, 0, "actividade", "2");
		assertEquals("Ensaios", CBData.QInv.getColValue("actividade_d", 0));

		celula(CBData.ActivIDT, 0, "design", "Plataforma de testes");
		assertTrue(lista(CBData.QInv, 0, "activ_idt").contains("1"));
		// ActivIDT row 0 becomes option 1 on both QInv and QuadroSC.
		assertTrue(lista(CBData.QuadroSC, 0, "id_activ").contains("1"));

		celula(tarefas(1), 0, "tarefa_d", "Montagem do banco de ensaio");
		assertTrue(lista(resultados(1), 0, "tarefa_d").contains("Montagem do banco de ensaio"));
		// Tasks of activity 2 show only in the result list of activity 2.
		assertFalse(lista(resultados(0), 0, "tarefa_d").contains("Montagem do banco de ensaio"));
		celula(resultados(1), 0, "tarefa_d", "Montagem do banco de ensaio");
		// Selecting a task stores its row number, and renaming the task then updates the result
		// row.
		assertEquals("1", resultados(1).getColValue("tarefa", 0));
		celula(tarefas(1), 0, "tarefa_d", "Montagem");
		assertEquals("Montagem", resultados(1).getColValue("tarefa_d", 0));
	}

	// apagar ou inserir uma actividade já usada no Quadro de Investimentos é recusado, e diz porquê
	@Test
	public void apagar_actividade_usada() {
		celula(CBData.ActLista, 1, "activ_d", "Ensaios");
		celula(CBData.QInv, 0, "design", "Osciloscópio");
		celula(CBData.QInv, 0, "actividade", "2");
		seleccionar(CBData.ActLista, 0);
		// Activity 2 is used by QInv, so deleting row 0, which would renumber it, is refused with
		// a message naming the lowest affected number and the action.
		assertFalse(CBData.ActLista.del_ins_ok("Apagar"));
		assertTrue(Dialogos.ultima, Dialogos.ultima.contains("Actividade com o Nº 1 ou superior"));
		assertTrue(Dialogos.ultima, Dialogos.ultima.contains("Impossível Apagar Linha"));
		actlista().jButton_ActListaIns_mouseClicked(null);
		// Inserting at row 0 is refused the same way, and the Del button that follows changes
		// nothing, leaving three tabs and Ensaios in place.
		assertTrue(Dialogos.ultima, Dialogos.ultima.contains("Impossível Inserir Linha"));
		actlista().jButton_ActListaDel_mouseClicked(null);
		assertEquals(3, titulos().length);
		assertEquals("Ensaios", CBData.ActLista.getColValue("activ_d", 1));

		// ultima is reset so the next check can prove that deleting row 2, which does not renumber
		// activity 2, shows no message and leaves QInv pointing at 2.
		Dialogos.ultima = null;
		seleccionar(CBData.ActLista, 2);
		actlista().jButton_ActListaDel_mouseClicked(null);
		assertNull(Dialogos.ultima);
		assertEquals("2", CBData.QInv.getColValue("actividade", 0));
	}

	// custos do pessoal (técnicos do promotor e das entidades externas) e total do Quadro de Investimentos
	@Test
	public void custos_e_totais() {
		celula(CBData.ActLista, 0, "activ_d", "Estudo");
		celula(CBData.Tecnicos, 0, "perfil", "Engenheiro");
		celula(CBData.Tecnicos, 0, "vinculo_d", "Contrato");
		celula(CBData.Tecnicos, 0, "taxa_segs", "20");
		celula(CBData.Tecnicos, 0, "venc_mes", "1500");
		celula(recursos_int(0), 0, "tecnico_d", "1 - Engenheiro");
		celula(recursos_int(0), 0, "ano_0", "2");
		// 1500 * 1.20 = 1800 por mês; 14 meses em 12: 2100 por pessoa/mês
		assertEquals("1800", CBData.Tecnicos2.getColValue("venc_mes_tss", 0));
		// 4200 is 2100 times the 2 entered for ano_0, and it produces a single QInv_CP row tied to
		// activity 1.
		assertEquals("4200", CBData.Tecnicos2.getColValue("custo_total", 0));
		assertEquals(1, CBData.QInv_CP.dados.size());
		assertEquals("4200", CBData.QInv_CP.getColValue("investimento", 0));
		assertEquals("1", CBData.QInv_CP.getColValue("actividade", 0));

		celula(CBData.SubContrat, 0, "design", "INESC TEC");
		celula(CBData.PessoalSC, 0, "perfil", "Consultor");
		celula(CBData.PessoalSC, 0, "entidade_d", "INESC TEC");
		// The class is chosen by the value Honorarios.lookup returns for code 302, and QInv_CP_Ext
		// carries the code back.
		celula(CBData.PessoalSC, 0, "classe_d", CTabelas.Honorarios.lookup(0, "302", 1));
		celula(CBData.PessoalSC, 0, "custo", "3000");
		celula(recursos_ext(0), 0, "tecnico_d", "1 - Consultor");
		celula(recursos_ext(0), 0, "ano_1", "2");
		// The external cost is 3000 times the 2 entered for ano_1, giving 6000.
		assertEquals("6000", CBData.PessoalSC2.getColValue("custo_total", 0));
		assertEquals("6000", CBData.QInv_CP_Ext.getColValue("investimento", 0));
		assertEquals("302", CBData.QInv_CP_Ext.getColValue("classe", 0));

		celula(CBData.QInv, 0, "design", "Osciloscópio");
		celula(CBData.QInv, 0, "quantidade", "2");
		celula(CBData.QInv, 0, "custo_unit", "1000");
		celula(CBData.QInv, 0, "elegivel", "1500");
		// investimento is quantity times unit cost, 2 * 1000, kept with two decimals.
		assertEquals("2000.00", CBData.QInv.getColValue("investimento", 0));
		Frame_QInv q = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
		// The page total adds three sources, 2000 + 4200 + 6000 = 12200, and the eligible total
		// uses the 1500 of the QInv row with the same personnel costs, giving 11700; totals use a
		// dot for thousands and a comma for decimals.
		assertEquals("12.200,00", q.getJTextField_TotalInv().getText());
		assertEquals("11.700,00", q.getJTextField_TotalEleg().getText());

		celula(recursos_int(0), 0, "ano_0", "1");
		// With ano_0 at 1 the internal cost falls to 2100, so the total becomes 2000 + 2100 + 6000
		// = 10100.
		assertEquals("10.100,00", q.getJTextField_TotalInv().getText());
		celula(CBData.QInv, 0, "elegivel", "2500");
		assertTrue(CBData.validar_pagina("QInv").texto("").contains("Linha 1: O Elegível não pode ser superior ao Investimento"));
	}

	// amortizações: as linhas do Quadro de Investimentos com % de amortização, pela ordem do Nº
	@Test
	public void amortizacoes() {
		// The middle row has no depreciation rate, so only the first and third rows should reach
		// the amortization table.
		String[][] linhas = { { "Servidor", "25", "3000" }, { "Consultoria", "", "800" }, { "Software", "33.33", "1200" } };
		for (int i = 0; i < linhas.length; i++) {
			celula(CBData.QInv, i, "design", linhas[i][0]);
			celula(CBData.QInv, i, "calendario", "2026-03");
			celula(CBData.QInv, i, "tx_amort", linhas[i][1]);
			celula(CBData.QInv, i, "investimento", linhas[i][2]);
			celula(CBData.QInv, i, "elegivel", linhas[i][2]);
		}
		Frame_Amortizacoes p = (Frame_Amortizacoes) fmeFrame.Paginas.getPage("Amortizacoes");
		p.jButton_AmortizacoesCalc_mouseClicked(null);
		CBTabela_Amortizacoes a = CBData.Amortizacoes;
		assertEquals("1", a.getColValue("n_ordem", 0));
		assertEquals("Servidor", a.getColValue("design", 0));
		assertEquals("3000.00", a.getColValue("elegivel", 0));
		assertEquals("3", a.getColValue("n_ordem", 1));
		assertEquals("", a.getColValue("n_ordem", 2));
		// After the listed lines the table is filled with blank rows up to df_nlines, each with an
		// empty n_ordem.
		assertEquals(a.df_nlines, a.dados.size());

		celula(a, 0, "tx_anual", "25");
		celula(a, 1, "tx_anual", "33");
		// The start date 2026-02-01 goes on the Software line, before its 2026-03 calendar month.
		celula(a, 1, "dt_inicio", "2026-02-01");
		celula(CBData.QInv, 2, "elegivel", "1000");
		seleccionar(CBData.QInv, 0);
		((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).jButton_QInvDel_mouseClicked(null);
		p.jButton_AmortizacoesCalc_mouseClicked(null);
		assertEquals("2", a.getColValue("n_ordem", 0));
		assertEquals("Software", a.getColValue("design", 0));
		assertEquals("1000.00", a.getColValue("elegivel", 0));
		assertEquals("33", a.getColValue("tx_anual", 0));
		assertEquals("", a.getColValue("n_ordem", 1));
		assertTrue(CBData.validar_pagina("Amortizacoes").texto("").contains("Linha 1: Data de Início anterior à Calendarização"));
	}

	// a fundamentação dos investimentos é obrigatória quando o Quadro de Investimentos tem software (50x)
	@Test
	public void fundamentacao_do_software() {
		celula(CBData.QInv, 0, "classe_d", "d) Instrumentos e equipamento científico e técnico");
		assertEquals(0, CBData.validar_pagina("Texto1B_1").count());
		celula(CBData.QInv, 1, "classe_d", "e) Software específico");
		// The class name maps to code 501, the software code that makes the justification text
		// required.
		assertEquals("501", CBData.QInv.getColValue("classe", 1));
		assertTrue(CBData.validar_pagina("Texto1B_1").texto("").contains("Preenchimento obrigatório"));
		CHCampo_TextArea t = (CHCampo_TextArea) CBData.Texto1B_1.getByName("texto");
		t.c.setText("Licenças do software de simulação");
		// The text area is written directly, and vldOnline is then called so the field holds the
		// text before validation runs.
		t.vldOnline();
		assertEquals(0, CBData.validar_pagina("Texto1B_1").count());
	}

	// tudo o que estas páginas guardam volta igual ao abrir, incluindo as abas de cada actividade
	@Test
	public void guardar_e_abrir() throws Exception {
		// Two additions make five activities, so index 4 is the fifth.
		for (int i = 0; i < 2; i++) actlista().jButton_ActListaAdd_mouseClicked(null);
		celula(CBData.ActLista, 1, "activ_d", "Ensaios de campo");
		celula(CBData.ActLista, 4, "activ_d", "Divulgação");
		((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(4)).getByName("descricao").setStringValue("Seminários e artigos");
		celula(tarefas(4), 0, "tarefa_d", "Artigo");
		celula(tarefas(4), 0, "data_ini", "2026-02-01");
		celula(tarefas(4), 0, "data_fim", "2026-07-31");
		celula(resultados(4), 0, "tarefa_d", "Artigo");
		celula(CBData.Tecnicos, 0, "perfil", "Engenheiro");
		celula(CBData.Tecnicos, 0, "venc_mes", "1500");
		celula(recursos_int(1), 0, "tecnico_d", "1 - Engenheiro");
		celula(recursos_int(1), 0, "ano_2", "3");
		celula(CBData.SubContrat, 0, "design", "INESC TEC");
		celula(CBData.PessoalSC, 0, "perfil", "Consultor");
		celula(CBData.PessoalSC, 0, "custo", "2000");
		celula(recursos_ext(4), 0, "tecnico_d", "1 - Consultor");
		celula(recursos_ext(4), 0, "ano_0", "1");
		celula(CBData.QuadroSC, 0, "entidade_d", "INESC TEC");
		celula(CBData.ActivIDT, 0, "design", "Plataforma de testes");
		celula(CBData.QInv, 0, "design", "Servidor");
		celula(CBData.QInv, 0, "actividade", "5");
		celula(CBData.QInv, 0, "tx_amort", "25");
		celula(CBData.QInv, 0, "elegivel", "900");
		((Frame_Amortizacoes) fmeFrame.Paginas.getPage("Amortizacoes")).jButton_AmortizacoesCalc_mouseClicked(null);
		celula(CBData.Amortizacoes, 0, "tx_anual", "25");
		CBData.Texto1B_1.getByName("texto").setStringValue("Fundamentação");
		String[] abas = titulos();
		// Tab titles and the full XML are captured before saving so they can be compared with the
		// reopened form.
		String xml = CBData.xmlPrint();

		guardar_abrir();
		assertEquals(xml, CBData.xmlPrint());
		assertEquals(Arrays.asList(abas), Arrays.asList(titulos()));
		// After reopening, the task page shows the name of its own activity.
		assertEquals("Divulgação", tarefas(4).PAG.getJTextField_Actividade().getText());
		// No social security rate was entered, so 1500 * 14 / 12 = 1750 per month, and 3 units of
		// ano_2 give 5250.
		assertEquals("5250", CBData.Tecnicos2.getColValue("custo_total", 0));
		File f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		CBData.save(f);
		celula(recursos_int(1), 0, "ano_2", "2");
		// With 2 units the cost becomes 1750 * 2 = 3500, and the next edit makes the external
		// total 2000 * 2 = 4000, so the totals checked after opening must come from the file.
		assertEquals("3500", CBData.Tecnicos2.getColValue("custo_total", 0));
		celula(recursos_ext(4), 0, "ano_0", "2");

		// os totais das páginas 22 e 27 são os do ficheiro aberto
		CBData.open(f);
		assertEquals("5.250,00", ((Frame_Tecnicos2) fmeFrame.Paginas.getPage("Tecnicos2")).getJTextField_Total().getText());
		assertEquals("2.000,00", ((Frame_PessoalSC2) fmeFrame.Paginas.getPage("PessoalSC2")).getJTextField_Total().getText());
	}

	// um formulário novo, guardado e aberto, volta igual
	@Test
	public void formulario_novo_guardado_e_aberto() throws Exception {
		fmeApp.iniciado = false;
		// iniciado is reset before iniciar is called again, and the form it produces must survive
		// a save and open with identical XML.
		fmeApp.iniciar();
		String xml = CBData.xmlPrint();
		guardar_abrir();
		assertEquals(xml, CBData.xmlPrint());
	}

	// fecha as mensagens (JOptionPane) que o programa mostra, guardando o texto da última
	static class Dialogos extends Thread {
		/**
		 * Volatile because the watcher thread writes it while the test thread reads it.
		 */
		static volatile String ultima = null;
		static Dialogos vigia = null;

		static synchronized void vigiar() {
			// A second call while a watcher exists starts nothing.
			if (vigia != null) return;
			vigia = new Dialogos();
			// As a daemon, the watcher does not keep the JVM alive once the tests finish.
			vigia.setDaemon(true);
			vigia.start();
		}

		static synchronized void parar() {
			// The interrupt ends run through the sleep's InterruptedException; if it arrives
			// during a scan, the pending flag makes the next sleep throw at once.
			if (vigia != null) vigia.interrupt();
			vigia = null;
		}

		public void run() {
			while (true) {
				// Polls all windows every 50 ms and handles only showing dialogs whose first
				// content component is a JOptionPane, recording their message through
				// String.valueOf.
				for (final Window w : Window.getWindows()) {
					if (!(w instanceof JDialog) || !w.isShowing()) continue;
					Object c = ((JDialog) w).getContentPane().getComponentCount() > 0 ? ((JDialog) w).getContentPane().getComponent(0) : null;
					if (!(c instanceof JOptionPane)) continue;
					ultima = String.valueOf(((JOptionPane) c).getMessage());
					// Disposal is queued on the event thread, so until it runs the next poll may
					// see the same dialog and record its message again.
					SwingUtilities.invokeLater(new Runnable() { public void run() { w.dispose(); } });
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		}
	}
}
