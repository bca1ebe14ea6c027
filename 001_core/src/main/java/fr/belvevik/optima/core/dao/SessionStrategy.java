package fr.belvevik.optima.core.dao;

/**
 * Used by the core GenericDao object to allow the Dao to access the current session.
 * Configurable so that different approaches can be used to get the session.
 *
 */
public interface SessionStrategy {
	/**
	 * Get a session for the DAO to use.
	 */
	Session getSession();
}
