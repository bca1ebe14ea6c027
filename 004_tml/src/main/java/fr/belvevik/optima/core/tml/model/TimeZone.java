/*
 * Carries four strings (codeTimeZone, desiTimeZone, utcTimeZone, codeTimeZoneJava) as a
 * serializable bean, with codeTimeZone as its sole identity. equals and hashCode ignore the other
 * three fields, so two instances with the same code but different utcTimeZone compare equal. The
 * class only stores and returns values. Nothing here parses utcTimeZone or turns codeTimeZoneJava
 * into a java.util.TimeZone, which this class shadows by name inside the package.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Classe décrivant une zone temporelle
 */
public class TimeZone implements Serializable {

    /**
     * A fixed stream identifier means Java serialization still accepts streams written before
     * fields were added or removed, so field changes need care with stored data.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Public length limits for the four fields. Nothing in this class enforces them.
	 */
	public static final int CODE_TIME_ZONE_ATTR_MAX_LENGTH = 100;
	public static final int DESI_TIME_ZONE_ATTR_MAX_LENGTH = 250;	
	public static final int UTC_TIME_ZONE_ATTR_MAX_LENGTH = 10;	
	public static final int CODE_TIME_ZONE_JAVA_ATTR_MAX_LENGTH = 50;	
	
	/**
     * clé primaire. code d&#39;une zone temporelle
     */
    private String codeTimeZone;
    /**
     * Désignation de la zone temporelle
     */
    private String desiTimeZone;
    /**
     * Temps universel de la zone temporelle
     */
    private String utcTimeZone;
    /**
     * Code Java de la zone temporelle
     */
    private String codeTimeZoneJava;

    public TimeZone() {
    }

    public TimeZone(String codeTimeZone) {
        this.codeTimeZone = codeTimeZone;
    }

    /**
     * Fills all four fields as given, nulls included. The one-argument form sets only the key and
     * leaves the rest null.
     */
    public TimeZone(String codeTimeZone, String desiTimeZone, String utcTimeZone, String codeTimeZoneJava) {
        this.codeTimeZone = codeTimeZone;
        this.desiTimeZone = desiTimeZone;
        this.utcTimeZone = utcTimeZone;
        this.codeTimeZoneJava = codeTimeZoneJava;
    }

    public String getCodeTimeZone() {
        return this.codeTimeZone;
    }

    public void setCodeTimeZone(String codeTimeZone) {
        this.codeTimeZone = codeTimeZone;
    }

    public String getDesiTimeZone() {
        return this.desiTimeZone;
    }

    public void setDesiTimeZone(String desiTimeZone) {
        this.desiTimeZone = desiTimeZone;
    }

    public String getUtcTimeZone() {
        return this.utcTimeZone;
    }

    public void setUtcTimeZone(String utcTimeZone) {
        this.utcTimeZone = utcTimeZone;
    }

    public String getCodeTimeZoneJava() {
        return this.codeTimeZoneJava;
    }

    public void setCodeTimeZoneJava(String codeTimeZoneJava) {
        this.codeTimeZoneJava = codeTimeZoneJava;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        // Each field is written as name='value' followed by a space. A null field prints as the
        // text null between the quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("codeTimeZone").append("='").append(getCodeTimeZone()).append("' ");
        buffer.append("desiTimeZone").append("='").append(getDesiTimeZone()).append("' ");
        buffer.append("utcTimeZone").append("='").append(getUtcTimeZone()).append("' ");
        buffer.append("codeTimeZoneJava").append("='").append(getCodeTimeZoneJava()).append("' ");
        buffer.append("]");

        return buffer.toString();
    }

    @Override
	public boolean equals(Object other) {
        boolean result;
        if ((this == other)) {
			result = true;
		} else if ((other == null)) {
			result = false;
		} else if (!(other instanceof TimeZone)) {
			result = false;
		} else {
			TimeZone castOther = (TimeZone) other;
			// Only codeTimeZone is compared, with null equal only to null. An instance created
			// through the no-argument constructor equals any other instance whose code is still
			// null.
			result = (this.getCodeTimeZone() == castOther.getCodeTimeZone())
			|| (this.getCodeTimeZone() != null
					&& castOther.getCodeTimeZone() != null && this
					.getCodeTimeZone().equals(castOther.getCodeTimeZone()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // A null code gives 629. A non-null code gives 629 plus its String hash.
        result = 37 * result + (this.getCodeTimeZone() == null ? 0 : this.getCodeTimeZone().hashCode());
        return result;
    }


}
