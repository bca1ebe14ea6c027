/*
 * Implements OfOperServices on top of DAOs that are injected through setters. The two paged
 * searches follow one pattern: inside a Spring read-only transaction they pass criteria and range
 * unchanged to ofListeDao or ofOperationDao, and they turn any DaoException into
 * TechnicalException. findOfOperArticle instead reads from ofArticleDao by codeOf and codeOper and
 * lets DaoException propagate unwrapped.
 */
package fr.belvevik.optima.core.cjj.services.productionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoDao;
import fr.belvevik.optima.core.cjj.dao.OfArticleDao;
import fr.belvevik.optima.core.cjj.dao.OfListeDao;
import fr.belvevik.optima.core.cjj.dao.OfOperationDao;
import fr.belvevik.optima.core.cjj.model.OfArticle;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.productionmanagement.OfOperServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class OfOperServicesImpl implements OfOperServices {

    private static final Logger LOGGER = LoggerFactory.getLogger(OfOperServicesImpl.class);

    /**
     * ofListeDao, ofOperationDao and ofArticleDao each back one service method. Each must be set
     * before its method is called, or that method fails with NullPointerException.
     */
    private OfListeDao ofListeDao;
    private OfOperationDao ofOperationDao;
    private EvtProductionHistoDao evtProductionHistoDao;
    private OfArticleDao ofArticleDao;

    /**
     * @return the ofListeDao
     */
    public OfListeDao getOfListeDao() {
        return ofListeDao;
    }
    /**
     * @param ofListeDao the ofListeDao to set
     */
    public void setOfListeDao(OfListeDao ofListeDao) {
        this.ofListeDao = ofListeDao;
    }
    /**
     * @return the ofOperationDao
     */
    public OfOperationDao getOfOperationDao() {
        return ofOperationDao;
    }
    /**
     * @param ofOperationDao the ofOperationDao to set
     */
    public void setOfOperationDao(OfOperationDao ofOperationDao) {
        this.ofOperationDao = ofOperationDao;
    }
    /**
     * @return the evtProductionHistoDao
     */
    public EvtProductionHistoDao getEvtProductionHistoDao() {
        return evtProductionHistoDao;
    }
    /**
     * @param evtProductionHistoDao the evtProductionHistoDao to set
     */
    public void setEvtProductionHistoDao(EvtProductionHistoDao evtProductionHistoDao) {
        this.evtProductionHistoDao = evtProductionHistoDao;
    }
    /**
     * @return the ofArticleDao
     */
    public OfArticleDao getOfArticleDao() {
        return ofArticleDao;
    }
    /**
     * @param ofArticleDao the ofArticleDao to set
     */
    public void setOfArticleDao(OfArticleDao ofArticleDao) {
        this.ofArticleDao = ofArticleDao;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
            TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<OfListe> findAllOfListe(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException {
        // REQUIRED joins a caller's transaction or starts a read-only one. A TechnicalException
        // thrown below marks that transaction for rollback, including a joined outer transaction.
        PaginatedResult<OfListe> result = new PaginatedResult<OfListe>();
        try {
            // Paging is the DAO's job: rangeStartAt and rangeSize go through untouched, and the
            // DAO's PaginatedResult is returned as is.
            result = ofListeDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return (result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
            TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<OfOperation> findAllOfOper(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException {
        PaginatedResult<OfOperation> result = new PaginatedResult<OfOperation>();
        try {
            // Same delegation and wrapping as findAllOfListe, against ofOperationDao.
            result = ofOperationDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return (result);
    }

    
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
            TechnicalException.class, NoHabilitationException.class})
    public List<OfArticle> findOfOperArticle(String codeOf,String codeOper)
            throws TechnicalException, NoHabilitationException, DaoException {
        // There is no paging here. codeOf and codeOper go straight to the DAO, and whatever list
        // it returns is what the caller gets.
        List<OfArticle> result = new ArrayList<OfArticle>();
        // DaoException is not caught, so it reaches the caller unwrapped. It is also not listed in
        // rollbackFor, so whether it triggers a rollback follows Spring's default for its type:
        // unchecked exceptions roll back and checked ones do not.
        result = this.ofArticleDao.getOfOperArticle(codeOf, codeOper);           
        return result;
    }

}
