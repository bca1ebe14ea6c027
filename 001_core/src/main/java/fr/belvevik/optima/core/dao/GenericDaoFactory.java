/*
 * Contract for handing out DAOs. Strategies are set on the factory, getDao and getGenericEntityDao
 * return DAOs built with them, and createDao builds one with explicitly given strategies.
 */
package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.dao.exception.DaoException;

public interface GenericDaoFactory {

	void setTransactionStrategy(TransactionStrategy transactionStrategy);

	void setSessionStrategy(SessionStrategy sessionStrategy);

	<T extends GenericEntityDao<?, ?>> T createDao(Class<T> daoClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) throws DaoException;

	<T extends GenericEntityDao<?, ?>> T getDao(Class<T> classDao) throws DaoException;
	
	<Id, Entity> GenericEntityDao<Id, Entity> getGenericEntityDao(Class<Id> idClass, Class<Entity> entityClass);
	
	Class<? extends GenericDaoFactory> getFactoryClass();
}
