package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table SectionAna.
 *
 */

public interface SectionAnaDao extends GenericEntityDao<String, SectionAna>
{
	
}
