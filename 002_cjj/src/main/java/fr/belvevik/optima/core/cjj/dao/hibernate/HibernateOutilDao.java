/*
 * Hibernate DAO for Outil entities keyed by a String. It adds no queries and hands the key and
 * entity classes to HibernateGenericEntityDao, which supplies all access.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.OutilDao;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateOutilDao extends HibernateGenericEntityDao<String, Outil> implements OutilDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateOutilDao.class);
	
	public HibernateOutilDao() {
		super(String.class, Outil.class);
	}
}
