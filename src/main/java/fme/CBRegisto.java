/*
 * Holds a record's fields in order and moves their values between page components, XML and
 * validation. extract() pulls component values into the fields before they are tested or written.
 * xmlPrint() emits one element per field, and xmlValue() pushes values read from XML back into
 * fields and components. Subclasses fill Campos and override the hooks on_update, on_xml and
 * after_open.
 */
package fme;

import java.util.Vector;

// registo: um conjunto de campos ligados aos componentes de uma página
class CBRegisto extends CBData_Comum
  {
  Vector Campos = new Vector();

  /**
   * Linear search that returns the first field with that tag, or null when none matches.
   */
  CHCampo getByName(String tag)
    {
    for (int i = 0; i < Campos.size(); i++)
      if (((CHCampo) Campos.elementAt(i)).tag.equals(tag)) return (CHCampo) Campos.elementAt(i);
    return null;
    }

  // lê os valores dos componentes
  void extract()
    {
    for (int i = 0; i < Campos.size(); i++) ((CHCampo) Campos.elementAt(i)).extract();
    }

  void Clear()
    {
    for (int i = 0; i < Campos.size(); i++) ((CHCampo) Campos.elementAt(i)).clear();
    }

  boolean isEmpty()
    {
    extract();
    for (int i = 0; i < Campos.size(); i++)
      if (!((CHCampo) Campos.elementAt(i)).isEmpty()) return false;
    return true;
    }

  // **************************************************************************
  // virtuais
  // **************************************************************************
  void on_update(String tag) { }

  String on_xml(String tag) { return ""; }

  void after_open() { }

  // **************************************************************************
  // XML
  // **************************************************************************
  String xmlPrint()
    {
    extract();
    StringBuffer s = new StringBuffer("<" + tag + ">\n");
    for (int i = 0; i < Campos.size(); i++)
      {
      CHCampo c = (CHCampo) Campos.elementAt(i);
      s.append(_lib.xml_encode(c.tag, c.v));
      // The hook's output follows the field's own element, so a subclass can add derived elements
      // next to it.
      s.append(on_xml(c.tag));
      }
    s.append("</" + tag + ">\n");
    return s.toString();
    }

  public void xmlBegin(String path) { }

  public void xmlValue(String path, String tag, String v)
    {
    CHCampo c = getByName(tag);
    if (c == null) return;
    // setStringValue keeps the component listeners quiet while it shows the value, so the change
    // is reported here through on_update instead.
    c.setStringValue(v);
    on_update(tag);
    }

  public XMLDataHandler getHandler(String path) { return null; }
  }
