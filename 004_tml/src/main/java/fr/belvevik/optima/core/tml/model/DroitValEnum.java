package fr.belvevik.optima.core.tml.model;

/**
 * Valeur d'un droit (ajout, modification, suppression) d'un utilisateur sur un formulaire : O accordé, N refusé.
 */
public enum DroitValEnum {
	/**
	 * Declaration order fixes ordinal(): O is 0 and N is 1.
	 */
	O,
	N
}
