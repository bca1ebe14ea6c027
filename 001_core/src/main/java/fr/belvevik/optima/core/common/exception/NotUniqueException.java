/*
 * Checked exception whose constructors pass their arguments unchanged to ParameteredException. The
 * constructors that take param store the array, which getParam returns, and format the message
 * with it when both are non-null.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

public class NotUniqueException extends ParameteredException {

	private static final long serialVersionUID = -4577442283228077644L;

	public NotUniqueException() {
	}

	public NotUniqueException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public NotUniqueException(String message, Object[] param) {
		super(message, param);
	}

	public NotUniqueException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public NotUniqueException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public NotUniqueException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * A message with placeholders is kept verbatim here, since no param array is given.
	 */
	public NotUniqueException(String message) {
		super(message);
	}

	public NotUniqueException(Throwable cause) {
		super(cause);
	}

}
