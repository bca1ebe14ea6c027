/*
 * Persists batches of Traduction entities, keyed by Integer, through the inherited createOrUpdate,
 * all in one Spring transaction per call or in the caller's transaction.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TraductionDao;
import fr.belvevik.optima.core.tml.model.Traduction;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TraductionDao} Hibernate implementation.
 */
public class HibernateTraductionDao extends HibernateGenericEntityDao<Integer, Traduction> implements TraductionDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Traduction.class);

    /**
     * Integer is the key type the generic base uses for Traduction entities.
     */
    public HibernateTraductionDao() {
        super(Integer.class, Traduction.class);
    }

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.tml.dao.TraductionDao#saveTraduction(java.util.ArrayList)
     */
    @Override
	@Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void saveTraduction(ArrayList<Traduction> listTraduction) throws DaoException {
        // Elements are saved in list order, and the first DaoException ends the loop and is
        // rethrown as a new DaoException; rollbackFor then marks the transaction for rollback,
        // undoing the earlier saves. An empty list does nothing.
        try {
            for (Traduction tra: listTraduction) {
            	// enregistrement via heritage de Hibernate Generic Entity Dao (createOrUpdate())
                createOrUpdate(tra);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }
}
