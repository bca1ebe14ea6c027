package fr.belvevik.optima.core.common;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Context class is used to handle context in spring file
 * 
 */
public final class Context {

	/**
	 * the application context handles beans that are using with optima core project
	 */
	private static ClassPathXmlApplicationContext CTX = new ClassPathXmlApplicationContext("spring/optimaCoreContext.xml");

	private Context() {

	}

	public static ClassPathXmlApplicationContext getCurrentContext() {
		return CTX;
	}

}
