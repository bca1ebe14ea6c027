package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Site class.
 */
public class Site implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeSite of Site */
	private String codeSite;

	/**
	 * Creates an empty instance.
	 */
	public Site() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeSite
	 *            The primary key
	 */
	public Site(final String codeSite) {
		this.codeSite = codeSite;
	}

	/**
	 * Getter for codeSite property.
	 * 
	 * @return codeSite of Site
	 */
	public String getCodeSite() {
		return codeSite;
	}

	/**
	 * Setter for codeSite property.
	 * 
	 * @param codeSite
	 *            codeSite of Site
	 */
	public void setCodeSite(final String codeSite) {
		// Changing the code changes the hash, so an instance already in a hash set or map key
		// cannot be found after this call.
		this.codeSite = codeSite;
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
		} else if (!(other instanceof Site)) {
			result = false;
		} else {
			final Site castOther = (Site) other;
			// Identity is codeSite alone, compared exactly as strings; two sites with null codes
			// are equal.
			result = ((this.getCodeSite() == castOther.getCodeSite()) || (this.getCodeSite() != null && castOther.getCodeSite() != null && this
					.getCodeSite().equals(castOther.getCodeSite())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null code gives 629; code "A" gives 629 + 65 = 694.
		result = 37 * result + (getCodeSite() == null ? 0 : getCodeSite().hashCode());

		return result;
	}
}
