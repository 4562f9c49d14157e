package fme;

// tipo de um campo: normaliza o valor escrito ou recusa-o
class CFType
  {
  String erro = "Valor inválido";

  CFType() { }

  CFType(String erro) { this.erro = erro; }

  // devolve o valor normalizado, ou null se o valor não é válido; "" é sempre válido
  String check(String v)
    {
    // Base type accepts every value unchanged; subclasses override check to normalise or refuse
    // it.
    return v;
    }
  }
