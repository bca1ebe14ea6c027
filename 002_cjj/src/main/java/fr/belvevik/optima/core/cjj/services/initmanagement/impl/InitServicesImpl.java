/*
 * Seeds reference tables so every operation status constant and three task codes (PROD, MANU,
 * IMPR) each have a stored row. Missing rows are created and existing ones are left untouched, so
 * the seeding can be run again without duplicating data. initializeData handles statuses first,
 * then tasks, through DAOs that must be injected with the setters before the call. DAO failures
 * are logged and not propagated to the caller.
 */
package fr.belvevik.optima.core.cjj.services.initmanagement.impl;

import fr.belvevik.optima.core.cjj.dao.OfOperationStatutDao;
import fr.belvevik.optima.core.cjj.dao.SiteDao;
import fr.belvevik.optima.core.cjj.dao.TacheDao;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.OfOperationStatut;
import fr.belvevik.optima.core.cjj.model.OfOperationStatutCodeEnum;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.TacheCodeEnum;
import fr.belvevik.optima.core.cjj.services.initmanagement.InitServices;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.dao.exception.DaoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitServicesImpl implements
        InitServices {

    private static final Logger LOGGER = LoggerFactory.getLogger(InitServicesImpl.class);

    /** siteDao. */
    private SiteDao siteDao;

    /** ofOperationStatutDao. */
    private OfOperationStatutDao ofOperationStatutDao;

    /** tacheDao. */
    private TacheDao tacheDao;

    @Override
    public void initializeData() throws TechnicalException {
        // Statuses and tasks are seeded independently, so a logged failure in the status step does
        // not prevent the task step from running.
        initOfOperationStatut();
        initTache();

    }

    @SuppressWarnings("null")
    private void initOfOperationStatut() throws TechnicalException {
        // Every status created here gets flag N; statuses that already exist keep whatever flag
        // they have.
        FlagValEnum flagValEnum = FlagValEnum.N;
        OfOperationStatutCodeEnum ofOperEnum = null;
        // Walks all enum constants in declaration order, so adding a constant to
        // OfOperationStatutCodeEnum is enough to have it seeded.
        for (int i = 0; i < OfOperationStatutCodeEnum.values().length; i++) {
            ofOperEnum = OfOperationStatutCodeEnum.values()[i];
            try {
                createOfOperationStatut(ofOperEnum, flagValEnum);
            } catch (DaoException e) {
                // The catch sits inside the loop, so one failing status is logged and the loop
                // moves on to the next constant.
                LOGGER.error(e.getCause() + " : " + e.getMessage());
            }
        }

    }

    private void initTache() throws TechnicalException {
        // One try covers all three calls, so a DaoException on PROD skips MANU and IMPR; each call
        // is a lookup plus an optional insert.
        try {
            createTache(TacheCodeEnum.PROD);
            createTache(TacheCodeEnum.MANU);
            createTache(TacheCodeEnum.IMPR);
        } catch (DaoException e) {
            LOGGER.error(e.getCause() + " : " + e.getMessage());
        }
    }



    /**
     * @param codeEtatAvan - code d'état d'avancement
     * @param flagEtaAvanBloq - flag de blocage de l'état d'avancement
     * @return OfOperationStatut
     * @throws DaoException
     */
    private OfOperationStatut createOfOperationStatut(
            final OfOperationStatutCodeEnum codeEtatAvan,
            final FlagValEnum flagEtaAvanBloq) throws DaoException {
        // Looks up by the enum constant itself; a found row is returned as is, without updating
        // its description or flag.
        OfOperationStatut ofOperationStatut = ofOperationStatutDao.get(codeEtatAvan);

        if (ofOperationStatut == null) {
            ofOperationStatut = new OfOperationStatut();

            ofOperationStatut.setCodeEtatAvan(codeEtatAvan);
            // The label stored in the table is taken from the enum, so changing the description
            // later only affects rows created afterwards.
            ofOperationStatut.setDesiEtatAvan(codeEtatAvan.getDescription());
            ofOperationStatut.setFlagEtaAvanBloq(flagEtaAvanBloq);

            ofOperationStatutDao.create(ofOperationStatut);
        }

        return ofOperationStatut;
    }

    /**
     * Looks up the task by the enum constant's name and builds and stores a new Tache when none is
     * found.
     */
    private Tache createTache(TacheCodeEnum codeEnumTache) throws DaoException {
        // The key is the constant's name string, so for TacheCodeEnum.PROD both the lookup and the
        // stored code are "PROD".
        Tache tache = tacheDao.get(codeEnumTache.name());

        if (tache == null) {
            tache = new Tache();

            tache.setCodeTach(codeEnumTache.name());
            tache.setDesiTach(codeEnumTache.getDescription());
            // New tasks are created with flagSupp N.
            tache.setFlagSupp(FlagValEnum.N);

            tacheDao.create(tache);
        }

        return tache;
    }

    /**
     * @return siteDao
     */
    public SiteDao getSiteDao() {
        return siteDao;
    }

    /**
     * @param siteDao : siteDao à initialiser
     */
    public void setSiteDao(SiteDao siteDao) {
        this.siteDao = siteDao;
    }

    /**
     * @return the ofOperationStatutDao
     */
    public OfOperationStatutDao getOfOperationStatutDao() {
        return ofOperationStatutDao;
    }

    /**
     * @param ofOperationStatutDao the ofOperationStatutDao to set
     */
    public void setOfOperationStatutDao(OfOperationStatutDao ofOperationStatutDao) {
        this.ofOperationStatutDao = ofOperationStatutDao;
    }

    /**
     * @return the TacheDao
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

}
