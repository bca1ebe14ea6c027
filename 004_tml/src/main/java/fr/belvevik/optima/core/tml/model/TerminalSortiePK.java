package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * PK pour la gestion des sorties
 *
 *
 */

public class TerminalSortiePK implements Serializable {
	private static final long serialVersionUID = 1L;
	private Terminal term;
	/**
	 * Both fields feed equals and hashCode, so changing either on a key already in a hash map or
	 * set loses the entry.
	 */
	private Integer numeSort;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalSortiePK() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param term
	 * @param numeSort
	 */
	public TerminalSortiePK(Terminal term, Integer numeSort) {
		this.term = term;
		this.numeSort = numeSort;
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
	 * Gets numeSort value.
	 *
	 * @return numeSort
	 */
	public Integer getNumeSort() {
		return this.numeSort;
	}

	/**
	 * Sets numeSort value.
	 *
	 * @param numeSort
	 */
	public void setNumeSort(Integer numeSort) {
		this.numeSort = numeSort;
	}

	/**
	 * Egalite sur le terminal et le numero de sortie. {@inheritDoc}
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
		} else if (!(other instanceof TerminalSortiePK)) {
			result = false;
		} else {
			TerminalSortiePK castOther = (TerminalSortiePK) other;

			// Term compares with Terminal.equals; output numbers compare by value, so separate
			// Integer objects holding the same number match. A null matches only a null.
			result = (getTerm() == castOther.getTerm()
					|| (getTerm() != null && castOther.getTerm() != null && getTerm().equals(castOther.getTerm())))
					&& (getNumeSort() == castOther.getNumeSort()
					|| (getNumeSort() != null && castOther.getNumeSort() != null && getNumeSort().equals(castOther.getNumeSort())));
		}

		return result;
	}

	/**
	 * Calcule un code de hachage sur le terminal et le numero de sortie.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getTerm() == null ? 0 : getTerm().hashCode());
		// Term first, then number. With a null term and numeSort 1: 23273 + 1 = 23274.
		result = 37 * result + (getNumeSort() == null ? 0 : getNumeSort().hashCode());

		return result;
	}
}
