/*
 * Gives the Droit entity the generic Hibernate DAO operations through DroitDao, with the composite
 * DroitPK as its identifier.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.DroitDao;
import fr.belvevik.optima.core.tml.model.Droit;
import fr.belvevik.optima.core.tml.model.DroitPK;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO Hibernate pour les droits.
 *
 */
public class HibernateDroitDao extends HibernateGenericEntityDao< DroitPK, Droit > implements DroitDao {

    /**
     * Constructeur par défaut.
     */
    public HibernateDroitDao() {
        // The base class receives DroitPK and Droit, so its generic lookups and deletes use the
        // composite key type.
        super( DroitPK.class, Droit.class );
    }

    private static final Logger LOGGER = LoggerFactory
                                                      .getLogger( HibernateDroitDao.class );

}
