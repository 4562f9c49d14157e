package fme;

// ano de referência da candidatura, entre ano_inicial e ano_final (configuração)
class CFType_AnoCand extends CFType
  {
  static int ano_inicial = 1900;
  static int ano_final = 2999;

  CFType_AnoCand() { super("Ano inválido"); }

  String check(String v)
    {
    v = v.trim();
    if (v.length() == 0) return "";
    if (!v.matches("[0-9]{4}")) return null;
    int ano = Integer.parseInt(v);
    if (ano < ano_inicial || ano > ano_final) return null;
    return v;
    }
  }
