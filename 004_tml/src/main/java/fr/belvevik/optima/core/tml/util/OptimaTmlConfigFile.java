package fr.belvevik.optima.core.tml.util;

import fr.belvevik.optima.core.common.exception.PropertyException;
import fr.belvevik.optima.core.common.util.ApplicationContextProvider;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class OptimaTMLConfigFile.
 * 
 */
public final class OptimaTmlConfigFile {

	/** properties. */
	private Properties properties;
	
	/** The optima tml config file. */
	private static OptimaTmlConfigFile optimaTmlConfigFile = new OptimaTmlConfigFile();
	
	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(OptimaTmlConfigFile.class);

	/**
	 * Instantiates a new optima config file.
	 */
	private OptimaTmlConfigFile() {
	}

	/**
	 * return config properties.
	 * 
	 * @return Properties
	 * @throws PropertyException the property exception
	 */
	private static Properties getProperties() throws PropertyException {
		// The properties are loaded once and cached in the single instance; no synchronization, so
		// concurrent first calls may each look them up.
		if (optimaTmlConfigFile.properties == null) {
			Properties properties = null;
			
			try {
				// The properties come from the Spring bean "configTmlProperties"; calls before the
				// application context is ready fail and are wrapped in a PropertyException. Since
				// nothing is cached on failure, a later call retries.
				properties = ((Properties)ApplicationContextProvider.getApplicationContext().getBean("configTmlProperties"));
				
			} catch (Exception e) {
				LOGGER.error("error loading '" + CommonConst.OPTIMA_TML_CONFIG_FILE_NAME + ".properties'", e);
				throw new PropertyException(e);
			}
			optimaTmlConfigFile.properties = properties;
		}
		return optimaTmlConfigFile.properties;
	}

	/**
	 * Return property.
	 *
	 * @param key the key
	 * @return String
	 * @throws PropertyException the property exception
	 */
	public static String getProperty(String key) throws PropertyException {
		return getProperties().getProperty(key);
	}
	
	/**
	 * Return property with default value for null.
	 *
	 * @param key the key
	 * @param defaultValue the default value
	 * @return String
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
