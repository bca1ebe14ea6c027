package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Service class.
 */
public class Service implements Serializable {

	/**
	 * The max-length constants below are not checked by any constructor or setter here, so longer
	 * values are stored as given.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the codeServ attribute */
	public static final int CODE_SERV_ATTR_MAX_LENGTH = 13;

	/** Max length of the desiServ attribute */
	public static final int DESI_SERV_ATTR_MAX_LENGTH = 79;

	/** Max length of the codeServSite attribute */
	public static final int CODE_SERV_SITE_ATTR_MAX_LENGTH = 10;

	/** codeServ of Service */
	private String codeServ;

	/** desiServ of Service */
	private String desiServ;

	/** codeServSite of Service */
	private String codeServSite;

	/** flagSupp of Service */
	private FlagValEnum flagSupp = FlagValEnum.N;

	/** site of Service */
	private Site site;

	/**
	 * Creates an empty instance.
	 */
	public Service() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeServ
	 *            The primary key
	 */
	public Service(final String codeServ) {
		// Only the key is set. flagSupp keeps its N default and the other fields stay null.
		this.codeServ = codeServ;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeServ
	 *            codeServ of Service
	 * @param desiServ
	 *            desiServ of Service
	 * @param codeServSite
	 *            codeServSite of Service
	 * @param flagSupp
	 *            flagSupp of Service
	 * @param site
	 *            site of Service
	 */
	public Service(final String codeServ, final String desiServ, final String codeServSite, final FlagValEnum flagSupp, final Site site) {

		this.codeServ = codeServ;
		this.desiServ = desiServ;
		this.codeServSite = codeServSite;
		// flagSupp is assigned as passed, so a null argument replaces the N default.
		this.flagSupp = flagSupp;
		this.site = site;
	}

	/**
	 * Getter for codeServ property.
	 * 
	 * @return codeServ of Service
	 */
	public String getCodeServ() {
		return codeServ;
	}

	/**
	 * Setter for codeServ property.
	 * 
	 * @param codeServ
	 *            codeServ of Service
	 */
	public void setCodeServ(final String codeServ) {
		this.codeServ = codeServ;
	}

	/**
	 * Getter for desiServ property.
	 * 
	 * @return desiServ of Service
	 */
	public String getDesiServ() {
		return desiServ;
	}

	/**
	 * Setter for desiServ property.
	 * 
	 * @param desiServ
	 *            desiServ of Service
	 */
	public void setDesiServ(final String desiServ) {
		this.desiServ = desiServ;
	}

	/**
	 * Getter for codeServSite property.
	 * 
	 * @return codeServSite of Service
	 */
	public String getCodeServSite() {
		return codeServSite;
	}

	/**
	 * Setter for codeServSite property.
	 * 
	 * @param codeServSite
	 *            codeServSite of Service
	 */
	public void setCodeServSite(final String codeServSite) {
		this.codeServSite = codeServSite;
	}

	/**
	 * Getter for flagSupp property.
	 * 
	 * @return flagSupp of Service
	 */
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	/**
	 * Setter for flagSupp property.
	 * 
	 * @param flagSupp
	 *            flagSupp of Service
	 */
	public void setFlagSupp(final FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}

	/**
	 * Getter for site property.
	 * 
	 * @return site of Service
	 */
	public Site getSite() {
		return site;
	}

	/**
	 * Setter for site property.
	 * 
	 * @param site
	 *            site of Service
	 */
	public void setSite(final Site site) {
		this.site = site;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		// The hex part comes from hashCode, which depends only on codeServ, so equal services
		// print the same prefix. site is not printed.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeServ").append("='").append(getCodeServ()).append("' ");
		buffer.append("desiServ").append("='").append(getDesiServ()).append("' ");
		buffer.append("codeServSite").append("='").append(getCodeServSite()).append("' ");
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
		} else if (!(other instanceof Service)) {
			result = false;
		} else {
			final Service castOther = (Service) other;
			// Identity is codeServ alone. Two services with the same code are equal whatever their
			// other fields, and two with a null code are equal to each other. Changing codeServ
			// while the instance sits in a hash-based set or map breaks lookups.
			result = ((this.getCodeServ() == castOther.getCodeServ()) || (this.getCodeServ() != null && castOther.getCodeServ() != null
					&& this.getCodeServ().equals(castOther.getCodeServ())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// 37 * 17 = 629, so a null codeServ hashes to 629. Otherwise the result is 629 plus the
		// string hash, wrapping on int overflow.
		result = 37 * result + (getCodeServ() == null ? 0 : getCodeServ().hashCode());

		return result;
	}
}
