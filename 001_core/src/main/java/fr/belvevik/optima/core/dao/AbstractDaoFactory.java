/*
 * Lazily builds and caches DAOs, while subclasses supply the actual construction through the two
 * abstract factory methods. A lookup misses only once per key. On a miss, the factory's current
 * session and transaction strategies go to the subclass, and whatever it returns is stored.
 * Strategies must therefore be set before the first DAO is requested, since later setter calls do
 * not reach DAOs already cached.
 */
package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDaoFactory implements GenericDaoFactory{
	
	/**
	 * logger
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDaoFactory.class);
	
	protected SessionStrategy sessionStrategy;
	protected TransactionStrategy transactionStrategy;

	/**
	 * Keyed by entity class alone, so two requests with the same entity class but different id
	 * classes share the DAO created by the first request.
	 */
	@SuppressWarnings("rawtypes")
	private Map<Class<?>, GenericEntityDao> genericEntityDao = new HashMap<Class<?>, GenericEntityDao>(); 
				
	@SuppressWarnings("rawtypes")
	private Map<Class<? extends GenericEntityDao>, GenericEntityDao> dao = new HashMap<Class<? extends GenericEntityDao>, GenericEntityDao>(); 

	/** generic dao */
	private GenericDao genericDao;
	
	@Override
	@SuppressWarnings("unchecked")
	public <Id, Entity> GenericEntityDao<Id, Entity> getGenericEntityDao(Class<Id> idClass, Class<Entity> entityClass) {
		GenericEntityDao<Id,Entity> result = null;
		// Checking containsKey rather than testing get for null means a null returned by the
		// subclass is cached too, and it is returned again without another creation attempt.
		if(genericEntityDao.containsKey(entityClass)){
			result = (GenericEntityDao<Id,Entity>)genericEntityDao.get(entityClass);
		}else{
			result = createGenericEntityDao(idClass, entityClass, sessionStrategy, transactionStrategy);
			genericEntityDao.put(entityClass, result);
		}
		
		return result;
	}
	
	public GenericDao getGenericDao() {
		if(genericDao == null){
			genericDao = createGenericDao(sessionStrategy, transactionStrategy);
		}
		
		return genericDao;
	}
	
	private GenericDao createGenericDao(SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {
		// TODO not implemented yet, always returns null
		return null;
	}
	
	@Override
	abstract public <T extends GenericEntityDao<?, ?>> T createDao(Class<T> daoClass,SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) throws DaoException;
	
	abstract public <Id, Entity> GenericEntityDao<Id, Entity> createGenericEntityDao(Class<Id> idClass, Class<Entity> entityClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy);

	@Override
	@SuppressWarnings("unchecked")
	public <T extends GenericEntityDao<?, ?>> T getDao(Class<T> classDao) throws DaoException {
		T result = null;
		// Keyed by the requested DAO class; the unchecked cast holds because only createDao for
		// that same class fills the entry.
		if(dao.containsKey(classDao)){
			result = (T)dao.get(classDao);
		}else{
			result = createDao(classDao, sessionStrategy, transactionStrategy);
			dao.put(classDao, result);
		}
		
		return result;
	}

	@Override
	public void setTransactionStrategy(TransactionStrategy transactionStrategy) {
		this.transactionStrategy = transactionStrategy;
		
	}

	@Override
	public void setSessionStrategy(SessionStrategy sessionStrategy) {
		this.sessionStrategy = sessionStrategy;
	}	
}
