/*
 * Checks user services against the shared test context: a user saved twice and given one right is
 * found through that form. It also checks importing utilisateur.xml files and how the import sets
 * each user's status. Each import writes its file into a new temporary folder. It then points the
 * user.optima.dir entry of the configCjjProperties bean at that folder before calling
 * synchronizeUsers, so this shared property is changed for the rest of the run. findByCode returns
 * a user only together with a right on the given form. Imported users get a right on every form,
 * so the status helper can look them up through EVT_PROD.
 */
package fr.belvevik.optima.core.cjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.belvevik.optima.core.cjj.dao.DroitDao;
import fr.belvevik.optima.core.cjj.dao.SiteDao;
import fr.belvevik.optima.core.cjj.dao.UserDao;
import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.DroitPK;
import fr.belvevik.optima.core.cjj.model.DroitValEnum;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.cjj.services.usermanagement.UserServices;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Properties;

import org.junit.Test;

/**
 * Users: find with rights, save, and the import of utilisateur.xml.
 */
public class UserServicesTest {

	private final UserServices userServices = CjjTestContext.bean("userServices", UserServices.class);
	private final UserDao userDao = CjjTestContext.bean("userDao", UserDao.class);
	private final DroitDao droitDao = CjjTestContext.bean("droitDao", DroitDao.class);

	/** A saved user with a right on a form is found with that right. */
	@Test
	public void saveAndFindByCodeWithRights() throws Exception {
		User user = new User(CjjTestContext.code("usr"));
		user.setLastName("Martin");
		user.setCreaDateUser(new Date());
		user.setUpdaDateUser(new Date());
		// The second save must store the first name, since findByCode below returns "Paul".
		userServices.save(user);
		user.setFirsName("Paul");
		userServices.save(user);

		// The right's key is the user code plus the form's enum name; it allows adding but not
		// modifying or deleting.
		Droit droit = new Droit();
		DroitPK pk = new DroitPK();
		pk.setCodeUser(user.getCodeUser());
		pk.setCodeForm(FormulaireCodeEnum.GANTT_PERS.name());
		droit.setPk(pk);
		droit.setDroiAjou(DroitValEnum.O);
		droit.setDroiModi(DroitValEnum.N);
		droit.setDroiSupp(DroitValEnum.N);
		droitDao.create(droit);

		User found = userServices.findByCode(user.getCodeUser(), FormulaireCodeEnum.GANTT_PERS);
		assertEquals("Paul", found.getFirsName());
		assertEquals(1, found.getDroits().size());
		Droit right = found.getDroits().iterator().next();
		assertEquals(FormulaireCodeEnum.GANTT_PERS, right.getForm().getCodeForm());
		assertEquals(DroitValEnum.O, right.getDroiAjou());
		// This user has no right on EVT_PROD, so findByCode gives null rather than the user.
		assertNull(userServices.findByCode(user.getCodeUser(), FormulaireCodeEnum.EVT_PROD));
	}

	/**
	 * synchronizeUsers: creates the users of the file with one right per form (full rights for admin and
	 * tech), deactivates the users missing from a later file and re-activates them when they come back.
	 */
	@Test
	public void synchronizeUsersCreatesDeactivatesAndReactivates() throws Exception {
		// Both codes come from the same prefix and must still differ, because they stand for two
		// separate users.
		String user1 = CjjTestContext.code("imp");
		String user2 = CjjTestContext.code("imp");
		// The site is stored before the import because the first user's code_site element refers
		// to it.
		Site site = new Site(CjjTestContext.code("site"));
		CjjTestContext.bean("siteDao", SiteDao.class).create(site);

		synchronize("<utilisateur ident=\"admin\"/><utilisateur ident=\"TECH\"/>"
				+ "<utilisateur ident=\"" + user1 + "\"><nom>Durand</nom><prenom>Anne</prenom><locale>fr</locale><code_site>" + site.getCodeSite() + "</code_site></utilisateur>"
				+ "<utilisateur ident=\"" + user2 + "\"/>");
		User created = userDao.get(user1);
		assertEquals("Durand", created.getLastName());
		assertEquals("fr", created.getLocaUser());
		assertEquals(site.getCodeSite(), created.getSite().getCodeSite());
		// Imported users get N for this flag.
		assertEquals(FlagValEnum.N, created.getFlagSystReseUser());
		assertEquals(UserStatutCodeEnum.ACTIF, status(user2));
		// Every form has a right row for every user: the plain user gets N for adding, while admin
		// and TECH get O for add, modify and delete.
		for (FormulaireCodeEnum form : FormulaireCodeEnum.values()) {
			assertEquals(DroitValEnum.N, right(user1, form).getDroiAjou());
			for (String admin : new String[] { "admin", "TECH" }) {
				Droit droit = right(admin, form);
				assertEquals(DroitValEnum.O, droit.getDroiAjou());
				assertEquals(DroitValEnum.O, droit.getDroiModi());
				assertEquals(DroitValEnum.O, droit.getDroiSupp());
			}
		}

		// user2 is left out of this file, so it is made INACTIF; its row is kept, because its
		// status can still be read.
		synchronize("<utilisateur ident=\"admin\"/><utilisateur ident=\"TECH\"/><utilisateur ident=\"" + user1 + "\"/>");
		assertEquals(UserStatutCodeEnum.INACTIF, status(user2));
		assertEquals(UserStatutCodeEnum.ACTIF, status(user1));

		// user2 comes back and becomes ACTIF again, while user1, now absent, becomes INACTIF.
		synchronize("<utilisateur ident=\"admin\"/><utilisateur ident=\"TECH\"/><utilisateur ident=\"" + user2 + "\"/>");
		assertEquals(UserStatutCodeEnum.ACTIF, status(user2));
		assertEquals(UserStatutCodeEnum.INACTIF, status(user1));

		// users listed under lst_ident
		synchronize("<lst_ident><utilisateur ident=\"admin\"/><utilisateur ident=\"TECH\"/><utilisateur ident=\"" + user1 + "\"/></lst_ident>");
		// Users nested under lst_ident are read like the flat list, so user1 is active again and
		// user2 inactive.
		assertEquals(UserStatutCodeEnum.ACTIF, status(user1));
		assertEquals(UserStatutCodeEnum.INACTIF, status(user2));
	}

	/** Writes the users file in a new folder, points user.optima.dir at it and imports it. */
	private void synchronize(String users) throws Exception {
		File dir = Files.createTempDirectory("cjj-users").toFile();
		// The file is registered after the folder, and deleteOnExit removes paths in reverse
		// order, so the file goes first and the folder is empty when it is removed.
		dir.deleteOnExit();
		File file = new File(dir, "utilisateur.xml");
		file.deleteOnExit();
		Files.write(file.toPath(), ("<utilisateurs>" + users + "</utilisateurs>").getBytes(StandardCharsets.UTF_8));
		// This changes the shared properties bean, so the import and any later reader use the new
		// folder.
		CjjTestContext.bean("configCjjProperties", Properties.class).setProperty("user.optima.dir", dir.getPath());
		Thread.sleep(5);
		userServices.synchronizeUsers();
	}

	private UserStatutCodeEnum status(String codeUser) throws Exception {
		// This works only for users holding a right on EVT_PROD; for any other user findByCode
		// gives null and the chained call throws a NullPointerException.
		return userServices.findByCode(codeUser, FormulaireCodeEnum.EVT_PROD).getUserStat().getCodeUserStat();
	}

	/**
	 * Rights are read by their composite key: user code plus form enum name.
	 */
	private Droit right(String codeUser, FormulaireCodeEnum form) throws Exception {
		DroitPK pk = new DroitPK();
		pk.setCodeUser(codeUser);
		pk.setCodeForm(form.name());
		return droitDao.get(pk);
	}
}
