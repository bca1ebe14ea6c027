/*
 * Persistence contract for EvtProductionHisto rows keyed by EvtProductionHistoPK, the
 * production-side counterpart of the EvtPersonnelHisto DAO. Reads return plain lists of EvtProd,
 * PaginatedResult pages filtered by a Criterion list with start and limit, or lists of
 * EvtProductionHisto. Those lists are chosen by dates with atelier and equi codes, an
 * EventCriteria, an EventCriteriaRestore, an EventCorr, or another EvtProductionHisto. Every
 * method declares DaoException.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

public interface EvtProductionHistoDao extends GenericEntityDao<EvtProductionHistoPK, EvtProductionHisto>
{
	List<EvtProd> getListEvtProd() throws DaoException;
	
	PaginatedResult<EvtProd> findAllEvtProd(List<Criterion> filters, 
													   Integer start, Integer limit) throws DaoException;
	
	PaginatedResult<EvtProd> findLastEvtProd(List<Criterion> filters, 
													   Integer start, Integer limit) throws DaoException;
	
	/**
	 * Unlike getEvtPersGantt, this lookup takes no matricule: only the date range, atelier and
	 * equi.
	 */
	List<EvtProductionHisto> getEvtProdGantt(Date dateDebut, Date dateFin, String atelier, String equi)  throws DaoException;
	boolean reinitEvtProdHisto(List<EvtProductionHisto> eventHistoUpdate) throws DaoException;
	
	boolean deleteEvtProdHisto(List<EvtProductionHisto> eventHistoUpdate) throws DaoException;
	
	List<EvtProductionHisto> findEvtProdOverloapEvtCorr(EvtProductionHisto evtProdHisto) throws DaoException;

	List<EvtProductionHisto> findEvtProdSave(EventCorr EventCorr) throws DaoException;
	
	List<EvtProductionHisto> findAllEvtProdGantt(EventCriteria eventCriteria) throws DaoException;
	
	List<EvtProductionHisto> getEvtProdGanttRestore(EventCriteriaRestore eventCriteria) throws DaoException;

	List<String> getLstCodeEqui(EventCriteriaRestore eventCriteria) throws DaoException;

	/**
	 * Takes two separate lists and returns nothing, so a failure reaches the caller only as
	 * DaoException.
	 */
	void deleteRestoreEvtProd(List<EvtProductionHisto> listEvtProdsCol,
			List<EvtProductionHisto> listEvtProdsHisto) throws DaoException;
}
