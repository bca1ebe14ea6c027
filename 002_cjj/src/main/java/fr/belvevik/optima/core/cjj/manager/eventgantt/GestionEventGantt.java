package fr.belvevik.optima.core.cjj.manager.eventgantt;

import fr.belvevik.optima.core.cjj.exception.EvtRemoveException;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;

import java.util.Date;

/**
 *
 * Gestion des événement insérés dans le diagramme de Gantt. 
 *
 */		
public abstract class GestionEventGantt {
	
	/**
	 * Entier pour une plage d'événement originale est égale à une plage d'événement corriger.
	 */
	public static final int PLAGE_EQUALS = 1;
	/**
	 * Entier pour une plage d'événement originale est supérieur à une plage d'événement corriger.
	 */
	public static final int PLAGE_SMALL = 2;
	/**
	 * Entier pour une plage d'événement originale a la même date de début et une date de fin supérieure à la plage d'événement corriger.
	 */
	public static final int PLAGE_BEGIN_EQUALS = 3;
	/**
	 * Entier pour une plage d'événement originale a la même date de fin et une date de début inférieure à la plage d'événement corriger.
	 */
	public static final int PLAGE_END_EQUALS = 4;
	/**
	 * Entier pour les autres cas de plages possibles (date de début et date de fin différents).
	 */
	public static final int PLAGE_OTHER = 5;
	
	/**
	 * 
	 * Constructeur par défaut de la classe GestionEventGantt.
	 *
	 */
    public GestionEventGantt() {
		
	}

	/**
	 * Sauvegarde un événement insérer depuis l'interface graphique du diagramme de Gantt.<br>
	 * Les événements peuvent ne pas être sauvegardés car modifiés s'il n'y a pas assez d'habilitation. 
	 * @throws NoHabilitationException Levée lorsque l'utilisateur courant n'a pas l'habilitation requise.
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement à sauvegarder.
	 * @param evtSupp - flag de suppression de l'événement.
	 * @throws EvtRemoveException Levée lorsque la suppression est demandée alors que les plages ne sont pas égales.
	 */
	public synchronized void saveEvent(final User user, final Object eventCorr, final Boolean evtSupp) throws TechnicalException, NoHabilitationException, EvtRemoveException {
		// Set when a removal is asked for a range that is not equal to the original; the exception
		// is thrown only after branch selection.
		boolean error = false;
    	if (eventCorr != null) {
    		int sizeEvtOri = findEventOri(user, eventCorr);
    		// Exactly one original event is needed for a range comparison. Zero or several
    		// originals go to plageGreater.
    		if (sizeEvtOri == 1) {
    			// A PLAGE_OTHER or 0 result matches no branch below, so nothing is saved and no
    			// error is raised.
    			int res = comparePlageWithEventOri(eventCorr);
        		//Si plage d'évènement originale est égale a la plage de l'évènement corriger.
        		if (res == PLAGE_EQUALS) {
        			plageEquals(user, eventCorr, evtSupp);
        		} else if (res == PLAGE_SMALL) {
        			// evtSupp is unboxed here, so a null flag throws NullPointerException on these
        			// paths.
        			if (!evtSupp) {
        				plageSmall(user, eventCorr);
        			} else {
        				error = true;
        			}
        		} else if (res == PLAGE_BEGIN_EQUALS) {
        			if (!evtSupp) {
        				plageBeginEquals(user, eventCorr);
        			} else {
        				error = true;
        			}
        		} else if (res == PLAGE_END_EQUALS) {
        			if (!evtSupp) {
        				plageEndEquals(user, eventCorr);
        			} else {
        				error = true;
        			}
        		}
        	} else {
        		if (!evtSupp) {
        			plageGreater(user, eventCorr);
        		} else {
        			error = true;
        		}
        		
        	}
    		if (error) {
				throw new EvtRemoveException();
    		}
    	}

    }

	/**
	 * Retourne entier de comparaison des plages d'événements originale et corrigé.<br>
	 * Avec les constantes : <br>
	 * 	- PLAGE_EQUALS : plage d'événement originale est égale à une plage d'événement corriger.<br>
	 * 	- PLAGE_SMALL : plage d'événement originale est supérieur à une plage d'événement corriger.<br>
	 * 	- PLAGE_BEGIN_EQUALS : plage d'événement originale a la même date de début et une date de fin supérieure à la plage d'événement corriger.<br>
	 * 	- PLAGE_END_EQUALS : plage d'événement originale a la même date de fin et une date de début inférieure à la plage d'événement corriger.<br>
	 * 	- PLAGE_OTHER : les autres cas de plages possibles (date de début et date de fin différents).<br>
	 * @param dateBeginCorr date de début de l'événement corrigé.
	 * @param dateEndCorr date de fin de l'événement corrigé.
	 * @param dateBeginOri date de début de l'événement originale.
	 * @param dateEndOri date de fin de l'événement originale.
	 * @return int
	 */
	protected int comparePlageEvent(final Date dateBeginCorr, final Date dateEndCorr, final Date dateBeginOri, final Date dateEndOri) {
    	int res = 0;
    	if (dateBeginCorr != null && dateEndCorr != null) {
    		// Date.compareTo returns only -1, 0 or 1, which the exact tests below rely on. Null
    		// original dates throw NullPointerException.
    		int resBegin = dateBeginCorr.compareTo(dateBeginOri);
        	int resEnd = dateEndCorr.compareTo(dateEndOri);
        	if (resBegin == 0 && resEnd == 0) {
        		res = PLAGE_EQUALS;
        	} else if (resBegin == 1 && resEnd == -1) {
        		res = PLAGE_SMALL;
        	} else if (resBegin == 0 && resEnd == -1) {
        		res = PLAGE_BEGIN_EQUALS;
        	} else if (resBegin == 1 && resEnd == 0)  {
        		res = PLAGE_END_EQUALS;
        	} else {
        		res = PLAGE_OTHER;
        	} 
    	}
    	// 0 is returned when either corrected date is null, and that value matches none of the
    	// PLAGE constants.
    	return res;
    }
	
	/**
	 * 
	 * Retourne une plage comparé avec une plage d'une autre événement.
	 * @param eventCorr - événement à comparé.
	 * @return int 
	 */
	public abstract int comparePlageWithEventOri(final Object eventCorr);
	
	/**
	 * Retourne le nombre d'événements originaux trouvés pour l'événement donné.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement à vérifié.
	 * @return int
	 */
	public abstract int findEventOri(final User user, final Object eventCorr) throws TechnicalException, NoHabilitationException;
    
	/**
	 * Cas ou la plage originale est égale à la plage corrégé.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement avec une plage corrigée.
	 * @param evtSupp : flag pour supprimer l'événement s'il le vrai
	 */
	public abstract void plageEquals(final User user, final Object eventCorr, final Boolean evtSupp) throws TechnicalException, NoHabilitationException;
	
	/**
	 * Cas ou la plage originale est supérieure à la plage corrégé.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement avec une plage corrigée.
	 */
	public abstract void plageSmall(final User user, final Object eventCorr) throws TechnicalException, NoHabilitationException;
	
	/**
	 * Cas ou la date originale est égale au date corrégé et la date de fin est supérieure.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement avec une plage corrigée.
	 */
	public abstract void plageBeginEquals(final User user, final Object eventCorr) throws TechnicalException, NoHabilitationException;
	
	/**
	 * Cas ou la date de fin originale est égale au date de fin corrégé et la date de début est inférieure.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement avec une plage corrigée.
	 */
	public abstract void plageEndEquals(final User user, final Object eventCorr) throws TechnicalException, NoHabilitationException;
	
	/**
	 * Cas ou la plage originale est supérieure ou inférieure à la plage corrégé ou les autres cas.
	 * @throws NoHabilitationException - habilitation manquante.
	 * @throws TechnicalException 
	 * @param user - l'utilisateur courant.
	 * @param eventCorr - l'événement avec une plage corrigée.
	 */
	public abstract void plageGreater(final User user, final Object eventCorr) throws TechnicalException, NoHabilitationException;
	
	/**
	 * Retourne vrai si l'équipe de l'événement originale a changé. 
	 * @param equiOri - equipe originale.
	 * @param equiCorr - equipe à comparé.
	 * @return boolean - vrai si l'équipe originale à changé sinon faux.
	 */
	protected boolean isChangeEquipe(final Equipe equiOri, final Equipe equiCorr) {
    	boolean result = false;
		// Changing from or to no team counts as a change, while two missing teams do not. A null
		// code in equiCorr throws here.
		if (equiCorr != null && equiOri != null) {
			String codeEquiOri = equiOri.getCodeEqui();
			String codeEquiNew = equiCorr.getCodeEqui();
			if (!codeEquiNew.equalsIgnoreCase(codeEquiOri)) {
				result = true;
			}
		} else if (equiCorr == null && equiOri == null) {
			result = false;
		} else {
			result = true;
		}
    	return result;
    }
	
	/**
	 * Retourne vrai si le ofOper a changé.
	 * @param evtOri - évenement original.
	 * @param evtCorr - évenement corrigé.
	 * @return boolean - vrai si le ofOper a changé sinon faux.
	 */
	public abstract boolean isChangeOfOper(Object evtOri, Object evtCorr);
	
	/**
	 * Retourne vrai si l'un des codes OF, opération ou article est vide ou vaut "-".
	 * @param codeOf - code de l'OF.
	 * @param codeOper - code de l'opération.
	 * @param codeArti - code de l'article.
	 * @return boolean
	 */
	protected boolean isCorrEtat(String codeOf, String codeOper, String codeArti) {
    	boolean res = false;
		// A single missing, empty or "-" code among OF, operation and article is enough to treat
		// the event as a state correction.
		if (codeOf == null || codeOf.isEmpty() || "-".equalsIgnoreCase(codeOf) || codeOper == null || codeOper.isEmpty() ||
				"-".equalsIgnoreCase(codeOper) || codeArti == null || codeArti.isEmpty() || "-".equalsIgnoreCase(codeArti)) {
			res = true;
		}
    	return res;
    }
	
	/**
	 * Retourne vrai si la dateCale a changée.
	 * @param dateCaleOri - date de calage originale.
	 * @param dateCaleCorr - date de calage corrigée.
	 * @return boolean
	 */
	protected boolean isChangeDateCale(Date dateCaleOri, Date dateCaleCorr) {
    	boolean result = false;
    	if (dateCaleOri != null && dateCaleCorr != null) {
    		int resDateCale = dateCaleCorr.compareTo(dateCaleOri);
        	if (resDateCale != 0) {
        		result = true;
        	}
    	} else if (dateCaleOri == null || dateCaleCorr == null) {
    		result = true;
    	}
    	return result;
    }

}
