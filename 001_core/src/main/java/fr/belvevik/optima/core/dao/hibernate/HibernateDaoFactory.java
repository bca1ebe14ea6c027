/*
 * Creates Hibernate-backed DAOs and holds the session and transaction strategies they use. A
 * generic entity DAO is built directly from an id class and an entity class. A specific DAO is
 * found by naming convention: the caller passes the DAO interface, and the factory instantiates by
 * reflection a Hibernate-prefixed class in a hibernate subpackage beside it. On both paths the
 * given strategies are handed to the new DAO, and the generic path also stores them on the
 * factory.
 */
package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.dao.AbstractDaoFactory;
import fr.belvevik.optima.core.dao.GenericDaoFactory;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.SessionStrategy;
import fr.belvevik.optima.core.dao.TransactionStrategy;
import fr.belvevik.optima.core.dao.exception.DaoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class HibernateDaoFactory.
 */
public class HibernateDaoFactory extends AbstractDaoFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateDaoFactory.class);

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.dao.AbstractDaoFactory#createGenericEntityDao(java.lang.Class, java.lang.Class, fr.belvevik.optima.core.dao.SessionStrategy, fr.belvevik.optima.core.dao.TransactionStrategy)
     */
    @Override
    public <Id, Entity> GenericEntityDao<Id, Entity> createGenericEntityDao(Class<Id> idClass, Class<Entity> persistanceClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {

        // Replaces the strategies stored on the factory at construction with the given ones, then
        // passes the same instances to the new DAO.
        setSessionStrategy(sessionStrategy);
        setTransactionStrategy(transactionStrategy);
        return new HibernateGenericEntityDao<Id, Entity>(idClass, persistanceClass, sessionStrategy, transactionStrategy);
    }

    /**
     * Instantiates a new hibernate dao factory.
     */
    public HibernateDaoFactory() {

        // creation par defaut des strategies
        SessionStrategy sessionStrategy = new HibernateSessionStrategy();
        // The session strategy is built first because the transaction strategy's constructor takes
        // it.
        TransactionStrategy transactionStrategy = new HibernateTransactionStrategy(sessionStrategy);
        setSessionStrategy(sessionStrategy);
        setTransactionStrategy(transactionStrategy);
    }

    /**
     * Instantiates a new hibernate dao factory.
     *
     * @param sessionStrategy
     *            the session strategy
     * @param transactionStrategy
     *            the transaction strategy
     */
    public HibernateDaoFactory(SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {

        setSessionStrategy(sessionStrategy);
        setTransactionStrategy(transactionStrategy);

    }

    /*
     * (non-Javadoc)
     * @see
     * fr.belvevik.optima.core.dao.GenericDaoFactory#createDao(java.lang.Class,
     * fr.belvevik.optima.core.dao.SessionStrategy,
     * fr.belvevik.optima.core.dao.TransactionStrategy)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends GenericEntityDao<?, ?>> T createDao(Class<T> classDao, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) throws DaoException {

        T result = null;

        try {

            String packageName = classDao.getName().substring(0, classDao.getName().lastIndexOf(".")); //$NON-NLS-1$
            String className = classDao.getName().substring(classDao.getName().lastIndexOf(".") + 1, classDao.getName().length()); //$NON-NLS-1$
            // Rejects an implementation class passed in place of the interface; no catch block
            // below handles DaoException, so this one reaches the caller unwrapped.
            if (className.startsWith("Hibernate")) { //$NON-NLS-1$
                throw new DaoException("must call interface without Hibernate in className");
            }

            // newInstance needs an accessible no-argument constructor on the target class, which
            // is why the strategies are applied afterwards through setters.
            result = (T) Class.forName(packageName + ".hibernate." + "Hibernate" + className).newInstance(); //$NON-NLS-1$ //$NON-NLS-2$

            result.setSessionStrategy(sessionStrategy);
            result.setTransactionStrategy(transactionStrategy);

            return result;

        } catch (InstantiationException e) {
            // Each reflection failure becomes the cause of a new DaoException.
            throw new DaoException(e);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        } catch (ClassNotFoundException e) {
            throw new DaoException(e);
        } catch (IllegalArgumentException e) {
            throw new DaoException(e);
        } catch (SecurityException e) {
            throw new DaoException(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * fr.belvevik.optima.core.dao.GenericDaoFactory#getFactoryClass()
     */
    @Override
    public Class<? extends GenericDaoFactory> getFactoryClass() {

        return HibernateDaoFactory.class;
    }

}
