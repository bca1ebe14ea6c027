/*
 * Reads, writes and removes TerminalMenu rows keyed by TerminalMenuPK. The read builds a Hibernate
 * Criteria query on the session from the generic base, filters it by terminal code and sorts it by
 * menu number and then function number. Writes and deletes walk a list inside one Spring
 * transaction, and a DaoException from them marks that transaction for rollback.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.tml.dao.TerminalMenuDao;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link TerminalMenuDao} Hibernate implementation.
 */
public class HibernateTerminalMenuDao extends HibernateGenericEntityDao<TerminalMenuPK, TerminalMenu> implements TerminalMenuDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalMenuDao.class);

    public HibernateTerminalMenuDao() {
        super(TerminalMenuPK.class, TerminalMenu.class);
    }

    /**
     * Returns every menu entry of the terminal with the given code; when none match, the query
     * gives an empty list.
     */
    @Override
    @Transactional(readOnly=true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	@SuppressWarnings("unchecked")
    public List<TerminalMenu> getListTerminalMenu(int codeTerm) throws DaoException {
        List<TerminalMenu> listTermMenu = new ArrayList<TerminalMenu>();

        HibernateSession session = (HibernateSession) getSession();
        Criteria criteria = session.createCriteria(TerminalMenu.class);
        // The property path goes through the composite key's term association, so the filter is on
        // the terminal's code and not on a column of the menu row itself.
        criteria.add(Restrictions.eq("pk.term.codeTerm", codeTerm));
        // Entries are sorted by numeMenu first and by numeFonc within a menu: pairs (2,1), (1,3),
        // (1,1) come back as (1,1), (1,3), (2,1).
        criteria.addOrder(Order.asc("numeMenu"));
        criteria.addOrder(Order.asc("numeFonc"));

        // Only running the query can fail here, and a HibernateException is wrapped with its
        // cause, so callers see a DaoException.
        try {
            listTermMenu = criteria.list();
        } catch (HibernateException e) {
            throw new DaoException(e);
        }

        return listTermMenu;
    }

    /**
     * The first failing element ends the loop, and rollbackFor makes the DaoException mark the
     * transaction for rollback, which undoes the elements already saved in it; an empty list does
     * nothing.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void saveTerminalMenu(ArrayList<TerminalMenu> listTermMenu) throws DaoException {
        try {
            for (TerminalMenu tm: listTermMenu) {
                this.createOrUpdate(tm);
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }

    /**
     * Same rollback rule as the save: rows are deleted by each element's key, and a failure also
     * undoes the deletions made earlier in the transaction.
     */
    @Override
    @Transactional(readOnly=false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void deleteTerminalMenu(ArrayList<TerminalMenu> listTermMenu) throws DaoException {
        try {
            for (TerminalMenu tm: listTermMenu) {
                this.delete(tm.getPk());
            }
        } catch (DaoException e) {
            throw new DaoException();
        }
    }
}
