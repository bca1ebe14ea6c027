/*
 * Persists and queries saved production events for a machine on a site. saveEvtProductionHisto
 * writes a batch through the inherited createOrUpdate inside one read-write transaction. The two
 * check methods build Hibernate Criteria that select the events overlapping a date window, ordered
 * by start date. checkEvtProdHistoSaveRestore repeats the overlap query of
 * checkEvtProductionHistoSave and can also narrow it to a set of equipment codes.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoSaveDao;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSave;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoSavePK;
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

public class HibernateEvtProductionHistoSaveDao extends HibernateGenericEntityDao<EvtProductionHistoSavePK, EvtProductionHistoSave>
		implements
		EvtProductionHistoSaveDao {

	public HibernateEvtProductionHistoSaveDao() {
		super(EvtProductionHistoSavePK.class, EvtProductionHistoSave.class);

	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public boolean saveEvtProductionHisto(List<EvtProductionHistoSave> listEvtprod) throws DaoException {

		// Stays true only if every item saves. A DaoException on one item sets it false and the
		// loop goes on with the rest, so the caller gets a flag rather than an exception from this
		// loop.
		boolean result = true;
		for (EvtProductionHistoSave evtProdHisto : listEvtprod) {
			try {
				System.out.println("CODE ETAT MACH : " + evtProdHisto.getEtatMach().getCodeEtatMach());
				createOrUpdate(evtProdHisto);
			} catch (DaoException e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * Recherche des evenements de production sauvegardes qui chevauchent la
	 * periode, pour la machine et le site donnes
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EvtProductionHistoSave> checkEvtProductionHistoSave(Date dateDebut, Date dateFin, String codeMach,
			String codeSite) throws DaoException {
		List<EvtProductionHistoSave> listevtprodHisto = new ArrayList<EvtProductionHistoSave>();
		HibernateSession session = (HibernateSession) getSession();
		Criteria criteria = session.createCriteria(EvtProductionHistoSave.class);
		// Overlap test with inclusive bounds: the event starts inside the window, ends inside it,
		// or starts before it and ends at or after its end. For a window from 08:00 to 12:00, an
		// event from 06:00 to 09:00 matches by its end, one from 06:00 to 14:00 matches by the
		// third clause, and one from 06:00 to 07:30 matches none.
		criteria.add(Restrictions.or(Restrictions.or(Restrictions.between("pk.dateDebuProd", dateDebut, dateFin),
				Restrictions.between("dateFinProd", dateDebut, dateFin)),
				Restrictions.and(Restrictions.lt("pk.dateDebuProd", dateDebut), Restrictions.ge("dateFinProd", dateFin))));

		criteria.add(Restrictions.eq("pk.codeMach", codeMach));
		criteria.add(Restrictions.eq("site.codeSite", codeSite));
		criteria.addOrder(Order.asc("pk.dateDebuProd"));

		try {
			listevtprodHisto = criteria.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listevtprodHisto;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EvtProductionHistoSave> checkEvtProdHistoSaveRestore(EventCriteriaRestore eventCriteriaRestore)
			throws DaoException {
		List<EvtProductionHistoSave> listevtprodHisto = new ArrayList<EvtProductionHistoSave>();
		HibernateSession session = (HibernateSession) getSession();

		Date dateDebut = eventCriteriaRestore.getDateBegin();
		Date dateFin = eventCriteriaRestore.getDateEnd();

		Criteria criteria = session.createCriteria(EvtProductionHistoSave.class);
		// Same overlap test as checkEvtProductionHistoSave, with the window bounds taken from the
		// restore criteria, which must not be null since they are read directly.
		criteria.add(Restrictions.or(Restrictions.or(Restrictions.between("pk.dateDebuProd", dateDebut, dateFin),
				Restrictions.between("dateFinProd", dateDebut, dateFin)),
				Restrictions.and(Restrictions.lt("pk.dateDebuProd", dateDebut), Restrictions.ge("dateFinProd", dateFin))));

		criteria.add(Restrictions.eq("pk.codeMach", eventCriteriaRestore.getCodeMach()));
		criteria.add(Restrictions.eq("site.codeSite", eventCriteriaRestore.getCodeSite()));

		Set<String> setCodeEqui = eventCriteriaRestore.getLstCodeEqui();

		// A null or empty set adds no equipment filter, so events of every equipment on the
		// machine and site match.
		if (setCodeEqui != null && !setCodeEqui.isEmpty()) {

			Iterator<String> it = setCodeEqui.iterator();
			Criterion criterion = null;

			while (it.hasNext()) {

				String codeEqui = it.next();

				// Chains one equality per code into a single OR: codes A, B and C give (A or B) or
				// C. The set's iteration order does not change which rows match.
				if (criterion == null) {
					criterion = Restrictions.eq("equi.codeEqui", codeEqui);
				} else {
					criterion = Restrictions.or(criterion, Restrictions.eq("equi.codeEqui", codeEqui));
				}

			}

			criteria.add(criterion);
		}

		criteria.addOrder(Order.asc("pk.dateDebuProd"));

		try {
			listevtprodHisto = criteria.list();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		return listevtprodHisto;

	}

}
