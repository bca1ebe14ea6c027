package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.OfListeDao;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation Hibernate des interfaces Dao pour le chargement des données
 * de OF de type liste
 * 
 *
 */
public class HibernateOfListeDao extends HibernateGenericEntityDao<String, OfListe> implements OfListeDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateOfListeDao.class);

	/**
	 * Constructeur
	 */
	public HibernateOfListeDao() {

		// DAO for list type orders, keyed by a String code, with only the generic entity
		// operations.
		super(String.class, OfListe.class);
	}

}
