/*
 * Validates dates in a fixed pattern, yyyy-MM-dd by default or yyyy-MM for VLD_ANO_MES, and
 * returns valid text unchanged.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// datas aaaa-mm-dd
class CFType_Data extends CFType
  {
  String formato = "yyyy-MM-dd";

  CFType_Data() { super("Data inválida (aaaa-mm-dd)"); }

  CFType_Data(String formato, String erro)
    {
    super(erro);
    this.formato = formato;
    }

  String check(String v)
    {
    v = v.trim();
    if (v.length() == 0) return "";
    return parse_date(v) == null ? null : v;
    }

  Date parse_date(String v)
    {
    // Requires exactly the pattern's length, so an unpadded month or day fails before parsing.
    if (v == null || v.length() != formato.length()) return null;
    SimpleDateFormat f = new SimpleDateFormat(formato);
    f.setLenient(false);
    try
      {
      Date d = f.parse(v);
      // Returns the date only if formatting it reproduces the input exactly; a parse error yields
      // null rather than an exception.
      return f.format(d).equals(v) ? d : null;
      }
    catch (ParseException e) { return null; }
    }

  String to_string(Date d)
    {
    return d == null ? "" : new SimpleDateFormat(formato).format(d);
    }
  }
