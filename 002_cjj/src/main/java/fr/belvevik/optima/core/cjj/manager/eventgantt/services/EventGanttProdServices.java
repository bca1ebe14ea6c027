package fr.belvevik.optima.core.cjj.manager.eventgantt.services;

import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.util.List;

/**
 * Service facade for production events shown on the Gantt view, mirroring the personnel service;
 * each method delegates to a lower service or DAO and reports failures as TechnicalException.
 */
public interface EventGanttProdServices
{
   
   /**
    * recherche des évènement production original directement après click sur calendrier. 
    * 
    * @param user
    * @param criteria
    * @return
    * @throws TechnicalException
    * @throws NoHabilitationException
    */
   List<EvtProductionHisto> findEvtOri(User user, List<Criterion> criteria) throws TechnicalException,
            NoHabilitationException;
   
   /**
    * Récupération des évènements de production originaux chevauchant l'évènement de 
    * correction passé en parametre
    * @param user - user authentifié
    * @param evtProdHistoCorr - l'évènement correction
    * @return List<EvtProductionHisto> - la liste des évènements de prod originaux chevauchant la correction
    * @throws TechnicalException - si une erreur technique survient
    * @throws NoHabilitationException - si le user n'est pas habilité
    */
   List<EvtProductionHisto> findEvtOriOverloapEvtCorr(User user, EvtProductionHisto evtProdHistoCorr) throws TechnicalException, NoHabilitationException;
   
   /**
    * update liste d'évènements de production et suppression liste d'évènements
    * 
    * @param listEvtUpdate
    * @param listEvtPkDelete
    * @throws TechnicalException
    */
   void updateOrDeleteEvt(List<EvtProductionHisto> listEvtUpdate, List<EvtProductionHistoPK> listEvtPkDelete)
            throws TechnicalException;
   
   
   /**
    * Returns every machine horaire matching the event, as opposed to findHoraire which returns a
    * single one.
    */
   List<HoraireMachOuverture> findHoraireForEquipe(EventCorr eventCorr)throws TechnicalException;
   
   /**
    * Returns a single machine horaire for the event; the implementation may return null when the
    * DAO finds nothing.
    */
   HoraireMachOuverture findHoraire(EventCorr eventCorr)throws TechnicalException;
   
   /**
    * Looks up a machine by its code; the result is whatever the DAO get returns for that key,
    * possibly null.
    */
   Machine findMachine(String codeMach)throws TechnicalException;
}
