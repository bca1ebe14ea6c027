/*
 * Hibernate-backed DAO for Article entities with String keys; it declares no methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.ArticleDao;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateArticleDao extends HibernateGenericEntityDao<String, Article>  implements ArticleDao 
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateArticleDao.class);
	public HibernateArticleDao()
	{
		// Passes the String key type and Article entity type to the generic base class.
		super(String.class, Article.class);
	}

}
