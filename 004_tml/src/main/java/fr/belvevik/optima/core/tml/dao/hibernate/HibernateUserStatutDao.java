/*
 * Gives UserStatut entities, keyed by UserStatutCodeEnum values, the data access of the generic
 * entity DAO, with no methods added.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.UserStatutDao;
import fr.belvevik.optima.core.tml.model.UserStatut;
import fr.belvevik.optima.core.tml.model.UserStatutCodeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link UserStatutDao} Hibernate implementation.
 */
public class HibernateUserStatutDao extends HibernateGenericEntityDao<UserStatutCodeEnum, UserStatut> implements UserStatutDao {

    /**
     * Class-wise logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateUserDao.class);

    /**
     * The enum class serves as the key type the generic base uses for UserStatut.
     */
    public HibernateUserStatutDao() {
        super(UserStatutCodeEnum.class, UserStatut.class);
    }
}
