package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Menu d'un terminal : fonction numeFonc du menu numeMenu
 *
 *
 */

public class TerminalMenu implements Serializable {
	private static final long serialVersionUID = 1L;
	private TerminalMenuPK pk;
	/**
	 * numeMenu and numeFonc are outside equals and hashCode, so two menus with the same pk are
	 * equal whatever these hold.
	 */
	private Integer numeMenu;
	private Integer numeFonc;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalMenu() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 */
	public TerminalMenu(TerminalMenuPK pk) {
		this.pk = pk;
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 * @param numeMenu
	 * @param numeFonc
	 */
	public TerminalMenu(TerminalMenuPK pk, Integer numeMenu, Integer numeFonc) {
		this.pk = pk;
		this.numeMenu = numeMenu;
		this.numeFonc = numeFonc;
	}

	/**
	 * Gets pk value.
	 *
	 * @return pk
	 */
	public TerminalMenuPK getPk() {
		return this.pk;
	}

	/**
	 * Sets pk value.
	 *
	 * @param pk
	 */
	public void setPk(TerminalMenuPK pk) {
		this.pk = pk;
	}

	/**
	 * Gets numeMenu value.
	 *
	 * @return numeMenu
	 */
	public Integer getNumeMenu() {
		return this.numeMenu;
	}

	/**
	 * Sets numeMenu value.
	 *
	 * @param numeMenu
	 */
	public void setNumeMenu(Integer numeMenu) {
		this.numeMenu = numeMenu;
	}

	/**
	 * Gets numeFonc value.
	 *
	 * @return numeFonc
	 */
	public Integer getNumeFonc() {
		return this.numeFonc;
	}

	/**
	 * Sets numeFonc value.
	 *
	 * @param numeFonc
	 */
	public void setNumeFonc(Integer numeFonc) {
		this.numeFonc = numeFonc;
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
		} else if (!(other instanceof TerminalMenu)) {
			result = false;
		} else {
			TerminalMenu castOther = (TerminalMenu) other;

			// Identity rests on the pk only; two menus without a pk are equal.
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

		// A null pk gives 629; otherwise 629 plus the pk hash, so setting a different pk on a
		// stored menu changes its hash bucket.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());

		return result;
	}
}
