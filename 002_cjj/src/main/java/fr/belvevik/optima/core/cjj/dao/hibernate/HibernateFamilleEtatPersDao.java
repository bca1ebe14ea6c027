/*
 * Hibernate DAO for FamilleEtatPers entities keyed by a String. It declares no methods beyond its
 * constructor, which passes the key and entity classes to HibernateGenericEntityDao for all data
 * access.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.FamilleEtatPersDao;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateFamilleEtatPersDao extends HibernateGenericEntityDao<String, FamilleEtatPers> implements FamilleEtatPersDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateFamilleEtatPersDao.class);

	/**
	 * Constructeur
	 */
	public HibernateFamilleEtatPersDao() {
		super(String.class, FamilleEtatPers.class);
	}
}
