package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.PersonnelDao;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation Hibernate des interfaces Dao pour le chargement des données
 * liées aux personnels
 * 
 *
 */
public class HibernatePersonnelDao extends HibernateGenericEntityDao<String, Personnel> implements PersonnelDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernatePersonnelDao.class);

	/**
	 * Constructeur
	 */
	public HibernatePersonnelDao() {
		super(String.class, Personnel.class);
	}

	/**
	 * Chargement de tous les matricules du personnel
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<String> findMatricules(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {

		List<String> listEtatPers = new ArrayList<String>();
		HibernateSession session = (HibernateSession) getSession();

		// Grouping on the matricule makes each value appear once even if several Personnel rows
		// share it.
		Query query = (Query) session.createQuery("select matr from Personnel group by MATR ");

		try {
			listEtatPers = query.list();
		} catch (HibernateException e) {
			// Hibernate failures are wrapped so callers only handle DaoException.
			throw new DaoException(e);
		}
		return listEtatPers;
	}

}
