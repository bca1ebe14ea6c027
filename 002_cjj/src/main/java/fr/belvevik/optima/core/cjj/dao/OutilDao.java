package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Outil.
 *
 */

public interface OutilDao extends GenericEntityDao<String, Outil>
{
	
}
