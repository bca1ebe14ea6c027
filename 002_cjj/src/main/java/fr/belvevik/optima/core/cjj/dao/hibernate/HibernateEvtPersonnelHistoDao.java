/*
 * Reads and writes personnel history events (EvtPersonnelHisto) through Hibernate. Each public
 * method runs in a Spring transaction that joins any current one and is rolled back when a
 * DaoException escapes. Aggregating reads build HQL that groups rows by calendar date, equipment,
 * person, state, site and correction flag, and pack summed durations and quantities into EvtPers
 * objects. Window reads use Criteria or HQL to pick the events that overlap a time range, ordered
 * by start. The write methods create, delete or delete-then-restore lists of rows, and every
 * HibernateException raised while listing a query is rethrown wrapped in a DaoException.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoDao;
import fr.belvevik.optima.core.cjj.manager.personnel.EvtPersHistoDeleteManager;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO for EvtPersonnelHisto rows keyed by EvtPersonnelHistoPK. The create, delete, createOrUpdate,
 * getSession and createQueryGroupOrder calls used below are inherited from the generic parent.
 */
public class HibernateEvtPersonnelHistoDao
        extends
        HibernateGenericEntityDaoGroupOrder<EvtPersonnelHistoPK, EvtPersonnelHisto>
        implements EvtPersonnelHistoDao {

    /**
     * Hands the key and entity classes to the generic parent, which needs them to build queries
     * and to load or delete rows by key.
     */
    public HibernateEvtPersonnelHistoDao() {
        super(EvtPersonnelHistoPK.class, EvtPersonnelHisto.class);
    }

    /**
     * Returns one EvtPers per group over the whole table, with no filter and no paging. An empty
     * table gives an empty list.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPers> getListEvtPers() throws DaoException {
        List<EvtPers> result = new ArrayList<EvtPers>();
        HibernateSession session = (HibernateSession) getSession();
        // Duration is summed per row as the seconds between start and end, divided by the row's
        // coef. A missing end makes datediff null, so isnull counts the row as 0. A coef of 0 is
        // replaced by 9999999 to avoid dividing by zero, which leaves such a row adding next to
        // nothing. Example: rows 08:00–09:00 with coef 1 and 09:00–09:30 with coef 2 in one group
        // give 3600 + 1800/2 = 4500. Workshop and sector codes are not grouped, so max picks one
        // per group, and a null code shows as '-'.
        String hql = "select new fr.belvevik.optima.core.cjj.model.EvtPers(" +
                "evtPersHisto.dateCale, " +
                "evtPersHisto.equi, " +
                "max(isnull(evtPersHisto.atel.codeAtel,'-')), " +
                "max(isnull(evtPersHisto.sectGeog.codeSectGeog,'-')), " +
                "cast(sum(isnull(datediff(second,evtPersHisto.pk.dateDebuPers, evtPersHisto.dateFinPers), 0) / (case when evtPersHisto.coef = 0 then 9999999 else evtPersHisto.coef end)) as float), " +
                "evtPersHisto.pers, " +
                "evtPersHisto.etatPers, " +
                "cast(sum(evtPersHisto.quanBonn) as float), " +
                "cast(sum(evtPersHisto.quanRebu) as float), " +
                "evtPersHisto.site, " +
                "evtPersHisto.flagCorr) " +
                "from EvtPersonnelHisto evtPersHisto " +
                "left join evtPersHisto.pers pers " +
                "left join evtPersHisto.etatPers etatPers " +
                "left join evtPersHisto.equi equi " +
                "left join evtPersHisto.site site " +
                "group by evtPersHisto.dateCale, evtPersHisto.equi, evtPersHisto.pers, evtPersHisto.etatPers, evtPersHisto.site, evtPersHisto.flagCorr ";

        // The query takes no parameters, so it is run as built.
        Query query = (Query) session.createQuery(hql);

        try {
            result = query.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return result;
    }

    /**
     * Paged and filtered version of the aggregation that also splits groups by operation (ofOper).
     * The select and group-by fragments are handed to GenerateRequest separately, together with
     * the criterion names it may use. The requests it returns are turned by createQueryGroupOrder
     * into queries keyed by request type name, and only the SELECT query is run.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public PaginatedResult<EvtPers> findAllEvtPers(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {
        PaginatedResult<EvtPers> result = new PaginatedResult<EvtPers>();
        GenerateRequest generateRequest = new GenerateRequest();
        String query = "";

        // Same constructor as getListEvtPers, with ofOper as the second argument. The extra left
        // joins down to the article give the generated criteria paths to filter on.
        query = "select new fr.belvevik.optima.core.cjj.model.EvtPers(" +
                "evtPersHisto.dateCale," +
                "evtPersHisto.ofOper, "
                + "evtPersHisto.equi, "
                + "max(isnull(evtPersHisto.atel.codeAtel,'-')), "
                + "max(isnull(evtPersHisto.sectGeog.codeSectGeog,'-')), "
                + "cast(sum(isnull(datediff(second,evtPersHisto.pk.dateDebuPers, evtPersHisto.dateFinPers), 0) / (case when evtPersHisto.coef = 0 then 9999999 else evtPersHisto.coef end)) as float), "
                + "evtPersHisto.pers, "
                + "evtPersHisto.etatPers, "
                + "cast(sum(evtPersHisto.quanBonn) as float), "
                + "cast(sum(evtPersHisto.quanRebu) as float), "
                + "evtPersHisto.site, "
                + "evtPersHisto.flagCorr) "
                + "from EvtPersonnelHisto evtPersHisto "
                + "left join evtPersHisto.pers pers "
                + "left join evtPersHisto.ofOper ofOper "
                + "left join evtPersHisto.ofOper.pk ofOperPK "
                + "left join evtPersHisto.ofOper.ofListe ofListe "
                + "left join evtPersHisto.ofOper.ofListe.article article "
                + "left join evtPersHisto.etatPers etatPers "
                + "left join evtPersHisto.equi equi "
                + "left join evtPersHisto.site site ";

        generateRequest.setQuerySelect(query);

        // ofOper is grouped as well, so two operations on the same day, equipment and person give
        // two EvtPers rows.
        query = " group by evtPersHisto.dateCale, evtPersHisto.equi, evtPersHisto.pers, evtPersHisto.ofOper, evtPersHisto.etatPers, evtPersHisto.site, evtPersHisto.flagCorr ";
        generateRequest.setQueryGroupBy(query);

        // Only these criterion names are listed for GenerateRequest; they cover date, equipment,
        // sector, state, order and site.
        List<String> listParamCriterion = new ArrayList<String>();
        listParamCriterion.add("dateCale");
        listParamCriterion.add("codeEqui");
        listParamCriterion.add("codeSectGeog");
        listParamCriterion.add("codeEtatPers");
        listParamCriterion.add("codeOf");
        listParamCriterion.add("codeSite");
        generateRequest.setParamCriteria(listParamCriterion);

        List<Request> requests = generateRequest.getListRequest(criteria);

        // When the map is null or holds no SELECT entry, the method returns a PaginatedResult
        // whose result was never set.
        HashMap<String, Query> mapQuery = createQueryGroupOrder(requests, rangeStartAt, rangeSize);

        if (mapQuery != null) {
            Query queryHql = null;
            queryHql = mapQuery.get(RequestTypeEnum.SELECT.name());
            if (queryHql != null) {
                // Each bound is applied to the query and echoed on the result so the caller knows
                // which page it got. A null bound leaves that side unlimited and unset on the
                // result.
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
     * Lists the raw events overlapping the window for an optional person and site, for display on
     * a time chart. The codeMach argument is not used in the criteria.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> getEvtPersGantt(Date dateDebut, Date dateFin, String codeMach, String codeSite, String matr) throws DaoException {
        List<EvtPersonnelHisto> listevtpersHisto = new ArrayList<EvtPersonnelHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtPersonnelHisto.class);

        // A row is kept if its start or its end falls within [dateDebut, dateFin], both ends
        // included. The third branch keeps a row that begins at or before dateDebut and ends at
        // or after dateFin.
        criteria.add(Restrictions.or(
                Restrictions.or(
                        Restrictions.between("pk.dateDebuPers", dateDebut, dateFin),
                        Restrictions.between("dateFinPers", dateDebut, dateFin)),
                Restrictions.and(Restrictions.le("pk.dateDebuPers", dateDebut), Restrictions.ge("dateFinPers", dateFin))
        ));

        // A null or empty person or site adds no filter, so the window alone then decides which
        // rows are kept.
        if ((matr != null) && !matr.isEmpty()){
            criteria.add(Restrictions.eq("pk.matr", matr));
        }
        if ((codeSite != null) && !codeSite.isEmpty()){
            criteria.add(Restrictions.eq("site.codeSite", codeSite));
        }

        // Ordering by start lets callers lay the events out left to right.
        criteria.addOrder(Order.asc("pk.dateDebuPers"));

        try {
            listevtpersHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listevtpersHisto;
    }

    /**
     * Inserts each row in list order. On the first failure the loop stops and the wrapped
     * DaoException propagates, so the transaction rolls back the rows already created. The method
     * returns true when every insert succeeds, including for an empty list.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public boolean reinitEvtPersHisto(List<EvtPersonnelHisto> listEvtPers) throws DaoException {
        boolean result = true;
        for (EvtPersonnelHisto evtPersHisto : listEvtPers) {
            try {
                create(evtPersHisto);
            } catch (DaoException e) {
                result = false;
                throw new DaoException(e);
            }
        }
        return result;
    }

    /**
     * Deletes each row by its primary key only; other fields of the passed objects are ignored.
     * The first failure stops the loop and the rethrown DaoException rolls back the deletions
     * already made. An empty list returns true.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public boolean deleteEvtPersHisto(List<EvtPersonnelHisto> listEvtPers) throws DaoException {
        boolean result = true;
        for (EvtPersonnelHisto evtPersHisto : listEvtPers) {
            try {
                delete(evtPersHisto.getPk());
            } catch (DaoException e) {
                result = false;
                throw new DaoException(e);
            }
        }
        return result;
    }

    /**
     * Finds the stored events of the same person that overlap a correction event's time span, so
     * the correction can be checked against them. The correction's pk must be set, since its
     * person, start and order codes are read from it.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> findEvtPersOverloapEvtCorr(EvtPersonnelHisto evtPersCorr) throws DaoException {
        List<EvtPersonnelHisto> listEvtPersHisto = new ArrayList<EvtPersonnelHisto>();

        HibernateSession session = (HibernateSession) getSession();

        Criteria criteria = session.createCriteria(EvtPersonnelHisto.class);

        // on ne recupere que les evenement personnels avec la meme matricule
        criteria.add(Restrictions.eq("pk.matr", evtPersCorr.getPk().getMatr()));

        // With no site on the correction, events from every site of that person are candidates.
        Site site = evtPersCorr.getSite();
        if (site != null){
            criteria.add(Restrictions.eq("site.codeSite", site.getCodeSite()));
        }
        // Start comes from the key and end from the entity; both bound the three overlap branches
        // below.
        Date dateBegin = evtPersCorr.getPk().getDateDebuPers();
        Date dateEnd = evtPersCorr.getDateFinPers();

        //evenement qui commence <= et fini >
        //evenement qui commence > et fini <
        //evenement qui commence < et fini >=
        Disjunction ou = Restrictions.disjunction();
        // Taken together, the three branches keep rows that share some time with [begin, end],
        // while rows that only touch an edge are left out. Example with a correction from 10:00 to
        // 12:00: a row 08:00–10:00 fails every branch because its end is not after 10:00;
        // 10:30–12:00 passes the third; 10:00–12:00 passes the first.
        ou.add(Restrictions.and(
                Restrictions.le("pk.dateDebuPers", dateBegin),
                Restrictions.gt("dateFinPers", dateBegin)
        ));
        ou.add(Restrictions.and(
                Restrictions.gt("pk.dateDebuPers", dateBegin),
                Restrictions.lt("dateFinPers", dateEnd)
        ));
        ou.add(Restrictions.and(
                Restrictions.lt("pk.dateDebuPers", dateEnd),
                Restrictions.ge("dateFinPers", dateEnd)
        ));
        // Adding the disjunction as one criterion ANDs it with the person and site filters.
        criteria.add(ou);

        // When the correction names a real order (not null, empty or "-", case-insensitive), a row
        // must carry that order, operation and article, or "-" in each field, which stands for an
        // event not tied to one. Otherwise these three fields are not filtered.
        String code = evtPersCorr.getPk().getCodeOf();
        if (code != null && !code.isEmpty() && !"-".equalsIgnoreCase(code)){
            criteria.add(Restrictions.or(
                    Restrictions.eq("pk.codeOf", code),
                    Restrictions.eq("pk.codeOf", "-")
            ) );

            criteria.add(Restrictions.or(
                    Restrictions.eq("pk.codeOper", evtPersCorr.getPk().getCodeOper()),
                    Restrictions.eq("pk.codeOper", "-")
            ) );

            criteria.add(Restrictions.or(
                    Restrictions.eq("pk.codeArti", evtPersCorr.getPk().getCodeArti()),
                    Restrictions.eq("pk.codeArti", "-")
            ) );
        }

        // Sorted by start so overlapping events come back in time order.
        criteria.addOrder(Order.asc("pk.dateDebuPers"));

        try {
            listEvtPersHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtPersHisto;
    }

    /**
     * Lists the person events of one machine, calendar date and site, taken from a cross join with
     * EvtProductionHisto. distinct is needed because each person row is repeated once per
     * production row it is paired with.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> findAllEvtPersProdByDateCale(EventCriteria eventCriteria, boolean innerJoin) throws DaoException {
        List<EvtPersonnelHisto> listEvtPersProd = new ArrayList<EvtPersonnelHisto>();

        HibernateSession session = (HibernateSession) getSession();

        String hql = "";
        // Inner variant: a person row is kept only when some production row has the same machine
        // and production start.
        if (innerJoin) {
            hql = "select distinct evtPers from EvtPersonnelHisto evtPers, EvtProductionHisto evtProd where " +
                    "evtPers.pk.codeMach = evtProd.pk.codeMach and " +
                    "evtPers.pk.dateDebuProd = evtProd.pk.dateDebuProd and " +
                    "evtPers.pk.codeMach = :codeMach and " +
                    "evtPers.dateCale = :dateCale and " +
                    "evtPers.site.codeSite = :codeSite " +
                    "order by evtPers.pk.matr asc, evtPers.pk.codeOf asc, evtPers.pk.codeOper asc, evtPers.pk.codeArti asc, evtPers.pk.dateDebuPers asc";
        }
        else {
            // Outer variant: the second OR branch does not mention evtProd, so person rows for the
            // machine, date and site are kept even without a matching production row.
            hql = "select distinct evtPers from EvtPersonnelHisto evtPers, EvtProductionHisto evtProd where " +
                    "(evtPers.pk.codeMach = evtProd.pk.codeMach and " +
                    "evtPers.pk.dateDebuProd = evtProd.pk.dateDebuProd and " +
                    "evtPers.pk.codeMach = :codeMach and " +
                    "evtPers.dateCale = :dateCale and " +
                    "evtPers.site.codeSite = :codeSite ) or " +
                    "(evtPers.pk.codeMach = :codeMach and " +
                    "evtPers.dateCale = :dateCale and " +
                    "evtPers.site.codeSite = :codeSite) " +
                    "order by evtPers.pk.matr asc, evtPers.pk.codeOf asc, evtPers.pk.codeOper asc, evtPers.pk.codeArti asc, evtPers.pk.dateDebuPers asc";
        }

        // All three named parameters appear in both HQL variants, so each is always bound.
        Query query = (Query) session.createQuery(hql);
        query.setParameter("codeMach", eventCriteria.getCodeMach());
        query.setParameter("dateCale", eventCriteria.getDateCale());
        query.setParameter("codeSite", eventCriteria.getCodeSite());

        try {
            listEvtPersProd = query.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtPersProd;

    }

    /**
     * Same as findAllEvtPersProdByDateCale, but it selects by a date window instead of one
     * calendar date.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> findAllEvtPersProd(EventCriteria eventCriteria, boolean innerJoin) throws DaoException {
        List<EvtPersonnelHisto> listEvtPersProd = new ArrayList<EvtPersonnelHisto>();

        HibernateSession session = (HibernateSession) getSession();

        String hql = "";
        if (innerJoin) {
            // Window test on both ends included: the row starts inside, ends inside, or spans the
            // whole window. Example with window 08:00–16:00: a row 07:00–08:00 is kept because its
            // end equals dateDebut.
            hql = "select distinct evtPers from EvtPersonnelHisto evtPers, EvtProductionHisto evtProd where " +
                    "evtPers.pk.codeMach = evtProd.pk.codeMach and " +
                    "evtPers.pk.dateDebuProd = evtProd.pk.dateDebuProd and " +
                    "evtPers.pk.codeMach = :codeMach and " +
                    "evtPers.site.codeSite = :codeSite and " +
                    "((evtPers.pk.dateDebuPers >= :dateDebut and evtPers.pk.dateDebuPers <= :dateFin) " +
                    " or (evtPers.dateFinPers >= :dateDebut and evtPers.dateFinPers <= :dateFin) " +
                    " or (evtPers.pk.dateDebuPers <= :dateDebut and evtPers.dateFinPers >= :dateFin)) " +
                    "order by evtPers.pk.matr asc, evtPers.pk.codeOf asc, evtPers.pk.codeOper asc, evtPers.pk.codeArti asc, evtPers.pk.dateDebuPers asc";
        }
        else {
            // As in the date version, the second branch repeats the machine, site and window tests
            // without the production match, so unmatched person rows are kept too.
            hql = "select distinct evtPers from EvtPersonnelHisto evtPers, EvtProductionHisto evtProd where " +
                    "(evtPers.pk.codeMach = evtProd.pk.codeMach and " +
                    "evtPers.pk.dateDebuProd = evtProd.pk.dateDebuProd and " +
                    "evtPers.pk.codeMach = :codeMach and " +
                    "evtPers.site.codeSite = :codeSite and " +
                    "((evtPers.pk.dateDebuPers >= :dateDebut and evtPers.pk.dateDebuPers <= :dateFin) " +
                    "or (evtPers.dateFinPers >= :dateDebut and evtPers.dateFinPers <= :dateFin) " +
                    "or (evtPers.pk.dateDebuPers <= :dateDebut and evtPers.dateFinPers >= :dateFin)) " +
                    ") or (evtPers.pk.codeMach = :codeMach and evtPers.site.codeSite = :codeSite and " +
                    "((evtPers.pk.dateDebuPers >= :dateDebut and evtPers.pk.dateDebuPers <= :dateFin) " +
                    "or (evtPers.dateFinPers >= :dateDebut and evtPers.dateFinPers <= :dateFin) " +
                    "or (evtPers.pk.dateDebuPers <= :dateDebut and evtPers.dateFinPers >= :dateFin))) " +
                    "order by evtPers.pk.matr asc, evtPers.pk.codeOf asc, evtPers.pk.codeOper asc, evtPers.pk.codeArti asc, evtPers.pk.dateDebuPers asc";
        }

        // The window bounds come from the criteria's begin and end dates.
        Query query = (Query) session.createQuery(hql);
        query.setParameter("codeMach", eventCriteria.getCodeMach());
        query.setParameter("dateDebut", eventCriteria.getDateBegin());
        query.setParameter("dateFin", eventCriteria.getDateEnd());
        query.setParameter("codeSite", eventCriteria.getCodeSite());

        try {
            listEvtPersProd = query.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtPersProd;

    }

    /**
     * Returns the event whose end, shifted by its UTC offset, is the latest among the rows left by
     * the criteria.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public PaginatedResult<EvtPers> findLastEvtPers(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {
        PaginatedResult<EvtPers> result = new PaginatedResult<EvtPers>();
        GenerateRequest generateRequest = new GenerateRequest();
        String query = "";
        // rangeSize is forced to 1 whatever the caller passes, so the page holds at most the first
        // row of the descending order, offset by rangeStartAt when it is given.
        rangeSize = 1;

        // Only end, start and the end's UTC offset are selected, the offset cast to float, using
        // the three-argument EvtPers constructor.
        query = " select new fr.belvevik.optima.core.cjj.model.EvtPers("
                + "  evtPersHisto.dateFinPers, evtPersHisto.pk.dateDebuPers, cast((evtPersHisto.deltHeurUtcFinPers) as float)) "
                + " from EvtPersonnelHisto evtPersHisto "
                + " left join evtPersHisto.pk pk ";
        generateRequest.setQuerySelect(query);

        // The ORDER BY sits in the group-by fragment, so it follows the grouping. DATEADD with ss
        // adds the offset in seconds to the end time. Example: an end at 10:00 with offset 3600
        // sorts as 11:00, ahead of an end at 10:30 with offset 0.
        query = " group by evtPersHisto.dateFinPers, evtPersHisto.pk.dateDebuPers, evtPersHisto.deltHeurUtcFinPers"
                + " order by DATEADD(ss,evtPersHisto.deltHeurUtcFinPers,evtPersHisto.dateFinPers) DESC ";
        generateRequest.setQueryGroupBy(query);

        // No criterion names are listed for GenerateRequest here.
        List<String> listParamCriterion = new ArrayList<String>();
        generateRequest.setParamCriteria(listParamCriterion);

        List<Request> requests = generateRequest.getListRequest(criteria);

        // Paging and the wrapping of Hibernate errors then follow the same path as findAllEvtPers.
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
     * Lists raw events filtered by optional person, site and calendar date, sorted by start. When
     * all three are null or empty, every row of the table is returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> findAllEvtPersGantt(EventCriteria eventCriteria) throws DaoException {
        List<EvtPersonnelHisto> listEvtPersHisto = new ArrayList<EvtPersonnelHisto>();
        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(EvtPersonnelHisto.class);

        String criterionString = eventCriteria.getMatr();
        if ((criterionString != null) && !criterionString.isEmpty()){
            criteria.add(Restrictions.eq("pk.matr", criterionString));
        }

        criterionString = eventCriteria.getCodeSite();
        if ((criterionString != null) && !criterionString.isEmpty()){
            criteria.add(Restrictions.eq("site.codeSite", criterionString));
        }

        // The calendar date must match exactly; it is not treated as a window.
        Date criterionDate = eventCriteria.getDateCale();
        if (criterionDate != null) {
            criteria.add(Restrictions.eq("dateCale", criterionDate));
        }

        criteria.addOrder(Order.asc("pk.dateDebuPers"));

        try {
            listEvtPersHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listEvtPersHisto;
    }

    /**
     * Window-based variant of getEvtPersGantt that takes its bounds, person, site and an optional
     * set of equipment codes from the restore criteria.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<EvtPersonnelHisto> getEvtPersGanttRestore(
            EventCriteriaRestore evtCriteriaRestore) throws DaoException {
        List<EvtPersonnelHisto> listevtpersHisto = new ArrayList<EvtPersonnelHisto>();
        HibernateSession session = (HibernateSession) getSession();

        Date dateDebut = evtCriteriaRestore.getDateBegin();
        Date dateFin = evtCriteriaRestore.getDateEnd();

        Criteria criteria = session.createCriteria(EvtPersonnelHisto.class);

        // Same inclusive overlap test as getEvtPersGantt: start in window, end in window, or the
        // row spans it.
        criteria.add(Restrictions.or(
                Restrictions.or(
                        Restrictions.between("pk.dateDebuPers", dateDebut, dateFin),
                        Restrictions.between("dateFinPers", dateDebut, dateFin)),
                Restrictions.and(Restrictions.le("pk.dateDebuPers", dateDebut), Restrictions.ge("dateFinPers", dateFin))
        ));

        String valueCriterion = evtCriteriaRestore.getMatr();
        if ((valueCriterion != null) && !valueCriterion.isEmpty()){
            criteria.add(Restrictions.eq("pk.matr", valueCriterion));
        }

        valueCriterion = evtCriteriaRestore.getCodeSite();
        if ((valueCriterion != null) && !valueCriterion.isEmpty()){
            criteria.add(Restrictions.eq("site.codeSite", valueCriterion));
        }

        // Builds a left-nested OR of equality tests, one per code. Example: {A, B, C} becomes
        // or(or(eq A, eq B), eq C). A null or empty set adds no equipment filter. The set's
        // iteration order only changes the nesting, not which rows match.
        Set<String> setCodeEqui = evtCriteriaRestore.getLstCodeEqui();
        if (setCodeEqui != null && !setCodeEqui.isEmpty()) {
            org.hibernate.criterion.Criterion criterion = null;
            for (Iterator<String> it = setCodeEqui.iterator() ; it.hasNext() ;) {
                String codeEqui = it.next();
                if (criterion == null) {
                    criterion = Restrictions.eq("equi.codeEqui", codeEqui);
                }
                else {
                    criterion = Restrictions.or(criterion, Restrictions.eq("equi.codeEqui", codeEqui));
                }
            }
            criteria.add(criterion);
        }

        criteria.addOrder(Order.asc("pk.dateDebuPers"));

        try {
            listevtpersHisto = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }
        return listevtpersHisto;
    }

    /**
     * Returns the distinct equipment codes used by one person at one site within the window. All
     * four parameters are always bound.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<String> getLstCodeEqui(EventCriteriaRestore eventCriteriaRestore) throws DaoException {
        HibernateSession session = (HibernateSession) getSession();
        // This is containment, not overlap: a row must start at or after the window start and end
        // at or before the window end. Example with window 08:00–16:00: a row 07:00–09:00 is left
        // out although it overlaps.
        String hql = "select distinct evtPersHisto.equi.codeEqui from EvtPersonnelHisto evtPersHisto " +
                "where evtPersHisto.pk.matr = :matr and evtPersHisto.site.codeSite = :codeSite " +
                "and evtPersHisto.pk.dateDebuPers >= :dateDebut and evtPersHisto.dateFinPers <= :dateFin ";
        Query query = (Query) session.createQuery(hql);
        query.setParameter("matr", eventCriteriaRestore.getMatr());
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
     * In one transaction, removes the listed rows and then saves the restore rows, so a failure in
     * either step rolls back both.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void deleteRestoreEvtPers(List<EvtPersonnelHisto> listEvtPersDelete, List<EvtPersonnelHisto> listEvtPersRestore) throws DaoException {

        //evenements qui sont dans la liste supprime et qui existe dans renovation
        EvtPersHistoDeleteManager.deleteIdenticalKeys(listEvtPersDelete, listEvtPersRestore);

        //supprimer les lignes un par un
        HibernateSession session = (HibernateSession) getSession();
        // Flushing writes any pending changes of this session first. Clearing then detaches every
        // object the session holds, so the delete and createOrUpdate calls below do not clash with
        // instances of the same key already loaded.
        Session currentSession = session.getSession();
        currentSession.flush();
        currentSession.clear();

        // Deletions run before restores; each row is removed by primary key only.
        for (EvtPersonnelHisto evtPersHistoRemove : listEvtPersDelete){
            delete(evtPersHistoRemove.getPk());
        }

        // createOrUpdate saves each restore row as an insert or an update, so a restore row whose
        // key is still present does not fail as a duplicate.
        for (EvtPersonnelHisto evtPersHistoRestore : listEvtPersRestore){
            createOrUpdate(evtPersHistoRestore);
        }
    }
}
