package fme;

// recebe os elementos lidos do ficheiro XML (SAX)
interface XMLDataHandler
  {
  // início de um elemento (caminho completo, ex.: /fme/PME/Reg)
  void xmlBegin(String path);
  // valor de um elemento sem filhos
  void xmlValue(String path, String tag, String v);
  // o objecto que trata dos elementos abaixo de path, ou null
  XMLDataHandler getHandler(String path);
  }
