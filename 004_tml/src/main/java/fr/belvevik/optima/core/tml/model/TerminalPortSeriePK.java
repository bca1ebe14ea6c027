package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * PK pour la gestion des ports series
 *
 *
 */

public class TerminalPortSeriePK implements Serializable {
	private static final long serialVersionUID = 1L;
	private Terminal term;
	/**
	 * Both fields feed equals and hashCode; change them only on keys not yet stored in a hash map
	 * or set.
	 */
	private Integer numePort;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalPortSeriePK() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param term
	 * @param numePort
	 */
	public TerminalPortSeriePK(Terminal term, Integer numePort) {
		this.term = term;
		this.numePort = numePort;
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
	 * Gets numePort value.
	 *
	 * @return numePort
	 */
	public Integer getNumePort() {
		return this.numePort;
	}

	/**
	 * Sets numePort value.
	 *
	 * @param numePort
	 */
	public void setNumePort(Integer numePort) {
		this.numePort = numePort;
	}

	/**
	 * Egalite sur le terminal et le numero de port. {@inheritDoc}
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
		} else if (!(other instanceof TerminalPortSeriePK)) {
			result = false;
		} else {
			TerminalPortSeriePK castOther = (TerminalPortSeriePK) other;

			// A null term or null port number matches only a null; port numbers compare by value,
			// not by Integer identity.
			result = (getTerm() == castOther.getTerm()
					|| (getTerm() != null && castOther.getTerm() != null && getTerm().equals(castOther.getTerm())))
					&& (getNumePort() == castOther.getNumePort()
					|| (getNumePort() != null && castOther.getNumePort() != null && getNumePort().equals(castOther.getNumePort())));
		}

		return result;
	}

	/**
	 * Calcule un code de hachage sur le terminal et le numero de port.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getTerm() == null ? 0 : getTerm().hashCode());
		// Integer.hashCode is the value itself. With a null term and port 2: 23273 + 2 = 23275.
		result = 37 * result + (getNumePort() == null ? 0 : getNumePort().hashCode());

		return result;
	}
}
