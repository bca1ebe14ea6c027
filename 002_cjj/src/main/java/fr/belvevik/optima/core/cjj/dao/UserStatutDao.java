package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.UserStatut;
import fr.belvevik.optima.core.cjj.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table UserStatut.
 *
 */

public interface UserStatutDao extends GenericEntityDao<UserStatutCodeEnum, UserStatut>
{
}
