package fr.belvevik.optima.core.cjj.model;

/**
 * Code des formulaires de l'application, sur lesquels portent les droits des utilisateurs
 * (le nom de la constante est le code formulaire du droit, 20 caractères au plus).
 */
public enum FormulaireCodeEnum {
	/** Correction des évènements de production. */
	EVT_PROD,
	/** Correction des évènements du personnel. */
	EVT_PERS,
	/** Correction des évènements de production sur le Gantt. */
	GANTT_PROD,
	/** Correction des évènements du personnel sur le Gantt. */
	GANTT_PERS
}
