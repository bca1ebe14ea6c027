/*
 * Sends Gantt saves to handlers that work one event at a time: each production event goes to a
 * GestionEventGanttProd, and each personnel event goes to a GestionEventGanttPers. init() builds
 * those handlers from the injected services and DAOs, so every setter that feeds them must run
 * before init(), and init() must run before any save. init() also calls
 * findMapConstHeureChangeDate once on the personnel handler. Each save loop passes the same user
 * and evtSupp flag to every event, and an exception on one event stops the loop before the events
 * that remain.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement.impl;

import fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao;
import fr.belvevik.optima.core.cjj.dao.HorairePersOuvertureDao;
import fr.belvevik.optima.core.cjj.dao.MachineDao;
import fr.belvevik.optima.core.cjj.exception.EvtRemoveException;
import fr.belvevik.optima.core.cjj.manager.eventgantt.GestionEventGanttPers;
import fr.belvevik.optima.core.cjj.manager.eventgantt.GestionEventGanttProd;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.impl.EventGanttPersServicesImpl;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.impl.EventGanttProdServicesImpl;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtGanttServices;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtPersonnelServices;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtProductionServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;

import java.io.Serializable;
import java.util.List;

public class EvtGanttServicesImpl implements EvtGanttServices, Serializable {

	// Données Membres
	private static final long serialVersionUID = -725708294008955254L;
	
	/**
	 * Used only to build the production handler in init().
	 */
	private EvtProductionServices evtProductionServices;
	/**
	 * Shared by both handlers: init() passes it to the production and to the personnel side.
	 */
	private HoraireMachOuvertureDao horaireMachOuvertureDao;
	
	// Données Membres
	private EvtPersonnelServices evtPersonnelServices;
	/**
	 * Used only to build the personnel handler.
	 */
	private HorairePersOuvertureDao horairePersOuvertureDao;
	/**
	 * Used only to build the production handler.
	 */
	private MachineDao machineDao;
	/**
	 * Passed to the personnel handler in init(); it gives access to the per-site
	 * HeureChangementDate constants.
	 */
	private ConstantesServices constantesServices;
	
	/**
	 * Assigned by init() or by setGestionEventGanttProd; a later init() call replaces whatever the
	 * setter stored.
	 */
	private GestionEventGanttProd gestionEventGanttProd;
	/**
	 * Only init() assigns this handler, since it has no setter, so saveEvtPersGantt throws
	 * NullPointerException until init() has run.
	 */
	private GestionEventGanttPers gestionEventGanttPers;
	

	/**
	 * Accesseur
	 * 
	 * @return the evtProductionServices
	 */
	public EvtProductionServices getEvtProductionServices() {
		return evtProductionServices;
	}
	/**
	 * Mutateur
	 * 
	 * @param evtProductionServices the evtProductionServices to set
	 */
	public void setEvtProductionServices(EvtProductionServices evtProductionServices) {
		this.evtProductionServices = evtProductionServices;
	}
	
	/**
	 * @return the gestionEventGanttProd
	 */
	public GestionEventGanttProd getGestionEventGanttProd() {
		return gestionEventGanttProd;
	}
	/**
	 * @param gestionEventGanttProd the gestionEventGanttProd to set
	 */
	public void setGestionEventGanttProd(GestionEventGanttProd gestionEventGanttProd) {
		this.gestionEventGanttProd = gestionEventGanttProd;
	}
	/**
	 * Accesseur
	 *
	 * @return the horaireMachOuvertureDao
	 */
	public HoraireMachOuvertureDao getHoraireMachOuvertureDao() {
		return horaireMachOuvertureDao;
	}

	/**
	 * Mutateur
	 * @param horaireMachOuvertureDao the horaireMachOuvertureDao to set
	 */
	public void setHoraireMachOuvertureDao(HoraireMachOuvertureDao horaireMachOuvertureDao) {
		this.horaireMachOuvertureDao = horaireMachOuvertureDao;
	}
	
	/**
	 * Accesseur
	 * 
	 * @return the evtPersonnelServices
	 */
	public EvtPersonnelServices getEvtPersonnelServices() {
		return evtPersonnelServices;
	}

	/**
	 * @param evtPersonnelServices the evtPersonnelServices to set
	 */
	public void setEvtPersonnelServices(EvtPersonnelServices evtPersonnelServices) {
		this.evtPersonnelServices = evtPersonnelServices;
	}

	/**
	 * @return the horairePersOuvertureDao
	 */
	public HorairePersOuvertureDao getHorairePersOuvertureDao() {
		return horairePersOuvertureDao;
	}

	/**
	 * @param horairePersOuvertureDao the horairePersOuvertureDao to set
	 */
	public void setHorairePersOuvertureDao(HorairePersOuvertureDao horairePersOuvertureDao) {
		this.horairePersOuvertureDao = horairePersOuvertureDao;
	}

	/**
	 * @return the machineDao
	 */
	public MachineDao getMachineDao() {
		return machineDao;
	}

	/**
	 * @param machineDao the machineDao to set
	 */
	public void setMachineDao(MachineDao machineDao) {
		this.machineDao = machineDao;
	}

	/**
	 * @return the constantesServices
	 */
	public ConstantesServices getConstantesServices() {
		return constantesServices;
	}

	/**
	 * @param constantesServices the constantesServices to set
	 */
	public void setConstantesServices(ConstantesServices constantesServices) {
		this.constantesServices = constantesServices;
	}
	
	/**
	 * méthode d 'initialisation
	 */
	public void init() {
		// The production side needs the production services, the machine opening hours and the
		// machine DAO.
		EventGanttProdServicesImpl evtGanttProdServices = new EventGanttProdServicesImpl(evtProductionServices, horaireMachOuvertureDao, machineDao);
		gestionEventGanttProd = new GestionEventGanttProd(evtGanttProdServices);
		// The personnel side gets both the personnel and the machine opening-hour DAOs, plus
		// constantesServices.
		EventGanttPersServicesImpl evtGanttPersServices = new EventGanttPersServicesImpl(evtPersonnelServices, horairePersOuvertureDao, constantesServices, horaireMachOuvertureDao);
		gestionEventGanttPers = new GestionEventGanttPers(evtGanttPersServices);
		// Runs once here, after the handler exists, rather than inside each save loop.
		gestionEventGanttPers.findMapConstHeureChangeDate();
	}

	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtGanttServices#saveEvtProdGantt(fr.belvevik.optima.core.cjj.model.User, java.util.List, java.lang.Boolean)
	 */
	@Override
	public void saveEvtProdGantt(User user, List<EvtProductionHisto> listEvtProd, Boolean evtSupp)
			throws TechnicalException, NoHabilitationException, EvtRemoveException {
		// A null list does nothing; an empty list simply skips the loop.
		if (listEvtProd != null) {
			for (EvtProductionHisto evtProd : listEvtProd) {
				// Events are handed over in list order, each with the same evtSupp flag, which is
				// passed on unchanged and may be null.
				gestionEventGanttProd.saveEvent(user,evtProd,evtSupp);
			}
		} // _if (listEvtProd != null)
	}
	
	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtGanttServices#saveEvtPersGantt(fr.belvevik.optima.core.cjj.model.User, java.util.List, java.lang.Boolean)
	 */
	@Override
	public void saveEvtPersGantt(User user, List<EvtPersonnelHisto> listEvtPers, Boolean evtSupp)
			throws TechnicalException, NoHabilitationException, EvtRemoveException {
		// Null and empty lists both return without reaching the handler.
		if (listEvtPers != null && listEvtPers.size() > 0) {
			for (EvtPersonnelHisto evtPers : listEvtPers) {
				gestionEventGanttPers.saveEvent(user, evtPers, evtSupp);
			}
		}
	}	

}
