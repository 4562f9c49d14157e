/*
 * Wraps one text area, stored as "texto", on a Frame_Texto1B_1 page, so the same class can serve
 * any page tag it is built with. One constructor looks the page up by tag, the other takes the
 * page directly; both call initialize() only when the page is non-null. validar always checks the
 * text. validar_qinv checks it only when the investment table has a row whose classe starts with
 * "50".
 */
package fme;

class CBRegisto_Texto1B_1 extends CBRegisto {
	/**
	 * The tag doubles as the page key in the first constructor.
	 */
	public String getPagina() {
        return tag;
    }
	//---------------------------------------------------------------------
	String titulo = "";
	Frame_Texto1B_1 P;
	
	CBRegisto_Texto1B_1(String _tag, String _titulo) {
		super();
		tag = _tag;
		P = (Frame_Texto1B_1)(fmeFrame.Paginas.getPage(tag));
		if(P == null)
			return;
		titulo = _titulo;
		initialize();
	}
	/**
	 * Unlike the other constructor, tag is set even when p is null, but titulo stays empty and no
	 * field is registered.
	 */
	CBRegisto_Texto1B_1(Frame_Texto1B_1 p, String _tag, String _titulo) {
		super();
		P = p;
		tag = _tag;
		if(P == null)
			return;
		titulo = _titulo;
		initialize();
	}
	
	void initialize() {
		
		started = true;

        Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Txt(), this));
	}
	//---------------------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list, String cp) 
    {
    	// cp is appended to the title, e.g. titulo "X" with cp " (2)" gives "X (2)"; an empty cp
    	// keeps the title. The title is used only when a new group is created.
    	String tit = titulo;
    	if(cp.length()>0) tit += cp;
    	if(err_list == null) err_list = new CHValid_Grp(this,tit);
	    extract();
	
	    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
	    if (getByName("texto").isEmpty()) 
	        err_list.add_msg(new CHValid_Msg("texto","%o"));
	    if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000) {
	    	err_list.add_msg(new CHValid_Msg("texto",erro));
	    }
	    return err_list;
	}
    CHValid_Grp validar_qinv(CHValid_Grp err_list, String cp) 
    {
    	String tit = titulo;
    	if(cp.length()>0) tit += cp;
    	if(err_list == null) err_list = new CHValid_Grp(this,tit);
    	extract();
        
        boolean existe = false;
        // Stops at the first QInv row whose classe starts with "50". With no rows or no match, the
        // text is not checked and this call adds no messages.
        for (int i = 0; i < CBData.QInv.dados.size(); i++) {
            String desp = CBData.QInv.getColValue("classe",i);
        	if(desp.length() > 0 && desp.startsWith("50")) {
        		existe = true;
        		break;
        	}
        }	   
        if(existe) { 
		    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		    if (getByName("texto").isEmpty()) 
		        err_list.add_msg(new CHValid_Msg("texto","%o"));
		    if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000) {
		    	err_list.add_msg(new CHValid_Msg("texto",erro));
		    }
	    }
	    
	    return err_list;
	}
}
