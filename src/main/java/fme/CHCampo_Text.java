/*
 * Binds a text field to a value checked by a CFType; extract keeps the previous value when the
 * text fails the check.
 */
package fme;

import java.awt.GraphicsEnvironment;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

// campo de texto, validado pelo seu tipo (CFLib) ao sair do campo
class CHCampo_Text extends CHCampo
  {
  JTextField c;
  CFType vld;

  CHCampo_Text(String tag, JTextField c, CFType vld)
    {
    this(tag, c, vld, null);
    }

  CHCampo_Text(String tag, JTextField c, CFType vld, CBRegisto owner)
    {
    super(tag, owner);
    this.c = c;
    this.vld = vld;
    c.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) { vldOnline(); }
    });
    }

  void extract()
    {
    String s = c.getText();
    if (vld != null) s = vld.check(s);
    if (s != null) v = s;
    }

  void show() { c.setText(v); }

  void vldOnline()
    {
    if (a_mostrar || CBData.reading_xml) return;
    // Invalid text is reported, with no dialog when headless, and the field reverts to the last
    // valid value.
    if (vld != null && vld.check(c.getText()) == null)
      {
      if (!GraphicsEnvironment.isHeadless())
        JOptionPane.showMessageDialog(null, vld.erro, "Erro", JOptionPane.ERROR_MESSAGE);
      setStringValue(v);
      return;
      }
    super.vldOnline();
    // Writes the normalised value back; for example, 5 typed into a VLD_VALOR field shows as 5.00.
    setStringValue(v);
    }
  }
