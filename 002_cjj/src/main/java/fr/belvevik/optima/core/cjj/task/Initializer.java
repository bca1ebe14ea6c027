/*
 * Hands initialization to an InitServices instance, which must be set through the setter before
 * init is called; init forwards to initializeData and lets its TechnicalException propagate.
 */
package fr.belvevik.optima.core.cjj.task;

import fr.belvevik.optima.core.cjj.services.initmanagement.InitServices;
import fr.belvevik.optima.core.common.exception.TechnicalException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Initializer {
	private static final Logger LOGGER = LoggerFactory.getLogger(Initializer.class);

	private InitServices initServices;
	
	public void init() throws TechnicalException{
		initServices.initializeData();
	}
	
	public InitServices getInitServices() {
		return initServices;
	}

	public void setInitServices(InitServices initServices) {
		this.initServices = initServices;
	}
}
