package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Terminal class.
 */
public class Terminal implements Serializable {

	/**
	 * The key is an Integer, not a String, so it has no max-length constant, unlike desiTerm.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the desiTerm attribute */
	public static final int DESI_TERM_ATTR_MAX_LENGTH = 79;

	/** codeTerm of Terminal */
	private Integer codeTerm;

	/** desiTerm of Terminal */
	private String desiTerm;

	/** flagSupp of Terminal */
	private FlagValEnum flagSupp = FlagValEnum.N;

	/** site of Terminal */
	private Site site;

	/**
	 * Creates an empty instance.
	 */
	public Terminal() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeTerm
	 *            The primary key
	 */
	public Terminal(final Integer codeTerm) {
		// flagSupp keeps its N default.
		this.codeTerm = codeTerm;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeTerm
	 *            codeTerm of Terminal
	 * @param desiTerm
	 *            desiTerm of Terminal
	 * @param flagSupp
	 *            flagSupp of Terminal
	 * @param site
	 *            site of Terminal
	 */
	public Terminal(final Integer codeTerm, final String desiTerm, final FlagValEnum flagSupp, final Site site) {

		this.codeTerm = codeTerm;
		this.desiTerm = desiTerm;
		// A null argument replaces the N default.
		this.flagSupp = flagSupp;
		this.site = site;
	}

	/**
	 * Getter for codeTerm property.
	 * 
	 * @return codeTerm of Terminal
	 */
	public Integer getCodeTerm() {
		return codeTerm;
	}

	/**
	 * Setter for codeTerm property.
	 * 
	 * @param codeTerm
	 *            codeTerm of Terminal
	 */
	public void setCodeTerm(final Integer codeTerm) {
		this.codeTerm = codeTerm;
	}

	/**
	 * Getter for desiTerm property.
	 * 
	 * @return desiTerm of Terminal
	 */
	public String getDesiTerm() {
		return desiTerm;
	}

	/**
	 * Setter for desiTerm property.
	 * 
	 * @param desiTerm
	 *            desiTerm of Terminal
	 */
	public void setDesiTerm(final String desiTerm) {
		this.desiTerm = desiTerm;
	}

	/**
	 * Getter for flagSupp property.
	 * 
	 * @return flagSupp of Terminal
	 */
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	/**
	 * Setter for flagSupp property.
	 * 
	 * @param flagSupp
	 *            flagSupp of Terminal
	 */
	public void setFlagSupp(final FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}

	/**
	 * Getter for site property.
	 * 
	 * @return site of Terminal
	 */
	public Site getSite() {
		return site;
	}

	/**
	 * Setter for site property.
	 * 
	 * @param site
	 *            site of Terminal
	 */
	public void setSite(final Site site) {
		this.site = site;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		// site is not printed. The hex part depends only on codeTerm.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeTerm").append("='").append(getCodeTerm()).append("' ");
		buffer.append("desiTerm").append("='").append(getDesiTerm()).append("' ");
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
		} else if (!(other instanceof Terminal)) {
			result = false;
		} else {
			final Terminal castOther = (Terminal) other;
			// The == test only matches the same Integer reference or two nulls. Distinct Integer
			// objects with equal values are matched by the equals branch. Only codeTerm counts.
			result = ((this.getCodeTerm() == castOther.getCodeTerm()) || (this.getCodeTerm() != null && castOther.getCodeTerm() != null && this
					.getCodeTerm().equals(castOther.getCodeTerm())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// Integer.hashCode is the int value itself, so codeTerm 5 gives 629 + 5 = 634 and a null
		// gives 629.
		result = 37 * result + (getCodeTerm() == null ? 0 : getCodeTerm().hashCode());

		return result;
	}
}
