package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.OfOperationDao;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation Hibernate des interfaces Dao pour le chargement des données
 * de OF de type Operation liée à des OF de type liste
 * 
 *
 */
public class HibernateOfOperationDao extends HibernateGenericEntityDao<OfOperationPK, OfOperation> implements OfOperationDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateOfOperationDao.class);

	/**
	 * Constructeur
	 */
	public HibernateOfOperationDao() {

		// DAO for operations belonging to list type orders, keyed by the composite OfOperationPK,
		// with only the generic entity operations.
		super(OfOperationPK.class, OfOperation.class);
	}

}
