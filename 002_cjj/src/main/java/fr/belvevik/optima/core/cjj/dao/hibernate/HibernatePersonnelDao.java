/*
 * Pages through distinct personnel matricules that match a list of criteria. GenerateRequest
 * assembles the HQL from a fixed select, a group-by clause and the criteria. The inherited
 * createQueryGroupOrder turns that into queries keyed by request type, and only the SELECT one is
 * run.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.PersonnelDao;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.request.GenerateRequest;
import fr.belvevik.optima.core.cjj.request.HibernateGenericEntityDaoGroupOrder;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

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
public class HibernatePersonnelDao extends HibernateGenericEntityDaoGroupOrder<String, Personnel> implements PersonnelDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernatePersonnelDao.class);

	/**
	 * Constructeur
	 */
	public HibernatePersonnelDao() {
		super(String.class, Personnel.class);
	}

	/**
	 * Chargement des matricules du personnel, filtrés par les critères et paginés
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<String> findMatricules(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {

		List<String> listEtatPers = new ArrayList<String>();
		GenerateRequest generateRequest = new GenerateRequest();
		generateRequest.setQuerySelect("select matr from Personnel");
		generateRequest.setQueryGroupBy(" group by MATR ");
		// A null criteria list becomes an empty one, so the query then returns every matricule.
		// Grouping by MATR lists each matricule once.
		Query query = createQueryGroupOrder(generateRequest.getListRequest(criteria != null ? criteria : new ArrayList<Criterion>()), rangeStartAt, rangeSize).get(RequestTypeEnum.SELECT.name());
		// Paging applies only when a bound is given. A rangeStartAt of 20 with a rangeSize of 10
		// returns the 21st to 30th grouped rows, while a null bound leaves that side open.
		if (rangeStartAt != null) {
			query.setFirstResult(rangeStartAt);
		}
		if (rangeSize != null) {
			query.setMaxResults(rangeSize);
		}

		try {
			listEtatPers = query.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listEtatPers;
	}

}
