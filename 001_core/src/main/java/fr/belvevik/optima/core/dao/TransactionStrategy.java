package fr.belvevik.optima.core.dao;

/**
 * (transactional) Context.
 * Provides the functionality required to interact with the core GenericDao object
 * to handle transactions.
 *
 */
public interface TransactionStrategy {

	/**
	 * Get a transaction for the Dao to use.
	 */
	Transaction getTransaction();
}
