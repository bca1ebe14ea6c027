/*
 * Loads the OfArticle rows for one operation of one OF by matching both key fields, pk.codeOf and
 * pk.codeOper. All other persistence comes from the generic base class.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.OfArticleDao;
import fr.belvevik.optima.core.cjj.model.OfArticle;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;

public class HibernateOfArticleDao extends HibernateGenericEntityDao<String, OfArticle> implements OfArticleDao {

	/**
	 * Constructeur
	 */
	public HibernateOfArticleDao() {

		super(String.class, OfArticle.class);
	}

	@Override
	public List<OfArticle> getOfOperArticle(String codeOf, String codeOper) throws DaoException {

		List<OfArticle> listOfArticle = new ArrayList<OfArticle>();

		HibernateSession session = (HibernateSession) getSession();
		Criteria criteria = session.createCriteria(OfArticle.class);
		// Both equalities apply together, so a row must match the OF code and the operation code.
		// No order is set, and a HibernateException from the query is rethrown as a DaoException.
		criteria.add(Restrictions.eq("pk.codeOf", codeOf));
		criteria.add(Restrictions.eq("pk.codeOper", codeOper));
		try {
			listOfArticle = criteria.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}

		return listOfArticle;

	}
}
