/*
 * Serializable key/value property carrying creation and update dates. The key alone decides
 * equality and hashing. Two entries with the same key but different values or dates are therefore
 * equal, and a HashSet keeps only one of them.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class CjjProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is limited to 70 characters and the value to 255 by declaration. This class neither
	 * truncates nor rejects longer strings.
	 */
	public static final int KEY_CJJ_PROP_ATTR_MAX_LENGTH = 70;
	public static final int VALU_ATTR_MAX_LENGTH = 255;

	private String keyCjjProp;
    private String valu;
    /**
     * Dates are stored by reference exactly as given, with no default, so both stay null until
     * assigned.
     */
    private Date creatDate;
    private Date updaDate;

    public CjjProperty() {}

    public CjjProperty(String keyCjjProp) {
        this.keyCjjProp = keyCjjProp;
    }

    public CjjProperty(String keyCjjProp, String valu, Date creatDate, Date updaDate) {
        this.keyCjjProp = keyCjjProp;
        this.valu = valu;
        this.creatDate = creatDate;
        this.updaDate = updaDate;
    }

	public String getKeyCjjProp() {
		return keyCjjProp;
	}

	public void setKeyCjjProp(String keyCjjProp) {
		this.keyCjjProp = keyCjjProp;
	}

	public String getValu() {
		return valu;
	}

	public void setValu(String valu) {
		this.valu = valu;
	}

	public Date getCreatDate() {
		return creatDate;
	}

	public void setCreatDate(Date creatDate) {
		this.creatDate = creatDate;
	}

	public Date getUpdaDate() {
		return updaDate;
	}

	public void setUpdaDate(Date updaDate) {
		this.updaDate = updaDate;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("keyCjjProp").append("='").append(getKeyCjjProp()).append("' ");
		buffer.append("valu").append("='").append(getValu()).append("' ");
		// Date values print through Date.toString, or as null when unset.
		buffer.append("creatDate").append("='").append(getCreatDate()).append("' ");
		buffer.append("updaDate").append("='").append(getUpdaDate()).append("' ");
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
		else if (!(other instanceof CjjProperty)) {
			result = false;
		}
		else {

			CjjProperty castOther = (CjjProperty) other;
			// The same null-safe rule as the other entities applies, so two null keys count as a
			// match.
			result = (getKeyCjjProp() == castOther.getKeyCjjProp()) || (getKeyCjjProp() != null && castOther.getKeyCjjProp() != null && getKeyCjjProp().equals(castOther.getKeyCjjProp()));
		}

		return result;
	}

	public int hashCode() {
		int result = 17;
		// A null key hashes to 629; otherwise the key's String hash is added to that base.
		result = 37 * result + ((getKeyCjjProp() == null) ? 0 : getKeyCjjProp().hashCode());
		return result;
	}
}
