/*
 * Service methods for personnel events, each delegating to one of three DAOs (live history events,
 * saved snapshots of those events, and EC events) and turning a DaoException into a
 * TechnicalException, logged in most methods. Dependencies arrive through setters; only the Gantt
 * manager has a default instance. Most of the logic is in two write paths that mirror each other.
 * saveEvtPersSave copies the live events of a period into the snapshot table, skipping those
 * already saved. restoreEvtPers deletes live events a snapshot supersedes, plus corrections never
 * saved, and rebuilds live events from the snapshots, so the snapshot rows must carry complete
 * event data.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EvtPersonnelECDao;
import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoDao;
import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoSaveDao;
import fr.belvevik.optima.core.cjj.manager.EvtPersonnelHistoSaveManager;
import fr.belvevik.optima.core.cjj.manager.beanmanager.EvtGanttPersManager;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCorrPers;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EventGanttPers;
import fr.belvevik.optima.core.cjj.model.EvtPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelEC;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSave;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtPersonnelServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class EvtPersonnelServicesImpl implements EvtPersonnelServices {

    /**
     * Shared by every method whose catch block logs a DAO failure before wrapping it; the
     * exception's cause is passed along so the log keeps the underlying error.
     */
    private static final Logger LOGGER =LoggerFactory.getLogger(EvtProductionServicesImpl.class);

    /**
     * Live history events; every query, deletion and restore on current data goes through this
     * DAO. It stays null until its setter is called, and no method checks it first.
     */
    private EvtPersonnelHistoDao evtPersonnelHistoDao;
    /**
     * Snapshot rows written by saveEvtPersSave and read back by restoreEvtPers; it too must be
     * injected before use.
     */
    private EvtPersonnelHistoSaveDao evtPersonnelHistoSaveDao;
    /**
     * Used only by findLastEvtPersonnelEC; it must be set before that method is called.
     */
    private EvtPersonnelECDao evtPersonnelECDao;

    /**
     * @return the evtPersonnelHistoDao
     */
    public EvtPersonnelHistoDao getEvtPersonnelHistoDao() {
        return evtPersonnelHistoDao;
    }

    /**
     * @param evtPersonnelHistoDao the evtPersonnelHistoDao to set
     */
    public void setEvtPersonnelHistoDao(final EvtPersonnelHistoDao evtPersonnelHistoDao) {
        this.evtPersonnelHistoDao = evtPersonnelHistoDao;
    }

    /**
     * @return the evtPersonnelHistoSaveDao
     */
    public EvtPersonnelHistoSaveDao getEvtPersonnelHistoSaveDao() {
        return evtPersonnelHistoSaveDao;
    }

    /**
     * @param evtPersonnelHistoSaveDao the evtPersonnelHistoSaveDao to set
     */
    public void setEvtPersonnelHistoSaveDao(
                                            final EvtPersonnelHistoSaveDao evtPersonnelHistoSaveDao) {
        this.evtPersonnelHistoSaveDao = evtPersonnelHistoSaveDao;
    }

    /**
     * @return the evtPersonnelECDao
     */
    public EvtPersonnelECDao getEvtPersonnelECDao() {
        return evtPersonnelECDao;
    }

    /**
     * @param evtPersonnelECDao the evtPersonnelECDao to set
     */
    public void setEvtPersonnelECDao(final EvtPersonnelECDao evtPersonnelECDao) {
        this.evtPersonnelECDao = evtPersonnelECDao;
    }

    /**
     * @return the evtGanttPersManager
     */
    public EvtGanttPersManager getEvtGanttPersManager() {
        return evtGanttPersManager;
    }

    /**
     * @param evtGanttPersManager the evtGanttPersManager to set
     */
    public void setEvtGanttPersManager(final EvtGanttPersManager evtGanttPersManager) {
        // A null value here is tolerated: findEventGanttPers then skips building the Gantt events
        // and returns an object holding only the personnel header, if any.
        this.evtGanttPersManager = evtGanttPersManager;
    }

    /**
     * Created eagerly so findEventGanttPers works even when no manager is injected; the setter
     * replaces this default instance.
     */
    private EvtGanttPersManager evtGanttPersManager = new EvtGanttPersManager();

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public PaginatedResult<EvtPers> findAllEvtPers(final User user, final List<Criterion> criteria,
                                                   final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtPers> result = new PaginatedResult<EvtPers>();

        try {
            // The user argument is not used here; filtering and paging come entirely from
            // criteria, rangeStartAt and rangeSize as passed to the DAO.
            result = this.evtPersonnelHistoDao.findAllEvtPers(criteria, rangeStartAt, rangeSize);
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        // Numbers the rows of the returned page 0, 1, 2 … in DAO order, so ids are unique only
        // within one page: a page of three rows gets ids 0, 1, 2 whatever rangeStartAt is.
        // getResult() must not be null.
        int id = 0;
        for (final EvtPers evtPers : result.getResult()) {
            evtPers.setId(id);
            id++;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public PaginatedResult<EvtPersonnelHistoSave> findPersHistoSave(final User user, final List<Criterion> criteria,
                                                                    final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException, DaoException {
        PaginatedResult<EvtPersonnelHistoSave> result = new PaginatedResult<EvtPersonnelHistoSave>();

        try {
            // Unlike the sibling finders, a DAO failure here is wrapped in a new DaoException, not
            // a TechnicalException, and is not logged, so callers must handle DaoException.
            result = this.evtPersonnelHistoSaveDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (final DaoException e) {
            throw new DaoException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public List<EvtPersonnelHisto> findAllEvtPersGantt(final Date dateDebut, final Date dateFin, final String codeMach,
                                                       final String codeSite, final String matr)
            throws TechnicalException, NoHabilitationException {
        List<EvtPersonnelHisto> result = new ArrayList<EvtPersonnelHisto>();

        try {
            // The five filters go to the DAO unchanged; failures are wrapped without logging.
            // saveEvtPersSave calls the same DAO method to fetch the events it snapshots.
            result = this.evtPersonnelHistoDao.getEvtPersGantt(dateDebut, dateFin, codeMach, codeSite, matr);
        } catch (final DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EvtPersonnelHistoSave> checkEvtPersSave(final Date dateDebut, final Date dateFin,
                                                        final String matricule, final String codeSite)
                                                                throws TechnicalException, DaoException {
        List<EvtPersonnelHistoSave> listEvtHisto = new ArrayList<EvtPersonnelHistoSave>();
        try {
            // Returns the snapshots already stored for the matricule, site and date window. The
            // method declares no transaction attribute of its own, so it runs inside any
            // transaction the caller opened.
            listEvtHisto = this.evtPersonnelHistoSaveDao.checkEvtPersonnelHistoSave(dateDebut, dateFin, matricule,
                    codeSite);

        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return listEvtHisto;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean saveEvtProductionHisto(final List<EvtPersonnelHistoSave> listEvtPersonnelSave)
            throws TechnicalException, DaoException {
        boolean result = false;
        try {
            // The boolean is whatever the DAO reports for the batch; any DAO failure is logged and
            // rethrown as TechnicalException, so false means the DAO itself returned false.
            result = this.evtPersonnelHistoSaveDao.saveEvtPersonnelHisto(listEvtPersonnelSave);
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean reinitEvtPersonnelHisto(final List<EvtPersonnelHisto> listEvtPersonnel)
            throws TechnicalException, DaoException {
        boolean result = false;
        try {
            // Delegates the whole list to the DAO in one call. Like the save and delete batches,
            // it has no @Transactional of its own here.
            result = this.evtPersonnelHistoDao.reinitEvtPersHisto(listEvtPersonnel);
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteEvtPersonnelHisto(final List<EvtPersonnelHisto> listEvtPersonnel)
            throws TechnicalException, DaoException {
        boolean result = false;
        try {
            // Bulk delete of the given live events, wrapped the same way as the other batch
            // methods.
            result = this.evtPersonnelHistoDao.deleteEvtPersHisto(listEvtPersonnel);
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public PaginatedResult<EvtPersonnelHisto> findAll(final User user, final List<Criterion> criteria,
                                                      final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtPersonnelHisto> result = new PaginatedResult<EvtPersonnelHisto>();
        try {
            // Plain paginated read of live history events; the user argument is not used and
            // errors are not logged.
            result = this.evtPersonnelHistoDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (final DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public List<EvtPersonnelHisto> findEvtPersOverloapEvtCorr(final User user,
                                                              final EvtPersonnelHisto evtPersHistoCorr)
            throws TechnicalException, NoHabilitationException {
        List<EvtPersonnelHisto> result = new ArrayList<EvtPersonnelHisto>();

        try {
            // A null correction yields the empty list created above, with no DAO call.
            if (evtPersHistoCorr != null) {
                result = this.evtPersonnelHistoDao.findEvtPersOverloapEvtCorr(evtPersHistoCorr);
            }
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public void updateOrDeleteEvt(final List<EvtPersonnelHisto> listEvtUpdate,
                                  final List<EvtPersonnelHistoPK> listEvtPkDelete)
            throws TechnicalException {

        try {
            // Deletions run before create-or-update, so a key present in both lists ends up
            // recreated with the updated data. Null or empty lists are skipped. Because
            // TechnicalException is a rollbackFor type, a DAO failure part way through undoes all
            // deletes and updates done so far.
            if ((listEvtPkDelete != null) && (listEvtPkDelete.size() > 0)) {
                for (final EvtPersonnelHistoPK pk : listEvtPkDelete) {
                    this.evtPersonnelHistoDao.delete(pk);
                }
            }
            if ((listEvtUpdate != null) && (listEvtUpdate.size() > 0)) {
                for (final EvtPersonnelHisto evtPers : listEvtUpdate) {
                    this.evtPersonnelHistoDao.createOrUpdate(evtPers);
                }
            }
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public void saveEvtPersSave(final User user, final EventCorr eventCorr)
            throws TechnicalException, NoHabilitationException {
        List<EvtPersonnelHisto> listEvtPersHisto = new ArrayList<EvtPersonnelHisto>();
        List<EvtPersonnelHistoSave> listEvtPersHistoSave = new ArrayList<EvtPersonnelHistoSave>();
        final List<EvtPersonnelHisto> listEvtPersToAdd = new ArrayList<EvtPersonnelHisto>();
        EventCorrPers eventCorrPers = new EventCorrPers();

        try {
            // A personal correction narrows the live-event query to its matricule; any other
            // EventCorr queries by machine and site with no matricule filter.
            if (eventCorr instanceof EventCorrPers) {
                eventCorrPers = (EventCorrPers) eventCorr;
                listEvtPersHisto = this.evtPersonnelHistoDao.getEvtPersGantt(eventCorrPers.getDateBegin(),
                        eventCorrPers.getDateEnd(), eventCorrPers.getCodeMach(),
                        eventCorrPers.getCodeSite(), eventCorrPers.getMatr());
            } else {
                listEvtPersHisto = this.evtPersonnelHistoDao.getEvtPersGantt(eventCorr.getDateBegin(),
                        eventCorr.getDateEnd(), eventCorr.getCodeMach(),
                        eventCorr.getCodeSite(), null);

            }
            // Loads the snapshots already stored for the same window. Their presence decides below
            // whether every live event is copied or only those not yet saved.
            if (eventCorr instanceof EventCorrPers) {
                eventCorrPers = (EventCorrPers) eventCorr;
                listEvtPersHistoSave = this.evtPersonnelHistoSaveDao.checkEvtPersonnelHistoSave(
                        eventCorrPers.getDateBegin(), eventCorrPers.getDateEnd(), eventCorrPers.getMatr(),
                        eventCorrPers.getCodeSite());
            } else {
                listEvtPersHistoSave = this.evtPersonnelHistoSaveDao.checkEvtPersonnelHistoSave(
                        eventCorr.getDateBegin(), eventCorr.getDateEnd(), eventCorr.getCodeMach(),
                        eventCorr.getCodeSite());

            }

            // Taken once, so every snapshot row written by one call shares the same save
            // timestamp.
            final Date dateSauv = new Date();

            // No snapshot exists yet for this window, so every live event is copied, whatever its
            // correction flag.
            if (listEvtPersHistoSave.isEmpty()) {
                EvtPersonnelHistoSave evtPersSave = null;
                for (final EvtPersonnelHisto evtPers : listEvtPersHisto) {
                    evtPersSave = new EvtPersonnelHistoSave();
                    // The save date is set on the live event before conversion so the snapshot
                    // built from it carries the same timestamp.
                    evtPers.setDateSauv(dateSauv);
                    evtPersSave = EvtPersonnelHistoSaveManager.getEvtPersHistoSave(user, evtPers);
                    this.evtPersonnelHistoSaveDao.createOrUpdate(evtPersSave);
                }
            } else {
                // Otherwise an event is copied only if it is not flagged O and matches no existing
                // snapshot. For example, an event 08:00–10:00 is skipped when a snapshot starts at
                // 08:00 or ends at 10:00.
                boolean verif = false;
                for (final EvtPersonnelHisto evtPers : listEvtPersHisto) {
                    verif = false;
                    // Events whose correction flag is O are never copied in this branch.
                    if (evtPers.getFlagCorr() != FlagValEnum.O) {
                        for (final EvtPersonnelHistoSave evtPersSave : listEvtPersHistoSave) {
                            // Match rule: same personnel start date, or an equal end date when the
                            // event has one. An event with a null end is matched on start date
                            // alone. The inner loop keeps scanning after a match, but verif stays
                            // true.
                            if (evtPers.getPk().getDateDebuPers().equals(evtPersSave.getPk().getDateDebuPers())
                                    || (evtPers.getDateFinPers() != null && evtPers.getDateFinPers().equals(evtPersSave.getDateFinPers()))) {
                                verif = true;

                            }
                        }
                        if (!verif) {
                            listEvtPersToAdd.add(evtPers);
                        }
                    }
                }

                EvtPersonnelHistoSave evtPersSave = null;

                // Writes only the unmatched events gathered above, all stamped with the same
                // dateSauv.
                for (final EvtPersonnelHisto evtPers : listEvtPersToAdd) {
                    evtPersSave = new EvtPersonnelHistoSave();
                    evtPers.setDateSauv(dateSauv);
                    evtPersSave = EvtPersonnelHistoSaveManager.getEvtPersHistoSave(user, evtPers);
                    this.evtPersonnelHistoSaveDao.createOrUpdate(evtPersSave);
                }
            }
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    @Override
    public PaginatedResult<EvtPers> findLastEvtPers(final User user, final List<Criterion> criteria,
                                                    final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        PaginatedResult<EvtPers> result = new PaginatedResult<EvtPers>();
        try {
            // Same shape as findAllEvtPers, but the returned rows keep the ids the DAO set, since
            // no renumbering is done here.
            result = this.evtPersonnelHistoDao.findLastEvtPers(criteria, rangeStartAt, rangeSize);
        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public EventGanttPers findEventGanttPers(final EventCriteria eventCriteria, final boolean searchDateCale)
            throws TechnicalException {
        final EventGanttPers evtGanttPers = new EventGanttPers();
        List<EvtPersonnelHisto> listEvtPersHisto = null;

        try {
            // With searchDateCale the DAO selects by the full criteria object. Otherwise it
            // selects by date window, site and matricule, with a null machine code so no machine
            // filter is passed.
            if (searchDateCale) {
                listEvtPersHisto = this.evtPersonnelHistoDao.findAllEvtPersGantt(eventCriteria);
            } else {
                listEvtPersHisto = this.evtPersonnelHistoDao.getEvtPersGantt(
                        eventCriteria.getDateBegin(), eventCriteria.getDateEnd(), null,
                        eventCriteria.getCodeSite(), eventCriteria.getMatr());
            }

            if (this.evtGanttPersManager != null) {
                // The manager fills evtGanttPers from the event list; the list is passed even when
                // the DAO returned null or empty.
                this.evtGanttPersManager.createEventForGanttPers(evtGanttPers, listEvtPersHisto);
            }

            // The personnel header comes from the first event only. The events are assumed to
            // belong to one person, which the matricule filter gives in the non-searchDateCale
            // case.
            if ((listEvtPersHisto != null) && (listEvtPersHisto.size() > 0)) {
                final EvtPersonnelHisto evtPersHisto = listEvtPersHisto.get(0);

                if (evtPersHisto != null) {
                    final Personnel pers = evtPersHisto.getPers();

                    if (pers != null) {
                        // Copies four identity fields into a new Personnel instead of exposing the
                        // entity loaded with the event. With no events or no linked person, the
                        // result has no personnel set.
                        final Personnel persGantt = new Personnel();
                        persGantt.setMatr(pers.getMatr());
                        persGantt.setMatrSite(pers.getMatrSite());
                        persGantt.setNom(pers.getNom());
                        persGantt.setPren(pers.getPren());

                        evtGanttPers.setPersonnel(persGantt);
                    }
                }
            }

        } catch (final DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }

        return evtGanttPers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = { TechnicalException.class, NoHabilitationException.class })
    public List<EvtPersonnelEC> findLastEvtPersonnelEC(final String codeMatr,
                                                       final Date dateFin)
            throws TechnicalException, NoHabilitationException {
        List<EvtPersonnelEC> result = new ArrayList<EvtPersonnelEC>();
        try {
            // Passes matricule and end date to the DAO unchanged; errors are wrapped without
            // logging.
            result = this.evtPersonnelECDao.findLastEvtPersEc(codeMatr, dateFin);
        } catch (final DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    /**
     * Orders snapshots by dateFinPers, earliest first, so after sorting the last element has the
     * latest end. Every snapshot must have a non-null end date, or compare throws
     * NullPointerException.
     */
    private static final Comparator<EvtPersonnelHistoSave> EVT_HISTO_SAVE_DATE_FIN_PERS_COMPARATOR = new Comparator<EvtPersonnelHistoSave>() {
        @Override
        public int compare(final EvtPersonnelHistoSave o1, final EvtPersonnelHistoSave o2) {
            return o1.getDateFinPers().compareTo(o2.getDateFinPers());
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public void restoreEvtPers(final EventCriteriaRestore evtCriteriaRestore) throws TechnicalException {

        try {
            // Si evtCriteriaEtatPers est l'etatPers on recupere les equipes a laquelles l'etatPers est rattache
            final String type = evtCriteriaRestore.getType();

            // Matched case-insensitively. For "etat", a separate criteria object built from the
            // event's own begin and end dates fetches the teams the person belongs to. Their codes
            // are then stored on the original criteria, which both later DAO queries receive.
            if ("etat".equalsIgnoreCase(type)) {
                final EventCriteriaRestore evtCriteriaEtatPers = new EventCriteriaRestore();
                evtCriteriaEtatPers.setMatr(evtCriteriaRestore.getMatr());
                evtCriteriaEtatPers.setCodeSite(evtCriteriaRestore.getCodeSite());
                evtCriteriaEtatPers.setDateBegin(evtCriteriaRestore.getDateBeginEvt());
                evtCriteriaEtatPers.setDateEnd(evtCriteriaRestore.getDateEndEvt());
                evtCriteriaEtatPers.setType(evtCriteriaRestore.getType());

                final List<String> lstEquipe = this.evtPersonnelHistoDao.getLstCodeEqui(evtCriteriaEtatPers);

                if ((lstEquipe != null) && !lstEquipe.isEmpty()) {
                    // The set drops duplicate codes, and null or empty codes are skipped. When the
                    // DAO finds no team, the criteria's team list is left as it was.
                    final Set<String> lstCodeEqui = new HashSet<String>();

                    for (final String codeEqui : lstEquipe) {
                        if ((codeEqui != null) && !codeEqui.isEmpty()) {
                            lstCodeEqui.add(codeEqui);
                        }
                    }

                    evtCriteriaRestore.setLstCodeEqui(lstCodeEqui);
                }
            }

            // Recuperation des evenements supprimees
            final List<EvtPersonnelHistoSave> listEvtPersHistoSave = this.evtPersonnelHistoSaveDao
                    .checkEvtPersHistoSaveRestore(evtCriteriaRestore);

            // With snapshots present, live events are replaced by them; without any, only
            // never-saved corrections are purged.
            if ((listEvtPersHistoSave != null) && !listEvtPersHistoSave.isEmpty()) {
                // Recuperation des evenements de la periode
                final List<EvtPersonnelHisto> listEvtPersHisto = this.evtPersonnelHistoDao
                        .getEvtPersGanttRestore(evtCriteriaRestore);

                // At least 1 here because of the emptiness check, so size - 1 below is a valid
                // index.
                final int size = listEvtPersHistoSave.size();

                // Sorts the DAO's list in place. Restored events are therefore built in end-date
                // order, and the cutoff is read from the last element.
                Collections.sort(listEvtPersHistoSave, EVT_HISTO_SAVE_DATE_FIN_PERS_COMPARATOR);

                // Recuperation de la date Save de fin la plus eloignee a la periode
                final EvtPersonnelHistoSave evtPersHistoSaveLast = listEvtPersHistoSave.get(size - 1);
                // Cutoff for the deletions below: the latest end among the snapshots being
                // restored.
                final Date dateFinEvtHistoSaveLast = evtPersHistoSaveLast.getDateFinPers();

                final List<EvtPersonnelHisto> listEvtPersHistoDelete = new ArrayList<EvtPersonnelHisto>();

                // Live events with a null end are never deleted. For a cutoff of 12:00:
                // 10:00–11:00 is deleted (ends before the cutoff), 11:30–13:00 is deleted (starts
                // before it), and 13:00–14:00 is kept unless it is a correction never saved.
                Date dateEnd = null;
                for (final EvtPersonnelHisto evtPersHisto : listEvtPersHisto) {
                    dateEnd = evtPersHisto.getDateFinPers();

                    if (dateEnd != null) {
                        if (dateEnd.compareTo(dateFinEvtHistoSaveLast) <= 0) {
                            listEvtPersHistoDelete.add(evtPersHisto);
                        } else {
                            // A corrected event on terminal code 0 that ends after the cutoff is
                            // deleted even when it starts after it.
                            if ((evtPersHisto.getPk().getCodeTerm().intValue() == 0)
                                    && evtPersHisto.getFlagCorr().getValue()) {
                                listEvtPersHistoDelete.add(evtPersHisto);

                                continue;
                            }

                            final Date dateBegin = evtPersHisto.getPk().getDateDebuPers();

                            // Overlaps the cutoff, so the restored snapshot data takes its place.
                            if (dateBegin.compareTo(dateFinEvtHistoSaveLast) <= 0) {
                                listEvtPersHistoDelete.add(evtPersHisto);
                            } else {
                                // Entirely after the cutoff: removed only if it is a correction
                                // that no save ever stamped with a save date.
                                if (evtPersHisto.getFlagCorr().getValue() && (evtPersHisto.getDateSauv() == null)) {
                                    listEvtPersHistoDelete.add(evtPersHisto);
                                }
                            }
                        }
                    }
                }

                final List<EvtPersonnelHisto> listEvtPersHistoRestaure = new ArrayList<EvtPersonnelHisto>();

                // Each snapshot becomes a live event with its key copied field by field into a new
                // EvtPersonnelHistoPK. All data is carried over, the correction flag is forced to
                // N, and the snapshot's correction date is kept.
                for (final EvtPersonnelHistoSave evtPersSave : listEvtPersHistoSave) {
                    final EvtPersonnelHistoPK evtPk = new EvtPersonnelHistoPK();
                    evtPk.setCodeArti(evtPersSave.getPk().getCodeArti());
                    evtPk.setCodeMach(evtPersSave.getPk().getCodeMach());
                    evtPk.setCodeOf(evtPersSave.getPk().getCodeOf());
                    evtPk.setCodeOper(evtPersSave.getPk().getCodeOper());
                    evtPk.setCodeTach(evtPersSave.getPk().getCodeTach());
                    evtPk.setCodeTerm(evtPersSave.getPk().getCodeTerm());
                    evtPk.setDateDebuProd(evtPersSave.getPk().getDateDebuProd());
                    evtPk.setMatr(evtPersSave.getPk().getMatr());
                    evtPk.setDateDebuPers(evtPersSave.getPk().getDateDebuPers());

                    final EvtPersonnelHisto evtPers = new EvtPersonnelHisto(evtPk,
                            evtPersSave.getPers(), evtPersSave.getTerm(), evtPersSave.getMach(),
                            evtPersSave.getOfOper(), evtPersSave.getTach(), evtPersSave.getDateFinPers(),
                            evtPersSave.getEtatPers(), evtPersSave.getCoef(), evtPersSave.getQuanBonn(),
                            evtPersSave.getQuanRebu(), evtPersSave.getNumeLot(), evtPersSave.getDateCale(),
                            evtPersSave.getEqui(), evtPersSave.getDateDebuAffe(), evtPersSave.getCadeTheo(),
                            evtPersSave.getDateExpo(), evtPersSave.getDateArch(), evtPersSave.getSectGeog(),
                            evtPersSave.getSectAnal(), evtPersSave.getAtel(), evtPersSave.getCoefQuanUnit(),
                            evtPersSave.getEquiOper(), evtPersSave.getDateCaleOper(), evtPersSave.getSite(),
                            evtPersSave.getDeltHeurUtc(), evtPersSave.getDeltHeurUtcDebuPers(),
                            evtPersSave.getDeltHeurUtcDebuProd(), evtPersSave.getDeltHeurUtcFinPers(),
                            evtPersSave.getQuan1(), evtPersSave.getQuan2(), evtPersSave.getQuan3(),
                            evtPersSave.getCodeLocaPers(), evtPersSave.getCodeNoeuPers(),
                            evtPersSave.getCodeLocaMach(), evtPersSave.getCodeNoeuMach(),
                            FlagValEnum.N, evtPersSave.getDateCorr());

                    listEvtPersHistoRestaure.add(evtPers);
                }

                // Deletions and restorations go to the DAO in a single call inside this write
                // transaction.
                this.evtPersonnelHistoDao.deleteRestoreEvtPers(listEvtPersHistoDelete, listEvtPersHistoRestaure);
            } else {
                // No snapshots: nothing is restored, and each unsaved correction in the period is
                // deleted one key at a time.
                final List<EvtPersonnelHisto> listEvtPersHisto = this.evtPersonnelHistoDao
                        .getEvtPersGanttRestore(evtCriteriaRestore);

                for (final EvtPersonnelHisto evtPersHisto : listEvtPersHisto) {
                    // Suppression des corrections jamais sauvegardees
                    if (evtPersHisto.getFlagCorr().getValue() && (evtPersHisto.getDateSauv() == null)) {
                        this.evtPersonnelHistoDao.delete(evtPersHisto.getPk());
                    }
                }
            }
        } catch (final DaoException e) {
            // Any DAO failure in either branch is logged and rethrown as TechnicalException, which
            // rolls back the whole restore, including the team codes lookup and every deletion.
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            throw new TechnicalException(e);
        }
    }
}
