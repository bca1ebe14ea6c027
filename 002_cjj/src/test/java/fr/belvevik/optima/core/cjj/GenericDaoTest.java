/*
 * Drives the generic entity DAO through the task and user DAOs of the shared CJJ test context,
 * then checks how the DAO factory looks up and caches DAOs. Every row code comes from the shared
 * counter, so rows created here do not collide with those of other tests on the same database. Two
 * users with two rights each feed the paging test. A task seeded with code PROD is read back
 * through a generic DAO inside a transaction.
 */
package fr.belvevik.optima.core.cjj;

import static fr.belvevik.optima.core.cjj.CjjTestContext.bean;
import static fr.belvevik.optima.core.cjj.CjjTestContext.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.DroitDao;
import fr.belvevik.optima.core.cjj.dao.TacheDao;
import fr.belvevik.optima.core.cjj.dao.UserDao;
import fr.belvevik.optima.core.cjj.dao.hibernate.HibernateTacheDao;
import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.DroitPK;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.SearchTypeEnum;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;
import fr.belvevik.optima.core.common.util.Criterion.OrderEnum;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateDaoFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The generic entity DAO and the DAO factory, through the cjj task DAO.
 */
public class GenericDaoTest {

	/** Create, get, update, getShort, getFull, createOrUpdate, count, findAll on a multi-valued criterion with a page, delete. */
	@Test
	public void genericDaoThroughTacheDao() throws Exception {
		TacheDao dao = bean("tacheDao", TacheDao.class);
		String[] codes = { code("t"), code("t"), code("t") };
		for (String code : codes) {
			// create returns the identifier of the new row, which here is the task code itself.
			assertEquals(code, dao.create(new Tache(code, "Tache " + code, FlagValEnum.N)));
		}
		Tache tache = dao.get(codes[1]);
		tache.setFlagSupp(FlagValEnum.O);
		dao.update(tache);
		assertEquals(FlagValEnum.O, dao.get(codes[1]).getFlagSupp());

		List<Criterion> criteria = new ArrayList<Criterion>();
		// One criterion carrying all three codes gives an in filter, ordered by code in descending
		// order.
		criteria.add(new Criterion("codeTach", new ArrayList<Object>(Arrays.asList((Object[]) codes)), null, FieldTypeEnum.ATTRIBUTE, OrderEnum.DESC));
		// findAll returns both the full match count and a single page; selectAll, called with the
		// same arguments, returns the same slice without the count.
		PaginatedResult<Tache> page = dao.findAll(criteria, 1, 1);
		assertEquals(3L, page.getTotalNumber().longValue());
		assertEquals(1, page.getResult().size());
		assertEquals(codes[1], page.getResult().get(0).getCodeTach());
		List<Tache> slice = dao.selectAll(criteria, 1, 1);
		assertEquals(1, slice.size());
		assertEquals(codes[1], slice.get(0).getCodeTach());

		assertEquals(codes[1], dao.getShort(codes[1]).getCodeTach());
		assertEquals(FlagValEnum.O, dao.getFull(codes[1]).getFlagSupp());
		long count = dao.count();
		Tache other = new Tache(code("t"), "Autre", FlagValEnum.N);
		// The first call inserts because the code is new; the second, with the same code, updates
		// the row, so the count grows by one only.
		dao.createOrUpdate(other);
		other.setDesiTach("Autre tache");
		dao.createOrUpdate(other);
		assertEquals(count + 1, dao.count());
		assertEquals("Autre tache", dao.get(other.getCodeTach()).getDesiTach());

		dao.delete(codes[0]);
		// For a deleted code, get answers null rather than throwing.
		assertNull(dao.get(codes[0]));
		assertTrue(dao.exists(codes[2]));
	}

	/** FULL pages hold entities, not the rows of their fetched collections: every user once, two to a page. */
	@Test
	public void fullPagesHoldEntities() throws Exception {
		UserDao users = bean("userDao", UserDao.class);
		for (int u = 0; u < 2; u++) {
			User user = new User(code("pg"));
			user.setCreaDateUser(new Date());
			user.setUpdaDateUser(new Date());
			users.create(user);
			for (FormulaireCodeEnum form : new FormulaireCodeEnum[] { FormulaireCodeEnum.GANTT_PERS, FormulaireCodeEnum.EVT_PROD }) {
				bean("droitDao", DroitDao.class).create(new Droit(new DroitPK(user.getCodeUser(), form.name())));
			}
		}
		long count = users.count();
		Set<String> codes = new HashSet<String>();
		// Pages are walked two at a time up to the user count, so every user in the table, not
		// only the two made here, must appear; a user repeated on two pages would leave the set
		// short of the count.
		for (int start = 0; start < count; start += 2) {
			List<User> page = users.getAllWithPagination(SearchTypeEnum.FULL, start, 2, "codeUser", true);
			// Each page is full except possibly the last, which holds count minus start users.
			assertEquals(Math.min(2, count - start), page.size());
			for (User user : page) {
				codes.add(user.getCodeUser());
			}
		}
		assertEquals(count, codes.size());
	}

	/** The factory of the context finds the hibernate implementation, caches it and the generic DAOs, refuses an implementation name. */
	@Test
	public void daoFactoryFindsAndCachesTheImplementation() throws Exception {
		HibernateDaoFactory factory = bean("daoFactory", HibernateDaoFactory.class);
		TacheDao dao = factory.getDao(TacheDao.class);
		assertTrue(dao instanceof HibernateTacheDao);
		// The second lookup returns the same instance, which shows the factory caches the DAO.
		assertSame(dao, factory.getDao(TacheDao.class));
		final GenericEntityDao<String, Tache> generic = factory.getGenericEntityDao(String.class, Tache.class);
		assertSame(generic, factory.getGenericEntityDao(String.class, Tache.class));
		// The generic call runs inside a TransactionTemplate; the checked DaoException is rethrown
		// unchecked because doInTransaction cannot throw it.
		Tache prod = new TransactionTemplate(bean("transactionManager", PlatformTransactionManager.class)).execute(new TransactionCallback<Tache>() {
			@Override
			public Tache doInTransaction(TransactionStatus status) {
				try {
					return generic.get("PROD");
				} catch (DaoException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		assertEquals("PROCESS AUTOMATIQUE", prod.getDesiTach());
		try {
			// Asking for the implementation class instead of its interface is refused with a
			// DaoException.
			factory.getDao(HibernateTacheDao.class);
			fail();
		} catch (DaoException e) {
			assertEquals("must call interface without Hibernate in className", e.getMessage());
		}
	}
}
