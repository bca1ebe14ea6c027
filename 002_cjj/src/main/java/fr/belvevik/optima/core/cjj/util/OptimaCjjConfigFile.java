package fr.belvevik.optima.core.cjj.util;

import fr.belvevik.optima.core.common.exception.PropertyException;
import fr.belvevik.optima.core.common.util.ApplicationContextProvider;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OptimaCjjConfigFile {
    private Properties properties;

    private static OptimaCjjConfigFile optimaCjjConfigFile = new OptimaCjjConfigFile();

    private static final Logger LOGGER = LoggerFactory.getLogger(OptimaCjjConfigFile.class);

    private OptimaCjjConfigFile() {

    }

    /**
     * The properties are created lazily on first use and cached in the singleton. This is
     * unsynchronised, so concurrent first calls may each fetch the bean. A failure caches nothing,
     * so the next call retries.
     */
    private static Properties getProperties() throws PropertyException {
        if (optimaCjjConfigFile.properties == null) {
            Properties properties = null; 
          	
            try {
            	// Requires the Spring application context to have been started, so class
            	// initialisation of CommonConst before that falls back to its defaults.
            	properties = (Properties) ApplicationContextProvider.getApplicationContext().getBean("configCjjProperties");	
            } catch (Exception e) {
                LOGGER.error("error loading 'configCjj.properties'", e);
                throw new PropertyException(e);
            }
            optimaCjjConfigFile.properties = properties;
        }
        return optimaCjjConfigFile.properties;
    }

    /**
     * Retourne une valeur lorsqu'il n'y a pas d'exception
     * 
     * @param key : Mot-clé permettant de récupérer la valeur
     * @return Valeur associée à la key dans le fichier
     * @throws PropertyException : Exception retournée au client
     */
    public static String getProperty(String key) throws PropertyException {
        return getProperties().getProperty(key);
    }

    /**
     * Retourne une valeur par défaut si il ne trouve pas son homologue dans le fichier
     * 
     * @param key : Mot-clé permettant de récupérer la valeur
     * @param defaultValue : Valeur par défaut en cas d'exception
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
