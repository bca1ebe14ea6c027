/*
 * Gives TerminalTypeEntree entities, identified by a String key, the data access inherited from
 * the generic entity DAO, and adds no methods of its own.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalTypeEntreeDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeEntree;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link TerminalTypeEntreeDao} Hibernate implementation.
 */
public class HibernateTerminalTypeEntreeDao extends HibernateGenericEntityDao<String, TerminalTypeEntree> implements TerminalTypeEntreeDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTerminalTypeEntreeDao.class);

    /**
     * Registers String as the key type and TerminalTypeEntree as the entity type with the generic
     * base.
     */
    public HibernateTerminalTypeEntreeDao() {
        super(String.class, TerminalTypeEntree.class);
    }
}
