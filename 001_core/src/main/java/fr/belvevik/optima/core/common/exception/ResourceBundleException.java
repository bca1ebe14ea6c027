/*
 * Checked exception built on ParameteredException with the same eight constructors. The locale
 * variants use the given locale for number and date patterns in the message, while the others use
 * the JVM default locale at construction time.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

public class ResourceBundleException extends ParameteredException {

	private static final long serialVersionUID = 1169444044525423324L;

	/**
	 * Has no message, so getLocalizedMessage returns null.
	 */
	public ResourceBundleException() {
	}

	public ResourceBundleException(String message, Object[] param) {
		super(message, param);
	}

	public ResourceBundleException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public ResourceBundleException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public ResourceBundleException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public ResourceBundleException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceBundleException(String message) {
		super(message);
	}

	public ResourceBundleException(Throwable cause) {
		super(cause);
	}

}
