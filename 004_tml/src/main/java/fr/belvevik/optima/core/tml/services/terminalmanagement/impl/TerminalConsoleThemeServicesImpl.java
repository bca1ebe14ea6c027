/*
 * Serves paged reads of TerminalConsoleTheme records. The criteria, start offset and page size go
 * unchanged to the injected TerminalConsoleThemeDao, and its PaginatedResult is returned to the
 * caller. Any DaoException comes back as a TechnicalException wrapping it. The DAO must be
 * injected through setTerminalConsoleThemeDao before the first call.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleThemeDao;
import fr.belvevik.optima.core.tml.model.TerminalConsoleTheme;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalConsoleThemeServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalConsoleThemeServicesImpl implements TerminalConsoleThemeServices
{
    private static final Logger          LOGGER = LoggerFactory.getLogger(TerminalConsoleThemeServicesImpl.class);

    private TerminalConsoleThemeDao          terminalConsoleThemeDao;

    
    @Override
    public PaginatedResult<TerminalConsoleTheme> findAllTerminalConsoleTheme(User user, List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws TechnicalException, NoHabilitationException
    {

        // This placeholder is overwritten by the DAO's result on success and dropped when an
        // exception is thrown, so callers never see it.
        PaginatedResult<TerminalConsoleTheme> result = new PaginatedResult<TerminalConsoleTheme>();

        try
        {
              // This reads the field directly, so overriding the getter does not change which DAO
              // is queried. If no DAO was injected, the call throws NullPointerException, which
              // the catch below does not convert.
              result =terminalConsoleThemeDao.findAll(criteria, rangeStartAt, rangeSize);
            return result;
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
    }

	public TerminalConsoleThemeDao getTerminalConsoleThemeDao() {
		return terminalConsoleThemeDao;
	}

	public void setTerminalConsoleThemeDao(
			TerminalConsoleThemeDao terminalConsoleThemeDao) {
		this.terminalConsoleThemeDao = terminalConsoleThemeDao;
	}
    
    

}
