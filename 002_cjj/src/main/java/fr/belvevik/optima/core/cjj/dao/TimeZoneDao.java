package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.TimeZone;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table TimeZone.
 *
 */

public interface TimeZoneDao extends GenericEntityDao<String, TimeZone>
{
	/**
	 * Looks up the time zone by company code rather than by the entity key.
	 */
	TimeZone getTimeZone(String codeSoci)throws DaoException;
}
