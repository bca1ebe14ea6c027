/*
 * Loads personnel opening-schedule records, keyed by theoretical arrival date, for the person and
 * site of an EventCorr. Private helpers build the criteria. addCriteriaPersSite adds the person
 * and site filters. addCriteriaBeforeDateBegin keeps the single latest record at or before the
 * start, and addCriteriaBetweenPlage keeps the records strictly inside the window. findHoraire
 * returns only the first of these, while findAllHoraire concatenates both.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.HorairePersOuvertureDao;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCorrPers;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverturePK;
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
 * des calendriers du personnel
 * 
 *
 */
public class HibernateHorairePersOuvertureDao extends HibernateGenericEntityDao<HorairePersOuverturePK, HorairePersOuverture>
		implements HorairePersOuvertureDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateHorairePersOuvertureDao.class);

	/**
	 * Constructeur
	 */
	public HibernateHorairePersOuvertureDao() {

		super(HorairePersOuverturePK.class, HorairePersOuverture.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.belvevik.optima.core.cjj.dao.HorairePersOuvertureDao#findAllHoraire(fr.
	 * osys.optima.core.cjj.model.EventCorr)
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<HorairePersOuverture> findAllHoraire(EventCorr eventCorr) throws DaoException {

		List<HorairePersOuverture> listHorairePersResult = new ArrayList<HorairePersOuverture>();
		HibernateSession session = (HibernateSession) getSession();

		// The schedule in force at the start comes first, then each later one inside the window in
		// ascending order. With arrival dates at 06:00, 10:00 and 14:00 and a window from 08:00 to
		// 12:00, the result is 06:00 then 10:00.
		Criteria criteria1 = session.createCriteria(HorairePersOuverture.class);
		addCriteriaBeforeDateBegin(criteria1, eventCorr);

		Criteria criteria2 = session.createCriteria(HorairePersOuverture.class);
		addCriteriaBetweenPlage(criteria2, eventCorr);

		try {
			List<HorairePersOuverture> listHorairePers1 = criteria1.list();
			if (listHorairePers1 != null && listHorairePers1.size() > 0) {
				listHorairePersResult.addAll(listHorairePers1);
			}
			List<HorairePersOuverture> listHorairePers2 = criteria2.list();
			if (listHorairePers2 != null && listHorairePers2.size() > 0) {
				listHorairePersResult.addAll(listHorairePers2);
			}

		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listHorairePersResult;
	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaPersSite(Criteria criteria, EventCorr eventCorr) {
		// Both filters sit inside the type check, so a plain EventCorr that is not an
		// EventCorrPers adds neither the person filter nor the site filter, and the queries then
		// span all persons and sites. A null or empty matricule or site code likewise skips its
		// own filter.
		if (eventCorr instanceof EventCorrPers) {
			EventCorrPers eventCorrPers = (EventCorrPers) eventCorr;
			String value = eventCorrPers.getMatr();
			if (value != null && !value.isEmpty()) {
				criteria.add(Restrictions.eq("pk.matr", value));
			}
			value = eventCorr.getCodeSite();
			if (value != null && !value.isEmpty()) {
				criteria.add(Restrictions.eq("site.codeSite", value));
			}
		}
	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaBetweenPlage(Criteria criteria, EventCorr eventCorr) {

		addCriteriaPersSite(criteria, eventCorr);
		// Strict bounds leave a record dated exactly at the start to addCriteriaBeforeDateBegin,
		// whose le test already returns it, so the two lists in findAllHoraire never share a
		// record. A record dated exactly at the end is excluded.
		criteria.add(Restrictions.gt("pk.dateArriTheo", eventCorr.getDateBegin()));
		criteria.add(Restrictions.lt("pk.dateArriTheo", eventCorr.getDateEnd()));
		criteria.addOrder(Order.asc("pk.dateArriTheo"));

	}

	/**
	 * @param criteria
	 * @param eventCorr
	 */
	private void addCriteriaBeforeDateBegin(Criteria criteria, EventCorr eventCorr) {
		addCriteriaPersSite(criteria, eventCorr);
		criteria.add(Restrictions.le("pk.dateArriTheo", eventCorr.getDateBegin()));
		// Descending order with a single result keeps only the most recent record at or before the
		// start, that is, the schedule already running when the window opens.
		criteria.setMaxResults(1);
		criteria.addOrder(Order.desc("pk.dateArriTheo"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.belvevik.optima.core.cjj.dao.HorairePersOuvertureDao#findHoraire(fr.belvevik.
	 * optima.core.cjj.model.EventCorr)
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public HorairePersOuverture findHoraire(EventCorr eventCorr) throws DaoException {
		HorairePersOuverture horairePersResult = null;
		HibernateSession session = (HibernateSession) getSession();

		Criteria criteria = session.createCriteria(HorairePersOuverture.class);
		addCriteriaBeforeDateBegin(criteria, eventCorr);

		try {
			List<HorairePersOuverture> listHorairePers = criteria.list();
			// Returns null when no record exists at or before the start date.
			if (listHorairePers != null && listHorairePers.size() > 0) {
				horairePersResult = listHorairePers.get(0);
			}

		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return horairePersResult;
	}

}
