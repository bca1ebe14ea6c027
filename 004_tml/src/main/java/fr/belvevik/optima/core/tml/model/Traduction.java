/*
 * Holds a translation record: a TraductionPK composite key plus the strings cleVale, cleValue and
 * grou. Identity is delegated entirely to the key object. equals calls TraductionPK.equals and
 * hashCode folds in TraductionPK.hashCode, so both fields of the key matter and the three strings
 * do not. toString nests the key's own toString output.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Classe décrivant la traduction
 */
public class Traduction implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * Length limits for the three plain strings. The key fields carry their own limits in
     * TraductionPK.
     */
    public static final int CLE_VALE_ATTR_MAX_LENGTH = 255;
	public static final int CLE_VALUE_ATTR_MAX_LENGTH = 255;
	public static final int GROU_ATTR_MAX_LENGTH = 255;
	
	/**
     * clé primaire
     */
    private TraductionPK pk;
    private String cleVale;
    private String cleValue;
    /**
     * groupe auquel appartient la traduction
     */
    private String grou;

    public Traduction() {
    }

    public Traduction(TraductionPK pk) {
        this.pk = pk;
    }

    public Traduction(TraductionPK pk, String cleVale, String cleValue, String grou) {
        this.pk = pk;
        this.cleVale = cleVale;
        this.cleValue = cleValue;
        this.grou = grou;
    }

    public TraductionPK getPk() {
        return this.pk;
    }

    public void setPk(TraductionPK pk) {
        this.pk = pk;
    }

    public String getCleVale() {
        return this.cleVale;
    }

    public void setCleVale(String cleVale) {
        this.cleVale = cleVale;
    }

    public String getCleValue() {
        return this.cleValue;
    }

    public void setCleValue(String cleValue) {
        this.cleValue = cleValue;
    }

    public String getGrou() {
        return this.grou;
    }

    public void setGrou(String grou) {
        this.grou = grou;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // The key is appended through its toString, so its class name, its hash and its cle/Loca
        // values appear inside this output.
        buffer.append("pk").append("='").append(getPk()).append("' ");
        buffer.append("cleVale").append("='").append(getCleVale()).append("' ");
        buffer.append("cleValue").append("='").append(getCleValue()).append("' ");
        buffer.append("grou").append("='").append(getGrou()).append("' ");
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
		} else if (!(other instanceof Traduction)) {
			result = false;
		} else {
			Traduction castOther = (Traduction) other;
			// A null pk equals only another null pk. Otherwise the result is TraductionPK.equals,
			// which requires both cle and Loca to match.
			result = (this.getPk() == castOther.getPk())
			|| (this.getPk() != null && castOther.getPk() != null && this
					.getPk().equals(castOther.getPk()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // A null pk gives 629. For a pk with both fields null, the pk hash is 23273, so the result
        // is 629 + 23273 = 23902.
        result = 37 * result + (this.getPk() == null ? 0 : this.getPk().hashCode());
        return result;
    }


}
