/*
 * Implements the initialization operation with a method body that does no work, and keeps a site
 * DAO that is injected through a setter.
 */
package fr.belvevik.optima.core.tml.services.initmanagement.impl;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.services.initmanagement.InitServices;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitServicesImpl implements InitServices {

    /**
     * Initialisation des logs
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InitServicesImpl.class);

    private SiteDao siteDao;


    public void initializeData() throws TechnicalException {

    }

    public SiteDao getSiteDao() {
        return siteDao;
    }

    /**
     * Stores the given reference with no null check, and the getter returns the same reference.
     */
    public void setSiteDao(SiteDao siteDao) {
        this.siteDao = siteDao;
    }
}
