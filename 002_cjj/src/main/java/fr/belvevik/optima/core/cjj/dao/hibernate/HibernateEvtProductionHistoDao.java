/*
 * Reads and writes production event history rows (EvtProductionHisto) through Hibernate. The
 * EvtProd queries fold rows into aggregates, summing durations and quantities per date, equipment,
 * machine, order operation, state and task. The paginated ones do not run their HQL directly: they
 * give GenerateRequest their select text, their group-by text and a list of criterion names, then
 * run only the SELECT query that createQueryGroupOrder builds from the resulting requests. The
 * Criteria queries return raw rows for Gantt views, for overlap checks against a correction, for
 * unsaved rows and for restore windows, and each one orders by start time. The write methods
 * create or delete rows one at a time, while deleteRestoreEvtProd flushes and clears the session
 * before it deletes and restores in one transaction.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoDao;
import fr.belvevik.optima.core.cjj.manager.production.EvtProdHistoDeleteManager;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.request.GenerateRequest;
import fr.belvevik.optima.core.cjj.request.HibernateGenericEntityDaoGroupOrder;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Keyed by EvtProductionHistoPK; create, delete, createOrUpdate, getSession and
 * createQueryGroupOrder are not defined here and come from the inherited generic DAO.
 */
public class HibernateEvtProductionHistoDao extends HibernateGenericEntityDaoGroupOrder<EvtProductionHistoPK, EvtProductionHisto> implements EvtProductionHistoDao {

    private final static Logger LOGGER = LoggerFactory.getLogger(HibernateEvtProductionHistoDao.class);

    public HibernateEvtProductionHistoDao() {
        super(EvtProductionHistoPK.class, EvtProductionHisto.class);
    }

    /**
     * Aggregates the whole history table with no filter and no paging, returning one EvtProd per
     * distinct combination of the grouped columns.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProd> getListEvtProd() throws DaoException {
        List<EvtProd> result = new ArrayList<EvtProd>();
        // In the select, cadeTheo becomes 0 when it is null or 0 and is otherwise rounded to two
        // places, so 12.3456 gives 12.35. That same expression is repeated in group by because
        // every non-aggregated select item must be grouped. Each duration is datediff in seconds
        // from start to end, and isnull turns a null result into 0. The first sum divides that
        // duration by coef, putting 9999999 in place of a coef of 0 so the divisor is never zero:
        // 3600 s with coef 2 adds 1800, and with coef 0 it adds about 0.00036.
        HibernateSession session = (HibernateSession) getSession();
        //@formatter:off
        String hql = "select new fr.belvevik.optima.core.cjj.model.EvtProd(" +
                "evtProdHisto.dateCale," +
                " evtProdHisto.equi," +
                " evtProdHisto.mach," +
                " evtProdHisto.ofOper," +
                " evtProdHisto.etatMach," +
                " evtProdHisto.tach," +
                " cast(case when evtProdHisto.cadeTheo is null then 0 when evtProdHisto.cadeTheo = 0 then 0 else round(evtProdHisto.cadeTheo,2) end as float), " +
                " evtProdHisto.nombEmprReel," +
                " evtProdHisto.site," +
                " cast(sum(isnull(datediff(second,evtProdHisto.pk.dateDebuProd, evtProdHisto.dateFinProd), 0) / (case when evtProdHisto.coef = 0 then 9999999 else evtProdHisto.coef end)) as float)," +
                " cast(sum(isnull(datediff(second,evtProdHisto.pk.dateDebuProd, evtProdHisto.dateFinProd), 0)) as float)," +
                " cast(sum(evtProdHisto.quanTheo) as float)," +
                " cast(sum(evtProdHisto.quanProd) as float)," +
                " cast(sum(evtProdHisto.quanBonn) as float)," +
                " cast(sum(evtProdHisto.quanRebu) as float)," +
                " sum(evtProdHisto.nombEtat)," +
                "cast(sum(evtProdHisto.deltHeurUtc) as float)," +
                " evtProdHisto.flagCorr) " +
                "from EvtProductionHisto evtProdHisto " +
                "left join evtProdHisto.pk pk " +
                "left join evtProdHisto.mach mach " +
                "left join evtProdHisto.equi equi " +
                "left join evtProdHisto.mach.atel atel " +
                "left join evtProdHisto.mach.sectGeog sectGeog " +
                "left join evtProdHisto.ofOper ofOper " +
                "left join evtProdHisto.ofOper.pk ofOperPK " +
                "left join evtProdHisto.ofOper.ofListe ofListe " +
                "left join evtProdHisto.ofOper.ofListe.article article " +
                "left join evtProdHisto.etatMach etatMach " +
                "left join evtProdHisto.tach tach " +
                "left join evtProdHisto.site site " +
                "group by evtProdHisto.dateCale, evtProdHisto.equi, evtProdHisto.mach, evtProdHisto.ofOper, evtProdHisto.etatMach, evtProdHisto.tach, " +
                "cast(case when evtProdHisto.cadeTheo is null then 0 when evtProdHisto.cadeTheo = 0 then 0 else round(evtProdHisto.cadeTheo,2) end as float), " +
                " evtProdHisto.nombEmprReel, evtProdHisto.site, evtProdHisto.deltHeurUtc," +
                " evtProdHisto.flagCorr ";
        //@formatter:on
        Query query = (Query) session.createQuery(hql);

        // list() runs the query, and any HibernateException is rethrown as a DaoException, which
        // is the type named in rollbackFor.
        try {
            result = query.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return result;
    }

    /**
     * Builds the same aggregate as getListEvtProd but from separate pieces, so that the caller's
     * criteria and paging can be applied. Its grouping also includes dateFinProd, so events with
     * different end times stay in separate rows here.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public PaginatedResult<EvtProd> findAllEvtProd(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {
        PaginatedResult<EvtProd> result = new PaginatedResult<EvtProd>();
        GenerateRequest generateRequest = new GenerateRequest();

        // SELECT
        //@formatter:off
        String query = "select new fr.belvevik.optima.core.cjj.model.EvtProd(" +
                "evtProdHisto.dateCale," +
                " evtProdHisto.equi," +
                " evtProdHisto.mach," +
                " evtProdHisto.ofOper," +
                " evtProdHisto.etatMach," +
                " evtProdHisto.tach," +
                " cast(case when evtProdHisto.cadeTheo is null then 0 when evtProdHisto.cadeTheo = 0 then 0 else round(evtProdHisto.cadeTheo,2) end as float), " +
                " evtProdHisto.nombEmprReel," +
                " evtProdHisto.site," +
                " cast(sum(isnull(datediff(second,evtProdHisto.pk.dateDebuProd, evtProdHisto.dateFinProd), 0) / (case when evtProdHisto.coef = 0 then 9999999 else evtProdHisto.coef end)) as float)," +
                " cast(sum(isnull(datediff(second,evtProdHisto.pk.dateDebuProd, evtProdHisto.dateFinProd), 0)) as float)," +
                " cast(sum(evtProdHisto.quanTheo) as float)," +
                " cast(sum(evtProdHisto.quanProd) as float)," +
                " cast(sum(evtProdHisto.quanBonn) as float)," +
                " cast(sum(evtProdHisto.quanRebu) as float)," +
                " sum(evtProdHisto.nombEtat), " +
                "cast(sum(evtProdHisto.deltHeurUtc) as float)," +
                "evtProdHisto.flagCorr) " +
                "from EvtProductionHisto evtProdHisto" +
                " left join evtProdHisto.pk pk" +
                " left join evtProdHisto.mach mach" +
                " left join evtProdHisto.equi equi" +
                " left join evtProdHisto.mach.atel atel" +
                " left join evtProdHisto.mach.sectGeog sectGeog" +
                " left join evtProdHisto.ofOper ofOper" +
                " left join evtProdHisto.ofOper.pk ofOperPK" +
                " left join evtProdHisto.ofOper.ofListe ofListe" +
                " left join evtProdHisto.ofOper.ofListe.article article" +
                " left join evtProdHisto.etatMach etatMach" +
                " left join evtProdHisto.tach tach" +
                " left join evtProdHisto.site site ";

        // The select text ends after the joins and has no where clause. GenerateRequest receives
        // it and the group-by text separately, and getListRequest(criteria) turns them into the
        // Request list.
        generateRequest.setQuerySelect(query);

        // GROUPBY
        query = " group by evtProdHisto.dateCale, evtProdHisto.dateFinProd, evtProdHisto.equi, evtProdHisto.mach, evtProdHisto.ofOper, evtProdHisto.etatMach, evtProdHisto.tach, " +
                "cast(case when evtProdHisto.cadeTheo is null then 0 when evtProdHisto.cadeTheo = 0 then 0 else round(evtProdHisto.cadeTheo,2) end as float), " +
                " evtProdHisto.nombEmprReel, evtProdHisto.site," +
                " evtProdHisto.deltHeurUtc," +
                " evtProdHisto.flagCorr ";
        //@formatter:on
        generateRequest.setQueryGroupBy(query);

        // ALIAS
        List<String> listParamCriterion = new ArrayList<String>();
        // These seven names are the criterion names given to GenerateRequest for this report;
        // findLastEvtProd gives only codeMach.
        listParamCriterion.add("dateCale");
        listParamCriterion.add("codeAtel");
        listParamCriterion.add("codeSectGeog");
        listParamCriterion.add("codeEqui");
        listParamCriterion.add("codeOf");
        listParamCriterion.add("codeSite");
        listParamCriterion.add("codeMach");
        generateRequest.setParamCriteria(listParamCriterion);

        List<Request> requests = generateRequest.getListRequest(criteria);

        // The returned map is keyed by RequestTypeEnum names, and only its SELECT entry is run
        // here. When the map is null or holds no SELECT query, the result comes back with no rows
        // and no range set.
        HashMap<String, Query> mapQuery = createQueryGroupOrder(requests, rangeStartAt, rangeSize);
        if (mapQuery != null) {
            Query queryHql = null;
            queryHql = mapQuery.get(RequestTypeEnum.SELECT.name());
            if (queryHql != null) {
                // Paging is set on the query, and copied onto the result, only for arguments that
                // are not null; a null argument leaves the matching range field of the result
                // unset.
                if (rangeStartAt != null) {
                    queryHql.setFirstResult(rangeStartAt);
                    result.setRangeStartAt(rangeStartAt);
                }
                if (rangeSize != null) {
                    queryHql.setMaxResults(rangeSize);
                    result.setRangeSize(rangeSize);
                }

                try {
                    // The rows of the paged select become the result list, and a
                    // HibernateException is rethrown as a DaoException.
                    result.setResult(queryHql.list());
                } catch (HibernateException e) {
                    throw new DaoException(e);
                }
            }

        }
        return result;
    }

    /**
     * Finds the most recent event by its UTC-adjusted end time and returns a three-field EvtProd
     * holding the end, the start and deltHeurUtc.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public PaginatedResult<EvtProd> findLastEvtProd(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {
        PaginatedResult<EvtProd> result = new PaginatedResult<EvtProd>();
        GenerateRequest generateRequest = new GenerateRequest();

        // The caller's rangeSize is overwritten, so at most one row comes back whatever was
        // passed. rangeStartAt still applies, so a rangeStartAt of 1 returns the second most
        // recent row.
        rangeSize = 1;
        // SELECT
        String query = " select new fr.belvevik.optima.core.cjj.model.EvtProd( " +
                " evtProdHisto.dateFinProd," +
                " evtProdHisto.pk.dateDebuProd," +
                " cast((evtProdHisto.deltHeurUtc) as float)) " +
                " from EvtProductionHisto evtProdHisto " +
                " left join evtProdHisto.pk pk ";

        generateRequest.setQuerySelect(query);

        // GROUPBY
        query = " group by evtProdHisto.dateFinProd, evtProdHisto.pk.dateDebuProd, evtProdHisto.deltHeurUtc" +
                " order by DATEADD(SS, evtProdHisto.deltHeurUtc, evtProdHisto.dateFinProd) DESC ";
        // The order by clause sits inside the group-by text. It sorts newest first on dateFinProd
        // plus deltHeurUtc seconds: an end of 10:00 with 3600 sorts as 11:00, ahead of an end of
        // 10:30 with 0. Rows that share the same end, start and delta collapse into one row.
        generateRequest.setQueryGroupBy(query);

        // ALIAS
        List<String> listParamCriterion = new ArrayList<String>();
        listParamCriterion.add("codeMach");
        generateRequest.setParamCriteria(listParamCriterion);

        List<Request> requests = generateRequest.getListRequest(criteria);

        HashMap<String, Query> mapQuery = createQueryGroupOrder(requests, rangeStartAt, rangeSize);
        if (mapQuery != null) {
            Query queryHql = null;
            queryHql = mapQuery.get(RequestTypeEnum.SELECT.name());
            if (queryHql != null) {
                if (rangeStartAt != null) {
                    queryHql.setFirstResult(rangeStartAt);
                    result.setRangeStartAt(rangeStartAt);
                }
                if (rangeSize != null) {
                    queryHql.setMaxResults(rangeSize);
                    result.setRangeSize(rangeSize);
                }

                try {
                    result.setResult(queryHql.list());
                } catch (HibernateException e) {
                    throw new DaoException(e);
                }
            }

        }
        return result;
    }

    /**
     * Returns raw rows for one machine and one site that touch the given window, earliest start
     * first.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProductionHisto> getEvtProdGantt(Date dateDebut, Date dateFin, String codeMach, String codeSite) throws DaoException {
        List<EvtProductionHisto> listevtprodHisto = new ArrayList<EvtProductionHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtProductionHisto.class);

        // An event is kept when it starts inside the window or ends inside it. between is
        // inclusive on both bounds. The third branch keeps an event that spans the whole window,
        // starting before dateDebut and ending after dateFin.
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.between("pk.dateDebuProd", dateDebut, dateFin),
                Restrictions.between("dateFinProd", dateDebut, dateFin)), Restrictions.and(Restrictions.le("pk.dateDebuProd", dateDebut),
                Restrictions.ge("dateFinProd", dateFin))));
        // The machine and site filters are always added, even when the value is null or empty;
        // findAllEvtProdGantt, by contrast, skips blank criteria.
        criteria.add(Restrictions.eq("pk.codeMach", codeMach));
        criteria.add(Restrictions.eq("site.codeSite", codeSite));
        criteria.addOrder(Order.asc("pk.dateDebuProd"));

        try {
            listevtprodHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listevtprodHisto;
    }

    /**
     * Each create runs in its own try, so a failure is printed and skipped while the remaining
     * rows are still created. Returns false if any create failed and true for an empty list. A
     * DaoException caught here does not propagate out of this method.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public boolean reinitEvtProdHisto(List<EvtProductionHisto> listEvtprod) throws DaoException {
        boolean result = true;
        for (EvtProductionHisto evtProdHisto : listEvtprod) {
            try {
                create(evtProdHisto);
            } catch (DaoException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * Deletes each row by its primary key, using the same per-row catch and the same return rule
     * as reinitEvtProdHisto.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public boolean deleteEvtProdHisto(List<EvtProductionHisto> listEvtprod) throws DaoException {
        boolean result = true;
        for (EvtProductionHisto evtProdHisto : listEvtprod) {
            try {
                delete(evtProdHisto.getPk());
            } catch (DaoException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * Finds the rows of the correction's machine whose time span overlaps the correction's span,
     * earliest first. The correction's pk must not be null, while a null site simply skips the
     * site filter.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProductionHisto> findEvtProdOverloapEvtCorr(EvtProductionHisto evtProdCorr) throws DaoException {
        List<EvtProductionHisto> listEvtProdHisto = new ArrayList<EvtProductionHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtProductionHisto.class);

        criteria.add(Restrictions.eq("pk.codeMach", evtProdCorr.getPk().getCodeMach()));
        Site site = evtProdCorr.getSite();
        if (site != null) {
            criteria.add(Restrictions.eq("site.codeSite", site.getCodeSite()));
        }
        Date dateBegin = evtProdCorr.getPk().getDateDebuProd();
        Date dateEnd = evtProdCorr.getDateFinProd();

        // Take a correction from 10:00 to 12:00. An event from 09:00 to 10:30, or 09:00 to 13:00,
        // matches the first branch; 10:30 to 11:00 matches the second; 11:30 to 13:00 matches the
        // third. Events from 08:00 to 10:00 and from 12:00 to 13:00 match no branch, because
        // bounds that only touch are compared strictly.
        Disjunction ou = Restrictions.disjunction();
        ou.add(Restrictions.and(Restrictions.le("pk.dateDebuProd", dateBegin), Restrictions.gt("dateFinProd", dateBegin)));
        ou.add(Restrictions.and(Restrictions.gt("pk.dateDebuProd", dateBegin), Restrictions.lt("dateFinProd", dateEnd)));
        ou.add(Restrictions.and(Restrictions.lt("pk.dateDebuProd", dateEnd), Restrictions.ge("dateFinProd", dateEnd)));
        criteria.add(ou);

        // même OF, opération et article, ou évènements sans OF ("-")
        String code = evtProdCorr.getPk().getCodeOf();
        // The OF, operation and article filters apply only when the correction has a real OF code;
        // with a null, empty or "-" code, events of any OF are returned. Each of the three fields
        // is checked on its own, so an event with the same OF and an operation of "-" still
        // passes.
        if (code != null && !code.isEmpty() && !"-".equalsIgnoreCase(code)) {
            criteria.add(Restrictions.or(Restrictions.eq("pk.codeOf", code), Restrictions.eq("pk.codeOf", "-")));
            criteria.add(Restrictions.or(Restrictions.eq("pk.codeOper", evtProdCorr.getPk().getCodeOper()), Restrictions.eq("pk.codeOper", "-")));
            criteria.add(Restrictions.or(Restrictions.eq("pk.codeArti", evtProdCorr.getPk().getCodeArti()), Restrictions.eq("pk.codeArti", "-")));
        }
        criteria.addOrder(Order.asc("pk.dateDebuProd"));

        try {
            listEvtProdHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtProdHisto;
    }

    /**
     * Returns the rows whose dateSauv is null, filtered by the event's machine, site and calendar
     * dates, with each filter added only when its value is given.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProductionHisto> findEvtProdSave(EventCorr eventCorr) throws DaoException {
        List<EvtProductionHisto> listEvtProdHisto = new ArrayList<EvtProductionHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtProductionHisto.class);

        String value = eventCorr.getCodeMach();
        if (value != null && !value.isEmpty()) {
            criteria.add(Restrictions.eq("pk.codeMach", value));
        }

        value = eventCorr.getCodeSite();
        if (value != null && !value.isEmpty()) {
            criteria.add(Restrictions.eq("site.codeSite", value));
        }

        // getListDateCale must return a list, not null. An empty list leaves the dates unfiltered,
        // while two dates d1 and d2 add the condition dateCale = d1 or dateCale = d2.
        List<Date> listDateCale = eventCorr.getListDateCale();
        if (listDateCale.size() > 0) {
            Disjunction ou = Restrictions.disjunction();
            for (Date dateCale : listDateCale) {
                ou.add(Restrictions.eq("dateCale", dateCale));
            }
            criteria.add(ou);
        }

        criteria.add(Restrictions.isNull("dateSauv"));

        criteria.addOrder(Order.asc("pk.dateDebuProd"));

        try {
            listEvtProdHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtProdHisto;
    }

    /**
     * Unlike getEvtProdGantt, every filter here is optional. A null or empty machine or site code
     * is skipped, as is a null calendar date, so an EventCriteria with nothing set returns the
     * whole table ordered by start time.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProductionHisto> findAllEvtProdGantt(EventCriteria eventCriteria) throws DaoException {
        List<EvtProductionHisto> listEvtProdHisto = new ArrayList<EvtProductionHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtProductionHisto.class);

        String criterionString = eventCriteria.getCodeMach();
        if (criterionString != null && !criterionString.isEmpty()) {
            criteria.add(Restrictions.eq("pk.codeMach", criterionString));
        }

        criterionString = eventCriteria.getCodeSite();
        if (criterionString != null && !criterionString.isEmpty()) {
            criteria.add(Restrictions.eq("site.codeSite", criterionString));
        }

        Date criterionDate = eventCriteria.getDateCale();
        if (criterionDate != null) {
            criteria.add(Restrictions.eq("dateCale", criterionDate));
        }
        criteria.addOrder(Order.asc("pk.dateDebuProd"));
        try {
            listEvtProdHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtProdHisto;
    }

    /**
     * Applies the same window, machine and site filter as getEvtProdGantt, with the values taken
     * from the restore criteria, plus an optional filter on equipment.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtProductionHisto> getEvtProdGanttRestore(EventCriteriaRestore eventCriteriaRestore) throws DaoException {
        List<EvtProductionHisto> listevtprodHisto = new ArrayList<EvtProductionHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Date dateDebut = eventCriteriaRestore.getDateBegin();
        Date dateFin = eventCriteriaRestore.getDateEnd();
        Criteria criteria = session.createCriteria(EvtProductionHisto.class);
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.between("pk.dateDebuProd", dateDebut, dateFin),
                Restrictions.between("dateFinProd", dateDebut, dateFin)), Restrictions.and(Restrictions.le("pk.dateDebuProd", dateDebut),
                Restrictions.ge("dateFinProd", dateFin))));
        criteria.add(Restrictions.eq("pk.codeMach", eventCriteriaRestore.getCodeMach()));
        criteria.add(Restrictions.eq("site.codeSite", eventCriteriaRestore.getCodeSite()));

        // The equipment codes are folded into one nested or, so {A, B, C} becomes (A or B) or C,
        // and the order of the set does not change which rows match. A null or empty set adds no
        // equipment filter.
        Set<String> setCodeEqui = eventCriteriaRestore.getLstCodeEqui();
        if (setCodeEqui != null && !setCodeEqui.isEmpty()) {
            Iterator<String> it = setCodeEqui.iterator();
            org.hibernate.criterion.Criterion criterion = null;
            while (it.hasNext()) {
                String codeEqui = it.next();
                if (criterion == null) {
                    criterion = Restrictions.eq("equi.codeEqui", codeEqui);
                } else {
                    criterion = Restrictions.or(criterion, Restrictions.eq("equi.codeEqui", codeEqui));
                }

            }
            criteria.add(criterion);
        }

        criteria.addOrder(Order.asc("pk.dateDebuProd"));

        try {
            listevtprodHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listevtprodHisto;
    }

    /**
     * Lists the distinct equipment codes used within the window. Unlike the Gantt queries, it
     * keeps only events that lie wholly inside the window (start on or after the begin date and
     * end on or before the end date), so an event that crosses either bound adds no code.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<String> getLstCodeEqui(EventCriteriaRestore eventCriteriaRestore) throws DaoException {
        HibernateSession session = (HibernateSession) getSession();
        //@formatter:off
        String hql = "select distinct evtProdHisto.equi.codeEqui " +
                "from EvtProductionHisto evtProdHisto where " +
                "evtProdHisto.pk.codeMach = :codeMach and " +
                "evtProdHisto.site.codeSite = :codeSite and " +
                "evtProdHisto.pk.dateDebuProd >= :dateDebut and " +
                "evtProdHisto.dateFinProd <= :dateFin ";
        //@formatter:on
        Query query = (Query) session.createQuery(hql);
        query.setParameter("codeMach", eventCriteriaRestore.getCodeMach());
        query.setParameter("codeSite", eventCriteriaRestore.getCodeSite());
        query.setParameter("dateDebut", eventCriteriaRestore.getDateBegin());
        query.setParameter("dateFin", eventCriteriaRestore.getDateEnd());

        try {
            List<String> result = query.list();
            return result;
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
    }

    /**
     * Runs as one writing transaction. Unlike deleteEvtProdHisto, a DaoException from any delete
     * or createOrUpdate call escapes this method, and rollbackFor then rolls back the whole batch.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void deleteRestoreEvtProd(List<EvtProductionHisto> listEvtProdDelete, List<EvtProductionHisto> listEvtProdRestore) throws DaoException {
        // deleteIdenticalKeys receives both lists before anything touches the session, so the
        // loops below work on the lists as that call leaves them.
        EvtProdHistoDeleteManager.deleteIdenticalKeys(listEvtProdDelete, listEvtProdRestore);

        HibernateSession session = (HibernateSession) getSession();
        Session currentSession = session.getSession();
        // Flushing writes any pending changes, and clearing then detaches every loaded instance.
        // Rows in the lists that share a key with an instance already in the session can then be
        // deleted or attached without a duplicate-identifier clash. Clearing without flushing
        // first would discard those pending changes.
        currentSession.flush();
        currentSession.clear();
        // delete
        for (EvtProductionHisto evtProdHistoRemove : listEvtProdDelete) {
            // Every delete, done by primary key, is issued before any restored row is written
            // through createOrUpdate.
            delete(evtProdHistoRemove.getPk());
        }

        // restore
        for (EvtProductionHisto evtProdHistoRestore : listEvtProdRestore) {
            createOrUpdate(evtProdHistoRestore);
        }
    }
}
