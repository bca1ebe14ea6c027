package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.OfOperationStatut;
import fr.belvevik.optima.core.cjj.model.OfOperationStatutCodeEnum;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table OfOperationStatut.
 *
 */

public interface OfOperationStatutDao extends GenericEntityDao<OfOperationStatutCodeEnum, OfOperationStatut>
{
}
