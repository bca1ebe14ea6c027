package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe de clé composite des évènements personnels
 */
public class EvtPersPk implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2453114159700873481L;

	/**
	 * Le code machine associée à l'activité. 
	 * Vaut "-" par défaut.
	 */
	private String codeMach = "-";

	/**
	 * Le code de l'ordre de fabrication associé à l'évènement.
	 * Vaut "-" par défaut.
	 */
	private String codeOf = "-";

	/**
	 * Le code de l'opération associée à l'évènement.
	 * Vaut "-" par défaut.
	 */
	private String codeOper = "-";

	/**
	 * Le code de l'article associé à l'évènement.
	 * Vaut "-" par défaut.
	 */
	private String codeArti = "-";
	
	/**
	 * Le code tache associée à l'activité du personnel
	 */
	private String codeTach = "-";
	
	/**
	 * Le code du terminal associé à l'activité.
	 */
	private Integer codeTerm;
	
	/**
	 * La date de début de la déclaration de production.
	 */
	private Date dateDebuProd;
	
	/**
	 * La date de début de la déclaration du personnel.
	 */
	private Date dateDebuPers;


	/**
	 * getCodeMach()
	 */
	public String getCodeMach() {
		return codeMach;
	}

	/**
	 * setCodeMach()
	 */
	public void setCodeMach(String codeMach) {
		// Null and empty codes are stored as "-", so the code fields of this key are never null or
		// empty once set; the other code setters follow the same rule.
		if(codeMach!=null && !codeMach.isEmpty()) {
			this.codeMach = codeMach; 
		} else {
			this.codeMach = "-"; 
		}
	}

	/**
	 * getCodeOf()
	 */
	public String getCodeOf() {
		return codeOf;
	}

	/**
	 * setCodeOf()
	 */
	public void setCodeOf(String codeOf) {
		if(codeOf!=null && !codeOf.isEmpty()) {
			this.codeOf = codeOf; 
		} else {
			this.codeOf = "-"; 
		}
	}

	/**
	 * getCodeOper()
	 */
	public String getCodeOper() {
		return codeOper;
	}

	/**
	 * setCodeOper()
	 */
	public void setCodeOper(String codeOper) {
		if(codeOper!=null && !codeOper.isEmpty()) {
			this.codeOper = codeOper; 
		} else {
			this.codeOper = "-"; 
		}
	}

	/**
	 * getCodeTach()
	 */
	public String getCodeTach() {
		return codeTach;
	}

	/**
	 * setCodeTach()
	 */
	public void setCodeTach(String codeTach) {
		if(codeTach!=null && !codeTach.isEmpty()) {
			this.codeTach = codeTach; 
		} else {
			this.codeTach = "-"; 
		}
	}
	
	/**
	 * getCodeArti()
	 */
	public String getCodeArti() {
		return codeArti;
	}

	/**
	 * setCodeArti()
	 */
	public void setCodeArti(String codeArti) {
		if(codeArti!=null && !codeArti.isEmpty()) {
			this.codeArti = codeArti; 
		} else {
			this.codeArti = "-"; 
		}
	}

	/**
	 * getCodeTerm()
	 */
	public Integer getCodeTerm() {
		return codeTerm;
	}

	/**
	 * setCodeTerm()
	 */
	public void setCodeTerm(Integer codeTerm) {
		// codeTerm and the two dates have no "-" default and may stay null.
		this.codeTerm = codeTerm;
	}
	
	/**
	 * getDateDebuProd()
	 */
	public Date getDateDebuProd() {
		return dateDebuProd;
	}

	/**
	 * setDateDebuProd()
	 */
	public void setDateDebuProd(Date dateDebuProd) {
		this.dateDebuProd = dateDebuProd;
	}
	
	
	/**
	 * getdateDebuPers()
	 */
	public Date getdateDebuPers() {
		return dateDebuPers;
	}

	/**
	 * setDateDebuPers()
	 */
	public void setDateDebuPers(Date dateDebuPers) {
		this.dateDebuPers = dateDebuPers;
	}

	/**
	 * hashCode()
	 */
	@Override
	public int hashCode() {
		// The five code fields, codeTerm and both start dates are hashed, matching equals.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((codeArti == null) ? 0 : codeArti.hashCode());
		result = prime * result
				+ ((codeMach == null) ? 0 : codeMach.hashCode());
		result = prime * result
				+ ((codeOf == null) ? 0 : codeOf.hashCode());
		result = prime * result
				+ ((codeOper == null) ? 0 : codeOper.hashCode());
		result = prime * result
				+ ((codeTach == null) ? 0 : codeTach.hashCode());
		result = prime * result
				+ ((codeTerm == null) ? 0 : codeTerm.hashCode());
		result = prime * result
				+ ((dateDebuProd == null) ? 0 : dateDebuProd.hashCode());
		result = prime * result
				+ ((dateDebuPers == null) ? 0 : dateDebuPers.hashCode());
		return result;
	}

	/**
	 * equals()
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EvtPersPk other = (EvtPersPk) obj;
		// Fields are compared through the other object's getters; the null branches can only
		// matter through reflection or deserialization, since the setters never store null.
		if (codeArti == null) {
			if (other.getCodeArti() != null)
				return false;
		} else if (!codeArti.equals(other.getCodeArti()))
			return false;
		if (codeMach == null) {
			if (other.getCodeMach() != null)
				return false;
		} else if (!codeMach.equals(other.getCodeMach()))
			return false;
		if (codeOf == null) {
			if (other.getCodeOf() != null)
				return false;
		} else if (!codeOf.equals(other.getCodeOf()))
			return false;
		if (codeOper == null) {
			if (other.getCodeOper() != null)
				return false;
		} else if (!codeOper.equals(other.getCodeOper()))
			return false;
		if (codeTach == null) {
			if (other.getCodeTach() != null)
				return false;
		} else if (!codeTach.equals(other.getCodeTach()))
			return false;
		if (codeTerm == null) {
			if (other.getCodeTerm() != null)
				return false;
		} else if (!codeTerm.equals(other.getCodeTerm()))
			return false;
		if (dateDebuProd == null) {
			if (other.getDateDebuProd() != null)
				return false;
		} else if (!dateDebuProd.equals(other.getDateDebuProd()))
			return false;
		if (dateDebuPers == null) {
			if (other.getdateDebuPers() != null)
				return false;
		} else if (!dateDebuPers.equals(other.getdateDebuPers()))
			return false;
		return true;
	}

	/**
	 * toString()
	 */
	@Override
	public String toString() {
		// The text starts with "EvtProdPK" and omits codeTerm and both dates.
		return "EvtProdPK [codeMach=" + codeMach + ", codeOf=" + codeOf
				+ ", codeOper=" + codeOper + ", codeTach=" + codeTach
				+ ", codeArti=" + codeArti + "]";
	}
	
	
	
}
