package fr.belvevik.optima.core.dao;

/**
 * Provides the functionality required to interact with the core GenericDao object
 * to handle transactions.
 *
 */
public interface TransactionStrategeable {
	/**
	 * Sets the transaction strategy of the DAO.
	 */
	void setTransactionStrategy(TransactionStrategy transactionStrategy);

	/**
	 * Returns the transaction for the DAO to use.
	 * @return The transaction
	 */
	Transaction getTransaction();
}
