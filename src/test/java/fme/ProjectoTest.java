/*
 * Checks the project pages Proj_1, PTrabalho, Balanco_SNC and the four Centros pages by acting as
 * the user: the helpers write into fields and table cells, validate one page and return its error
 * text, and save the data to XML and reopen it. Each test starts from a cleared CBData. Each test
 * must also end with ActividadesTest.Dialogos.ultima still null, since @Before sets it to null and
 * @After asserts it. Most tests fill in a page and check the derived codes, sums and messages.
 * They then save and reopen the data, and some clear the page and check that it is empty. ano
 * reads the reference year, and the year-dependent checks build their expected column titles and
 * messages from it.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// páginas Proj_1, PTrabalho, Balanco_SNC e Centros..Centros_4
public class ProjectoTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		// Dialog watching starts before the application loads, so no dialog opened during start-up
		// escapes it.
		ActividadesTest.Dialogos.vigiar();
		fmeApp.iniciar();
	}

	@AfterClass
	public static void terminar() {
		ActividadesTest.Dialogos.parar();
	}

	@Before
	public void limpar() {
		CBData.clear();
		CBRegisto_Params.mostra = 0;
		ActividadesTest.Dialogos.ultima = null;
	}

	@After
	public void sem_mensagens() {
		assertNull(ActividadesTest.Dialogos.ultima);
	}

	// o que o utilizador escreve num campo, ao sair dele
	static void campo(CBRegisto r, String tag, String texto) {
		CHCampo_Text c = (CHCampo_Text) r.getByName(tag);
		c.c.setText(texto);
		// vldOnline is the step that validates the typed text and commits it to the field's value
		// v; setting the text alone is not committed.
		c.vldOnline();
	}

	static void texto_longo(CBRegisto r, String tag, String texto) {
		CHCampo_TextArea c = (CHCampo_TextArea) r.getByName(tag);
		c.c.setText(texto);
		c.vldOnline();
	}

	// o que o utilizador escreve numa célula da tabela
	static void celula(CBTabela t, int row, String col, Object v) {
		// handler.setValueAt works in view columns, so the model index from getColIndex goes
		// through view_col first.
		t.handler.setValueAt(v, row, t.handler.view_col(t.getColIndex(col)));
	}

	static String titulo(CBTabela t, String col) {
		int v = t.handler.view_col(t.getColIndex(col));
		// The title is read from the same view column of the JTable's column model; String.valueOf
		// turns a missing header into the text null.
		return String.valueOf(t.handler.j.getColumnModel().getColumn(v).getHeaderValue());
	}

	static void guardar_abrir() throws Exception {
		File f = File.createTempFile("fme", ".xml");
		// The file is removed when the JVM exits.
		f.deleteOnExit();
		CBData.save(f);
		// Clearing before open means every later assertion sees only what came back from the XML
		// file.
		CBData.clear();
		CBData.open(f);
	}

	static int erros(String pagina) {
		return CBData.n_erros(CBData.validar_pagina(pagina));
	}

	static String texto(String pagina) {
		return CBData.validar_pagina(pagina).texto("");
	}

	@Test
	public void proj1() throws Exception {
		// An empty page already reports the missing start date.
		assertTrue(texto("Proj_1").contains("Data de Início - Preenchimento obrigatório"));
		campo(CBData.Responsavel, "nome", "Ana Silva");
		campo(CBData.DadosProjecto, "dt_inicio", "2025-03-01");
		campo(CBData.DadosProjecto, "dt_fim", "2027-02-28");
		celula(CBData.AreasTecno, 0, "area_tecno_d", "Biotecnologia");
		celula(CBData.RedesIntID, 0, "rede", "Horizonte Europa");
		// Choosing the designation stores its code in the hidden area_tecno column.
		assertEquals("0006", CBData.AreasTecno.getColValue("area_tecno", 0));
		assertFalse(texto("Proj_1").contains("Data de Início"));
		celula(CBData.AreasTecno, 1, "area_tecno_d", "Outras áreas");
		// Choosing Outras áreas in any row makes the outras_areas text mandatory.
		assertTrue(texto("Proj_1").contains("Outras Áreas Tecnológicas - Preenchimento obrigatório"));
		texto_longo(CBData.DadosProjecto, "outras_areas", "Fotónica");

		guardar_abrir();
		assertEquals("Ana Silva", CBData.Responsavel.getByName("nome").v);
		assertEquals("2027-02-28", CBData.DadosProjecto.getByName("dt_fim").v);
		assertEquals("Biotecnologia", CBData.AreasTecno.getColValue("area_tecno_d", 0));
		assertEquals("Horizonte Europa", CBData.RedesIntID.getColValue("rede", 0));
		assertEquals("Fotónica", CBData.DadosProjecto.getByName("outras_areas").v);
		assertTrue(((Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1")).getJTextArea_OutrasAreas().isEditable());

		((Pagina_Base) fmeFrame.Paginas.getPage("Proj_1")).clear_page();
		// clear_page empties all three records shown on this page.
		assertTrue(CBData.DadosProjecto.isEmpty() && CBData.AreasTecno.isEmpty() && CBData.RedesIntID.isEmpty());
	}

	@Test
	public void ptrabalho() throws Exception {
		CBTabela_PTrabalho t = CBData.PTrabalho;
		// The same entry of AreasFunc read in column 0 gives the code and in column 1 the
		// designation; the level below uses NiveisQual2 the same way.
		String area = CTabelas.AreasFunc.getColFromIndex(1, 0);
		celula(t, 0, "area_d", CTabelas.AreasFunc.getColFromIndex(1, 1));
		celula(t, 0, "val_pos", "7");
		assertEquals(area, t.getColValue("area", 0));
		// A row with an area and a value but no level is reported as incomplete, naming the
		// missing column.
		assertTrue(texto("PTrabalho").contains("Linha 1 incompleta: Nível de Qualificação"));
		celula(t, 0, "nivel_d", CTabelas.NiveisQual2.getColFromIndex(1, 1));
		assertEquals(0, erros("PTrabalho"));

		guardar_abrir();
		assertEquals("7", t.getColValue("val_pos", 0));
		assertEquals(area, t.getColValue("area", 0));
		assertEquals(CTabelas.NiveisQual2.getColFromIndex(1, 0), t.getColValue("nivel", 0));
		((Pagina_Base) fmeFrame.Paginas.getPage("PTrabalho")).clear_page();
		assertTrue(t.isEmpty());
		assertTrue(texto("PTrabalho").contains("Lista vazia"));
	}

	// cada actividade mostra o nome do seu projecto, também depois de abrir o ficheiro
	@Test
	public void projectos_das_actividades() throws Exception {
		celula(CBData.ProjIDT, 0, "design", "Sensores");
		celula(CBData.ProjIDT, 1, "design", "Plataforma");
		// Activities 1 and 3 point to project row 1 (Sensores) and activity 2 to row 2
		// (Plataforma); id_proj_d follows from id_proj.
		String[] proj = { "1", "2", "1" };
		for (int i = 0; i < proj.length; i++) celula(CBData.ActivIDT, i, "id_proj", proj[i]);
		assertEquals("Plataforma", CBData.ActivIDT.getColValue("id_proj_d", 1));

		guardar_abrir();
		for (int i = 0; i < proj.length; i++) {
			assertEquals(proj[i], CBData.ActivIDT.getColValue("id_proj", i));
			assertEquals(proj[i].equals("1") ? "Sensores" : "Plataforma", CBData.ActivIDT.getColValue("id_proj_d", i));
		}
	}

	static int ano() {
		return (int) CBData.Params.getByName("ano_cand").valueAsDouble();
	}

	@Test
	public void balanco() throws Exception {
		CBTabela_Balanco_SNC t = CBData.Balanco_SNC;
		for (int c = 0; c <= 6; c++) {
			// Row 2 is an asset line and row 28 a line on the other side of the balance, filled in
			// all seven year columns val_0..val_6.
			celula(t, 2, "val_" + c, "1000");
			celula(t, 28, "val_" + c, "1000");
		}
		// Row 25 is the TOTAL DO ACTIVO sum and row 60 the opposite total, so equal inputs give
		// equal totals and no error. Values are stored with a dot and two decimals.
		assertEquals("1000.00", t.getColValue("val_0", 25));
		assertEquals("1000.00", t.getColValue("val_6", 60));
		assertEquals(0, erros("Balanco_SNC"));

		guardar_abrir();
		assertEquals("1000.00", t.getColValue("val_3", 2));
		assertEquals("1000.00", t.getColValue("val_3", 1));
		assertEquals(" TOTAL DO ACTIVO", t.getColValue("conta_d", 25));
		((Pagina_Base) fmeFrame.Paginas.getPage("Balanco_SNC")).clear_page();
		assertTrue(t.isEmpty());
		// The fixed account code of row 25 stays after clearing, and isEmpty is still true with
		// it.
		assertEquals("s1", t.getColValue("conta", 25));
		assertTrue(texto("Balanco_SNC").contains("Balanço obrigatório para o ano " + ano()));
	}

	// cada tabela e texto dos Centros guarda o que se escreve, volta ao abrir e limpa-se com a página
	@Test
	public void centros() throws Exception {
		Object[][] celulas = { { CBData.ProjQuadroIDT, "val_0", "3" }, { CBData.RHumIDT, "val_0", "4" },
				{ CBData.ServicosIDT, "val_1", "1500" }, { CBData.DespesasIDT, "val_0", "2500" },
				{ CBData.PropIntelectual, "val_2", "2" }, { CBData.BalTecnol, "vendas_0", "100" },
				{ CBData.OutrosIndic, "val_0", "5" }, { CBData.EmpresasCentro, "design", "Empresa X" },
				{ CBData.EquipCentro, "design", "Microscópio" } };
		for (Object[] c : celulas) celula((CBTabela) c[0], 0, (String) c[1], c[2]);
		texto_longo(CBData.AmbitoCentro, "texto", "Âmbito nacional");
		texto_longo(CBData.SistGestaoTxt, "texto_2", "Norma NP 4457");

		guardar_abrir();
		// The table tag is the assertion message, so a failure names the table.
		for (Object[] c : celulas) assertEquals(((CBTabela) c[0]).tag, c[2], ((CBTabela) c[0]).getColValue((String) c[1], 0));
		assertEquals("Âmbito nacional", CBData.AmbitoCentro.getByName("texto").v);
		assertEquals("Norma NP 4457", CBData.SistGestaoTxt.getByName("texto_2").v);

		for (String p : new String[] { "Centros", "Centros_2", "Centros_3", "Centros_4" })
			((Pagina_Base) fmeFrame.Paginas.getPage(p)).clear_page();
		for (Object[] c : celulas) assertTrue(((CBTabela) c[0]).tag, ((CBTabela) c[0]).isEmpty());
		assertTrue(CBData.AmbitoCentro.isEmpty() && CBData.SistGestaoTxt.isEmpty());
	}

	// o Ano de Referência (Params) re-intitula as colunas dos anos; a Data de Fim, a do ano pós-projecto
	@Test
	public void anos_das_colunas() {
		campo(CBData.Params, "ano_cand", "2027");
		// With 2027 as reference year, val_0 to val_6 are titled 2027 to 2033 and val_pre is the
		// year before.
		assertEquals("2027", titulo(CBData.Balanco_SNC, "val_0"));
		assertEquals("2033", titulo(CBData.Balanco_SNC, "val_6"));
		assertEquals("2026", titulo(CBData.PTrabalho, "val_pre"));
		for (CBTabela t : new CBTabela[] { CBData.DespesasIDT, CBData.RHumIDT, CBData.ServicosIDT, CBData.ProjQuadroIDT,
				CBData.PropIntelectual, CBData.OutrosIndic }) {
			// val_p2 is two years before the reference year (2025) and val_4 four years after
			// (2031).
			assertEquals(t.tag, "2025", titulo(t, "val_p2"));
			assertEquals(t.tag, "2031", titulo(t, "val_4"));
		}
		campo(CBData.DadosProjecto, "dt_fim", "2028-06-30");
		// An end date in 2028 titles the post-project column 2031.
		assertEquals("2031", titulo(CBData.PTrabalho, "val_pos"));
	}

	// linhas de soma do Balanço: calculadas, não editáveis, e o Activo igual ao Capital Próprio + Passivo
	@Test
	public void somas_do_balanco() {
		CBTabela_Balanco_SNC t = CBData.Balanco_SNC;
		celula(t, 2, "val_0", "1000");
		celula(t, 13, "val_0", "-250.5");
		assertEquals("1000.00", t.getColValue("val_0", 1));
		assertEquals("-250.50", t.getColValue("val_0", 12));
		// Row 25 adds the subtotals: 1000 + (-250.5) = 749.50.
		assertEquals("749.50", t.getColValue("val_0", 25));
		celula(t, 25, "val_0", "1");
		// Typing into a sum row has no effect, because the value is computed.
		assertEquals("749.50", t.getColValue("val_0", 25));

		celula(t, 28, "val_0", "500");
		celula(t, 44, "val_0", "249.5");
		assertEquals("249.50", t.getColValue("val_0", 59));
		// Row 60 gives 500 + 249.50 = 749.50, matching row 25, so no imbalance is reported; the
		// trailing newline makes the match end at the year.
		assertEquals("749.50", t.getColValue("val_0", 60));
		assertFalse(texto("Balanco_SNC").contains("para o ano " + ano() + "\n"));
		celula(t, 44, "val_0", "");
		// With row 44 blank the other side totals 500 against 749.50, so the imbalance message
		// appears.
		assertTrue(texto("Balanco_SNC").contains("O Activo tem de ser igual à soma do Capital Próprio com o Passivo, para o ano " + ano()));
		celula(t, 2, "val_0", "");
		celula(t, 13, "val_0", "");
		// Once all inputs are blank, the sum is blank rather than 0.00.
		assertEquals("", t.getColValue("val_0", 25));
	}

	// datas que limitam a validação: início de actividade do promotor e fim do projecto
	@Test
	public void datas_de_inicio_e_fim() {
		int ano = ano();
		celula(CBData.PTrabalho, 0, "area_d", CTabelas.AreasFunc.getColFromIndex(1, 1));
		celula(CBData.PTrabalho, 0, "nivel_d", CTabelas.NiveisQual2.getColFromIndex(1, 1));
		celula(CBData.PTrabalho, 0, "val_pos", "2");
		String ano_pre = "Linha 1 incompleta: " + (ano - 1);
		campo(CBData.Promotor, "dt_inicio_act", "2010-05-01");
		// A promoter active since 2010 must also fill in the year before the reference year.
		assertTrue(texto("PTrabalho").contains(ano_pre));
		campo(CBData.Promotor, "dt_inicio_act", ano + "-01-01");
		// Starting activity in the reference year itself drops that earlier year.
		assertFalse(texto("PTrabalho").contains(ano_pre));
		assertTrue(texto("Balanco_SNC").contains("obrigatório para o ano " + ano + "\n"));

		campo(CBData.Promotor, "dt_inicio_act", (ano + 1) + "-06-01");
		String b = texto("Balanco_SNC");
		assertFalse(b.contains("obrigatório para o ano " + ano + "\n"));
		// Starting in the year after the reference year makes the balance required from that year
		// to reference year + 3.
		assertTrue(b.contains("obrigatório para o ano " + (ano + 3)));
		assertFalse(b.contains("obrigatório para o ano " + (ano + 4)));
		campo(CBData.DadosProjecto, "dt_fim", (ano + 1) + "-12-31");
		// An end date in reference year + 1 extends the required balances to reference year + 4.
		assertTrue(texto("Balanco_SNC").contains("obrigatório para o ano " + (ano + 4)));

		celula(CBData.QInv, 0, "calendario", (ano + 1) + "-12");
		campo(CBData.DadosProjecto, "dt_inicio", (ano + 2) + "-01-01");
		assertTrue(texto("Proj_1").contains("A Data de Início não pode ser posterior à Data de Fim"));
		// The acquisition month (ano+1)-12 comes before the new start date (ano+2)-01-01, which is
		// itself after the end date set above.
		assertTrue(texto("QInv").contains("Linha 1: Data de Aquisição anterior à Data de Início do Projecto"));
		celula(CBData.QInv, 0, "excepcao", Boolean.TRUE);
		// Ticking excepcao on the row removes the acquisition date complaint.
		assertFalse(texto("QInv").contains("Data de Aquisição anterior"));

		// o que se está a escrever numa célula conta na validação
		JTable j = CBData.QInv.handler.j;
		j.editCellAt(1, CBData.QInv.handler.view_col(CBData.QInv.getColIndex("design")));
		((JTextField) j.getEditorComponent()).setText("Osciloscópio");
		// Row 2 has only uncommitted editor text, yet validation already counts it and reports the
		// row as incomplete.
		assertTrue(texto("QInv").contains("Linha 2 incompleta"));
	}

	// nos Centros, os anos exigem-se desde o do início da actividade; um valor anterior é avisado com o seu ano
	@Test
	public void anos_desde_o_inicio_da_actividade() {
		campo(CBData.Params, "ano_cand", "2027");
		campo(CBData.Promotor, "dt_inicio_act", "2026-03-01");
		for (CBTabela t : new CBTabela[] { CBData.OutrosIndic, CBData.ProjQuadroIDT, CBData.PropIntelectual })
			celula(t, 0, "val_p2", "1");
		for (String m : new String[] { CBData.OutrosIndic.validar(null, "").texto(""),
				CBData.ProjQuadroIDT.validar(null, "").texto(""), CBData.PropIntelectual.validar(null, "").texto("") }) {
			// With activity starting in 2026, a value for 2025 is flagged as before the start,
			// 2026 is required and 2025 is not.
			assertTrue(m, m.contains("Linha 1: 2025 - Anterior ao Início da Actividade"));
			assertTrue(m, m.contains("Linha 1 incompleta: 2026"));
			assertFalse(m, m.contains("incompleta: 2025"));
		}
		// a Balança Tecnológica tem duas colunas por ano
		celula(CBData.BalTecnol, 0, "vendas_p2", "1");
		String b = CBData.BalTecnol.validar(null, "").texto("");
		assertTrue(b, b.contains("Linha 1: 2025 - Anterior ao Início da Actividade"));
		assertTrue(b, b.contains("Linha 1 incompleta: Vendas - 2026"));
		// Sales and purchases are checked as separate columns for each year, so each one reports
		// its own missing years.
		assertTrue(b, b.contains("Linha 1 incompleta: Compras - 2031"));
		assertFalse(b, b.contains("Compras - 2025"));
	}

}
