/*
 * DAO for EvtPersonnelHistoSave rows keyed by EvtPersonnelHistoSavePK. It adds a bulk save of a
 * list that reports a boolean, plus two lookups returning lists of saved rows. One lookup takes a
 * start date, an end date, an atelier and a codeEquiOrigine; the other takes an
 * EventCriteriaRestore.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSavePK;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

public interface EvtPersonnelHistoSaveDao extends GenericEntityDao<EvtPersonnelHistoSavePK, EvtPersonnelHistoSave>
{
	boolean saveEvtPersonnelHisto(List<EvtPersonnelHistoSave> listEvtPersonnelHistoSave)throws DaoException;
	
	List<EvtPersonnelHistoSave> checkEvtPersonnelHistoSave(Date dateDebutCale, Date dateFinCale, String atelier, String codeEquiOrigine)throws DaoException;

	List<EvtPersonnelHistoSave> checkEvtPersHistoSaveRestore(
			EventCriteriaRestore eventCriteria)throws DaoException;
	
}
