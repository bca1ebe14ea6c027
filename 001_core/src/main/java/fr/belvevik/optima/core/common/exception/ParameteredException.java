package fr.belvevik.optima.core.common.exception;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * basic business exception in wich we can define more parameters for
 * instance to have a custom message
 *
 */
public abstract class ParameteredException extends Exception {

	private static final long serialVersionUID = 874435178981317468L;
	private String detailsMsg;
	private Object[] param;

	public ParameteredException() {
		super();
	}

	public ParameteredException(String message, Throwable cause) {
		super(message, cause);
	}

	public ParameteredException(String message) {
		super(message);
	}

	public ParameteredException(Throwable cause) {
		super(cause);
	}

	/**
	 * define and format localized message with default locale
	 */
	public ParameteredException(String message, Throwable cause, Object[] param) {
		super(message, cause);
		this.param = param;
		// Formatting happens only when both message and param are given; otherwise
		// getLocalizedMessage falls back to the raw message.
		if (message != null && param != null) {
			MessageFormat messageFormat = new MessageFormat(message, Locale.getDefault());
			// A malformed pattern makes MessageFormat throw IllegalArgumentException here, while
			// the exception is still being built.
			detailsMsg = messageFormat.format(param);
		}
	}

	/**
	 * define and format localized message with specified locale
	 */
	public ParameteredException(String message, Throwable cause, Object[] param, Locale locale) {
		super(message, cause);
		this.param = param;
		if (message != null && param != null) {
			MessageFormat messageFormat = new MessageFormat(message, locale);
			detailsMsg = messageFormat.format(param);
		}
	}

	/**
	 * define and format localized message with default locale
	 */
	public ParameteredException(String message, Object[] param) {
		super(message);
		this.param = param;
		if (message != null && param != null) {
			MessageFormat messageFormat = new MessageFormat(message, Locale.getDefault());
			detailsMsg = messageFormat.format(param);
		}
	}

	/**
	 * define and format localized message with specified locale
	 */
	public ParameteredException(String message, Object[] param, Locale locale) {
		super(message);
		this.param = param;
		if (message != null && param != null) {
			MessageFormat messageFormat = new MessageFormat(message, locale);
			detailsMsg = messageFormat.format(param);
		}
	}

	/**
	 * getMessage still returns the unformatted pattern; only getLocalizedMessage returns the
	 * formatted text.
	 */
	@Override
	public String getLocalizedMessage() {
		String msg = detailsMsg;
		if (msg == null) {
			msg = super.getLocalizedMessage();
		}
		return msg;
	}

	public Object[] getParam() {
		return param;
	}
}
