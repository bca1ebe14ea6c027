package fr.belvevik.optima.core.common.util;

public final class OptimaConst {

	
	/**
	 * name of the configuration file properties
	 */
	public static final String CONFIG_FILE_NAME = "optimaCoreConfig";

	
	/**
	 * constructor
	 */
	private OptimaConst() {
	}

	
	
}
