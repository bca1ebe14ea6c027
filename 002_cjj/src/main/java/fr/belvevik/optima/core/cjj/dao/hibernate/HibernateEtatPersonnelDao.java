/*
 * Hibernate DAO for EtatPersonnel with String keys that adds one HQL query. The query lists the
 * personnel states linked to a given matr through HabilitationEtatPers rows, eagerly loading each
 * state's tach. Hibernate errors raised while listing are rethrown as DaoException.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.EtatPersonnelDao;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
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

public class HibernateEtatPersonnelDao extends HibernateGenericEntityDao<String, EtatPersonnel> implements EtatPersonnelDao 
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateEtatPersonnelDao.class);
	
	public HibernateEtatPersonnelDao()
	{
		super(String.class, EtatPersonnel.class);
	}
	
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<EtatPersonnel> findHabilitationEtat(String matr) throws DaoException
	{
		List<EtatPersonnel> listEtatPers = new ArrayList<EtatPersonnel>();
		HibernateSession session = (HibernateSession)getSession();
		
		// Join by matching codes: a state is kept when some HabilitationEtatPers row for this matr
		// has the same codeEtatPers. The left join fetch loads tach in the same query even when it
		// is absent.
		Query query = (Query) session.createQuery("select  etatPers from EtatPersonnel etatPers, HabilitationEtatPers habilitEtatPers " +
												  "left join fetch etatPers.tach " +
												  "where etatPers.codeEtatPers = habilitEtatPers.pk.codeEtatPers " +
												  "and habilitEtatPers.pk.matr= :matr ");
		query.setParameter("matr", matr);
		
		try
		{
			// Replaces the empty placeholder list with the query result.
			listEtatPers = query.list();
		}
		catch (HibernateException e)
		{
			throw new DaoException(e);
		}
		// An empty list, not null, when matr has no habilitation rows.
		return listEtatPers;
	}
}
