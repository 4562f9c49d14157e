/*
 * Shared validator instances, one per kind of value, reused by every field of that kind such as
 * the CHCampo_Text fields.
 */
package fme;

// validadores dos campos e das colunas
class CFLib
  {
  static final CFType_AnoCand VLD_ANO_CAND = new CFType_AnoCand();
  static final CFType_Data VLD_DATA = new CFType_Data();
  static final CFType_Data VLD_ANO_MES = new CFType_Data("yyyy-MM", "Data inválida (aaaa-mm)");
  static final CFType_Regex VLD_COD_POSTAL = new CFType_Regex("[0-9]{4}-[0-9]{3}", "Código postal inválido (nnnn-nnn)");
  static final CFType_Regex VLD_EMAIL = new CFType_Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "E-mail inválido");
  static final CFType_Nif VLD_NIF = new CFType_Nif();
  /**
   * The arguments are the number of decimals allowed, whether negatives pass, the lower and upper
   * limits and the message. So VLD_INT and VLD_NUM_0 check the same way and differ only in their
   * message.
   */
  static final CFType_Num VLD_INT = new CFType_Num(0, false, 0, 1e12, "Número inteiro inválido");
  static final CFType_Num VLD_NUM_0 = new CFType_Num(0, false, 0, 1e12, "Número inválido");
  static final CFType_Num VLD_PERC = new CFType_Num(2, false, 0, 100, "Percentagem inválida (0 a 100)");
  static final CFType_Num VLD_PERC_0 = new CFType_Num(0, false, 0, 100, "Percentagem inválida (0 a 100, sem decimais)");
  static final CFType_Num VLD_VALOR = new CFType_Num(2, false, 0, 1e15, "Valor inválido");
  static final CFType_Num VLD_VALOR_0 = new CFType_Num(0, false, 0, 1e15, "Valor inválido (sem decimais)");
  static final CFType_Num VLD_VALOR_S = new CFType_Num(2, true, -1e15, 1e15, "Valor inválido");
  }
