/*
 * EtatMachine records a state with its code, a desiEtatMach label, a codeEtatMachSite, a coulSupe
 * value and links to a Site and a FamilleEtatMach. Its identity is codeEtatMach alone, because
 * equals and hashCode ignore every other field. Updating a label or a link therefore leaves an
 * instance's place in a HashSet unchanged. Changing codeEtatMach while the instance is stored in a
 * hashed collection changes its hash and breaks lookups.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class EtatMachine implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Maximum lengths for codeEtatMach, desiEtatMach, codeEtatMachSite and coulSupe, exposed as
	 * public constants.
	 */
	public static final int CODE_ETAT_MACH_ATTR_MAX_LENGTH = 13;
	public static final int DESI_ETAT_MACH_ATTR_MAX_LENGTH = 79;
	public static final int CODE_ETAT_MACH_SITE_ATTR_MAX_LENGTH = 10;
	public static final int COUL_SUPE_ATTR_MAX_LENGTH = 8;
	
	private String codeEtatMach;
	private String desiEtatMach;
	private String codeEtatMachSite;
	private String coulSupe;
	private Site site;
	private FamilleEtatMach famiEtatMach;
	
	/**
	 * Both the no-argument and code-only constructors set no defaults, so every field they do not
	 * receive stays null.
	 */
	public EtatMachine() {
		super();
	}
	
	public EtatMachine(String codeEtatMach) {
		super();
		this.codeEtatMach = codeEtatMach;
	}
	
	public EtatMachine(String codeEtatMach, String desiEtatMach, String codeEtatMachSite, String coulSupe,
			Site site, FamilleEtatMach famiEtatMach) {
		super();
		this.codeEtatMach = codeEtatMach;
		this.desiEtatMach = desiEtatMach;
		this.codeEtatMachSite = codeEtatMachSite;
		this.coulSupe = coulSupe;
		this.site = site;
		this.famiEtatMach = famiEtatMach;
	}


	public String getCodeEtatMach() { 
		return codeEtatMach;
	}

	
	public void setCodeEtatMach(String codeEtatMach) {
		this.codeEtatMach = codeEtatMach;
	}

	
	public String getDesiEtatMach() { 
		return desiEtatMach;
	}

	
	public void setDesiEtatMach(String desiEtatMach) {
		this.desiEtatMach = desiEtatMach;
	}

	
	public String getCodeEtatMachSite() { 
		return codeEtatMachSite;
	}

	
	public void setCodeEtatMachSite(String codeEtatMachSite) {
		this.codeEtatMachSite = codeEtatMachSite;
	}

	
	public String getCoulSupe() { 
		return coulSupe;
	}

	
	public void setCoulSupe(String coulSupe) {
		this.coulSupe = coulSupe;
	}

	
	public Site getSite() {
		return site;
	}

	
	public void setSite(Site site) {
		this.site = site;
	}
	
	
	public FamilleEtatMach getFamiEtatMach() {
		return famiEtatMach;
	}

	
	public void setFamiEtatMach(FamilleEtatMach famiEtatMach) {
		this.famiEtatMach = famiEtatMach;
	}
	

	/**
	 * Lists the four String fields and leaves out site and famiEtatMach. The hex part is hashCode,
	 * so it reads 275 when codeEtatMach is null.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeEtatMach").append("='").append(getCodeEtatMach()).append("' ");
		buffer.append("desiEtatMach").append("='").append(getDesiEtatMach()).append("' ");
		buffer.append("codeEtatMachSite").append("='").append(getCodeEtatMachSite()).append("' ");
		buffer.append("coulSupe").append("='").append(getCoulSupe()).append("' ");
		buffer.append("]");		
		return buffer.toString();
	}
	
	/**
	 * A null code on both sides matches through ==. A null on only one side never matches.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof EtatMachine) ) return false;
		EtatMachine castOther = (EtatMachine) other;
		return ( 
			(this.getCodeEtatMach()==castOther.getCodeEtatMach()) ||
			( this.getCodeEtatMach()!=null && castOther.getCodeEtatMach()!=null && this.getCodeEtatMach().equals(castOther.getCodeEtatMach()) )
		);
	}
	
	/**
	 * Derived from codeEtatMach only, for example 37*17+0 = 629 for a null code, which keeps it
	 * consistent with equals.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getCodeEtatMach() == null ? 0 : this.getCodeEtatMach().hashCode() );
		return result;
	}

	
}
