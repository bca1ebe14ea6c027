/*
 * Hibernate-backed DAO for Equipe entities with String keys; it declares no methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EquipeDao;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateEquipeDao extends HibernateGenericEntityDao<String, Equipe> implements EquipeDao
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateEquipeDao.class);
	public HibernateEquipeDao()
	{
		// Passes the String key type and Equipe entity type to the generic base class.
		super(String.class, Equipe.class);
	}

}
