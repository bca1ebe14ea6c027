/*
 * Hibernate-backed DAO for ArticleSite entities keyed by the composite ArticleSitePK; it declares
 * no methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.ArticleSiteDao;
import fr.belvevik.optima.core.cjj.model.ArticleSite;
import fr.belvevik.optima.core.cjj.model.ArticleSitePK;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

public class HibernateArticleSiteDao extends HibernateGenericEntityDao<ArticleSitePK, ArticleSite> implements ArticleSiteDao
{
	public HibernateArticleSiteDao()
	{
		// Passes the composite key type and entity type to the generic base.
		super(ArticleSitePK.class, ArticleSite.class);
	}
}
