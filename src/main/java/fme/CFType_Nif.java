/*
 * Checks Portuguese NIFs: blank passes as empty, and anything else must be nine digits with a
 * matching check digit.
 */
package fme;

// NIF português: 9 algarismos, o último de controlo (módulo 11)
class CFType_Nif extends CFType
  {
  CFType_Nif() { super("NIF inválido"); }

  String check(String v)
    {
    v = v.trim();
    if (v.length() == 0) return "";
    if (!v.matches("[0-9]{9}")) return null;
    int soma = 0;
    for (int i = 0; i < 8; i++) soma += (v.charAt(i) - '0') * (9 - i);
    // Example: 123456789 gives soma 156, 156 % 11 = 2 and dc 9, so it passes.
    int dc = 11 - soma % 11;
    if (dc >= 10) dc = 0;
    return (v.charAt(8) - '0') == dc ? v : null;
    }
  }
