package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Service;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Service.
 *
 */

public interface ServiceDao extends GenericEntityDao<String, Service>
{
	
}
