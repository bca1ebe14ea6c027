package fr.belvevik.optima.core.tml.model;

/**
 * Code des formulaires de l'application, sur lesquels portent les droits des utilisateurs
 * (le nom de la constante est le code formulaire du droit, 20 caractères au plus).
 */
public enum FormulaireCodeEnum {
	/** Terminaux. */
	TERM,
	/** Déclenchements d'un terminal. */
	TERM_DECL,
	/** Entrées d'un terminal. */
	TERM_ENTR,
	/** Menus d'un terminal. */
	TERM_MENU,
	/** Ports séries d'un terminal. */
	TERM_PORT_SERI,
	/** Scénarios d'un terminal. */
	TERM_SCEN,
	/** Sorties d'un terminal. */
	TERM_SORT,
	/** Traductions. */
	TRAD
}
