/*
 * Identifies a production event by five string codes: machine, manufacturing order, operation,
 * task and article. It also carries a terminal code and a production start date. Each string code
 * starts at "-", and its setter stores "-" for null or empty input, so those five codes never hold
 * null or an empty string. equals and hashCode compare only the five codes, so codeTerm and
 * dateDebuProd never change equality.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtProdPK implements Serializable {

	private static final long serialVersionUID = 8205921230734586064L;
	// Constructeurs
	public EvtProdPK() {

	}

	private String codeMach = "-";

	public String getCodeMach() {
		return codeMach;
	}

	public void setCodeMach(String codeMach) {
		// For example, setCodeMach(null) and setCodeMach("") both store "-", while "M01" is kept.
		// A string of spaces is kept as well, because only isEmpty() is checked. The other code
		// setters follow the same rule.
		if (codeMach != null && !codeMach.isEmpty()) {
			this.codeMach = codeMach;
		} else {
			this.codeMach = "-";
		}
	}

	private String codeOf = "-";

	public String getCodeOf() {
		return codeOf;
	}

	public void setCodeOf(String codeOf) {
		if (codeOf != null && !codeOf.isEmpty()) {
			this.codeOf = codeOf;
		} else {
			this.codeOf = "-";
		}
	}

	private String codeOper = "-";

	public String getCodeOper() {
		return codeOper;
	}

	public void setCodeOper(String codeOper) {
		if (codeOper != null && !codeOper.isEmpty()) {
			this.codeOper = codeOper;
		} else {
			this.codeOper = "-";
		}
	}

	private String codeTach = "-";

	public String getCodeTach() {
		return codeTach;
	}

	public void setCodeTach(String codeTach) {
		if (codeTach != null && !codeTach.isEmpty()) {
			this.codeTach = codeTach;
		} else {
			this.codeTach = "-";
		}
	}

	private String codeArti = "-";

	public String getCodeArti() {
		return codeArti;
	}

	public void setCodeArti(String codeArti) {
		if (codeArti != null && !codeArti.isEmpty()) {
			this.codeArti = codeArti;
		} else {
			this.codeArti = "-";
		}
	}

	/**
	 * Neither this field nor dateDebuProd has a default, and neither takes part in equals,
	 * hashCode or toString.
	 */
	private Integer codeTerm;

	public Integer getCodeTerm() {
		return codeTerm;
	}

	public void setCodeTerm(Integer codeTerm) {
		this.codeTerm = codeTerm;
	}
	
	private Date dateDebuProd;

	public Date getDateDebuProd() {
		return dateDebuProd;
	}

	public void setDateDebuProd(Date dateDebuProd) {
		this.dateDebuProd = dateDebuProd;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The codes are folded in this order: article, machine, order, operation, task. Because
		// the setters never store null, each code contributes its String hash.
		result = prime * result
				+ ((codeArti == null) ? 0 : codeArti.hashCode());
		result = prime * result
				+ ((codeMach == null) ? 0 : codeMach.hashCode());
		result = prime * result + ((codeOf == null) ? 0 : codeOf.hashCode());
		result = prime * result
				+ ((codeOper == null) ? 0 : codeOper.hashCode());
		result = prime * result
				+ ((codeTach == null) ? 0 : codeTach.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EvtProdPK other = (EvtProdPK) obj;
		// Each of the five codes must be equal, with a null code matching only a null code; the
		// first mismatch returns false.
		if (codeArti == null) {
			if (other.codeArti != null)
				return false;
		} else if (!codeArti.equals(other.codeArti))
			return false;
		if (codeMach == null) {
			if (other.codeMach != null)
				return false;
		} else if (!codeMach.equals(other.codeMach))
			return false;
		if (codeOf == null) {
			if (other.codeOf != null)
				return false;
		} else if (!codeOf.equals(other.codeOf))
			return false;
		if (codeOper == null) {
			if (other.codeOper != null)
				return false;
		} else if (!codeOper.equals(other.codeOper))
			return false;
		if (codeTach == null) {
			if (other.codeTach != null)
				return false;
		} else if (!codeTach.equals(other.codeTach))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Only the five string codes appear in this text.
		return "EvtProdPK [codeMach=" + codeMach + ", codeOf=" + codeOf
				+ ", codeOper=" + codeOper + ", codeTach=" + codeTach
				+ ", codeArti=" + codeArti + "]";
	}

}
