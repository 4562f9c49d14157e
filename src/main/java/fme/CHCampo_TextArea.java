/*
 * Binds a text area to a field with no validation; showing a value moves the caret back to the
 * start so the text is seen from its top.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

// campo de texto longo
class CHCampo_TextArea extends CHCampo
  {
  JTextArea c;

  CHCampo_TextArea(String tag, JTextArea c, CBRegisto owner)
    {
    super(tag, owner);
    this.c = c;
    c.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) { vldOnline(); }
    });
    }

  void extract() { v = c.getText(); }

  void show()
    {
    c.setText(v);
    c.setCaretPosition(0);
    }
  }
