/*
 * Drives the shared static tables in CBData the way a user does: writing cells through the table
 * model, pressing row buttons, deleting with the keyboard, validating and clearing pages, and
 * saving then reopening the XML file. The application starts once per class, and each test begins
 * from CBData.clear(), so it sees the initial rows: five for PME, four for Socios, and the fixed
 * NivQual and DR rows. The helpers turn column names into view columns, close any dialog an action
 * opens and flatten a column into a pipe-joined string. The later tests check table rules
 * directly: minimum rows, required-column masks, uniqueness, sums, sum rows and lookups in the
 * CTabelas reference tables.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TabelaTest {

	/**
	 * Starts the application once, so the pages and the CBData tables exist before any test uses
	 * them.
	 */
	@BeforeClass
	public static void iniciar() throws Exception {
		fmeApp.iniciar();
	}

	/**
	 * The tables are static and shared, so values written by one test would otherwise leak into
	 * the next.
	 */
	@Before
	public void limpar() {
		CBData.clear();
	}

	// escreve na célula como o utilizador (modelo da JTable); col: nome da coluna em tab.cols
	static void escrever(CBTabela t, int row, String col, Object v) {
		// setValueAt takes a view column, so the model index from getColIndex goes through
		// view_col first; writing this way runs the same validation and recalculation as typing.
		t.handler.setValueAt(v, row, t.handler.view_col(t.getColIndex(col)));
	}

	static void seleccionar(CBTabela t, int row) {
		// The row buttons and on_del_row act on this selection.
		t.handler.j.setRowSelectionInterval(row, row);
	}

	// corre a acção, fecha o diálogo que ela abrir e devolve a sua mensagem ("" sem diálogo)
	static String aviso(Runnable r) throws Exception {
		String m = RegistoTest.dialogo(r);
		// A null from dialogo means no dialog appeared, and mapping it to "" lets tests use
		// assertEquals("").
		return m == null ? "" : m;
	}

	static String nomes(CBTabela t, String col) {
		StringBuffer s = new StringBuffer();
		// Every row adds its separator, empty rows included, so the number of pipes equals the row
		// count: "B|A||||" is five rows.
		for (int i = 0; i < t.dados.size(); i++) s.append(t.getColValue(col, i)).append("|");
		return s.toString();
	}

	// ************************************************************************
	// o que o utilizador faz nas páginas
	// ************************************************************************

	@Test
	public void botoesDasLinhas() {
		Frame_PME p = (Frame_PME) fmeFrame.Paginas.getPage("PME");
		CBTabela_PME t = CBData.PME;
		escrever(t, 0, "design", "A");
		escrever(t, 1, "design", "B");
		// The counter shows only filled rows, here two of five.
		assertEquals("2", p.getjTextField_n_PME_apres().getText());

		seleccionar(t, 1);
		p.jButton_PMEUp_mouseClicked(null);
		assertEquals("B|A||||", nomes(t, "design"));
		// Copy adds a sixth row holding a second B, and the counter rises to 3.
		p.jButton_PMECopy_mouseClicked(null);
		assertEquals("B|B|A||||", nomes(t, "design"));
		assertEquals("3", p.getjTextField_n_PME_apres().getText());
		// Insert adds an empty row, making seven.
		p.jButton_PMEIns_mouseClicked(null);
		assertEquals("B||B|A||||", nomes(t, "design"));
		seleccionar(t, 2);
		// Deleting row 2 removes one B, which leaves six rows with two of them filled.
		p.jButton_PMEDel_mouseClicked(null);
		assertEquals("B||A||||", nomes(t, "design"));
		assertEquals("2", p.getjTextField_n_PME_apres().getText());
		p.jButton_PMEAdd_mouseClicked(null);
		assertEquals(7, t.dados.size());
	}

	@Test
	public void totaisSeguemEdicoes() {
		CBTabela_NivQual t = CBData.NivQual;
		escrever(t, 0, "mulheres", "3");
		escrever(t, 5, "homens", "4");
		escrever(t, 5, "mulheres", "1");
		// Each total is homens plus mulheres of its row, so row 5 gives 4 + 1 = 5.
		assertEquals("3", t.getColValue("total", 0));
		assertEquals("5", t.getColValue("total", 5));
		// Row 8 is the computed total row (mulheres 3 + 1 = 4, total 3 + 4 + 1 = 8), so it is not
		// editable.
		assertEquals("4", t.getColValue("mulheres", 8));
		assertEquals("8", t.getColValue("total", 8));
		assertFalse(t.handler.isCellEditable(8, t.handler.view_col(t.getColIndex("mulheres"))));

		// a tecla Delete apaga a célula seleccionada e o total acompanha
		JTable j = t.handler.j;
		j.changeSelection(0, t.handler.view_col(t.getColIndex("mulheres")), false, false);
		// The listener clears the cell at the table's current selection, so changeSelection must
		// come first; an emptied row totals to "", not 0.
		new TableKeyListener(t).keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		assertEquals("", t.getColValue("total", 0));
		assertEquals("5", t.getColValue("total", 8));
	}

	@Test
	public void valorErradoRecusado() throws Exception {
		final CBTabela_PME t = CBData.PME;
		// A refused value opens a dialog, and the cell keeps its previous, empty value.
		assertTrue(aviso(() -> escrever(t, 0, "nif", "123456780")).contains("NIF inválido"));
		assertEquals("", t.getColValue("nif", 0));
		assertEquals("", aviso(() -> escrever(t, 0, "nif", "123456789")));
		assertEquals("123456789", t.getColValue("nif", 0));
		assertTrue(aviso(() -> escrever(t, 0, "dt_contrato", "2023-02-30")).contains("Data inválida"));
		assertEquals("", t.getColValue("dt_contrato", 0));

		final CBTabela_PromCae c = CBData.PromCae;
		// Percentages above 100 are refused, and an accepted one is stored with two decimals, so
		// "100" becomes "100.00".
		assertTrue(aviso(() -> escrever(c, 0, "perc_pre", "100,5")).contains("Percentagem inválida"));
		assertEquals("", c.getColValue("perc_pre", 0));
		escrever(c, 0, "perc_pre", "100");
		assertEquals("100.00", c.getColValue("perc_pre", 0));
	}

	@Test
	public void apagarEntidadeDaEquipa() throws Exception {
		final Frame_EntExt p = (Frame_EntExt) fmeFrame.Paginas.getPage("EntExt");
		CBTabela_EntExt t = CBData.EntExt;
		escrever(t, 0, "design", "Universidade A");
		escrever(t, 1, "design", "Laboratório B");
		escrever(CBData.EquipaCoord, 0, "entidade", "2");
		seleccionar(t, 0);
		// The team row points at entity 2, which would be renumbered, so deleting entity 1 is
		// refused and the row stays.
		assertTrue(aviso(() -> p.jButton_EntExtDel_mouseClicked(null)).contains("Entidade Externa Nº 1 e/ou superior"));
		assertEquals("Universidade A", t.getColValue("design", 0));

		escrever(CBData.EquipaCoord, 0, "entidade", "1");
		seleccionar(t, 1);
		// With the team on entity 1, deleting entity 2 passes silently and the numbers are redone:
		// one entity left in five rows.
		assertEquals("", aviso(() -> p.jButton_EntExtDel_mouseClicked(null)));
		assertEquals("1|||||", nomes(t, "n_ordem"));
		// The EntExt reference table follows the rows: a lookup of "1" in column 0 returns the
		// design in column 1, and number 2 no longer exists.
		assertEquals("Universidade A", CTabelas.EntExt.lookup(0, "1", 1));
		assertEquals("", CTabelas.EntExt.lookup(0, "2", 1));
	}

	@Test
	public void validarLinhaIncompleta() {
		CBTabela_Professores t = CBData.Professores;
		escrever(t, 1, "nome", "Ana");
		escrever(t, 1, "categ", "Professora");
		// Only the partly filled row 2 is reported; the empty row 1 raises nothing.
		String s = CBData.validar_pagina("Pareceres").texto("");
		assertTrue(s, s.contains("Linha 2 incompleta: Universidade - Preenchimento obrigatório"));
		assertFalse(s, s.contains("Linha 1 "));
		escrever(t, 1, "univ", "Porto");
		assertFalse(CBData.validar_pagina("Pareceres").texto("").contains("incompleta"));
	}

	@Test
	public void limparEsvazia() {
		escrever(CBData.Socios, 0, "design", "X");
		CBData.Socios.on_add_row();
		CBData.Socios.on_add_row();
		escrever(CBData.Socios, 5, "design", "Y");
		escrever(CBData.NivQual, 2, "homens", "7");
		((Pagina_Base) fmeFrame.Paginas.getPage("IdProm_3")).clear_page();
		// Clearing the page empties its tables and cuts Socios back to four rows, while NivQual
		// keeps its fixed nivel and nivel_d columns.
		assertEquals(4, CBData.Socios.dados.size());
		assertTrue(CBData.Socios.isEmpty());
		assertTrue(CBData.NivQual.isEmpty());
		assertEquals("", CBData.NivQual.getColValue("total", 8));
		assertEquals("Q3", CBData.NivQual.getColValue("nivel", 2));
		assertEquals("Total", CBData.NivQual.getColValue("nivel_d", 8));
	}

	@Test
	public void linhasSobrevivemGuardarAbrir() throws Exception {
		CBTabela_PME p = CBData.PME;
		// Each description written fills its code column, which is checked after reopening.
		escrever(p, 0, "nif", "500000000");
		escrever(p, 0, "dimensao_d", "Pequena");
		escrever(p, 0, "concelho_d", "Porto");
		escrever(p, 0, "freguesia_d", "Bonfim");
		escrever(p, 0, "pais_d", "Espanha");
		p.on_add_row();
		// XML special characters check that saving escapes them.
		escrever(p, 5, "design", "Última & <última>");
		escrever(CBData.NivQual, 7, "mulheres", "2");
		escrever(CBData.NivQual, 0, "homens", "5");
		escrever(CBData.DR, 2, "val_0", "1000");
		escrever(CBData.DR, 9, "val_p1", "-250.5");
		escrever(CBData.PromLocal, 0, "design", "Sede");
		escrever(CBData.PromLocal, 0, "concelho_d", "Braga");
		escrever(CBData.PromLocal, 0, "freguesia_d", "União das freguesias de Este (São Pedro e São Mamede)");
		CBTabela[] ts = { p, CBData.NivQual, CBData.DR, CBData.PromLocal };
		String[] antes = new String[ts.length];
		// xmlPrint is captured before saving so the reopened tables can be compared whole.
		for (int i = 0; i < ts.length; i++) antes[i] = ts[i].xmlPrint();

		File f = File.createTempFile("tabelas", ".xml");
		f.deleteOnExit();
		CBData.save(f);
		// Clearing between save and open proves the values come back from the file.
		CBData.clear();
		assertTrue(p.isEmpty() && CBData.NivQual.isEmpty() && CBData.DR.isEmpty());
		CBData.open(f);
		for (int i = 0; i < ts.length; i++) assertEquals(antes[i], ts[i].xmlPrint());
		assertEquals("131202", p.getColValue("freguesia", 0));
		assertEquals("2", p.getColValue("dimensao", 0));
		assertEquals("ES", p.getColValue("pais", 0));
		assertEquals("Última & <última>", p.getColValue("design", 1));
		// Empty rows are not kept: the filled rows return packed as rows 0 and 1, padded to five
		// rows.
		assertEquals(5, p.dados.size());
		assertEquals("7", CBData.NivQual.getColValue("total", 8));
		assertEquals("1000.00", CBData.DR.getColValue("val_0", 26));
		assertEquals("030370", CBData.PromLocal.getColValue("freguesia", 0));
		// Reopening also rebuilds Estabs from PromLocal.
		assertEquals("0303", CTabelas.Estabs.lookup(0, "1", 2));
	}

	// ************************************************************************
	// as regras das tabelas
	// ************************************************************************

	@Test
	public void linhasMinimasEApagar() {
		CBTabela_PME t = CBData.PME;
		// Nothing is selected, so the delete is refused.
		assertFalse(t.on_del_row());	// sem linha seleccionada
		escrever(t, 0, "design", "A");
		seleccionar(t, 0);
		assertFalse(t.on_up_row());
		// At its five-row minimum, the table has its row cleared on delete instead of losing it.
		assertTrue(t.on_del_row());
		assertEquals(5, t.dados.size());
		assertTrue(t.isEmpty());
		t.on_add_row();
		escrever(t, 5, "design", "F");
		// With six rows, deleting row 2 moves F from row 5 to 4 and leaves the selection on row 2.
		seleccionar(t, 2);
		t.on_del_row();
		assertEquals(5, t.dados.size());
		assertEquals("F", t.getColValue("design", 4));
		assertEquals(2, t.handler.j.getSelectedRow());
	}

	@Test
	public void mascarasDeLinhasIncompletas() {
		CBTabela_Socios t = CBData.Socios;
		escrever(t, 1, "tipo_soc_d", "Sociedade Não Financeira");
		escrever(t, 1, "pais_d", "Portugal");
		escrever(t, 2, "tipo_soc_d", "Capital Disperso (participações inferiores a 5%)");
		escrever(t, 2, "pais_d", "Portugal");
		escrever(t, 2, "perc", "3");

		// An empty row is never incomplete and gives null.
		assertNull(t.isIncompletAll(0, t.getMask(0)));
		TabError[] e = t.isIncompletAll(1, t.getMask(1));
		// getMask gives the columns each row requires; row 2 lacks three of them. %L is the
		// 1-based line and %T the column title.
		assertEquals(3, e.length);
		assertEquals("Linha 2 incompleta: NIF/NIPC", e[0].msg("Linha %L incompleta: %T"));
		assertEquals("Designação", e[1].msg("%T"));
		assertEquals("Particip. %", e[2].msg("%T"));
		// Row 3, of the dispersed-capital type, is complete without NIF or design, so its mask
		// does not require them.
		assertNull(t.isIncompletAll(2, t.getMask(2)));
		// With an explicit mask, the first incomplete cell found is row index 1 at the design
		// column.
		assertEquals(t.getColIndex("design"), t.isIncomplet("-R-R-RR").col);
		assertEquals(1, t.isIncomplet("-R-R-RR").row);

		String s = CBData.validar_pagina("IdProm_3").texto("");
		assertTrue(s, s.contains("Linha 2 incompleta: NIF/NIPC - Preenchimento obrigatório"));
		assertFalse(s, s.contains("Linha 3"));
	}

	@Test
	public void unicosESomas() {
		CBTabela_PME p = CBData.PME;
		escrever(p, 0, "nif", "500000000");
		escrever(p, 2, "nif", "123456789");
		// Empty NIF cells are not duplicates; only the repeated 500000000 breaks uniqueness.
		assertTrue(p.isUnique("nif"));
		escrever(p, 3, "nif", "500000000");
		assertFalse(p.isUnique("nif"));

		CBTabela_PromCae c = CBData.PromCae;
		escrever(c, 0, "cae", "62010");
		escrever(c, 0, "perc_pre", "60,5");
		escrever(c, 2, "perc_pre", "39.5");
		// Comma and point decimals both parse: 60.5 + 39.5 = 100.
		assertEquals(100, c.getSum("perc_pre"), 0);
		String s = c.validar(null, "").texto("");
		// Pre-project reaches 100, so it is not reported, but the empty post-project column still
		// is.
		assertFalse(s, s.contains("100% da actividade (pré-projecto)"));
		assertTrue(s, s.contains("100% da actividade (pós-projecto)"));

		CBTabela_Socios t = CBData.Socios;
		escrever(t, 0, "pais_d", "Portugal");
		escrever(t, 0, "perc", "30");
		escrever(t, 1, "pais_d", "Espanha");
		escrever(t, 1, "perc", "50");
		escrever(t, 3, "pais_d", "Portugal");
		escrever(t, 3, "perc", "20.25");
		// Only rows whose pais code is PT add to the sum, 30 + 20.25 = 50.25, and a code with no
		// rows gives 0.
		assertEquals(50.25, t.getColSum("pais", "PT", "perc"), 1e-9);
		assertEquals(0, t.getColSum("pais", "FR", "perc"), 0);
	}

	@Test
	public void linhasSoma() {
		CBTabela_DR t = CBData.DR;
		escrever(t, 2, "val_0", "1000");
		escrever(t, 3, "val_0", "500,25");
		escrever(t, 9, "val_0", "-300");
		escrever(t, 25, "val_0", "-100");
		// Sum rows chain: rows 2 and 3 give 1500.25 in row 1, -300 brings it to 1200.25 in rows 18
		// and 24, and -100 gives 1100.25 in row 26; a column with no input keeps its sums empty.
		assertEquals("1500.25", t.getColValue("val_0", 1));
		assertEquals("1200.25", t.getColValue("val_0", 18));
		assertEquals("1200.25", t.getColValue("val_0", 24));
		assertEquals("1100.25", t.getColValue("val_0", 26));
		assertEquals("", t.getColValue("val_p1", 26));
		escrever(t, 2, "val_0", "");
		assertEquals("500.25", t.getColValue("val_0", 1));

		// a linha seleccionada numa tabela selecciona-se na outra; desfazer a selecção não falha
		JTable fixa = ((Frame_DR) fmeFrame.Paginas.getPage("DR")).getJTable_DR_Fixed();
		seleccionar(t, 3);
		assertEquals(3, fixa.getSelectedRow());
		fixa.clearSelection();
		t.handler.j.clearSelection();
		assertEquals(-1, t.handler.j.getSelectedRow());

		// parcelas a subtrair
		CBTabela q = new CBTabela();
		// A one-column table built by hand, whose sum formula signs each row offset: $soma(+0,-1)
		// gives 10.50 - 13 = -2.50.
		q.cols = new CHTabColModel[] { new CHTabColModel("v", "V", true, true, true, CFLib.VLD_VALOR_S) };
		q.init_dados(3);
		q.init_handler(new CHTabQuadro(), new JTable());
		((CHTabQuadro) q.handler).start_rows();
		((CHTabQuadro) q.handler).row_autocalc[2] = "$soma(+0,-1)";
		q.setColValue("v", 0, "10.50");
		q.setColValue("v", 1, "13");
		q.autocalc();
		assertEquals("-2.50", q.getColValue("v", 2));
	}

	@Test
	public void consultas() throws Exception {
		assertEquals("Média", CTabelas.Dimensao.getDesign("3"));
		// lookup searches column 1 for the text and returns column 0 of the match, or "" when
		// nothing matches.
		assertEquals("2", CTabelas.Dimensao.lookup(1, "Pequena", 0));
		assertEquals("", CTabelas.Dimensao.lookup(1, "Grande", 0));
		// getIndexFromCode counts from 0 and getColFromIndex from 1, as the +1 further down shows;
		// index 0 yields "".
		assertEquals(2, CTabelas.Dimensao.getIndexFromCode("3"));
		assertEquals(-1, CTabelas.Dimensao.getIndexFromCode("9"));
		assertEquals("Micro", CTabelas.Dimensao.getColFromIndex(1, 1));
		assertEquals("", CTabelas.Dimensao.getColFromIndex(0, 1));

		// São Pedro há na Figueira da Foz (0605) e em Vila do Porto (4101)
		CTabelaF2 f = CTabelas.FreguesiasF1;
		// The filter on column 2 limits lookup and getIndexFromCode to one concelho, but getDesign
		// still finds codes outside it.
		f.set_filter(2, "4101");
		assertEquals("410104", f.lookup(1, "São Pedro", 0));
		assertEquals("Monte", f.getDesign("310302"));
		assertEquals(-1, f.getIndexFromCode("310302"));
		assertEquals("São Pedro", f.getColFromIndex(f.getIndexFromCode("410104") + 1, 1));
		f.clear_filter();
		// Without the filter the same name resolves to the match in 0605.
		assertEquals("060514", f.lookup(1, "São Pedro", 0));
		// as listas completas: as freguesias de Braga e a CAE 25110
		f.set_filter(2, "0303");
		assertEquals(37, f.rows().size());
		assertEquals("030301", f.lookup(1, "Adaúfe", 0));
		f.clear_filter();
		assertEquals("Fabricação de estruturas de construções metálicas", CTabelas.Cae.getDesign("25110"));

		// a lista das freguesias de um estabelecimento é a do seu concelho
		CBTabela_PromLocal t = CBData.PromLocal;
		escrever(t, 0, "concelho_d", "Vila do Porto");
		escrever(t, 1, "design", "Armazém");
		escrever(t, 1, "concelho_d", "Porto");
		escrever(t, 1, "freguesia_d", "Bonfim");
		int fc = t.handler.view_col(t.getColIndex("freguesia_d"));
		// The freguesia_d editor for row 1 builds its list from that row's concelho; cancelling
		// leaves the cell unchanged.
		DefaultCellEditor ed = (DefaultCellEditor) t.handler.j.getColumnModel().getColumn(fc).getCellEditor();
		JComboBox cbo = (JComboBox) ed.getTableCellEditorComponent(t.handler.j, "", false, 1, fc);
		ed.cancelCellEditing();
		assertEquals("Bonfim", cbo.getSelectedItem());
		// The list holds one item besides the parishes.
		assertEquals(1 + 7, cbo.getItemCount());	// as 7 freguesias do Porto

		// os estabelecimentos dão o concelho pelo seu Nº
		assertEquals("4101", CTabelas.Estabs.lookup(0, "1", 2));
		assertEquals("1312", CTabelas.Estabs.lookup(0, "2", 2));
		seleccionar(t, 0);
		final Frame_IdProm_1 p = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
		// Deleting establishment 1 renumbers the rest, so number 1 now gives Porto's 1312 and
		// number 2 is gone.
		assertEquals("", aviso(() -> p.jButton_PromLocalDel_mouseClicked(null)));
		assertEquals("1312", CTabelas.Estabs.lookup(0, "1", 2));
		assertEquals("", CTabelas.Estabs.lookup(0, "2", 2));
	}

	@Test
	public void linhasFixasLidasPelaChave() throws Exception {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme><NivQual>"
				+ "<Reg><nivel>Q7</nivel><mulheres>4</mulheres></Reg>"
				+ "<Reg><nivel>Q9</nivel><mulheres>8</mulheres></Reg>"
				+ "<Reg><nivel>Q2</nivel><homens>1</homens></Reg>"
				+ "</NivQual></fme>";
		CBData.open(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		CBTabela_NivQual t = CBData.NivQual;
		// Each Reg is matched to the row with the same nivel, not by position: Q7 goes to row 6
		// and Q2 to row 1. Q9 fills no row, so row 7 stays empty and the total row sums 4 + 1 = 5.
		assertEquals("4", t.getColValue("mulheres", 6));
		assertEquals("1", t.getColValue("total", 1));
		assertEquals("", t.getColValue("mulheres", 1));
		assertEquals("", t.getColValue("mulheres", 7));
		assertEquals("5", t.getColValue("total", 8));
	}
}
