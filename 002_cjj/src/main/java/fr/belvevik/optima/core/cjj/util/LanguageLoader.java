package fr.belvevik.optima.core.cjj.util;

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
 * Builds one Properties object from layered language files. More specific locale names and the
 * custom folder override earlier values.
 */
public class LanguageLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(LanguageLoader.class.getName());

    /** Le nom par defaut du ressource bundle. */
    private static String DEFAULT_BASENAME = "Language";

    /** Le nom du ressource bundle.*/
    private String baseName;

    /** Le chemin où sont stocké les fichiers personnalisés. */
    private String langPath;

    /** Le chemin où sont stocké les fichiers par défaut. */
    private String defaultLangPath;

    /** La locale par défaut */
    private Locale defaultLocale;

    /**
     * Constructeur
     *
     * @param langPath le chemin où sont stocké les fichiers personnalisés
     * @param defaultLangPath le chemin où sont stocké les fichiers par défaut
     * @param baseName le nom de la ressource
     * @param defaultLocale la locale par défaut
     */
    public LanguageLoader(String langPath, String defaultLangPath, String baseName, Locale defaultLocale) {
        // Nulls are replaced here so getBundle can concatenate paths and names without null
        // checks.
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
     * Retourne le bundle contenant toutes les traductions.
     *
     * @return le ResourceBundle appellé {basename}.properties, {basename}_{defaultLocale}.properties ...
     */
    public Properties getBundle() {
        return getBundle(defaultLocale);
    }

    /**
     * Retourne le bundle contenant toutes les traductions.
     *
     * @param locale la locale que l'on souhaite charger
     * @return le ResourceBundle appellé {basename}.properties, {basename}_{language}.properties,
     * {basename}_{language}_{country}.properties {basename}_{language}_{country}_{variant}.properties
     */
    public Properties getBundle(Locale locale) {
        Properties globalProperties = new Properties();
        try {
            // A LinkedHashSet keeps the insertion order from general to specific and drops
            // duplicates. Duplicates occur when the requested locale matches the default or when a
            // locale part is empty. For example, Locale.ROOT yields only baseName.
            Set<String> candidates = new LinkedHashSet<String>();

            candidates.add(baseName);

            String countryDefault = "";
            String variantDefault = "";
            String languageDefault = "";
            if (defaultLocale.getCountry() != null && !defaultLocale.getCountry().isEmpty()) {
                countryDefault = "_" + defaultLocale.getCountry();
            }
            if (defaultLocale.getVariant() != null && !defaultLocale.getVariant().isEmpty()) {
                variantDefault = "_" + defaultLocale.getVariant();
            }
            if (defaultLocale.getLanguage() != null && !defaultLocale.getLanguage().isEmpty()) {
                languageDefault = "_" + defaultLocale.getLanguage();
            }

            // Names follow language, then country, then variant. A locale with a country but no
            // language gives, for example, "Language_US".
            candidates.add(baseName + languageDefault);
            candidates.add(baseName + languageDefault + countryDefault);
            candidates.add(baseName + languageDefault + countryDefault + variantDefault);

            // A null locale loads only the default locale's candidates.
            if (locale != null) {
                String variant = "";
                String country = "";
                String language = "";
                if (locale.getVariant() != null && !locale.getVariant().isEmpty()) {
                    variant = "_" + locale.getVariant();
                }
                if (locale.getCountry() != null && !locale.getCountry().isEmpty()) {
                    country = "_" + locale.getCountry();
                }
                if (locale.getLanguage() != null && !locale.getLanguage().isEmpty()) {
                    language = "_" + locale.getLanguage();
                }

                candidates.add(baseName + language);
                candidates.add(baseName + language + country);
                candidates.add(baseName + language + country + variant);
            }

            // on ajoute chaque fois à la liste des propriétés des fichiers plus en plus détaillés en écrasant les valeurs préalablement chargées.
            Iterator<String> iter = candidates.iterator();
            while (iter.hasNext()) {
                String candidate = iter.next();

                // on commence par regarder si il y a un fichier dans le dossier par défaut
                File localFile = new File(defaultLangPath, candidate + ".properties");

                LOGGER.trace(defaultLangPath + "/" + candidate + ".properties"); // NOT LOGGER.info !

                if (localFile.exists()) {
                    Properties properties = new Properties();
                    // Disk files are read with the platform charset, while classpath resources are
                    // read as UTF-8. The FileReader is never closed.
                    properties.load(new FileReader(localFile));
                    // ajout des données à la liste existante
                    globalProperties.putAll(properties);
                } // si le fichier n'est pas dans le dossier par défaut, on le récupère dans les packages Java
                else {
                    InputStream is = null;
                    try {
                        is = LanguageLoader.class.getClassLoader().getResourceAsStream(defaultLangPath + candidate + ".properties");
                        if (is != null) {
                            Properties properties = new Properties();
                            properties.load(new InputStreamReader(is, "UTF-8"));
                            // ajout des données à la liste existante
                            globalProperties.putAll(properties);
                        }
                    } catch (IOException ex) {
                        // Le fichier ne peut pas être lu, on l'ignore
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ex2) {
                                // Do nothing
                            }
                        }
                    }
                }

                // puis le dossier personnalisé, dont les valeurs écrasent celles par défaut
                localFile = new File(langPath, candidate + ".properties");

                LOGGER.trace(langPath + "/" + candidate + ".properties"); // NOT LOGGER.info

                if (localFile.exists()) {
                    Properties properties = new Properties();
                    properties.load(new FileReader(localFile));
                    // ajout des données à la liste existante
                    globalProperties.putAll(properties);

                } else {
                    InputStream is = null;
                    try {

                        is = LanguageLoader.class.getClassLoader().getResourceAsStream(langPath + candidate + ".properties");
                        if (is != null) {
                            Properties properties = new Properties();
                            properties.load(new InputStreamReader(is, "UTF-8"));
                            // ajout des données à la liste existante
                            globalProperties.putAll(properties);
                        }
                    } catch (IOException ex) {
                        // Le fichier ne peut pas être lu, on l'ignore
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ex2) {
                                // Do nothing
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
