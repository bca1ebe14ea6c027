/*
 * Turns a personnel history event into its save record. The event's key is copied field by field
 * into a new save key. That key, the event's other values and the acting user's code are then
 * passed to the save record's constructor. Related objects go in exactly as the getters return
 * them, without the rebuilding done by EvtPersonnelHistoManager.
 */
package fr.belvevik.optima.core.cjj.manager;

import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSavePK;
import fr.belvevik.optima.core.cjj.model.User;

/**
 * Classe statique permetant d'obtenir une classe {@link EvtPersonnelHistoSave} a partir d'une classe {@link EvtPersonnelHisto}.
 * */
public class EvtPersonnelHistoSaveManager {

    /**
     * Génère un instance de {@link EvtPersonnelHistoSave} a partir d'un {@link EvtPersonnelHisto}.
     * @param user L'objet utilisateur qui est associé à la persistance de l'objet {@link EvtPersonnelHistoSave}.
     * @param evtPers L'objet permetant d'obtenir les informations pour générer l'objet {@link EvtPersonnelHistoSave}.
     */
    public static EvtPersonnelHistoSave getEvtPersHistoSave(User user, EvtPersonnelHisto evtPers) {
        // The nine key values are copied one by one because the save record uses its own key type.
        // A null user, event or event key throws a NullPointerException.
        EvtPersonnelHistoSavePK evtPk = new EvtPersonnelHistoSavePK();
        EvtPersonnelHistoPK evtPersPk = evtPers.getPk();        
        evtPk.setCodeArti(evtPersPk.getCodeArti());
        evtPk.setCodeMach(evtPersPk.getCodeMach());
        evtPk.setCodeOf(evtPersPk.getCodeOf());
        evtPk.setCodeOper(evtPersPk.getCodeOper());
        evtPk.setCodeTach(evtPersPk.getCodeTach());
        evtPk.setCodeTerm(evtPersPk.getCodeTerm());
        evtPk.setMatr(evtPersPk.getMatr());
        evtPk.setDateDebuProd(evtPersPk.getDateDebuProd());
        evtPk.setDateDebuPers(evtPersPk.getDateDebuPers());

        // Arguments bind to the constructor by position, so swapping two of the same type would
        // compile but fill the wrong fields. The slot between the export date and the geographic
        // section receives null instead of a value from the event. The user's code goes last.
        EvtPersonnelHistoSave evtSave = new EvtPersonnelHistoSave (  
            evtPk,
            evtPers.getPers(),
            evtPers.getTerm(),
            evtPers.getMach(),
            evtPers.getOfOper(),
            evtPers.getTach(),
            evtPers.getDateFinPers(),
            evtPers.getEtatPers(),
            evtPers.getCoef(),
            evtPers.getQuanBonn(),
            evtPers.getQuanRebu(),
            evtPers.getNumeLot(),
            evtPers.getDateCale(),
            evtPers.getEqui(),
            evtPers.getDateDebuAffe(),
            evtPers.getCadeTheo(),
            evtPers.getDateExpo(), 
            null,
            evtPers.getSectGeog(),
            evtPers.getSectAnal(),
            evtPers.getAtel(),
            evtPers.getCoefQuanUnit(),
            evtPers.getEquiOper(),
            evtPers.getDateCaleOper(),
            evtPers.getSite(),
            evtPers.getDeltHeurUtc(),
            evtPers.getDeltHeurUtcDebuPers(),
            evtPers.getDeltHeurUtcDebuProd(),
            evtPers.getDeltHeurUtcFinPers(),
            evtPers.getQuan1(),
            evtPers.getQuan2(),
            evtPers.getQuan3(),
            evtPers.getCodeLocaPers(),
            evtPers.getCodeNoeuPers(),
            evtPers.getCodeLocaMach(),
            evtPers.getCodeNoeuMach(),
            evtPers.getDateSauv(),
            user.getCodeUser());
                        
        return evtSave;
    }

}
