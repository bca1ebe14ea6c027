package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.dao.GenericDaoImpl;
import fr.belvevik.optima.core.dao.SessionStrategy;
import fr.belvevik.optima.core.dao.TransactionStrategy;

/**
 * The Class HibernateGenericDao.
 */
public class HibernateGenericDao extends GenericDaoImpl {

    /**
     * Instantiates a new hibernate generic dao.
     *
     * @param sessionStrategy the session strategy
     * @param transactionStrategy the transaction strategy
     */
    public HibernateGenericDao(SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {
        // Only forwards both strategies; all behaviour lives in GenericDaoImpl.
        super(sessionStrategy, transactionStrategy);

    }

}
