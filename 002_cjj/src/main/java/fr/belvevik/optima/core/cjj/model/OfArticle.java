/*
 * An entity holding only a composite key; equals, hashCode and toString all depend on that key, so
 * instances with equal keys are interchangeable in hash sets and maps.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Article rattaché à une opération d'OF. Equality and hashing depend only on the composite key.
 */
public class OfArticle implements Serializable {

	private static final long serialVersionUID = 1L;

	private OfArticlePk pk;

	public OfArticle() {
	}

	public OfArticle(OfArticlePk pk) {
		this.pk = pk;
	}

	public OfArticlePk getPk() {
		return pk;
	}

	public void setPk(OfArticlePk pk) {
		this.pk = pk;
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
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof OfArticle)) {
			result = false;
		} else {
			OfArticle castOther = (OfArticle) other;
			// Two null keys count as equal through the reference test, while a single null key
			// makes the pair unequal.
			result = (getPk() == castOther.getPk()) || (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk()));
		}
		return result;
	}

	public int hashCode() {
		int result = 17;
		// The hash is seeded as 17 times 37, so a null key hashes to 629; all keyless instances
		// therefore share one value, which is consistent with equals.
		result = 37 * result + ((getPk() == null) ? 0 : getPk().hashCode());
		return result;
	}

}
