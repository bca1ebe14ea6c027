/*
 * Fixed set of task codes, each holding a readable label given at construction.
 */
package fr.belvevik.optima.core.cjj.model;

public enum TacheCodeEnum {
	PROD("PROCESS AUTOMATIQUE"),
	MANU("PROCESS MANUEL"), 
	IMPR("MAIN D`OEUVRE IMPRODUCTIVE"), 
	INDI("MAIN D`OEUVRE INDIRECTE"), 
	REGL("REGLAGE MACHINE"), 
	ALEA("ALEA"),
	HORS("PROCESS HORS GAMMES"), 
	MISS("MISSION"),
	MAIN("MAINTENANCE"),
	ABSE("ABSENCES");

	private String description;
	
	private TacheCodeEnum(String description) {
		this.description=description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Each constant is one shared instance, so a changed label is seen everywhere.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
