/*
 * Serializable two-part key of constant code and site code, serving as the identity of Constantes.
 * equals requires both parts to match null-safely, and hashCode folds both parts into a 17/37
 * hash.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class ConstantesPK implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Length limits for the two parts, declared but not applied here.
	 */
	public static final int CODE_CONS_ATTR_MAX_LENGTH = 25;
	public static final int CODE_SITE_ATTR_MAX_LENGTH = 3;

	private String codeCons;
    private String codeSite;

    public ConstantesPK() {}

    public ConstantesPK(String codeCons, String codeSite) {
        this.codeCons = codeCons;
        this.codeSite = codeSite;
    }

    public String getCodeCons() {
        return codeCons;
    }

    public void setCodeCons(String codeCons) {
        this.codeCons = codeCons;
    }

    public String getCodeSite() {
        return codeSite;
    }

    public void setCodeSite(String codeSite) {
        this.codeSite = codeSite;
    }

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeCons").append("='").append(getCodeCons()).append("' ");
		buffer.append("codeSite").append("='").append(getCodeSite()).append("' ");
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
		else if (!(other instanceof ConstantesPK)) {
			result = false;
		}
		else {

			ConstantesPK castOther = (ConstantesPK) other;
			// A null part matches only a null part. For example, (X, null) equals (X, null) but
			// not (X, S).
			result = ((getCodeCons() == castOther.getCodeCons()) || (getCodeCons() != null && castOther.getCodeCons() != null && getCodeCons().equals(castOther.getCodeCons())))
					&& ((getCodeSite() == castOther.getCodeSite()) || (getCodeSite() != null && castOther.getCodeSite() != null && getCodeSite().equals(castOther.getCodeSite())));
		}

		return result;
	}

	public int hashCode() {
		int result = 17;
		// With both parts null, 17 * 37 = 629, then 629 * 37 = 23273. Part order matters, so (A,
		// B) and (B, A) generally hash differently.
		result = 37 * result + ((getCodeCons() == null) ? 0 : getCodeCons().hashCode());
		result = 37 * result + ((getCodeSite() == null) ? 0 : getCodeSite().hashCode());
		return result;
	}

}
