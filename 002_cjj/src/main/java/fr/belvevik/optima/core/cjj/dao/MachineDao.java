package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Machine.
 *
 */

public interface MachineDao extends GenericEntityDao<String, Machine>
{
	
}
