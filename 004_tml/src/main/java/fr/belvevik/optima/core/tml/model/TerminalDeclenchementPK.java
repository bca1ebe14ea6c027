package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * PK pour la gestion des déclenchements
 *
 *
 */

public class TerminalDeclenchementPK implements Serializable {
	/**
	 * Kept at 1 so that serialized instances stay readable while the class changes.
	 */
	private static final long serialVersionUID = 1L;
	public static final int CODE_DECL_ATTR_MAX_LENGTH = 50;
	/**
	 * Compared through Terminal.equals, so only the terminal's codeTerm matters for key equality,
	 * not its other fields.
	 */
	private Terminal term;
	private String codeDecl;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalDeclenchementPK() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param term
	 * @param codeDecl
	 */
	public TerminalDeclenchementPK(Terminal term, String codeDecl) {
		this.term = term;
		this.codeDecl = codeDecl;
	}

	/**
	 * Gets term value.
	 *
	 * @return term
	 */
	public Terminal getTerm() {
		return this.term;
	}

	/**
	 * Sets term value.
	 *
	 * @param term
	 */
	public void setTerm(Terminal term) {
		this.term = term;
	}

	/**
	 * Gets codeDecl value.
	 *
	 * @return codeDecl
	 */
	public String getCodeDecl() {
		return this.codeDecl;
	}

	/**
	 * Sets codeDecl value.
	 *
	 * @param codeDecl
	 */
	public void setCodeDecl(String codeDecl) {
		this.codeDecl = codeDecl;
	}

	/**
	 * Formate un ensemble de valeurs centree sur cette classe.
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("term").append("='").append(getTerm()).append("' ");
		buffer.append("codeDecl").append("='").append(getCodeDecl()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Egalite sur le terminal et le code declenchement. {@inheritDoc}
	 *
	 * @param other
	 * @return equals
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof TerminalDeclenchementPK)) {
			result = false;
		} else {
			TerminalDeclenchementPK castOther = (TerminalDeclenchementPK) other;

			// Both parts must match, and each part counts as matching when both sides are null.
			result = (getTerm() == castOther.getTerm()
					|| (getTerm() != null && castOther.getTerm() != null && getTerm().equals(castOther.getTerm())))
					&& (getCodeDecl() == castOther.getCodeDecl()
							|| (getCodeDecl() != null && castOther.getCodeDecl() != null
									&& getCodeDecl().equals(castOther.getCodeDecl())));
		}

		return result;
	}

	/** @see java.lang.Object#hashCode() */
	/**
	 * Calcule un code de hachage sur le terminal et le code declenchement.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// The order matters: hashing the terminal first and then codeDecl makes swapped values
		// hash differently. Example: a null terminal and a null code give 37 * 629 = 23273.
		result = 37 * result + (getTerm() == null ? 0 : getTerm().hashCode());
		result = 37 * result + (getCodeDecl() == null ? 0 : getCodeDecl().hashCode());

		return result;
	}
}
