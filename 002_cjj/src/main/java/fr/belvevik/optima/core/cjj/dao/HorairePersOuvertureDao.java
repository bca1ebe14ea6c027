/*
 * Declares data access for HorairePersOuverture entities keyed by HorairePersOuverturePK. It adds
 * two EventCorr-driven lookups to the generic entity operations.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverturePK;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table HorairePersOuverture.
 *
 */

public interface HorairePersOuvertureDao extends GenericEntityDao<HorairePersOuverturePK, HorairePersOuverture>
{
	/**
	 * Returns every HorairePersOuverture matching the given event, or throws DaoException on
	 * failure.
	 */
	public List<HorairePersOuverture> findAllHoraire(EventCorr event) throws DaoException;
	
	/**
	 * Returns a single HorairePersOuverture for the event rather than a list.
	 */
	public HorairePersOuverture findHoraire(EventCorr event) throws DaoException;
}
