/*
 * Turns a production history event into its save record. The event's key is copied field by field
 * into a new save key. That key, the event's values and the user's code are then passed to the
 * save record's constructor. Related objects go in as the getters return them, not rebuilt as
 * EvtProductionHistoManager does.
 */
package fr.belvevik.optima.core.cjj.manager;

import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSavePK;
import fr.belvevik.optima.core.cjj.model.User;

/**
 * Classe statique permetant d'obtenir une classe {@link EvtProductionHistoSave} a partir d'une classe {@link EvtProductionHisto}.
 * */
public class EvtProductionHistoSaveManager {

    /**
     * Génère un instance de {@link EvtProductionHistoSave} a partir d'un {@link EvtProductionHisto}.
     * @param user L'objet utilisateur qui est associé à la persistance de l'objet {@link EvtProductionHistoSave}.
     * @param evtProd L'objet permetant d'obtenir les informations pour générer l'objet {@link EvtProductionHistoSave}.
     */
    public static EvtProductionHistoSave getEvtProdHistoSave(User user,
                    EvtProductionHisto evtProd) {
        // The seven key values are copied one by one because the save record has its own key type.
        // A null user, event or event key throws a NullPointerException.
        EvtProductionHistoSavePK evtSavePk = new EvtProductionHistoSavePK();
        EvtProductionHistoPK evtProdPk = evtProd.getPk();
        evtSavePk.setCodeMach(evtProdPk.getCodeMach());
        evtSavePk.setCodeOf(evtProdPk.getCodeOf());
        evtSavePk.setCodeOper(evtProdPk.getCodeOper());
        evtSavePk.setCodeArti(evtProdPk.getCodeArti());
        evtSavePk.setCodeTach(evtProdPk.getCodeTach());
        evtSavePk.setCodeTerm(evtProdPk.getCodeTerm());
        evtSavePk.setDateDebuProd(evtProdPk.getDateDebuProd());

        // Arguments bind by position, so swapping two of the same type would compile yet fill the
        // wrong fields. The slot right after the personnel is given null rather than a value from
        // the event. The user's code comes last.
        EvtProductionHistoSave evtSave = new EvtProductionHistoSave (
            evtSavePk, 
            evtProd.getTerm(), 
            evtProd.getMach(), 
            evtProd.getOfOper(), 
            evtProd.getTach(), 
            evtProd.getDateFinProd(), 
            evtProd.getEtatMach(),
            evtProd.getOuti(),
            evtProd.getCoef(),
            evtProd.getNombEmprTheo(),
            evtProd.getNombEmprReel(),
            evtProd.getQuanTheo(),
            evtProd.getQuanProd(),
            evtProd.getQuanBonn(),
            evtProd.getQuanRebu(),
            evtProd.getCadeTheo(),
            evtProd.getNombEtat(),
            evtProd.getDateCale(),
            evtProd.getEqui(),
            evtProd.getDateExpo(),
            evtProd.getPers(),
            null,
            evtProd.getDateDebuCamp(),
            evtProd.getCoefQuanUnit(),
            evtProd.getFlagPrep(),
            evtProd.getSite(),
            evtProd.getDeltHeurUtc(),
            evtProd.getDeltHeurUtcDebuProd(),
            evtProd.getDeltHeurUtcFinProd(),
            evtProd.getQuan1(),
            evtProd.getQuan2(),
            evtProd.getQuan3(),
            evtProd.getCumuQuanOf1(),
            evtProd.getCumuQuanOf2(),
            evtProd.getCumuQuanOf3(),
            evtProd.getCumuQuanEqui1(),
            evtProd.getCumuQuanEqui2(),
            evtProd.getCumuQuanEqui3(),
            evtProd.getDateSauv(),
            user.getCodeUser());
        
        return evtSave;
    }

}
