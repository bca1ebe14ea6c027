package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Console de terminal
 *
 */

public class TerminalConsole implements Serializable {
	/**
	 * Kept at 1 so that serialized instances stay readable while the class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The length constants are not enforced anywhere in this class, so callers must check them
	 * before storing a value.
	 */
	public static final int CODE_CONS_ATTR_MAX_LENGTH = 20;
	public static final int DESI_CONS_ATTR_MAX_LENGTH = 200;
	public static final int TYPE_CONS_ATTR_MAX_LENGTH = 10;
	public static final int DESC_CONS_ATTR_MAX_LENGTH = 250;
	public static final int CODE_RESO_ATTR_MAX_LENGTH = 20;
	public static final int NOM_CONS_ATTR_MAX_LENGTH = 20;
	public static final int GROU_CONS_ATTR_MAX_LENGTH = 20;
	/**
	 * The key of the console: equals and hashCode use only this field, so do not change it while
	 * the instance is a key in a hashed collection.
	 */
	private String codeCons;
	private String desiCons;
	private String typeCons;
	private String descCons;
	private String codeReso;
	private String nomCons;
	private String grouCons;

	/**
	 * Constructs a new instance.
	 *
	 */
	public TerminalConsole() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeCons
	 */
	public TerminalConsole(String codeCons) {
		this.codeCons = codeCons;
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeCons
	 * @param desiCons
	 * @param typeCons
	 * @param descCons
	 * @param codeReso
	 * @param nomCons
	 * @param grouCons
	 */
	public TerminalConsole(String codeCons, String desiCons, String typeCons, String descCons, String codeReso,
			String nomCons, String grouCons) {
		// Every argument is stored as given, with no null or length check.
		this.codeCons = codeCons;
		this.desiCons = desiCons;
		this.typeCons = typeCons;
		this.descCons = descCons;
		this.codeReso = codeReso;
		this.nomCons = nomCons;
		this.grouCons = grouCons;
	}

	/**
	 * Gets codeCons value.
	 *
	 * @return codeCons
	 */
	public String getCodeCons() {
		return this.codeCons;
	}

	/**
	 * Sets codeCons value.
	 *
	 * @param codeCons
	 */
	public void setCodeCons(String codeCons) {
		this.codeCons = codeCons;
	}

	/**
	 * Gets desiCons value.
	 *
	 * @return desiCons
	 */
	public String getDesiCons() {
		return this.desiCons;
	}

	/**
	 * Sets desiCons value.
	 *
	 * @param desiCons
	 */
	public void setDesiCons(String desiCons) {
		this.desiCons = desiCons;
	}

	/**
	 * Gets typeCons value.
	 *
	 * @return typeCons
	 */
	public String getTypeCons() {
		return this.typeCons;
	}

	/**
	 * Sets typeCons value.
	 *
	 * @param typeCons
	 */
	public void setTypeCons(String typeCons) {
		this.typeCons = typeCons;
	}

	/**
	 * Gets descCons value.
	 *
	 * @return descCons
	 */
	public String getDescCons() {
		return this.descCons;
	}

	/**
	 * Sets descCons value.
	 *
	 * @param descCons
	 */
	public void setDescCons(String descCons) {
		this.descCons = descCons;
	}

	/**
	 * Gets codeReso value.
	 *
	 * @return codeReso
	 */
	public String getCodeReso() {
		return this.codeReso;
	}

	/**
	 * Sets codeReso value.
	 *
	 * @param codeReso
	 */
	public void setCodeReso(String codeReso) {
		this.codeReso = codeReso;
	}

	/**
	 * Gets nomCons value.
	 *
	 * @return nomCons
	 */
	public String getNomCons() {
		return this.nomCons;
	}

	/**
	 * Sets nomCons value.
	 *
	 * @param nomCons
	 */
	public void setNomCons(String nomCons) {
		this.nomCons = nomCons;
	}

	/**
	 * Gets grouCons value.
	 *
	 * @return grouCons
	 */
	public String getGrouCons() {
		return this.grouCons;
	}

	/**
	 * Sets grouCons value.
	 *
	 * @param grouCons
	 */
	public void setGrouCons(String grouCons) {
		this.grouCons = grouCons;
	}

	/**
	 * Formate un ensemble de valeurs centree sur cette classe.
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		// The hexadecimal prefix comes from hashCode and so reflects codeCons only.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeCons").append("='").append(getCodeCons()).append("' ");
		buffer.append("desiCons").append("='").append(getDesiCons()).append("' ");
		buffer.append("typeCons").append("='").append(getTypeCons()).append("' ");
		buffer.append("descCons").append("='").append(getDescCons()).append("' ");
		buffer.append("codeReso").append("='").append(getCodeReso()).append("' ");
		buffer.append("nomCons").append("='").append(getNomCons()).append("' ");
		buffer.append("grouCons").append("='").append(getGrouCons()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Egalite sur le code console. {@inheritDoc}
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
		} else if (!(other instanceof TerminalConsole)) {
			result = false;
		} else {
			TerminalConsole castOther = (TerminalConsole) other;

			// Two consoles whose codes are both null compare equal. Strings are compared with
			// equals, so distinct but equal strings match.
			result = (getCodeCons() == castOther.getCodeCons()
					|| (getCodeCons() != null && castOther.getCodeCons() != null
							&& getCodeCons().equals(castOther.getCodeCons())));
		}

		return result;
	}

	/** @see java.lang.Object#hashCode() */
	/**
	 * Calcule un code de hachage sur le code console.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Follows equals by hashing codeCons alone; a null code gives 37 * 17 = 629.
		int result = 17;

		result = 37 * result + (getCodeCons() == null ? 0 : getCodeCons().hashCode());

		return result;
	}
}
