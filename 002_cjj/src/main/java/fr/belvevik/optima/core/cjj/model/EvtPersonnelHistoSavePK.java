/*
 * Serves as the composite key of EvtPersonnelHistoSave, made of nine nullable components: four
 * String codes and matr, an Integer codeTerm, a String codeTach and two Dates. equals compares all
 * nine components with null-aware checks. hashCode folds the same nine components in the same
 * order, so keys that are equal always hash alike. The owning record's equality and hash delegate
 * to this class, so changing a component alters how that record behaves in hash-based collections.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @description représente la primary key
 */
public class EvtPersonnelHistoSavePK implements Serializable {

    //--------------------------------------------------------------------------
    // Data
    //--------------------------------------------------------------------------

    private static final long serialVersionUID = 1L;
    
	/**
	 * Maximum lengths for the String components: matr and codeMach are 13, codeOf, codeOper and
	 * codeArti are 255, and codeTach is 10. codeTerm is an Integer and has no limit here. These
	 * constants are declared only for other code, and no setter checks them.
	 */
	public static final int MATR_ATTR_MAX_LENGTH                 = 13;
	public static final int CODE_MACH_ATTR_MAX_LENGTH            = 13;
	public static final int CODE_OF_ATTR_MAX_LENGTH              = 255;
	public static final int CODE_OPER_ATTR_MAX_LENGTH            = 255;
	public static final int CODE_ARTI_ATTR_MAX_LENGTH            = 255;
	public static final int CODE_TACH_ATTR_MAX_LENGTH            = 10;

	/**
	 * Every component can be changed through its setter. Two keys are equal only when all nine
	 * components match, with null matching only null.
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

    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------

    /**
     * Constructor
     */
    public EvtPersonnelHistoSavePK() {
    }

    /**
     * Constructor
     */
    public EvtPersonnelHistoSavePK(String matr, Integer codeTerm, String codeMach, String codeOf, String codeOper, String codeArti, String codeTach, Date dateDebuPers, Date dateDebuProd) {
        // Stores each argument as given. The two Date arguments are kept by reference, so changing
        // them afterwards also changes this key and its hash code.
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

    //--------------------------------------------------------------------------
    // Attributes
    //--------------------------------------------------------------------------

    /**
	 * @return String
	*/
    public String getMatr() {
        return matr;
    }

    /**
	 * @param matr
	 *           String
	*/
    public void setMatr(String matr) {
        this.matr = matr;
    }

    /**
	 * @return Integer
	*/
    public Integer getCodeTerm() {
        return codeTerm;
    }

    /**
	 * @param codeTerm
	 *          Integer
	*/
    public void setCodeTerm(Integer codeTerm) {
        this.codeTerm = codeTerm;
    }

    /**
	 * @return String
	*/
    public String getCodeMach() {
        return codeMach;
    }

    /**
	 * @param codeMach
	 *           String
	*/
    public void setCodeMach(String codeMach) {
        this.codeMach = codeMach;
    }

    /**
	 * @return String
	*/
    public String getCodeOf() {
        return codeOf;
    }

    /**
	 * @param codeOf
	 *           String
	*/
    public void setCodeOf(String codeOf) {
        this.codeOf = codeOf;
    }

    /**
	 * @return String
	*/
    public String getCodeOper() {
        return codeOper;
    }

    /**
	 * @param codeOper
	 *           String
	*/
    public void setCodeOper(String codeOper) {
        this.codeOper = codeOper;
    }

    /**
	 * @return String
	*/
    public String getCodeArti() {
        return codeArti;
    }

    /**
	 * @param codeArti
	 *           String
	*/
    public void setCodeArti(String codeArti) {
        this.codeArti = codeArti;
    }

    /**
	 * @return String
	*/
    public String getCodeTach() {
        return codeTach;
    }

    /**
	 * @param codeTach
	 *           String
	*/
    public void setCodeTach(String codeTach) {
        this.codeTach = codeTach;
    }

    /**
	 * @return Date
	*/
    public Date getDateDebuPers() {
        return dateDebuPers;
    }

    /**
	 * @param dateDebuPers
	 *            Date
	*/
    public void setDateDebuPers(Date dateDebuPers) {
        this.dateDebuPers = dateDebuPers;
    }

    /**
	 * @return Date
	*/
    public Date getDateDebuProd() {
        return dateDebuProd;
    }

    /**
	 * @param dateDebuProd
	 *            Date
	*/
    public void setDateDebuProd(Date dateDebuProd) {
        this.dateDebuProd = dateDebuProd;
    }

    //--------------------------------------------------------------------------
    // Object
    //--------------------------------------------------------------------------

    /**
     * toString
     *
     * @return the textual description of the object EvtPersonnelHistoSavePK
     */
    @Override
    public String toString() {
        // Same layout as the record's toString: ClassName@hex [name='value' ...]. The hex part is
        // this key's content-based hashCode.
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName())
              .append("@")
              .append(Integer.toHexString(hashCode()))
              .append(" [");

        buffer.append("matr").append("='").append(getMatr()).append("' ");
        buffer.append("codeTerm").append("='").append(getCodeTerm()).append("' ");
        buffer.append("codeMach").append("='").append(getCodeMach()).append("' ");
        buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
        buffer.append("codeOper").append("='").append(getCodeOper()).append("' ");
        buffer.append("codeArti").append("='").append(getCodeArti()).append("' ");
        buffer.append("codeTach").append("='").append(getCodeTach()).append("' ");
        // Dates print through Date.toString, which has no milliseconds and uses the default time
        // zone. Two keys whose dates differ only in milliseconds print identically but are not
        // equal.
        buffer.append("dateDebuPers").append("='").append(getDateDebuPers()).append("' ");
        buffer.append("dateDebuProd").append("='").append(getDateDebuProd()).append("' ");

        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Compares this EvtPersonnelHistoSavePK with the specified object
     *
     * @param other
     *            object to compare with
     *
     * @return true if the other object is an EvtPersonnelHistoSavePK with the same primary keys, false otherwise
     */
    @Override
    public boolean equals(Object other) {
        boolean result = true;

        // The same-instance check returns true before any component is compared.
        if (this == other) {
           result = true;
        }
        else if ((other == null)) {
           result = false;
        }
        else if (!(other instanceof EvtPersonnelHistoSavePK)) {
           result = false;
        }
        else {
            EvtPersonnelHistoSavePK castOther = (EvtPersonnelHistoSavePK) other;

            // Each component passes if both sides are the same reference, including both null, or
            // if both are non-null and equals returns true. The && chain stops at the first
            // mismatch, working in declaration order from matr to dateDebuProd. Example: codeTach
            // null on both sides passes, while null against "A" fails and ends the comparison.
            // Date components must agree to the millisecond, because Date.equals compares getTime
            // values.
            result = ((getMatr() == castOther.getMatr()) || (getMatr() != null && castOther.getMatr() != null && getMatr().equals(castOther.getMatr()))) &&
                     ((getCodeTerm() == castOther.getCodeTerm()) || (getCodeTerm() != null && castOther.getCodeTerm() != null && getCodeTerm().equals(castOther.getCodeTerm()))) &&
                     ((getCodeMach() == castOther.getCodeMach()) || (getCodeMach() != null && castOther.getCodeMach() != null && getCodeMach().equals(castOther.getCodeMach()))) &&
                     ((getCodeOf() == castOther.getCodeOf()) || (getCodeOf() != null && castOther.getCodeOf() != null && getCodeOf().equals(castOther.getCodeOf()))) &&
                     ((getCodeOper() == castOther.getCodeOper()) || (getCodeOper() != null && castOther.getCodeOper() != null && getCodeOper().equals(castOther.getCodeOper()))) &&
                     ((getCodeArti() == castOther.getCodeArti()) || (getCodeArti() != null && castOther.getCodeArti() != null && getCodeArti().equals(castOther.getCodeArti()))) &&
                     ((getCodeTach() == castOther.getCodeTach()) || (getCodeTach() != null && castOther.getCodeTach() != null && getCodeTach().equals(castOther.getCodeTach()))) &&
                     ((getDateDebuPers() == castOther.getDateDebuPers()) || (getDateDebuPers() != null && castOther.getDateDebuPers() != null && getDateDebuPers().equals(castOther.getDateDebuPers()))) &&
                     ((getDateDebuProd() == castOther.getDateDebuProd()) || (getDateDebuProd() != null && castOther.getDateDebuProd() != null && getDateDebuProd().equals(castOther.getDateDebuProd())));
        }

        return result;
    }

    /**
     * Generate a hash code for this EvtPersonnelHistoSavePK based on the primary keys.
     *
     * @return a hash code for the EvtPersonnelHistoSavePK
     */
    @Override
    public int hashCode() {
        // Uses the 17/37 scheme, with a null component adding 0. Field order matters: swapping two
        // component values gives a different hash. The repeated multiplications can overflow int
        // and wrap around, which does no harm to hashing.
        int result = 17;

        // Example: with only matr set, the first step gives 37 * 17 + matr.hashCode(), which is
        // 629 + matr.hashCode(). Each of the following eight steps multiplies that result by 37
        // before adding the next component's hash.
        result = 37 * result + (getMatr() == null ? 0 : getMatr().hashCode());
        result = 37 * result + (getCodeTerm() == null ? 0 : getCodeTerm().hashCode());
        result = 37 * result + (getCodeMach() == null ? 0 : getCodeMach().hashCode());
        result = 37 * result + (getCodeOf() == null ? 0 : getCodeOf().hashCode());
        result = 37 * result + (getCodeOper() == null ? 0 : getCodeOper().hashCode());
        result = 37 * result + (getCodeArti() == null ? 0 : getCodeArti().hashCode());
        result = 37 * result + (getCodeTach() == null ? 0 : getCodeTach().hashCode());
        result = 37 * result + (getDateDebuPers() == null ? 0 : getDateDebuPers().hashCode());
        result = 37 * result + (getDateDebuProd() == null ? 0 : getDateDebuProd().hashCode());

        // Every component used here is also compared in equals, so equal keys always produce equal
        // hashes, which HashMap and HashSet require.
        return result;
    }

}
