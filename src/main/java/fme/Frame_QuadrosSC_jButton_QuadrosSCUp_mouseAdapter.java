/*
 * Mouse listener that passes every click it receives to the Frame_QuadrosSC given at construction,
 * through jButton_QuadrosSCUp_mouseClicked with the same event.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_QuadrosSC_jButton_QuadrosSCUp_mouseAdapter extends MouseAdapter {
    Frame_QuadrosSC adaptee;

    Frame_QuadrosSC_jButton_QuadrosSCUp_mouseAdapter(Frame_QuadrosSC adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jButton_QuadrosSCUp_mouseClicked(e);
    }
}
