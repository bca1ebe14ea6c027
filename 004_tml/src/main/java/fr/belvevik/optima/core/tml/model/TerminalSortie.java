package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Sortie liee a un terminal
 *
 *
 */

public class TerminalSortie implements Serializable {
	private static final long serialVersionUID = 1L;
	private TerminalSortiePK pk;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalSortie() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 */
	public TerminalSortie(TerminalSortiePK pk) {
		this.pk = pk;
	}

	/**
	 * Gets pk value.
	 *
	 * @return pk
	 */
	public TerminalSortiePK getPk() {
		return this.pk;
	}

	/**
	 * Sets pk value.
	 *
	 * @param pk
	 */
	public void setPk(TerminalSortiePK pk) {
		this.pk = pk;
	}

	/**
	 * Egalite sur la cle primaire. {@inheritDoc}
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
		} else if (!(other instanceof TerminalSortie)) {
			result = false;
		} else {
			TerminalSortie castOther = (TerminalSortie) other;

			// Identity is the pk alone; two outputs without a pk are equal.
			result = (getPk() == castOther.getPk()
					|| (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk())));
		}

		return result;
	}

	/**
	 * Calcule un code de hachage sur la cle primaire.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// A null pk gives 629; otherwise 629 plus the pk hash, which follows term and numeSort.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());

		return result;
	}
}
