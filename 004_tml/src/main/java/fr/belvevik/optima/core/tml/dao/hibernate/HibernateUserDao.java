/*
 * Reads User entities, keyed by a String code, with two HQL queries on top of the generic entity
 * DAO. One loads a single user together with its droits and their forms, limited to one form code.
 * The other pages through active, non-reserved users last updated before a given time and returns
 * that page along with the total count in a PaginatedResult. Both run in read-only Spring
 * transactions and report a HibernateException as a DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.dao.Session;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.tml.dao.UserDao;
import fr.belvevik.optima.core.tml.model.FlagValEnum;
import fr.belvevik.optima.core.tml.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.model.UserStatutCodeEnum;

import java.util.Date;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link UserDao} Hibernate implementation.
 */
public class HibernateUserDao extends HibernateGenericEntityDao<String, User> implements UserDao {

	/**
	 * Class-wise logger
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateUserDao.class);

	/**
	 * Registers String as the key type and User as the entity type with the generic base.
	 */
	public HibernateUserDao() {
		super(String.class, User.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@Transactional(readOnly=true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public User getByCodeWithAll(String codeUser, FormulaireCodeEnum formulaireCodeEnum) throws DaoException {

		User result = null;
		Session session = (HibernateSession) this.getSession();
		// The fetch joins load droits and their forms in the same query. Because the where clause
		// tests form.codeForm, a user is found only when one of its droits points at a form with
		// that code. distinct folds the repeated user rows that the join produces into one entity.
		Query query = (Query) session.createQuery("select distinct user from User user left join fetch user.droits droit left join fetch droit.form form where user.codeUser = :code and form.codeForm = :formulaireCodeEnum");
		query.setParameter("code", codeUser);
		query.setParameter("formulaireCodeEnum", formulaireCodeEnum);

		try {
			// uniqueResult gives null when nothing matches and throws a HibernateException when
			// more than one user comes back, which is reported here as a DaoException.
			result = (User) query.uniqueResult();
		} catch (HibernateException e) {
			throw new DaoException();
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(readOnly=true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public PaginatedResult<User> getAllNotUpdated(Date updaDateUser, Integer rangeStartAt, Integer rangeSize) throws DaoException {
		
		PaginatedResult<User> result = new PaginatedResult<User>();
		HibernateSession session = (HibernateSession) getSession();
		// Counts the same set the page is drawn from: status ACTIF, flag N, and updaDateUser
		// strictly before the given time, which is bound as a timestamp so the time of day counts.
		String countHql = "select count (user) from User user where user.userStat.codeUserStat = :codeUserStat and user.updaDateUser < :updaDateUser and user.flagSystReseUser = :flagSystReseUser";
		Query countQuery = (Query) session.createQuery(countHql);
		countQuery.setParameter("codeUserStat", UserStatutCodeEnum.ACTIF);
		countQuery.setParameter("flagSystReseUser", FlagValEnum.N);
		countQuery.setTimestamp("updaDateUser", updaDateUser);
		
		try {
			// A count query returns one row, so element 0 is the total for the filter whatever the
			// paging.
			result.setTotalNumber((Long) countQuery.list().get(0));
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		// The arguments are stored even when null; the branches below set them again only when
		// they are non-null.
		result.setRangeStartAt(rangeStartAt);
		result.setRangeSize(rangeSize);
		String selectHql = "select user from User user where user.userStat.codeUserStat = :codeUserStat and user.updaDateUser < :updaDateUser and user.flagSystReseUser = :flagSystReseUser";
		Query selectQuery = (Query) session.createQuery(selectHql);
		selectQuery.setParameter("codeUserStat", UserStatutCodeEnum.ACTIF);
		selectQuery.setParameter("flagSystReseUser", FlagValEnum.N);
		selectQuery.setTimestamp("updaDateUser", updaDateUser);
		// truncate part to be returned according to parameters
		if (rangeStartAt != null) {
			// The offset is zero-based: rangeStartAt 20 with rangeSize 10 returns the 21st to 30th
			// matching users, while totalNumber still counts all of them. A null bound leaves that
			// side unlimited.
			selectQuery.setFirstResult(rangeStartAt);
			result.setRangeStartAt(rangeStartAt);
		}
		if (rangeSize != null) {
			selectQuery.setMaxResults(rangeSize);
			result.setRangeSize(rangeSize);
		}
		try {
			result.setResult(selectQuery.list());
		} catch (HibernateException e) {
			throw new DaoException(e);
		}

		return result;
	}

}
