package fr.belvevik.optima.core.tml.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class LanguageLoader.
 * 
 */
public class LanguageLoader {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(LanguageLoader.class.getName());

	/** The Constant DEFAULT_BASENAME. */
	private static String DEFAULT_BASENAME = "Language";

	/** The base name. */
	private String baseName;

	/** The lang path. */
	private String langPath;
	
	/** The default lang path. */
	private String defaultLangPath;

	/** The default locale. */
	private Locale defaultLocale;

	/**
	 * Instantiates a new language loader.
	 * 
	 * @param langPath the lang path
	 * @param defaultLangPath the default lang path
	 * @param baseName the base name
	 * @param defaultLocale the default locale
	 */
	public LanguageLoader(String langPath, String defaultLangPath, String baseName, Locale defaultLocale) {

		// Null arguments fall back to the "Language" base name, the platform default locale and
		// empty paths.
		if (baseName == null) {
			this.baseName = DEFAULT_BASENAME;
		} else {
			this.baseName = baseName;
		}

		if (defaultLocale != null) {
			this.defaultLocale = defaultLocale;
		} else {
			this.defaultLocale = Locale.getDefault();
		}

		if (langPath != null) {
			this.langPath = langPath;
		} else {
			this.langPath = "";
		}
		if (defaultLangPath != null) {
			this.defaultLangPath = defaultLangPath;
		} else {
			this.defaultLangPath = "";
		}
	}

	/**
	 * Gets the bundle.
	 * 
	 * @return the <code>java.util.Properties</code> object represented by this
	 *         loader
	 */
	public java.util.Properties getBundle() {
		return getBundle(defaultLocale);
	}

	/**
	 * Gets the bundle.
	 * 
	 * @param locale the locale
	 * @return the java.util.Properties object represented by this loader and the
	 *         specified locale
	 */
	public java.util.Properties getBundle(Locale locale) {

		Properties globalProperties = new Properties();

		try {

			// LinkedHashSet keeps insertion order and drops duplicate names, so a name shared by
			// the default and requested locale is loaded once. Order runs from generic to
			// specific: base, base_lang, base_lang_country, base_lang_country_variant.
			Set<String> candidates = new LinkedHashSet<>();

			candidates.add(baseName);

			String countryDefault = defaultLocale.getCountry() != null && !defaultLocale.getCountry().isEmpty()
					? "_" + defaultLocale.getCountry()
					: "";

			String variantDefault = defaultLocale.getVariant() != null && !defaultLocale.getVariant().isEmpty()
					? "_" + defaultLocale.getVariant()
					: "";

			String languageDefault = defaultLocale.getLanguage() != null && !defaultLocale.getLanguage().isEmpty()
					? "_" + defaultLocale.getLanguage()
					: "";

			candidates.add(baseName + languageDefault);

			candidates.add(baseName + languageDefault + countryDefault);

			candidates.add(baseName + languageDefault + countryDefault + variantDefault);

			// The requested locale's names come after the default locale's, so its entries
			// override them. With a null locale only the default locale names are used.
			if (locale != null) {
				String variant = locale.getVariant() != null && !locale.getVariant().isEmpty()
						? "_" + locale.getVariant()
						: "";

				String country = locale.getCountry() != null && !locale.getCountry().isEmpty()
						? "_" + locale.getCountry()
						: "";

				String language = locale.getLanguage() != null && !locale.getLanguage().isEmpty()
						? "_" + locale.getLanguage()
						: "";

				candidates.add(baseName + language);
				candidates.add(baseName + language + country);
				candidates.add(baseName + language + country + variant);
			}

			Iterator<String> iter = candidates.iterator();

			while (iter.hasNext()) {// on parcourt tous les noms de fichiers que l'on veut charger

				String candidate = iter.next();

				// on commence par essayer de charger un fichier properties qui se trouve sur le
				// disque dans le répertoire par défaut
				File localFile = new File(defaultLangPath, candidate + ".properties");
				LOGGER.trace(defaultLangPath + "/" + candidate + ".properties");
				if (localFile.exists()) { // si le fichier existe on le charge et on l'ajoute au totale des properties qui sont retournées

					Properties properties = new Properties();
					// on utilise un fichier sur le disque pour charger
					properties.load(new FileReader(localFile));
					globalProperties.putAll(properties);

				} else { // sinon on essaie de le prendre dans le jar (ou dans le répertoire de classe)
					InputStream is = null;
					try {
						is = LanguageLoader.class.getClassLoader()
								.getResourceAsStream(defaultLangPath + candidate + ".properties");
						if (is != null) {
							Properties properties = new Properties();
							// on utilise un flux pour charger
							properties.load(new InputStreamReader(is, "UTF-8"));
							globalProperties.putAll(properties);
						}
					} catch (IOException ex) {
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException ex) {
							}
						}
					}

				}

				// maintenant on fait la même chose mais forcément en deuxième l'ajout par
				// defaultLangPath puis par langPath
				localFile = new File(langPath, candidate + ".properties");
				LOGGER.trace(langPath + "/" + candidate + ".properties");
				if (localFile.exists()) {

					Properties properties = new Properties();
					// on utilise un fichier sur le disque pour charger
					properties.load(new FileReader(localFile));
					globalProperties.putAll(properties);

				} else { // sinon on essaie de le prendre dans le jar (ou dans le répertoire de classe)

					InputStream is = null;
					try {
						is = LanguageLoader.class.getClassLoader()
								.getResourceAsStream(langPath + candidate + ".properties");
						if (is != null) {
							Properties properties = new Properties();
							// on utilise un flux pour charger
							properties.load(new InputStreamReader(is, "UTF-8"));
							globalProperties.putAll(properties);
						}
					} catch (IOException ex) {
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException ex) {
							}
						}
					}

				}
			}
		} catch (FileNotFoundException ex) {
			LOGGER.warn("FileNotFoundException", ex);
		} catch (IOException ex) {
			LOGGER.warn("IOException", ex);
		}
		return globalProperties;
	}
}
