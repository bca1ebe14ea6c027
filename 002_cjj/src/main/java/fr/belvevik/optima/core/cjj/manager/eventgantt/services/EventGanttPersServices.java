package fr.belvevik.optima.core.cjj.manager.eventgantt.services;

import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.util.List;
import java.util.Map;

/**
 * The Interface EventGanttPersServices.
 */
public interface EventGanttPersServices
{
   
   /**
    * recherche des évènement Personnel original directement après click sur calendrier. 
    * 
    * @param user
    * @param criteria
    * @return
    * @throws TechnicalException
    * @throws NoHabilitationException
    */
   List<EvtPersonnelHisto> findEvtOri(User user, List<Criterion> criteria) throws TechnicalException,
            NoHabilitationException;
   
   /**
    * Récupération des évènements personnel originaux chevauchant l'évènement de 
    * correction passé en parametre
    * @param user - user authentifié
    * @param evtPersHistoCorr - l'évènement correction
    * @return List<EvtPersonnelHisto> - la liste des évènements personnels originaux chevauchant la correction
    * @throws TechnicalException - si une erreur technique survient
    * @throws NoHabilitationException - si le user n'est pas habilité
    */
   List<EvtPersonnelHisto> findEvtOriOverloapEvtCorr(User user, EvtPersonnelHisto evtPersHistoCorr) throws TechnicalException, NoHabilitationException;
   
   /**
    * update liste d'évènements Personnels et suppression liste d'évènements
    * 
    * @param listEvtUpdate
    * @param listEvtPkDelete
    * @throws TechnicalException
    */
   void updateOrDeleteEvt(List<EvtPersonnelHisto> listEvtUpdate, List<EvtPersonnelHistoPK> listEvtPkDelete)
            throws TechnicalException;
   
   /**
    * 
    * Returns a list of the possible horaires for the date of the event
    * 
    * @param eventCorr
    * @return List<HorairePersOuverture> Returns a list of the possible horaires for the date of the event
    * @throws TechnicalException
    */
   List<HorairePersOuverture> findHoraireForDateCale(EventCorr eventCorr)throws TechnicalException;
   
   /**
    * 
    * Returns the horaire for the date of the event
    * @param eventCorr
    * @return HorairePersOuverture
    * @throws TechnicalException
    */
   HorairePersOuverture findHoraire(EventCorr eventCorr)throws TechnicalException;
   
   /**
    * 
    * Retrieves the hour of the date change
    * 
    * @param site
    * @return
    * @throws TechnicalException
    *
    * @see fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices#getHeureChangementDate(fr.belvevik.optima.core.cjj.model.Site)
    */
   Constantes getHeureChangementDate(Site site)throws TechnicalException;
   
   /**
    * 
    * same as getHeureChangementDate but returns a Map
    * 
    * @return Map<String, Constantes>
    * @throws TechnicalException
    *
    * @see fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices#findBySiteConstHeureChangementDate()
    */
   Map<String, Constantes> findBySiteConstHeureChangementDate()throws TechnicalException;
   
   /**
    * 
    * Returns the machine horaire 
    * 
    * @param eventCorr
    * @return
    * @throws TechnicalException
    *
    * @see fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices#findHoraireMachForEquipe(fr.belvevik.optima.core.cjj.model.EventCorr)
    */
   List<HoraireMachOuverture> findHoraireMachForEquipe(EventCorr eventCorr)throws TechnicalException;
}
