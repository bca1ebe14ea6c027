/*
 * Serializable link between an Article and a FamilleArticleSite, identified by a composite
 * ArticleSitePK. equals and hashCode delegate entirely to that key, so the article and family
 * references play no part in identity.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class ArticleSite implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key of article code, site code and family code. Two links with equal keys count as
	 * the same element in hashed collections.
	 */
	private ArticleSitePK pk;
    private Article arti;
    private FamilleArticleSite famiArtiSite;

    public ArticleSite() {}

    public ArticleSite(ArticleSitePK pk) {    	
        this.pk = pk;
    }

    public ArticleSite(ArticleSitePK pk, Article arti, FamilleArticleSite famiArtiSite) {
        this.pk = pk;
        this.arti = arti;
        this.famiArtiSite = famiArtiSite;
    }

    public ArticleSitePK getPk() {
        return pk;
    }

    public void setPk(ArticleSitePK pk) {
        this.pk = pk;
    }

    public Article getArti() {
        return arti;
    }

    public void setArti(Article arti) {
        this.arti = arti;
    }

    public FamilleArticleSite getFamiArtiSite() {
        return famiArtiSite;
    }

    public void setFamiArtiSite(FamilleArticleSite famiArtiSite) {
        this.famiArtiSite = famiArtiSite;
    }

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("pk").append("='").append(getPk()).append("' ");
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
		else if (!(other instanceof ArticleSite)) {
			result = false;
		}
		else {

			ArticleSite castOther = (ArticleSite) other;
			// Key equality goes through ArticleSitePK.equals, which compares all three codes. Two
			// links with null keys are equal.
			result = (getPk() == castOther.getPk()) || (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk()));
		}

		return result;
	}

	public int hashCode() {
		int result = 17;
		// A null key hashes to 629 (17 * 37); otherwise the key's own hash is added to that base.
		result = 37 * result + ((getPk() == null) ? 0 : getPk().hashCode());
		return result;
	}

}
