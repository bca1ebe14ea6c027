/*
 * Declares the lookup of a Site by its code, reporting failures as TechnicalException.
 */
package fr.belvevik.optima.core.cjj.services.usermanagement;

import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.common.exception.TechnicalException;

public interface SiteServices {

    public Site getSite(String codeSite) throws TechnicalException;

}
