/*
 * Hibernate-backed DAO for Atelier entities with String keys; it declares no methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.AtelierDao;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateAtelierDao extends HibernateGenericEntityDao<String, Atelier> implements AtelierDao
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateAtelierDao.class);
	
	public HibernateAtelierDao()
	{
		// Passes the String key type and Atelier entity type to the generic base class.
		super(String.class, Atelier.class);
	}
}
