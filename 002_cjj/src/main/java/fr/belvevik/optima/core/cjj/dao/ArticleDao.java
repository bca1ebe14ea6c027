/*
 * DAO for Article, keyed by String, adding nothing to GenericEntityDao.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.dao.GenericEntityDao;

public interface ArticleDao extends GenericEntityDao<String, Article>
{
	
}
