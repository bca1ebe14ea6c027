package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * PK pour la gestion des menus
 *
 *
 */

public class TerminalMenuPK implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Changing term or scen changes the hash, so a key already in a hash map cannot be found after
	 * a setter call.
	 */
	private Terminal term;
	private Scenario scen;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalMenuPK() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param term
	 * @param scen
	 */
	public TerminalMenuPK(Terminal term, Scenario scen) {
		this.term = term;
		this.scen = scen;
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
	 * Gets scen value.
	 *
	 * @return scen
	 */
	public Scenario getScen() {
		return this.scen;
	}

	/**
	 * Sets scen value.
	 *
	 * @param scen
	 */
	public void setScen(Scenario scen) {
		this.scen = scen;
	}

	/**
	 * Egalite sur le terminal et le scenario. {@inheritDoc}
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
		} else if (!(other instanceof TerminalMenuPK)) {
			result = false;
		} else {
			TerminalMenuPK castOther = (TerminalMenuPK) other;

			// Both term and scen must match, using Terminal.equals and Scenario.equals; a null
			// field matches only a null field.
			result = (getTerm() == castOther.getTerm()
					|| (getTerm() != null && castOther.getTerm() != null && getTerm().equals(castOther.getTerm())))
					&& (getScen() == castOther.getScen()
					|| (getScen() != null && castOther.getScen() != null && getScen().equals(castOther.getScen())));
		}

		return result;
	}

	/**
	 * Calcule un code de hachage sur le terminal et le scenario.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// Term goes in before scen, so order matters. Both null gives (17*37)*37 = 23273.
		result = 37 * result + (getTerm() == null ? 0 : getTerm().hashCode());
		result = 37 * result + (getScen() == null ? 0 : getScen().hashCode());

		return result;
	}
}
