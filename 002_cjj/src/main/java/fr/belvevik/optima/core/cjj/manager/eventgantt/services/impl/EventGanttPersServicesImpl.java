/*
 * Serves the personnel side of the event Gantt view by passing each request to one collaborator:
 * event searches and updates go to EvtPersonnelServices, personnel and machine schedule lookups go
 * to two DAOs, and date-change hour lookups go to ConstantesServices. Every public service method
 * runs in a Spring transaction with REQUIRED propagation, so it joins a caller's transaction or
 * starts its own. The only state is the four collaborators, set in the constructor or through the
 * setters. Errors are handled in one of three ways: logged and rethrown unchanged, DaoException
 * logged and wrapped in a TechnicalException, or in one lookup printed and turned into a null
 * result.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt.services.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao;
import fr.belvevik.optima.core.cjj.dao.HorairePersOuvertureDao;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtPersonnelServices;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class EventGanttPersServicesImpl. For to use with spring transaction
 */
public class EventGanttPersServicesImpl implements EventGanttPersServices
{
   
   /** The Constant LOGGER. */
   private static final Logger LOGGER = LoggerFactory.getLogger(EventGanttPersServicesImpl.class);
   
   /**
    * Used by findEvtOri, findEvtOriOverloapEvtCorr and updateOrDeleteEvt, each of which makes a
    * single call to it.
    */
   private EvtPersonnelServices evtPersonnelServices;
      
   /**
    * Personnel schedule source: findHoraireForDateCale asks it for every schedule matching the
    * event, findHoraire for a single one.
    */
   private HorairePersOuvertureDao horairePersOuvertureDao;
   
   /**
    * Used only by the two date-change hour lookups, one for a given site and one returning a map.
    */
   private ConstantesServices constantesServices;
   
   /**
    * Machine schedule DAO, used in this class only by findHoraireMachForEquipe.
    */
   private HoraireMachOuvertureDao horaireMachOuvertureDao;
   
   /**
    * Nothing here checks for null, so a missing collaborator shows up only as a failure in the
    * method that uses it. The fields are not final, so the setters below can still replace any of
    * them after construction.
    */
   public EventGanttPersServicesImpl(EvtPersonnelServices evtPersServices, HorairePersOuvertureDao horairePersOuvDao,
      ConstantesServices constantesServices, HoraireMachOuvertureDao horaireMachOuvDao){
      
      this.evtPersonnelServices = evtPersServices;
      this.horairePersOuvertureDao = horairePersOuvDao;
      this.constantesServices = constantesServices;
      this.horaireMachOuvertureDao = horaireMachOuvDao;
   }
   
   /**
    * @return the evtPersonnelServices
    */
   public EvtPersonnelServices getEvtPersonnelServices()
   {
      return evtPersonnelServices;
   }
   
   /**
    * @param evtPersonnelServices
    *           the evtPersonnelServices to set
    */
   public void setEvtPersonnelServices(EvtPersonnelServices evtPersonnelServices)
   {
      this.evtPersonnelServices = evtPersonnelServices;
   }
   
   /**
    * @return the horairePersOuvertureDao
    */
   public HorairePersOuvertureDao getHorairePersOuvertureDao()
   {
      return horairePersOuvertureDao;
   }
   
   /**
    * @param horairePersOuvertureDao the horairePersOuvertureDao to set
    */
   public void setHorairePersOuvertureDao(HorairePersOuvertureDao horairePersOuvertureDao)
   {
      this.horairePersOuvertureDao = horairePersOuvertureDao;
   }
   
   /**
    * @return the constantesServices
    */
   public ConstantesServices getConstantesServices()
   {
      return constantesServices;
   }
   
   /**
    * @param constantesServices the constantesServices to set
    */
   public void setConstantesServices(ConstantesServices constantesServices)
   {
      this.constantesServices = constantesServices;
   }
   
   /**
    * @return the horaireMachOuvertureDao
    */
   public HoraireMachOuvertureDao getHoraireMachOuvertureDao()
   {
      return horaireMachOuvertureDao;
   }
   
   /**
    * @param horaireMachOuvertureDao the horaireMachOuvertureDao to set
    */
   public void setHoraireMachOuvertureDao(HoraireMachOuvertureDao horaireMachOuvertureDao)
   {
      this.horaireMachOuvertureDao = horaireMachOuvertureDao;
   }

   /**
    * The transaction is read-only and is marked for rollback if either declared exception escapes.
    * Only the list held by the PaginatedResult from findAll is returned, and the two trailing null
    * arguments are passed through as they are.
    */
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
   { TechnicalException.class, NoHabilitationException.class })
   public List<EvtPersonnelHisto> findEvtOri(User user, List<Criterion> criteria) throws TechnicalException, NoHabilitationException
   {
      
      List<EvtPersonnelHisto> result = null;
      try
      {
         PaginatedResult<EvtPersonnelHisto> paginateResult = evtPersonnelServices.findAll(user, criteria, null, null);
         result = paginateResult.getResult();
         
         return result;
      }
      catch (TechnicalException e)
      {
         // Both catch blocks log at error level and rethrow the same instance. Callers therefore
         // still see the original exception type, and the rollback rule on the annotation still
         // applies.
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
    * @see fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices#findEvtOriOverloapEvtCorr(fr.belvevik.optima.core.cjj.model.User, fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto)
    */
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
   { TechnicalException.class, NoHabilitationException.class })
   public List<EvtPersonnelHisto> findEvtOriOverloapEvtCorr(User user, EvtPersonnelHisto evtPersHistoCorr) 
   		throws TechnicalException, NoHabilitationException
   {
      
      List<EvtPersonnelHisto> listEvtPersOri = null;
      try
      {
         // Picking the original events that overlap the correction is done entirely by the
         // delegate. This method adds only the transaction and the error logging.
         listEvtPersOri = evtPersonnelServices.findEvtPersOverloapEvtCorr(user, evtPersHistoCorr);
         return listEvtPersOri;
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
    * This is the only writable transaction in the class. Updates and deletes go to the delegate in
    * one call, so when a TechnicalException escapes, rollbackFor marks everything the delegate
    * wrote in this transaction for rollback.
    */
   @Override
   @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public void updateOrDeleteEvt(List<EvtPersonnelHisto> listEvtUpdate, List<EvtPersonnelHistoPK> listEvtPkDelete) throws TechnicalException
   {
      try
      {
         evtPersonnelServices.updateOrDeleteEvt(listEvtUpdate, listEvtPkDelete);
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
   public List<HorairePersOuverture> findHoraireForDateCale(EventCorr eventCorr)throws TechnicalException{
      List<HorairePersOuverture> listHorairePersResult = null;
      try{
         // A DaoException is logged and wrapped in a new TechnicalException, so callers only ever
         // handle TechnicalException. Any other result, null included, is returned as the DAO
         // gives it.
         listHorairePersResult = horairePersOuvertureDao.findAllHoraire(eventCorr);
      }
      catch (DaoException e){// Logging
            if (LOGGER.isErrorEnabled())
            {
               LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            // whatever the Exception, this one is encapsulated in a new Technical Exception in order to have a clear
            // error process in the web app
            throw new TechnicalException(e);
        }
      return listHorairePersResult;
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public HorairePersOuverture findHoraire(EventCorr eventCorr)throws TechnicalException{
      HorairePersOuverture horairePersResult = null;
      try{
         // Same wrapping as findHoraireForDateCale, but the DAO is asked for the single schedule
         // that applies to the event.
         horairePersResult = horairePersOuvertureDao.findHoraire(eventCorr);
      }
      catch (DaoException e){// Logging
            if (LOGGER.isErrorEnabled())
            {
               LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            // whatever the Exception, this one is encapsulated in a new Technical Exception in order to have a clear
            // error process in the web app
            throw new TechnicalException(e);
      }
      return horairePersResult;
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public Constantes getHeureChangementDate(Site site)throws TechnicalException{
      Constantes constResult = null;
      
      try{
         // BadParameterException and UnknownResourceException from this lookup are printed to
         // standard error, not logged through LOGGER and not rethrown, and the method then returns
         // null. A caller must read null as either no value found or a failed lookup.
         constResult = constantesServices.getHeureChangementDate(site);
      }
      catch (BadParameterException e){
         e.printStackTrace();
      }
      catch (UnknownResourceException e){
         e.printStackTrace();
      }
      return constResult;
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public Map<String, Constantes> findBySiteConstHeureChangementDate()throws TechnicalException{
      Map<String, Constantes> mapResult = null;
      
      // There is no try block here, so a TechnicalException from the delegate propagates without
      // being logged by this class.
      mapResult = constantesServices.findBySiteConstHeureChangementDate();
      return mapResult;
   }
   
   @Override
   @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
   public List<HoraireMachOuverture> findHoraireMachForEquipe(EventCorr eventCorr)throws TechnicalException{
      List<HoraireMachOuverture> listHoraireMachResult = null;
      try{
         // Machine schedules for the event are read through the machine DAO, with the same
         // conversion of DaoException to TechnicalException as the personnel schedule lookups.
         listHoraireMachResult = horaireMachOuvertureDao.findAllHoraire(eventCorr);
      }
      catch (DaoException e){// Logging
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
   
}
