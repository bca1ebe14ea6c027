/*
 * Reads the HeureChangementDate constant through ConstantesDao, whose key is a site code plus a
 * constant code. getHeureChangementDate checks the site, fetches the single row and turns a
 * missing row into UnknownResourceException. findAllHeureChangementDate filters all rows on the
 * constant code alone, and findBySiteConstHeureChangementDate re-indexes that list by site code.
 * Each method runs in a read-only Spring transaction and wraps any DaoException in
 * TechnicalException after logging it. The DAO must be set through setConstantesDao before any
 * call.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.ConstantesDao;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.ConstantesPK;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices;
import fr.belvevik.optima.core.cjj.util.CommonConst;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ConstantesServicesImpl implements ConstantesServices, Serializable {

  // Données Membres
  private static final long serialVersionUID = -913009103824538107L;

  // LOGGER
  private static final Logger LOGGER = LoggerFactory.getLogger(ConstantesServicesImpl.class);

  /**
   * Every lookup in this class goes through this DAO, so until the setter has run the first call
   * fails.
   */
  private ConstantesDao constantesDao;


  /**
   * Accesseur
   * 
   * @return the constantesDao
   */
  public ConstantesDao getConstantesDao() {
    return constantesDao;
  }



  /**
   * Mutateur
   * 
   * @param constantesDao the constantesDao to set
   */
  public void setConstantesDao(ConstantesDao constantesDao) {
    this.constantesDao = constantesDao;
  }


  /*
   * (non-Javadoc)
   * 
   * @see
   * fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices#getHeureChangementDate(fr.belvevik.optima.core
   * .cjj.model.Site)
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED,
      rollbackFor = {TechnicalException.class, BadParameterException.class, UnknownResourceException.class})
  public Constantes getHeureChangementDate(Site site) throws TechnicalException, BadParameterException, UnknownResourceException {
    // This placeholder is never returned: the method either returns the DAO result or throws.
    Constantes constResult = new Constantes();
    try {
      // A null site, a null code or an empty code is rejected before any DAO access; the warning
      // and the exception carry the same bundle message, formatted with the field path
      // user.site.codeSite.
      if ((site == null) || (site.getCodeSite() == null) || (site.getCodeSite().isEmpty())) {
        if (LOGGER.isWarnEnabled()) {
          LOGGER.warn(MessageFormat.format(CommonConst.BUNDLE.getProperty(BadParameterException.class.getName() + ".name",
                  BadParameterException.class.getName() + ".name"), "user.site.codeSite"));
        }
        throw new BadParameterException(MessageFormat.format(CommonConst.BUNDLE.getProperty(
                BadParameterException.class.getName() + ".name", BadParameterException.class.getName() + ".name"),
                "user.site.codeSite"));
      }
      // The composite key pairs the caller's site code with the fixed constant code, so site code
      // S1 looks up (S1, HeureChangementDate).
      ConstantesPK constKey = new ConstantesPK();
      constKey.setCodeSite(site.getCodeSite());
      constKey.setCodeCons("HeureChangementDate");
      constResult = constantesDao.get(constKey);
      // A missing row is raised as an error instead of being returned as null, so a normal return
      // always carries a row.
      if (constResult == null) {
        if (LOGGER.isWarnEnabled()) {
          LOGGER.warn(MessageFormat.format(CommonConst.BUNDLE.getProperty(UnknownResourceException.class.getName() + ".name",
                  UnknownResourceException.class.getName() + ".name"), "constantes.codeCons", "HeureChangementDate"));
        }
        throw new UnknownResourceException(MessageFormat.format(CommonConst.BUNDLE.getProperty(UnknownResourceException.class
                .getName() + ".name", UnknownResourceException.class.getName() + ".name"), "constantes.codeCons",
                "HeureChangementDate"));
      }
      return constResult;
    } catch (DaoException e) {
      if (LOGGER.isErrorEnabled()) {
        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
      }
      // Only DaoException reaches this catch; the BadParameterException and
      // UnknownResourceException thrown above pass through unchanged, and all three are listed in
      // rollbackFor.
      throw new TechnicalException(e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices#findAllHeureChangementDate()
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
  public List<Constantes> findAllHeureChangementDate() throws TechnicalException {
    List<Constantes> result = new ArrayList<Constantes>();
    // Préparation des critères
    List<Criterion> criteria = new ArrayList<Criterion>();
    Criterion criterion = null;
    List<Object> listValue = null;
    listValue = new ArrayList<Object>();
    listValue.add("HeureChangementDate");
    // Only the codeCons part of the composite key is constrained and codeSite is left open, so the
    // query returns the HeureChangementDate row of every site that defines it.
    criterion = new Criterion("pk.codeCons", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
    criteria.add(criterion);

    PaginatedResult<Constantes> paginateResult = new PaginatedResult<Constantes>();
    try {
      // Récupérations des données depuis la base
      paginateResult = constantesDao.findAll(criteria, null, null);
      // A null PaginatedResult leaves the empty list in place; otherwise the DAO's result list is
      // returned as it is.
      if (paginateResult != null) {
        result = paginateResult.getResult();
      }
      return result;
    } catch (DaoException e) {
      if (LOGGER.isErrorEnabled()) {
        LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
      }
      throw new TechnicalException(e);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices#
   * findBySiteConstHeureChangementDate()
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
  public Map<String, Constantes> findBySiteConstHeureChangementDate() throws TechnicalException {
    Map<String, Constantes> mapRes = new HashMap<String, Constantes>();
    // This is a direct call on this object, so it runs inside the transaction this method already
    // opened.
    List<Constantes> lstCons = findAllHeureChangementDate();
    // A null or empty list gives an empty map, never null.
    if ((lstCons != null) && (!lstCons.isEmpty())) {
      for (Constantes cons : lstCons) {
        // Rows are keyed by their site code; if two rows had the same site code, the later one in
        // the list would replace the earlier.
        mapRes.put(cons.getPk().getCodeSite(), cons);
      }
    }

    return mapRes;
  }

}
