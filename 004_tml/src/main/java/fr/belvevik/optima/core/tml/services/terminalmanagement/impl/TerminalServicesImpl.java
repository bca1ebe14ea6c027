/*
 * Exposes terminals, ateliers, services and geographic sections to callers through four DAOs that
 * are injected with setters, so each setter must run before the methods that use that DAO. Every
 * method passes its criteria and paging values straight to its DAO, catches DaoException and
 * rethrows it as TechnicalException, so callers see a single checked failure type. The four
 * findAll methods run in read-only transactions that join any surrounding one. saveTerminal and
 * deleteTerminal open a writable transaction or join the caller's. Only the atelier, section,
 * service, save and delete paths log the failure before rethrowing it.
 */
package fr.belvevik.optima.core.tml.services.terminalmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.AtelierDao;
import fr.belvevik.optima.core.tml.dao.SectionGeoDao;
import fr.belvevik.optima.core.tml.dao.ServiceDao;
import fr.belvevik.optima.core.tml.dao.TerminalDao;
import fr.belvevik.optima.core.tml.model.Atelier;
import fr.belvevik.optima.core.tml.model.SectionGeo;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.Terminal;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class TerminalServicesImpl implements TerminalServices {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(TerminalServicesImpl.class);

	/**
	 * Null until setTerminalDao is called, and findAllTerminal, getTerminal, saveTerminal and
	 * deleteTerminal all dereference it, so calling any of them before wiring throws
	 * NullPointerException.
	 */
	private TerminalDao terminalDao;
	private AtelierDao atelierDao;
	private ServiceDao serviceDao;
	private SectionGeoDao sectionGeoDao;
	
	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalServices#findAllTerminal(fr.belvevik.optima.core.tml.model.User, java.util.List, java.lang.Integer, java.lang.Integer)
	 */
	@Override
	@Transactional(readOnly= true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	public PaginatedResult<Terminal> findAllTerminal(final User user, final List<Criterion> criteria, final Integer rangeStartAt,
			final Integer rangeSize) throws TechnicalException, NoHabilitationException {
		// The empty PaginatedResult is only a placeholder: on success it is replaced by the DAO's
		// own object, and on failure the method throws, so it is never returned.
		PaginatedResult<Terminal> result = new PaginatedResult<Terminal>();
		try {
			// The criteria, rangeStartAt and rangeSize values pass through unchanged, so the DAO
			// alone decides how they filter and select rows.
			result = terminalDao.findAll(criteria, rangeStartAt, rangeSize);
		} catch (final DaoException e) {
			// TechnicalException is listed in rollbackFor, so this checked exception marks the
			// transaction for rollback as it leaves the method.
			throw new TechnicalException(e);
		}

		return result;
	}
	
	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalServices#getTerminal(java.lang.Integer)
	 */
	@Override
	public Terminal getTerminal(final Integer codeTerm) throws TechnicalException, NoHabilitationException{
		Terminal terminal = null;
		try {
			// With no @Transactional on this method, it joins the caller's transaction if there is
			// one.
			terminal = terminalDao.get(codeTerm);
		} catch (final DaoException e) {
			throw new TechnicalException(e);
		}
		return terminal;
	}

	public TerminalDao getTerminalDao() {
		return terminalDao;
	}

	public void setTerminalDao(final TerminalDao terminalDao) {
		this.terminalDao = terminalDao;
	}

	public AtelierDao getAtelierDao() {
		return atelierDao;
	}

	public void setAtelierDao(final AtelierDao atelierDao) {
		this.atelierDao = atelierDao;
	}

	public ServiceDao getServiceDao() {
		return serviceDao;
	}

	public void setServiceDao(final ServiceDao serviceDao) {
		this.serviceDao = serviceDao;
	}

	/**
	 * Follows the same flow as findAllTerminal, but for ateliers, and the DaoException is logged
	 * at error level before it is wrapped.
	 */
	@Transactional(readOnly= true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	@Override
	public PaginatedResult<Atelier> findAllAtelier(final User user, final List<Criterion> criteria,
			final Integer rangeStartAt, final Integer rangeSize) throws TechnicalException, NoHabilitationException {
		PaginatedResult<Atelier> result = new PaginatedResult<Atelier>();
		try {
			result = atelierDao.findAll(criteria, rangeStartAt,rangeSize);

		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				// The isErrorEnabled guard skips computing the class name and message when error
				// logging is off. The cause is passed as the last argument.
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		return result;
	}

	/**
	 * Reads geographic sections from sectionGeoDao with the same read-only transaction, logging
	 * and wrapping as findAllAtelier, so sectionGeoDao must be set first.
	 */
	@Transactional(readOnly= true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	@Override
	public PaginatedResult<SectionGeo> findAllSectionGeo(final User user, final List<Criterion> criteria,
			final Integer rangeStartAt, final Integer rangeSize) throws TechnicalException, NoHabilitationException {
		PaginatedResult<SectionGeo> result = new PaginatedResult<SectionGeo>();
		try {
			result = sectionGeoDao.findAll(criteria, rangeStartAt,rangeSize);

		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		return result;
	}

	/**
	 * Reads services from serviceDao in the same way as findAllAtelier.
	 */
	@Transactional(readOnly= true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
	@Override
	public PaginatedResult<Service> findAllService(final User user, final List<Criterion> criteria,
			final Integer rangeStartAt, final Integer rangeSize) throws TechnicalException, NoHabilitationException {
		PaginatedResult<Service> result = new PaginatedResult<Service>();
		try {
			result = serviceDao.findAll(criteria, rangeStartAt, rangeSize);

		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		return result;
	}	
	
	/**
	 * Writes one terminal through the DAO in a writable transaction, joining the caller's
	 * transaction when one is active. A DAO failure is logged and then rethrown as
	 * TechnicalException.
	 */
	@Transactional(readOnly=false,propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	@Override
	public void saveTerminal(final Terminal term) throws TechnicalException, NoHabilitationException {

		try {
		    this.terminalDao.saveTerminal(term);
		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		
	}
	
	/**
	 * Removes the given terminal through the DAO with the same transaction settings as
	 * saveTerminal. The DAO decides which stored row the passed object identifies.
	 */
	@Transactional(readOnly=false,propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	@Override
	public void deleteTerminal(final Terminal term) throws TechnicalException, NoHabilitationException {

		try {
		    this.terminalDao.deleteTerminal(term);
		} catch (final DaoException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw new TechnicalException(e);
		}
		
	}

	public SectionGeoDao getSectionGeoDao() {
		return sectionGeoDao;
	}

	public void setSectionGeoDao(final SectionGeoDao sectionGeoDao) {
		this.sectionGeoDao = sectionGeoDao;
	}

}
