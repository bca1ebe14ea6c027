package fr.belvevik.optima.core.common.util;

import fr.belvevik.optima.core.common.exception.PropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this class handle config file properties in optima core library.It recover a property from its key
 * 
 */
public final class OptimaConfigFile {

	/**
	 * configuration file properties
	 */
	private Properties properties;
	/**
	 * configuration file instance (singleton)
	 */
	private static OptimaConfigFile optimaConfigFile = new OptimaConfigFile();
	/**
	 * log object
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(OptimaConfigFile.class);

	/**
	 * private constructor because singleton
	 */
	private OptimaConfigFile() {
	}

	/**
	 * Get the properties file in the singleton mode
	 * 
	 * @return: the optima config file properties attribute
	 */
	private static Properties getProperties() throws PropertyException {
		// Loaded lazily once and cached; this check is not synchronized, so concurrent first calls
		// may each load the file.
		if (optimaConfigFile.properties == null) {
			Properties properties = new Properties();
			// optimaCoreConfig.properties is loaded from the classpath
			InputStream in = OptimaConfigFile.class.getClassLoader().getResourceAsStream("optimaCoreConfig.properties");
			try {
				if (in == null) {
					throw new IOException("'optimaCoreConfig.properties' not found on the classpath");
				}
				properties.load(in);
			} catch (IOException e) {
				LOGGER.error("error loading 'optimaCoreConfig.properties'", e);
				throw new PropertyException(e);
			}
			optimaConfigFile.properties = properties;
		}
		return optimaConfigFile.properties;
	}

	/**
	 * get property value from key
	 * 
	 * @param key
	 * @return
	 */
	public static String getProperty(String key) throws PropertyException {
		Properties prop = getProperties();
		return prop.getProperty(key);
	}

	/**
	 * get property value from key and if the key has not been defined return the defaultValue
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getProperty(String key, String defaultValue) {
		// On any PropertyException the default is returned and only a warning is logged.
		String value = defaultValue;
		try {
			value = getProperties().getProperty(key, defaultValue);
		} catch (PropertyException e) {
			LOGGER.warn("exception", e);
		}
		return value;
	}

}
