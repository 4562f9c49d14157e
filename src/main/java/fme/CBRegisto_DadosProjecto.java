/*
 * Keeps the project's start and end dates and the free text for other technology areas, bound to
 * page Proj_1. A change to the end date, whether from the page or from XML, is passed to every
 * object registered with bind_dt_fim_update. Validation checks the dates and, using the
 * technology-areas table, the free text.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBRegisto_DadosProjecto extends CBRegisto {

    //---------------------------------------------------------------------
    Frame_Proj_1 P07;
    public String getPagina() {
        return "Proj_1";
    }
    CBRegisto_DadosProjecto() {
        super();
        tag = "DadosProjecto";
        
        P07 = (Frame_Proj_1)(fmeFrame.Paginas.getPage("Proj_1"));
        // Without the page, started stays false and Campos stays empty, which is why both
        // validators return early.
        if(P07 == null)
            return;
        started = true;
        
        Campos.add(new CHCampo_Text("dt_inicio",P07.getJTextField_DtInicio(),CFLib.VLD_DATA,this));
        Campos.add(new CHCampo_Text("dt_fim",P07.getJTextField_DtFim(),CFLib.VLD_DATA,this));
        // texto livre das "outras áreas" tecnológicas (activado por CBTabela_AreasTecno)
        Campos.add(new CHCampo_TextArea("outras_areas",P07.getJTextArea_OutrasAreas(),this));
    }

    //---------------------------------------------------------------------
   
    void on_update(String tag) {
        if (tag.equals("dt_fim")) {
            // Objects are notified in registration order; one registered twice is notified twice.
            for (int i = 0; i < dt_fim_updates.size(); i++)
                ((CBData_Comum) dt_fim_updates.elementAt(i)).on_external_update(tag);
        }
    }
    
    // o campo "outras áreas" acompanha a tabela das Áreas Tecnológicas (depois de abrir ou limpar)
    void after_open() {
        if (P07.CBData_AreasTecno != null)
            P07.CBData_AreasTecno.on_update("", 0, "");
    }
    
    Vector dt_fim_updates = new Vector();
    
    void bind_dt_fim_update(CBData_Comum d) {
        dt_fim_updates.add(d);
    }
    
    //---------------------------------------------------------------------
    
    CHValid_Grp validar(CHValid_Grp err_list) {
        // Reuses the caller's group so several validators can add to one list; a new titled group
        // is made only when none is passed.
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Calendarização do Projecto");
        if (!started)
            return err_list;
        extract();
        
        if (getByName("dt_inicio").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início" + " - %o"));
        }
        if (getByName("dt_fim").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("dt_fim","Data de Fim" + " - %o"));
        }
        Date dt_inicio = CFLib.VLD_DATA.parse_date(getByName("dt_inicio").v);
        Date dt_fim = CFLib.VLD_DATA.parse_date(getByName("dt_fim").v);
        // The dates are compared only when both parse; Date.after is strict, so equal start and
        // end dates pass.
        if (dt_inicio != null && dt_fim != null && dt_inicio.after(dt_fim)) {
            err_list.add_msg(new CHValid_Msg("dt_fim","A Data de Início não pode ser posterior à Data de Fim"));
        }
        
        return err_list;
    }
    
    // "outras áreas": obrigatório quando a opção "9999" consta das Áreas Tecnológicas
    CHValid_Grp validar_outras(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Outras Áreas Tecnológicas");
        if (!started)
            return err_list;
        extract();
        
        boolean outras = false;
        CBTabela_AreasTecno at = P07.CBData_AreasTecno;
        // The null check sits in the loop condition, so without the table the flag stays false and
        // the text is optional.
        for (int i = 0; at != null && i < at.dados.size(); i++)
            if (at.getColValue("area_tecno",i).equals("9999")) {
                outras = true;
                break;
            }
        if (outras && getByName("outras_areas").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("outras_areas","Outras Áreas Tecnológicas" + " - %o"));
        }
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        // The length test applies whether or not the text is required.
        if (!getByName("outras_areas").isEmpty() && getByName("outras_areas").v.length() > 32000) {
            err_list.add_msg(new CHValid_Msg("outras_areas",erro));
        }
        
        return err_list;
    }

}
