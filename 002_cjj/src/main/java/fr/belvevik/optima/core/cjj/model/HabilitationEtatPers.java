package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Authorisation of a personnel (matricule) for a personnel state: the states offered on his record.
 */
public class HabilitationEtatPers implements Serializable {

	private static final long serialVersionUID = 1L;

	private HabilitationEtatPersPK pk;

	public HabilitationEtatPers() {}

	public HabilitationEtatPers(HabilitationEtatPersPK pk) {
		this.pk = pk;
	}

	public HabilitationEtatPersPK getPk() {
		return pk;
	}

	public void setPk(HabilitationEtatPersPK pk) {
		this.pk = pk;
	}

	/**
	 * Two authorisations are equal when their keys are.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		// instanceof is false for null, so null needs no separate check.
		if ( !(other instanceof HabilitationEtatPers) ) return false;
		HabilitationEtatPers castOther = (HabilitationEtatPers) other;
		return this.getPk() == null ? castOther.getPk() == null : this.getPk().equals(castOther.getPk());
	}

	public int hashCode() {
		// A null key hashes to 0, which matches equals, where two null keys are equal.
		return getPk() == null ? 0 : getPk().hashCode();
	}
}
