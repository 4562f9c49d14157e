package fme;

// coluna de uma tabela (CBTabela)
class CHTabColModel {

	String col_tag;				// nome da coluna (elemento XML)
	String col_name;			// título (pode ter <br>)
	boolean col_xml;			// gravada no XML
	boolean col_editable;		// editável pelo utilizador
	boolean col_visible;		// mostrada na JTable
	CFType col_type;			// validação dos valores escritos (ou null)

	boolean is_check = false;			// caixa de verificação: "1" ou ""
	boolean disable_row_calc = false;	// fora das somas das linhas $soma(...)

	CHTabColModel(String name, String title, boolean xml, boolean editable, boolean visible, CFType vld) {
		col_tag = name;
		col_name = title;
		col_xml = xml;
		col_editable = editable;
		col_visible = visible;
		col_type = vld;
	}

	// título sem html nem quebras de linha
	String titulo() {
		String s = col_name == null ? col_tag : col_name;
		s = s.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replace('\n', ' ');
		return s.replaceAll("\\s+", " ").trim();
	}
}
