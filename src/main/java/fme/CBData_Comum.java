package fme;

// base comum dos objectos de dados (registos e tabelas)
abstract class CBData_Comum implements XMLDataHandler
  {
  String tag = "";
  boolean started = false;

  public String getPagina() { return ""; }

  // chamado pelos objectos a que este se ligou (ex.: CBData.Params.bind_ano_cand_update)
  public void on_external_update(String tag) { }

  abstract String xmlPrint();
  abstract void Clear();
  }
