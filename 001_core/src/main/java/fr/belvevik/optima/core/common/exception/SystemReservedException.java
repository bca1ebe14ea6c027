/*
 * Checked exception that only delegates to ParameteredException. Formatting happens once, in the
 * constructor, so a pattern that MessageFormat rejects raises IllegalArgumentException there
 * instead of producing this exception. A null message or a null param skips formatting.
 */
package fr.belvevik.optima.core.common.exception;

import java.util.Locale;

public class SystemReservedException extends ParameteredException {

	private static final long serialVersionUID = 4848415696685830920L;

	public SystemReservedException() {
	}

	public SystemReservedException(String message, Object[] param, Locale locale) {
		super(message, param, locale);
	}

	public SystemReservedException(String message, Object[] param) {
		super(message, param);
	}

	public SystemReservedException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause, param, locale);
	}

	public SystemReservedException(String message, Throwable cause, Object[] param) {
		super(message, cause, param);
	}

	public SystemReservedException(String message, Throwable cause) {
		super(message, cause);
	}

	public SystemReservedException(String message) {
		super(message);
	}

	/**
	 * Cause-only form: Throwable then takes the message from the cause's toString.
	 */
	public SystemReservedException(Throwable cause) {
		super(cause);
	}

}
