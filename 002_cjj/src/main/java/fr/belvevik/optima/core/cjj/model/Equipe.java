/*
 * Equipe holds a code, a desiEqui label, a codeEquiSite and the linked Site, plus a flagSupp flag.
 * Equality and hashing use codeEqui alone, so two instances with the same code match even when
 * their other fields differ.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class Equipe implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Maximum lengths for codeEqui, desiEqui and codeEquiSite, exposed as public constants.
	 */
	public static final int CODE_EQUI_ATTR_MAX_LENGTH = 13;
	public static final int DESI_EQUI_ATTR_MAX_LENGTH = 79;
	public static final int CODE_EQUI_SITE_ATTR_MAX_LENGTH = 10;
	
private String codeEqui;
	private String desiEqui;
	private String codeEquiSite;
	private FlagValEnum flagSupp;
	private Site site;
	
	/**
	 * The no-argument and code-only constructors start flagSupp at FlagValEnum.N. The full
	 * constructor takes flagSupp as given, so it can be null there.
	 */
	public Equipe() {
		super();
		this.flagSupp = FlagValEnum.N;
	}
	
	public Equipe(String codeEqui) {
		super();
		this.flagSupp = FlagValEnum.N;
		this.codeEqui = codeEqui;
	}
	
	public Equipe(String codeEqui, String desiEqui, String codeEquiSite, FlagValEnum flagSupp, Site site) {
		super();
		this.codeEqui = codeEqui;
		this.desiEqui = desiEqui;
		this.codeEquiSite = codeEquiSite;
		this.flagSupp = flagSupp;
		this.site = site;
	}


	public String getCodeEqui() { 
		return codeEqui;
	}

	
	public void setCodeEqui(String codeEqui) {
		this.codeEqui = codeEqui;
	}

	
	public String getDesiEqui() { 
		return desiEqui;
	}

	
	public void setDesiEqui(String desiEqui) {
		this.desiEqui = desiEqui;
	}

	
	public String getCodeEquiSite() { 
		return codeEquiSite;
	}

	
	public void setCodeEquiSite(String codeEquiSite) {
		this.codeEquiSite = codeEquiSite;
	}

	
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	
	public void setFlagSupp(FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}
	
	
	public Site getSite() {
		return site;
	}

	
	public void setSite(Site site) {
		this.site = site;
	}
	

	/**
	 * Shows the four scalar fields but not site. The hex part is hashCode, which depends only on
	 * codeEqui.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeEqui").append("='").append(getCodeEqui()).append("' ");
		buffer.append("desiEqui").append("='").append(getDesiEqui()).append("' ");
		buffer.append("codeEquiSite").append("='").append(getCodeEquiSite()).append("' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append("' ");
		buffer.append("]");		
		return buffer.toString();
	}
	
	/**
	 * Two null codes count as equal through the reference test. Otherwise String.equals on
	 * codeEqui decides.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof Equipe) ) return false;
		Equipe castOther = (Equipe) other;
		return ( 
			(this.getCodeEqui()==castOther.getCodeEqui()) ||
			( this.getCodeEqui()!=null && castOther.getCodeEqui()!=null && this.getCodeEqui().equals(castOther.getCodeEqui()) )
		);
	}
	
	/**
	 * A null codeEqui gives 37*17+0 = 629. Any change here must keep matching equals.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getCodeEqui() == null ? 0 : this.getCodeEqui().hashCode() );
		return result;
	}

	
}
