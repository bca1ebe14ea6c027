/*
 * Hibernate data access for UserStatut entities, keyed by the UserStatutCodeEnum value rather than
 * by a String. All operations come from the generic entity DAO.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.UserStatutDao;
import fr.belvevik.optima.core.cjj.model.UserStatut;
import fr.belvevik.optima.core.cjj.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * D.A.O. d'accès aux entités UserStatut
 *
 */
public class HibernateUserStatutDao extends HibernateGenericEntityDao<UserStatutCodeEnum, UserStatut> implements UserStatutDao {

    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateUserDao.class);

    /**
     * Constructeur
     */
    public HibernateUserStatutDao() {
        // Passing the enum class as the key type makes the base DAO use status code constants as
        // identifiers.
        super(UserStatutCodeEnum.class, UserStatut.class);
    }

  
}
