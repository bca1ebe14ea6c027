/*
 * Reads, saves and deletes TerminalDeclenchement records, keyed by TerminalDeclenchementPK,
 * through one injected TerminalDeclenchementDao. Paged lookup runs in a read-only Spring
 * transaction. Save and delete take a whole list and run in a writable transaction that joins any
 * transaction already open, so a failure rolls back every item in the list together with the
 * caller's work. Single-key lookup carries no transaction annotation. Every DAO failure is
 * rethrown as TechnicalException, and the write paths log it at error level first. The DAO must be
 * set before any call.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalDeclenchementDao;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchement;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchementPK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalDeclenchementServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalDeclenchementServicesImpl implements TerminalDeclenchementServices
{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalDeclenchementServicesImpl.class);

    private TerminalDeclenchementDao terminalDeclenchementDao;

    
    /**
     * REQUIRED joins the caller's transaction if one is open and otherwise starts one; readOnly
     * marks it as not meant to write.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<TerminalDeclenchement> findAllTerminalDeclenchement(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
        PaginatedResult<TerminalDeclenchement> result = new PaginatedResult<TerminalDeclenchement>();

        try
        {
              // Filtering and paging happen in the DAO. The criteria and range reach it unchanged,
              // so the returned PaginatedResult reflects exactly these bounds.
              result =terminalDeclenchementDao.findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }    
       
    }

    /**
     * No transaction annotation, so the lookup runs inside whatever transaction the caller has, or
     * none.
     */
    @Override
    public TerminalDeclenchement getTerminalDeclenchement(TerminalDeclenchementPK terminalDeclenchementPk) throws TechnicalException, NoHabilitationException
    {
    	TerminalDeclenchement terminalDeclenchement = null;

		try
		{
			// A null result is passed on as null.
			terminalDeclenchement = terminalDeclenchementDao.get(terminalDeclenchementPk);
			return terminalDeclenchement;
		}
		catch (DaoException e)
		{
			throw new TechnicalException(e);
		}

    }
    
    /**
     * The whole list is written in one transaction. DaoException is caught and rethrown as
     * TechnicalException, which the rollback rule also names.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	public void saveTerminalDeclenchement(ArrayList<TerminalDeclenchement> listTermDecl) throws TechnicalException, NoHabilitationException
	{
		try
		{

			terminalDeclenchementDao.saveTerminalDeclenchement(listTermDecl);
		}
		catch (DaoException e)
		{
			// The failure is logged here before wrapping, so it is recorded even if a caller later
			// handles the TechnicalException quietly.
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
	}

    /**
     * Removes the whole list in one writable transaction. If the DAO fails partway, the
     * TechnicalException rolls back the deletions already issued in that transaction, or marks the
     * joined outer transaction for rollback.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
    public void deleteTerminalDeclenchement(ArrayList<TerminalDeclenchement> listTermDecl) throws TechnicalException, NoHabilitationException
    {
    	try
		{
    		terminalDeclenchementDao.deleteTerminalDeclenchement(listTermDecl);
		}
		catch (DaoException e)
		{
			// The guard skips the logging call when error level is disabled; the wrap and rethrow
			// below happen either way.
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}

			throw new TechnicalException(e);
		}
    }
 
	public TerminalDeclenchementDao getTerminalDeclenchementDao()
	{
		return terminalDeclenchementDao;
	}

	public void setTerminalDeclenchementDao(TerminalDeclenchementDao terminalDeclenchementDao)
	{
		this.terminalDeclenchementDao = terminalDeclenchementDao;
	}

    
}
