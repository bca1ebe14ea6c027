/*
 * Writes and removes batches of TerminalEntree rows, keyed by TerminalEntreePK, through the
 * createOrUpdate and delete methods inherited from the generic entity DAO. Each method walks the
 * given list in order inside one Spring transaction, joining the caller's transaction if one is
 * open, and reports a failure on any element as a DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalEntreeDao;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TerminalEntreeDao} Hibernate implementation.
 */
public class HibernateTerminalEntreeDao extends HibernateGenericEntityDao<TerminalEntreePK, TerminalEntree> implements TerminalEntreeDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalEntreeDao.class);

    /**
     * Hands the composite key type and the entity type to the generic base, on which the inherited
     * createOrUpdate and delete calls rest.
     */
    public HibernateTerminalEntreeDao() {
        super(TerminalEntreePK.class, TerminalEntree.class);
    }

    /**
     * Under noRollbackFor, a DaoException leaving this method does not by itself mark the
     * transaction for rollback, so elements saved before the failing one may still be committed;
     * an empty list saves nothing.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, noRollbackFor = DaoException.class)
    public void saveTerminalEntree(ArrayList<TerminalEntree> listTermEntr) throws DaoException {
        try {
            for (TerminalEntree te: listTermEntr) {
                // enregistrement via heritage de Hibernate Generic Entity Dao (createOrUpdate())
                this.createOrUpdate(te);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }

    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, noRollbackFor = DaoException.class)
    public void deleteTerminalEntree(ArrayList<TerminalEntree> listTermEntr) throws DaoException {
        // Rows are removed by each element's primary key, and the first failure ends the loop, so
        // later elements are left in place.
        try {
            for (TerminalEntree te: listTermEntr) {
                this.delete(te.getPk());
            }
        } catch (DaoException e) {
            throw new DaoException();
        }

    }
}
