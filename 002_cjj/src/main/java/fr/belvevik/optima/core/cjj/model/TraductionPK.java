package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * TraductionPK Primary Key.
 */
public class TraductionPK implements Serializable {

	/**
	 * Both fields form the key, and no constructor takes only one of them. OCA_ATTR_MAX_LENGTH
	 * applies to Loca. Neither limit is checked here.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Max length of the cle attribute */
	public static final int CLE_ATTR_MAX_LENGTH = 79;

	/** Max length of the Loca attribute */
	public static final int OCA_ATTR_MAX_LENGTH = 10;

	/** cle of TraductionPK */
	private String cle;

	/** Loca of TraductionPK */
	private String Loca;

	/**
	 * Creates an empty instance.
	 */
	public TraductionPK() {
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param cle
	 *            cle of TraductionPK
	 * @param Loca
	 *            Loca of TraductionPK
	 */
	public TraductionPK(final String cle, final String Loca) {

		this.cle = cle;
		this.Loca = Loca;
	}

	/**
	 * Getter for cle property.
	 * 
	 * @return cle of TraductionPK
	 */
	public String getCle() {
		return cle;
	}

	/**
	 * Setter for cle property.
	 * 
	 * @param cle
	 *            cle of TraductionPK
	 */
	public void setCle(final String cle) {
		this.cle = cle;
	}

	/**
	 * Getter for Loca property.
	 * 
	 * @return Loca of TraductionPK
	 */
	public String getLoca() {
		return Loca;
	}

	/**
	 * Setter for Loca property.
	 * 
	 * @param Loca
	 *            Loca of TraductionPK
	 */
	public void setLoca(final String Loca) {
		this.Loca = Loca;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("cle").append("='").append(getCle()).append("' ");
		buffer.append("Loca").append("='").append(getLoca()).append("' ");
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
		} else if (!(other instanceof TraductionPK)) {
			result = false;
		} else {
			final TraductionPK castOther = (TraductionPK) other;
			// Both parts must match, each by the same null-tolerant test: null equals null, and
			// null never equals a non-null value.
			result = ((this.getCle() == castOther.getCle()) || (this.getCle() != null && castOther.getCle() != null && this.getCle().equals(
					castOther.getCle())))
					&& ((this.getLoca() == castOther.getLoca()) || (this.getLoca() != null && castOther.getLoca() != null && this.getLoca()
							.equals(castOther.getLoca())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// With both fields null the fold gives 37 * 17 = 629, then 37 * 629 = 23273. Swapping the
		// cle and Loca values generally changes the hash, since cle is multiplied by 37 once more.
		result = 37 * result + (getCle() == null ? 0 : getCle().hashCode());
		result = 37 * result + (getLoca() == null ? 0 : getLoca().hashCode());

		return result;
	}
}
