package fr.belvevik.optima.core.cjj.util;

import fr.belvevik.optima.core.common.exception.PropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe permet la lecture du fichier de configuration de l'API Optima
 * 
 */
public final class OptimaCjjCoreConfigFile {

    /**
     * Propriétés reçues par le fichier de configuration.
     */
    private Properties properties;

    private static OptimaCjjCoreConfigFile optimaCjjCoreConfigFile = new OptimaCjjCoreConfigFile();

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(OptimaCjjCoreConfigFile.class);

    /**
     * Constructeur privé
     */
    private OptimaCjjCoreConfigFile() {

    }

    /**
     * Charge le fichier et crée une instance de _properties (si elle n'existe
     * pas déjà)
     * 
     * @return Retourne le fichier chargé en question
     * @throws PropertyException
     *             : Exception retournée au client
     */
    private static Properties getProperties() throws PropertyException {
        // Loaded lazily and cached with no synchronisation. Concurrent first calls may each load
        // the file, and the last assignment wins.
        if (optimaCjjCoreConfigFile.properties == null) {
            Properties properties = new Properties();

            // Looked up at the classpath root. If the resource is absent, getResourceAsStream
            // gives null and a PropertyException is thrown. The stream is never closed.
            InputStream in = OptimaCjjCoreConfigFile.class.getClassLoader().getResourceAsStream(CommonConst.OPTIMA_CJJ_CORE_CONFIG_FILE_NAME + ".properties");

            try {
                if (in == null) {
                    throw new IOException("resource not found");
                }
                properties.load(in);
            } catch (IOException e) {
                // When loading fails, properties stay null, so the next call tries again.
                LOGGER.error("error loading 'configCjjCore.properties'", e);
                throw new PropertyException(e);
            }
            optimaCjjCoreConfigFile.properties = properties;
        }
        return optimaCjjCoreConfigFile.properties;
    }

    /**
     * Retourne une valeur lorsqu'il n'y a pas d'exception
     * 
     * @param key
     *            : Mot-clé permettant de récupérer la valeur
     * @return Valeur associée à la key dans le fichier
     * @throws PropertyException
     *             : Exception retournée au client
     */
    public static String getProperty(String key) throws PropertyException {
        return getProperties().getProperty(key);
    }

    /**
     * Retourne une valeur par défaut si il ne trouve pas son homologue dans le
     * fichier
     * 
     * @param key
     *            : Mot-clé permettant de récupérer la valeur
     * @param defaultValue
     *            : Valeur par défaut en cas d'exception
     * @return Valeur associée à la key dans le fichier
     */
    public static String getProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            value = getProperties().getProperty(key, defaultValue);
        } catch (PropertyException e) {
            LOGGER.warn("exception", e);
        }
        return value;
    }
}
