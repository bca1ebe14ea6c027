/*
 * Persistence contract for EvtPersonnelHisto rows keyed by EvtPersonnelHistoPK, extending
 * GenericEntityDao with queries and bulk changes. Reads come in three shapes. The first is a plain
 * list of EvtPers, and the second is a PaginatedResult page filtered by a Criterion list with
 * start and limit. The third is a list of EvtPersonnelHisto chosen by an EventCriteria, an
 * EventCriteriaRestore, explicit dates and codes, or another EvtPersonnelHisto. Every method
 * declares DaoException.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

public interface EvtPersonnelHistoDao extends GenericEntityDao<EvtPersonnelHistoPK, EvtPersonnelHisto>
{
	List<EvtPers> getListEvtPers() throws DaoException;
	
	/**
	 * start and limit are boxed Integer, so an implementation can be handed null for either.
	 */
	PaginatedResult<EvtPers> findAllEvtPers(List<Criterion> filters, 
													  Integer start, Integer limit) throws DaoException;
	
	/**
	 * Returns boolean rather than void; what false means is decided by the implementation.
	 */
	boolean reinitEvtPersHisto(List<EvtPersonnelHisto> eventHistoUpdate) throws DaoException;
	
	boolean deleteEvtPersHisto(List<EvtPersonnelHisto> eventHistoUpdate) throws DaoException;
	
	List<EvtPersonnelHisto> findEvtPersOverloapEvtCorr(EvtPersonnelHisto evtPersHisto) throws DaoException;
	
	List<EvtPersonnelHisto> findAllEvtPersProd(EventCriteria eventCriteria, boolean isEquipeEcTbl) throws DaoException;

	List<EvtPersonnelHisto> findAllEvtPersProdByDateCale(EventCriteria eventCriteria, boolean isEquipeEcTbl) throws DaoException;
	
	PaginatedResult<EvtPers> findLastEvtPers(List<Criterion> filters, Integer start, Integer limit) throws DaoException;
	
	List<EvtPersonnelHisto> findAllEvtPersGantt(EventCriteria eventCriteria) throws DaoException;

	List<EvtPersonnelHisto> getEvtPersGantt(Date dateDebut, Date dateFin,
			String atelier, String equipe, String matricule) throws DaoException;

	List<String> getLstCodeEqui(EventCriteriaRestore eventCriteria) throws DaoException;

	/**
	 * Takes two separate lists and returns nothing, so a failure reaches the caller only as
	 * DaoException.
	 */
	void deleteRestoreEvtPers(List<EvtPersonnelHisto> listEvtPersCol,
			List<EvtPersonnelHisto> listEvtPersHisto) throws DaoException;

	List<EvtPersonnelHisto> getEvtPersGanttRestore(EventCriteriaRestore eventCriteria) throws DaoException;
}
