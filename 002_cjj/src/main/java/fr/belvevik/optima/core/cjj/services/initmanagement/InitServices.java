package fr.belvevik.optima.core.cjj.services.initmanagement;

import fr.belvevik.optima.core.common.exception.TechnicalException;

/**
 * Initialize some tables.
 */
public interface InitServices {

    /**
     * Initialize the OF operation statuses and the tasks
     *
     * @throws TechnicalException
     */
    public void initializeData() throws TechnicalException;

}
