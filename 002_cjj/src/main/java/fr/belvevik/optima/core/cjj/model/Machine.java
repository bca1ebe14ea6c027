/*
 * Holds one machine reference record identified by codeMach. It also carries three more String
 * fields and links to a Terminal, an Equipe, an Atelier, a SectionGeo, a SectionAna and a Site.
 * Equality and hashing rest on codeMach only, so records with the same code count as the same
 * entry in hash-based collections regardless of their links. toString prints the four String
 * fields and none of the linked objects.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Referentiel Machine
 */

public class Machine implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Public length limits for codeMach, desiMach, codeMachSite and typeMach, with 2 as typeMach's
	 * limit. The setters store values of any length.
	 */
	public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;

	public static final int DESI_MACH_ATTR_MAX_LENGTH = 79;

	public static final int CODE_MACH_SITE_ATTR_MAX_LENGTH = 10;

	public static final int TYPE_MACH_ATTR_MAX_LENGTH = 2;


    private String codeMach;
     private String desiMach;
     private String codeMachSite;
     private String typeMach;
     private Terminal term;
     private Equipe equi;
     private Atelier atel;
     private SectionGeo sectGeog;
     private SectionAna sectAnal;
     private Site site;
     


    public Machine() {
    }


     /**
      * Sets only codeMach, which is enough for equals and hashCode; all links stay null.
      */
     public Machine(String codeMach) {
        this.codeMach = codeMach;
    }
    /**
     * Copies each argument to its field without checks, and null is accepted for any of them.
     */
    public Machine(String pCodeMach, String pDesiMach, String pCodeMachSite, String pTypeMach, Terminal pTerm, Equipe pEqui, Atelier pAtel, SectionGeo pSectGeog, SectionAna pSectAnal, Site pSite) {
       this.codeMach = pCodeMach;
       this.desiMach = pDesiMach;
       this.codeMachSite = pCodeMachSite;
       this.typeMach = pTypeMach;
       this.term = pTerm;
       this.equi = pEqui;
       this.atel = pAtel;
       this.sectGeog = pSectGeog;
       this.sectAnal = pSectAnal;
       this.site = pSite;
    }
   
    public String getCodeMach() {
        return this.codeMach;
    }
    
    public void setCodeMach(String pCodeMach) {
        this.codeMach = pCodeMach;
    }
    public String getDesiMach() {
        return this.desiMach;
    }
    
    public void setDesiMach(String pDesiMach) {
        this.desiMach = pDesiMach;
    }
    public String getCodeMachSite() {
        return this.codeMachSite;
    }
    
    public void setCodeMachSite(String pCodeMachSite) {
        this.codeMachSite = pCodeMachSite;
    }
    public String getTypeMach() {
        return this.typeMach;
    }
    
    public void setTypeMach(String pTypeMach) {
        this.typeMach = pTypeMach;
    }
    public Terminal getTerm() {
        return this.term;
    }
    
    public void setTerm(Terminal pTerm) {
        this.term = pTerm;
    }
    public Equipe getEqui() {
        return this.equi;
    }
    
    public void setEqui(Equipe pEqui) {
        this.equi = pEqui;
    }
    public Atelier getAtel() {
        return this.atel;
    }
    
    public void setAtel(Atelier pAtel) {
        this.atel = pAtel;
    }
    public SectionGeo getSectGeog() {
        return this.sectGeog;
    }
    
    public void setSectGeog(SectionGeo pSectGeog) {
        this.sectGeog = pSectGeog;
    }
    public SectionAna getSectAnal() {
        return this.sectAnal;
    }
    
    public void setSectAnal(SectionAna pSectAnal) {
        this.sectAnal = pSectAnal;
    }
    public Site getSite() {
        return this.site;
    }
    
    public void setSite(Site pSite) {
        this.site = pSite;
    }



	/**
	 * Leaves out the six linked objects, so none of their toString methods are called and null
	 * links print nothing.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeMach").append("='").append(getCodeMach()).append(
				"' ");
		buffer.append("desiMach").append("='").append(getDesiMach()).append(
				"' ");
		buffer.append("codeMachSite").append("='").append(getCodeMachSite())
				.append("' ");
		buffer.append("typeMach").append("='").append(getTypeMach()).append(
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
		else if (!(other instanceof Machine))
			result = false;
		else {
			final Machine castOther = (Machine) other;
			// Null-safe comparison of codeMach alone: the same reference or both null gives true.
			// Otherwise both must be non-null and String.equals must hold, which is
			// case-sensitive.
			result = ((getCodeMach() == castOther.getCodeMach()) || (getCodeMach() != null
					&& castOther.getCodeMach() != null && getCodeMach()
					.equals(castOther.getCodeMach())));
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Mirrors equals on codeMach. For a null code the value is 629; for a non-null code it is
		// 629 + codeMach.hashCode(), and int overflow wraps around.
		result = 37
				* result
				+ (getCodeMach() == null ? 0 : getCodeMach().hashCode());
		return result;
	}


}
