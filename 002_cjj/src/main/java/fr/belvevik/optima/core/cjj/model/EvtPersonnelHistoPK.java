/*
 * Holds the nine values that together identify one EvtPersonnelHisto record: six String codes, one
 * Integer code and two Date fields. Instances are mutable beans, filled through the constructor or
 * the setters. equals compares all nine fields null-safely, and hashCode folds the same nine
 * fields in the same order, so equal keys always produce equal hashes; a field added to one of the
 * two methods must be added to the other. toString prints every field, and the owning record's
 * toString shows this text for its key.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtPersonnelHistoPK implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Length limits for the String key fields; this class declares them but never reads them, so
	 * any length check happens outside it.
	 */
	public static final int MATR_ATTR_MAX_LENGTH = 13;
	public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;
	public static final int CODE_OF_ATTR_MAX_LENGTH = 255;
	public static final int CODE_OPER_ATTR_MAX_LENGTH = 255;
	public static final int CODE_ARTI_ATTR_MAX_LENGTH = 255;
	public static final int CODE_TACH_ATTR_MAX_LENGTH = 10;
	/**
	 * Any field may be null; equals and hashCode treat null as a value of its own and do not
	 * reject it.
	 */
	private String matr;
	private Integer codeTerm;
	private String codeMach;
	private String codeOf;
	private String codeOper;
	private String codeArti;
	private String codeTach;
	private Date dateDebuPers;
	private Date dateDebuProd;

	/**
	 * Leaves all nine fields null, and keys built this way are equal to each other.
	 */
	public EvtPersonnelHistoPK() {
	}

	/**
	 * Parameters follow field order; codeMach through codeTach are five Strings in a row and the
	 * two Dates are adjacent, so swapping two of them compiles and silently builds a different
	 * key.
	 */
	public EvtPersonnelHistoPK(String matr, Integer codeTerm,
			String codeMach, String codeOf, String codeOper, String codeArti,
			String codeTach, Date dateDebuPers, Date dateDebuProd) {
		this.matr = matr;
		this.codeTerm = codeTerm;
		this.codeMach = codeMach;
		this.codeOf = codeOf;
		this.codeOper = codeOper;
		this.codeArti = codeArti;
		this.codeTach = codeTach;
		this.dateDebuPers = dateDebuPers;
		this.dateDebuProd = dateDebuProd;
	}

	public String getMatr() {
		return this.matr;
	}

	public void setMatr(String matr) {
		this.matr = matr;
	}

	public Integer getCodeTerm() {
		return this.codeTerm;
	}

	public void setCodeTerm(Integer codeTerm) {
		this.codeTerm = codeTerm;
	}

	public String getCodeMach() {
		return this.codeMach;
	}

	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	public String getCodeOf() {
		return this.codeOf;
	}

	public void setCodeOf(String codeOf) {
		this.codeOf = codeOf;
	}

	public String getCodeOper() {
		return this.codeOper;
	}

	public void setCodeOper(String codeOper) {
		this.codeOper = codeOper;
	}

	public String getCodeArti() {
		return this.codeArti;
	}

	public void setCodeArti(String codeArti) {
		this.codeArti = codeArti;
	}

	public String getCodeTach() {
		return this.codeTach;
	}

	public void setCodeTach(String codeTach) {
		this.codeTach = codeTach;
	}

	public Date getDateDebuPers() {
		return this.dateDebuPers;
	}

	public void setDateDebuPers(Date dateDebuPers) {
		this.dateDebuPers = dateDebuPers;
	}

	public Date getDateDebuProd() {
		return this.dateDebuProd;
	}

	public void setDateDebuProd(Date dateDebuProd) {
		this.dateDebuProd = dateDebuProd;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The hex part is this class's hashCode, so equal keys print the same prefix.
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("matr").append("='").append(getMatr()).append("' ");
		buffer.append("codeTerm").append("='").append(getCodeTerm())
				.append("' ");
		buffer.append("codeMach").append("='").append(getCodeMach())
				.append("' ");
		buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
		buffer.append("codeOper").append("='").append(getCodeOper())
				.append("' ");
		buffer.append("codeArti").append("='").append(getCodeArti())
				.append("' ");
		buffer.append("codeTach").append("='").append(getCodeTach())
				.append("' ");
		buffer.append("dateDebuPers").append("='").append(getDateDebuPers())
				.append("' ");
		buffer.append("dateDebuProd").append("='").append(getDateDebuProd())
				.append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	public boolean equals(Object other) {
		boolean result = true;
		if (this == other)
			result = true;
		else {
			if ((other == null) || (!(other instanceof EvtPersonnelHistoPK))) {
				result = false;
			} else {
				EvtPersonnelHistoPK castOther = (EvtPersonnelHistoPK) other;
				// For each of the nine fields in declaration order, the values match when both
				// references are identical (including both null) or both are non-null and equal by
				// their own equals; && stops at the first mismatch. Date.equals compares
				// millisecond times, so two separately created Dates for the same instant match.
				result = (((getMatr() == castOther.getMatr()) || ((getMatr() != null)
						&& (castOther.getMatr() != null) && (getMatr()
						.equals(castOther.getMatr())))) && ((getCodeTerm() == castOther
						.getCodeTerm()) || ((getCodeTerm() != null)
						&& (castOther.getCodeTerm() != null) && (getCodeTerm()
						.equals(castOther.getCodeTerm())))))
						&& (((getCodeMach() == castOther.getCodeMach()) || ((getCodeMach() != null)
								&& (castOther.getCodeMach() != null) && (getCodeMach()
								.equals(castOther.getCodeMach()))))
								&& (((getCodeOf() == castOther.getCodeOf()) || ((getCodeOf() != null)
										&& (castOther.getCodeOf() != null) && (getCodeOf()
										.equals(castOther.getCodeOf()))))
										&& ((getCodeOper() == castOther
												.getCodeOper()) || ((getCodeOper() != null)
												&& (castOther.getCodeOper() != null) && (getCodeOper()
												.equals(castOther.getCodeOper()))))
												&& (((getCodeArti() == castOther
														.getCodeArti()) || ((getCodeArti() != null)
														&& (castOther.getCodeArti() != null) && (getCodeArti()
														.equals(castOther.getCodeArti()))))
														&& ((getCodeTach() == castOther
																.getCodeTach()) || ((getCodeTach() != null)
																&& (castOther.getCodeTach() != null) && (getCodeTach()
																.equals(castOther.getCodeTach()))))
																&& ((getDateDebuPers() == castOther
																		.getDateDebuPers()) || ((getDateDebuPers() != null)
																		&& (castOther.getDateDebuPers() != null) && (getDateDebuPers()
																		.equals(castOther.getDateDebuPers()))))
																		&& ((getDateDebuProd() == castOther
																				.getDateDebuProd()) || ((getDateDebuProd() != null)
																				&& (castOther.getDateDebuProd() != null) && (getDateDebuProd()
																				.equals(castOther.getDateDebuProd())))))));
			}
		}
		return result;
	}

	/**
	 * Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds the
	 * field's hash, or 0 for null; int overflow wraps silently, which does no harm to hashing.
	 */
	public int hashCode() {
		int result = 17;

		// First step as an example: with matr null, result becomes 37 * 17 + 0 = 629 before
		// codeTerm is folded in.
		int matrValue = getMatr() == null ? 0 : getMatr().hashCode();
		result = 37 * result + matrValue;

		int codeTermValue = getCodeTerm() == null ? 0 : getCodeTerm()
				.hashCode();
		result = 37 * result + codeTermValue;

		int codeMachValue = getCodeMach() == null ? 0 : getCodeMach()
				.hashCode();
		result = 37 * result + codeMachValue;

		int codeOfValue = getCodeOf() == null ? 0 : getCodeOf().hashCode();
		result = 37 * result + codeOfValue;

		int codeOperValue = getCodeOper() == null ? 0 : getCodeOper()
				.hashCode();
		result = 37 * result + codeOperValue;

		int codeArtiValue = getCodeArti() == null ? 0 : getCodeArti()
				.hashCode();
		result = 37 * result + codeArtiValue;

		int codeTachValue = getCodeTach() == null ? 0 : getCodeTach()
				.hashCode();
		result = 37 * result + codeTachValue;

		int dateDebuPersValue = getDateDebuPers() == null ? 0
				: getDateDebuPers().hashCode();
		result = 37 * result + dateDebuPersValue;

		int dateDebuProdValue = getDateDebuProd() == null ? 0
				: getDateDebuProd().hashCode();
		// Each field is weighted by a different power of 37, so moving a value from one field to
		// another, for instance swapping codeOf and codeOper, usually changes the hash.
		result = 37 * result + dateDebuProdValue;

		return result;
	}
}
