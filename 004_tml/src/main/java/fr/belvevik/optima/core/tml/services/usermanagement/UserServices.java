package fr.belvevik.optima.core.tml.services.usermanagement;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.tml.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.tml.model.User;

/**
 * User lookup, save and bulk synchronisation from the Optima user file.
 */
public interface UserServices
{

    /**
     * Transaction wrapper to {@link fr.belvevik.optima.core.tml.dao.UserDao#getByCodeWithAll}.<br>
     * The transactions are in readOnly mode. <br>
     */
    User findByCode(String code, FormulaireCodeEnum formulaireCodeEnum) throws TechnicalException;

    /**
     * Transaction wrapper to {@link fr.belvevik.optima.core.tml.dao.UserDao#createOrUpdate}.
     */
    void save(User user) throws TechnicalException;

    /**
     * Imports the users from the Optima user file when it is new, modified or moved since the last import.
     */
    void synchronizeUsers() throws TechnicalException;
}
