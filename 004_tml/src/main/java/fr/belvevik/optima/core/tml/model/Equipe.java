package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Team keyed by codeEqui alone.
 */
public class Equipe implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeEqui of Equipe */
	private String codeEqui;

	/**
	 * Creates an empty instance.
	 */
	public Equipe() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeEqui
	 *            The primary key
	 */
	public Equipe(final String codeEqui) {
		this.codeEqui = codeEqui;
	}

	/**
	 * Getter for codeEqui property.
	 * 
	 * @return codeEqui of Equipe
	 */
	public String getCodeEqui() {
		return codeEqui;
	}

	/**
	 * Setter for codeEqui property.
	 * 
	 * @param codeEqui
	 *            codeEqui of Equipe
	 */
	public void setCodeEqui(final String codeEqui) {
		this.codeEqui = codeEqui;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object other) {

		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof Equipe)) {
			result = false;
		} else {
			final Equipe castOther = (Equipe) other;
			// Checking identity first lets two teams with null codes count as equal, so a null
			// code acts as one shared key.
			result = ((this.getCodeEqui() == castOther.getCodeEqui()) || (this.getCodeEqui() != null && castOther.getCodeEqui() != null && this
					.getCodeEqui().equals(castOther.getCodeEqui())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null code hashes to 17*37 = 629; code "A" gives 629 + 65 = 694, since "A".hashCode()
		// is 65.
		result = 37 * result + (getCodeEqui() == null ? 0 : getCodeEqui().hashCode());

		return result;
	}
}
