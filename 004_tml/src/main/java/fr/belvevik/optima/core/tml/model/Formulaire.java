/*
 * Holds a form's code and designation as a serializable value. Identity rests on the code alone:
 * equals and hashCode read only codeForm, while toString also prints the designation. Two forms
 * with the same code but different designations therefore count as equal.
 */
package fr.belvevik.optima.core.tml.model;

/**
 * Formulaire.
 */
public class Formulaire  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant DESI_FORM_ATTR_MAX_LENGTH. Length : 30 */
    public static final int DESI_FORM_ATTR_MAX_LENGTH = 30;

    
            
                     /** Code du formulaire */
             private FormulaireCodeEnum codeForm;
         
    
                     /** Désignation du formulaire */
             private String desiForm;
         
    
            
    
    

    /** Constructeur par défaut. */
    public Formulaire() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Formulaire</code>  par <code>codeForm</code>.
     *
     * @param theCodeForm Code du formulaire
     * 
     */
    public Formulaire(FormulaireCodeEnum theCodeForm) {
		
		// The designation stays null until it is set. Equality already works at this point because
		// it depends only on the code.
		this.codeForm = theCodeForm;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Formulaire</code> plein.
     *
     * @param theCodeForm Code du formulaire
     * @param theDesiForm Désignation du formulaire
     *
     */
    public Formulaire(FormulaireCodeEnum theCodeForm, String theDesiForm
    			) {
        this.codeForm = theCodeForm;
        this.desiForm = theDesiForm;
        
    }

    
            
    public FormulaireCodeEnum getCodeForm() {
        return this.codeForm;
    }
    
    public void setCodeForm(FormulaireCodeEnum codeForm) {
        this.codeForm = codeForm;
    }
    
            
    public String getDesiForm() {
        return this.desiForm;
    }
    
    public void setDesiForm(String desiForm) {
        this.desiForm = desiForm;
    }
    

   @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        // The hex part comes from hashCode, so it reflects the code rather than the object's
        // identity. Two equal forms print the same prefix.
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeForm")
                .append("='").append(getCodeForm()).append("' ");
        buffer.append("desiForm")
                .append("='").append(getDesiForm()).append("' ");
        buffer.append("]");
        
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else if (!(other instanceof Formulaire) ) {
            result = false;
        } else {
            Formulaire castOther = (Formulaire) other;
            // The reference test covers both codes being null, which counts as equal, and both
            // being the same enum constant. The equals call is reached only when both codes are
            // non-null.
            result =
					(
						(this.getCodeForm() == castOther.getCodeForm()) || (
						this.getCodeForm() != null && castOther.getCodeForm() != null && this.getCodeForm().equals(castOther.getCodeForm())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // With a null code the result is 37 * 17 = 629. Otherwise it is 629 plus the enum
        // constant's hash, and any int overflow wraps around. Enum hashes are identity-based, so
        // this value can differ between JVM runs.
        result = 37 * result + (getCodeForm() == null ? 0 : this.getCodeForm().hashCode());
        return result;
    }   
       

}
