/*
 * Service logic for production event history: it reads live events and their saved copies through
 * three injected DAOs, snapshots live events into the save table, restores them from it, applies
 * correction deletes and updates, and builds Gantt chart data. The DAOs come in through setters,
 * while the two Gantt managers start as fresh instances and can be replaced. Almost every method
 * calls one DAO method inside a try block; a DaoException is logged (except in findAll) and
 * rethrown as TechnicalException, which the rollbackFor settings name so the Spring transaction
 * rolls back. saveEvtProdSave and restoreEvtProd are the two halves of a snapshot cycle over the
 * same kind of date window, machine and site criteria.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoDao;
import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoDao;
import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoSaveDao;
import fr.belvevik.optima.core.cjj.manager.EvtProductionHistoSaveManager;
import fr.belvevik.optima.core.cjj.manager.beanmanager.EvtGanttPersProdManager;
import fr.belvevik.optima.core.cjj.manager.beanmanager.EvtGanttProdManager;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EventGanttProd;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSave;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtProductionServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implements EvtProductionServices by delegating to the DAOs and managers below; holds no per-call
 * state, so the only shared state is the injected collaborators.
 */
public class EvtProductionServicesImpl implements EvtProductionServices {

    /**
     * Used by the DaoException handlers, which log only when error level is enabled and then wrap
     * the exception.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(EvtProductionServicesImpl.class);

    /** {@link EvtProductionHistoDao} instance. */
    private EvtProductionHistoDao evtProductionHistoDao;
    /** {@link EvtProductionHistoSaveDao} instance. */
    private EvtProductionHistoSaveDao evtProductionHistoSaveDao;
    /** {@link EvtPersonnelHistoDao} instance. */
    private EvtPersonnelHistoDao evtPersonnelHistoDao;

    /**
     * @return {@link EvtProductionHistoDao} instance.
     */
    public EvtProductionHistoDao getEvtProductionHistoDao() {
        return evtProductionHistoDao;
    }

    /**
     * @param evtProductionHistoDao {@link EvtProductionHistoDao} instance.
     */
    public void setEvtProductionHistoDao(EvtProductionHistoDao evtProductionHistoDao) {
        this.evtProductionHistoDao = evtProductionHistoDao;
    }

    /**
     * @return {@link EvtProductionHistoSaveDao} instance.
     */
    public EvtProductionHistoSaveDao getEvtProductionHistoSaveDao() {
        return evtProductionHistoSaveDao;
    }

    /**
     * @param evtProductionHistoSaveDao {@link EvtProductionHistoSaveDao} instance.
     */
    public void setEvtProductionHistoSaveDao(EvtProductionHistoSaveDao evtProductionHistoSaveDao) {
        this.evtProductionHistoSaveDao = evtProductionHistoSaveDao;
    }

    /**
     * @return {@link EvtPersonnelHistoDao} instance.
     */
    public EvtPersonnelHistoDao getEvtPersonnelHistoDao() {
        return evtPersonnelHistoDao;
    }

    /**
     * @param evtPersonnelHistoDao {@link EvtPersonnelHistoDao} instance.
     */
    public void setEvtPersonnelHistoDao(EvtPersonnelHistoDao evtPersonnelHistoDao) {
        this.evtPersonnelHistoDao = evtPersonnelHistoDao;
    }

    public EvtGanttProdManager getEvtGanttProdManager() {
        return evtGanttProdManager;
    }

    /**
     * The manager may be set to null; findEventGanttProd then skips adding production events to
     * the chart instead of failing.
     */
    public void setEvtGanttProdManager(EvtGanttProdManager evtGanttProdManager) {
        this.evtGanttProdManager = evtGanttProdManager;
    }

    public EvtGanttPersProdManager getEvtGanttPersProdManager() {
        return evtGanttPersProdManager;
    }

    /**
     * Null is tolerated here as well; findEventGanttProd then leaves personnel events out of the
     * chart.
     */
    public void setEvtGanttPersProdManager(EvtGanttPersProdManager evtGanttPersProdManager) {
        this.evtGanttPersProdManager = evtGanttPersProdManager;
    }

    /** {@link EvtGanttProdManager} instance. */
    private EvtGanttProdManager evtGanttProdManager = new EvtGanttProdManager();

    /** {@link EvtGanttPersProdManager} instance. */
    private EvtGanttPersProdManager evtGanttPersProdManager = new EvtGanttPersProdManager();

    /*
     * (non-Javadoc)
     * @see
     * fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtProductionServices#findAll(fr.belvevik.optima.core.cjj.model.User,
     * java.util.List, java.lang.Integer, java.lang.Integer)
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public PaginatedResult<EvtProductionHisto> findAll(User user, List<Criterion> criteria, Integer rangeStartAt,
            Integer rangeSize) throws TechnicalException, NoHabilitationException {

        // The empty result is only a starting value; it is replaced by the DAO result, and on a
        // DaoException nothing is returned because the method throws.
        PaginatedResult<EvtProductionHisto> result = new PaginatedResult();
        try {
            // Unlike the other methods, this catch wraps the DaoException without logging it
            // first.
            result = evtProductionHistoDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public List<EvtProd> getListEvtProd(User user) throws TechnicalException, NoHabilitationException {
        List<EvtProd> result = new ArrayList<EvtProd>();
        try {
            result = evtProductionHistoDao.getListEvtProd();
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                // The error is logged before wrapping, so the DAO failure is recorded even if a
                // caller swallows the TechnicalException.
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return result;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public PaginatedResult<EvtProd> findAllEvtProd(User user, List<Criterion> criteria, Integer rangeStartAt,
            Integer rangeSize) throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtProd> result = new PaginatedResult();
        try {
            result = evtProductionHistoDao.findAllEvtProd(criteria, rangeStartAt, rangeSize);
            // Ids are renumbered by position within the returned page, starting at 0 whatever
            // rangeStartAt is; a page of three rows gets ids 0, 1 and 2, so an id is only unique
            // within one page.
            int i = 0;
            for (EvtProd evtProd : result.getResult()) {
                evtProd.setId(i);
                i++;
            }

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return result;

    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public PaginatedResult<EvtProd> findLastEvtProd(User user, List<Criterion> criteria, Integer rangeStartAt,
            Integer rangeSize) throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtProd> result = new PaginatedResult();
        try {
            // No id renumbering here, so the rows keep whatever ids the DAO gave them, unlike
            // findAllEvtProd.
            result = evtProductionHistoDao.findLastEvtProd(criteria, rangeStartAt, rangeSize);

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return result;

    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public PaginatedResult<EvtProductionHistoSave> findProdHistoSave(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtProductionHistoSave> result = new PaginatedResult();

        try {
            // Reads from the save table, not the live history table, with the same criteria and
            // paging rules as findAll.
            result = evtProductionHistoSaveDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public List<EvtProductionHisto> findEvtProdGantt(Date dateDebut, Date dateFin, String codeMach, String codeSite)
            throws TechnicalException {

        List<EvtProductionHisto> listEvtHisto = new ArrayList<EvtProductionHisto>();

        try {
            // Selects live events by date window, machine code and site code; saveEvtProdSave and
            // findEventGanttProd use the same DAO query.
            listEvtHisto = evtProductionHistoDao.getEvtProdGantt(dateDebut, dateFin, codeMach, codeSite);
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return listEvtHisto;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public List<EvtProductionHistoSave> findEvtProdSave(Date dateDebut, Date dateFin, String codeMach, String codeSite)
            throws TechnicalException, DaoException {

        List<EvtProductionHistoSave> listEvtHisto = new ArrayList<EvtProductionHistoSave>();

        try {
            // Returns the saved copies for the same window, machine and site; saveEvtProdSave uses
            // this query to decide whether a snapshot already exists.
            listEvtHisto = evtProductionHistoSaveDao.checkEvtProductionHistoSave(dateDebut, dateFin, codeMach, codeSite);

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return listEvtHisto;

    }

    /**
     * Writable transaction: if the DAO fails, the TechnicalException rolls back any rows already
     * written in this call.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public boolean saveEvtProductionHisto(List<EvtProductionHistoSave> listEvtProductionSave)
            throws TechnicalException, DaoException {

        boolean result = false;
        try {
            // The boolean comes straight from the DAO; the service adds no meaning of its own to
            // it.
            result = evtProductionHistoSaveDao.saveEvtProductionHisto(listEvtProductionSave);

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public boolean reinitEvtProductionHisto(List<EvtProductionHisto> listEvtProduction)
            throws TechnicalException, DaoException {

        boolean result = false;

        try {
            // Resets the given live events through the DAO in a writable transaction; the boolean
            // is the DAO's result.
            result = evtProductionHistoDao.reinitEvtProdHisto(listEvtProduction);
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public boolean deleteEvtProductionHisto(List<EvtProductionHisto> listEvtProduction)
            throws TechnicalException, DaoException {

        boolean result = false;

        try {
            // Deletes the given live events through the DAO; a failure rolls back the whole list,
            // not just the failing item.
            result = evtProductionHistoDao.deleteEvtProdHisto(listEvtProduction);
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;

    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public List<EvtProductionHisto> findEvtProdOverloapEvtCorr(User user, EvtProductionHisto evtProdHistoCorr)
            throws TechnicalException, NoHabilitationException {

        List<EvtProductionHisto> result = new ArrayList<EvtProductionHisto>();
        try {
            // A null event skips the DAO call and yields an empty list, never null.
            if (evtProdHistoCorr != null) {
                result = evtProductionHistoDao.findEvtProdOverloapEvtCorr(evtProdHistoCorr);
            }

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class })
    public void updateOrDeleteEvt(List<EvtProductionHisto> listEvtUpdate, List<EvtProductionHistoPK> listEvtPkDelete)
            throws TechnicalException {

        try {
            // first: delete
            if ((listEvtPkDelete != null) && (listEvtPkDelete.size() > 0)) {
                for (EvtProductionHistoPK pk : listEvtPkDelete) {
                    evtProductionHistoDao.delete(pk);
                }
            }

            // then, update
            if ((listEvtUpdate != null) && (listEvtUpdate.size() > 0)) {
                for (EvtProductionHisto evtProd : listEvtUpdate) {
                    // A DaoException on any item stops the loop; the TechnicalException then makes
                    // the transaction roll back the deletes and updates already issued.
                    evtProductionHistoDao.createOrUpdate(evtProd);
                }
            }
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

    }

    /**
     * Snapshots the live events of the correction window into the save table. The first call for a
     * window copies every live event; later calls copy only live events that have no saved
     * counterpart, so repeating the call does not duplicate rows already matched.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class,
            NoHabilitationException.class })
    public void saveEvtProdSave(User user, EventCorr eventCorr) throws TechnicalException, NoHabilitationException {

        List<EvtProductionHisto> listEvtprodHisto = new ArrayList<EvtProductionHisto>();
        List<EvtProductionHistoSave> listEvtprodHistoSave = new ArrayList<EvtProductionHistoSave>();
        List<EvtProductionHisto> listEvtprodToAdd = new ArrayList<>();
        try {
            // Both lists are loaded before any write, so the choice between full copy and
            // incremental copy rests on the state before this call.
            listEvtprodHisto = evtProductionHistoDao
                    .getEvtProdGantt(eventCorr.getDateBegin(), eventCorr.getDateEnd(), eventCorr.getCodeMach(), eventCorr.getCodeSite());

            listEvtprodHistoSave = evtProductionHistoSaveDao
                    .checkEvtProductionHistoSave(eventCorr.getDateBegin(), eventCorr.getDateEnd(), eventCorr.getCodeMach(),
                            eventCorr.getCodeSite());
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        // One timestamp shared by every row written in this call, so all rows from one snapshot
        // carry the same save date.
        Date dateSauv = new Date();
        Outil outi = null;
        // No saved row exists yet for this window and machine, so every live event is copied,
        // whatever its correction flag.
        if (listEvtprodHistoSave.isEmpty()) {
            for (EvtProductionHisto evtProd : listEvtprodHisto) {

                outi = evtProd.getOuti();
                // events without a tool get the placeholder tool "-"
                if (outi == null) {
                    outi = new Outil();
                    outi.setCodeOuti("-");
                    evtProd.setOuti(outi);
                }
                EvtProductionHistoSave evtProdSave = new EvtProductionHistoSave();

                // The save date is set on the live event before the manager builds the save row
                // from it, together with the user.
                evtProd.setDateSauv(dateSauv);

                evtProdSave = EvtProductionHistoSaveManager.getEvtProdHistoSave(user, evtProd);
                try {

                    // Each row is written separately; a failure part-way throws, and rollbackFor
                    // undoes the rows already written in this transaction.
                    evtProductionHistoSaveDao.createOrUpdate(evtProdSave);
                } catch (DaoException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw new TechnicalException(e);
                }
            }

        } else {
            // verification ajout evt
            for (EvtProductionHisto evtProd : listEvtprodHisto) {
                boolean verif = false; // evt exist
                // Events flagged O are skipped entirely here: they are neither matched nor added.
                if (evtProd.getFlagCorr() != FlagValEnum.O) {
                    for (EvtProductionHistoSave evtProdSave : listEvtprodHistoSave) {
                        // An event counts as already saved if any saved row has the same start
                        // date, or the same non-null end date. Example: a live event 08:00 to
                        // 10:00 matches a saved row 07:30 to 10:00 through its end date, so it is
                        // not copied again.
                        if (evtProd.getPk().getDateDebuProd().equals(evtProdSave.getPk().getDateDebuProd()) || (evtProd.getDateFinProd() != null && evtProd.getDateFinProd().equals(evtProdSave.getDateFinProd()))) {
                            verif = true;
                        }
                        // The tool placeholder is set inside the saved-row loop; only the first
                        // pass changes anything, because later passes find the tool already set.
                        outi = evtProd.getOuti();
                        if (outi == null) {
                            outi = new Outil();
                            outi.setCodeOuti("-");
                            evtProd.setOuti(outi);
                        }
                    }
                    // Unmatched events are only collected here; they are written after the
                    // comparison loop.
                    if (!verif) { // evt exist pas in bd
                        listEvtprodToAdd.add(evtProd);
                    }
                }
            }

            // The second pass writes only the collected events, using the same placeholder, save
            // date and manager steps as the full copy.
            for (EvtProductionHisto evtProd : listEvtprodToAdd) {
                outi = evtProd.getOuti();
                if (outi == null) {
                    outi = new Outil();
                    outi.setCodeOuti("-");
                    evtProd.setOuti(outi);
                }
                EvtProductionHistoSave evtProdSave = new EvtProductionHistoSave();

                evtProd.setDateSauv(dateSauv);

                evtProdSave = EvtProductionHistoSaveManager.getEvtProdHistoSave(user, evtProd);
                try {

                    evtProductionHistoSaveDao.createOrUpdate(evtProdSave);
                } catch (DaoException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
                    }
                    throw new TechnicalException(e);
                }
            }

        }

    }

    /**
     * Builds one Gantt view from production and personnel events; searchDateCale picks which DAO
     * queries supply them.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class })
    public EventGanttProd findEventGanttProd(EventCriteria eventCriteria, boolean searchDateCale)
            throws TechnicalException {

        EventGanttProd evtGanttProd = new EventGanttProd();

        List<EvtProductionHisto> listEvtProdHisto = null;
        List<EvtPersonnelHisto> listEvtPersHisto = null;
        try {
            if (searchDateCale) {
                // With searchDateCale the criteria object goes to the DAOs as a whole; otherwise
                // only its date window, machine and site are used for production, and
                // findAllEvtPersProd gets the full criteria.
                listEvtProdHisto = evtProductionHistoDao.findAllEvtProdGantt(eventCriteria);
                listEvtPersHisto = evtPersonnelHistoDao.findAllEvtPersProdByDateCale(eventCriteria, false);
            }

            else {
                listEvtProdHisto = evtProductionHistoDao
                        .getEvtProdGantt(eventCriteria.getDateBegin(), eventCriteria.getDateEnd(), eventCriteria.getCodeMach(), eventCriteria.getCodeSite());
                listEvtPersHisto = evtPersonnelHistoDao.findAllEvtPersProd(eventCriteria, false);
            }

            if (null != evtGanttProdManager) {
                // Each manager adds its own events to the same EventGanttProd, first production,
                // then personnel.
                evtGanttProdManager.createEventForGanttProd(evtGanttProd, listEvtProdHisto);
            }
            if (null != evtGanttPersProdManager) {
                evtGanttPersProdManager.createEventForGanttProd(evtGanttProd, listEvtPersHisto);
            }

            // The chart's machine comes from the first production event only; with no production
            // events (null or empty list) no machine is set, even if personnel events exist.
            if ((listEvtProdHisto != null) && (listEvtProdHisto.size() > 0)) {
                EvtProductionHisto evtProdHisto = listEvtProdHisto.get(0);
                if (null != evtProdHisto) {
                    Machine mach = evtProdHisto.getMach();
                    if (null != mach) {
                        // A new Machine carries only the code, site code and designation; the
                        // other fields of the event's machine are left unset on the chart.
                        Machine machGantt = new Machine();
                        machGantt.setCodeMach(mach.getCodeMach());
                        machGantt.setCodeMachSite(mach.getCodeMachSite());
                        machGantt.setDesiMach(mach.getDesiMach());
                        evtGanttProd.setMachine(machGantt);
                    }

                }

            }

            return evtGanttProd;
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

    }

    /**
     * Puts live events back to their saved state: live events ending at or before the last saved
     * end date are deleted, and every saved row is recreated as a live event with flag N. If
     * nothing is saved for the criteria, only an error is logged and no exception is thrown.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class })
    public void restoreEvtProd(EventCriteriaRestore eventCriteriaRestore) throws TechnicalException {

        try {

            String type = eventCriteriaRestore.getType();

            // The type is compared ignoring case, so "ETAT" and "Etat" also take this branch.
            if ("etat".equalsIgnoreCase(type)) {
                EventCriteriaRestore evtCriteriaEtatProd = new EventCriteriaRestore();

                evtCriteriaEtatProd.setCodeMach(eventCriteriaRestore.getCodeMach());
                evtCriteriaEtatProd.setCodeSite(eventCriteriaRestore.getCodeSite());
                // This lookup uses the event date bounds (getDateBeginEvt and getDateEndEvt) as
                // its window, not getDateBegin and getDateEnd of the incoming criteria.
                evtCriteriaEtatProd.setDateBegin(eventCriteriaRestore.getDateBeginEvt());
                evtCriteriaEtatProd.setDateEnd(eventCriteriaRestore.getDateEndEvt());
                evtCriteriaEtatProd.setType(eventCriteriaRestore.getType());

                List<String> lstEquipe = evtProductionHistoDao
                        .getLstCodeEqui(evtCriteriaEtatProd);
                if (null != lstEquipe
                        && !lstEquipe.isEmpty()) {
                    // A Set drops duplicate team codes; null and empty codes are skipped. Example:
                    // codes A, null, A and "" give the set {A}.
                    Set<String> lstCodeEqui = new HashSet<String>();
                    for (String codeEqui : lstEquipe) {
                        if (codeEqui != null && !codeEqui.isEmpty()) {
                            lstCodeEqui.add(codeEqui);
                        }
                    }
                    // The team codes are stored on the incoming criteria before the save rows are
                    // queried; if the DAO returns no codes, the criteria are left as they were.
                    eventCriteriaRestore.setLstCodeEqui(lstCodeEqui);
                }

            }

            List<EvtProductionHistoSave> listEvtProdHistoSave = evtProductionHistoSaveDao
                    .checkEvtProdHistoSaveRestore(eventCriteriaRestore);
            if (null != listEvtProdHistoSave && !listEvtProdHistoSave.isEmpty()) {

                // Live events are loaded only once saved rows are known to exist, so the no-save
                // branch never touches the live table.
                List<EvtProductionHisto> listEvtProdHisto = evtProductionHistoDao.getEvtProdGanttRestore(eventCriteriaRestore);

                int size = listEvtProdHistoSave.size();
                // The cutoff is the end date of the last saved row, so the order in which
                // checkEvtProdHistoSaveRestore returns rows decides which row that is.
                EvtProductionHistoSave evtProdHistoSaveLast = listEvtProdHistoSave.get(size - 1);
                Date dateFinEvtHistoSaveLast = evtProdHistoSaveLast.getDateFinProd();

                List<EvtProductionHisto> listEvtProdHistoDelete = new ArrayList<EvtProductionHisto>();
                for (EvtProductionHisto evtProdHisto : listEvtProdHisto) {

                    Date dateEnd = evtProdHisto.getDateFinProd();
                    // Live events with no end date are always kept. Example: cutoff 12:00; live
                    // events ending 11:00 and 12:00 are deleted, one ending 13:00 is kept.
                    if (dateEnd != null && dateEnd.compareTo(dateFinEvtHistoSaveLast) <= 0) {
                        listEvtProdHistoDelete.add(evtProdHisto);
                    }
                }

                List<EvtProductionHisto> listEvtProdHistoRestaure = new ArrayList<EvtProductionHisto>();
                Outil outi = null;
                for (EvtProductionHistoSave evtProdSave : listEvtProdHistoSave) {

                    EvtProductionHisto evtProd = new EvtProductionHisto();
                    EvtProductionHistoPK evtPk = new EvtProductionHistoPK();

                    // The key fields are copied into a new EvtProductionHistoPK, so the restored
                    // event does not share a key object with the save row.
                    evtPk.setCodeArti(evtProdSave.getPk().getCodeArti());
                    evtPk.setCodeMach(evtProdSave.getPk().getCodeMach());
                    evtPk.setCodeOf(evtProdSave.getPk().getCodeOf());
                    evtPk.setCodeOper(evtProdSave.getPk().getCodeOper());
                    evtPk.setCodeTach(evtProdSave.getPk().getCodeTach());
                    evtPk.setCodeTerm(evtProdSave.getPk().getCodeTerm());
                    evtPk.setDateDebuProd(evtProdSave.getPk().getDateDebuProd());

                    // Every restored event gets flag N, whatever flag it had when saved, while the
                    // save row's correction date is kept.
                    evtProd = new EvtProductionHisto(evtPk, evtProdSave.getTerm(), evtProdSave.getMach(),
                            evtProdSave.getOfOper(), evtProdSave.getTach(), evtProdSave.getDateFinProd(),
                            evtProdSave.getEtatMach(), evtProdSave.getOuti(), evtProdSave.getCoef(),
                            evtProdSave.getNombEmprTheo(), evtProdSave.getNombEmprReel(), evtProdSave.getQuanTheo(),
                            evtProdSave.getQuanProd(), evtProdSave.getQuanBonn(), evtProdSave.getQuanRebu(),
                            evtProdSave.getCadeTheo(), evtProdSave.getNombEtat(), evtProdSave.getDateCale(),
                            evtProdSave.getEqui(), evtProdSave.getDateExpo(), evtProdSave.getPers(),
                            evtProdSave.getDateArch(), evtProdSave.getDateDebuCamp(),
                            evtProdSave.getCoefQuanUnit(), evtProdSave.getFlagPrep(), evtProdSave.getSite(),
                            evtProdSave.getDeltHeurUtc(), evtProdSave.getDeltHeurUtcDebuProd(), evtProdSave.getDeltHeurUtcFinProd(),
                            evtProdSave.getQuan1(), evtProdSave.getQuan2(), evtProdSave.getQuan3(),
                            evtProdSave.getCumuQuanOf1(), evtProdSave.getCumuQuanOf2(), evtProdSave.getCumuQuanOf3(),
                            evtProdSave.getCumuQuanEqui1(), evtProdSave.getCumuQuanEqui2(), evtProdSave.getCumuQuanEqui3(), FlagValEnum.N, evtProdSave.getDateCorr());

                    // Same placeholder tool "-" as in saveEvtProdSave, so restored events without
                    // a tool look the same as saved ones.
                    outi = evtProd.getOuti();
                    // events without a tool get the placeholder tool "-"
                    if (outi == null) {
                        outi = new Outil();
                        outi.setCodeOuti("-");
                        evtProd.setOuti(outi);
                    }

                    listEvtProdHistoRestaure.add(evtProd);

                }

                // Deletion and recreation go through one DAO call inside this writable
                // transaction, so a DaoException undoes both.
                evtProductionHistoDao
                        .deleteRestoreEvtProd(listEvtProdHistoDelete, listEvtProdHistoRestaure);

            } else {
                // The formatter is local to this call; SimpleDateFormat is not thread-safe, so
                // sharing one between threads would not be sound.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
                // The logged period uses getDateBegin and getDateEnd, not the event dates used for
                // the team lookup above.
                LOGGER.error("Unable to restore the production events of '{}' to '{}' because there is no saved data in the EvtProductionHistoSave table for that same period.",
                        sf.format(eventCriteriaRestore.getDateBegin()),
                        sf.format(eventCriteriaRestore.getDateEnd()));
            }

        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

    }

}
