package fr.belvevik.optima.core.common.util;

import java.util.Locale;

/**
 * this class handle locale (intertionalization) in optima core library
 * 
 */
public final class I18nUtils {

	

	/**
	 * Constructor : nothing to do in this function .We use the static methods
	 */
	private I18nUtils() {
	}

	/**
	 * This function transforms locale string to  Locale Object
	 * 
	 * @param localeString: the locale string to convert
	 * @return: Locale.ROOT if the locale string is null, the default locale for "default",
	 *          otherwise the locale built from language_country_variant
	 */
	public static Locale convertStringToLocale(String localeString) {
		// Accepts language, language_country or language_country_variant; "en_US_x" gives language
		// en, country US, variant x.
		Locale result = null;
		if (localeString != null) {
			String localeStringTemp = localeString.trim();

			// "default" matches ignoring case and surrounding spaces.
			if (localeStringTemp.toLowerCase().equals("default")) {
				result = Locale.getDefault();
			} else {
				int languageIndex = localeStringTemp.indexOf('_');
				String language = null;
				if (languageIndex == -1) {
					// There is no "_" string in the local string.
					result = new Locale(localeStringTemp, "");
				} else {
					language = localeStringTemp.substring(0, languageIndex);

					int countryIndex = localeStringTemp.indexOf('_', languageIndex + 1);
					String country = null;
					if (countryIndex == -1) {
						// There is no other "_" string in the local string.
						country = localeStringTemp.substring(languageIndex + 1);
						result = new Locale(language, country);
					} else {
						country = localeStringTemp.substring(languageIndex + 1, countryIndex);
						// Everything after the second underscore, further underscores included,
						// becomes the variant.
						String variant = localeStringTemp.substring(countryIndex + 1);
						result = new Locale(language, country, variant);
					}
				}
			}
		} else {
			// A null string gives Locale.ROOT, not the default locale.
			result = Locale.ROOT;
		}
		return result;

	}
}
