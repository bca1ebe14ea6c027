/*
 * DAO for Atelier, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface AtelierDao extends GenericEntityDao<String, Atelier>
{
	
}
