/*
 * Hibernate data access for SectionGeo entities keyed by String. It declares no queries, so all
 * behaviour comes from the generic entity DAO it parameterizes.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.SectionGeoDao;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateSectionGeoDao extends HibernateGenericEntityDao<String, SectionGeo> implements SectionGeoDao {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateSectionGeoDao.class);

	public HibernateSectionGeoDao () {
		// Binds the base DAO to String keys and SectionGeo entities, in that order.
		super(String.class, SectionGeo.class);
	}

}
