package fme;

// campo de um registo: o valor (v) e o componente que o mostra
abstract class CHCampo
  {
  String tag;
  String v = "";
  CBRegisto owner;
  boolean a_mostrar = false;

  CHCampo(String tag, CBRegisto owner)
    {
    this.tag = tag;
    this.owner = owner;
    }

  // componente -> valor
  abstract void extract();

  // valor -> componente
  abstract void show();

  boolean isEmpty() { return v.trim().length() == 0; }

  String getStringValue() { return v; }

  void setStringValue(String s)
    {
    v = s == null ? "" : s;
    a_mostrar = true;
    try { show(); }
    finally { a_mostrar = false; }
    }

  double valueAsDouble() { return _lib.to_double(v); }

  void clear() { setStringValue(""); }

  // o utilizador alterou o componente
  void vldOnline()
    {
    if (a_mostrar || CBData.reading_xml) return;
    String antes = v;
    extract();
    if (!v.equals(antes) && owner != null) owner.on_update(tag);
    }
  }
