/*
 * Serves paged reads of TerminalConsole records. The filter criteria and page bounds go straight
 * to an injected TerminalConsoleDao, and its PaginatedResult is returned as is. A DaoException is
 * wrapped in TechnicalException, so callers only see the service's declared exceptions. The DAO
 * has to be set through setTerminalConsoleDao before any query runs.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleDao;
import fr.belvevik.optima.core.tml.model.TerminalConsole;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalConsoleServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalConsoleServicesImpl implements TerminalConsoleServices
{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalConsoleServicesImpl.class);

    private TerminalConsoleDao          terminalConsoleDao;

    
    @Override
    public PaginatedResult<TerminalConsole> findAllTerminalConsole(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {

        // This empty result is replaced by the DAO's return value on success and dropped on
        // failure, so a caller never receives it.
        PaginatedResult<TerminalConsole> result = new PaginatedResult<TerminalConsole>();

        try
        {
              // The DAO is reached through the getter rather than the field, so a subclass
              // overriding getTerminalConsoleDao changes where the data comes from. The start and
              // size Integers are passed on unchanged, null included.
              result =getTerminalConsoleDao().findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
    }
	public TerminalConsoleDao getTerminalConsoleDao()
	{
		return terminalConsoleDao;
	}
	public void setTerminalConsoleDao(TerminalConsoleDao terminalConsoleDao)
	{
		this.terminalConsoleDao = terminalConsoleDao;
	}
    
}
