/*
 * Reads User entities for two needs. One loads a single user together with that user's rights for
 * a given form. The other pages through active, non-reserved users whose last update is before a
 * cutoff date. The paging method runs a count query and a select query with the same three
 * filters, so the total it reports matches the rows the pages walk through. Hibernate failures
 * become DaoException inside read-only transactions.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.UserDao;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.dao.Session;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;

import java.util.Date;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * D.A.O. d'accès aux entités User
 */
public class HibernateUserDao extends HibernateGenericEntityDao<String, User> implements UserDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateUserDao.class);

	/**
	 * CONSTRUCTEUR
	 */
	public HibernateUserDao () {
		super(String.class, User.class);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public User getByCodeWithAll(final String codeUser, final FormulaireCodeEnum formulaireCodeEnum) throws DaoException {
		
		User result = null;
		final Session session = (HibernateSession) this.getSession();
		// The where clause on form keeps only the rows whose right points to the requested form,
		// so a user with no such right gives null. Distinct folds the one row per fetched right
		// back into a single User, which uniqueResult needs.
		final Query query = (Query) session.createQuery("select distinct user from User user left join fetch user.droits droit " +
				"left join fetch droit.form form where user.codeUser = :code and form.codeForm = :formulaireCodeEnum");
		query.setParameter("code", codeUser);
		query.setParameter("formulaireCodeEnum", formulaireCodeEnum);
		try {
			result = (User) query.uniqueResult();
		} catch (HibernateException e) {
			throw new DaoException();
		}
		return result;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public PaginatedResult<User> getAllNotUpdated(Date updaDateUser, Integer rangeStartAt, Integer rangeSize) throws DaoException {
		final PaginatedResult<User> result = new PaginatedResult<>();

		final HibernateSession session = (HibernateSession) this.getSession();

		//-- step 1 : calcul du nombre d'objets exploitables et satisfaisant les critères
		final String countHql = "select count (user) from User user"
				+ " where user.userStat.codeUserStat = :codeUserStat"
				+ " and user.updaDateUser < :updaDateUser"
				+ " and user.flagSystReseUser = :flagSystReseUser";
		final Query countQuery = (Query) session.createQuery(countHql);
		countQuery.setParameter("codeUserStat", UserStatutCodeEnum.ACTIF);
		countQuery.setParameter("flagSystReseUser", FlagValEnum.N);
		// setTimestamp keeps the time part, so a user updated earlier the same day counts as not
		// updated.
		countQuery.setTimestamp("updaDateUser", updaDateUser);
		try {
			// A count query yields one row holding a Long, so its first element is the total.
			result.setTotalNumber((Long) countQuery.list().get(0));
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		result.setRangeStartAt(rangeStartAt);
		result.setRangeSize(rangeSize);

		//-- step 2 : sélection des objet
		final String selectHql = "select user from User user"
				+ " where user.userStat.codeUserStat = :codeUserStat"
				+ " and user.updaDateUser < :updaDateUser"
				+ " and user.flagSystReseUser = :flagSystReseUser";
		final Query selectQuery = (Query) session.createQuery(selectHql);
		selectQuery.setParameter("codeUserStat", UserStatutCodeEnum.ACTIF);
		selectQuery.setParameter("flagSystReseUser", FlagValEnum.N);
		selectQuery.setTimestamp("updaDateUser", updaDateUser);

		if (rangeStartAt != null) {
			// Zero-based offset into the filtered rows.
			selectQuery.setFirstResult(rangeStartAt);
			result.setRangeStartAt(rangeStartAt);
		}

		if (rangeSize != null) {
			// Caps the page length. The count query above is not affected, so the total stays the
			// full figure.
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
