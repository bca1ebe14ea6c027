/*
 * Hibernate DAO for OfOperationStatut entities whose identifier is an OfOperationStatutCodeEnum
 * value rather than a string. The constructor passes both classes to HibernateGenericEntityDao,
 * which supplies all the data access, and the class adds no methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.OfOperationStatutDao;
import fr.belvevik.optima.core.cjj.model.OfOperationStatut;
import fr.belvevik.optima.core.cjj.model.OfOperationStatutCodeEnum;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateOfOperationStatutDao extends HibernateGenericEntityDao<OfOperationStatutCodeEnum, OfOperationStatut>
        implements OfOperationStatutDao {
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateOfOperationStatutDao.class);

    public HibernateOfOperationStatutDao() {
        super(OfOperationStatutCodeEnum.class, OfOperationStatut.class);
    }
}
