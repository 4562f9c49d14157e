package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

// lista de escolha: o valor é o código da tabela de consulta (CTabelas); o primeiro item é o vazio
class CHCampo_Combo extends CHCampo
  {
  JComboBox c;
  CTabela tabela;

  CHCampo_Combo(String tag, String nome_tabela, JComboBox c, CBRegisto owner)
    {
    super(tag, owner);
    this.c = c;
    tabela = CTabelas.getTable(nome_tabela);
    a_mostrar = true;
    tabela._populateComboBox(c);
    a_mostrar = false;
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { vldOnline(); }
    });
    }

  void extract()
    {
    int i = c.getSelectedIndex();
    v = i <= 0 ? "" : tabela.getColFromIndex(i, tabela.cCol);
    }

  void show()
    {
    int i = tabela.getIndexFromCode(v);
    if (c.getItemCount() > 0) c.setSelectedIndex(i < 0 ? 0 : i + 1);
    }
  }
