/*
 * Implements MachineServices as a thin read-only layer over seven DAOs, one per entity type. Each
 * DAO is supplied through its setter, so the object must be fully wired before use; a find method
 * whose DAO was never set fails with NullPointerException. Every find method runs in a Spring
 * read-only transaction and forwards criteria, rangeStartAt and rangeSize unchanged to its DAO's
 * findAll. It then wraps any DaoException in TechnicalException, so callers see only service-level
 * exceptions. The DAO fields are the only state, and no find method changes them.
 */
package fr.belvevik.optima.core.cjj.services.productionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.ArticleDao;
import fr.belvevik.optima.core.cjj.dao.AtelierDao;
import fr.belvevik.optima.core.cjj.dao.EtatMachineDao;
import fr.belvevik.optima.core.cjj.dao.FamilleEtatMachDao;
import fr.belvevik.optima.core.cjj.dao.MachineDao;
import fr.belvevik.optima.core.cjj.dao.OutilDao;
import fr.belvevik.optima.core.cjj.dao.SectionAnaDao;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.productionmanagement.MachineServices;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class MachineServicesImpl implements MachineServices {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(MachineServicesImpl.class);

    /**
     * Each DAO field is read by exactly one find method: machineDao by findAllMachine,
     * etatMachineDao by findAllEtatMachine, and so on. Replacing a DAO through its setter changes
     * only that one method's data source.
     */
    private MachineDao machineDao;
    private EtatMachineDao etatMachineDao;
    private FamilleEtatMachDao familleEtatMachDao;
    private AtelierDao atelierDao;
    private OutilDao outilDao;
    private SectionAnaDao sectionAnaDao;
    private ArticleDao articleDao;

    /**
     * @return the machineDao
     */
    public MachineDao getMachineDao() {
        return machineDao;
    }

    /**
     * @param machineDao
     *            the machineDao to set
     */
    public void setMachineDao(MachineDao machineDao) {
        this.machineDao = machineDao;
    }

    /**
     * @return the etatMachineDao
     */
    public EtatMachineDao getEtatMachineDao() {
        return etatMachineDao;
    }

    /**
     * @param etatMachineDao
     *            the etatMachineDao to set
     */
    public void setEtatMachineDao(EtatMachineDao etatMachineDao) {
        this.etatMachineDao = etatMachineDao;
    }

    /**
     * @return the atelierDao
     */
    public AtelierDao getAtelierDao() {
        return atelierDao;
    }

    /**
     * @param atelierDao
     *            the atelierDao to set
     */
    public void setAtelierDao(AtelierDao atelierDao) {
        this.atelierDao = atelierDao;
    }

    /**
     * @return the articleDao
     */
    public ArticleDao getArticleDao() {
        return articleDao;
    }

    /**
     * @param articleDao
     *            the articleDao to set
     */
    public void setArticleDao(ArticleDao articleDao) {
        this.articleDao = articleDao;
    }

    /**
     * @return the familleEtatMachDao
     */
    public FamilleEtatMachDao getFamilleEtatMachDao() {
        return familleEtatMachDao;
    }

    /**
     * @param familleEtatMachDao
     *            the familleEtatMachDao to set
     */
    public void setFamilleEtatMachDao(FamilleEtatMachDao familleEtatMachDao) {
        this.familleEtatMachDao = familleEtatMachDao;
    }

    /**
     * @return the outilDao
     */
    public OutilDao getOutilDao() {
        return outilDao;
    }

    /**
     * @param outilDao
     *            the outilDao to set
     */
    public void setOutilDao(OutilDao outilDao) {
        this.outilDao = outilDao;
    }

    /**
     * @return the sectionAnaDao
     */
    public SectionAnaDao getSectionAnaDao() {
        return sectionAnaDao;
    }

    /**
     * @param sectionAnaDao
     *            the sectionAnaDao to set
     */
    public void setSectionAnaDao(SectionAnaDao sectionAnaDao) {
        this.sectionAnaDao = sectionAnaDao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
            TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<Atelier> findAllAtelier(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException {
        // REQUIRED makes this method join a transaction the caller already holds, or open a
        // read-only one for this call. rollbackFor extends Spring's default rollback on unchecked
        // exceptions to TechnicalException and NoHabilitationException. When the transaction is
        // joined, such a rollback marks the caller's whole transaction rollback-only.
        PaginatedResult<Atelier> result = new PaginatedResult<Atelier>();

        try {
            // The DAO does the filtering and paging. For example, rangeStartAt 20 with rangeSize
            // 10 is handed over as is, and the PaginatedResult the DAO builds is what this method
            // returns.
            result = atelierDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            // Wrapping keeps DaoException out of the service signature: the DaoException is handed
            // to the TechnicalException constructor. Because TechnicalException is listed in
            // rollbackFor, the surrounding transaction is marked for rollback.
            throw new TechnicalException(e);
        }

        // This is the DAO's own object, so a null returned by the DAO reaches the caller as null.
        return (result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {
            TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<FamilleEtatMach> findAllFamilleEtatMach(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // familleEtatMachDao.
        PaginatedResult<FamilleEtatMach> result = new PaginatedResult<FamilleEtatMach>();

        try {
            result = familleEtatMachDao.findAll(criteria, rangeStartAt, rangeSize);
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
    public PaginatedResult<EtatMachine> findAllEtatMachine(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // etatMachineDao.
        PaginatedResult<EtatMachine> result = new PaginatedResult<EtatMachine>();

        try {
            result = etatMachineDao.findAll(criteria, rangeStartAt, rangeSize);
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
    public PaginatedResult<Machine> findAllMachine(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // machineDao.
        PaginatedResult<Machine> result = new PaginatedResult<Machine>();

        try {
            result = machineDao.findAll(criteria, rangeStartAt, rangeSize);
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
    public PaginatedResult<Outil> findAllOutil(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // outilDao.
        PaginatedResult<Outil> result = new PaginatedResult<Outil>();

        try {
            result = outilDao.findAll(criteria, rangeStartAt, rangeSize);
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
    public PaginatedResult<SectionAna> findAllSectionAna(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // sectionAnaDao.
        PaginatedResult<SectionAna> result = new PaginatedResult<SectionAna>();

        try {
            result = sectionAnaDao.findAll(criteria, rangeStartAt, rangeSize);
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
    public PaginatedResult<Article> findAllArticle(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException {
        // Same transaction, delegation and exception wrapping as findAllAtelier, reading from
        // articleDao.
        PaginatedResult<Article> result = new PaginatedResult<Article>();

        try {
            result = articleDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }

        return (result);
    }

}
