/*
 * Hibernate data access for SectionAna entities keyed by String. Every operation is inherited from
 * the generic entity DAO, which this class only parameterizes.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.SectionAnaDao;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateSectionAnaDao extends HibernateGenericEntityDao<String, SectionAna> implements SectionAnaDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateSectionAnaDao.class);

	/**
	 * CONSTRUCTEUR
	 */
	public HibernateSectionAnaDao () {
		// Hands the base DAO the key class first and the entity class second.
		super(String.class, SectionAna.class);
	}

}
