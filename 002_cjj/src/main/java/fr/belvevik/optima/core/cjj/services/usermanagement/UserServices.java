/*
 * Declares lookup of a user by code for a form enum value, saving of a user, and user
 * synchronization, each reporting failure as TechnicalException.
 */
package fr.belvevik.optima.core.cjj.services.usermanagement;

import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.TechnicalException;

public interface UserServices {

    public User findByCode(String userCode, FormulaireCodeEnum formulaireCodeEnum) throws TechnicalException;

    public void save(User user) throws TechnicalException;

    public void synchronizeUsers() throws TechnicalException;
}
