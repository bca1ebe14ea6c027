/*
 * Serves as the composite key of EvtProductionHistoSave: seven fields that together identify a
 * record, compared one by one in equals and mixed into hashCode in the same fixed order. The
 * owning record's equals and hashCode call straight into these two methods, so any change to which
 * fields take part changes when two records count as the same. Fields are set through the
 * constructors or setters and kept exactly as given.
 */
package fr.belvevik.optima.core.cjj.model;

public class EvtProductionHistoSavePK 
       implements java.io.Serializable
{

   private static final long serialVersionUID = 1L;

   /**
    * pour Code Machine
    */
   public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;
   /**
    * pour Code OF
    */
   public static final int CODE_OF_ATTR_MAX_LENGTH = 255;
   /**
    * pour Code Opération
    */
   public static final int CODE_OPER_ATTR_MAX_LENGTH = 255;
   /**
    * pour Code Article
    */
   public static final int CODE_ARTI_ATTR_MAX_LENGTH = 255;
   /**
    * pour Code tâche
    */
   public static final int CODE_TACH_ATTR_MAX_LENGTH = 10;
    
   /**
    * These seven fields form the key; none of the length limits above is checked by the
    * constructor or the setters, so values of any length are kept as given.
    */
   private Integer codeTerm;
   private String codeMach;
   private String codeOf;
   private String codeOper;
   private String codeArti;
   private String codeTach;
   /**
    * Stored by reference like every Date here; mutating that Date after the key sits in a
    * hash-based collection changes its hash and hides it from lookups.
    */
   private java.util.Date dateDebuProd;
    
   /**
    * Leaves all seven fields null; two keys built this way are equal and share one hash.
    */
   public EvtProductionHistoSavePK() {}

   public EvtProductionHistoSavePK (
            Integer codeTerm,
            String codeMach,
            String codeOf,
            String codeOper,
            String codeArti,
            String codeTach,
            java.util.Date dateDebuProd) {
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
         
   public java.util.Date getDateDebuProd() {
      return this.dateDebuProd;
   }

   public void setDateDebuProd(java.util.Date dateDebuProd) {
      this.dateDebuProd = dateDebuProd;
   }
   

    /**
     * The hex after @ comes from the field-based hashCode, so equal keys print the same hex and
     * the same text.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer
            .append(getClass().getName())
            .append("@")
            .append(Integer.toHexString(hashCode()))
            .append(" [");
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
        if (this == other) {
            return true;
        }
        if ( (other == null)) { return false; }
        if (!(other instanceof EvtProductionHistoSavePK)) { return false; }
        EvtProductionHistoSavePK castOther = (EvtProductionHistoSavePK) other;             
        // Each clause is the null-safe test same reference, or both non-null and equal; && stops
        // at the first field that differs. Strings compare by content, Integer by value and Date
        // by its time in milliseconds.
        return ((this.getCodeTerm() == castOther.getCodeTerm()) || 
            ( this.getCodeTerm() != null
            && castOther.getCodeTerm() != null
            && this.getCodeTerm().equals(castOther.getCodeTerm()) ) )
            
            && ((this.getCodeMach() == castOther.getCodeMach()) || 
            ( this.getCodeMach() != null
            && castOther.getCodeMach() != null
            && this.getCodeMach().equals(castOther.getCodeMach()) ) )
            
            && ((this.getCodeOf() == castOther.getCodeOf()) || 
            ( this.getCodeOf() != null
            && castOther.getCodeOf() != null
            && this.getCodeOf().equals(castOther.getCodeOf()) ) )
            
            && ((this.getCodeOper() == castOther.getCodeOper()) || 
            ( this.getCodeOper() != null
            && castOther.getCodeOper() != null
            && this.getCodeOper().equals(castOther.getCodeOper()) ) )
            
            && ((this.getCodeArti() == castOther.getCodeArti()) || 
            ( this.getCodeArti() != null
            && castOther.getCodeArti() != null
            && this.getCodeArti().equals(castOther.getCodeArti()) ) )
            
            && ((this.getCodeTach() == castOther.getCodeTach()) || 
            ( this.getCodeTach() != null
            && castOther.getCodeTach() != null
            && this.getCodeTach().equals(castOther.getCodeTach()) ) )
            
            && ((this.getDateDebuProd() == castOther.getDateDebuProd()) || 
            ( this.getDateDebuProd() != null
            && castOther.getDateDebuProd() != null
            && this.getDateDebuProd().equals(castOther.getDateDebuProd()) ) ) ;
    }

    /**
     * Folds the seven field hashes in declaration order with multiplier 37, a null field counting
     * as 0, so swapping values between fields changes the result. Example: codeTerm 1 gives
     * 37*17+1 = 630, then a null codeMach gives 37*630 = 23310; later steps overflow int and wrap
     * around, which still yields a usable hash.
     */
    public int hashCode() {
        int result = 17;        
        result = 37 * result + ( getCodeTerm() == null 
            ? 0 : this.getCodeTerm().hashCode() );        
        result = 37 * result + ( getCodeMach() == null 
            ? 0 : this.getCodeMach().hashCode() );        
        result = 37 * result + ( getCodeOf() == null 
            ? 0 : this.getCodeOf().hashCode() );        
        result = 37 * result + ( getCodeOper() == null 
            ? 0 : this.getCodeOper().hashCode() );        
        result = 37 * result + ( getCodeArti() == null 
            ? 0 : this.getCodeArti().hashCode() );        
        result = 37 * result + ( getCodeTach() == null 
            ? 0 : this.getCodeTach().hashCode() );        
        result = 37 * result + ( getDateDebuProd() == null 
            ? 0 : this.getDateDebuProd().hashCode() );        
        return result;
    }   

}
