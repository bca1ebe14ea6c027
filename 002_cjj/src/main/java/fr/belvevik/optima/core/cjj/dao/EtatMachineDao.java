/*
 * DAO for EtatMachine, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface EtatMachineDao extends GenericEntityDao<String, EtatMachine>
{
	
}
