/*
 * DAO for Constantes, keyed by the composite ConstantesPK, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.ConstantesPK;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface ConstantesDao extends GenericEntityDao<ConstantesPK, Constantes>
{
	
}
