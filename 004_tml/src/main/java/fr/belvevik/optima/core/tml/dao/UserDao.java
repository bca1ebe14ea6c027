package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.tml.model.User;

import java.util.Date;

/**
 * GenericEntityDao pour le service sur l'objet 'User' Hibernate.
 * 
 * 
 */
public interface UserDao extends GenericEntityDao< String, User > {
	
	
	/**
	 * Récupère tous les users avec leurs utilisateurs et leurs droits.
	 * 
	 * @param userCode code user
	 * @param formulaire formulaire
	 * @return un user
	 * @throws DaoException
	 */
	public User getByCodeWithAll( final String userCode, FormulaireCodeEnum formulaire )
														                                throws DaoException;    
	
        /**
         * Définit la liste des utilisateurs modifiés.
         *
         * @param dateMaj Date minimale de la dernière mise à jour
         * @return La liste des utilisateurs à mettre à jour
         */
        PaginatedResult< User > getAllNotUpdated( final Date dateMaj, final Integer maxResult,
                                                  final Integer page ) throws DaoException;

}
