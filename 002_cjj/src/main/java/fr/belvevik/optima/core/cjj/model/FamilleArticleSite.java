/*
 * An entity holding only a composite key: equality, hashing and text are all built from that key
 * alone, so two instances with equal keys match each other in sets and maps.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Famille d'articles d'un site. Equality and hashing depend only on the composite key.
 */
public class FamilleArticleSite implements Serializable {

	private static final long serialVersionUID = 1L;

	private FamilleArticleSitePK pk;

	public FamilleArticleSite() {
	}

	public FamilleArticleSite(FamilleArticleSitePK pk) {
		this.pk = pk;
	}

	public FamilleArticleSitePK getPk() {
		return pk;
	}

	public void setPk(FamilleArticleSitePK pk) {
		this.pk = pk;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The text embeds the hash code in hex, so it changes whenever the key changes.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	public boolean equals(final Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof FamilleArticleSite)) {
			result = false;
		} else {
			FamilleArticleSite castOther = (FamilleArticleSite) other;
			// Two keys that are the same reference match, including two null keys; a null key
			// never equals a non-null one.
			result = (getPk() == castOther.getPk()) || (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk()));
		}
		return result;
	}

	public int hashCode() {
		int result = 17;
		result = 37 * result + ((getPk() == null) ? 0 : getPk().hashCode());
		return result;
	}

}
