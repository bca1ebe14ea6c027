package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Declenchement lie a un terminal
 *
 *
 */

public class TerminalDeclenchement implements Serializable {
	/**
	 * Kept at 1 so that serialized instances stay readable while the class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The period code is one character long, and nothing here checks that limit.
	 */
	public static final int CODE_PERI_ATTR_MAX_LENGTH = 1;
	/**
	 * The composite key of the terminal and the declenchement code; it alone decides equality and
	 * hashing.
	 */
	private TerminalDeclenchementPK pk;
	private Scenario scen;
	private String codePeri;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalDeclenchement() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 */
	public TerminalDeclenchement(TerminalDeclenchementPK pk) {
		this.pk = pk;
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param pk
	 * @param scen
	 * @param codePeri
	 */
	public TerminalDeclenchement(TerminalDeclenchementPK pk, Scenario scen, String codePeri) {
		this.pk = pk;
		this.scen = scen;
		this.codePeri = codePeri;
	}

	/**
	 * Gets pk value.
	 *
	 * @return pk
	 */
	public TerminalDeclenchementPK getPk() {
		return this.pk;
	}

	/**
	 * Sets pk value.
	 *
	 * @param pk
	 */
	public void setPk(TerminalDeclenchementPK pk) {
		this.pk = pk;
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
	 * Gets codePeri value.
	 *
	 * @return codePeri
	 */
	public String getCodePeri() {
		return this.codePeri;
	}

	/**
	 * Sets codePeri value.
	 *
	 * @param codePeri
	 */
	public void setCodePeri(String codePeri) {
		this.codePeri = codePeri;
	}

	/**
	 * Formate un ensemble de valeurs centree sur cette classe.
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		// The key prints through its own toString, which in turn prints the whole Terminal, so
		// this line can get long.
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("codePeri").append("='").append(getCodePeri()).append("' ");
		buffer.append("]");

		return buffer.toString();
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
		} else if (!(other instanceof TerminalDeclenchement)) {
			result = false;
		} else {
			TerminalDeclenchement castOther = (TerminalDeclenchement) other;

			// Delegates to TerminalDeclenchementPK.equals, and two entries with a null pk compare
			// equal.
			result = (getPk() == castOther.getPk()
					|| (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk())));
		}

		return result;
	}

	/** @see java.lang.Object#hashCode() */
	/**
	 * Calcule un code de hachage sur la cle primaire.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// Hashing goes through the pk and so rests in the end on the terminal's codeTerm and on
		// codeDecl.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());

		return result;
	}
}
