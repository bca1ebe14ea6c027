/*
 * Delegates start-up data loading to an injected InitServices. setInitServices must be called
 * before init, or init dereferences a null field.
 */
package fr.belvevik.optima.core.tml.task;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.tml.services.initmanagement.InitServices;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe Initializer.
 *
 */
public class Initializer {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(Initializer.class);
	private InitServices initServices;

	public void init() throws TechnicalException {
		// Any TechnicalException from initializeData propagates to the caller unchanged.
		initServices.initializeData();
	}

	public InitServices getInitServices() {
		return initServices;
	}

	public void setInitServices(InitServices initServices) {
		this.initServices = initServices;
	}

}
