/*
 * Normalises numeric text to exactly decimais places. It returns "" for blank, and null when the
 * text is not a number, has too many places, is negative where that is not allowed, or falls
 * outside min..max.
 */
package fme;

import java.math.BigDecimal;

// números: inteiros ou com casas decimais, com ou sem sinal, com limites
class CFType_Num extends CFType
  {
  int decimais;
  boolean negativo;
  double min, max;

  CFType_Num(int decimais, boolean negativo, double min, double max, String erro)
    {
    super(erro);
    this.decimais = decimais;
    this.negativo = negativo;
    this.min = min;
    this.max = max;
    }

  String check(String v)
    {
    v = v.trim().replace(" ", "");
    if (v.length() == 0) return "";
    // aceita "1.234,56" e "1234.56"
    if (v.indexOf(',') >= 0) v = v.replace(".", "").replace(',', '.');
    BigDecimal d;
    try { d = new BigDecimal(v); }
    catch (NumberFormatException e) { return null; }
    if (d.scale() > decimais) return null;
    if (!negativo && d.signum() < 0) return null;
    if (d.doubleValue() < min || d.doubleValue() > max) return null;
    return d.setScale(decimais).toPlainString();
    }
  }
