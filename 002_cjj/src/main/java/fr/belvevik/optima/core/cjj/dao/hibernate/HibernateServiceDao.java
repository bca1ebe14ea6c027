/*
 * Hibernate data access for Service entities keyed by String. Every read and write is inherited
 * from the generic entity DAO, which this class only types.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.ServiceDao;
import fr.belvevik.optima.core.cjj.model.Service;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateServiceDao extends HibernateGenericEntityDao<String, Service> implements ServiceDao {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateServiceDao.class);

	public HibernateServiceDao () {
		// Binds the base DAO to String keys and Service entities.
		super(String.class, Service.class);
	}

}
