/*
 * Hibernate DAO for EvtPersonnelEC with String keys that adds one Criteria query. For one matr, it
 * looks for events starting strictly after a given date, orders them newest first and caps the
 * result at one row. The returned list therefore holds at most the latest such event. Hibernate
 * errors from listing are rethrown as DaoException.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EvtPersonnelECDao;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelEC;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class HibernateEvtPersonnelECDao extends HibernateGenericEntityDao<String, EvtPersonnelEC> implements EvtPersonnelECDao 
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateEvtPersonnelECDao.class);
	
	public HibernateEvtPersonnelECDao()
	{
		super(String.class, EvtPersonnelEC.class);
	}
	
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EvtPersonnelEC> findLastEvtPersEc(String codeMatr, Date dateFin) throws DaoException
	{
		List<EvtPersonnelEC> listEvtPersEC = new ArrayList<EvtPersonnelEC>();
		HibernateSession session = (HibernateSession)getSession();
			
		Criteria criteria = session.createCriteria(EvtPersonnelEC.class);
		criteria.add(Restrictions.eq("pk.matr", codeMatr));
		// Strictly greater, so an event starting exactly at dateFin is excluded.
		criteria.add(Restrictions.gt("pk.dateDebuPers", dateFin));
		criteria.addOrder(Order.desc("pk.dateDebuPers"));
		// Example: start times 1, 10 and 20 with dateFin 5 leave 10 and 20. Descending order puts
		// 20 first, and only that row is returned.
		criteria.setMaxResults(1);
		
		try
		{
			listEvtPersEC  = (List<EvtPersonnelEC>)(criteria.list());
		}
		catch (HibernateException e)
		{
			throw new DaoException(e);
		}
		// Empty list when no event for codeMatr starts after dateFin.
		return listEvtPersEC;
	}
}
