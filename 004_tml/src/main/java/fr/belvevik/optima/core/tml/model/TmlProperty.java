/*
 * Stores one configuration entry: a keyTmlProp string, a valu string, and two Date values. It is a
 * serializable bean whose equality and hash rest on keyTmlProp only. Entries with the same key and
 * different valu or dates are therefore equal, so a HashSet keeps just one of them. toString
 * prints all four fields, dates in Date.toString form.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Propriété de la configuration du Tml
 * Contient les multiples configuration du terminal
 */
public class TmlProperty implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * Length limits for the key and the value. The setters store longer strings without complaint.
     */
    public static final int KEY_TML_PROP_ATTR_MAX_LENGTH = 70;
	public static final int VALU_ATTR_MAX_LENGTH = 255;	

    /**
     * clé de la propriété
     */
    private String keyTmlProp;
    /**
     * valeur de la propriété
     */
    private String valu;
    /**
     * date de création de la propriété
     */
    private Date creatDate;
    /**
     * date de dernière mise à jour de la propriété
     */
    private Date updaDate;

    public TmlProperty() {
    }

    public TmlProperty(String keyTmlProp) {
        this.keyTmlProp = keyTmlProp;
    }

    /**
     * The Date arguments are stored as the same references. Later changes to a caller's Date
     * object show through getCreatDate and getUpdaDate, and the reverse also holds.
     */
    public TmlProperty(String keyTmlProp, String valu, Date creatDate, Date updaDate) {
        this.keyTmlProp = keyTmlProp;
        this.valu = valu;
        this.creatDate = creatDate;
        this.updaDate = updaDate;
    }

    public String getKeyTmlProp() {
        return this.keyTmlProp;
    }

    public void setKeyTmlProp(String keyTmlProp) {
        this.keyTmlProp = keyTmlProp;
    }

    public String getValu() {
        return this.valu;
    }

    public void setValu(String valu) {
        this.valu = valu;
    }

    public Date getCreatDate() {
        return this.creatDate;
    }

    public void setCreatDate(Date creatDate) {
        this.creatDate = creatDate;
    }

    public Date getUpdaDate() {
        return this.updaDate;
    }

    public void setUpdaDate(Date updaDate) {
        this.updaDate = updaDate;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("keyTmlProp").append("='").append(getKeyTmlProp()).append("' ");
        buffer.append("valu").append("='").append(getValu()).append("' ");
        // Dates print through Date.toString in the JVM's default time zone. A null date prints as
        // null.
        buffer.append("creatDate").append("='").append(getCreatDate()).append("' ");
        buffer.append("updaDate").append("='").append(getUpdaDate()).append("' ");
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
		} else if (!(other instanceof TmlProperty)) {
			result = false;
		} else {
			TmlProperty castOther = (TmlProperty) other;
			// Compares keyTmlProp only. The dates and valu are ignored, so an updated copy of an
			// entry still equals the old one.
			result = (this.getKeyTmlProp() == castOther.getKeyTmlProp())
			|| (this.getKeyTmlProp() != null
					&& castOther.getKeyTmlProp() != null && this
					.getKeyTmlProp().equals(castOther.getKeyTmlProp()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // Seed 17, multiplier 37 over keyTmlProp alone. A null key gives 629, matching the
        // null-equals-null rule in equals.
        result = 37 * result + (this.getKeyTmlProp() == null ? 0 : this.getKeyTmlProp().hashCode());
        return result;
    }


}
