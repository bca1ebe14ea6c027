/*
 * Declares lookups for OfListe and OfOperation records: two paged searches by criteria, and a
 * direct fetch of the OfArticle rows for one codeOf and codeOper pair.
 */
package fr.belvevik.optima.core.cjj.services.productionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.OfArticle;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

public interface OfOperServices {
    PaginatedResult<OfListe> findAllOfListe(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    PaginatedResult<OfOperation> findAllOfOper(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException;
    
    /**
     * Unlike the paged searches, this method takes no user and no range. It returns a plain list,
     * and it lets DaoException escape alongside the service exceptions.
     */
    List<OfArticle> findOfOperArticle(String codeOf,String codeOper) throws TechnicalException,
            NoHabilitationException, DaoException;
}
