/*
 * Looks up a Site by its code in a read-only transaction through an injected SiteDao. Any
 * DaoException is converted into a TechnicalException, so callers handle one failure type.
 */
package fr.belvevik.optima.core.tml.services.usermanagement.impl;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.model.Site;
import fr.belvevik.optima.core.tml.services.usermanagement.SiteServices;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class SiteServicesImpl implements SiteServices
{
    private static final Logger LOGGER = LoggerFactory.getLogger(UserServicesImpl.class);
    private SiteDao siteDao;

    public SiteDao getSiteDao()
    {
        return siteDao;
    }

    public void setSiteDao(SiteDao siteDao)
    {
        this.siteDao = siteDao;
    }
    
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
    {
      TechnicalException.class })
    public Site getSite(String codeSite) throws TechnicalException
    {
        Site site = null;
        try
        {
            // The DAO result is returned as is; if get yields null for an unknown code, the caller
            // receives null.
            site = siteDao.get(codeSite);
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
        return site;
    }
}
