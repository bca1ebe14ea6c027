package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Traduction class.
 */
public class Traduction implements Serializable {

	/**
	 * The key is the composite TraductionPK, so equality and hashing are delegated to it.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the cleVale attribute */
	public static final int CLE_VALE_ATTR_MAX_LENGTH = 255;

	/** Max length of the grou attribute */
	public static final int GROU_ATTR_MAX_LENGTH = 255;

	/** pk of Traduction */
	private TraductionPK pk;

	/** cleVale of Traduction */
	private String cleVale;

	/** grou of Traduction */
	private String grou;

	/**
	 * Creates an empty instance.
	 */
	public Traduction() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param pk
	 *            The primary key
	 */
	public Traduction(final TraductionPK pk) {
		// cleVale and grou stay null.
		this.pk = pk;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pk
	 *            pk of Traduction
	 * @param cleVale
	 *            cleVale of Traduction
	 * @param grou
	 *            grou of Traduction
	 */
	public Traduction(final TraductionPK pk, final String cleVale, final String grou) {

		this.pk = pk;
		this.cleVale = cleVale;
		this.grou = grou;
	}

	/**
	 * Getter for pk property.
	 * 
	 * @return pk of Traduction
	 */
	public TraductionPK getPk() {
		return pk;
	}

	/**
	 * Setter for pk property.
	 * 
	 * @param pk
	 *            pk of Traduction
	 */
	public void setPk(final TraductionPK pk) {
		this.pk = pk;
	}

	/**
	 * Getter for cleVale property.
	 * 
	 * @return cleVale of Traduction
	 */
	public String getCleVale() {
		return cleVale;
	}

	/**
	 * Setter for cleVale property.
	 * 
	 * @param cleVale
	 *            cleVale of Traduction
	 */
	public void setCleVale(final String cleVale) {
		this.cleVale = cleVale;
	}

	/**
	 * Getter for grou property.
	 * 
	 * @return grou of Traduction
	 */
	public String getGrou() {
		return grou;
	}

	/**
	 * Setter for grou property.
	 * 
	 * @param grou
	 *            grou of Traduction
	 */
	public void setGrou(final String grou) {
		this.grou = grou;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		// The pk is printed through its own toString, so the output nests a second class@hash
		// [...] block. A null pk prints as null.
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("cleVale").append("='").append(getCleVale()).append("' ");
		buffer.append("grou").append("='").append(getGrou()).append("' ");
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
		} else if (!(other instanceof Traduction)) {
			result = false;
		} else {
			final Traduction castOther = (Traduction) other;
			// Delegates to TraductionPK.equals, which needs both cle and Loca to match. Two null
			// pks are equal.
			result = ((this.getPk() == castOther.getPk()) || (this.getPk() != null && castOther.getPk() != null && this.getPk().equals(
					castOther.getPk())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// Uses TraductionPK.hashCode, and with a null pk the result is 629.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());

		return result;
	}
}
