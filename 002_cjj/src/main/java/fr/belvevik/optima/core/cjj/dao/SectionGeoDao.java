package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table SectionGeo.
 *
 */

public interface SectionGeoDao extends GenericEntityDao<String, SectionGeo>
{
	
}
