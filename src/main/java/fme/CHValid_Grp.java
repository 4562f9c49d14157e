package fme;

import java.util.Vector;

// grupo de mensagens da validação: uma página, ou um objecto de dados dentro dela
class CHValid_Grp
  {
  String titulo;
  CBData_Comum dados;
  Vector msgs = new Vector();
  Vector grupos = new Vector();

  CHValid_Grp(String titulo)
    {
    this.titulo = titulo;
    }

  CHValid_Grp(CBData_Comum dados, String titulo)
    {
    this.dados = dados;
    this.titulo = titulo;
    }

  void add_msg(CHValid_Msg m)
    {
    msgs.add(m);
    }

  void add_grp(CHValid_Grp g)
    {
    if (g != null) grupos.add(g);
    }

  // número de mensagens, incluindo as dos subgrupos
  int count()
    {
    int n = msgs.size();
    for (int i = 0; i < grupos.size(); i++) n += ((CHValid_Grp) grupos.elementAt(i)).count();
    return n;
    }

  // texto da lista: só os grupos com mensagens
  String texto(String indent)
    {
    if (count() == 0) return "";
    StringBuffer s = new StringBuffer(indent + titulo + "\n");
    for (int i = 0; i < msgs.size(); i++) s.append(indent + "    - " + msgs.elementAt(i) + "\n");
    for (int i = 0; i < grupos.size(); i++) s.append(((CHValid_Grp) grupos.elementAt(i)).texto(indent + "    "));
    return s.toString();
    }
  }
