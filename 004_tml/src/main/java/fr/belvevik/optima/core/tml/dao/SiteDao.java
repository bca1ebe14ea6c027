package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.Site;

/**
 * GenericEntityDao pour le service sur l'objet 'Site'.
 *
 */
public interface SiteDao extends GenericEntityDao< String, Site > {
	
	
	/**
	 * Récupère l'objet Site
	 * 
	 * @param codeSite le code du site
	 * @return le site correspondant au code
	 * @throws DaoException
	 */
	Site getSite( String codeSite ) throws DaoException; 

}
