/*
 * Declares a single data initialization operation, and its callers must handle a
 * TechnicalException.
 */
package fr.belvevik.optima.core.tml.services.initmanagement;

import fr.belvevik.optima.core.common.exception.TechnicalException;

/**
 * Interface des services d'initialisation externe
 */
public interface InitServices {

    void initializeData() throws TechnicalException;

}
