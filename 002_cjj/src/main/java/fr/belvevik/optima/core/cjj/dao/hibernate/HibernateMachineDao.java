package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.MachineDao;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation Hibernate des interfaces Dao pour le chargement des données
 * liées aux machines
 * 
 *
 */
public class HibernateMachineDao extends HibernateGenericEntityDao<String, Machine> implements MachineDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateMachineDao.class);

	/**
	 * Constructeur
	 */
	public HibernateMachineDao() {

		// DAO for machines, keyed by their String code, with only the generic entity operations.
		super(String.class, Machine.class);
	}
}
