package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table OfOperation.
 *
 */

public interface OfOperationDao extends GenericEntityDao<OfOperationPK, OfOperation>
{
}
