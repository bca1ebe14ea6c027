package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table User.
 *
 */

public interface UserDao extends GenericEntityDao<String, User>
{
	/**
	 * Retourne l'utilisateur en chargeant les droits correspondant.
	 * 
	 * @param code Code de l'utilisateur à charger.
	 * @return une User correspondant au code demande.
	 */
	User getByCodeWithAll(String code, FormulaireCodeEnum formular) throws DaoException;

	/**
	 * Returns a page of users measured against lastUpdateDate, limited by limit and offset.
	 */
	PaginatedResult<User> getAllNotUpdated(Date lastUpdateDate, Integer limit, Integer offset) throws DaoException;
}
