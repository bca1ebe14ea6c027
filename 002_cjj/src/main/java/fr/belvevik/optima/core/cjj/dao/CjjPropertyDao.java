/*
 * DAO for CjjProperty, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.CjjProperty;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface CjjPropertyDao extends GenericEntityDao<String, CjjProperty> 
{

}
