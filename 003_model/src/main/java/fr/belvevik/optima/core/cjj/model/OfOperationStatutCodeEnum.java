package fr.belvevik.optima.core.cjj.model;

/**
 * Code d'état d'avancement d'une opération d'OF (et d'un OF).
 */
public enum OfOperationStatutCodeEnum {
	ATTE("EN ATTENTE"),
	ENCO("EN COURS"),
	SUSP("SUSPENDUE"),
	TERM("TERMINEE");

	/**
	 * The constant name is the four-letter code, and the description is its readable label.
	 */
	private final String description;

	private OfOperationStatutCodeEnum(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
