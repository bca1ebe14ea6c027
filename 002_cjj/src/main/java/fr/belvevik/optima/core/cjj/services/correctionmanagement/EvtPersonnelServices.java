package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EventGanttPers;
import fr.belvevik.optima.core.cjj.model.EvtPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelEC;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSave;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

/**
 * Interface de gestion des évènements personnel
 *
 */
public interface EvtPersonnelServices {

  /**
   * Retourne la liste des évènements personnel en fonction des paramètres
   *
   * @param user le user
   * @param criteria les critères de recherches
   * @param start le debut
   * @param limit le nombre
   * @return la liste des évènements personnel
   * @throws TechnicalException si une erreur technique survient
   * @throws NoHabilitationException si le user n 'a pas d 'habilitation suffisante
   *           pour voir des évènements personnel
   */
  public abstract PaginatedResult<EvtPers> findAllEvtPers(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;

  /**
   * Check si ce sont des données supprimées
   *
   * @param dateStart
   * @param dateEnd
   * @param codeSite
   * @param codeFilter
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract List<EvtPersonnelHistoSave> checkEvtPersSave(Date dateStart, Date dateEnd, String codeSite, String codeFilter)
      throws TechnicalException, DaoException;

  /**
   * Save des évènements de type personnel
   *
   * @param listSave
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean saveEvtProductionHisto(List<EvtPersonnelHistoSave> listSave) throws TechnicalException, DaoException;

  /**
   * Réinitialisation des évènements de type personnel
   *
   * @param listEvt
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean reinitEvtPersonnelHisto(List<EvtPersonnelHisto> listEvt) throws TechnicalException, DaoException;

  /**
   * Supression des évènements de type personnel
   *
   * @param listEvt
   * @return
   * @throws TechnicalException
   * @throws DaoException
   */
  public abstract boolean deleteEvtPersonnelHisto(List<EvtPersonnelHisto> listEvt) throws TechnicalException, DaoException;

  /**
   * Récupère les évènements personnel en fonction des critères
   *
   * @param user
   * @param criteria
   * @param start
   * @param limit
   * @return
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract PaginatedResult<EvtPersonnelHistoSave> findPersHistoSave(User user, List<Criterion> criteria, Integer start,
      Integer limit) throws TechnicalException, NoHabilitationException, DaoException;

  /**
   * Recherche paginée des évènements personnels correctives
   *
   * @param user
   * @param criteria
   * @param start
   * @param limit
   * @return
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract PaginatedResult<EvtPersonnelHisto> findAll(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;


  /**
   * Returns the personnel events that overlap corrective events of the given event.
   */
  public abstract List<EvtPersonnelHisto> findEvtPersOverloapEvtCorr(User user, EvtPersonnelHisto evtPersHistoCorr) throws TechnicalException,
      NoHabilitationException;

  /**
   * Mise à jour ou suppression d 'évènements
   *
   * @param listEvt liste d 'évèns à mettre à jour
   * @param listEvtToRemove liste des évèns à supprimer
   * @throws TechnicalException
   */
  public abstract void updateOrDeleteEvt(List<EvtPersonnelHisto> listEvt, List<EvtPersonnelHistoPK> listEvtToRemove)
      throws TechnicalException;

  /**
   * Recherche des derniers évènements personnel en fonction des critères
   * 
   * @param user
   * @param criteria
   * @param start
   * @param limit
   * @return
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract PaginatedResult<EvtPers> findLastEvtPers(User user, List<Criterion> criteria, Integer start, Integer limit)
      throws TechnicalException, NoHabilitationException;

  /**
   * Sauvegarde d 'événements à partir du gantt
   * 
   * @param user
   * @param eventCorr
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
  public abstract void saveEvtPersSave(User user, EventCorr eventCorr) throws TechnicalException, NoHabilitationException;

  /* Constitution des données pour le gantt */
  public EventGanttPers findEventGanttPers(EventCriteria criteria, boolean returnDateMin) throws TechnicalException;

  /**
   * 
   * @param codeSite
   * @param dateDebPlanning
   */
  public List<EvtPersonnelEC> findLastEvtPersonnelEC(String codeSite, final Date dateDebPlanning) throws TechnicalException,
      NoHabilitationException;

  /**
   * Loads the personnel events shown on the Gantt for a date range and site. codeFilter and
   * codeOther narrow the selection.
   */
  public List<EvtPersonnelHisto> findAllEvtPersGantt(Date dateStart, Date dateEnd, String codeSite, String codeFilter,
      String codeOther) throws TechnicalException, NoHabilitationException;

  /**
   * Restores the personnel events matching the restore criteria.
   */
  public void restoreEvtPers(EventCriteriaRestore critRestore) throws TechnicalException;

}
