/*
 * Extends EventCorr with a matr String, inheriting its Serializable fields and accessors.
 */
package fr.belvevik.optima.core.cjj.model;

public class EventCorrPers  extends EventCorr{

	private static final long serialVersionUID = -8640381759693694530L;
	
	
	private String  matr;

	public String getMatr() {
		return matr;
	}

	public void setMatr(String matr) {
		this.matr = matr;
	}

	
}
