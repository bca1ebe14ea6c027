/*
 * Exception for a failed event removal, built on ParameteredException. Each constructor only
 * forwards its arguments, so callers can combine a message, message parameters, an optional Locale
 * and a cause in the forms the parent accepts.
 */
package fr.belvevik.optima.core.cjj.exception;

import fr.belvevik.optima.core.common.exception.ParameteredException;

import java.util.Locale;

/**
 * Exception renvoyée si la suppression d'un événement s'est mal passée
 *
 */
public class EvtRemoveException extends ParameteredException {

	/**
	 * Fixed value, so serialized instances stay compatible while it is left unchanged.
	 */
	private static final long serialVersionUID = -8308130056229274180L;

	public EvtRemoveException ()                                                             { super();    }
	public EvtRemoveException (String message, Object[] param, Locale locale)                { super(message, param, locale); }
	public EvtRemoveException (String message, Object[] param)                               { super(message, param); }
	/**
	 * Fullest form, carrying message, cause, parameters and locale together.
	 */
	public EvtRemoveException (String message, Throwable cause, Object[] param, Locale locale) { super(message, cause, param, locale);   }
	public EvtRemoveException (String message, Throwable cause, Object[] param)              { super(message, cause, param);   }
	public EvtRemoveException (String message, Throwable cause)                              { super(message, cause); }
	public EvtRemoveException (String message)                                               { super(message); }
	public EvtRemoveException (Throwable cause)                                              { super(cause); }

}
