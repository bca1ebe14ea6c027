/*
 * Gives the Atelier entity, keyed by a String, the generic Hibernate DAO operations through
 * AtelierDao.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.AtelierDao;
import fr.belvevik.optima.core.tml.model.Atelier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO Hibernate pour les ateliers.
 *
 */
public class HibernateAtelierDao extends HibernateGenericEntityDao< String, Atelier > implements AtelierDao {

    /**
     * Constructeur par défaut.
     */
    public HibernateAtelierDao() {
        // The key and entity classes tell the generic base which identifier type and which entity
        // its inherited methods handle.
        super( String.class, Atelier.class );
    }

    private static final Logger LOGGER = LoggerFactory
                                                      .getLogger( HibernateDroitDao.class );

}
