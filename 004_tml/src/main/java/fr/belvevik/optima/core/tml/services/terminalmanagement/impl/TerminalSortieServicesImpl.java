/*
 * Reads and writes TerminalSortie records through one TerminalSortieDao, which
 * setTerminalSortieDao must supply before any method runs. Single lookups use the composite key
 * TerminalSortiePK, and listings pass criteria and paging straight to the DAO inside a read-only
 * transaction. Saves and deletes hand a whole ArrayList to the DAO in one call inside one writable
 * transaction. Because TechnicalException is in their rollbackFor, a DAO failure undoes the
 * changes that transaction made for the batch. Every DaoException is rethrown as
 * TechnicalException, and only the two write paths log it first.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.TerminalSortieDao;
import fr.belvevik.optima.core.tml.model.TerminalSortie;
import fr.belvevik.optima.core.tml.model.TerminalSortiePK;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service des TerminalSortie.
 */
public class TerminalSortieServicesImpl implements TerminalSortieServices {

    /** logger. */
    private static final Logger LOGGER = LoggerFactory.getLogger(TerminalSortieServicesImpl.class);

	/**
	 * Shared by all four operations and null until the setter runs, so an unwired instance fails
	 * with NullPointerException on first use.
	 */
	private TerminalSortieDao terminalSortieDao;

	public TerminalSortieDao getTerminalSortieDao() {
		return terminalSortieDao;
	}

	public void setTerminalSortieDao(final TerminalSortieDao terminalSortieDao) {
		this.terminalSortieDao = terminalSortieDao;
	}

	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices#findAllTerminalSortie(fr.belvevik.optima.core.tml.model.User, java.util.List, java.lang.Integer, java.lang.Integer)
	 */
	@Override
	@Transactional(readOnly= true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<TerminalSortie> findAllTerminalSortie(final User user, final List<Criterion> criteria, final Integer rangeStartAt,
			final Integer rangeSize) throws TechnicalException, NoHabilitationException {
		// Only a placeholder: it is replaced by the DAO's result on success and never returned on
		// the failure path.
		PaginatedResult<TerminalSortie> result = new PaginatedResult<TerminalSortie>();
		try {
			result = terminalSortieDao.findAll(criteria, rangeStartAt, rangeSize);
		} catch (final DaoException e) {
			// Wrapping keeps DAO exceptions out of the service's signature, and because
			// TechnicalException is in rollbackFor, the read-only transaction is also marked for
			// rollback.
			throw new TechnicalException(e);
		}

		return result;
	}
	
	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices#getTerminalSortie(fr.belvevik.optima.core.tml.model.TerminalSortiePK)
	 */
	@Override
	public TerminalSortie getTerminalSortie(final TerminalSortiePK terminalSortiePk) throws TechnicalException, NoHabilitationException{
		TerminalSortie terminalSortie = null;
		try {
			// The lookup uses the composite key TerminalSortiePK. No transaction is declared here,
			// so it runs in the caller's transaction if any.
			terminalSortie = terminalSortieDao.get(terminalSortiePk);
		} catch (final DaoException e) {
			throw new TechnicalException(e);
		}
		return terminalSortie;
	}
	
	/** (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices#saveTerminalSortie(java.util.ArrayList)
	 */
	@Transactional(readOnly=false,propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	@Override
	public void saveTerminalSortie(final ArrayList<TerminalSortie> listTermSort) throws TechnicalException, NoHabilitationException {

		// The DaoException caught below is rethrown as TechnicalException, so the wrapper is what
		// reaches Spring. Listing TechnicalException in rollbackFor is what makes that failure
		// roll back the whole list's changes.
		try {
			// The entire list goes to the DAO in a single call, so the service adds no per-item
			// handling or partial commit between elements.
			this.terminalSortieDao.saveTerminalSortie(listTermSort);
		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		
	}
	
	/** (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices#deleteTerminalSortie(java.util.ArrayList)
	 */
	@Transactional(readOnly=false,propagation = Propagation.REQUIRED, rollbackFor = {DaoException.class, TechnicalException.class})
	@Override
	public void deleteTerminalSortie(final ArrayList<TerminalSortie> listTermSort) throws TechnicalException, NoHabilitationException {

		// Deletes every element of the list in one DAO call, under the same transaction and
		// rollback rules as saveTerminalSortie.
		try {
		    this.terminalSortieDao.deleteTerminalSortie(listTermSort);
		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
	}
}
