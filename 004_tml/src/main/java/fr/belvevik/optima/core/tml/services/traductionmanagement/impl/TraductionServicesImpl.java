/*
 * Implements the translation service by delegating each call to an injected TraductionDao inside a
 * Spring-managed transaction. Reads run read-only and hand back the DAO's paginated result. Saves
 * run read-write. Both methods turn a DaoException into a TechnicalException, so callers see only
 * the exception types the interface declares. A thrown TechnicalException is listed in
 * rollbackFor, so it rolls the transaction back.
 */
package fr.belvevik.optima.core.tml.services.traductionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TraductionDao;
import fr.belvevik.optima.core.tml.model.Traduction;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.traductionmanagement.TraductionServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TraductionServicesImpl implements TraductionServices
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TraductionServicesImpl.class);
    
    /**
     * Must be injected through the setter before either service method runs, because both methods
     * call it without checking for null.
     */
    private TraductionDao traductionDao;

    public TraductionDao getTraductionDao()
    {
        return traductionDao;
    }

    public void setTraductionDao(TraductionDao traductionDao)
    {
        this.traductionDao = traductionDao;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
    {
      TechnicalException.class, NoHabilitationException.class })
    public PaginatedResult<Traduction> getTraduction(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
        PaginatedResult<Traduction> result = new PaginatedResult<Traduction>();
        try
        {
            // rangeStartAt and rangeSize are passed to findAll unchanged, so the DAO alone decides
            // how the range is applied and what happens with null bounds.
            result = traductionDao.findAll(criteria, rangeStartAt, rangeSize);
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
        return result;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor =
    {
        DaoException.class, TechnicalException.class })
    public void saveTraduction(ArrayList<Traduction> listTraduction) throws TechnicalException, NoHabilitationException
    {
        try
        {
            // The whole list goes to the DAO in one call within this read-write transaction. A
            // DaoException becomes a TechnicalException, which rollbackFor covers, so rows saved
            // earlier in the same call are rolled back too.
            traductionDao.saveTraduction(listTraduction);
        }
        catch (DaoException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                // The DaoException is caught here, so the method throws a TechnicalException,
                // which rollbackFor lists.
                LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
            }
            // Wrapping rather than rethrowing keeps the original DaoException as the cause for
            // callers while matching the declared throws clause.
            throw new TechnicalException(e);
        }
    }
}
