/*
 * Checks that the shared core context is active and holds a Hibernate DAO factory, and that the
 * configuration file reader returns stored values, null for an absent key, and the given default
 * only when the key is absent.
 */
package fr.belvevik.optima.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.belvevik.optima.core.common.util.OptimaConfigFile;
import fr.belvevik.optima.core.dao.hibernate.HibernateDaoFactory;

import org.junit.Test;

public class ContextTest {

	@Test
	public void currentContextIsStartedWithTheCoreBeans() {
		assertTrue(Context.getCurrentContext().isActive());
		assertTrue(Context.getCurrentContext().getBean("daoFactory") instanceof HibernateDaoFactory);
	}

	@Test
	public void configFileGivesValuesAndDefaults() throws Exception {
		assertEquals("spring/optimaCoreContext.xml", OptimaConfigFile.getProperty("context.file"));
		assertNull(OptimaConfigFile.getProperty("absent.key"));
		assertEquals("default", OptimaConfigFile.getProperty("absent.key", "default"));
		// A present key wins over the default, so the stored value comes back.
		assertEquals("spring/optimaCoreContext.xml", OptimaConfigFile.getProperty("context.file", "default"));
	}
}
