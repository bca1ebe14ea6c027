/*
 * Saves and deletes batches of TerminalScenario rows, keyed by TerminalScenarioPK, through the
 * inherited createOrUpdate and delete. Each method loops over its list inside one Spring
 * transaction, joining the caller's if one is open.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalScenarioDao;
import fr.belvevik.optima.core.tml.model.TerminalScenario;
import fr.belvevik.optima.core.tml.model.TerminalScenarioPK;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TerminalScenarioDao} Hibernate implementation.
 */
public class HibernateTerminalScenarioDao extends HibernateGenericEntityDao<TerminalScenarioPK, TerminalScenario> implements TerminalScenarioDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalScenarioDao.class);

    /**
     * Registers the composite key type and the entity type with the generic base.
     */
    public HibernateTerminalScenarioDao() {
        super(TerminalScenarioPK.class, TerminalScenario.class);
    }

    /**
     * A DaoException from any element stops the loop and, through rollbackFor, marks the
     * transaction for rollback, so the earlier saves of the batch are undone as well; an empty
     * list is a no-op.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void saveTerminalScenario(ArrayList<TerminalScenario> listTermScen) throws DaoException {
        try {
            for (TerminalScenario tscen: listTermScen) {
                this.createOrUpdate(tscen);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }

    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void deleteTerminalScenario(ArrayList<TerminalScenario> listTermScen) throws DaoException {
        // Rows are deleted by each element's primary key under the same rollback rule as the save.
        try {
            for (TerminalScenario tscen: listTermScen) {
                this.delete(tscen.getPk());
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }
}
