/*
 * Checks, against the shared test context, that start-up has stored each operation status and
 * three tasks, that running the data initialization again adds no rows and overwrites none, and
 * that both settings files and the message bundle resolve their keys. The DAOs and services come
 * from the context by bean name. The second test edits a seeded row and puts its description back
 * in a finally block, so the other tests still see the seeded value whatever order they run in.
 */
package fr.belvevik.optima.core.cjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import fr.belvevik.optima.core.cjj.dao.OfOperationStatutDao;
import fr.belvevik.optima.core.cjj.dao.TacheDao;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.OfOperationStatut;
import fr.belvevik.optima.core.cjj.model.OfOperationStatutCodeEnum;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.TacheCodeEnum;
import fr.belvevik.optima.core.cjj.services.initmanagement.InitServices;
import fr.belvevik.optima.core.cjj.util.CommonConst;
import fr.belvevik.optima.core.cjj.util.OptimaCjjConfigFile;
import fr.belvevik.optima.core.cjj.util.OptimaCjjCoreConfigFile;
import fr.belvevik.optima.core.common.exception.BadParameterException;

import java.text.MessageFormat;

import org.junit.Test;

/**
 * Start-up seeding, settings and messages.
 */
public class InitAndSettingsTest {

	private final OfOperationStatutDao statutDao = CjjTestContext.bean("ofOperationStatutDao", OfOperationStatutDao.class);
	private final TacheDao tacheDao = CjjTestContext.bean("tacheDao", TacheDao.class);

	/** The context's Initializer has seeded every operation status and the PROD, MANU and IMPR tasks. */
	@Test
	public void startUpSeedsStatusesAndTasks() throws Exception {
		// Each status enum value must have a row whose description matches the enum's and whose
		// blocking flag is N.
		for (OfOperationStatutCodeEnum code : OfOperationStatutCodeEnum.values()) {
			OfOperationStatut statut = statutDao.get(code);
			assertEquals(code.getDescription(), statut.getDesiEtatAvan());
			assertEquals(FlagValEnum.N, statut.getFlagEtaAvanBloq());
		}
		// Only these three tasks are checked, each looked up with its enum name as the key.
		for (TacheCodeEnum code : new TacheCodeEnum[] { TacheCodeEnum.PROD, TacheCodeEnum.MANU, TacheCodeEnum.IMPR }) {
			assertEquals(code.getDescription(), tacheDao.get(code.name()).getDesiTach());
		}
	}

	/** initializeData run again adds nothing and leaves the rows already there as they are. */
	@Test
	public void initializeDataTwiceKeepsExistingRows() throws Exception {
		// Changing IMPR first lets a second seeding that rewrote existing rows be detected by the
		// assertion below.
		Tache impr = tacheDao.get(TacheCodeEnum.IMPR.name());
		impr.setDesiTach("CHANGED");
		tacheDao.update(impr);
		InitServices initServices = CjjTestContext.bean("initServices", InitServices.class);
		try {
			initServices.initializeData();
			initServices.initializeData();
			// The row count must still equal the number of enum values, so the two extra runs
			// inserted no duplicates.
			assertEquals(OfOperationStatutCodeEnum.values().length, statutDao.count());
			assertEquals("CHANGED", tacheDao.get(TacheCodeEnum.IMPR.name()).getDesiTach());
			assertNotNull(tacheDao.get(TacheCodeEnum.MANU.name()));
		} finally {
			// Restoring the seeded description keeps startUpSeedsStatusesAndTasks passing if it
			// runs after this test.
			impr.setDesiTach(TacheCodeEnum.IMPR.getDescription());
			tacheDao.update(impr);
		}
	}

	/** Both settings files and the language bundle. */
	@Test
	public void settingsAndMessages() throws Exception {
		// The shared context is fetched before the static readers below are queried.
		CjjTestContext.get();
		assertEquals("Language", OptimaCjjConfigFile.getProperty("language.baseName"));
		// The key is present with "en", so the "fr" default is not used; the absent key below
		// returns its default "x".
		assertEquals("en", OptimaCjjConfigFile.getProperty("language.defaultLocale", "fr"));
		assertEquals("fr.belvevik.optima.core.cjj.dao.hibernate.CjjH2Dialect", OptimaCjjCoreConfigFile.getProperty("hibernate.dialect"));
		assertEquals("x", OptimaCjjCoreConfigFile.getProperty("absent.key", "x"));
		// Message keys are the exception's class name plus ".name"; MessageFormat fills the {0}
		// placeholder with "site".
		String key = BadParameterException.class.getName() + ".name";
		assertEquals("Bad parameter: site is missing", MessageFormat.format(CommonConst.BUNDLE.getProperty(key), "site"));
		// The user-language loader must give the same text as the shared bundle for this key.
		assertEquals(CommonConst.BUNDLE.getProperty(key), CommonConst.USER_LANGUE_LOADER.getBundle().getProperty(key));
	}
}
