package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.OfArticle;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table OfArticle.
 *
 */

public interface OfArticleDao extends GenericEntityDao<String, OfArticle>
{	
	/**
	 * Lists the articles linked to one operation of the given manufacturing order.
	 */
	public List<OfArticle> getOfOperArticle(String codeOf, String codeOperation) throws DaoException;

}
