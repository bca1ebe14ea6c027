/*
 * Reads TerminalTypeSortie records through a TerminalTypeSortieDao that setTerminalTypeSortieDao
 * must set before use. findAllTerminalTypeSortie passes criteria and paging unchanged to the DAO
 * inside a read-only transaction that joins any active one. getTerminalTypeSortie looks up one
 * record by its String key without declaring a transaction, so it shares the caller's transaction
 * when there is one. A DaoException from either method surfaces as TechnicalException, and nothing
 * is logged.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalTypeSortieDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeSortie;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeSortieServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeSortieServices.
 *
 */
public class TerminalTypeSortieServicesImpl implements TerminalTypeSortieServices {

	private static final Logger LOGGER = LoggerFactory.getLogger(TerminalTypeSortieServices.class);

	private TerminalTypeSortieDao terminalTypeSortieDao;

	public TerminalTypeSortieDao getTerminalTypeSortieDao() {
		return terminalTypeSortieDao;
	}

	public void setTerminalTypeSortieDao(final TerminalTypeSortieDao terminalTypeSortieDao) {
		this.terminalTypeSortieDao = terminalTypeSortieDao;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class,
			NoHabilitationException.class})
	public PaginatedResult<TerminalTypeSortie> findAllTerminalTypeSortie(final User user, final List<Criterion> criteria,
			final Integer rangeStartAt, final Integer rangeSize) throws TechnicalException,
			NoHabilitationException {
		PaginatedResult<TerminalTypeSortie> result = new PaginatedResult<TerminalTypeSortie>();
		try {
			// The paging arguments are not checked here, so null or out-of-range values reach the
			// DAO exactly as the caller gave them.
			result = this.terminalTypeSortieDao.findAll(criteria, rangeStartAt, rangeSize);
		} catch (final DaoException e) {
			// Because TechnicalException is a rollbackFor type, the transaction this method
			// started or joined is marked for rollback on this path.
			throw new TechnicalException(e);
		}

		return result;
	}

	@Override
	public TerminalTypeSortie getTerminalTypeSortie(final String typeSortie)
	throws TechnicalException, NoHabilitationException {
		TerminalTypeSortie terminalTypeSortie = null;
		try {
			// The cast narrows the DAO's return value. A null result is returned as null, while an
			// object of any other type throws ClassCastException, which the DaoException handler
			// does not catch.
			terminalTypeSortie = (TerminalTypeSortie) this.terminalTypeSortieDao.get(typeSortie);
		} catch (final DaoException e) {
			throw new TechnicalException(e);
		}
		return terminalTypeSortie;
	}

}
