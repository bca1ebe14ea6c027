package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Composite key of a personnel's matricule and the personnel state he is authorised for.
 */
public class HabilitationEtatPersPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String matr;
	private String codeEtatPers;

	public HabilitationEtatPersPK() {}

	public HabilitationEtatPersPK(String matr, String codeEtatPers) {
		this.matr = matr;
		this.codeEtatPers = codeEtatPers;
	}

	public String getMatr() {
		return matr;
	}

	public void setMatr(String matr) {
		this.matr = matr;
	}

	public String getCodeEtatPers() {
		return codeEtatPers;
	}

	public void setCodeEtatPers(String codeEtatPers) {
		this.codeEtatPers = codeEtatPers;
	}

	/**
	 * Both codes must match; each matches when both are null or equal as strings.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		// instanceof is false for null, so null gives false here.
		if ( !(other instanceof HabilitationEtatPersPK) ) return false;
		HabilitationEtatPersPK castOther = (HabilitationEtatPersPK) other;
		return (this.getMatr() == null ? castOther.getMatr() == null : this.getMatr().equals(castOther.getMatr()))
				&& (this.getCodeEtatPers() == null ? castOther.getCodeEtatPers() == null : this.getCodeEtatPers().equals(castOther.getCodeEtatPers()));
	}

	/**
	 * Each code is folded in with factor 37 and null counts as 0; both codes null gives 17 * 37 *
	 * 37 = 23273.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getMatr() == null ? 0 : getMatr().hashCode());
		result = 37 * result + (getCodeEtatPers() == null ? 0 : getCodeEtatPers().hashCode());
		return result;
	}
}
