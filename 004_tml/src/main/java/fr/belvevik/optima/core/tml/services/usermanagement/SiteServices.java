package fr.belvevik.optima.core.tml.services.usermanagement;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.tml.model.Site;

/**
 * Read access to sites, run in a read-only transaction.
 */
public interface SiteServices
{
    /**
     * Transaction wrapper to {@link fr.belvevik.optima.core.tml.dao.SiteDao#get} <br>
     * The transactions are in readOnly mode.
     */
    Site getSite(String codeSite) throws TechnicalException;
}
