/*
 * Tests locale parsing from strings, and the rule that an id is in a collection only when every
 * element equals it.
 */
package fr.belvevik.optima.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.belvevik.optima.core.ResourceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void localeStringsBecomeLocales() {
		assertEquals(Locale.FRANCE, I18nUtils.convertStringToLocale("fr_FR"));
		// Surrounding blanks are trimmed before the string is parsed.
		assertEquals(new Locale("en"), I18nUtils.convertStringToLocale(" en "));
		assertEquals(new Locale("en", "US", "x_y"), I18nUtils.convertStringToLocale("en_US_x_y"));
		// The word Default maps to the JVM default locale, and null maps to the root locale.
		assertEquals(Locale.getDefault(), I18nUtils.convertStringToLocale("Default"));
		assertEquals(Locale.ROOT, I18nUtils.convertStringToLocale(null));
	}

	@Test
	public void idInCollectionOnlyWhenEveryIdMatches() {
		assertTrue(ResourceUtil.checkIdInCollection(5, Arrays.asList(5, 5)));
		assertFalse(ResourceUtil.checkIdInCollection(5, Arrays.asList(5, 6)));
		assertFalse(ResourceUtil.checkIdInCollection(null, Arrays.asList(5)));
		// An empty collection holds no mismatching id, so even a null id passes.
		assertTrue(ResourceUtil.checkIdInCollection(null, Collections.<Integer> emptyList()));
	}
}
