package fr.belvevik.optima.core.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Declared as a bean of a Spring context, this class hands the started context to the classes that
 * are not beans themselves (the configuration file readers).
 * 
 */
public class ApplicationContextProvider implements ApplicationContextAware {

	/**
	 * the last application context that declared this bean
	 */
	private static ApplicationContext applicationContext;

	/**
	 * Null until Spring has handed a started context to a bean of this class.
	 */
	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	@Override
	public void setApplicationContext(ApplicationContext context) {
		// The field is static, so a later context declaring this bean replaces the earlier one for
		// every caller.
		applicationContext = context;
	}

}
