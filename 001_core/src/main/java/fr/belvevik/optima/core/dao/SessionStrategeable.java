package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.dao.exception.DaoException;

/**
 * Provides the functionality required to interact with the core GenericDao object
 * to handle sessions.
 *
 */
public interface SessionStrategeable {
	/**
	 * Sets the session strategy of the DAO.
	 * @param sessionStrategy The session strategy
	 */
	void setSessionStrategy(SessionStrategy sessionStrategy);

	/**
	 * Returns a session for the DAO to use.
	 * @return The session
	 * @throws DaoException if an exception occurs
	 */
	Session getSession() throws DaoException;
}
