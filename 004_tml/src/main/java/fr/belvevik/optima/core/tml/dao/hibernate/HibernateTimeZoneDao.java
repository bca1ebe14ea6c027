/*
 * Looks up a TimeZone entity by its code with a Hibernate Criteria query, on top of the generic
 * String-keyed entity DAO. The query runs on the session supplied by the base class inside a
 * Spring transaction, and a Hibernate failure reaches the caller as a DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.tml.dao.TimeZoneDao;
import fr.belvevik.optima.core.tml.model.TimeZone;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Hibernate implementation of {@link TimeZoneDao}.
 */
public class HibernateTimeZoneDao extends HibernateGenericEntityDao<String, TimeZone> implements TimeZoneDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTimeZoneDao.class);

    /**
     * Default constructor
     */
    public HibernateTimeZoneDao() {
        // String is the key type the generic base uses for TimeZone entities.
        super(String.class, TimeZone.class);
    }

    /**
     * The lookup is an equality match on the codeTimeZone property, and one element of the
     * resulting list is picked as the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public TimeZone getTimeZone(String codeTimeZone) throws DaoException {
        // This empty instance is always replaced inside the try, so the caller gets either a query
        // result or null, or an exception.
        TimeZone timeZone = new TimeZone();
        List<TimeZone> listTimeZone = new ArrayList<TimeZone>();

        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(TimeZone.class);
        criteria.add(Restrictions.eq("codeTimeZone", codeTimeZone));

        try {
            listTimeZone = (List<TimeZone>) criteria.list();
            // With no match, null is returned. With several matches, the first in unspecified
            // order is returned.
            timeZone = listTimeZone.isEmpty() ? null : listTimeZone.get(0);
        } catch (HibernateException e) {
            // The HibernateException is kept as the cause of the DaoException.
            throw new DaoException(e);
        }
        return timeZone;
    }
}
