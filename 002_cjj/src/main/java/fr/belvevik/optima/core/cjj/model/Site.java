package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Site class.
 */
public class Site implements Serializable {

	/**
	 * zoneUtc is the TimeZone class of this package, not java.util.TimeZone, because the
	 * same-package type wins and no import names the other. The max-length constants are not
	 * checked here.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the codeSite attribute */
	public static final int CODE_SITE_ATTR_MAX_LENGTH = 3;

	/** Max length of the desiSite attribute */
	public static final int DESI_SITE_ATTR_MAX_LENGTH = 79;

	/** codeSite of Site */
	private String codeSite;

	/** desiSite of Site */
	private String desiSite;

	/** zoneUtc of Site */
	private TimeZone zoneUtc;

	/** flagHeureEte of Site */
	private FlagValEnum flagHeureEte = FlagValEnum.N;

	/** indiSite of Site */
	private Integer indiSite;

	/**
	 * Creates an empty instance.
	 */
	public Site() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeSite
	 *            The primary key
	 */
	public Site(final String codeSite) {
		// Only the key is set, and flagHeureEte keeps its N default.
		this.codeSite = codeSite;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeSite
	 *            codeSite of Site
	 * @param desiSite
	 *            desiSite of Site
	 * @param zoneUtc
	 *            zoneUtc of Site
	 * @param flagHeureEte
	 *            flagHeureEte of Site
	 * @param indiSite
	 *            indiSite of Site
	 */
	public Site(final String codeSite, final String desiSite, final TimeZone zoneUtc, final FlagValEnum flagHeureEte, final Integer indiSite) {

		this.codeSite = codeSite;
		this.desiSite = desiSite;
		this.zoneUtc = zoneUtc;
		// Assigned as passed, so a null argument replaces the N default.
		this.flagHeureEte = flagHeureEte;
		this.indiSite = indiSite;
	}

	/**
	 * Getter for codeSite property.
	 * 
	 * @return codeSite of Site
	 */
	public String getCodeSite() {
		return codeSite;
	}

	/**
	 * Setter for codeSite property.
	 * 
	 * @param codeSite
	 *            codeSite of Site
	 */
	public void setCodeSite(final String codeSite) {
		this.codeSite = codeSite;
	}

	/**
	 * Getter for desiSite property.
	 * 
	 * @return desiSite of Site
	 */
	public String getDesiSite() {
		return desiSite;
	}

	/**
	 * Setter for desiSite property.
	 * 
	 * @param desiSite
	 *            desiSite of Site
	 */
	public void setDesiSite(final String desiSite) {
		this.desiSite = desiSite;
	}

	/**
	 * Getter for zoneUtc property.
	 * 
	 * @return zoneUtc of Site
	 */
	public TimeZone getZoneUtc() {
		return zoneUtc;
	}

	/**
	 * Setter for zoneUtc property.
	 * 
	 * @param zoneUtc
	 *            zoneUtc of Site
	 */
	public void setZoneUtc(final TimeZone zoneUtc) {
		this.zoneUtc = zoneUtc;
	}

	/**
	 * Getter for flagHeureEte property.
	 * 
	 * @return flagHeureEte of Site
	 */
	public FlagValEnum getFlagHeureEte() {
		return flagHeureEte;
	}

	/**
	 * Setter for flagHeureEte property.
	 * 
	 * @param flagHeureEte
	 *            flagHeureEte of Site
	 */
	public void setFlagHeureEte(final FlagValEnum flagHeureEte) {
		this.flagHeureEte = flagHeureEte;
	}

	/**
	 * Getter for indiSite property.
	 * 
	 * @return indiSite of Site
	 */
	public Integer getIndiSite() {
		return indiSite;
	}

	/**
	 * Setter for indiSite property.
	 * 
	 * @param indiSite
	 *            indiSite of Site
	 */
	public void setIndiSite(final Integer indiSite) {
		this.indiSite = indiSite;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		// zoneUtc is left out of the output. The hex part depends only on codeSite.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeSite").append("='").append(getCodeSite()).append("' ");
		buffer.append("desiSite").append("='").append(getDesiSite()).append("' ");
		buffer.append("flagHeureEte").append("='").append(getFlagHeureEte()).append("' ");
		buffer.append("indiSite").append("='").append(getIndiSite()).append("' ");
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
		} else if (!(other instanceof Site)) {
			result = false;
		} else {
			final Site castOther = (Site) other;
			// Equality rests on codeSite alone, and a null codeSite equals another null codeSite.
			// Keep codeSite fixed while the instance is in a hash-based collection.
			result = ((this.getCodeSite() == castOther.getCodeSite()) || (this.getCodeSite() != null && castOther.getCodeSite() != null && this
					.getCodeSite().equals(castOther.getCodeSite())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null codeSite gives 37 * 17 = 629.
		result = 37 * result + (getCodeSite() == null ? 0 : getCodeSite().hashCode());

		return result;
	}
}
