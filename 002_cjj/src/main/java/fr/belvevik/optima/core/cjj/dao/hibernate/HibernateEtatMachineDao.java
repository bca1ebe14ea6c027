/*
 * Hibernate-backed DAO for EtatMachine entities with String keys; it declares no query methods of
 * its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EtatMachineDao;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateEtatMachineDao extends HibernateGenericEntityDao<String, EtatMachine>  implements EtatMachineDao 
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateEtatMachineDao.class);
	
	public HibernateEtatMachineDao()
	{
		// Passes the String key type and EtatMachine entity type to the generic base class.
		super(String.class, EtatMachine.class);
	}
	
}
