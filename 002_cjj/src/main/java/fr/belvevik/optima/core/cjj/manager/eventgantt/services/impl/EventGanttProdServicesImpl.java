/*
 * Serves the production side of the event Gantt view. Production event searches and updates go to
 * EvtProductionServices, machine schedule lookups to HoraireMachOuvertureDao, and machine lookups
 * by code to MachineDao. Each method makes one delegate call inside a Spring transaction with
 * REQUIRED propagation, so it joins any transaction already open. Errors from the event service
 * are logged and rethrown unchanged, while a DaoException from either DAO is logged and wrapped in
 * a TechnicalException. The only shared state is the three collaborators, and methods can be
 * called in any order.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt.services.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao;
import fr.belvevik.optima.core.cjj.dao.MachineDao;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttProdServices;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtProductionServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class EventGanttProdServicesImpl. For to use with spring transaction
 */
public class EventGanttProdServicesImpl implements EventGanttProdServices
{
   
   /** The Constant LOGGER. */
   private static final Logger LOGGER = LoggerFactory.getLogger(EventGanttProdServicesImpl.class);
   
   /**
    * Target of findEvtOri, findEvtOriOverloapEvtCorr and updateOrDeleteEvt, each making a single
    * call to it.
    */
   private EvtProductionServices evtProductionServices;
   
   /**
    * Used by findHoraireForEquipe for every matching machine schedule and by findHoraire for one
    * schedule.
    */
   private HoraireMachOuvertureDao horaireMachOuvertureDao;
   
   /**
    * Used only by findMachine, to read a machine by its code.
    */
   private MachineDao machineDao;
   
   /**
    * No null checks are made, so a missing collaborator fails only when a method that needs it is
    * called. The setters below can replace any of the three afterwards.
    */
   public EventGanttProdServicesImpl(EvtProductionServices evtProdServices, HoraireMachOuvertureDao horaireMachOuvDao,
      MachineDao machineDao){
      
      this.evtProductionServices = evtProdServices;
      this.horaireMachOuvertureDao = horaireMachOuvDao;
      this.machineDao = machineDao;
   }
   
   /**
    * @return the evtProductionServices
    */
   public EvtProductionServices getEvtProductionServices()
   {
      return evtProductionServices;
   }
   
   /**
    * @param evtProductionServices the evtProductionServices to set
    */
   public void setEvtProductionServices(EvtProductionServices evtProductionServices)
   {
      this.evtProductionServices = evtProductionServices;
   }
   
   /**
    * @return the horaireMachOuvertureDao
    */
   public HoraireMachOuvertureDao getHoraireMachOuvertureDao()
   {
      return horaireMachOuvertureDao;
   }
   
   /**
    * @param horaireMachOuvertureDao
    *           the horaireMachOuvertureDao to set
    */
   public void setHoraireMachOuvertureDao(HoraireMachOuvertureDao horaireMachOuvertureDao)
   {
      this.horaireMachOuvertureDao = horaireMachOuvertureDao;
   }
   
   /**
    * @return the machineDao
    */
   public MachineDao getMachineDao()
   {
      return machineDao;
   }
   
   /**
    * @param machineDao
    *           the machineDao to set
    */
   public void setMachineDao(MachineDao machineDao)
   {
      this.machineDao = machineDao;
   }
   
   /**
    * The transaction is read-only and is marked for rollback if either declared exception escapes.
    * Only the list inside the PaginatedResult from findAll is returned, and the two trailing nulls
    * are passed through as they are.
    */
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
   { TechnicalException.class, NoHabilitationException.class })
   public List<EvtProductionHisto> findEvtOri(User user, List<Criterion> criteria)
      throws TechnicalException, NoHabilitationException
   {
      
      List<EvtProductionHisto> result = null;
      try
      {
         PaginatedResult<EvtProductionHisto> paginateResult = evtProductionServices
            .findAll(user, criteria, null, null);
         result = paginateResult.getResult();
         
         return result;
      }
      catch (TechnicalException e)
      {
         // In both catch blocks the same exception instance is logged and then rethrown, so
         // callers keep the original type.
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         throw e;
      }
      catch (NoHabilitationException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         throw e;
      }
      
   }
   
   /*
    * (non-Javadoc)
    * @see fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttProdServices#findEvtOriOverloapEvtCorr(fr.belvevik.optima.core.cjj.model.User, fr.belvevik.optima.core.cjj.model.EvtProductionHisto)
    */
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
   { TechnicalException.class, NoHabilitationException.class })
   public List<EvtProductionHisto> findEvtOriOverloapEvtCorr(
      User user, EvtProductionHisto evtProdHistoCorr) throws TechnicalException, NoHabilitationException
   {
      
      List<EvtProductionHisto> listEvtProdOri = null;
      try
      {
         // The delegate decides which original production events overlap the correction. This
         // wrapper adds only the transaction and the logging.
         listEvtProdOri = evtProductionServices.findEvtProdOverloapEvtCorr(user, evtProdHistoCorr);
         return listEvtProdOri;
      }
      catch (TechnicalException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         throw e;
      }
      catch (NoHabilitationException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         throw e;
      }
      
   }
   
   /**
    * This is the only writable transaction here, with updates and deletes sent to the delegate in
    * one call. If a TechnicalException escapes, everything the delegate wrote within this
    * transaction is marked for rollback.
    */
   @Override
   @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public void updateOrDeleteEvt(
      List<EvtProductionHisto> listEvtUpdate, List<EvtProductionHistoPK> listEvtPkDelete) throws TechnicalException
   {
      try
      {
         evtProductionServices.updateOrDeleteEvt(listEvtUpdate, listEvtPkDelete);
      }
      catch (TechnicalException e)
      {
         // For logging purpose
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         throw e;
      }
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public List<HoraireMachOuverture> findHoraireForEquipe(EventCorr eventCorr)throws TechnicalException{
      List<HoraireMachOuverture> listHoraireMachResult = null;
      try
      {
         // A DaoException becomes a TechnicalException after logging, so the web layer has a
         // single exception type to handle. Otherwise the list is returned as the DAO gives it,
         // null included.
         listHoraireMachResult = horaireMachOuvertureDao.findAllHoraire(eventCorr);
      }
      catch (DaoException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         // whatever the Exception, this one is encapsulated in a new Technical Exception in order to have a clear
         // error process in the web app
         throw new TechnicalException(e);
      }
      return listHoraireMachResult;
      
    }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public HoraireMachOuverture findHoraire(EventCorr eventCorr)throws TechnicalException {
      HoraireMachOuverture horaireMachResult = null;
      try
      {
         // Same error conversion as findHoraireForEquipe, but the DAO returns the one schedule
         // that applies to the event.
         horaireMachResult = horaireMachOuvertureDao.findHoraire(eventCorr);
      }
      catch (DaoException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         // whatever the Exception, this one is encapsulated in a new Technical Exception in order to have a clear
         // error process in the web app
         throw new TechnicalException(e);
      }
      return horaireMachResult;
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public Machine findMachine(String codeMach)throws TechnicalException{
      Machine machineResult = null;
      try
      {
         // The machine is read by its code through machineDao.get. A DaoException is rewrapped as
         // a TechnicalException, and whatever get returns, null included, goes back to the caller.
         machineResult = machineDao.get(codeMach);
      }
      catch (DaoException e)
      {
         if (LOGGER.isErrorEnabled())
         {
            LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
         }
         // whatever the Exception, this one is encapsulated in a new Technical Exception in order to have a clear
         // error process in the web app
         throw new TechnicalException(e);
      }
      return machineResult;
      
    }
   
}
