package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Identity rests on codeArti alone.
 */
public class Article implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeArti of Article */
	private String codeArti;

	/**
	 * Creates an empty instance.
	 */
	public Article() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeArti
	 *            The primary key
	 */
	public Article(final String codeArti) {
		this.codeArti = codeArti;
	}

	/**
	 * Getter for codeArti property.
	 * 
	 * @return codeArti of Article
	 */
	public String getCodeArti() {
		return codeArti;
	}

	/**
	 * Setter for codeArti property.
	 * 
	 * @param codeArti
	 *            codeArti of Article
	 */
	public void setCodeArti(final String codeArti) {
		this.codeArti = codeArti;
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
		} else if (!(other instanceof Article)) {
			result = false;
		} else {
			final Article castOther = (Article) other;
			// Two null codes are equal, but a null code never equals a set one. Subclasses pass
			// the instanceof check.
			result = ((this.getCodeArti() == castOther.getCodeArti()) || (this.getCodeArti() != null && castOther.getCodeArti() != null && this
					.getCodeArti().equals(castOther.getCodeArti())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// Only codeArti contributes, matching equals. A null code hashes to 17 × 37 = 629.
		result = 37 * result + (getCodeArti() == null ? 0 : getCodeArti().hashCode());

		return result;
	}
}
