package fme;

// valores com um formato fixo (código postal, e-mail)
class CFType_Regex extends CFType
  {
  String regex;

  CFType_Regex(String regex, String erro)
    {
    super(erro);
    this.regex = regex;
    }

  String check(String v)
    {
    v = v.trim();
    if (v.length() == 0) return "";
    return v.matches(regex) ? v : null;
    }
  }
