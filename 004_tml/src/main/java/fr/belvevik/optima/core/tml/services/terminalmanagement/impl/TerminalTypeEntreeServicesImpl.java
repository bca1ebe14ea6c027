/*
 * Reads TerminalTypeEntree records through a TerminalTypeEntreeDao that setTerminalTypeEntreeDao
 * must set before use. findAllTerminalTypeEntree passes criteria and paging unchanged to the DAO
 * inside a read-only transaction. getTerminalTypeEntree fetches one record by its String key and
 * declares no transaction of its own, so it runs in the caller's transaction if there is one. Both
 * methods rethrow DaoException as TechnicalException without logging it.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalTypeEntreeDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeEntree;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeEntreeServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeEntreeServices.
 *
 */
public class TerminalTypeEntreeServicesImpl implements TerminalTypeEntreeServices {

	private static final Logger LOGGER = LoggerFactory.getLogger(TerminalTypeEntreeServices.class);

	private TerminalTypeEntreeDao terminalTypeEntreeDao;

	public TerminalTypeEntreeDao getTerminalTypeEntreeDao() {
		return terminalTypeEntreeDao;
	}

	public void setTerminalTypeEntreeDao(final TerminalTypeEntreeDao terminalTypeEntreeDao) {
		this.terminalTypeEntreeDao = terminalTypeEntreeDao;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class,
			NoHabilitationException.class})
	public PaginatedResult<TerminalTypeEntree> findAllTerminalTypeEntree(final User user, final List<Criterion> criteria,
			final Integer rangeStartAt, final Integer rangeSize) throws TechnicalException,
			NoHabilitationException {
		PaginatedResult<TerminalTypeEntree> result = new PaginatedResult<TerminalTypeEntree>();
		try {
			result = this.terminalTypeEntreeDao.findAll(criteria, rangeStartAt, rangeSize);
		} catch (final DaoException e) {
			// TechnicalException appears in rollbackFor, so leaving the method this way marks the
			// new or joined transaction for rollback.
			throw new TechnicalException(e);
		}

		return result;
	}

	@Override
	public TerminalTypeEntree getTerminalTypeEntree(final String typeEntree)
	throws TechnicalException, NoHabilitationException {
		TerminalTypeEntree terminalTypeEntree = null;
		try {
			// The DAO's result is cast. An object of another type would raise ClassCastException,
			// which is not caught here and reaches the caller unwrapped, while a null result
			// passes the cast and is returned as null.
			terminalTypeEntree = (TerminalTypeEntree) this.terminalTypeEntreeDao.get(typeEntree);
		} catch (final DaoException e) {
			throw new TechnicalException(e);
		}
		return terminalTypeEntree;
	}
}
