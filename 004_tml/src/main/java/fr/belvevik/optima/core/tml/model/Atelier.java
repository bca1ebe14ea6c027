package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Two workshops are equal when their codeAtel values match.
 */
public class Atelier implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeAtel of Atelier */
	private String codeAtel;

	/**
	 * Creates an empty instance.
	 */
	public Atelier() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeAtel
	 *            The primary key
	 */
	public Atelier(final String codeAtel) {
		this.codeAtel = codeAtel;
	}

	/**
	 * Getter for codeAtel property.
	 * 
	 * @return codeAtel of Atelier
	 */
	public String getCodeAtel() {
		return codeAtel;
	}

	/**
	 * Setter for codeAtel property.
	 * 
	 * @param codeAtel
	 *            codeAtel of Atelier
	 */
	public void setCodeAtel(final String codeAtel) {
		this.codeAtel = codeAtel;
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
		} else if (!(other instanceof Atelier)) {
			result = false;
		} else {
			final Atelier castOther = (Atelier) other;
			// Equal when both codes are null or equal by String.equals. A null code never matches
			// a set code.
			result = ((this.getCodeAtel() == castOther.getCodeAtel()) || (this.getCodeAtel() != null && castOther.getCodeAtel() != null && this
					.getCodeAtel().equals(castOther.getCodeAtel())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// This must use only codeAtel, like equals. A null code gives 629. Changing codeAtel while
		// stored in a hash set strands the entry.
		result = 37 * result + (getCodeAtel() == null ? 0 : getCodeAtel().hashCode());

		return result;
	}
}
