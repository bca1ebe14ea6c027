package fr.belvevik.optima.core.tml.util;

import fr.belvevik.optima.core.common.util.I18nUtils;

import java.util.Locale;
import java.util.Properties;

/**
 * The Class CommonConst.
 * 
 */
public final class CommonConst {

	
	/** The Constant OPTIMA_TML_CORE_CONFIG_FILE_NAME. */
	public static final String OPTIMA_TML_CORE_CONFIG_FILE_NAME = "configTmlCore";
	
	/** The Constant OPTIMA_TML_CONFIG_FILE_NAME. */
	public static final String OPTIMA_TML_CONFIG_FILE_NAME = "configTml";
	/** Spring conf location. */
	public static final String SPRING_CONTEXT_FILE = "spring/optimaTmlCoreContext.xml";
	
	/** nom du fichier XML de l'utilisateur optima **/
	public static final String USER_FILE_NAME_OPTIMA = "utilisateur.xml";
	
	/** The Constant USER_FILE_OPTIMA_KEY. */
	public static final String USER_FILE_OPTIMA_KEY = "optima.user.file";
	
	/** The Constant OPTIMA_USER_DIR. */
	public static final String OPTIMA_USER_DIR = "user.optima.dir";
	
	/** The Constant LANGUAGE_BASENAME. */
	public static final String LANGUAGE_BASENAME = "language.baseName";
	
	/** chemin relatif des properties files **/
	public static final String LANGUAGE_PATH = "language.path";
	
	/** The Constant LANGUAGE_DEFAULT_LOCALE. */
	private static final String LANGUAGE_DEFAULT_LOCALE = "language.defaultLocale";
	
	/** The Constant USER_LANGUE_LOADER. */
	public static final LanguageLoader USER_LANGUE_LOADER = new LanguageLoader(
				OptimaTmlConfigFile.getProperty(LANGUAGE_PATH,"fr/belvevik/optima/core/tml/lang/"),
				"fr/belvevik/optima/core/tml/lang/",
				OptimaTmlConfigFile.getProperty(LANGUAGE_BASENAME, "Language"),
				I18nUtils.convertStringToLocale(
						OptimaTmlConfigFile.getProperty(LANGUAGE_DEFAULT_LOCALE,
							Locale.ENGLISH.toString()))
			);
	
	/** The bundle. */
	public static final java.util.Properties BUNDLE = new LanguageLoader(
			"fr/belvevik/optima/core/tml/lang/",
			"fr/belvevik/optima/core/tml/lang/",
			OptimaTmlConfigFile.getProperty(LANGUAGE_BASENAME, "Language"),
			Locale.ROOT)
		.getBundle();

	/** The Constant CODE_TERM_DEFAULT. */
	public static final int CODE_TERM_DEFAULT = 9999;
	
	/** The Constant CODE_TACHE_DEFAULT. */
	public static final String CODE_TACHE_DEFAULT = "PROD";
	
	/** The Constant VALUE_DEFAULT. */
	public static final String VALUE_DEFAULT = "-";
	
	/**
	 * Instantiates a new common const.
	 */
	private CommonConst(){
		
	}



}
