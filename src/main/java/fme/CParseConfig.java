/*
 * Reads the form configuration into two static holders: plain key/value pairs in hconfig and
 * "pagina" lines, in file order, in paginas. ler() picks the source and closes it.
 * ler(InputStream) replaces both holders and parses line by line. ler_pagina splits each page
 * value into tag, caption and parameters. The holders are empty until ler runs, and every later
 * run replaces them.
 */
package fme;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Vector;

// configuração do formulário (fme.cfg):
//   chave = valor
//   pagina = <tag> | <NN - Título> | <param>=<valor>; <param>=<valor>
// as linhas começadas por # são comentários
class CParseConfig
  {
  static HashMap<String, String> hconfig = new HashMap<String, String>();
  static Vector paginas = new Vector();

  static class Pagina
    {
    String tag;
    String caption;
    HashMap params = new HashMap();
    }

  // -Dfme.cfg=<ficheiro> substitui a configuração do programa
  static void ler() throws IOException
    {
    String f = System.getProperty("fme.cfg");
    // The file named by the system property is read from disk; otherwise the bundled resource is
    // used, and a missing resource gives null.
    InputStream in = f != null ? new FileInputStream(f) : CParseConfig.class.getResourceAsStream("/fme/fme.cfg");
    if (in == null) throw new IOException("Configuração fme.cfg não encontrada");
    try { ler(in); }
    finally { in.close(); }
    }

  static void ler(InputStream in) throws IOException
    {
    // Both holders are recreated, so a second read never mixes with the first.
    hconfig = new HashMap<String, String>();
    paginas = new Vector();
    BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    String linha;
    while ((linha = r.readLine()) != null)
      {
      linha = linha.trim();
      if (linha.length() == 0 || linha.startsWith("#")) continue;
      // Only the first '=' splits the line, so a value may contain '='. A repeated key keeps its
      // last value. Repeated "pagina" lines each add a page.
      int i = linha.indexOf('=');
      if (i < 0) continue;
      String chave = linha.substring(0, i).trim();
      String valor = linha.substring(i + 1).trim();
      if (chave.equals("pagina")) paginas.add(ler_pagina(valor));
      else hconfig.put(chave, valor);
      }
    }

  static Pagina ler_pagina(String v)
    {
    // The limit of 3 keeps any further '|' inside the parameters. "p1 | 01 - Início | a=1; b=2"
    // gives tag "p1", caption "01 - Início", and params a→"1", b→"2". A value without '|' uses the
    // tag as its caption.
    String[] s = v.split("\\|", 3);
    Pagina p = new Pagina();
    p.tag = s[0].trim();
    p.caption = s.length > 1 ? s[1].trim() : p.tag;
    if (s.length > 2)
      {
      String[] ps = s[2].split(";");
      for (int i = 0; i < ps.length; i++)
        {
        int j = ps[i].indexOf('=');
        // j > 0 skips parameters with no '=' or an empty name.
        if (j > 0) p.params.put(ps[i].substring(0, j).trim(), ps[i].substring(j + 1).trim());
        }
      }
    return p;
    }
  }
