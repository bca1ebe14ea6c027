/*
 * Binds the Service entity, keyed by a String, to the generic Hibernate DAO, and adds no queries
 * beyond those inherited through ServiceDao.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.ServiceDao;
import fr.belvevik.optima.core.tml.model.Service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO Hibernate pour les services.
 *
 */
public class HibernateServiceDao extends HibernateGenericEntityDao< String, Service > implements
                                                                                                   ServiceDao {

    /**
     * Constructeur par défaut.
     */
    public HibernateServiceDao() {
        // The base class takes the key class and the entity class so its generic methods handle
        // Service rows with String identifiers.
        super( String.class, Service.class );
    }


    private static final Logger LOGGER = LoggerFactory
            .getLogger( HibernateServiceDao.class );


}
