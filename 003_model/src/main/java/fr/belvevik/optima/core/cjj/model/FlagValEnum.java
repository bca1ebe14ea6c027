package fr.belvevik.optima.core.cjj.model;

/**
 * Valeur d'un indicateur (flag) stocké en base : O pour oui, N pour non.
 */
public enum FlagValEnum {
	O(true),
	N(false);

	/**
	 * Fixed per constant: O is true and N is false, whatever the declaration order.
	 */
	private final boolean value;

	private FlagValEnum(boolean value) {
		this.value = value;
	}

	/**
	 * @return vrai pour O, faux pour N
	 */
	public boolean getValue() {
		return value;
	}
}
