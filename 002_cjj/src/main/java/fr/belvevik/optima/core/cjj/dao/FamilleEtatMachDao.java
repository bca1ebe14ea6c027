/*
 * DAO for FamilleEtatMach, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface FamilleEtatMachDao extends GenericEntityDao<String, FamilleEtatMach>
{

}
