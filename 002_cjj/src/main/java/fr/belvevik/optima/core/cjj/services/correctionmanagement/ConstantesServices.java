/*
 * Declares read access to the HeureChangementDate constant, which is held per site: a lookup for
 * one site, the list for all sites, and that same list keyed by site code.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;

import java.util.List;
import java.util.Map;

public interface ConstantesServices {
	/**
	 * @param site
	 * @return la constante conjointe CJJ/OPTIMA HeureChangementDate
	 */
	public Constantes getHeureChangementDate(Site site) throws TechnicalException, BadParameterException, UnknownResourceException;
	
	/**
	 * In the implementation shown, an empty list comes back when no site defines the constant.
	 */
	public List<Constantes> findAllHeureChangementDate() throws TechnicalException;
	
	public Map<String, Constantes> findBySiteConstHeureChangementDate() throws TechnicalException;

}
