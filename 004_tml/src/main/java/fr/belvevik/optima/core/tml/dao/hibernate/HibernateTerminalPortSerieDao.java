/*
 * Saves and deletes batches of TerminalPortSerie rows, keyed by TerminalPortSeriePK, using the
 * inherited createOrUpdate and delete. Each method loops over the list in order within one Spring
 * transaction, or the caller's, and turns any element's failure into a DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalPortSerieDao;
import fr.belvevik.optima.core.tml.model.TerminalPortSerie;
import fr.belvevik.optima.core.tml.model.TerminalPortSeriePK;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TerminalPortSerieDao} Hibernate implementation.
 */
public class HibernateTerminalPortSerieDao extends HibernateGenericEntityDao<TerminalPortSeriePK, TerminalPortSerie>
        implements TerminalPortSerieDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalPortSerieDao.class);

    /**
     * Supplies the composite key type and the entity type to the generic base used by the
     * inherited calls.
     */
    public HibernateTerminalPortSerieDao() {
        super(TerminalPortSeriePK.class, TerminalPortSerie.class);
    }

    /**
     * With noRollbackFor, a DaoException leaving the method does not mark the transaction for
     * rollback, so rows written before the failing element may still be committed; an empty list
     * writes nothing.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, noRollbackFor = DaoException.class)
    public void saveTerminalPortSerie(ArrayList<TerminalPortSerie> listTermPortSeri) throws DaoException {
        try {
            for (TerminalPortSerie tps: listTermPortSeri) {
                this.createOrUpdate(tps);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }

    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, noRollbackFor = DaoException.class)
    public void deleteTerminalPortSerie(ArrayList<TerminalPortSerie> listTermPortSeri) throws DaoException {
        // Removal uses each element's primary key, and the loop stops at the first failure,
        // leaving the remaining elements untouched.
        try {
            for (TerminalPortSerie tps: listTermPortSeri) {
                this.delete(tps.getPk());
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }
}
