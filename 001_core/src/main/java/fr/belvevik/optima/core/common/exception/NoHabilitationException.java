/*
 * Checked exception that adds no state of its own and passes every argument to
 * ParameteredException. For example, message "Item {0} refused" with param {"report"} gives
 * getLocalizedMessage "Item report refused", and getParam returns that same array.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

/**
 * basic technical exception in wich we can define more parameters for
 * instance to have a custom message
 * 
 */
public class NoHabilitationException extends ParameteredException {

	private static final long serialVersionUID = 7187497369296565717L;

	public NoHabilitationException() {
	}

	public NoHabilitationException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public NoHabilitationException(String message, Object[] param) {
		super(message, param);
	}

	public NoHabilitationException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public NoHabilitationException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public NoHabilitationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Without a param array no formatting happens, so getLocalizedMessage falls back to the plain
	 * message.
	 */
	public NoHabilitationException(String message) {
		super(message);
	}

	public NoHabilitationException(Throwable cause) {
		super(cause);
	}

}
