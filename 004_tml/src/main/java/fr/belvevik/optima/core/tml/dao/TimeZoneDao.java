package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TimeZone;

/**
 * GenericEntityDao pour le service sur l'objet 'TimeZone'.
 *
 */
public interface TimeZoneDao extends GenericEntityDao< String, TimeZone > {

    /**
     * Récupère l'objet TimeZone à partir de son code.
     * 
     * @param code TimeZone
     * @return L'objet correspondant au code TimeZone
     * @throws DaoException
     */
    public TimeZone getTimeZone( final String code ) throws DaoException;
    
}
