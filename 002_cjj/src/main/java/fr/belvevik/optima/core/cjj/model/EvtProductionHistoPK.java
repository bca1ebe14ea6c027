/*
 * Seven-part composite key used as the pk of EvtProductionHisto, holding one Integer, five String
 * codes and one Date. equals compares all seven fields null-safely, and hashCode folds the same
 * seven fields, in the same order, with the seed 17 and the multiplier 37. The two methods
 * therefore stay consistent. Every field has a setter, so a key is mutable, and changing one while
 * it, or the record that holds it, is in a hash-based collection breaks lookup.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtProductionHistoPK implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Length limits for the String codes. The setters and constructor here do not check them, so
     * any length a caller passes is stored.
     */
    public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;
    public static final int CODE_OF_ATTR_MAX_LENGTH = 255;
    public static final int CODE_OPER_ATTR_MAX_LENGTH = 255;
    public static final int CODE_ARTI_ATTR_MAX_LENGTH = 255;
    public static final int CODE_TACH_ATTR_MAX_LENGTH = 10;
    private Integer codeTerm;
    private String codeMach;
    private String codeOf;
    private String codeOper;
    private String codeArti;
    private String codeTach;
    /**
     * Compared with Date.equals, so two keys match only when their millisecond instants are
     * identical.
     */
    private Date dateDebuProd;

    /**
     * Leaves all seven fields null; two such keys are equal, with the same hash.
     */
    public EvtProductionHistoPK() {
    }

    /**
     * Parameter order matches the field order, and five parameters are String, so swapped codes
     * compile silently and give a different key.
     */
    public EvtProductionHistoPK(Integer codeTerm, String codeMach, String codeOf, String codeOper, String codeArti, String codeTach, Date dateDebuProd) {
       this.codeTerm = codeTerm;
       this.codeMach = codeMach;
       this.codeOf = codeOf;
       this.codeOper = codeOper;
       this.codeArti = codeArti;
       this.codeTach = codeTach;
       this.dateDebuProd = dateDebuProd;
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

    public Date getDateDebuProd() {
        return this.dateDebuProd;
    }

    /**
     * Stores the reference as given; mutating that Date later changes this key's equality and
     * hash.
     */
    public void setDateDebuProd(Date dateDebuProd) {
        this.dateDebuProd = dateDebuProd;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // The hex part is the overridden, field-based hashCode, so equal keys print the same
        // prefix value.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("codeTerm").append("='").append(getCodeTerm()).append("' ");
        buffer.append("codeMach").append("='").append(getCodeMach()).append("' ");
        buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
        buffer.append("codeOper").append("='").append(getCodeOper()).append("' ");
        buffer.append("codeArti").append("='").append(getCodeArti()).append("' ");
        buffer.append("codeTach").append("='").append(getCodeTach()).append("' ");
        buffer.append("dateDebuProd").append("='").append(getDateDebuProd()).append("' ");
        buffer.append("]");

        return buffer.toString();
    }

    public boolean equals(Object other) {
        boolean result = true;

        if(this == other) {
            result = true;
        } else if(other == null) {
            result = false;
        } else if(!(other instanceof EvtProductionHistoPK)) {
            result = false;
        } else {
            EvtProductionHistoPK castOther = (EvtProductionHistoPK) other;
            // For each field, the same reference or both non-null and equal counts as a match; all
            // seven must match. For example, codeMach null on one key and present on the other
            // makes the result false.
            result = (       ( this.getCodeTerm() == castOther.getCodeTerm() ) || ( this.getCodeTerm()!= null && castOther.getCodeTerm()!= null && this.getCodeTerm().equals( castOther.getCodeTerm() ) ) )
                     && ( ( this.getCodeMach() == castOther.getCodeMach() ) || ( this.getCodeMach()!= null && castOther.getCodeMach()!= null && this.getCodeMach().equals( castOther.getCodeMach() ) ) )
                     && ( ( this.getCodeOf() == castOther.getCodeOf() ) || ( this.getCodeOf()!= null && castOther.getCodeOf()!= null && this.getCodeOf().equals( castOther.getCodeOf() ) ) )
                     && ( ( this.getCodeOper() == castOther.getCodeOper() ) || ( this.getCodeOper()!= null && castOther.getCodeOper()!= null && this.getCodeOper().equals( castOther.getCodeOper() ) ) )
                     && ( ( this.getCodeArti() == castOther.getCodeArti() ) || ( this.getCodeArti()!= null && castOther.getCodeArti()!= null && this.getCodeArti().equals( castOther.getCodeArti() ) ) )
                     && ( ( this.getCodeTach() == castOther.getCodeTach() ) || ( this.getCodeTach()!= null && castOther.getCodeTach()!= null && this.getCodeTach().equals( castOther.getCodeTach() ) ) )
                     && ( ( this.getDateDebuProd() == castOther.getDateDebuProd() ) || ( this.getDateDebuProd()!= null && castOther.getDateDebuProd()!= null && this.getDateDebuProd().equals( castOther.getDateDebuProd() ) ) );
        }

        return result;
    }

    /**
     * Field order matters: the same values placed in different fields usually give a different
     * hash.
     */
    public int hashCode() {
        int result = 17;
 
        if ( this.getCodeTerm() == null ) {
           // A null field adds nothing and only multiplies. With every field null the result is 17
           // times 37 seven times, wrapped to int.
           result = 37 * result;
        } else {
           // With codeTerm 1 the first step gives 17 * 37 + 1 = 630, which the following fields
           // then multiply and add to.
           result = 37 * result + this.getCodeTerm().hashCode();
        }
        if ( this.getCodeMach() == null ) {
           result = 37 * result;
        } else {
           result = 37 * result + this.getCodeMach().hashCode();
        }
        if ( this.getCodeOf() == null ) {
           result = 37 * result;
        } else {
           result = 37 * result + this.getCodeOf().hashCode();
        }
        if ( this.getCodeOper() == null ) {
           result = 37 * result;
        } else {
           result = 37 * result + this.getCodeOper().hashCode();
        }
        if ( this.getCodeArti() == null ) {
           result = 37 * result;
        } else {
           result = 37 * result + this.getCodeArti().hashCode();
        }
        if ( this.getCodeTach() == null ) {
           result = 37 * result;
        } else {
           result = 37 * result + this.getCodeTach().hashCode();
        }
        if ( this.getDateDebuProd() == null ) {
           result = 37 * result;
        } else {
           // Date.hashCode is derived from the millisecond value, matching the Date.equals test
           // used in equals.
           result = 37 * result + this.getDateDebuProd().hashCode();
        }

        return result;
    }
}
