/*
 * EtatPersonnel describes a state by codeEtatPers, with a desiEtatPers label, a codeEtatPersSite,
 * a coulSupe value and links to a Site, a SectionAna, a Tache and a FamilleEtatPers. Only
 * codeEtatPers feeds equals and hashCode. Two instances loaded separately with the same code are
 * therefore interchangeable as map keys or set members, whatever their links hold. No constructor
 * sets defaults, so any field not passed in stays null.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class EtatPersonnel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Maximum lengths for codeEtatPers, desiEtatPers, codeEtatPersSite and coulSupe, exposed as
	 * public constants.
	 */
	public static final int CODE_ETAT_PERS_ATTR_MAX_LENGTH = 13;
	public static final int DESI_ETAT_PERS_ATTR_MAX_LENGTH = 79;
	public static final int CODE_ETAT_PERS_SITE_ATTR_MAX_LENGTH = 10;
	public static final int COUL_SUPE_ATTR_MAX_LENGTH = 8;

	
	private String codeEtatPers;
	private String desiEtatPers;
	private String codeEtatPersSite;
	private Site site;
	private SectionAna sectAnal;
	private Tache tach;
	private String coulSupe;
	private FamilleEtatPers famiEtatPers;
		
	public EtatPersonnel() {
		super();
	}
	
	public EtatPersonnel(String codeEtatPers) {
		super();
		this.codeEtatPers = codeEtatPers;
	}

	/**
	 * The first three parameters are all String, so swapping any two of them still compiles. Keep
	 * the order code, then label, then site code.
	 */
	public EtatPersonnel(String codeEtatPers, String desiEtatPers, String codeEtatPersSite, Site site,
			SectionAna sectAnal, Tache tach, String coulSupe,FamilleEtatPers famiEtatPers) {
		super();
		this.codeEtatPers = codeEtatPers;
		this.desiEtatPers = desiEtatPers;
		this.codeEtatPersSite = codeEtatPersSite;
		this.site = site;
		this.sectAnal = sectAnal;
		this.tach = tach;
		this.coulSupe = coulSupe;
		this.famiEtatPers = famiEtatPers;
	}

	public String getCodeEtatPers() {
		return codeEtatPers;
	}

	public void setCodeEtatPers(String codeEtatPers) {
		this.codeEtatPers = codeEtatPers;
	}

	public String getDesiEtatPers() {
		return desiEtatPers;
	}

	public void setDesiEtatPers(String desiEtatPers) {
		this.desiEtatPers = desiEtatPers;
	}

	public String getCodeEtatPersSite() {
		return codeEtatPersSite;
	}

	public void setCodeEtatPersSite(String codeEtatPersSite) {
		this.codeEtatPersSite = codeEtatPersSite;
	}

	
	public Site getSite() {
		return site;
	}

	
	public void setSite(Site site) {
		this.site = site;
	}
	
	
	public SectionAna getSectAnal() {
		return sectAnal;
	}

	
	public void setSectAnal(SectionAna sectAnal) {
		this.sectAnal = sectAnal;
	}
	

	
	public Tache getTach() {
		return tach;
	}

	
	public void setTach(Tache tach) {
		this.tach = tach;
	}
	
	
	public String getCoulSupe() {
		return coulSupe;
	}

	
	public void setCoulSupe(String coulSupe) {
		this.coulSupe = coulSupe;
	}

	
	public FamilleEtatPers getFamiEtatPers() {
		return famiEtatPers;
	}

	
	public void setFamiEtatPers(FamilleEtatPers famiEtatPers) {
		this.famiEtatPers = famiEtatPers;
	}
	

	/**
	 * Shows only the four String fields and none of the linked objects, so printing never calls
	 * into Site, SectionAna, Tache or FamilleEtatPers.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeEtatPers").append("='").append(getCodeEtatPers()).append("' ");
		buffer.append("desiEtatPers").append("='").append(getDesiEtatPers()).append("' ");
		buffer.append("codeEtatPersSite").append("='").append(getCodeEtatPersSite()).append("' ");
		buffer.append("coulSupe").append("='").append(getCoulSupe()).append("' ");
		buffer.append("]");		
		return buffer.toString();
	}
	
	/**
	 * Matching codes decide equality. Two null codes also match through the == test, but a null on
	 * only one side does not.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof EtatPersonnel) ) return false;
		EtatPersonnel castOther = (EtatPersonnel) other;
		return ( 
			(this.getCodeEtatPers()==castOther.getCodeEtatPers()) ||
			( this.getCodeEtatPers()!=null && castOther.getCodeEtatPers()!=null && this.getCodeEtatPers().equals(castOther.getCodeEtatPers()) )
		);
	}
	
	/**
	 * Depends only on codeEtatPers so that it agrees with equals. A null code gives 37*17+0 = 629.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getCodeEtatPers() == null ? 0 : this.getCodeEtatPers().hashCode() );
		return result;
	}

	
}
