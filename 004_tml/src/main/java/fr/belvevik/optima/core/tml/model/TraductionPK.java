/*
 * Serves as a two-part key made of cle and Loca, used by Traduction for its identity. equals
 * requires both parts to match, each compared null-tolerantly. hashCode mixes them in a fixed
 * order so that swapped values hash differently. toString prints both parts behind the class name
 * and hash.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Classe décrivant la clé primaire de Traduction
 */
public class TraductionPK implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * Length limits for cle and Loca. Neither the constructor nor the setters check them.
     */
    public static final int CLE_ATTR_MAX_LENGTH = 79;
	public static final int OCA_ATTR_MAX_LENGTH = 10;

	/**
     * Code de traduction
     */
    private String cle;
    /**
     * Code de la locale (fr,en...)
     */
    private String Loca;

    public TraductionPK() {
    }

    public TraductionPK(String cle, String Loca) {
        this.cle = cle;
        this.Loca = Loca;
    }

    public String getCle() {
        return this.cle;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public String getLoca() {
        return this.Loca;
    }

    public void setLoca(String Loca) {
        this.Loca = Loca;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("cle").append("='").append(getCle()).append("' ");
        buffer.append("Loca").append("='").append(getLoca()).append("' ");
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
		} else if (!(other instanceof TraductionPK)) {
			result = false;
		} else {
			TraductionPK castOther = (TraductionPK) other;
			// Each part matches when both sides are null or equal strings. The && means a
			// difference in either part makes the keys unequal.
			result = ((this.getCle() == castOther.getCle()) || (this
					.getCle() != null
					&& castOther.getCle() != null && this.getCle().equals(
					castOther.getCle())))
			&& ((this.getLoca() == castOther.getLoca()) || (this
					.getLoca() != null
					&& castOther.getLoca() != null && this.getLoca().equals(
					castOther.getLoca())));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // The order of the two steps matters. With cle "a" (hash 97) and Loca null: (629 + 97) *
        // 37 = 26862. Swapped, it becomes 629 * 37 + 97 = 23370.
        result = 37 * result + (this.getCle() == null ? 0 : this.getCle().hashCode());
        result = 37 * result + (this.getLoca() == null ? 0 : this.getLoca().hashCode());
        return result;
    }


}
