/*
 * Reads, saves and deletes TerminalPortSerie records, keyed by TerminalPortSeriePK, through an
 * injected TerminalPortSerieDao. Paged lookup runs in a read-only Spring transaction. Save and
 * delete send a whole list to the DAO within one writable REQUIRED transaction, so a failure rolls
 * back all items and any caller transaction they joined. DAO failures surface as
 * TechnicalException, and only the write paths log them first. The DAO must be injected before any
 * call.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalPortSerieDao;
import fr.belvevik.optima.core.tml.model.TerminalPortSerie;
import fr.belvevik.optima.core.tml.model.TerminalPortSeriePK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalPortSerieServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalPortSerieServicesImpl implements TerminalPortSerieServices 
{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalPortSerieServicesImpl.class);

    private TerminalPortSerieDao          terminalPortSerieDao;
    

	public TerminalPortSerieDao getTerminalPortSerieDao() {
		return terminalPortSerieDao;
	}


	public void setTerminalPortSerieDao(TerminalPortSerieDao terminalPortSerieDao) {
		this.terminalPortSerieDao = terminalPortSerieDao;
	}
	

    /**
     * REQUIRED joins the caller's transaction or opens a read-only one. Criteria and range bounds
     * go unchanged to the DAO, which does the filtering and paging.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<TerminalPortSerie> findAllTerminalPortSerie(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
        PaginatedResult<TerminalPortSerie> result = new PaginatedResult<TerminalPortSerie>();

        try
        {
              result =terminalPortSerieDao.findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            // Not logged here; the DaoException stays reachable as the cause of the
            // TechnicalException.
            throw new TechnicalException(e);
        }    
       
    }
  
    /**
     * Not transactional. A null result of get passes through.
     */
    @Override
    public TerminalPortSerie getTerminalPortSerie(TerminalPortSeriePK terminalPortSeriePk) throws TechnicalException, NoHabilitationException
    {
    	TerminalPortSerie terminalPortSerie = null;

		try
		{
			terminalPortSerie = terminalPortSerieDao.get(terminalPortSeriePk);
			return terminalPortSerie;
		}
		catch (DaoException e)
		{
			throw new TechnicalException(e);
		}

    }
    
    /**
     * Saves the whole list in one writable transaction. Because the DaoException is wrapped before
     * leaving the method, it is the TechnicalException that matches the rollback rule and undoes
     * the partial save.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	public void saveTerminalPortSerie(ArrayList<TerminalPortSerie> listTermPortSeri) throws TechnicalException, NoHabilitationException
	{
		try
		{
			terminalPortSerieDao.saveTerminalPortSerie(listTermPortSeri);
		}
		catch (DaoException e)
		{
			if (LOGGER.isErrorEnabled())
			{
				// The guard skips the logging call when error level is disabled; the rethrow below
				// runs either way.
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
	}
	
    /**
     * Deletes the list as one unit. If the DAO fails partway, rows already removed in this
     * transaction are restored by the rollback that the TechnicalException triggers.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
    public void deleteTerminalPortSerie(ArrayList<TerminalPortSerie> listTermPortSeri) throws TechnicalException, NoHabilitationException
    {
    	try
		{
    		terminalPortSerieDao.deleteTerminalPortSerie(listTermPortSeri);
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
