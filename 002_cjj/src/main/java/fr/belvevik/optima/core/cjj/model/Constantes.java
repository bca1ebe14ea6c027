/*
 * Serializable per-site constant: a ConstantesPK of constant code and site code, plus a Site
 * reference, a designation and a string value. Equality and hashing delegate to the key. The value
 * and designation can therefore be updated without changing identity.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class Constantes implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Length limits on the designation and value, not checked by the setters.
	 */
	public static final int DESI_CONS_ATTR_MAX_LENGTH = 100;
	public static final int VALE_CONS_ATTR_MAX_LENGTH = 250;

    private ConstantesPK pk;
    /**
     * The site reference plays no part in equals; only the site code inside the key does.
     */
    private Site site;
    private String desiCons;
    private String valeCons;

    public Constantes() {}

    public Constantes(ConstantesPK pk) {
        this.pk = pk;
    }

	public Constantes(ConstantesPK pk, Site site, String desiCons, String valeCons) {
		this.pk = pk;
		this.site = site;
		this.desiCons = desiCons;
		this.valeCons = valeCons;
	}

	public ConstantesPK getPk() {
		return pk;
	}

	public void setPk(ConstantesPK pk) {
		this.pk = pk;
	}

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}
	
	public String getDesiCons() {
		return desiCons;
	}

	public void setDesiCons(String desiCons) {
		this.desiCons = desiCons;
	}
	
	public String getValeCons() {
		return valeCons;
	}

	public void setValeCons(String valeCons) {
		this.valeCons = valeCons;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The key is printed through ConstantesPK.toString, so the output nests that key's own
		// bracketed form.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("desiCons").append("='").append(getDesiCons()).append("' ");
		buffer.append("valeCons").append("='").append(getValeCons()).append("' ");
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
		else if (!(other instanceof Constantes)) {
			result = false;
		}
		else {

			Constantes castOther = (Constantes) other;
			// Two constants with null keys are equal; otherwise ConstantesPK.equals compares both
			// code and site.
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
