/*
 * Static helpers that split page captions at " - ", parse, round and format numbers with two
 * decimals, and write a value as an escaped XML element.
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

// utilitários
class _lib
  {
  // legenda das páginas: "<página> - <título>"
  static String get_pagina(String caption)
    {
    if (caption == null) return "";
    int i = caption.indexOf(" - ");
    // "2 - Dados" gives "Pág. 2". A caption without " - " is used whole.
    return "Pág. " + (i < 0 ? caption : caption.substring(0, i));
    }

  static String get_titulo(String caption)
    {
    if (caption == null) return "";
    int i = caption.indexOf(" - ");
    // Skips the three characters of " - ". A caption without the separator is returned unchanged.
    return i < 0 ? caption : caption.substring(i + 3);
    }

  static double round(double v)
    {
    // Going through Double.toString rounds the decimal text. So 2.675 becomes "2.675" and rounds
    // half-up to 2.68.
    return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

  static double to_double(String v)
    {
    // Null, blank and unparsable text all give 0.
    if (v == null || v.trim().length() == 0) return 0;
    try { return Double.parseDouble(v.trim()); }
    catch (NumberFormatException e) { return 0; }
    }

  static int numUnNull(String v)
    {
    // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3.
    return (int) to_double(v);
    }

  // valor arredondado, sem zeros à direita: 12 ; 12.5 ; 12.35
  static String to_string(double v)
    {
    BigDecimal d = new BigDecimal(Double.toString(round(v))).stripTrailingZeros();
    // stripTrailingZeros turns 1200 into 1.2E+3, which has a negative scale. setScale(0) brings it
    // back to plain 1200.
    if (d.scale() < 0) d = d.setScale(0);
    return d.toPlainString();
    }

  // valor para mostrar: 1.234,56
  static String to_format(double v)
    {
    DecimalFormatSymbols s = new DecimalFormatSymbols();
    s.setDecimalSeparator(',');
    s.setGroupingSeparator('.');
    // 1234.565 rounds to 1234.57 and is shown as "1.234,57".
    return new DecimalFormat("#,##0.00", s).format(round(v));
    }

  static String xml_encode(String tag, String v)
    {
    // Null or empty values become a self-closing element.
    if (v == null || v.length() == 0) return "<" + tag + "/>\n";
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < v.length(); i++)
      {
      char c = v.charAt(i);
      if (c == '&') s.append("&amp;");
      else if (c == '<') s.append("&lt;");
      else if (c == '>') s.append("&gt;");
      else if (c == '"') s.append("&quot;");
      else if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') continue;
      else s.append(c);
      }
    return "<" + tag + ">" + s + "</" + tag + ">\n";
    }
  }
