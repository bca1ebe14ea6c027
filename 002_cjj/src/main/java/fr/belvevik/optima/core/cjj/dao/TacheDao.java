package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Tache.
 *
 */

public interface TacheDao extends GenericEntityDao<String, Tache>
{
	
}
