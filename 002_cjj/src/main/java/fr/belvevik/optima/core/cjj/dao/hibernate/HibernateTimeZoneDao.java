/*
 * Looks up TimeZone entities by their time zone code with a Hibernate Criteria query, on top of
 * the generic String-keyed entity DAO. Hibernate failures are rethrown as DaoException, which
 * rolls back the surrounding transaction.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.TimeZoneDao;
import fr.belvevik.optima.core.cjj.model.TimeZone;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class HibernateTimeZoneDao extends HibernateGenericEntityDao<String, TimeZone> implements TimeZoneDao {

	
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTacheDao.class);

	public HibernateTimeZoneDao () {
		super(String.class, TimeZone.class);
	}
	
	/**
	 * Uses REQUIRED propagation, so the lookup runs inside the caller's transaction when one
	 * exists. A DaoException from here marks that transaction for rollback.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public TimeZone getTimeZone(String codeTimeZone) throws DaoException {
		TimeZone timeZone = new TimeZone();
		List<TimeZone> listTimeZone = new ArrayList<TimeZone>();
		// The session is cast to HibernateSession to get access to createCriteria.
		HibernateSession session = (HibernateSession) this.getSession();
		Criteria criteria = session.createCriteria(TimeZone.class);
		// Exact equality on codeTimeZone. When several rows match, only the first element of the
		// list is returned.
		criteria.add(Restrictions.eq("codeTimeZone", codeTimeZone));
		try {
			listTimeZone = criteria.list();
			// When no row matches, null is returned.
			timeZone = listTimeZone.isEmpty() ? null : listTimeZone.get(0);
		} catch (HibernateException e) {
			// The HibernateException is kept as the cause, so the original error survives the
			// wrapping.
			throw new DaoException(e);
		}
		return timeZone;
	}

}
