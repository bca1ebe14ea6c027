/*
 * Serializable workshop entity with a code, a designation, a site-specific code, a deletion flag
 * and an owning Site. Identity rests on codeAtel only: equals and hashCode ignore every other
 * field. toString prints all fields except site.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class Atelier implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Length limits for the three string fields, which the setters do not enforce.
	 */
	public static final int CODE_ATEL_ATTR_MAX_LENGTH = 13;
	public static final int DESI_ATEL_ATTR_MAX_LENGTH = 79;
	public static final int CODE_ATEL_SITE_ATTR_MAX_LENGTH = 10;

	private String codeAtel;
    private String desiAtel;
    private String codeAtelSite;
    /**
     * Instances built by the no-arg or code-only constructors get FlagValEnum.N here. The full
     * constructor overwrites it with whatever value is passed, null included.
     */
    private FlagValEnum flagSupp = FlagValEnum.N;
    private Site site;
    
    public Atelier() {}

    public Atelier(String codeAtel) {
        this.codeAtel = codeAtel;
    }

    public Atelier(String codeAtel, String desiAtel, String codeAtelSite, FlagValEnum flagSupp, Site site) {
        this.codeAtel = codeAtel;
        this.desiAtel = desiAtel;
        this.codeAtelSite = codeAtelSite;
        this.flagSupp = flagSupp;
        this.site = site;
    }

    public String getCodeAtel() {
        return codeAtel;
    }

    public void setCodeAtel(String codeAtel) {
        this.codeAtel = codeAtel;
    }

    public String getDesiAtel() {
        return desiAtel;
    }

    public void setDesiAtel(String desiAtel) {
        this.desiAtel = desiAtel;
    }    

    public String getCodeAtelSite() {
        return codeAtelSite;
    }

    public void setCodeAtelSite(String codeAtelSite) {
        this.codeAtelSite = codeAtelSite;
    }

    public FlagValEnum getFlagSupp() {
        return flagSupp;
    }

    public void setFlagSupp(FlagValEnum flagSupp) {
        this.flagSupp = flagSupp;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }    
    
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Site is left out of the printed form, so printing a workshop never calls Site.toString.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeAtel").append("='").append(getCodeAtel()).append("' ");
		buffer.append("desiAtel").append("='").append(getDesiAtel()).append("' ");
		buffer.append("codeAtelSite").append("='").append(getCodeAtelSite()).append("' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append("' ");
		buffer.append("]");
		
		return buffer.toString();
	}

	public boolean equals(final Object other) {
		boolean result;
		if (this == other) {
			result = true;
		}
		else if ((other == null)) {
			result = false;
		}
		else if (!(other instanceof Atelier)) {
			result = false;
		}
		else {

			Atelier castOther = (Atelier) other;
			// Codes are compared null-safely: equal references, including both null, or
			// String.equals on two non-null codes.
			result = (getCodeAtel() == castOther.getCodeAtel()) || (getCodeAtel() != null && castOther.getCodeAtel() != null && getCodeAtel().equals(castOther.getCodeAtel()));
		}

		return result;
	}

	public int hashCode() {
		int result = 17;
		// A null code hashes to 629. A workshop with code X hashes to 629 plus the String hash of
		// X, which stays consistent with equals.
		result = 37 * result + ((getCodeAtel() == null) ? 0 : getCodeAtel().hashCode());
		return result;
	}

}
