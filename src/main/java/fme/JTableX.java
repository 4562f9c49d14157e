package fme;

// JTable_Tip das tabelas de pessoal (técnicos e cálculos)
class JTableX extends JTable_Tip {

	JTableX(int header_height, int width) {
		super(header_height, width);
	}
}
