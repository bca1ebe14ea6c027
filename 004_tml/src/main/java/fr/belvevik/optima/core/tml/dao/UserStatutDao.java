package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.UserStatut;
import fr.belvevik.optima.core.tml.model.UserStatutCodeEnum;

/**
 * GenericEntityDao du status utilisateur 
 *
 */
public interface UserStatutDao extends GenericEntityDao< UserStatutCodeEnum, UserStatut > {
    
	
}
