/*
 * Builds detached copies of production history events and compares their keys.
 * duplicateEvtProdHisto copies each scalar field across and hands the key to
 * duplicateEvtProdHistoPK. It then rebuilds each related object, the site included, as a new
 * instance holding only its code. isPkEquals compares two keys on their text codes, terminal
 * number and production start date. The methods are static and stateless, so they can be called in
 * any order.
 */
package fr.belvevik.optima.core.cjj.manager;

import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.Terminal;

import java.util.Date;

/**
 * Manager de {@link EvtProductionHisto} permetant d'obtenir une copie d'une classe {@link EvtProductionHisto}
 * */
public class EvtProductionHistoManager {

    /**
     * Méthode permetant d'obtenir une copie d'un objet {@link EvtProductionHisto}.
     * Tous les champs associés à la classe {@link EvtProductionHisto} et les objets en relation que l'on
     * désire copier seront dupliqués.
     * Ainsi la nouvelle instance retournée sera indépendante de celle en paramètre.
     * @param evtProdInit La classe {@link EvtProductionHisto} à dupliquer.
     */
    public static EvtProductionHisto duplicateEvtProdHisto(EvtProductionHisto evtProdInit) {
        // A null evtProdInit throws a NullPointerException at the getPk call below.
        EvtProductionHisto evtProdRes = new EvtProductionHisto();
        // duplicateEvtProdHistoPK never returns null, so the copy always gets a key object even
        // when the source had none.
        EvtProductionHistoPK pk = duplicateEvtProdHistoPK(evtProdInit.getPk());
        evtProdRes.setPk(pk);
        // Quantities, cumulative counts, dates, time offsets and flags go from getter to setter,
        // with no new value objects built here.
        evtProdRes.setCadeTheo(evtProdInit.getCadeTheo());
        evtProdRes.setCoef(evtProdInit.getCoef());
        evtProdRes.setCoefQuanUnit(evtProdInit.getCoefQuanUnit());
        evtProdRes.setCumuQuanEqui1(evtProdInit.getCumuQuanEqui1());
        evtProdRes.setCumuQuanEqui2(evtProdInit.getCumuQuanEqui2());
        evtProdRes.setCumuQuanEqui3(evtProdInit.getCumuQuanEqui3());
        evtProdRes.setCumuQuanOf1(evtProdInit.getCumuQuanOf1());
        evtProdRes.setCumuQuanOf2(evtProdInit.getCumuQuanOf2());
        evtProdRes.setCumuQuanOf3(evtProdInit.getCumuQuanOf3());
        evtProdRes.setDateArch(evtProdInit.getDateArch());
        evtProdRes.setDateCale(evtProdInit.getDateCale());
        evtProdRes.setDateDebuCamp(evtProdInit.getDateDebuCamp());
        evtProdRes.setDateExpo(evtProdInit.getDateExpo());
        evtProdRes.setDateFinProd(evtProdInit.getDateFinProd());
        evtProdRes.setDeltHeurUtc(evtProdInit.getDeltHeurUtc());
        evtProdRes.setDeltHeurUtcDebuProd(evtProdInit.getDeltHeurUtcDebuProd());
        evtProdRes.setDeltHeurUtcFinProd(evtProdInit.getDeltHeurUtcFinProd());
        evtProdRes.setFlagCorr(evtProdInit.getFlagCorr());
        evtProdRes.setFlagPrep(evtProdInit.getFlagPrep());
        evtProdRes.setNombEmprReel(evtProdInit.getNombEmprReel());
        evtProdRes.setNombEmprTheo(evtProdInit.getNombEmprTheo());
        evtProdRes.setNombEtat(evtProdInit.getNombEtat());
        evtProdRes.setQuan1(evtProdInit.getQuan1());
        evtProdRes.setQuan2(evtProdInit.getQuan2());
        evtProdRes.setQuan3(evtProdInit.getQuan3());
        evtProdRes.setQuanBonn(evtProdInit.getQuanBonn());
        evtProdRes.setQuanRebu(evtProdInit.getQuanRebu());
        evtProdRes.setQuanProd(evtProdInit.getQuanProd());
        evtProdRes.setQuanTheo(evtProdInit.getQuanTheo());
        evtProdRes.setDateSauv(evtProdInit.getDateSauv());
        
        // Every relation below follows the same pattern: a null relation is left unset, otherwise
        // a new object carries only the source's code and all its other fields stay at constructor
        // defaults.
        Equipe equiInit = evtProdInit.getEqui();
        if (equiInit != null) {           
            Equipe equi = new Equipe();
            equi.setCodeEqui(equiInit.getCodeEqui());
            evtProdRes.setEqui(equi);
        }

        EtatMachine etatMachInit = evtProdInit.getEtatMach();
        if (etatMachInit != null) {
            EtatMachine etatMach = new EtatMachine();
            etatMach.setCodeEtatMach(etatMachInit.getCodeEtatMach());
            evtProdRes.setEtatMach(etatMach);
        }
        
        Machine machInit = evtProdInit.getMach();
        if (machInit != null) {
            Machine mach = new Machine();
            mach.setCodeMach(machInit.getCodeMach());
            evtProdRes.setMach(mach);
        }
        
        // The operation's two key parts are copied into a new OfOperationPK. A related operation
        // is expected to carry a key, since a null getPk would throw at getCodeOf.
        OfOperation ofOperInit = evtProdInit.getOfOper();
        if (ofOperInit != null) {
            OfOperation ofOper = new OfOperation();
            OfOperationPK ofOperPKInit = ofOperInit.getPk();
            OfOperationPK ofOperPk = new OfOperationPK();
            ofOperPk.setCodeOf(ofOperPKInit.getCodeOf());
            ofOperPk.setCodeOper(ofOperPKInit.getCodeOper());
            ofOper.setPk(ofOperPk);
            evtProdRes.setOfOper(ofOper);
        }
        
        Outil outiInit = evtProdInit.getOuti();
        if (outiInit != null) {
            Outil outi = new Outil();
            outi.setCodeOuti(outiInit.getCodeOuti());
            evtProdRes.setOuti(outi);
        }
        
        Personnel persInit = evtProdInit.getPers();
        if (persInit != null) {  
            Personnel pers = new Personnel();
            pers.setMatr(persInit.getMatr());
            evtProdRes.setPers(pers);
        }
        
        // Here the site is rebuilt from its code alone, whereas EvtPersonnelHistoManager hands its
        // site to SiteManager.duplicateSite.
        Site siteInit = evtProdInit.getSite();
        if (siteInit != null) {
            Site site = new Site();
            site.setCodeSite(siteInit.getCodeSite());
            evtProdRes.setSite(site);
        }
        
        Tache tachInit = evtProdInit.getTach();
        if (tachInit != null) {
            Tache tach = new Tache();
            tach.setCodeTach(tachInit.getCodeTach());
            evtProdRes.setTach(tach);
        }

        Terminal termInit = evtProdInit.getTerm();
        if (termInit != null) {
            Terminal term = new Terminal();
            term.setCodeTerm(termInit.getCodeTerm());
            evtProdRes.setTerm(term);
        }

        return evtProdRes;
    }

    /**
     * Duplique la clé primaire d'un enregistrement historique de production des capacités.
     * @param pkInit La clé primaire d'un enregistrement historique de production dont on désire une copie.
     * @return La clé primaire dupliquée.
     */
    public static EvtProductionHistoPK duplicateEvtProdHistoPK(EvtProductionHistoPK pkInit) {
        // A new key is returned in every case; with a null pkInit none of its seven fields is set.
        EvtProductionHistoPK pk = new EvtProductionHistoPK();
        if (pkInit != null) {
            pk.setCodeArti(pkInit.getCodeArti());
            pk.setCodeMach(pkInit.getCodeMach());
            pk.setCodeOf(pkInit.getCodeOf());
            pk.setCodeOper(pkInit.getCodeOper());
            pk.setCodeTach(pkInit.getCodeTach());
            pk.setCodeTerm(pkInit.getCodeTerm());
            pk.setDateDebuProd(pkInit.getDateDebuProd());
        }
        return pk;
    }

    /**
     * Permet de savoir si deux clés primaires d'un enregistrement historique de production sont égales.
     * @param pk1 La première clé primaire d'un enregistrement historique de production.
     * @param pk2 La seconde clé primaire d'un enregistrement historique de production.
     * @return true si les clés primaires sont égales, false sinon.
     */
    public static boolean isPkEquals(EvtProductionHistoPK pk1, EvtProductionHistoPK pk2) {
        // Stays false when either key is null or any compared part differs.
        boolean res = false;

        // Text codes match ignoring case, so "of12" equals "OF12", and terminal numbers match by
        // int value. A null code on pk1, or a null terminal number on either key, throws a
        // NullPointerException, while a null code only on pk2 gives false.
        if (pk1 != null 
                && pk2 != null
                && pk1.getCodeMach().equalsIgnoreCase(pk2.getCodeMach())
                && pk1.getCodeArti().equalsIgnoreCase(pk2.getCodeArti())
                && pk1.getCodeOf().equalsIgnoreCase(pk2.getCodeOf())
                && pk1.getCodeOper().equalsIgnoreCase(pk2.getCodeOper())
                && pk1.getCodeTach().equalsIgnoreCase(pk2.getCodeTach())
                && pk1.getCodeTerm().intValue() == pk2.getCodeTerm().intValue()) {
            Date date1 = pk1.getDateDebuProd();
            Date date2 = pk2.getDateDebuProd();
            // The production start dates must be the same instant to the millisecond. If exactly
            // one date is null the keys differ, and if both are null they are treated as equal.
            if (date1 != null && date2 != null) {
                if (date1.compareTo(date2) == 0) {
                    res = true;
                }
            } else if (date1 == null && date2 == null) {
                res = true;
            }
        }

        return res;
    }

}
