/*
 * Builds detached copies of personnel history events and compares their composite keys.
 * duplicateEvtPersHisto copies every scalar field straight across and hands the key to
 * duplicateEvtPersHistoPK. It replaces each related object by a new instance that carries only its
 * identifying code, except the site, which goes to SiteManager.duplicateSite. isPkEquals compares
 * two keys field by field, ignoring case for the text codes, with a joint rule for the two start
 * dates. All methods are static and keep no state, so they can be called in any order.
 */
package fr.belvevik.optima.core.cjj.manager;

import fr.belvevik.optima.core.cjj.manager.model.SiteManager;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.Terminal;

import java.util.Date;

/**
 * Manager de {@link EvtPersonnelHisto} permetant d'obtenir une copie d'une classe {@link EvtPersonnelHisto}
 * */
public class EvtPersonnelHistoManager {

    /**
     * Méthode permetant d'obtenir une copie d'un objet {@link EvtPersonnelHisto}.
     * Tous les champs associés à la classe {@link EvtPersonnelHisto} et les objets en relation que l'on
     * désire copier seront dupliqués.
     * Ainsi la nouvelle instance retournée sera indépendante de celle en paramètre.
     * @param evtPersInit La classe {@link EvtPersonnelHisto} à dupliquer.
     */
    public static EvtPersonnelHisto duplicateEvtPersHisto(EvtPersonnelHisto evtPersInit) {
        // A null evtPersInit throws a NullPointerException at the getPk call below, so callers
        // must pass an event.
        EvtPersonnelHisto evtPersRes = new EvtPersonnelHisto();
        // The key is copied through duplicateEvtPersHistoPK, which never returns null, so a source
        // with no key still yields a copy holding an empty key object.
        EvtPersonnelHistoPK pk = duplicateEvtPersHistoPK(evtPersInit.getPk());
        evtPersRes.setPk(pk);
        // Scalar fields go from each getter straight into the matching setter; no new value
        // objects are built here, unlike the related entities further down.
        evtPersRes.setCadeTheo(evtPersInit.getCadeTheo());
        evtPersRes.setCodeLocaMach(evtPersInit.getCodeLocaMach());
        evtPersRes.setCodeLocaPers(evtPersInit.getCodeLocaPers());
        evtPersRes.setCodeNoeuMach(evtPersInit.getCodeNoeuMach());
        evtPersRes.setCodeNoeuPers(evtPersInit.getCodeNoeuPers());
        evtPersRes.setCoef(evtPersInit.getCoef());
        evtPersRes.setCoefQuanUnit(evtPersInit.getCoefQuanUnit());
        evtPersRes.setDateArch(evtPersInit.getDateArch());
        evtPersRes.setDateCale(evtPersInit.getDateCale());
        evtPersRes.setDateCaleOper(evtPersInit.getDateCaleOper());
        evtPersRes.setDateDebuAffe(evtPersInit.getDateDebuAffe());
        evtPersRes.setDateExpo(evtPersInit.getDateExpo());
        evtPersRes.setDateFinPers(evtPersInit.getDateFinPers());
        evtPersRes.setDateSauv(evtPersInit.getDateSauv());
        evtPersRes.setDeltHeurUtc(evtPersInit.getDeltHeurUtc());
        evtPersRes.setDeltHeurUtcDebuProd(evtPersInit.getDeltHeurUtcDebuProd());
        evtPersRes.setDeltHeurUtcDebuPers(evtPersInit.getDeltHeurUtcDebuPers());
        evtPersRes.setDeltHeurUtcFinPers(evtPersInit.getDeltHeurUtcFinPers());
        evtPersRes.setFlagCorr(evtPersInit.getFlagCorr());
        evtPersRes.setNumeLot(evtPersInit.getNumeLot());
        evtPersRes.setQuan1(evtPersInit.getQuan1());
        evtPersRes.setQuan2(evtPersInit.getQuan2());
        evtPersRes.setQuan3(evtPersInit.getQuan3());
        evtPersRes.setQuanBonn(evtPersInit.getQuanBonn());
        evtPersRes.setQuanRebu(evtPersInit.getQuanRebu());
        
        // Each related entity is rebuilt as a new object holding only its code, so the copy points
        // at the same records by identifier while every other field of the new object stays at its
        // constructor default; a null relation stays unset on the copy.
        Equipe equiInit = evtPersInit.getEqui();
        if (equiInit != null) {           
            Equipe equi = new Equipe();
            equi.setCodeEqui(equiInit.getCodeEqui());
            evtPersRes.setEqui(equi);
        }
        
        // The variable equiInit is reused for the operator team, which is copied the same way into
        // equiOper, separately from the team set just above.
        equiInit = evtPersInit.getEquiOper();
        if (equiInit != null) {           
            Equipe equi = new Equipe();
            equi.setCodeEqui(equiInit.getCodeEqui());
            evtPersRes.setEquiOper(equi);
        }

        EtatPersonnel etatPersInit = evtPersInit.getEtatPers();
        if (etatPersInit != null) {
            EtatPersonnel etatPers = new EtatPersonnel();
            etatPers.setCodeEtatPers(etatPersInit.getCodeEtatPers());
            evtPersRes.setEtatPers(etatPers);
        }

        Machine machInit = evtPersInit.getMach();
        if (machInit != null) {
            Machine mach = new Machine();
            mach.setCodeMach(machInit.getCodeMach());
            evtPersRes.setMach(mach);
        }
        
        // Both parts of the operation key are copied into a new OfOperationPK. A related operation
        // is expected to carry a key, since a null getPk would throw at the getCodeOf call.
        OfOperation ofOperInit = evtPersInit.getOfOper();
        if (ofOperInit != null) {
            OfOperation ofOper = new OfOperation();
            OfOperationPK ofOperPKInit = ofOperInit.getPk();
            OfOperationPK ofOperPk = new OfOperationPK();
            ofOperPk.setCodeOf(ofOperPKInit.getCodeOf());
            ofOperPk.setCodeOper(ofOperPKInit.getCodeOper());
            ofOper.setPk(ofOperPk);
            evtPersRes.setOfOper(ofOper);
        }
        
        Personnel persInit = evtPersInit.getPers();
        if (persInit != null) {  
            Personnel pers = new Personnel();
            pers.setMatr(persInit.getMatr());
            evtPersRes.setPers(pers);
        }
        
        Atelier atelInit = evtPersInit.getAtel();
        if (atelInit != null) {
            Atelier atel = new Atelier();
            atel.setCodeAtel(atelInit.getCodeAtel());
            evtPersRes.setAtel(atel);
        }

        SectionAna sectAnaInit = evtPersInit.getSectAnal();
        if (sectAnaInit != null) {
            SectionAna sectAnal = new SectionAna();
            sectAnal.setCodeSectAnal(sectAnaInit.getCodeSectAnal());
            evtPersRes.setSectAnal(sectAnal);
        }
        
        SectionGeo sectGeoInit = evtPersInit.getSectGeog();
        if (sectGeoInit != null) {
            SectionGeo sectGeo = new SectionGeo();
            sectGeo.setCodeSectGeog(sectGeoInit.getCodeSectGeog());
            evtPersRes.setSectGeog(sectGeo);
        }
        
        // Unlike the other relations, the site is copied by SiteManager.duplicateSite instead of
        // being rebuilt here from its code alone.
        Site siteInit = evtPersInit.getSite();
        if (siteInit != null) {
            Site siteDuplicate = SiteManager.duplicateSite(siteInit);
            evtPersRes.setSite(siteDuplicate);
        }

        Tache tachInit = evtPersInit.getTach();
        if (tachInit != null) {
            Tache tach = new Tache();
            tach.setCodeTach(tachInit.getCodeTach());
            evtPersRes.setTach(tach);
        }

        Terminal termInit = evtPersInit.getTerm();
        if (termInit != null) {
            Terminal term = new Terminal();
            term.setCodeTerm(termInit.getCodeTerm());
            evtPersRes.setTerm(term);
        }
        
        return evtPersRes;
    }

    /**
     * Duplique la clé primaire d'un enregistrement historique de présence des capacités.
     * @param pkInit La clé primaire d'un enregistrement historique de présence dont on désire une copie.
     * @return La clé primaire dupliquée.
     */
    public static EvtPersonnelHistoPK duplicateEvtPersHistoPK (EvtPersonnelHistoPK pkInit) {
        // A new key is returned in every case; with a null pkInit none of its fields is set, so
        // duplicateEvtPersHisto always has a key object to put on the copy.
        EvtPersonnelHistoPK resPK = new EvtPersonnelHistoPK();
        // All nine key fields are copied, including the personnel number and the personnel start
        // date.
        if (pkInit != null) {
            resPK.setCodeArti(pkInit.getCodeArti());
            resPK.setCodeMach(pkInit.getCodeMach());
            resPK.setCodeOf(pkInit.getCodeOf());
            resPK.setCodeOper(pkInit.getCodeOper());
            resPK.setCodeTach(pkInit.getCodeTach());
            resPK.setCodeTerm(pkInit.getCodeTerm());
            resPK.setDateDebuProd(pkInit.getDateDebuProd());
            resPK.setMatr(pkInit.getMatr());
            resPK.setDateDebuPers(pkInit.getDateDebuPers());
        }
        return resPK;
    }

    /**
     * Permet de savoir si deux clés primaires d'un enregistrement historique de présence sont égales.
     * @param pk1 La première clé primaire d'un enregistrement historique de présence.
     * @param pk2 La seconde clé primaire d'un enregistrement historique de présence.
     * @return true si les clés primaires sont égales, false sinon.
     */
    public static boolean isPkEquals(EvtPersonnelHistoPK pk1, EvtPersonnelHistoPK pk2) {
        // Stays false when either key is null and only becomes true once every text code, the
        // terminal number and the start dates have matched.
        boolean res = false;
        
        // Codes match ignoring case, so "m01" and "M01" count as equal. A null code on pk1 or a
        // null terminal number on either key throws a NullPointerException, while a null code on
        // pk2 alone just makes equalsIgnoreCase return false. Terminal numbers are compared
        // through intValue, so two distinct Integer objects with the same value match.
        if (    pk1 != null 
                && pk2 != null
                && pk1.getCodeMach().equalsIgnoreCase(pk2.getCodeMach())
                && pk1.getCodeArti().equalsIgnoreCase(pk2.getCodeArti())
                && pk1.getCodeOf().equalsIgnoreCase(pk2.getCodeOf())
                && pk1.getCodeOper().equalsIgnoreCase(pk2.getCodeOper())
                && pk1.getCodeTach().equalsIgnoreCase(pk2.getCodeTach())
                && pk1.getMatr().equalsIgnoreCase(pk2.getMatr())
                && pk1.getCodeTerm().intValue() == pk2.getCodeTerm().intValue()) { 
            // The personnel and production start dates are judged together rather than one pair at
            // a time.
            Date dateDebuPers1 = pk1.getDateDebuPers();
            Date dateDebuPers2 = pk2.getDateDebuPers();
            Date dateDebuProd1 = pk1.getDateDebuProd();
            Date dateDebuProd2 = pk2.getDateDebuProd();
            // With all four dates set, they must be the same instants to the millisecond. With all
            // four null, the keys are equal. Any mix gives false: for example, both personnel
            // dates null but both production dates set and identical still returns false.
            if (    dateDebuPers1 != null 
                    && dateDebuPers2 != null
                    && dateDebuProd1 != null 
                    && dateDebuProd2 != null) {
                if (dateDebuPers1.compareTo(dateDebuPers2) == 0                    
                    && dateDebuProd1.compareTo(dateDebuProd2) == 0) {
                    res = true;
                }
            } else if (    dateDebuPers1 == null 
                    && dateDebuPers2 == null
                    && dateDebuProd1 == null 
                    && dateDebuProd2 == null) {
                res = true;
            }
        }
        return res;
    }

}
