/*
 * Reads, saves and deletes TerminalMenu records through an injected TerminalMenuDao. Lookup is
 * possible by paged criteria, by terminal code or by TerminalMenuPK. The two list queries run in
 * read-only Spring transactions. Save and delete pass a whole list to the DAO in one writable
 * REQUIRED transaction, so one failing item rolls back the rest and any joined caller work. Every
 * method, key lookup included, logs a DaoException at error level before rethrowing it as
 * TechnicalException. The DAO must be injected before the first call.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalMenuDao;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalMenuServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalMenuServicesImpl implements TerminalMenuServices{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalMenuServicesImpl.class);

    private TerminalMenuDao          terminalMenuDao;
    

	public TerminalMenuDao getTerminalMenuDao() {
		return terminalMenuDao;
	}


	public void setTerminalMenuDao(TerminalMenuDao terminalMenuDao) {
		this.terminalMenuDao = terminalMenuDao;
	}


	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<TerminalMenu> findAllTerminalMenu(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {
    	// Overwritten by the DAO result on success and dropped on failure, so callers never see
    	// this empty instance.
    	PaginatedResult<TerminalMenu> result = new PaginatedResult<TerminalMenu>();

		try
		{
			// Filtering and paging are done by the DAO. The criteria and range bounds reach it
			// unchanged.
			result = terminalMenuDao.findAll(criteria, rangeStartAt, rangeSize);
			return result;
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
	  * Returns every menu for one terminal code, with no paging. The DAO's list is cast to
	  * ArrayList, so this works only when the DAO returns an ArrayList or null. Any other List
	  * type raises ClassCastException, which is not wrapped in TechnicalException.
	  */
	 @Override
	 @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	 public ArrayList<TerminalMenu> findAllTerminalMenuByCodeTerm(int codeTerm) throws TechnicalException, NoHabilitationException
	 {
		    ArrayList<TerminalMenu> result = new ArrayList<TerminalMenu>();

			try
			{
				result = (ArrayList<TerminalMenu>) terminalMenuDao.getListTerminalMenu(codeTerm);
				return result;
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
     * No transaction annotation, so this runs in the caller's transaction if one is open. A null
     * from the DAO is returned as null.
     */
    @Override
    public TerminalMenu getTerminalMenu(TerminalMenuPK terminalMenuPk) throws TechnicalException, NoHabilitationException
    {
    	TerminalMenu terminalMenu = null;

		try
		{
			terminalMenu = terminalMenuDao.get(terminalMenuPk);
			return terminalMenu;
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
     * The whole list is saved in one writable transaction. A DaoException is logged, then wrapped,
     * and the TechnicalException triggers the rollback of everything saved in this call.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	public void saveTerminalMenu(ArrayList<TerminalMenu> listTermMenu) throws TechnicalException, NoHabilitationException
	{
		try
		{
			terminalMenuDao.saveTerminalMenu(listTermMenu);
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
     * Deletes the list as a unit. A DAO failure after some rows are removed still rolls them back,
     * because the TechnicalException thrown below matches the rollback rule.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
    public void deleteTerminalMenu(ArrayList<TerminalMenu> listTermMenu) throws TechnicalException, NoHabilitationException
    {
    	try
		{
    		terminalMenuDao.deleteTerminalMenu(listTermMenu);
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
