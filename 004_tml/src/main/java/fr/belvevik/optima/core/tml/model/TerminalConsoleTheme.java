package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Themes associes aux consoles de terminal
 *
 *
 */

public class TerminalConsoleTheme implements Serializable {
	/**
	 * Kept at 1 so that serialized instances stay readable while the class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This matches the 50-character limit on codeThem in Terminal, which refers to a theme by this
	 * code.
	 */
	public static final int CODE_THEM_ATTR_MAX_LENGTH = 50;
	public static final int DESI_THEM_ATTR_MAX_LENGTH = 200;
	/**
	 * The key of the theme: equals and hashCode depend on it alone, so it must not change while
	 * the theme is held in a hashed collection.
	 */
	private String codeThem;
	private String desiThem;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalConsoleTheme() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeThem
	 */
	public TerminalConsoleTheme(String codeThem) {
		this.codeThem = codeThem;
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeThem
	 * @param desiThem
	 */
	public TerminalConsoleTheme(String codeThem, String desiThem) {
		this.codeThem = codeThem;
		this.desiThem = desiThem;
	}

	/**
	 * Gets codeThem value.
	 *
	 * @return codeThem
	 */
	public String getCodeThem() {
		return this.codeThem;
	}

	/**
	 * Sets codeThem value.
	 *
	 * @param codeThem
	 */
	public void setCodeThem(String codeThem) {
		this.codeThem = codeThem;
	}

	/**
	 * Gets desiThem value.
	 *
	 * @return desiThem
	 */
	public String getDesiThem() {
		return this.desiThem;
	}

	/**
	 * Sets desiThem value.
	 *
	 * @param desiThem
	 */
	public void setDesiThem(String desiThem) {
		this.desiThem = desiThem;
	}

	/**
	 * Formate un ensemble de valeurs centree sur cette classe.
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeThem").append("='").append(getCodeThem()).append("' ");
		buffer.append("desiThem").append("='").append(getDesiThem()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Egalite sur le code theme. {@inheritDoc}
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
		} else if (!(other instanceof TerminalConsoleTheme)) {
			result = false;
		} else {
			TerminalConsoleTheme castOther = (TerminalConsoleTheme) other;

			// Two null codes are treated as the same theme.
			result = (getCodeThem() == castOther.getCodeThem() || (getCodeThem() != null
					&& castOther.getCodeThem() != null && getCodeThem().equals(castOther.getCodeThem())));
		}

		return result;
	}

	/** @see java.lang.Object#hashCode() */
	/**
	 * Calcule un code de hachage sur le code theme.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Hashes codeThem only, which keeps it consistent with equals; a null code gives 629.
		int result = 17;

		result = 37 * result + (getCodeThem() == null ? 0 : getCodeThem().hashCode());

		return result;
	}
}
