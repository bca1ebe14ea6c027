/*
 * Loads machine opening-schedule records for the machine and site of an EventCorr. Both public
 * methods share private helpers. addCriteriaMachSite adds the optional machine and site filters.
 * addCriteriaBeforeDateBegin selects the single latest record whose change date is at or before
 * the start, and addCriteriaBetweenPlage selects the changes strictly inside the window.
 * findHoraire returns only the first of these, while findAllHoraire concatenates both.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverturePK;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation Hibernate des interfaces Dao pour le chargement des données
 * des calendriers des machines
 * 
 *
 */
public class HibernateHoraireMachOuvertureDao extends
		HibernateGenericEntityDao<HoraireMachOuverturePK, HoraireMachOuverture> implements HoraireMachOuvertureDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateHoraireMachOuvertureDao.class);

	/**
	 * Constructeur
	 */
	public HibernateHoraireMachOuvertureDao() {

		super(HoraireMachOuverturePK.class, HoraireMachOuverture.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao#findAllHoraire(fr.
	 * osys.optima.core.cjj.model.EventCorr)
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<HoraireMachOuverture> findAllHoraire(EventCorr eventCorr) throws DaoException {

		List<HoraireMachOuverture> listHoraireMachResult = new ArrayList<HoraireMachOuverture>();
		HibernateSession session = (HibernateSession) getSession();

		// The record in force at the start comes first, then each change inside the window in
		// ascending order. With changes at 06:00, 10:00 and 14:00 and a window from 08:00 to
		// 12:00, the result is 06:00 then 10:00.
		Criteria criteria1 = session.createCriteria(HoraireMachOuverture.class);
		addCriteriaBeforeDateBegin(criteria1, eventCorr);

		Criteria criteria2 = session.createCriteria(HoraireMachOuverture.class);
		addCriteriaBetweenPlage(criteria2, eventCorr);

		try {
			List<HoraireMachOuverture> listHoraireMach1 = criteria1.list();
			if (listHoraireMach1 != null && listHoraireMach1.size() > 0) {
				listHoraireMachResult.addAll(listHoraireMach1);
			}
			List<HoraireMachOuverture> listHoraireMach2 = criteria2.list();
			if (listHoraireMach2 != null && listHoraireMach2.size() > 0) {
				listHoraireMachResult.addAll(listHoraireMach2);
			}

		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listHoraireMachResult;
	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaMachSite(Criteria criteria, EventCorr eventCorr) {

		// A null or empty machine or site code adds no filter, which widens the query to all
		// machines or all sites.
		String value = eventCorr.getCodeMach();
		if (value != null && !value.isEmpty()) {
			criteria.add(Restrictions.eq("pk.codeMach", value));
		}
		value = eventCorr.getCodeSite();
		if (value != null && !value.isEmpty()) {
			criteria.add(Restrictions.eq("site.codeSite", value));
		}
	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaBetweenPlage(Criteria criteria, EventCorr eventCorr) {

		addCriteriaMachSite(criteria, eventCorr);
		// Strict bounds keep a record dated exactly at the start out of this query, because
		// addCriteriaBeforeDateBegin already returns it through its le test. The two lists in
		// findAllHoraire therefore never share a record. A change dated exactly at the end is
		// excluded.
		criteria.add(Restrictions.gt("pk.dateChanEqui", eventCorr.getDateBegin()));
		criteria.add(Restrictions.lt("pk.dateChanEqui", eventCorr.getDateEnd()));
		criteria.addOrder(Order.asc("pk.dateChanEqui"));
	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaBeforeDateBegin(Criteria criteria, EventCorr eventCorr) {
		addCriteriaMachSite(criteria, eventCorr);
		criteria.add(Restrictions.le("pk.dateChanEqui", eventCorr.getDateBegin()));
		// Descending order with a single result keeps only the most recent change at or before the
		// start, that is, the schedule already in effect when the window opens.
		criteria.setMaxResults(1);
		criteria.addOrder(Order.desc("pk.dateChanEqui"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.belvevik.optima.core.cjj.dao.HoraireMachOuvertureDao#findHoraire(fr.belvevik.
	 * optima.core.cjj.model.EventCorr)
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public HoraireMachOuverture findHoraire(EventCorr eventCorr) throws DaoException {

		HoraireMachOuverture horaireMachResult = null;
		HibernateSession session = (HibernateSession) getSession();

		Criteria criteria = session.createCriteria(HoraireMachOuverture.class);
		addCriteriaBeforeDateBegin(criteria, eventCorr);

		try {
			List<HoraireMachOuverture> listHoraireMach = criteria.list();
			// Returns null when no schedule change exists at or before the start date.
			if (listHoraireMach != null && listHoraireMach.size() > 0) {
				horaireMachResult = listHoraireMach.get(0);
			}

		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return horaireMachResult;
	}

}
