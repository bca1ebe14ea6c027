package fr.belvevik.optima.core.dao.exception;

import fr.belvevik.optima.core.common.exception.ParameteredException;

import java.util.Locale;

/**
 * Checked exception for the DAO layer; every constructor only forwards to ParameteredException, so
 * message formatting with the parameter array and locale is handled there, not here.
 */
public class DaoException extends ParameteredException {
   
    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -6808582632077016959L;

    /**
     * Construct a <code>DaoException</code> with no detail message.
     */
    public DaoException() {

        super();

    }


    /**
     * Construct a <code>DaoException</code> with the specified detail
     * @param message the detail message
     * @param param the message formating parameters
     * @param locale the locale
     */
    public DaoException(String message, Object[] param, Locale locale) {

        // Message plus formatting parameters and an explicit locale; the parent decides how the
        // parameters are applied.
        super(message, param, locale);

    }
    
    
    /**
     * Construct a <code>DaoException</code> with the specified detail
     * @param message the detail message
     * @param param the message formating parameters
     */
    public DaoException(String message, Object[] param) {

        super(message, param);

    }


    /**
     * Construct a <code>DaoException</code> with the specified detail
     * and nested exception
     * @param message the detail message
     * @param cause the nested exception
     * @param param the message formating parameters
     * @param locale the locale
     */
    public DaoException(String message, Throwable cause, Object[] param, Locale locale) {

        // Keeps the nested cause so the original stack trace travels with the formatted message.
        super(message, cause, param, locale);

    }


    /**
     * Construct a <code>DaoException</code> with the specified detail
     * and nested exception
     * @param message the detail message
     * @param cause the nested exception
     * @param param the message formating parameters
     */
    public DaoException(String message, Throwable cause, Object[] param) {

        super(message, cause, param);

    }
    

    /**
     * Construct a <code>DaoException</code> with the specified detail
     * and nested exception
     * @param message the detail message
     * @param cause the nested exception
     */
    public DaoException(String message, Throwable cause) {

        super(message, cause);

    }


    /**
     * Construct a <code>DaoException</code> with the specified detail
     * @param message the detail message
     */
    public DaoException(String message) {

        super(message);

    }


    /**
     * Construct a <code>DaoException</code> with the specified nested
     * exception
     * @param cause the nested exception
     */
    public DaoException(Throwable cause) {

        // Used by the Hibernate DAOs to wrap reflection and Hibernate failures without adding a
        // message.
        super(cause);

    }

}
