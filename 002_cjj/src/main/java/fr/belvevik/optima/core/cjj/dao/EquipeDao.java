/*
 * DAO for Equipe, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface EquipeDao extends GenericEntityDao<String, Equipe>
{
	
}
