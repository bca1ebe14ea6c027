package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Site.
 *
 */

public interface SiteDao extends GenericEntityDao<String, Site>
{
	/**
	 * Looks up the site by company code rather than by the entity key.
	 */
	Site getSite(String codeSoci)throws DaoException;
	
}
