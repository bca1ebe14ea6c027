package fr.belvevik.optima.core.common.exception;

/**
 * Signals a configuration file that could not be read; the constructor only forwards to
 * ParameteredException.
 */
public class PropertyException extends ParameteredException {

	private static final long serialVersionUID = 2561290857214367044L;

	/**
	 * Only a cause can be given; the read failure travels as that cause.
	 */
	public PropertyException(Throwable cause) {
		super(cause);
	}

}
