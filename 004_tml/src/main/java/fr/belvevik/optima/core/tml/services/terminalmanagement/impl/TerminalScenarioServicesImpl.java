/*
 * Reads, saves and deletes TerminalScenario records, keyed by TerminalScenarioPK, through an
 * injected TerminalScenarioDao. The paged query runs in a read-only Spring transaction. Save and
 * delete pass a whole list to the DAO in one writable REQUIRED transaction, so one failure rolls
 * back every item and any caller work they joined. DAO failures reach callers as
 * TechnicalException; save and delete log them at error level before rethrowing. The DAO must be
 * injected before use.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalScenarioDao;
import fr.belvevik.optima.core.tml.model.TerminalScenario;
import fr.belvevik.optima.core.tml.model.TerminalScenarioPK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalScenarioServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalScenarioServicesImpl implements TerminalScenarioServices{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalScenarioServicesImpl.class);

    private TerminalScenarioDao          terminalScenarioDao;
    

	public TerminalScenarioDao getTerminalScenarioDao() {
		return terminalScenarioDao;
	}


	public void setTerminalScenarioDao(TerminalScenarioDao terminalScenarioDao) {
		this.terminalScenarioDao = terminalScenarioDao;
	}
	

    /**
     * Joins an open transaction or starts a read-only one. The criteria, start offset and page
     * size go to the DAO as received.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<TerminalScenario> findAllTerminalScenario(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
        // Overwritten by the DAO result on success and dropped on failure, so callers never get
        // this empty instance.
        PaginatedResult<TerminalScenario> result = new PaginatedResult<TerminalScenario>();

        try
        {
              result =terminalScenarioDao.findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            // Not logged; the original DaoException travels as the TechnicalException's cause.
            throw new TechnicalException(e);
        }    
       
    }
  
    /**
     * Runs outside any annotation-declared transaction. A null DAO result passes through.
     */
    @Override
    public TerminalScenario getTerminalScenario(TerminalScenarioPK terminalScenarioPk) throws TechnicalException, NoHabilitationException
    {
    	TerminalScenario terminalScenario = null;

		try
		{
			terminalScenario = terminalScenarioDao.get(terminalScenarioPk);
			return terminalScenario;
		}
		catch (DaoException e)
		{
			throw new TechnicalException(e);
		}

    }
    
    /**
     * The list is saved in one writable transaction. The DaoException is logged and wrapped here,
     * so the TechnicalException is what reaches the rollback rule and undoes any rows already
     * saved.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	public void saveTerminalScenario(ArrayList<TerminalScenario> listTermScen) throws TechnicalException, NoHabilitationException
	{
		try
		{
			terminalScenarioDao.saveTerminalScenario(listTermScen);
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
	
    /**
     * Deletes the whole list together. A failure partway through rolls back deletions already made
     * in this transaction, or marks the joined caller transaction for rollback.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
    public void deleteTerminalScenario(ArrayList<TerminalScenario> listTermScen) throws TechnicalException, NoHabilitationException
    {
    	try
		{
    		terminalScenarioDao.deleteTerminalScenario(listTermScen);
		}
		catch (DaoException e)
		{
			// The guard skips the logging call when error level is off; the exception is rethrown
			// regardless.
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
    }
}
