/*
 * Integration tests of the user services, run against the shared Spring context and temporary
 * users folder from TmlContext. One test saves a user with one right and reads it back by form.
 * The other writes three successive versions of utilisateur.xml and runs synchronizeUsers after
 * each, checking created rights, deactivation of users dropped from the file, and the failure on
 * an entry without ident.
 */
package fr.belvevik.optima.core.tml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.tml.dao.DroitDao;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.dao.UserDao;
import fr.belvevik.optima.core.tml.dao.UserStatutDao;
import fr.belvevik.optima.core.tml.model.Droit;
import fr.belvevik.optima.core.tml.model.DroitPK;
import fr.belvevik.optima.core.tml.model.DroitValEnum;
import fr.belvevik.optima.core.tml.model.FlagValEnum;
import fr.belvevik.optima.core.tml.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.tml.model.Site;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.tml.services.usermanagement.UserServices;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Users: save, findByCode, synchronizeUsers. */
public class UserTest {

	private final UserServices userServices = TmlContext.bean(UserServices.class);

	private final UserDao userDao = TmlContext.bean(UserDao.class);

	@Test
	public void savedUserIsFoundWithItsRightOnTheFormOnly() throws Exception {
		// The counter gives a code unused by other tests, since all tests share one context and
		// database.
		String code = "user" + TmlContext.next();
		User user = new User(code);
		user.setUserStat(TmlContext.bean(UserStatutDao.class).get(UserStatutCodeEnum.ACTIF));
		userServices.save(user);
		Droit droit = new Droit(new DroitPK(code, FormulaireCodeEnum.TERM.name()));
		droit.setDroiAjou(DroitValEnum.O);
		TmlContext.bean(DroitDao.class).create(droit);

		User found = userServices.findByCode(code, FormulaireCodeEnum.TERM);
		assertEquals(UserStatutCodeEnum.ACTIF, found.getUserStat().getCodeUserStat());
		assertEquals(1, found.getDroits().size());
		assertEquals(DroitValEnum.O, found.getDroits().iterator().next().getDroiAjou());
		// The only right stored is for TERM, so the lookup for TRAD must return null rather than
		// the user.
		assertNull(userServices.findByCode(code, FormulaireCodeEnum.TRAD));
	}

	@Test
	public void synchronizeUsersCreatesGivesRightsDeactivatesAndNeedsAnIdent() throws Exception {
		// The site is created before synchronizing because sync1's code_site refers to it.
		String site = "S" + TmlContext.next();
		TmlContext.bean(SiteDao.class).create(new Site(site));
		writeUsers(1, "<utilisateur ident='admin'/><utilisateur ident='Tech'/>"
				+ "<utilisateur ident='sync1'><nom>Martin</nom><prenom>Jean</prenom><code_site>" + site + "</code_site></utilisateur>");
		userServices.synchronizeUsers();
		// Every form is checked, so each synchronized user needs one right per form, with admin
		// and Tech given O and sync1 given N.
		for (FormulaireCodeEnum form : FormulaireCodeEnum.values()) {
			assertEquals(DroitValEnum.O, right("admin", form).getDroiAjou());
			assertEquals(DroitValEnum.O, right("Tech", form).getDroiSupp());
			assertEquals(DroitValEnum.N, right("sync1", form).getDroiModi());
		}
		User sync1 = userDao.get("sync1");
		assertEquals("Martin", sync1.getLastName());
		assertEquals(site, sync1.getSite().getCodeSite());
		assertEquals(UserStatutCodeEnum.ACTIF, sync1.getUserStat().getCodeUserStat());

		// left out of the next file: sync1 is deactivated, a system user is kept
		User system = new User("system" + TmlContext.next());
		// Flag O marks a system user, which must stay active though absent from version 2.
		system.setFlagSystReseUser(FlagValEnum.O);
		system.setUserStat(sync1.getUserStat());
		userServices.save(system);
		writeUsers(2, "<utilisateur ident='admin'/><utilisateur ident='Tech'/>");
		userServices.synchronizeUsers();
		assertEquals(UserStatutCodeEnum.INACTIF, userDao.get("sync1").getUserStat().getCodeUserStat());
		assertEquals(UserStatutCodeEnum.ACTIF, userDao.get("admin").getUserStat().getCodeUserStat());
		assertEquals(UserStatutCodeEnum.ACTIF, userDao.get(system.getCodeUser()).getUserStat().getCodeUserStat());

		// a user without ident: nothing of the file is kept
		writeUsers(3, "<utilisateur ident='sync2'/><utilisateur/>");
		try {
			// synchronizeUsers must throw TechnicalException here; reaching fail() means the
			// missing ident went unnoticed.
			userServices.synchronizeUsers();
			fail();
		} catch (TechnicalException e) {
			// sync2 is valid and comes before the faulty entry, yet must not have been created.
			assertNull(userDao.get("sync2"));
		}
	}

	private Droit right(String code, FormulaireCodeEnum form) throws Exception {
		// The first right is taken; the first test shows findByCode returns one right for the form
		// asked.
		return userServices.findByCode(code, form).getDroits().iterator().next();
	}

	/** writes utilisateur.xml, each version a minute newer than the one before */
	private static void writeUsers(int version, String users) throws Exception {
		File file = new File(TmlContext.USER_DIR, "utilisateur.xml");
		Files.write(file.toPath(), ("<utilisateurs>" + users + "</utilisateurs>").getBytes(StandardCharsets.UTF_8));
		// Times are fixed and increasing rather than the clock: version 2 gives 1500000000000 + 2
		// × 60000 = 1500000120000 ms.
		file.setLastModified(1500000000000L + version * 60000L);
	}
}
