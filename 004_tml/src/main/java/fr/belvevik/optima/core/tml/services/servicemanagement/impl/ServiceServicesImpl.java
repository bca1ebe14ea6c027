/*
 * Gives read access to service records through the service DAO, either as a page filtered by
 * criteria or as a single record fetched by its code. Each DaoException is rethrown as a
 * TechnicalException with the DAO error as its cause. The DAO must be injected through the setter
 * before either call. The page query runs in a read-only transaction that joins any existing one,
 * while getService carries no transaction annotation.
 */
package fr.belvevik.optima.core.tml.services.servicemanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.ServiceDao;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.servicemanagement.ServiceServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ServiceServicesImpl implements ServiceServices {

    /**
     * Initialisation des logs
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceServicesImpl.class);

    private ServiceDao serviceDao;

    public ServiceDao getServiceDao() {
        return serviceDao;
    }

    public void setServiceDao(ServiceDao serviceDao) {
        this.serviceDao = serviceDao;
    }

    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<Service> findAllService(final User user, final List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {

        PaginatedResult<Service> result = new PaginatedResult<Service>();
        try {
            // Overwrites the placeholder result. When the DAO throws, control leaves through the
            // catch and the placeholder is never returned.
            result = serviceDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    public Service getService(final String codeServ)
            throws TechnicalException, NoHabilitationException {
        // This stays null only when the DAO itself returns null for the code.
        Service service = null;
        try {
            service = serviceDao.get(codeServ);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return service;
    }

}
