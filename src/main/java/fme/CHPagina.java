package fme;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// componentes das páginas, com o aspecto comum do formulário
class CHPagina
  {
  static JLabel label(String texto, Rectangle r)
    {
    JLabel l = new JLabel();
    l.setBounds(r);
    l.setText(texto);
    l.setFont(fmeFrame.letra);
    return l;
    }

  static JTextField campo(Rectangle r)
    {
    JTextField t = new JTextField();
    t.setBounds(r);
    t.setBorder(BorderFactory.createLineBorder(Color.black));
    t.setFont(fmeFrame.letra);
    return t;
    }

  static JComboBox combo(Rectangle r)
    {
    JComboBox c = new JComboBox();
    c.setBounds(r);
    c.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    c.setFont(fmeFrame.letra);
    c.setBackground(Color.WHITE);
    return c;
    }

  static JCheckBox opcao(String texto, Rectangle r)
    {
    JCheckBox c = new JCheckBox();
    c.setBounds(r);
    c.setText(texto);
    c.setFont(fmeFrame.letra);
    return c;
    }

  // botões das linhas das tabelas (fmeFrame.novaLinha, inserirLinha, apagarLinha...)
  static JButton botao(Icon icon, String tip, Rectangle r)
    {
    JButton b = new JButton(icon);
    b.setBorder(BorderFactory.createEtchedBorder());
    b.setToolTipText(tip);
    b.setBounds(r);
    return b;
    }

  static JTextArea area()
    {
    JTextArea t = new JTextArea();
    t.setFont(fmeFrame.letra);
    t.setLineWrap(true);
    t.setWrapStyleWord(true);
    t.setMargin(new Insets(5, 5, 5, 5));
    return t;
    }
  }
