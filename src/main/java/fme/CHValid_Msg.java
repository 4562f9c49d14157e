/*
 * Holds one validation message: the field, its kind, and for table cells the row and column.
 */
package fme;

// uma mensagem da validação: 'E' erro, 'W' aviso
class CHValid_Msg
  {
  String campo;
  char tipo = 'E';
  String texto;
  /**
   * A value of -1 means the message points at no cell; only the four-argument constructor sets
   * them.
   */
  int row = -1, col = -1;

  CHValid_Msg(String campo, String texto)
    {
    this.campo = campo;
    // Every "%o" becomes the mandatory-field phrase, so texto must not be null.
    this.texto = texto.replace("%o", "Preenchimento obrigatório");
    }

  CHValid_Msg(String campo, char tipo, String texto)
    {
    this(campo, texto);
    this.tipo = tipo;
    }

  CHValid_Msg(String campo, String texto, int row, int col)
    {
    this(campo, texto);
    this.row = row;
    this.col = col;
    }

  public String toString()
    {
    return (tipo == 'W' ? "Aviso: " : "") + texto;
    }
  }
