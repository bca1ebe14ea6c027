/*
 * DAO for ArticleSite, keyed by the composite ArticleSitePK, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.ArticleSite;
import fr.belvevik.optima.core.cjj.model.ArticleSitePK;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface ArticleSiteDao extends GenericEntityDao<ArticleSitePK, ArticleSite>
{

}
