/*
 * DAO for Droit, keyed by the composite DroitPK, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.DroitPK;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface DroitDao extends GenericEntityDao<DroitPK, Droit>
{
	
}
