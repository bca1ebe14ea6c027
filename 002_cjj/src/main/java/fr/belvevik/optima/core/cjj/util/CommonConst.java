package fr.belvevik.optima.core.cjj.util;

import fr.belvevik.optima.core.common.util.I18nUtils;

import java.util.Locale;
import java.util.Properties;

/**
 * Class contenant les constantes communes à l'ensemble des applications Optima
 *
 */
public final class CommonConst {
	
	/** Nom du fichier de configuration de l'api optima  */
    public static final String OPTIMA_CJJ_CORE_CONFIG_FILE_NAME = "configCjjCore";
    
    /** Nom du fichier de configuration Cjj  */
    public static final String OPTIMA_CJJ_CONFIG_FILE_NAME ="configCjj";
    
    /** Chemin du fichier de contexte Spring de l'api CJJ  */
    public static final String SPRING_CONTEXT_FILE ="spring/optimaCjjCoreContext.xml";

    /** Nom du fichier contenant les préférence utilisateur. */
    public static final String USER_FILE_NAME_OPTIMA = "utilisateur.xml";

    /** Clef permettant d'acceder à la variable contenant le chemin du fichier contenant les préférence utilisateur. */
    public static final String USER_FILE_OPTIMA_KEY = "optima.user.file";
    
    /** Clef permettant d'acceder à la variable contenant le répertoire utilisateur Optima. */
    public static final String OPTIMA_USER_DIR = "user.optima.dir";
    
    /** Clef permettant d'acceder au nom du fichier de language. */
    public static final String LANGUAGE_BASENAME = "language.baseName";
    
    /** Clef permettant d'acceder au chemin du fichier de language. */
    public static final String LANGUAGE_PATH = "language.path";    
    /** Clef permettant d'acceder à la langue par défaut */
    private static final String LANGUAGE_DEFAULT_LOCALE = "language.defaultLocale";

    /** Gère le chargement des fichiers de langue. */
    public static final LanguageLoader USER_LANGUE_LOADER = new LanguageLoader(OptimaCjjConfigFile.getProperty(LANGUAGE_PATH, "fr/belvevik/optima/core/cjj/lang/"), "fr/belvevik/optima/core/cjj/lang/",
            OptimaCjjConfigFile.getProperty(LANGUAGE_BASENAME, "Language"), I18nUtils.convertStringToLocale(OptimaCjjConfigFile.getProperty(LANGUAGE_DEFAULT_LOCALE, Locale.ENGLISH.toString())));
    
    /** Permet d'accéder aux données internationalisées de Language.properties. */
    public static final Properties BUNDLE = new LanguageLoader("fr/belvevik/optima/core/cjj/lang/", "fr/belvevik/optima/core/cjj/lang/", OptimaCjjConfigFile.getProperty(LANGUAGE_BASENAME, "Language"), Locale.ROOT).getBundle();
    
    /** Valeur par défaut à affecter si erreur de sélection */
    public static final String VALUE_DEFAULT = "-";
    
    /**
     * Used as a default terminal code when none is selected.
     */
    public static final int CODE_TERM_DEFAULT = 9999;
    
    /**
     * Used as a default task code when none is selected.
     */
    public static final String CODE_TACHE_DEFAULT = "PROD";
    
    /** Clef permettant d'acceder à la valeur du temps du changement de la date */
    public static final String CONS_HEURE_CHANGEMENT_DATE = "HeureChangementDate";
    
    private CommonConst() {
        //private constructor to hide it
    }
}
