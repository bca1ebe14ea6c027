package fr.belvevik.optima.core.cjj.model;

/**
 * Valeur d'un droit (ajout, modification, suppression) d'un utilisateur sur un formulaire : O accordé, N refusé.
 */
public enum DroitValEnum {
	/**
	 * O grants the right and N refuses it. Droit starts every right at N.
	 */
	O,
	N
}
