package fr.belvevik.optima.core.cjj.manager;

import fr.belvevik.optima.core.cjj.util.DateUtcUtils;

import java.util.Date;

/**
 * Classe permetant d'obtenir des informations sur une période concernant un enregistrement historique de production ou de
 * présence des chargés d'un gantt.
 * */
public class EvtGanttManager {

    /**
     * Obtient un booléen déterminant si une date et heure du Gantt représente le début d'une période d'un
     * enregistrement historique de production ou de présence des chargés.
     * @param beginPlage Une date et heure correspondant aux heures creuse du diagramme de GANTT.
     * @param dateEndProd Une date et heure correspondant aux heures d'utilisation du
     * diagramme de GANTT.
     * @return a boolean
     */
    public boolean isBeginPlage(Date beginPlage, Date dateEndProd){
        // Returns true when beginPlage is at or before dateEndProd, and false when beginPlage is
        // null. Date.compareTo returns -1, 0 or 1, so the test keeps equal instants: a range
        // starting exactly when production ends still counts as a beginning.
        boolean result = false;
        if (beginPlage != null) {
            int res = beginPlage.compareTo(dateEndProd);
            if (res == -1 || res == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Obtient un booléen déterminant si une date et heure du Gantt représente le début d'une période d'un
     * enregistrement historique de production ou de présence des chargés.
     * @param beginPlage Une date et heure correspondant aux heures creuse du diagramme de GANTT.
     * @param dateEndProd Une date et heure correspondant aux heures d'utilisation du
     * diagramme de GANTT.
     * @param delta Paramètre utilisé pour ajuster à l'heure locale le paramètre dateEndProd;
     * @return a boolean
     */
    public boolean isBeginPlage(Date beginPlage, Date dateEndProd, int delta){
        boolean result = false;
        // dateEndProd is shifted by delta through DateUtcUtils before comparing, so both dates are
        // compared on the same time base.
        Date date = DateUtcUtils.getDateHeure(dateEndProd, delta);
        // Because the two-argument overload runs on the shifted date, a null beginPlage still
        // gives false here.
        result = isBeginPlage(beginPlage, date);
        return result;
    }

    /**
     * Obtient un booléen déterminant si une date et heure du Gantt représente la fin d'une période d'un
     * enregistrement historique de production ou de présence des chargés.
     * @param endPlage Une date et heure correspondant aux heures d'utilisation du
     * diagramme de GANTT.
     * @param dateBeginProd Une date et heure correspondant au début d'une production ou de la présence des chargés.
     * @return a boolean
     */
    public boolean isEndPlage(Date endPlage, Date dateBeginProd){
        boolean result = false;
        // Strict comparison: endPlage must be before dateBeginProd, so equal instants give false.
        // This is unlike isBeginPlage, which also accepts equality. A null endPlage gives false.
        if (endPlage != null && endPlage.compareTo(dateBeginProd) == -1) {
            result = true;
        }
        return result;
    }

    /**
     * Obtient un booléen déterminant si une date et heure du Gantt représente la fin d'une période d'un
     * enregistrement historique de production ou de présence des chargés.
     * @param endPlage Une date et heure correspondant aux heures d'utilisation du
     * diagramme de GANTT.
     * @param dateBeginProd Une date et heure correspondant au début d'une production ou de la présence des chargés.
     * @param delta Paramètre utilisé pour ajuster à l'heure locale le paramètre dateBeginProd;
     * @return a boolean
     */
    public boolean isEndPlage(Date endPlage, Date dateBeginProd, int delta){
        boolean result = false;
        // dateBeginProd is shifted by delta before comparing, just as isBeginPlage shifts
        // dateEndProd.
        Date date = DateUtcUtils.getDateHeure(dateBeginProd, delta);
        result = isEndPlage(endPlage, date);
        return result;
    }

}
