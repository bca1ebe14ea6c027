package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Tache class.
 */
public class Tache implements Serializable {

	/**
	 * As in the other models, the max-length constants are not enforced here and identity rests on
	 * the key alone.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the codeTach attribute */
	public static final int CODE_TACH_ATTR_MAX_LENGTH = 10;

	/** Max length of the desiTach attribute */
	public static final int DESI_TACH_ATTR_MAX_LENGTH = 79;

	/** codeTach of Tache */
	private String codeTach;

	/** desiTach of Tache */
	private String desiTach;

	/** flagSupp of Tache */
	private FlagValEnum flagSupp = FlagValEnum.N;

	/**
	 * Creates an empty instance.
	 */
	public Tache() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeTach
	 *            The primary key
	 */
	public Tache(final String codeTach) {
		// flagSupp keeps its N default and desiTach stays null.
		this.codeTach = codeTach;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeTach
	 *            codeTach of Tache
	 * @param desiTach
	 *            desiTach of Tache
	 * @param flagSupp
	 *            flagSupp of Tache
	 */
	public Tache(final String codeTach, final String desiTach, final FlagValEnum flagSupp) {

		this.codeTach = codeTach;
		this.desiTach = desiTach;
		// A null argument replaces the N default.
		this.flagSupp = flagSupp;
	}

	/**
	 * Getter for codeTach property.
	 * 
	 * @return codeTach of Tache
	 */
	public String getCodeTach() {
		return codeTach;
	}

	/**
	 * Setter for codeTach property.
	 * 
	 * @param codeTach
	 *            codeTach of Tache
	 */
	public void setCodeTach(final String codeTach) {
		this.codeTach = codeTach;
	}

	/**
	 * Getter for desiTach property.
	 * 
	 * @return desiTach of Tache
	 */
	public String getDesiTach() {
		return desiTach;
	}

	/**
	 * Setter for desiTach property.
	 * 
	 * @param desiTach
	 *            desiTach of Tache
	 */
	public void setDesiTach(final String desiTach) {
		this.desiTach = desiTach;
	}

	/**
	 * Getter for flagSupp property.
	 * 
	 * @return flagSupp of Tache
	 */
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	/**
	 * Setter for flagSupp property.
	 * 
	 * @param flagSupp
	 *            flagSupp of Tache
	 */
	public void setFlagSupp(final FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeTach").append("='").append(getCodeTach()).append("' ");
		buffer.append("desiTach").append("='").append(getDesiTach()).append("' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object other) {

		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof Tache)) {
			result = false;
		} else {
			final Tache castOther = (Tache) other;
			// Only codeTach counts: desiTach and flagSupp are ignored, and two null codes are
			// equal.
			result = ((this.getCodeTach() == castOther.getCodeTach()) || (this.getCodeTach() != null && castOther.getCodeTach() != null && this
					.getCodeTach().equals(castOther.getCodeTach())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null codeTach hashes to 629 (37 * 17).
		result = 37 * result + (getCodeTach() == null ? 0 : getCodeTach().hashCode());

		return result;
	}
}
