/*
 * Checked exception that only forwards to ParameteredException. When a constructor gets both a
 * message and a param array, the parent formats the message with MessageFormat in the given
 * locale, or in the default one. getLocalizedMessage then returns that formatted text, while
 * getMessage still returns the raw pattern.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

/**
 * basic business exception in wich we can define more parameters for
 * instance to have a custom message
 * 
 */
public class BadParameterException extends ParameteredException {

	private static final long serialVersionUID = -969710042540625795L;

	/**
	 * Message, cause and param all stay null.
	 */
	public BadParameterException() {
	}

	public BadParameterException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public BadParameterException(String message, Object[] param) {
		super(message, param);
	}

	public BadParameterException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public BadParameterException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public BadParameterException(String message, Throwable cause) {
		super(message, cause);
	}

	public BadParameterException(String message) {
		super(message);
	}

	public BadParameterException(Throwable cause) {
		super(cause);
	}

}
