/*
 * Saves and deletes batches of TerminalSortie rows, keyed by TerminalSortiePK, with the
 * createOrUpdate and delete inherited from the generic entity DAO. Both methods walk the list in
 * order within a single Spring transaction and convert a failure into a DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalSortieDao;
import fr.belvevik.optima.core.tml.model.TerminalSortie;
import fr.belvevik.optima.core.tml.model.TerminalSortiePK;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TerminalSortieDao} Hibernate implementation.
 */
public class HibernateTerminalSortieDao extends HibernateGenericEntityDao<TerminalSortiePK, TerminalSortie>
        implements TerminalSortieDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalSortieDao.class);

    /**
     * Passes the composite key type and the entity type to the generic base.
     */
    public HibernateTerminalSortieDao() {
        super(TerminalSortiePK.class, TerminalSortie.class);
    }

    /**
     * The first element that fails ends the loop, and rollbackFor marks the transaction for
     * rollback, so the elements already saved in it are not kept.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void saveTerminalSortie(ArrayList<TerminalSortie> listTermSort) throws DaoException {
        try {
            for (TerminalSortie tsort: listTermSort) {
                this.createOrUpdate(tsort);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }

    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void deleteTerminalSortie(ArrayList<TerminalSortie> listTermSort) throws DaoException {
        // Each element is deleted through its primary key; a failure rolls back the deletions
        // already made in the transaction, and an empty list deletes nothing.
        try {
            for (TerminalSortie tsort: listTermSort) {
                this.delete(tsort.getPk());
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }
}
