/*
 * Transaction handle returned by Session and TransactionStrategy; GenericDaoImpl begins it when
 * inactive.
 */
package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.dao.exception.DaoException;

public interface Transaction {
	void begin() throws DaoException;
	void commit() throws DaoException;
	void rollback();
	boolean isActive() throws DaoException;
}
