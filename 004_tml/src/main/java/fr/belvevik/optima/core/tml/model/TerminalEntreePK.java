package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * PK pour la gestion des entrees
 *
 *
 */

public class TerminalEntreePK implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both fields take part in equals and hashCode, so changing either on a key already stored in
	 * a hash map or set loses the entry.
	 */
	private Terminal term;
	private Integer numeEntr;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalEntreePK() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param term
	 * @param numeEntr
	 */
	public TerminalEntreePK(Terminal term, Integer numeEntr) {
		this.term = term;
		this.numeEntr = numeEntr;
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
	 * Gets numeEntr value.
	 *
	 * @return numeEntr
	 */
	public Integer getNumeEntr() {
		return this.numeEntr;
	}

	/**
	 * Sets numeEntr value.
	 *
	 * @param numeEntr
	 */
	public void setNumeEntr(Integer numeEntr) {
		this.numeEntr = numeEntr;
	}

	/**
	 * Egalite sur le terminal et le numero d'entree. {@inheritDoc}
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
		} else if (!(other instanceof TerminalEntreePK)) {
			result = false;
		} else {
			TerminalEntreePK castOther = (TerminalEntreePK) other;

			// Term compares with Terminal.equals; numbers compare by value after the identity
			// check, so two separate Integer objects holding 3 still match.
			result = (getTerm() == castOther.getTerm()
					|| (getTerm() != null && castOther.getTerm() != null && getTerm().equals(castOther.getTerm())))
					&& (getNumeEntr() == castOther.getNumeEntr()
					|| (getNumeEntr() != null && castOther.getNumeEntr() != null && getNumeEntr().equals(castOther.getNumeEntr())));
		}

		return result;
	}

	/**
	 * Calcule un code de hachage sur le terminal et le numero d'entree.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getTerm() == null ? 0 : getTerm().hashCode());
		// Term first, then number. With a null term and numeEntr 3: 17*37*37 + 3 = 23276.
		result = 37 * result + (getNumeEntr() == null ? 0 : getNumeEntr().hashCode());

		return result;
	}
}
