/*
 * Hibernate DAO for FamilleEtatMach entities keyed by a String. It adds no queries of its own; the
 * constructor hands both classes to HibernateGenericEntityDao, which supplies all access.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.FamilleEtatMachDao;
import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateFamilleEtatMachDao extends HibernateGenericEntityDao<String, FamilleEtatMach> implements FamilleEtatMachDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateFamilleEtatMachDao.class);

	public HibernateFamilleEtatMachDao() {
		super(String.class, FamilleEtatMach.class);
	}

}
