/*
 * Hibernate data access for Tache entities keyed by String. All operations come from the generic
 * entity DAO that this class parameterizes.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.TacheDao;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateTacheDao extends HibernateGenericEntityDao<String, Tache> implements TacheDao {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTacheDao.class);

	public HibernateTacheDao () {
		// Binds the base DAO to String keys and Tache entities.
		super(String.class, Tache.class);
	}

}
