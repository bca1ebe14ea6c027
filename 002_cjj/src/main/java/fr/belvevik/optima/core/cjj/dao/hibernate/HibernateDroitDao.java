/*
 * Hibernate-backed DAO for Droit entities keyed by the composite DroitPK; it declares no query
 * methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.DroitDao;
import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.DroitPK;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateDroitDao extends HibernateGenericEntityDao<DroitPK, Droit> implements DroitDao
{
    public HibernateDroitDao()
    {
        // Passes the composite DroitPK key type and Droit entity type to the generic base class.
        super(DroitPK.class, Droit.class);
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateDroitDao.class);
}
