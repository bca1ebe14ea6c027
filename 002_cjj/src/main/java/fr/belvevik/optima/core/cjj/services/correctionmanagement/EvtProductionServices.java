package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EventGanttProd;
import fr.belvevik.optima.core.cjj.model.EvtProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSave;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

/**
 * Interface de gestion des évènements de production
 * 
 * 
 */
public interface EvtProductionServices {

  /**
   * Retourne la liste des évènements de production correctives en fonction des paramètres
   * 
   * @param user le user
   * @param criteria les critères de recherches
   * @param start le debut
   * @param limit le nombre
   * @return la liste des évènements de production
   * @throws TechnicalException si une erreur technique survient
   * @throws NoHabilitationException si le user n 'a pas d 'habilitation suffisante pour voir des
   *           évènements de production
   */
  public abstract PaginatedResult<EvtProductionHisto> findAll(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;

  /**
   * Retourne la liste des évènements de production en fonction des paramètres
   * 
   * @param user le user
   * @return la liste des travaux
   * @throws TechnicalException si une erreur technique survient
   * @throws NoHabilitationException si le user n 'a pas d 'habilitation suffisante pour voir des
   *           travaux
   */
  public abstract List<EvtProd> getListEvtProd(User user) throws TechnicalException, NoHabilitationException;

  /**
   * Retourne la liste paginée des évènements de production de la table evtprod antérieure à la date
   * du jour
   * 
   * @param user le user
   * @param criteria les critères de recherches
   * @param start le debut
   * @param limit le nombre
   * @return la liste des évènements de production
   * @throws TechnicalException si une erreur technique survient
   * @throws NoHabilitationException si le user n 'a pas d 'habilitation suffisante pour voir des
   *           évènements de production
   */
  public abstract PaginatedResult<EvtProd> findAllEvtProd(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;

  /**
   * Retourne la liste paginée des évènements de production de la table evtprod antérieure à la date
   * du jour + récents (max num_evt par lancement)
   * 
   * @param user le user
   * @param criteria les critères de recherches
   * @param start le debut
   * @param limit le nombre
   * @return la liste des évènements de production
   * @throws TechnicalException si une erreur technique survient
   * @throws NoHabilitationException si le user n 'a pas d 'habilitation suffisante pour voir des
   *           évènements de production
   */
  public abstract PaginatedResult<EvtProd> findLastEvtProd(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;

  /**
   * Sauvegarde des évènements de production
   * 
   * @param listSave
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean saveEvtProductionHisto(List<EvtProductionHistoSave> listSave) throws TechnicalException, DaoException;

  /**
   * Réinitaliser les évènements de production
   * 
   * @param listEvt
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean reinitEvtProductionHisto(List<EvtProductionHisto> listEvt) throws TechnicalException, DaoException;

  /**
   * Supprimer les évènements de production
   * 
   * @param listEvt
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean deleteEvtProductionHisto(List<EvtProductionHisto> listEvt) throws TechnicalException, DaoException;

  /**
   * Récupérer les évènements de production
   * 
   * @param user
   * @param criteria
   * @param start
   * @param limit
   * @return
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract PaginatedResult<EvtProductionHistoSave> findProdHistoSave(User user, List<Criterion> criteria, Integer start,
      Integer limit) throws TechnicalException, NoHabilitationException;

  /**
   * 
   * @param dateStart
   * @param dateEnd
   * @param codeSite
   * @param codeFilter
   * @return
   * @throws TechnicalException
   */
  public List<EvtProductionHisto> findEvtProdGantt(Date dateStart, Date dateEnd, String codeSite, String codeFilter)
      throws TechnicalException;

  /**
   * 
   * @param dateStart
   * @param dateEnd
   * @param codeSite
   * @param codeFilter
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public List<EvtProductionHistoSave> findEvtProdSave(Date dateStart, Date dateEnd, String codeSite, String codeFilter)
      throws TechnicalException, DaoException;

  /**
   * Recherche les évènements qui chévauche un ou plusieurs évènements correctifs
   * 
   * @param user Pour contrôle d 'habilitation
   * @param evtProd L 'evenement de production sur lequel contrôler le chevauchement
   * @return La liste des évènements à problème
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract List<EvtProductionHisto> findEvtProdOverloapEvtCorr(User user, EvtProductionHisto evtProd)
      throws TechnicalException, NoHabilitationException;

  /**
   * Mise à jour ou suppression d 'évènements
   * 
   * @param listEvt liste d 'évèns à mettre à jour
   * @param listEvtToRemove liste des évèns à supprimer
   * @throws TechnicalException
   */
  public abstract void updateOrDeleteEvt(List<EvtProductionHisto> listEvt, List<EvtProductionHistoPK> listEvtToRemove)
      throws TechnicalException;

  /**
   * Sauvegarde d 'événements à partir du gantt de production
   * 
   * @param user
   * @param eventCorr
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract void saveEvtProdSave(User user, EventCorr eventCorr) throws TechnicalException, NoHabilitationException;

  /**
   * Builds the production Gantt data for the criteria. returnDateMin asks for the earliest date to
   * be returned as well.
   */
  public abstract EventGanttProd findEventGanttProd(EventCriteria pCritEvtProd, boolean returnDateMin) throws TechnicalException;

  /**
   * Restores the production events matching the restore criteria.
   */
  public abstract void restoreEvtProd(EventCriteriaRestore pCritEvtRest) throws TechnicalException;

}
