/*
 * Gives TerminalTypeSortie entities, identified by a String key, the data access inherited from
 * the generic entity DAO, and adds no methods of its own.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalTypeSortieDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeSortie;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link TerminalTypeSortieDao} Hibernate implementation.
 */
public class HibernateTerminalTypeSortieDao extends HibernateGenericEntityDao<String, TerminalTypeSortie>
        implements TerminalTypeSortieDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalTypeSortieDao.class);

    /**
     * Registers String as the key type and TerminalTypeSortie as the entity type with the generic
     * base.
     */
    public HibernateTerminalTypeSortieDao() {
        super(String.class, TerminalTypeSortie.class);
    }
}
