package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Scenario autorise sur un terminal
 *
 *
 */

public class TerminalScenario implements Serializable {
	private static final long serialVersionUID = 1L;
	private TerminalScenarioPK pk;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalScenario() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 */
	public TerminalScenario(TerminalScenarioPK pk) {
		this.pk = pk;
	}

	/**
	 * Gets pk value.
	 *
	 * @return pk
	 */
	public TerminalScenarioPK getPk() {
		return this.pk;
	}

	/**
	 * Sets pk value.
	 *
	 * @param pk
	 */
	public void setPk(TerminalScenarioPK pk) {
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
		} else if (!(other instanceof TerminalScenario)) {
			result = false;
		} else {
			TerminalScenario castOther = (TerminalScenario) other;

			// Identity is the pk alone; two scenario links without a pk are equal.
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

		// A null pk gives 629; otherwise 629 plus the pk hash, so changing the pk changes this
		// hash.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());

		return result;
	}
}
