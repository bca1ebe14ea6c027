package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.dao.exception.DaoException;

/**
 * Provides session and transaction management for all child DAOs by implementing the required 
 * standard setter/getter methods. Child DAOs then inherit the required session and transactional
 * context as dictated by their parent DAO despite being separate classes.
 *
 */
public class GenericDaoImpl implements GenericDao, TransactionStrategeable, SessionStrategeable {

	/** session strategy */
	private SessionStrategy sessionStrategy;
	
	/** transaction strategy */
	private TransactionStrategy transactionStrategy;
	
	public GenericDaoImpl(SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {
		this.sessionStrategy = sessionStrategy;
		this.transactionStrategy = transactionStrategy;
	}
	
	@Override
	public void setSessionStrategy(SessionStrategy sessionStrategy) {
		this.sessionStrategy = sessionStrategy;
	}

	@Override
	public void setTransactionStrategy(TransactionStrategy transactionStrategy) {
		this.transactionStrategy = transactionStrategy;
	}

	@Override
	public Session getSession() throws DaoException {
		// Obtaining the session also starts the current transaction if it is not already active,
		// so callers always work inside an active transaction.
		Session session = sessionStrategy.getSession();
		Transaction transaction = getTransaction();
		
		if (!transaction.isActive()) {
			transaction.begin();
		}
		return session;
	}

	@Override
	public Transaction getTransaction() {
		return transactionStrategy.getTransaction();
	}
}
