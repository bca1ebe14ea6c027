/*
 * Hibernate-backed DAO for CjjProperty entities with String keys; it declares no query methods of
 * its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.CjjPropertyDao;
import fr.belvevik.optima.core.cjj.model.CjjProperty;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateCjjPropertyDao extends HibernateGenericEntityDao<String, CjjProperty> implements CjjPropertyDao
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateCjjPropertyDao.class);
	public HibernateCjjPropertyDao()
	{		
		// Passes the String key type and CjjProperty entity type to the generic base class.
		super(String.class, CjjProperty.class);
	}
}
