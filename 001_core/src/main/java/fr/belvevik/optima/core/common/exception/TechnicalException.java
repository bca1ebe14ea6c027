/*
 * Checked exception that forwards each constructor to ParameteredException. With message "{0}
 * items in {1}" and param {3, "cache"}, getLocalizedMessage gives "3 items in cache"; with a null
 * param the raw message is returned unchanged.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

/**
 * basic technical exception in wich we can define more parameters for
 * instance to have a custom message
 * 
 */
public class TechnicalException extends ParameteredException {
	
	private static final long serialVersionUID = 4218128906103311889L;

	/**
	 * Builds an exception with no message, cause or param.
	 */
	public TechnicalException(){}
	
	public TechnicalException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public TechnicalException(String message, Object[] param) {
		super(message, param);
	}

	public TechnicalException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	/**
	 * Formats with the default locale and keeps the cause for getCause.
	 */
	public TechnicalException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public TechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public TechnicalException(String message) {
		super(message);
	}

	public TechnicalException(Throwable cause) {
		super(cause);
	}
}
