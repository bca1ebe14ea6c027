/*
 * Applies a user's correction of a production history event on a machine Gantt chart to the stored
 * events it overlaps. findEventOri first loads the originals whose range encloses the correction
 * into listEvtOri, which comparePlageWithEventOri and the plageEquals, plageSmall,
 * plageBeginEquals and plageEndEquals handlers then read, so it has to run before them.
 * plageGreater instead asks the service for every original that overlaps the correction. The
 * handlers build new or cut events from the originals, move the correction's data into them
 * through the DataEvtManager, collect rows to save and keys to delete, and pass both lists to
 * updateOrDeleteEvt. When nothing overlaps, the correction is stored as new events split along the
 * machine's team schedule.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt;

import fr.belvevik.optima.core.cjj.manager.EvtProductionHistoManager;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttProdServices;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.Terminal;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.util.CommonConst;
import fr.belvevik.optima.core.cjj.util.DateUtcUtils;
import fr.belvevik.optima.core.cjj.util.DateUtils;
import fr.belvevik.optima.core.cjj.util.GestionId;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the inherited Object-typed correction operations for EvtProductionHisto;
 * comparePlageEvent, isCorrEtat, isChangeEquipe, isChangeDateCale and the PLAGE_ constants come
 * from GestionEventGantt. Because listEvtOri carries state from findEventOri to the handler called
 * next, one instance works on one correction at a time.
 */
public class GestionEventGanttProd extends GestionEventGantt {

    private static final Logger LOGGER = LoggerFactory.getLogger(GestionEventGanttProd.class);

    /**
     * Originals found by the last findEventOri call. The plage handlers and
     * comparePlageWithEventOri read it, so findEventOri must run first for each correction. It
     * becomes null when the service returns null.
     */
    private List<EvtProductionHisto> listEvtOri;
    /**
     * All data moves between events go through this manager: state, order, merged data, common
     * data and cancellations.
     */
    private DataEvtManager dataEvtProdManager;
    /**
     * Every query and every write in this class goes through this service.
     */
    private EventGanttProdServices eventtGanttProdServices;

    public GestionEventGanttProd() {
        listEvtOri = new ArrayList<>();
        dataEvtProdManager = new DataEvtProdManager();
    }

    /**
     * Supplies the service that all lookups and writes use.
     */
    public GestionEventGanttProd(EventGanttProdServices evtGanttServices) {
        this.eventtGanttProdServices = evtGanttServices;
        listEvtOri = new ArrayList<>();
        dataEvtProdManager = new DataEvtProdManager();
    }

    @Override
    public void plageEquals(User user, Object eventCorr, Boolean evtSupp) throws TechnicalException, NoHabilitationException {

        // A correction that is not an EvtProductionHisto is ignored.
        if (eventCorr instanceof EvtProductionHisto) {
            EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

            // Uses the first original even if several were found, while the other listEvtOri
            // handlers act only when exactly one was found.
            if (listEvtOri != null && listEvtOri.size() > 0) {
                // Plage equals
                try {
                    EvtProductionHisto evtProdOri = listEvtOri.get(0);

                    List<EvtProductionHisto> listEvtProdUpdate = new ArrayList<>();
                    List<EvtProductionHistoPK> listEvtProdDelete = new ArrayList<>();

                    if (evtSupp) {
                        // Suppression de l'ordre de l'evenement
                        EvtProductionHistoPK evtProdPk = null;

                        // The key is queued before its order, operation and article codes are set
                        // to '-' below, and the same event is then saved under the new key.
                        addListDelete(listEvtProdDelete, evtProdOri);
                        evtProdPk = evtProdOri.getPk();
                        if (evtProdPk != null) {
                            evtProdPk.setCodeOf("-");
                            evtProdPk.setCodeOper("-");
                            evtProdPk.setCodeArti("-");
                        }

                        // update
                        addListCreateUpdate(listEvtProdUpdate, evtProdOri);
                    } else {

                        // Computed from the correction's own order codes. When it holds and the
                        // order is unchanged, changeOfOper is not applied at all.
                        boolean flagCorrMach = isCorrMach(evtProdCorr);

                        // Changement état
                        dataEvtProdManager.changeEtat(evtProdOri, evtProdCorr);

                        // Changement of / oper
                        if (isChangeOfOper(evtProdOri, evtProdCorr)) {
                            // delete
                            addListDelete(listEvtProdDelete, evtProdOri);
                            // Order codes are key fields, so the old key is queued for deletion
                            // before changeOfOper(true) runs.
                            dataEvtProdManager.changeOfOper(evtProdOri, evtProdCorr, true);
                        } else if (!flagCorrMach) {
                            dataEvtProdManager.changeOfOper(evtProdOri, evtProdCorr, false);
                        }

                        // Calcul rendement, quantité
                        dataEvtProdManager.addDataEvtEquals(evtProdOri, evtProdCorr, flagCorrMach);

                        // update
                        addListCreateUpdate(listEvtProdUpdate, evtProdOri);

                    }
                    // The delete list stays empty when evtSupp is false and the order is
                    // unchanged.
                    eventtGanttProdServices.updateOrDeleteEvt(listEvtProdUpdate, listEvtProdDelete);

                } catch (TechnicalException e) {
                    // Logged here and rethrown unchanged, so the caller still receives the
                    // exception.
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw e;
                }
            }
        }
    }

    /**
     * Writes the event's key fields, its production dates as dd/MM/yyyy HH:mm:ss, and its machine
     * state code when one is set, to the info log.
     */
    public void traceEvtProd(EvtProductionHisto evtProdHisto) {
        // for trace

        SimpleDateFormat sdhf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        LOGGER.info(" PK - codeMach:" + evtProdHisto.getPk().getCodeMach() + " codeOF:" + evtProdHisto.getPk().getCodeOf() + " codeOper:"
                + evtProdHisto.getPk().getCodeOper() + " codeArti:" + evtProdHisto.getPk().getCodeArti() + " codeTerm:"
                + evtProdHisto.getPk().getCodeTerm() + " codeTach:" + evtProdHisto.getPk().getCodeTach());

        LOGGER.info(" dateDebuProd:" + DateUtils.getDateString(evtProdHisto.getPk().getDateDebuProd(), sdhf) + " dateFinProd:"
                + DateUtils.getDateString(evtProdHisto.getDateFinProd(), sdhf));

        EtatMachine etatMach = evtProdHisto.getEtatMach();
        if (etatMach != null) {
            LOGGER.info(" EtatMach - code:" + etatMach.getCodeEtatMach());
        }

    }

    /**
     * Replaces listEvtOri with the originals on the correction's machine, terminal and task whose
     * range encloses the correction, and returns their count. It returns 0 when the correction is
     * not an EvtProductionHisto, and listEvtOri is then left as it was. It also returns 0 when the
     * service returns null, and listEvtOri then becomes null.
     */
    @Override
    public int findEventOri(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {

        int size = 0;

        if (eventCorr instanceof EvtProductionHisto) {

            EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

            if (listEvtOri != null) {
                // Also empties the previous list object, so any earlier reference to it sees no
                // entries.
                listEvtOri.clear();
            }

            List<Criterion> criteria = getCriteriaPlageInfOrEquals(evtProdCorr);

            listEvtOri = eventtGanttProdServices.findEvtOri(user, criteria);
            if (listEvtOri != null) {
                size = listEvtOri.size();

                // Terminal CODE_TERM_DEFAULT is treated as a placeholder; when nothing matches on
                // it, the search is retried on the machine's own terminal.
                if (size == 0 && evtProdCorr.getPk().getCodeTerm() == CommonConst.CODE_TERM_DEFAULT) {
                    // si evenement défini sur terminal particulier on recherche sur le terminal de
                    // la machine
                    size = searchMachAndEvtOri(user, evtProdCorr);
                }
            }
        }
        return size;
    }

    /**
     * Overwrites the correction's terminal code with the machine's, so later writes use that
     * terminal too. The terminal must be above zero and not CODE_TERM_DEFAULT.
     */
    private int searchMachAndEvtOri(User user, EvtProductionHisto evtProdCorr) throws TechnicalException, NoHabilitationException {

        // Returns 0 without a second search when the machine, its terminal or a usable terminal
        // code is missing. listEvtOri then keeps the empty result of the first search.
        int size = 0;

        Machine mach = findMachine(evtProdCorr);
        if (mach != null) {
            Terminal term = null;
            term = mach.getTerm();
            if (term != null) {
                Integer codeTerm = term.getCodeTerm();
                // For example, a terminal code of 0 or the default code leaves both the correction
                // and listEvtOri untouched.
                if (codeTerm > 0 && codeTerm != CommonConst.CODE_TERM_DEFAULT) {
                    evtProdCorr.getPk().setCodeTerm(codeTerm);
                    List<Criterion> criteria = getCriteriaPlageInfOrEquals(evtProdCorr);
                    // A null result here sets listEvtOri to null, and the plage handlers then do
                    // nothing.
                    listEvtOri = eventtGanttProdServices.findEvtOri(user, criteria);
                    if (listEvtOri != null) {
                        size = listEvtOri.size();
                    }
                }
            }
        }

        return size;
    }

    /**
     * Returns null for a null machine code, or when the lookup throws TechnicalException. That
     * exception is logged and not rethrown, so a failed lookup reads as no machine and the
     * fallback search returns 0.
     */
    private Machine findMachine(EvtProductionHisto evtProdCorr) {

        Machine mach = null;

        String codeMach = evtProdCorr.getPk().getCodeMach();
        if (codeMach != null) {
            try {
                mach = eventtGanttProdServices.findMachine(codeMach);
            } catch (TechnicalException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                }
            }
        }

        return mach;
    }

    /**
     * Builds the filter for originals that enclose the correction. It requires the same machine,
     * terminal and task as the correction's key, a start at or before the correction's start, an
     * end at or after its end, and the same site. A correction without a key gets only the
     * end-date and site filters. A null correction gives an empty list.
     */
    public List<Criterion> getCriteriaPlageInfOrEquals(EvtProductionHisto evtProdCorr) {
        List<Criterion> criteria = new ArrayList<>();

        if (evtProdCorr != null) {
            Criterion criterion = null;
            List<Object> listValue = null;

            EvtProductionHistoPK evtProdHistoPK = evtProdCorr.getPk();

            if (evtProdHistoPK != null) {
                listValue = new ArrayList<>();
                listValue.add(evtProdHistoPK.getCodeMach());
                criterion = new Criterion("pk.codeMach", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                criteria.add(criterion);

                listValue = new ArrayList<>();
                listValue.add(evtProdHistoPK.getCodeTerm());
                criterion = new Criterion("pk.codeTerm", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                criteria.add(criterion);

                listValue = new ArrayList<>();
                listValue.add(evtProdHistoPK.getCodeTach());
                criterion = new Criterion("pk.codeTach", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                criteria.add(criterion);

                Date date = evtProdHistoPK.getDateDebuProd();
                // Without a start date no start bound is added, so originals are filtered on their
                // end date only.
                if (date != null) {
                    listValue = new ArrayList<>();
                    listValue.add(date);
                    criterion = new Criterion("pk.dateDebuProd", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                    criterion.setOperator("<=");
                    criteria.add(criterion);
                }

                // order
                String code = evtProdHistoPK.getCodeOf();
                // Order filters are added only when the correction names an order. Order,
                // operation and article are each given the correction's code and '-' as values.
                // For example, order 'OF1' gives the values ('OF1', '-'). A blank or '-' order
                // adds no order, operation or article filter.
                if (code != null && !code.isEmpty() && !"-".equalsIgnoreCase(code)) {
                    listValue = new ArrayList<>();
                    listValue.add(code);
                    listValue.add("-");
                    criterion = new Criterion("pk.codeOf", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                    criteria.add(criterion);

                    listValue = new ArrayList<>();
                    listValue.add(evtProdHistoPK.getCodeOper());
                    listValue.add("-");
                    criterion = new Criterion("pk.codeOper", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                    criteria.add(criterion);

                    listValue = new ArrayList<>();
                    listValue.add(evtProdHistoPK.getCodeArti());
                    listValue.add("-");
                    criterion = new Criterion("pk.codeArti", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
                    criteria.add(criterion);
                }
            }

            // Added even when the correction has no key.
            Date date = evtProdCorr.getDateFinProd();
            if (date != null) {
                listValue = new ArrayList<>();
                listValue.add(date);
                criterion = new Criterion("dateFinProd", listValue, null, Criterion.FieldTypeEnum.ATTRIBUTE, null);
                criterion.setOperator(">=");
                criteria.add(criterion);
            }

            Site site = evtProdCorr.getSite();
            if (site != null) {
                listValue = new ArrayList<>();
                listValue.add(site.getCodeSite());
                criterion = new Criterion("site.codeSite", listValue, null, Criterion.FieldTypeEnum.ATTRIBUTE, null);
                criteria.add(criterion);
            }
        }
        return criteria;
    }

    /**
     * Delegates to the inherited isCorrEtat with the correction's order, operation and article
     * codes. Where it holds, the handlers cancel quantized data or take order codes from the
     * original instead of running the order-change logic.
     */
    private boolean isCorrMach(EvtProductionHisto evtProdCorr) {
        boolean res = false;

        EvtProductionHistoPK pk = evtProdCorr.getPk();
        res = isCorrEtat(pk.getCodeOf(), pk.getCodeOper(), pk.getCodeArti());
        return res;
    }

    /**
     * Returns 0 unless findEventOri left exactly one original. Otherwise it returns the inherited
     * comparePlageEvent of the correction's start and end against the original's start and end.
     * The cast throws ClassCastException for a correction of another type.
     */
    @Override
    public int comparePlageWithEventOri(Object eventCorr) {
        int res = 0;

        if (listEvtOri != null) {
            if (listEvtOri.size() == 1) {
                EvtProductionHisto evtProdOri = listEvtOri.get(0);
                if (evtProdOri != null) {
                    EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;
                    if (evtProdCorr != null) {
                        res = comparePlageEvent(evtProdCorr.getPk().getDateDebuProd(), evtProdCorr.getDateFinProd(), evtProdOri.getPk().getDateDebuProd(),
                                evtProdOri.getDateFinProd());
                    }
                }
            }
        }
        return res;
    }

    /**
     * Handles a correction inside a single original by building three rows from duplicates of it.
     * evtCopy1 is the original cut to end at the correction's start. evtCopy3 is the original
     * restarting at the correction's end. evtCopy2 receives the correction's data through
     * addDataInEvtOri. Example: an original 08:00–16:00 and a correction 10:00–12:00 give
     * 08:00–10:00, the row built by addDataInEvtOri, and 12:00–16:00. Nothing happens unless
     * exactly one original was found.
     */
    @Override
    public void plageSmall(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {

        if (listEvtOri != null) {
            if (listEvtOri.size() == 1) {
                try {
                    EvtProductionHisto evtProdInit = listEvtOri.get(0);
                    EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

                    // Stays null when isCorrMach holds, so the service then gets no delete list.
                    List<EvtProductionHistoPK> listEvtProdDelete = null;
                    boolean flagCorrMach = isCorrMach(evtProdCorr);

                    EvtProductionHisto evtCopy1 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);
                    EvtProductionHisto evtCopy2 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);
                    EvtProductionHisto evtCopy3 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);

                    evtCopy1.setDateFinProd(evtProdCorr.getPk().getDateDebuProd());
                    // Each copied date takes the matching UTC offset with it; here the
                    // correction's start offset becomes the new end offset.
                    evtCopy1.setDeltHeurUtcFinProd(evtProdCorr.getDeltHeurUtcDebuProd());
                    dataEvtProdManager.updateDataCommon(evtCopy1);

                    // The start date is a key field, so moving it gives evtCopy3 a key different
                    // from the original's.
                    evtCopy3.getPk().setDateDebuProd(evtProdCorr.getDateFinProd());
                    evtCopy3.setDeltHeurUtcDebuProd(evtProdCorr.getDeltHeurUtcFinProd());
                    dataEvtProdManager.updateDataCommon(evtCopy3);
                    // Only the tail gets cancelQuantizedData here; evtCopy1 keeps the original's
                    // values.
                    dataEvtProdManager.cancelQuantizedData(evtCopy3);

                    // The tail's dateCale is looked up over its new range and is kept from the
                    // original when the schedule returns nothing.
                    Date dateCale = getDateCale(evtCopy3);
                    if (dateCale != null) {
                        evtCopy3.setDateCale(dateCale);
                    }

                    dataEvtProdManager.addDataInEvtOri(evtCopy2, evtProdCorr, flagCorrMach);
                    dataEvtProdManager.updateDataCommon(evtCopy2);
                    // evtCopy2's dateCale comes from the schedule over the correction's range, not
                    // from evtCopy2's own dates.
                    dateCale = getDateCale(evtProdCorr);
                    if (dateCale != null) {
                        evtCopy2.setDateCale(dateCale);
                    }

                    if (flagCorrMach) {
                        dataEvtProdManager.cancelQuantizedData(evtCopy2);
                    } else {
                        listEvtProdDelete = new ArrayList<>();
                        // A true result means the order changed and changeOfOper(true) was applied
                        // to evtCopy2.
                        boolean res = updateDataForCorrOfOper(evtCopy2, evtProdCorr, listEvtProdDelete, 1);
                        // With the order unchanged, evtCopy1's key, which only had its end date
                        // changed, is queued for deletion, and cancelDataOfOper is applied to
                        // evtCopy1 and evtCopy3. evtCopy1 is still saved below.
                        if (!res) {
                            // no correct of oper
                            addListDelete(listEvtProdDelete, evtCopy1);
                            dataEvtProdManager.cancelDataOfOper(evtCopy1);
                            dataEvtProdManager.cancelDataOfOper(evtCopy3);
                        }
                    }

                    // All three rows are saved, whichever branch ran.
                    List<EvtProductionHisto> listEvtProd = new ArrayList<>();
                    addListCreateUpdate(listEvtProd, evtCopy1);
                    addListCreateUpdate(listEvtProd, evtCopy2);
                    addListCreateUpdate(listEvtProd, evtCopy3);

                    eventtGanttProdServices.updateOrDeleteEvt(listEvtProd, listEvtProdDelete);

                } catch (TechnicalException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw e;
                }
            }
        }
    }

    /**
     * Handles a correction that starts with the single original. evtCopy1 receives the
     * correction's data, and evtCopy2 is the original restarting at the correction's end. Example:
     * an original 08:00–16:00 and a correction 08:00–11:00 give the corrected row and 11:00–16:00.
     */
    @Override
    public void plageBeginEquals(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
        if (listEvtOri != null) {
            if (listEvtOri.size() == 1) {
                try {
                    List<EvtProductionHistoPK> listEvtProdDelete = null;

                    EvtProductionHisto evtProdInit = listEvtOri.get(0);
                    EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

                    boolean flagCorrMach = isCorrMach(evtProdCorr);

                    EvtProductionHisto evtCopy1 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);
                    EvtProductionHisto evtCopy2 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);

                    dataEvtProdManager.addDataInEvtOri(evtCopy1, evtProdCorr, flagCorrMach);
                    dataEvtProdManager.updateDataCommon(evtCopy1);

                    // As in plageSmall, the new start gives evtCopy2 a key different from the
                    // original's.
                    evtCopy2.getPk().setDateDebuProd(evtProdCorr.getDateFinProd());
                    evtCopy2.setDeltHeurUtcDebuProd(evtProdCorr.getDeltHeurUtcFinProd());
                    dataEvtProdManager.updateDataCommon(evtCopy2);

                    if (flagCorrMach) {
                        dataEvtProdManager.cancelQuantizedData(evtCopy1);
                    } else {
                        listEvtProdDelete = new ArrayList<>();
                        // With PLAGE_BEGIN_EQUALS, an order change also queues evtCopy1's key
                        // before changeOfOper rewrites its order codes.
                        boolean res = updateDataForCorrOfOper(evtCopy1, evtProdCorr, listEvtProdDelete, PLAGE_BEGIN_EQUALS);
                        // Unlike plageSmall, an unchanged order only cancels evtCopy2's order data
                        // and queues no delete, so the delete list may be sent empty.
                        if (!res) {
                            dataEvtProdManager.cancelDataOfOper(evtCopy2);

                        }
                    }
                    List<EvtProductionHisto> listEvtProd = new ArrayList<>();
                    addListCreateUpdate(listEvtProd, evtCopy1);
                    addListCreateUpdate(listEvtProd, evtCopy2);

                    eventtGanttProdServices.updateOrDeleteEvt(listEvtProd, listEvtProdDelete);

                } catch (TechnicalException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw e;
                }
            }
        }
    }

    /**
     * Handles a correction that ends with the single original. evtCopy1 is the original cut to end
     * at the correction's start, and evtCopy2 carries the correction's data. Example: an original
     * 08:00–16:00 and a correction 13:00–16:00 give 08:00–13:00 and the corrected row.
     */
    @Override
    public void plageEndEquals(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
        if (listEvtOri != null) {
            if (listEvtOri.size() == 1) {
                try {
                    List<EvtProductionHistoPK> listEvtProdDelete = null;
                    EvtProductionHisto evtProdInit = listEvtOri.get(0);
                    EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

                    boolean flagCorrMach = isCorrMach(evtProdCorr);

                    EvtProductionHisto evtCopy1 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);
                    EvtProductionHisto evtCopy2 = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdInit);

                    evtCopy1.setDateFinProd(evtProdCorr.getPk().getDateDebuProd());
                    evtCopy1.setDeltHeurUtcFinProd(evtProdCorr.getDeltHeurUtcDebuProd());
                    dataEvtProdManager.updateDataCommon(evtCopy1);

                    dataEvtProdManager.addDataInEvtOri(evtCopy2, evtProdCorr, flagCorrMach);
                    dataEvtProdManager.updateDataCommon(evtCopy2);

                    // dateCale is looked up over the correction's range, because evtCopy2 is the
                    // corrected row.
                    Date dateCale = getDateCale(evtProdCorr);
                    if (dateCale != null) {
                        evtCopy2.setDateCale(dateCale);
                    }
                    if (flagCorrMach) {
                        dataEvtProdManager.cancelQuantizedData(evtCopy2);
                    } else {
                        listEvtProdDelete = new ArrayList<>();
                        // Here an order change queues nothing. Only an unchanged order queues
                        // evtCopy1's key and cancels its order data.
                        boolean res = updateDataForCorrOfOper(evtCopy2, evtProdCorr, listEvtProdDelete, PLAGE_END_EQUALS);
                        if (!res) {
                            // no correct of oper
                            addListDelete(listEvtProdDelete, evtCopy1);
                            dataEvtProdManager.cancelDataOfOper(evtCopy1);
                        }
                    }
                    List<EvtProductionHisto> listEvtProd = new ArrayList<>();
                    addListCreateUpdate(listEvtProd, evtCopy1);
                    addListCreateUpdate(listEvtProd, evtCopy2);

                    eventtGanttProdServices.updateOrDeleteEvt(listEvtProd, listEvtProdDelete);

                } catch (TechnicalException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw e;
                }
            }
        }
    }

    /**
     * Applies changeOfOper to evtProdOri in both cases: with true when isChangeOfOper finds a
     * different order, with false otherwise. Returns whether a different order was found.
     * evtProdOri's key is queued for deletion only when plage equals PLAGE_BEGIN_EQUALS, and it is
     * queued before changeOfOper runs.
     */
    private boolean updateDataForCorrOfOper(EvtProductionHisto evtProdOri, EvtProductionHisto evtProdCorr, List<EvtProductionHistoPK> listEvtProdDelete,
            int plage) {
        boolean res = false;
        if (isChangeOfOper(evtProdOri, evtProdCorr)) {
            // delete only plage begin equals
            if (plage == PLAGE_BEGIN_EQUALS) {
                addListDelete(listEvtProdDelete, evtProdOri);
            }

            dataEvtProdManager.changeOfOper(evtProdOri, evtProdCorr, true);
            res = true;
        } else {
            dataEvtProdManager.changeOfOper(evtProdOri, evtProdCorr, false);
        }
        return res;
    }

    /**
     * Unlike the other handlers, it ignores listEvtOri and fetches from the service every original
     * the correction overlaps. Those originals are trimmed or absorbed by
     * updateEvtOriOverloapEvtCorr. With none, the correction is stored through createNewEvtProd.
     */
    @Override
    public void plageGreater(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {

        List<EvtProductionHisto> lstEvtProdHistoOri = null;

        if (eventCorr instanceof EvtProductionHisto) {

            EvtProductionHisto evtProdNew = (EvtProductionHisto) eventCorr;

            lstEvtProdHistoOri = eventtGanttProdServices.findEvtOriOverloapEvtCorr(user, evtProdNew);
            if (lstEvtProdHistoOri != null && lstEvtProdHistoOri.size() > 0) {
                updateEvtOriOverloapEvtCorr(user, evtProdNew, lstEvtProdHistoOri);
            } else {
                createNewEvtProd(user, evtProdNew);
            }
        }

    }

    /**
     * Walks the overlapping originals in the order the service returned them. Each one is trimmed,
     * absorbed or deleted against evtProdCorr, a working copy of the correction that can be cut
     * into several saved pieces when team, order or dateCale differ from one original to the next.
     * The range tests use dateBeginEvtCorr and dateEndEvtCorr, fixed before the loop, so they
     * compare against the full correction even after the working copy has moved. evtCorr is only
     * passed to duplicateEvtProdHisto and getDateCale, so a fresh working copy can be made from it
     * inside the loop.
     */
    private void updateEvtOriOverloapEvtCorr(User user, EvtProductionHisto evtCorr, List<EvtProductionHisto> listEvtProdOri) throws TechnicalException, NoHabilitationException {

        // Duplicate corr evt
        EvtProductionHisto evtProdCorr = EvtProductionHistoManager.duplicateEvtProdHisto(evtCorr);

        if (evtProdCorr != null) {
            Equipe equiOri = null;
            OfOperation ofOperOri = null;
            EvtProductionHistoPK evtProdOriPk = null;
            EvtProductionHisto evtProdOriDelete = null;
            boolean isChange = false;
            Date dateCale = null;
            EvtProductionHistoPK pkOri = null;
            boolean flagCorrMach = false;

            Date dateBeginEvtCorr = evtProdCorr.getPk().getDateDebuProd();
            Date dateEndEvtCorr = evtProdCorr.getDateFinProd();

            List<EvtProductionHisto> listEvtProdUpdate = new ArrayList<>();
            List<EvtProductionHistoPK> listEvtProdDelete = new ArrayList<>();

            // Team, and with isCorrMach also the order codes and OfOperation, start out from the
            // first original. Pieces cut later take those of the original they fall on.
            EvtProductionHisto firstEvtProd = listEvtProdOri.get(0);
            evtProdCorr.setEqui(firstEvtProd.getEqui());

            // dateCale is looked up over the whole correction range and falls back to the first
            // original's.
            dateCale = getDateCale(evtCorr);
            if (dateCale == null) {
                dateCale = firstEvtProd.getDateCale();
            }
            evtProdCorr.setDateCale(dateCale);

            flagCorrMach = isCorrMach(evtProdCorr);
            if (flagCorrMach) {
                // Alimentation clé primaire order
                pkOri = firstEvtProd.getPk();
                evtProdCorr.getPk().setCodeOf(pkOri.getCodeOf());
                evtProdCorr.getPk().setCodeOper(pkOri.getCodeOper());
                evtProdCorr.getPk().setCodeArti(pkOri.getCodeArti());

                // OfOperation
                evtProdCorr.setOfOper(firstEvtProd.getOfOper());
            }

            for (EvtProductionHisto evtProdOri : listEvtProdOri) {
                // java.util.Date.compareTo returns only -1, 0 or 1, and the == 1 and == -1 tests
                // below rely on that.
                int res = dateBeginEvtCorr.compareTo(evtProdOri.getPk().getDateDebuProd());

                // Example: an original 08:00–12:00 and a correction 10:00–14:00 give res 1. The
                // original is cut to 08:00–10:00 and saved under its unchanged key.
                if (res == 1) {
                    // the assembly start date is greater than the start date of the original
                    // assembly
                    // -> replace end date
                    evtProdOri.setDateFinProd(dateBeginEvtCorr);
                    evtProdOri.setDeltHeurUtcFinProd(evtProdCorr.getDeltHeurUtcDebuProd());
                    addListCreateUpdate(listEvtProdUpdate, evtProdOri);
                } else if (res == 0) {
                    // the beginning of the assembly is equal to the start date of the original
                    // assembly
                    // -> Overwrite of data in original evetn
                    dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorr, flagCorrMach, true);

                    // No delete is needed when the keys match, because the working copy saved
                    // after the loop has the same key.
                    if (!EvtProductionHistoManager.isPkEquals(evtProdOri.getPk(), evtProdCorr.getPk())) {
                        // keys to be deleted in changing type event
                        addListDelete(listEvtProdDelete, evtProdOri);
                    }
                } else {
                    // res = -1, the start date of assembly is less than the start date of the
                    // original assembly
                    if (dateEndEvtCorr.compareTo(evtProdOri.getDateFinProd()) == -1) {
                        // the end date of the overassembly is lower than the end date of the
                        // original overassembly
                        // -> update of the start date of the original

                        isChange = testChangeEquipeOfOper(evtProdOri, evtProdCorr, flagCorrMach, listEvtProdUpdate, listEvtProdDelete);

                        // keys to be deleted
                        addListDelete(listEvtProdDelete, evtProdOri);

                        if (isChange) {
                            // Overwrite of data in original evetn
                            dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorr, flagCorrMach, false);
                        }

                        // update start date
                        evtProdOri.getPk().setDateDebuProd(dateEndEvtCorr);
                        // Example: an original 10:00–16:00 and a correction 08:00–12:00 leave the
                        // original as 12:00–16:00.
                        evtProdOri.setDeltHeurUtcDebuProd(evtProdCorr.getDeltHeurUtcFinProd());

                        // The new start changes the original's key, which is why its old key was
                        // queued above. dateCale is then looked up again for the shortened range.
                        dateCale = getDateCale(evtProdOri);
                        if (dateCale != null) {
                            evtProdOri.setDateCale(dateCale);
                        }

                        addListCreateUpdate(listEvtProdUpdate, evtProdOri);
                    } else if (dateEndEvtCorr.compareTo(evtProdOri.getDateFinProd()) == 0) {
                        // the end date of the overlay is equal to the end date of the original
                        // overlay
                        // -> Overwrite of data in original evetn

                        isChange = testChangeEquipeOfOper(evtProdOri, evtProdCorr, flagCorrMach, listEvtProdUpdate, listEvtProdDelete);

                        dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorr, flagCorrMach, true);

                        // Same end: the original is absorbed, and its key is queued only when it
                        // differs from the working copy's.
                        if (!EvtProductionHistoManager.isPkEquals(evtProdOri.getPk(), evtProdCorr.getPk())) {
                            // keys to be deleted in changing type event
                            addListDelete(listEvtProdDelete, evtProdOri);
                        }
                    } else {
                        // the end date of the overay is greater than the end date of the original assembly
                        // -> Overwrite of data in original event
                        //    Creation a new event corr with start/end date: end date of original event /end date of correction

                        boolean changeEquipe = isChangeEquipe(evtProdOri.getEqui(), evtProdCorr.getEqui());
                        boolean changeOfOper = isChangeOfOper(evtProdOri, evtProdCorr);
                        boolean changeDateCale = isChangeDateCale(evtProdOri.getDateCale(), evtProdCorr.getDateCale());

                        // Example: an original 10:00–12:00 inside a correction 08:00–14:00, with a
                        // different team. The working copy is cut to 08:00–10:00 and saved, and
                        // the original's key is queued. A fresh copy of evtCorr then resumes at
                        // 10:00 with the original's team and dateCale, still ending at 14:00.
                        if (changeEquipe || changeOfOper || changeDateCale) {
                            // change equipe / order / dateCale

                            dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorr, flagCorrMach, true);

                            // This reduces to flagCorrMach || changeEquipe || changeDateCale. It
                            // fails only when the order alone differs and isCorrMach is false, and
                            // that case goes to the else branch.
                            if (flagCorrMach || (!flagCorrMach && changeEquipe) || (!flagCorrMach && changeDateCale)) {
                                // update end date for evtCorr
                                evtProdCorr.setDateFinProd(evtProdOri.getPk().getDateDebuProd());
                                evtProdCorr.setDeltHeurUtcFinProd(evtProdOri.getDeltHeurUtcDebuProd());

                                // keys to be deleted
                                addListDelete(listEvtProdDelete, evtProdOri);

                                // The piece before the original is saved now, because evtProdCorr
                                // is replaced by a new duplicate right after.
                                addListCreateUpdate(listEvtProdUpdate, evtProdCorr);

                                // creation data new evtCorr
                                evtProdCorr = EvtProductionHistoManager.duplicateEvtProdHisto(evtCorr);
                                // Starting at the original's start gives the new piece a key
                                // different from the one just saved.
                                evtProdCorr.getPk().setDateDebuProd(evtProdOri.getPk().getDateDebuProd());
                                evtProdCorr.setDeltHeurUtcDebuProd(evtProdOri.getDeltHeurUtcDebuProd());
                                evtProdCorr.setEqui(evtProdOri.getEqui());
                                evtProdCorr.setDateCale(evtProdOri.getDateCale());

                                if (flagCorrMach) {
                                    // init order
                                    pkOri = evtProdOri.getPk();
                                    evtProdCorr.getPk().setCodeOf(pkOri.getCodeOf());
                                    evtProdCorr.getPk().setCodeOper(pkOri.getCodeOper());
                                    evtProdCorr.getPk().setCodeArti(pkOri.getCodeArti());
                                    evtProdCorr.setOfOper(evtProdOri.getOfOper());
                                }
                            } else {
                                // delete evtOri and alimente evtCorr
                                if (flagCorrMach) {
                                    addListDelete(listEvtProdDelete, evtProdOri);
                                } else {
                                    // Order alone differs: the original is absorbed, and its key
                                    // is queued only if it no longer matches the working copy's.
                                    if (!EvtProductionHistoManager.isPkEquals(evtProdOri.getPk(), evtProdCorr.getPk())) {
                                        // keys to be deleted in changing type event
                                        addListDelete(listEvtProdDelete, evtProdOri);
                                    }
                                }
                            }
                        } else {
                            // equipe, order and dateCale are identical
                            // Overwrite of data : duration, quantity, yield

                            dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorr, flagCorrMach, true);
                            // Nothing differs: the original is absorbed and its key queued.
                            // verifKeyListeDelete drops that key again if the working copy is
                            // saved under it.
                            addListDelete(listEvtProdDelete, evtProdOri);
                        }
                    }
                }
            }
            // The last working piece is saved after the loop, so every call saves at least one row
            // built from the correction.
            addListCreateUpdate(listEvtProdUpdate, evtProdCorr);
            try {

                // Must run after all saves are listed, because it checks the delete keys against
                // the whole save list.
                verifKeyListeDelete(listEvtProdUpdate, listEvtProdDelete);

                eventtGanttProdServices.updateOrDeleteEvt(listEvtProdUpdate, listEvtProdDelete);

            } catch (TechnicalException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                }
                throw e;
            }
        }
    }

    /**
     * Removes from the delete list each key that isPkEquals matches with the key of an event in
     * the save list, so a row being rewritten is not also deleted. Each delete key is checked
     * against the saves until the first match. Duplicate delete keys that match no save all stay.
     */
    private void verifKeyListeDelete(List<EvtProductionHisto> listEvtProdUpdate, List<EvtProductionHistoPK> listEvtProdDelete) {
        ListIterator<EvtProductionHistoPK> itPk = listEvtProdDelete.listIterator();
        ListIterator<EvtProductionHisto> it = null;
        boolean trouve = false;
        EvtProductionHisto evtProdHisto = null;
        EvtProductionHistoPK evtProdHistoPk = null;

        while (itPk.hasNext()) {
            evtProdHistoPk = itPk.next();
            trouve = false;

            it = listEvtProdUpdate.listIterator();
            while (it.hasNext() && !trouve) {
                evtProdHisto = it.next();
                if (EvtProductionHistoManager.isPkEquals(evtProdHisto.getPk(), evtProdHistoPk)) {
                    trouve = true;
                }
            }
            if (trouve) {
                itPk.remove();
            }
        }
    }

    /**
     * Called only when the correction starts before evtProdOri. If team, order or dateCale differ
     * and the condition below holds, it saves a duplicate of the working correction that ends at
     * evtProdOri's start. The working correction is then moved to start there, taking evtProdOri's
     * team if that differed, a dateCale from the schedule or from evtProdOri, and, with isCorrMach
     * and a changed order, evtProdOri's order codes. Returns true only in that case.
     */
    private boolean testChangeEquipeOfOper(EvtProductionHisto evtProdOri, EvtProductionHisto evtProdCorr, boolean flagCorrMach,
            List<EvtProductionHisto> listEvtProdUpdate, List<EvtProductionHistoPK> listEvtProdDelete) throws TechnicalException {
        boolean isChange = false;

        boolean changeEquipe = isChangeEquipe(evtProdOri.getEqui(), evtProdCorr.getEqui());
        boolean changeOfOper = isChangeOfOper(evtProdOri, evtProdCorr);
        boolean changeDateCale = isChangeDateCale(evtProdOri.getDateCale(), evtProdCorr.getDateCale());

        // test if changes
        if (changeEquipe || changeOfOper || changeDateCale) {

            // As in the caller, this reduces to flagCorrMach || changeEquipe || changeDateCale, so
            // an order-only difference without isCorrMach returns false.
            if (flagCorrMach || (!flagCorrMach && changeEquipe) || (!flagCorrMach && changeDateCale)) {
                isChange = true;

                // correction evenment
                EvtProductionHisto evtProdCorrCopie = EvtProductionHistoManager.duplicateEvtProdHisto(evtProdCorr);
                evtProdCorrCopie.setDateFinProd(evtProdOri.getPk().getDateDebuProd());
                evtProdCorrCopie.setDeltHeurUtcFinProd(evtProdOri.getDeltHeurUtcDebuProd());

                // Overwrite of data in original evetn
                dataEvtProdManager.addDataInEvtCorr(evtProdOri, evtProdCorrCopie, flagCorrMach, false);
                addListCreateUpdate(listEvtProdUpdate, evtProdCorrCopie);

                // correction data event
                evtProdCorr.getPk().setDateDebuProd(evtProdOri.getPk().getDateDebuProd());
                evtProdCorr.setDeltHeurUtcDebuProd(evtProdOri.getDeltHeurUtcDebuProd());

                // Looked up over the moved range, from evtProdOri's start to the working copy's
                // end.
                Date dateCale = getDateCale(evtProdCorr);
                if (dateCale == null) {
                    dateCale = evtProdOri.getDateCale();
                }
                evtProdCorr.setDateCale(dateCale);

                if (changeEquipe) {
                    evtProdCorr.setEqui(evtProdOri.getEqui());
                }

                if (flagCorrMach && changeOfOper) {
                    evtProdCorr.getPk().setCodeOf(evtProdOri.getPk().getCodeOf());
                    evtProdCorr.getPk().setCodeOper(evtProdOri.getPk().getCodeOper());
                    evtProdCorr.getPk().setCodeArti(evtProdOri.getPk().getCodeArti());
                }

            }
        }
        return isChange;
    }

    /**
     * Each event queued for saving first goes through updateDataCommon and verifDataIsNull, so
     * those run on the dates and data the caller set before this call.
     */
    private void addListCreateUpdate(List<EvtProductionHisto> listEvtProd, EvtProductionHisto evtProdHisto) {

        dataEvtProdManager.updateDataCommon(evtProdHisto);
        // verif data if null
        dataEvtProdManager.verifDataIsNull(evtProdHisto);

        listEvtProd.add(evtProdHisto);
    }

    /**
     * Queues the key returned by duplicateEvtProdHistoPK. Callers call this before they change the
     * event's order codes or start date.
     */
    private void addListDelete(List<EvtProductionHistoPK> listEvtProd, EvtProductionHisto evtProdHisto) {

        EvtProductionHistoPK evtProdOriPk = EvtProductionHistoManager.duplicateEvtProdHistoPK(evtProdHisto.getPk());
        listEvtProd.add(evtProdOriPk);
    }

    /**
     * Stores a correction that overlaps no original. With isCorrMach its order codes become '-',
     * it is flagged O, and addEquipeChanged splits it along the machine's team schedule. The
     * passed correction object itself is modified, and no delete list is sent.
     */
    private void createNewEvtProd(User user, EvtProductionHisto evtCorr) throws TechnicalException, NoHabilitationException {

        try {
            List<EvtProductionHisto> listEvtProdUpdate = new ArrayList<>();
            boolean flagCorrMach = isCorrMach(evtCorr);
            if (flagCorrMach) {
                evtCorr.getPk().setCodeOf("-");
                evtCorr.getPk().setCodeOper("-");
                evtCorr.getPk().setCodeArti("-");
            }
            dataEvtProdManager.verifDataIsNull(evtCorr);
            evtCorr.setFlagCorr(FlagValEnum.O);

            // Search and update equi
            addEquipeChanged(evtCorr, listEvtProdUpdate);

            // addEquipeChanged adds nothing when schedule rows exist but none changes before the
            // correction's end, and then nothing is written.
            if (listEvtProdUpdate.size() > 0) {
                eventtGanttProdServices.updateOrDeleteEvt(listEvtProdUpdate, null);
            }

        } catch (TechnicalException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw e;
        }
    }

    /**
     * Cuts the correction at each schedule change where the team or dateCale differs, so each
     * piece carries one team and one dateCale. evtCorrEC is the piece being built.
     * ListIterator.previous steps back after the following row is read, so that row becomes the
     * current one on the next pass. Example: a correction 06:00–22:00 with rows changing at 05:00
     * to team A, 13:00 to B and 21:00 to C gives 06:00–13:00 A, 13:00–21:00 B and 21:00–22:00 C.
     */
    private void addEquipeChanged(EvtProductionHisto evtCorr, List<EvtProductionHisto> listEvtProdUpdate) throws TechnicalException {

        List<HoraireMachOuverture> listHoraireMach = null;

        try {
            EventCorr eventCorr = getEventCorr(evtCorr);

            listHoraireMach = eventtGanttProdServices.findHoraireForEquipe(eventCorr);
            if (listHoraireMach != null && listHoraireMach.size() > 0) {
                ListIterator<HoraireMachOuverture> it = listHoraireMach.listIterator();

                HoraireMachOuverture horaireMachEC = null;
                HoraireMachOuverture horaireMachSuiv = null;
                EvtProductionHisto evtCorrEC = null;
                EvtProductionHisto evtCorrSuiv = null;

                evtCorrEC = evtCorr;

                while (it.hasNext()) {
                    horaireMachEC = it.next();

                    Date dateFinCorr = evtCorrEC.getDateFinProd();
                    Date dateChanEqui = horaireMachEC.getPk().getDateChanEqui();

                    int res = dateFinCorr.compareTo(dateChanEqui);

                    // Rows whose change date is not before the piece's end are skipped. A piece
                    // takes its team and dateCale only from a row that starts before the piece
                    // ends.
                    if (res == 1) {

                        evtCorrEC.setDateCale(horaireMachEC.getPk().getDateCale());
                        evtCorrEC.setEqui(horaireMachEC.getEqui());

                        if (it.hasNext()) {

                            horaireMachSuiv = it.next();

                            // A null team compares as an empty code.
                            String codeEqui = "";
                            if (horaireMachEC.getEqui() != null) {
                                codeEqui = horaireMachEC.getEqui().getCodeEqui();
                            }
                            String codeEquiSuiv = "";
                            if (horaireMachSuiv.getEqui() != null) {
                                codeEquiSuiv = horaireMachSuiv.getEqui().getCodeEqui();
                            }

                            Date dateCaleEC = horaireMachEC.getPk().getDateCale();
                            Date dateCaleSuiv = horaireMachSuiv.getPk().getDateCale();
                            int resDateCale = dateCaleEC.compareTo(dateCaleSuiv);

                            dateChanEqui = horaireMachSuiv.getPk().getDateChanEqui();
                            res = dateFinCorr.compareTo(dateChanEqui);

                            // A cut needs the next row to begin before the piece ends and to bring
                            // a different team or dateCale.
                            if ((res == 1 && !codeEqui.equalsIgnoreCase(codeEquiSuiv)) || (res == 1 && resDateCale != 0)) {
                                // split evt correction
                                evtCorrSuiv = EvtProductionHistoManager.duplicateEvtProdHisto(evtCorrEC);
                                dateChanEqui = horaireMachSuiv.getPk().getDateChanEqui();
                                Integer deltaUtc = horaireMachSuiv.getDeltHeurUtc();

                                // The next row's UTC offset serves as both this piece's end offset
                                // and the next piece's start offset, because the two share the cut
                                // instant.
                                evtCorrEC.setDateFinProd(dateChanEqui);
                                evtCorrEC.setDeltHeurUtcFinProd(deltaUtc);
                                evtCorrSuiv.getPk().setDateDebuProd(dateChanEqui);
                                evtCorrSuiv.setDeltHeurUtcDebuProd(deltaUtc);

                                listEvtProdUpdate.add(evtCorrEC);
                                evtCorrEC = evtCorrSuiv;

                                it.previous();

                            } else if (res == 1) {
                                it.previous();
                            } else {
                                // The piece ends at or before the next row's change, so it is
                                // complete. That row has already been read, so the loop goes on
                                // from the row after it.
                                listEvtProdUpdate.add(evtCorrEC);
                            }

                        } else {
                            // Last row: the piece is complete.
                            listEvtProdUpdate.add(evtCorrEC);
                        }

                    }
                }
            } else {
                // creation equi/date cale

                String codeEqui = GestionId.createCodeId("-", evtCorr.getSite().getCodeSite());
                // With no schedule rows, the team code comes from GestionId.createCodeId with '-'
                // and the site code, and dateCale is the UTC form of the start date.
                evtCorr.setEqui(new Equipe(codeEqui));
                evtCorr.setDateCale(DateUtcUtils.getDateUTC(evtCorr.getPk().getDateDebuProd()));
                listEvtProdUpdate.add(evtCorr);
            }

        } catch (TechnicalException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw e;
        }
    }

    /**
     * Compares order, then operation, then article, ignoring case. It reports a change at the
     * first level where the correction has a non-blank code that differs from the original's. A
     * null or empty correction code at any level ends the check with no change. Example: original
     * OF1/10/A against correction of1/20/null gives true at the operation level, while correction
     * OF1/null/B gives false. Returns false when either argument is not an EvtProductionHisto.
     */
    @Override
    public boolean isChangeOfOper(Object eventOri, Object eventCorr) {
        boolean res = false;

        if (eventOri instanceof EvtProductionHisto && eventCorr instanceof EvtProductionHisto) {
            EvtProductionHisto evtProdOri = (EvtProductionHisto) eventOri;
            EvtProductionHisto evtProdCorr = (EvtProductionHisto) eventCorr;

            EvtProductionHistoPK evtProdOriPk = evtProdOri.getPk();
            EvtProductionHistoPK evtProdCorrPk = evtProdCorr.getPk();

            String codeOri = evtProdOriPk.getCodeOf();
            String codeCorr = evtProdCorrPk.getCodeOf();

            if (codeCorr != null && !codeCorr.isEmpty()) {
                if (codeCorr.equalsIgnoreCase(codeOri)) {
                    codeOri = evtProdOriPk.getCodeOper();
                    codeCorr = evtProdCorrPk.getCodeOper();
                    if (codeCorr != null && !codeCorr.isEmpty()) {
                        if (codeCorr.equalsIgnoreCase(codeOri)) {
                            codeOri = evtProdOriPk.getCodeArti();
                            codeCorr = evtProdCorrPk.getCodeArti();
                            // The article is compared only after order and operation both match.
                            if (codeCorr != null && !codeCorr.isEmpty() && !codeCorr.equalsIgnoreCase(codeOri)) {
                                res = true;
                            }
                        } else {
                            res = true;
                        }
                    }
                } else {
                    res = true;
                }
            }
        }
        return res;

    }

    /**
     * Returns the dateCale of the schedule row the service finds for the event's machine, site and
     * date range, or null when there is none. Callers then keep a dateCale they already have.
     * Service errors are logged and rethrown.
     */
    private Date getDateCale(EvtProductionHisto evtCorr) throws TechnicalException {
        Date dateCale = null;

        try {
            EventCorr eventCorr = getEventCorr(evtCorr);
            HoraireMachOuverture horaireMach = eventtGanttProdServices.findHoraire(eventCorr);
            if (horaireMach != null) {
                dateCale = horaireMach.getPk().getDateCale();
            }
        } catch (TechnicalException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw e;
        }

        return dateCale;
    }

    /**
     * Builds the schedule query from the event's machine, site and start and end dates; the site
     * is left unset when the event has none. Shared by getDateCale and addEquipeChanged.
     */
    private EventCorr getEventCorr(EvtProductionHisto evtCorr) {
        EventCorr eventCorr = new EventCorr();
        eventCorr.setCodeMach(evtCorr.getPk().getCodeMach());
        if (evtCorr.getSite() != null) {
            eventCorr.setCodeSite(evtCorr.getSite().getCodeSite());
        }
        eventCorr.setDateBegin(evtCorr.getPk().getDateDebuProd());
        eventCorr.setDateEnd(evtCorr.getDateFinProd());
        return eventCorr;
    }

}
