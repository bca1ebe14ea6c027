/*
 * Describes one schedule record identified by codeHoraPers. It also carries desiHoraPers and
 * codeHoraPersSite strings, nombJour, three dates, deltHeurUtc, coulSupe, the flagSupp enum and a
 * Site link. Identity uses codeHoraPers alone: equals and hashCode ignore every other field, so
 * two records with the same code are interchangeable in sets and maps. flagSupp starts as
 * FlagValEnum.N under the no-argument and code-only constructors. The full constructor overwrites
 * it with whatever is passed, including null. toString lists the scalar fields and the flag but
 * not the site.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/** Les horaires utilisés par les opérarteurs
 * 
 */

public class HorairePersonnel implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Public length limits for the four String fields, readable without an instance; the setters
	 * below store strings of any length.
	 */
	public static final int CODE_HORA_PERS_ATTR_MAX_LENGTH = 13;
	public static final int DESI_HORA_PERS_ATTR_MAX_LENGTH = 79;
	public static final int CODE_HORA_PERS_SITE_ATTR_MAX_LENGTH = 10;
	public static final int COUL_SUPE_ATTR_MAX_LENGTH = 8;

    private String codeHoraPers;
     private String desiHoraPers;
     private String codeHoraPersSite;
     private Integer nombJour;
     private Date dateVali1;
     private Date dateSync1;
     private Date dateSync2;
     private Integer deltHeurUtc;
     private String coulSupe;
     /**
      * This field initializer runs before every constructor body, so N is the default unless the
      * full constructor or setFlagSupp replaces it.
      */
     private FlagValEnum flagSupp = FlagValEnum.N;
     private Site site;
     


    public HorairePersonnel() {
    }


     /**
      * Builds a record with only its identifying code set. Every other field stays null except
      * flagSupp, which keeps N.
      */
     public HorairePersonnel(String codeHoraPers) {
        this.codeHoraPers = codeHoraPers;
    }
    /**
     * Assigns each argument straight to its field. Passing null for pFlagSupp replaces the N
     * default with null, and Date arguments are kept by reference.
     */
    public HorairePersonnel(String pCodeHoraPers, String pDesiHoraPers, String pCodeHoraPersSite, Integer pNombJour, Date pDateVali1, Date pDateSync1, Date pDateSync2, Integer pDeltHeurUtc, String pCoulSupe, FlagValEnum pFlagSupp, Site pSite) {
       this.codeHoraPers = pCodeHoraPers;
       this.desiHoraPers = pDesiHoraPers;
       this.codeHoraPersSite = pCodeHoraPersSite;
       this.nombJour = pNombJour;
       this.dateVali1 = pDateVali1;
       this.dateSync1 = pDateSync1;
       this.dateSync2 = pDateSync2;
       this.deltHeurUtc = pDeltHeurUtc;
       this.coulSupe = pCoulSupe;
       this.flagSupp = pFlagSupp;
       this.site = pSite;
    }
   
    public String getCodeHoraPers() {
        return this.codeHoraPers;
    }
    
    public void setCodeHoraPers(String pCodeHoraPers) {
        this.codeHoraPers = pCodeHoraPers;
    }
    public String getDesiHoraPers() {
        return this.desiHoraPers;
    }
    
    public void setDesiHoraPers(String pDesiHoraPers) {
        this.desiHoraPers = pDesiHoraPers;
    }
    public String getCodeHoraPersSite() {
        return this.codeHoraPersSite;
    }
    
    public void setCodeHoraPersSite(String pCodeHoraPersSite) {
        this.codeHoraPersSite = pCodeHoraPersSite;
    }
    public Integer getNombJour() {
        return this.nombJour;
    }
    
    public void setNombJour(Integer pNombJour) {
        this.nombJour = pNombJour;
    }
    public Date getDateVali1() {
        return this.dateVali1;
    }
    
    public void setDateVali1(Date pDateVali1) {
        this.dateVali1 = pDateVali1;
    }
    public Date getDateSync1() {
        return this.dateSync1;
    }
    
    public void setDateSync1(Date pDateSync1) {
        this.dateSync1 = pDateSync1;
    }
    public Date getDateSync2() {
        return this.dateSync2;
    }
    
    public void setDateSync2(Date pDateSync2) {
        this.dateSync2 = pDateSync2;
    }
    public Integer getDeltHeurUtc() {
        return this.deltHeurUtc;
    }
    
    public void setDeltHeurUtc(Integer pDeltHeurUtc) {
        this.deltHeurUtc = pDeltHeurUtc;
    }
    public String getCoulSupe() {
        return this.coulSupe;
    }
    
    public void setCoulSupe(String pCoulSupe) {
        this.coulSupe = pCoulSupe;
    }
    /**
     * May return null if setFlagSupp(null) was called or the full constructor received a null
     * flag.
     */
    public FlagValEnum getFlagSupp() {
        return this.flagSupp;
    }
    
    public void setFlagSupp(FlagValEnum pFlagSupp) {
        this.flagSupp = pFlagSupp;
    }
    public Site getSite() {
        return this.site;
    }
    
    public void setSite(Site pSite) {
        this.site = pSite;
    }



	/**
	 * Site is left out of the output, so printing a record never calls Site.toString.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeHoraPers").append("='").append(getCodeHoraPers())
				.append("' ");
		buffer.append("desiHoraPers").append("='").append(getDesiHoraPers())
				.append("' ");
		buffer.append("codeHoraPersSite").append("='").append(
				getCodeHoraPersSite()).append("' ");
		buffer.append("nombJour").append("='").append(getNombJour()).append(
				"' ");
		buffer.append("dateVali1").append("='").append(getDateVali1()).append(
				"' ");
		buffer.append("dateSync1").append("='").append(getDateSync1()).append(
				"' ");
		buffer.append("dateSync2").append("='").append(getDateSync2()).append(
				"' ");
		buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc())
				.append("' ");
		buffer.append("coulSupe").append("='").append(getCoulSupe()).append(
				"' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append(
				"' ");
		buffer.append("]");
		return buffer.toString();
	}

	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other)
			result = true;
		else if (other == null)
			result = false;
		else if (!(other instanceof HorairePersonnel))
			result = false;
		else {
			final HorairePersonnel castOther = (HorairePersonnel) other;
			// Compares only codeHoraPers, null-safely: both null counts as equal, and exactly one
			// null counts as different.
			result = ((getCodeHoraPers() == castOther.getCodeHoraPers()) || (getCodeHoraPers() != null
					&& castOther.getCodeHoraPers() != null && getCodeHoraPers()
					.equals(castOther.getCodeHoraPers())));
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Uses the same single field as equals; a null code gives 37 * 17 = 629.
		result = 37
				* result
				+ (getCodeHoraPers() == null ? 0 : getCodeHoraPers().hashCode());
		return result;
	}


}
