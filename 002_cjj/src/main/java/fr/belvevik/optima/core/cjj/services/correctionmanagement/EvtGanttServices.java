/*
 * Saves lists of production or personnel events from the Gantt view on behalf of a user, passing
 * the evtSupp flag along with each event.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import fr.belvevik.optima.core.cjj.exception.EvtRemoveException;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;

import java.util.List;

public interface EvtGanttServices {
	
	/**
	 * Besides technical and habilitation failures, a save may end with EvtRemoveException.
	 */
	public void saveEvtProdGantt(User user, List<EvtProductionHisto> listEvtProd, Boolean evtSupp) throws TechnicalException, NoHabilitationException, EvtRemoveException;
	
	public void saveEvtPersGantt(User user, List<EvtPersonnelHisto> listEvtPers, Boolean evtSupp) throws TechnicalException, NoHabilitationException, EvtRemoveException;
}
