/*
 * Checks the start-up wiring and settings of the shared test context: the initializer bean's init
 * method and its services, the lookups of the two config files, and the language bundles, where a
 * locale file overrides the base file key by key.
 */
package fr.belvevik.optima.core.tml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.belvevik.optima.core.tml.services.initmanagement.InitServices;
import fr.belvevik.optima.core.tml.task.Initializer;
import fr.belvevik.optima.core.tml.util.CommonConst;
import fr.belvevik.optima.core.tml.util.OptimaTmlConfigFile;
import fr.belvevik.optima.core.tml.util.OptimaTmlCoreConfigFile;

import java.util.Locale;
import java.util.Properties;

import org.junit.Test;
import org.springframework.beans.factory.support.AbstractBeanDefinition;

/** Start-up, settings and language files. */
public class StartTest {

	@Test
	public void initializerIsStartedWithTheInitServices() throws Exception {
		// Spring calls the bean's init method when the context starts. The test reads that
		// method's name from the bean definition and checks that the Initializer holds the very
		// InitServices bean of the context. It then runs initializeData once more and passes if
		// nothing is thrown.
		assertEquals("init", ((AbstractBeanDefinition) TmlContext.CONTEXT.getBeanFactory().getBeanDefinition("initializer")).getInitMethodName());
		assertSame(TmlContext.bean(InitServices.class), TmlContext.bean(Initializer.class).getInitServices());
		TmlContext.bean(InitServices.class).initializeData();
	}

	@Test
	public void settingsAreReadFromBothFiles() throws Exception {
		assertEquals("Language", OptimaTmlConfigFile.getProperty("language.baseName"));
		assertEquals(TmlContext.USER_DIR.getPath(), OptimaTmlConfigFile.getProperty("user.optima.dir"));
		// A missing key gives null from the one-argument form and the given default from the
		// two-argument form.
		assertNull(OptimaTmlConfigFile.getProperty("absent.key"));
		assertEquals("default", OptimaTmlConfigFile.getProperty("absent.key", "default"));
		// The core file points the JDBC URL at an in-memory H2 database.
		assertTrue(OptimaTmlCoreConfigFile.getProperty("jdbc.url").startsWith("jdbc:h2:mem:"));
		assertEquals("default", OptimaTmlCoreConfigFile.getProperty("absent.key", "default"));
	}

	@Test
	public void languageLoaderMergesTheBaseAndTheLocaleFiles() {
		// CommonConst reads its settings from the started context
		TmlContext.bean(Initializer.class);
		// The French bundle keeps greeting from the base file while terminal takes the French
		// value; the default bundle and BUNDLE both give the base value.
		Properties french = CommonConst.USER_LANGUE_LOADER.getBundle(Locale.FRENCH);
		assertEquals("hello", french.getProperty("greeting"));
		assertEquals("terminal (fr)", french.getProperty("terminal"));
		assertEquals("terminal", CommonConst.USER_LANGUE_LOADER.getBundle().getProperty("terminal"));
		assertEquals("terminal", CommonConst.BUNDLE.getProperty("terminal"));
	}
}
