package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * TimeZone class.
 */
public class TimeZone implements Serializable {

	/**
	 * This class shares its simple name with java.util.TimeZone. Inside this package the bare name
	 * means this class, so code here that needs the JDK type has to write it fully qualified. The
	 * max-length constants are not checked here.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the codeTimeZone attribute */
	public static final int CODE_TIME_ZONE_ATTR_MAX_LENGTH = 100;

	/** Max length of the desiTimeZone attribute */
	public static final int DESI_TIME_ZONE_ATTR_MAX_LENGTH = 250;

	/** Max length of the utcTimeZone attribute */
	public static final int UTC_TIME_ZONE_ATTR_MAX_LENGTH = 10;

	/** Max length of the codeTimeZoneJava attribute */
	public static final int CODE_TIME_ZONE_JAVA_ATTR_MAX_LENGTH = 50;

	/** codeTimeZone of TimeZone */
	private String codeTimeZone;

	/** desiTimeZone of TimeZone */
	private String desiTimeZone;

	/** utcTimeZone of TimeZone */
	private String utcTimeZone;

	/** codeTimeZoneJava of TimeZone */
	private String codeTimeZoneJava;

	/**
	 * Creates an empty instance.
	 */
	public TimeZone() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeTimeZone
	 *            The primary key
	 */
	public TimeZone(final String codeTimeZone) {
		// Only the key is set, and the other three fields stay null.
		this.codeTimeZone = codeTimeZone;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeTimeZone
	 *            codeTimeZone of TimeZone
	 * @param desiTimeZone
	 *            desiTimeZone of TimeZone
	 * @param utcTimeZone
	 *            utcTimeZone of TimeZone
	 * @param codeTimeZoneJava
	 *            codeTimeZoneJava of TimeZone
	 */
	public TimeZone(final String codeTimeZone, final String desiTimeZone, final String utcTimeZone, final String codeTimeZoneJava) {

		this.codeTimeZone = codeTimeZone;
		this.desiTimeZone = desiTimeZone;
		this.utcTimeZone = utcTimeZone;
		// codeTimeZoneJava is held as a plain String, and nothing here checks it against the JDK
		// zone IDs.
		this.codeTimeZoneJava = codeTimeZoneJava;
	}

	/**
	 * Getter for codeTimeZone property.
	 * 
	 * @return codeTimeZone of TimeZone
	 */
	public String getCodeTimeZone() {
		return codeTimeZone;
	}

	/**
	 * Setter for codeTimeZone property.
	 * 
	 * @param codeTimeZone
	 *            codeTimeZone of TimeZone
	 */
	public void setCodeTimeZone(final String codeTimeZone) {
		this.codeTimeZone = codeTimeZone;
	}

	/**
	 * Getter for desiTimeZone property.
	 * 
	 * @return desiTimeZone of TimeZone
	 */
	public String getDesiTimeZone() {
		return desiTimeZone;
	}

	/**
	 * Setter for desiTimeZone property.
	 * 
	 * @param desiTimeZone
	 *            desiTimeZone of TimeZone
	 */
	public void setDesiTimeZone(final String desiTimeZone) {
		this.desiTimeZone = desiTimeZone;
	}

	/**
	 * Getter for utcTimeZone property.
	 * 
	 * @return utcTimeZone of TimeZone
	 */
	public String getUtcTimeZone() {
		return utcTimeZone;
	}

	/**
	 * Setter for utcTimeZone property.
	 * 
	 * @param utcTimeZone
	 *            utcTimeZone of TimeZone
	 */
	public void setUtcTimeZone(final String utcTimeZone) {
		this.utcTimeZone = utcTimeZone;
	}

	/**
	 * Getter for codeTimeZoneJava property.
	 * 
	 * @return codeTimeZoneJava of TimeZone
	 */
	public String getCodeTimeZoneJava() {
		return codeTimeZoneJava;
	}

	/**
	 * Setter for codeTimeZoneJava property.
	 * 
	 * @param codeTimeZoneJava
	 *            codeTimeZoneJava of TimeZone
	 */
	public void setCodeTimeZoneJava(final String codeTimeZoneJava) {
		this.codeTimeZoneJava = codeTimeZoneJava;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		// All four fields are printed. The hex part depends only on codeTimeZone.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeTimeZone").append("='").append(getCodeTimeZone()).append("' ");
		buffer.append("desiTimeZone").append("='").append(getDesiTimeZone()).append("' ");
		buffer.append("utcTimeZone").append("='").append(getUtcTimeZone()).append("' ");
		buffer.append("codeTimeZoneJava").append("='").append(getCodeTimeZoneJava()).append("' ");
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
		} else if (!(other instanceof TimeZone)) {
			result = false;
		} else {
			final TimeZone castOther = (TimeZone) other;
			// Equality rests on codeTimeZone alone, so two zones with the same code but different
			// utcTimeZone or codeTimeZoneJava are equal.
			result = ((this.getCodeTimeZone() == castOther.getCodeTimeZone()) || (this.getCodeTimeZone() != null
					&& castOther.getCodeTimeZone() != null && this.getCodeTimeZone().equals(castOther.getCodeTimeZone())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null codeTimeZone gives 37 * 17 = 629.
		result = 37 * result + (getCodeTimeZone() == null ? 0 : getCodeTimeZone().hashCode());

		return result;
	}
}
