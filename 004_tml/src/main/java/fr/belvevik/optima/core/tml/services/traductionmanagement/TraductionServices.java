/*
 * Declares the translation service contract, which has two operations. The first is a paged,
 * criteria-filtered read of Traduction records on behalf of a User. The second is a batch save of
 * a list of them. Both report failures only as TechnicalException or NoHabilitationException.
 */
package fr.belvevik.optima.core.tml.services.traductionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.Traduction;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

public interface TraductionServices
{
    /**
     * Transaction wrapper to 
     * {@link fr.belvevik.optima.core.tml.dao.TraductionDao#findAll} <br>
     * The transactions are in readOnly mode.
     */
    PaginatedResult<Traduction> getTraduction(
            User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException , NoHabilitationException;

    /**
     * Transaction wrapper to {@link fr.belvevik.optima.core.tml.dao.TraductionDao#saveTraduction}
     */
    void saveTraduction(ArrayList<Traduction> listTraduction) throws
            TechnicalException, NoHabilitationException;
}
