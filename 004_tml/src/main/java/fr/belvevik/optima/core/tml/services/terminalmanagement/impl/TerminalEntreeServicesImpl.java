/*
 * Reads, saves and deletes TerminalEntree records, keyed by TerminalEntreePK, through an injected
 * TerminalEntreeDao. The paged find runs in a read-only Spring transaction. Save and delete hand a
 * whole list to the DAO inside one writable REQUIRED transaction, so a failure undoes every item
 * in the list and also rolls back any caller transaction they joined. Single-key lookup has no
 * transaction annotation. DAO failures surface as TechnicalException, and the write paths log them
 * first. The DAO must be injected before use.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalEntreeDao;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalEntreeServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalEntreeServicesImpl implements TerminalEntreeServices {
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalEntreeServicesImpl.class);

    private TerminalEntreeDao          terminalEntreeDao;
    

	public TerminalEntreeDao getTerminalEntreeDao() {
		return terminalEntreeDao;
	}

	public void setTerminalEntreeDao(TerminalEntreeDao terminalEntreeDao) {
		this.terminalEntreeDao = terminalEntreeDao;
	}
	

    /**
     * Joins an open transaction or starts a read-only one. Criteria and range bounds pass
     * unchanged to the DAO, which does all filtering and paging.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<TerminalEntree> findAllTerminalEntree(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
        PaginatedResult<TerminalEntree> result = new PaginatedResult<TerminalEntree>();

        try
        {
              result =terminalEntreeDao.findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            // Not logged here; the wrapped DaoException travels to the caller as the
            // TechnicalException's cause.
            throw new TechnicalException(e);
        }    
       
    }
  
    /**
     * Without a transaction annotation, this runs in the caller's transaction if there is one. A
     * null from the DAO is returned unchanged, so callers must check for it.
     */
    @Override
    public TerminalEntree getTerminalEntree(TerminalEntreePK terminalEntreePk) throws TechnicalException, NoHabilitationException
    {
    	TerminalEntree terminalEntree = null;

		try
		{
			terminalEntree = terminalEntreeDao.get(terminalEntreePk);
			return terminalEntree;
		}
		catch (DaoException e)
		{
			throw new TechnicalException(e);
		}

    }
    
    /**
     * Saves the list in one transaction. DaoException is caught and wrapped before it reaches the
     * transaction boundary, so rollback is triggered by the wrapping TechnicalException.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	public void saveTerminalEntree(ArrayList<TerminalEntree> listTermEntr) throws TechnicalException, NoHabilitationException
	{
		try
		{
			terminalEntreeDao.saveTerminalEntree(listTermEntr);
		}
		catch (DaoException e)
		{
			// The guard avoids the logging call when error level is off. The rethrow below happens
			// either way.
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
	}
	
    /**
     * Deletes the list as one unit: any DaoException becomes a TechnicalException, which the
     * rollback rule turns into a rollback of deletions already made in this transaction or of the
     * joined one.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
    public void deleteTerminalEntree(ArrayList<TerminalEntree> listTermEntr) throws TechnicalException, NoHabilitationException
    {
    	try
		{
    		terminalEntreeDao.deleteTerminalEntree(listTermEntr);
		}
		catch (DaoException e)
		{
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
    }

}
