/*
 * Exposes TmlProperty entities, keyed by String, through the generic entity DAO and adds no
 * queries of its own.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TmlPropertyDao;
import fr.belvevik.optima.core.tml.model.TmlProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link TmlPropertyDao} Hibernate implementation.
 */
public class HibernateTmlPropertyDao extends HibernateGenericEntityDao<String, TmlProperty> implements TmlPropertyDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTmlPropertyDao.class);


    /**
     * Passes the String key type and the TmlProperty entity type to the generic base.
     */
    public HibernateTmlPropertyDao() {
        super(String.class, TmlProperty.class);
    }

}
