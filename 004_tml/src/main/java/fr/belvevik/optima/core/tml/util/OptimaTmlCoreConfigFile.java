package fr.belvevik.optima.core.tml.util;

import fr.belvevik.optima.core.common.exception.PropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class OptimaTMLCoreConfigFile.
 * 
 */
public final class OptimaTmlCoreConfigFile {

	/** properties. */
	private Properties properties;
	
	/** The optima tml core config file. */
	private static OptimaTmlCoreConfigFile optimaTmlCoreConfigFile = new OptimaTmlCoreConfigFile();
	
	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(OptimaTmlCoreConfigFile.class);

	/**
	 * Instantiates a new optima config file.
	 */
	private OptimaTmlCoreConfigFile() {
	}

	/**
	 * return config properties.
	 * 
	 * @return Properties
	 * @throws PropertyException the property exception
	 */
	private static Properties getProperties() throws PropertyException {
		// The file is read from the classpath once and the result cached for all later calls; no
		// synchronization.
		if (optimaTmlCoreConfigFile.properties == null) {
			Properties properties = new Properties();
			// If the resource is missing this stream is null, and a PropertyException is thrown. The
			// stream is never closed.
			InputStream in = OptimaTmlCoreConfigFile.class.getClassLoader().getResourceAsStream(CommonConst.OPTIMA_TML_CORE_CONFIG_FILE_NAME+".properties");
			try {
				if (in == null) {
					throw new IOException("'" + CommonConst.OPTIMA_TML_CORE_CONFIG_FILE_NAME + ".properties' not found on the classpath");
				}
				properties.load(in);
			} catch (IOException e) {
				LOGGER.error("error loading '" + CommonConst.OPTIMA_TML_CORE_CONFIG_FILE_NAME + ".properties'", e);
				throw new PropertyException(e);
			}
			optimaTmlCoreConfigFile.properties = properties;
		}
		return optimaTmlCoreConfigFile.properties;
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
