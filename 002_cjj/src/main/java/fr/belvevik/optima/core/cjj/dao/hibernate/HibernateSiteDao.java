/*
 * Looks up Site entities by their site code through a Hibernate Criteria query, on top of the
 * generic String-keyed entity DAO. Query errors come back as DaoException, which the transaction
 * settings treat as a cause for rollback.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.SiteDao;
import fr.belvevik.optima.core.cjj.model.Site;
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

public class  HibernateSiteDao extends HibernateGenericEntityDao<String, Site> implements SiteDao {
	
	@SuppressWarnings("unused")
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateSiteDao.class);
	
	public HibernateSiteDao () {
		super(String.class, Site.class);
	}
	
	/**
	 * Joins the caller's transaction or opens one, and a DaoException thrown here marks it for
	 * rollback.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Site getSite(String codeSite) throws DaoException {
		Site site = new Site();
		List<Site> listSite = new ArrayList<Site>();
		HibernateSession session = (HibernateSession) this.getSession();
		Criteria criteria = session.createCriteria(Site.class);
		// Exact match on the codeSite property. If several rows share the code, the first one in
		// the returned list is taken.
		criteria.add(Restrictions.eq("codeSite", codeSite));
		try {
			listSite = criteria.list();
			// An empty result yields null for callers.
			site = listSite.isEmpty() ? null : listSite.get(0);
		} catch (HibernateException e) {
			// Wraps the Hibernate failure and keeps it as the cause, so callers only deal with
			// DaoException.
			throw new DaoException(e);
		}
		return site;
	}

}
