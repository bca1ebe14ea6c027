/*
 * DAO for FamilleEtatPers, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface FamilleEtatPersDao extends GenericEntityDao<String, FamilleEtatPers>
{
	
}
