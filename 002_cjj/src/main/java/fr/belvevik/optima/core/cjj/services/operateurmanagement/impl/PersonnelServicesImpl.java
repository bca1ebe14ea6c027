/*
 * Read-only facade over seven DAOs for personnel and its reference lists: services, tasks, teams,
 * personnel states, geographic sections and state families. Each finder runs in a read-only Spring
 * transaction, passes the criteria and range straight to the matching DAO, and rethrows any
 * DaoException as a TechnicalException. get also checks the matricule before the lookup and
 * reports a missing row as UnknownResourceException. The DAOs are injected through the setters and
 * must all be set before any finder that uses them is called.
 */
package fr.belvevik.optima.core.cjj.services.operateurmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EquipeDao;
import fr.belvevik.optima.core.cjj.dao.EtatPersonnelDao;
import fr.belvevik.optima.core.cjj.dao.FamilleEtatPersDao;
import fr.belvevik.optima.core.cjj.dao.PersonnelDao;
import fr.belvevik.optima.core.cjj.dao.SectionGeoDao;
import fr.belvevik.optima.core.cjj.dao.ServiceDao;
import fr.belvevik.optima.core.cjj.dao.TacheDao;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Service;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.operateurmanagement.PersonnelServices;
import fr.belvevik.optima.core.cjj.util.CommonConst;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class PersonnelServicesImpl implements
        PersonnelServices {

    private static final Logger LOGGER = LoggerFactory.getLogger(PersonnelServicesImpl.class);

    /** Personnel dao. */
    private PersonnelDao personnelDao;

    /** Etat personnel dao. */
    private EtatPersonnelDao etatPersonnelDao;

    /** Service Dao. */
    private ServiceDao serviceDao;

    /** Tache Dao. */
    private TacheDao tacheDao;

    /** Famille etat pers Dao. */
    private FamilleEtatPersDao familleEtatPersDao;

    /** Equipe Dao. */
    private EquipeDao equipeDao;
    
   	/** Section geo Dao. */
    private SectionGeoDao sectionGeoDao;
    
    /**
     * @return the personnelDao
     */
    public PersonnelDao getPersonnelDao() {
        return personnelDao;
    }

    /**
     * @param personnelDao the personnelDao to set
     */
    public void setPersonnelDao(PersonnelDao personnelDao) {
        this.personnelDao = personnelDao;
    }

    /**
     * @return the etatPersonnelDao
     */
    public EtatPersonnelDao getEtatPersonnelDao() {
        return etatPersonnelDao;
    }

    /**
     * @param etatPersonnelDao the etatPersonnelDao to set
     */
    public void setEtatPersonnelDao(EtatPersonnelDao etatPersonnelDao) {
        this.etatPersonnelDao = etatPersonnelDao;
    }

    /**
     * @return the serviceDao
     */
    public ServiceDao getServiceDao() {
        return serviceDao;
    }

    /**
     * @param serviceDao the serviceDao to set
     */
    public void setServiceDao(ServiceDao serviceDao) {
        this.serviceDao = serviceDao;
    }

    /**
     * @return the tacheDao
     */
    public TacheDao getTacheDao() {
        return tacheDao;
    }

    /**
     * @param tacheDao the tacheDao to set
     */
    public void setTacheDao(TacheDao tacheDao) {
        this.tacheDao = tacheDao;
    }
    
    /**
     * @return the equipeDao
     */
    public EquipeDao getEquipeDao() {
        return equipeDao;
    }

    /**
     * @param equipeDao the equipeDao to set
     */
    public void setEquipeDao(EquipeDao equipeDao) {
        this.equipeDao = equipeDao;
    }
    
    /**
     * @return the familleEtatPersDao
     */
    public FamilleEtatPersDao getFamilleEtatPersDao() {
        return familleEtatPersDao;
    }

    /**
     * @param familleEtatPersDao the familleEtatPersDao to set
     */
    public void setFamilleEtatPersDao(FamilleEtatPersDao familleEtatPersDao) {
        this.familleEtatPersDao = familleEtatPersDao;
    }
    
    /**
     * @return the sectionGeoDao
     */
    public SectionGeoDao getSectionGeoDao() {
        return sectionGeoDao;
    }

    /**
     * @param sectionGeoDao the sectionGeoDao to set
     */
    public void setSectionGeoDao(SectionGeoDao sectionGeoDao) {
        this.sectionGeoDao = sectionGeoDao;
    }
    
  /**
   * REQUIRED joins the caller's transaction or starts a new one. Spring rolls back by default only
   * on unchecked exceptions, so the checked exceptions listed in rollbackFor are what make these
   * failures roll the transaction back.
   */
  @Override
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
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
			TechnicalException.class, NoHabilitationException.class })
	public PaginatedResult<Personnel> findAllPersonnel(User user,
			List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
			NoHabilitationException {
		// This value is only a starting point: it is either replaced by the DAO result or the
		// method throws before returning.
		PaginatedResult<Personnel> result = new PaginatedResult<Personnel>();
		try {
			// Criteria, start and size are handed over unchanged, so their meaning and how nulls
			// are handled are decided by PersonnelDao.
			result = personnelDao.findAll(criteria,rangeStartAt,rangeSize);
		} catch (DaoException e) {
			// The cause is kept inside the TechnicalException, so callers see a single exception
			// type for any storage failure.
			throw new TechnicalException(e);
		}

		return result;
	}

  @Override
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
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
			TechnicalException.class, BadParameterException.class,
			UnknownResourceException.class, NoHabilitationException.class })
	public Personnel get(User user, Personnel personnel)
			throws TechnicalException, BadParameterException,
			UnknownResourceException, NoHabilitationException {

		// The new Personnel is never returned as is, because it is overwritten by the lookup or an
		// exception ends the method.
		Personnel result = new Personnel();
		String matrPers = null;

		try {

			// personnel must not be null; only its matricule is used for the lookup.
			matrPers = personnel.getMatr();

			// A null or empty matricule such as "" is rejected before any database access.
			if (matrPers == null || matrPers.isEmpty()) {
				if (LOGGER.isWarnEnabled()) {
					// The warning and the exception are built from the same message pattern,
					// looked up under the exception class name plus ".name", with
					// "personnel.codeMatr" filling placeholder {0}.
					LOGGER.warn(MessageFormat
							.format(CommonConst.BUNDLE.getProperty(
									BadParameterException.class.getName()
											+ ".name",
									BadParameterException.class.getName()
											+ ".name"), "personnel.codeMatr"));
				}
				// This is thrown inside the try but is not a DaoException, so it passes the catch
				// below and reaches the caller unchanged.
				throw new BadParameterException(
						MessageFormat.format(CommonConst.BUNDLE.getProperty(
								BadParameterException.class.getName()
										+ ".name",
								BadParameterException.class.getName() + ".name"),
								"personnel.codeMatr"));
			}

			result = personnelDao.get(matrPers);

			// A null from the DAO means no row has this matricule, which is reported differently
			// from a storage failure.
			if (result == null) {
				if (LOGGER.isWarnEnabled()) {
					// Placeholder {0} receives "personnel.codeMatr" and {1} the matricule, so a
					// lookup of "A12" puts "A12" into the message.
					LOGGER.warn(MessageFormat
							.format(CommonConst.BUNDLE
									.getProperty(
											UnknownResourceException.class
													.getName() + ".name",
											UnknownResourceException.class
													.getName() + ".name"),
									"personnel.codeMatr", matrPers));
				}
				// Like the BadParameterException above, this escapes the DaoException catch and
				// reaches the caller unchanged.
				throw new UnknownResourceException(
						MessageFormat
								.format(CommonConst.BUNDLE
										.getProperty(
												UnknownResourceException.class
														.getName() + ".name",
												UnknownResourceException.class
														.getName() + ".name"),
										"personnel.codeMatr", matrPers));
			}

		} catch (DaoException e) {

			// Only DAO failures reach this block; the error is logged before being wrapped.
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(),
						e.getCause());
			}

			throw new TechnicalException(e);
		}

		return result;
	}

  	/**
  	 * Same pattern as findAllPersonnel, applied to the service reference list through ServiceDao.
  	 */
  	@Override
 	/***
 	 * 
 	 *
 	 * @param user
 	 * @param criteria
 	 * @param rangeStartAt
 	 * @param rangeSize
 		 * @return listeServices
 	 * @throws TechnicalException
 	 * @throws NoHabilitationException
 	 */
  	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
 			TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<Service> findAllService(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
							NoHabilitationException {
  		PaginatedResult<Service> result = new PaginatedResult<Service>();
  		try {
  			// Paging and filtering of services are done entirely by ServiceDao.
  			result = serviceDao.findAll(criteria, rangeStartAt, rangeSize);
		} catch (DaoException e) {
			throw new TechnicalException(e);
		}

  		return result;
   	}
  	
	/**
	 * Same pattern, for tasks: a read-only transaction, a direct DAO call, and DaoException
	 * wrapped as TechnicalException.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
				TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<Tache> findAllTache(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
								NoHabilitationException {
		PaginatedResult<Tache> result = new PaginatedResult<Tache>();
		try {
  			// This returns the task rows, including those created by the init service with codes
  			// PROD, MANU and IMPR.
  			result = tacheDao.findAll(criteria, rangeStartAt, rangeSize);
  		} catch (DaoException e) {
  			throw new TechnicalException(e);
  		}
  			 
  		return result;
   }
	
	/**
	 * Same pattern as the other finders, applied to teams through EquipeDao.
	 */
	@Override
 	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
  			TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<Equipe> findAllEquipe(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
						NoHabilitationException {
			PaginatedResult<Equipe> result = new PaginatedResult<Equipe>();
			try {
				result = equipeDao.findAll(criteria, rangeStartAt, rangeSize);
  			} catch (DaoException e) {
  				throw new TechnicalException(e);
  			}
  			 
  			return result;
   }

	/**
	 * Returns the full list of personnel states filtered only by criteria; findAllEtatPers below
	 * instead restricts states to one matricule.
	 */
	@Override
 	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
				TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<EtatPersonnel> findListEtatPers(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
							NoHabilitationException {
			PaginatedResult<EtatPersonnel> result = new PaginatedResult<EtatPersonnel>();
  			try {
  				// Uses the generic findAll, not findHabilitationEtat, so no per-person restriction
  				// applies here.
  				result = etatPersonnelDao.findAll(criteria, rangeStartAt, rangeSize);
  			} catch (DaoException e) {
  				throw new TechnicalException(e);
  			}
  			 
  			return result;
   }
	
	/**
	 * Same pattern as the other finders, applied to geographic sections through SectionGeoDao.
	 */
	@Override
 	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
				TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<SectionGeo> findAllSectGeo(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
							NoHabilitationException {
			PaginatedResult<SectionGeo> result = new PaginatedResult<SectionGeo>();
  			try {
  				result = sectionGeoDao.findAll(criteria, rangeStartAt, rangeSize);
  			} catch (DaoException e) {
  				throw new TechnicalException(e);
  			}
  			 
  			return result;
   }
	
	/**
	 * Same pattern as the other finders, applied to personnel state families through
	 * FamilleEtatPersDao.
	 */
	@Override
 	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
				TechnicalException.class, NoHabilitationException.class })
				public PaginatedResult<FamilleEtatPers> findAllFamilleEtatPers(User user,
							List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
							NoHabilitationException {
			PaginatedResult<FamilleEtatPers> result = new PaginatedResult<FamilleEtatPers>();
  			try {
  				result =  familleEtatPersDao.findAll(criteria, rangeStartAt, rangeSize);
  			} catch (DaoException e) {
  				throw new TechnicalException(e);
  			}
  			 
  			return result;
   }
	
  /**
   * Returns the personnel states the personnel (by his matricule) is authorised for.
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
          TechnicalException.class, NoHabilitationException.class })
  public List<EtatPersonnel> findAllEtatPers(User user, Personnel personnel)
          throws TechnicalException, BadParameterException,
          NoHabilitationException {

      // This list is only a starting point and is replaced by the DAO result.
      List<EtatPersonnel> listEtatPers = new ArrayList<>();
      try {
          // personnel must not be null. Unlike get, the matricule is not checked here, so a null
          // or empty value goes straight to the DAO query.
          listEtatPers = etatPersonnelDao.findHabilitationEtat(personnel.getMatr());
      } catch (DaoException e) {
          // Although BadParameterException is declared, the only failure raised here is the
          // wrapped DAO exception.
          throw new TechnicalException(e);
      }

      return listEtatPers;

  }
  
  
  /***
	 *
	 * @param user
	 * @param criteria
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return list of matricules
	 * @throws TechnicalException
	 * @throws NoHabilitationException
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
			TechnicalException.class, NoHabilitationException.class })
	public List<String> getMatricules(User user,
			List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
			throws TechnicalException, NoHabilitationException 
			{
		// The empty list is a starting point that the DAO result replaces.
		List<String> result = new ArrayList<>();
		try {
			// Returns only matricule strings rather than Personnel rows, filtered and ranged by
			// PersonnelDao with the same arguments findAllPersonnel uses.
			result = personnelDao.findMatricules(criteria, rangeStartAt, rangeSize);
		} catch (DaoException e) {
			throw new TechnicalException(e);
		}

			return result;
	}  
}
