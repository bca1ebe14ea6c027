/*
 * Looks up a Site by code through an injected SiteDao inside a read-only Spring transaction,
 * turning any DaoException into a TechnicalException. The DAO is given through setSiteDao, which
 * must happen before getSite is called.
 */
package fr.belvevik.optima.core.cjj.services.usermanagement.impl;

import fr.belvevik.optima.core.cjj.dao.SiteDao;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.services.usermanagement.SiteServices;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.dao.exception.DaoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class SiteServicesImpl implements SiteServices {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserServicesImpl.class);

    private SiteDao siteDao;

    /**
     * @return the siteDao
     */
    public SiteDao getSiteDao() {
        return siteDao;
    }

    /**
     * @param siteDao the siteDao to set
     */
    public void setSiteDao(SiteDao siteDao) {
        this.siteDao = siteDao;
    }

    /**
     * REQUIRED joins a running transaction or opens one, and readOnly marks it as not writing.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public Site getSite(String codeSite) throws TechnicalException {
        // Stays null when the DAO returns null, so callers handle a missing site themselves; the
        // DaoException is kept as the cause of the TechnicalException.
        Site site = null;
        try {
            site = siteDao.get(codeSite);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return site;
    }

}
