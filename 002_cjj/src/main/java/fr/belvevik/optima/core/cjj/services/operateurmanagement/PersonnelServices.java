package fr.belvevik.optima.core.cjj.services.operateurmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Service;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.util.List;

/**
 * Read services for personnel and their reference lists. Paged finders take criteria plus a start
 * offset and page size, and are passed to the DAO layer as given.
 */
public interface PersonnelServices {

	/***
	 *
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return PaginatedResult<Personnel>
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public PaginatedResult<Personnel> findAllPersonnel(User user,
			List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
			NoHabilitationException;
	
	/***
	 *
	 * @param user
	 * @param personnel
	 * @return Personnel
	 * @throws TechnicalException
	 * @throws BadParameterException
	 * @throws UnknownResourceException
	 * @throws NoHabilitationException
	 */
	public Personnel get(User user, Personnel personnel)
			throws TechnicalException, BadParameterException,
			UnknownResourceException, NoHabilitationException;

	/**
	 * Retourne la liste des historiques d'états des collaborateurs en fonction des valeurs saisies dans
	 * les champs de la fiche personnel
	 *
	 * @param user
	 * @param personnel
	 * @return listeEtatPers
	 * @throws TechnicalException
	 * @throws BadParameterException
	 * @throws NoHabilitationException
	 */
	public List<EtatPersonnel> findAllEtatPers(User user, Personnel personnel)
			throws TechnicalException, BadParameterException,
			NoHabilitationException;
	
	/**
	 * Retourne la liste de tous les services
	 *
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return listeServices
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<Service>  findAllService(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
			NoHabilitationException;
	
	/** 
	 * Retourne la liste de toutes les taches
	 * 
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<Tache>  findAllTache(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
	NoHabilitationException;
	
	/** 
	 * Retourne la liste de toutes les équipes
	 * 
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<Equipe>  findAllEquipe(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
	NoHabilitationException;
	
	/** 
	 * Retourne la liste de toutes les états ouvrieres
	 * 
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<EtatPersonnel>  findListEtatPers(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
	NoHabilitationException;
	
	/** 
	 * Retourne la liste de toutes les sections géographiques
	 * 
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<SectionGeo>  findAllSectGeo(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
	NoHabilitationException;
	
	/** 
	 * Retourne la liste de toutes les familles d'état pers
	 * 
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	public  PaginatedResult<FamilleEtatPers>  findAllFamilleEtatPers(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
	NoHabilitationException;
	
  /** 
   * Retourne la liste des matricules
   * 
   * @param user
   * @param criteria
   * @param rangeStartAt
   * @param rangeSize
   * @return
   * @throws TechnicalException
   * @throws NoHabilitationException
   */
public  List<String>  getMatricules(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
  NoHabilitationException;
}
