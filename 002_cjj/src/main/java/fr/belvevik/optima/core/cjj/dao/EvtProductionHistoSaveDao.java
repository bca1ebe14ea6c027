/*
 * DAO for EvtProductionHistoSave rows keyed by EvtProductionHistoSavePK. It adds a bulk save of a
 * list that reports a boolean, plus two lookups returning lists of saved rows. One lookup takes a
 * start date, an end date, an atelier and a codeEquiOrigine; the other takes an
 * EventCriteriaRestore.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSavePK;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

public interface EvtProductionHistoSaveDao extends GenericEntityDao<EvtProductionHistoSavePK, EvtProductionHistoSave>
{
	boolean saveEvtProductionHisto(List<EvtProductionHistoSave> listEvtProductionHistoSave)throws DaoException;
	
	List<EvtProductionHistoSave> checkEvtProductionHistoSave(Date dateDebutCale, Date dateFinCale, String atelier, String codeEquiOrigine)throws DaoException;

	List<EvtProductionHistoSave> checkEvtProdHistoSaveRestore(
			EventCriteriaRestore eventCriteria)throws DaoException;
}
