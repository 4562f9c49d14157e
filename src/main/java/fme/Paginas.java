/*
 * criar goes through the configured pages in order and records each caption. It then builds the
 * frame class named "fme.Frame_" plus the tag by reflection, calls set_params on it and registers
 * it. tags keeps the index order, paginas maps each tag to its frame, and captions maps each tag
 * to its caption. getPagina casts the frame at an index to Pagina_Base.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JInternalFrame;

// as páginas do formulário, pela ordem do índice
class Paginas
  {
  Vector tags = new Vector();
  HashMap paginas = new HashMap();
  HashMap captions = new HashMap();

  // cria as páginas listadas na configuração; as que não existem no programa ficam de fora
  void criar()
    {
    for (int i = 0; i < CParseConfig.paginas.size(); i++)
      {
      CParseConfig.Pagina p = (CParseConfig.Pagina) CParseConfig.paginas.elementAt(i);
      captions.put(p.tag, p.caption);
      JInternalFrame f;
      try
        {
        f = (JInternalFrame) Class.forName("fme.Frame_" + p.tag).getDeclaredConstructor().newInstance();
        }
      catch (ClassNotFoundException e)
        {
        // A page whose class does not exist is skipped without a message, but its caption was
        // already recorded above.
        continue;
        }
      catch (Exception e)
        {
        System.err.println("Página " + p.tag + " não criada: " + e);
        continue;
        }
      ((Pagina_Base) f).set_params(p.tag, p.params);
      add(p.tag, f);
      }
    }

  void add(String tag, JInternalFrame f)
    {
    // A repeated tag keeps its first position in the order, and its frame is replaced by the newer
    // one.
    if (!tags.contains(tag)) tags.add(tag);
    paginas.put(tag, f);
    }

  JInternalFrame getPage(String tag)
    {
    return (JInternalFrame) paginas.get(tag);
    }

  String getCaption(String tag)
    {
    String s = (String) captions.get(tag);
    return s == null ? "" : s;
    }

  int size()
    {
    return tags.size();
    }

  String getTag(int i)
    {
    return (String) tags.elementAt(i);
    }

  Pagina_Base getPagina(int i)
    {
    return (Pagina_Base) paginas.get(tags.elementAt(i));
    }
  }
