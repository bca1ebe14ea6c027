/*
 * Saves staff event history records and looks them up by period, employee number and site, using
 * Hibernate Criteria queries on the entity's composite key. Saving runs `createOrUpdate` from the
 * generic DAO base on each record and reports overall success as a boolean. Both lookups match
 * every record whose period overlaps the requested one, sorted by start date. The restore variant
 * reads its filters from an `EventCriteriaRestore` object and can also narrow by a set of
 * equipment codes.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoSaveDao;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoSavePK;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class HibernateEvtPersonnelHistoSaveDao extends HibernateGenericEntityDao<EvtPersonnelHistoSavePK, EvtPersonnelHistoSave> implements EvtPersonnelHistoSaveDao {

	/**
	 * Constructeur.
	 */
	public HibernateEvtPersonnelHistoSaveDao() {
		// Tells the generic base DAO which key class and entity class this DAO handles.
		super(EvtPersonnelHistoSavePK.class, EvtPersonnelHistoSave.class);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoSaveDao#saveEvtPersonnelHisto
	 * (java.util.List)
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public boolean saveEvtPersonnelHisto(List<EvtPersonnelHistoSave> listEvtPers) throws DaoException {

		// Starts true and only ever switches to false, so one failed record makes the whole call
		// return false.
		boolean result = true;

		for (EvtPersonnelHistoSave evtPersHisto : listEvtPers) {
			try {
				createOrUpdate(evtPersHisto);
			} catch (DaoException e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EvtPersonnelHistoSave> checkEvtPersonnelHistoSave(Date dateDebut, Date dateFin, String matricule, String codeSite) throws DaoException {
		List<EvtPersonnelHistoSave> listEvtPersHisto = new ArrayList();
		HibernateSession session = (HibernateSession)getSession();
		Criteria criteria = session.createCriteria(EvtPersonnelHistoSave.class);
		// Keeps records overlapping the [dateDebut, dateFin] window, with inclusive bounds:
		// starting inside it, ending inside it, or starting before and ending on or after its end.
		// For a window of 1 to 10 Jan, records starting 5 Jan, ending 3 Jan, or spanning 1 Dec to
		// 1 Feb all match.
		Criterion crit = Restrictions.or(Restrictions.or(Restrictions.between(
				"pk.dateDebuPers", dateDebut, dateFin), Restrictions.between(
						"dateFinPers", dateDebut, dateFin)), Restrictions.and(Restrictions
								.lt("pk.dateDebuPers", dateDebut), Restrictions
								.ge("dateFinPers", dateFin)));
		criteria.add(crit);

		// The employee and site filters are added as separate criteria, which Hibernate combines
		// with AND.
		criteria.add(Restrictions.eq("pk.matr", matricule));
		criteria.add(Restrictions.eq("site.codeSite", codeSite));


		// ORDONNANCER LE RESULTAT

		criteria.addOrder(Order.asc("pk.dateDebuPers"));

		try {
			// Any HibernateException from running the query is wrapped in a DaoException.
			listEvtPersHisto = criteria.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listEvtPersHisto;
	}

	/* (non-Javadoc)
	 * @see fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoSaveDao#checkEvtPersHistoSaveRestore(fr.belvevik.optima.core.cjj.model.EventCriteriaRestore)
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EvtPersonnelHistoSave> checkEvtPersHistoSaveRestore(EventCriteriaRestore evtCriteriaRestore) throws DaoException {
		List<EvtPersonnelHistoSave> listEvtPersHisto = new ArrayList();
		HibernateSession session = (HibernateSession)getSession();
		Date dateDebut = evtCriteriaRestore.getDateBegin();
		Date dateFin = evtCriteriaRestore.getDateEnd();
		Criteria criteria = session.createCriteria(EvtPersonnelHistoSave.class);
		// Same overlap filter as `checkEvtPersonnelHistoSave`, with the dates taken from the
		// criteria object.
		Criterion crit = Restrictions.or(Restrictions.or(Restrictions.between(
				"pk.dateDebuPers", dateDebut, dateFin), Restrictions.between(
						"dateFinPers", dateDebut, dateFin)), Restrictions.and(Restrictions
								.lt("pk.dateDebuPers", dateDebut), Restrictions
								.ge("dateFinPers", dateFin)));
		criteria.add(crit);

		criteria.add(Restrictions.eq("pk.matr", evtCriteriaRestore.getMatr()));
		criteria.add(Restrictions.eq("site.codeSite", evtCriteriaRestore.getCodeSite()));

		Set<String> setCodeEqui = evtCriteriaRestore.getLstCodeEqui();

		// A null or empty set adds no equipment filter at all, so every equipment is matched.
		if ((setCodeEqui != null) && !setCodeEqui.isEmpty()) {
			Iterator<String> it = setCodeEqui.iterator();
			Criterion criterion = null;
			// Chains one equality per code with OR, so the set {A, B} yields codeEqui = A or
			// codeEqui = B.
			while (it.hasNext()) {
				String codeEqui = it.next();
				if (criterion == null) {
					criterion = Restrictions.eq("equi.codeEqui",
							codeEqui);
				} else {
					criterion = Restrictions.or(criterion,
							Restrictions.eq("equi.codeEqui",
									codeEqui));
				}
			}
			criteria.add(criterion);
		}

		// ORDONNANCER LE RESULTAT

		criteria.addOrder(Order.asc("pk.dateDebuPers"));

		try {
			listEvtPersHisto = criteria.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listEvtPersHisto;
	}


}
