/*
 * Checked exception that adds nothing to ParameteredException and so inherits its behaviour. The
 * constructors that take param format the message once with MessageFormat and keep the param
 * array, and getLocalizedMessage prefers that formatted text over the plain message.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

public class UnknownResourceException extends ParameteredException {

	private static final long serialVersionUID = 5552802046328425310L;

	public UnknownResourceException() {
	}

	public UnknownResourceException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public UnknownResourceException(String message, Object[] param) {
		super(message, param);
	}

	public UnknownResourceException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public UnknownResourceException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	/**
	 * Keeps the message as given, without formatting, and chains the cause.
	 */
	public UnknownResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnknownResourceException(String message) {
		super(message);
	}

	public UnknownResourceException(Throwable cause) {
		super(cause);
	}

}
