/*
 * DAO for HoraireMachOuverture, keyed by HoraireMachOuverturePK. It adds two lookups driven by an
 * EventCorr, one returning a list and the other a single HoraireMachOuverture; both declare
 * DaoException.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverturePK;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

public interface HoraireMachOuvertureDao extends GenericEntityDao<HoraireMachOuverturePK, HoraireMachOuverture>
{

	List<HoraireMachOuverture> findAllHoraire(EventCorr evtCorr)throws DaoException;
	
	HoraireMachOuverture findHoraire(EventCorr evtCorr)throws DaoException;
}
