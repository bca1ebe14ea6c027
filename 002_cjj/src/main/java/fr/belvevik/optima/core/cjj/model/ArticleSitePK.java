/*
 * Serializable composite key made of an article code, a site code and an article-family code,
 * serving as the identity of ArticleSite. equals compares the three parts field by field, and
 * hashCode combines all three. Any part may be null, and a null part matches only a null in the
 * same position.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class ArticleSitePK implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Maximum string lengths for the three key parts, declared for callers; nothing in this class
	 * enforces them.
	 */
	public static final int CODE_ARTI_ATTR_MAX_LENGTH = 25;
	public static final int CODE_SITE_ATTR_MAX_LENGTH = 3;
	public static final int CODE_FAMI_ARTI_ATTR_MAX_LENGTH = 10;

	private String codeArti;
    private String codeSite;
    private String codeFamiArti;

    public ArticleSitePK() {}

    public ArticleSitePK(String codeArti, String codeSite, String codeFamiArti) {
        this.codeArti = codeArti;
        this.codeSite = codeSite;
        this.codeFamiArti = codeFamiArti;
    }

    public String getCodeArti() {
        return codeArti;
    }

    public void setCodeArti(String codeArti) {
        this.codeArti = codeArti;
    }

    public String getCodeSite() {
        return codeSite;
    }

    public void setCodeSite(String codeSite) {
        this.codeSite = codeSite;
    }

    public String getCodeFamiArti() {
        return codeFamiArti;
    }

    public void setCodeFamiArti(String codeFamiArti) {
        this.codeFamiArti = codeFamiArti;
    }

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		// All three codes are printed, and the hex prefix is the content-based hash rather than an
		// identity hash.
		buffer.append("codeArti").append("='").append(getCodeArti()).append("' ");
		buffer.append("codeSite").append("='").append(getCodeSite()).append("' ");
		buffer.append("codeFamiArti").append("='").append(getCodeFamiArti()).append("' ");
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
		else if (!(other instanceof ArticleSitePK)) {
			result = false;
		}
		else {

			ArticleSitePK castOther = (ArticleSitePK) other;
			// Each part is compared null-safely, as the same reference or as two non-null strings
			// equal by String.equals, and all three must match.
			result = ((getCodeArti() == castOther.getCodeArti()) || (getCodeArti() != null && castOther.getCodeArti() != null && getCodeArti().equals(castOther.getCodeArti())))
					&& ((getCodeSite() == castOther.getCodeSite()) || (getCodeSite() != null && castOther.getCodeSite() != null && getCodeSite().equals(castOther.getCodeSite())))
					&& ((getCodeFamiArti() == castOther.getCodeFamiArti()) || (getCodeFamiArti() != null && castOther.getCodeFamiArti() != null && getCodeFamiArti().equals(castOther.getCodeFamiArti())));
		}

		return result;
	}

	public int hashCode() {
		int result = 17;
		// With all three codes null the result is 17 * 37 = 629, then 23273, then 861101. Part
		// order matters, so swapping the site and family codes changes the hash, and int
		// arithmetic may wrap silently on large string hashes.
		result = 37 * result + ((getCodeArti() == null) ? 0 : getCodeArti().hashCode());
		result = 37 * result + ((getCodeSite() == null) ? 0 : getCodeSite().hashCode());
		result = 37 * result + ((getCodeFamiArti() == null) ? 0 : getCodeFamiArti().hashCode());
		return result;
	}

}
