package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Composite key of an in-progress personnel event; unlike EvtPersPk, fields have no "-" default
 * and setters store null or empty values as given.
 */
public class EvtPersonnelECPK implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These limits are exposed as constants; nothing in this class checks them, so lengths must be
	 * enforced by whoever fills the key.
	 */
	public static final int MATR_ATTR_MAX_LENGTH = 13;
	public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;
	public static final int CODE_OF_ATTR_MAX_LENGTH = 255;
	public static final int CODE_OPER_ATTR_MAX_LENGTH = 255;
	public static final int CODE_ARTI_ATTR_MAX_LENGTH = 255;
	public static final int CODE_TACH_ATTR_MAX_LENGTH = 10;
	
	
	/* Le matricule d'un agent */
	private String matr;
	
	/* Le numéro sequentiel d'un terminal */
	private Integer codeTerm;

	/* La machine associée à l'activité.*/
	private String codeMach;
	
	/*Le code de l'OF pour lequel on déclare au personnel*/
	private String codeOf;
	
	/*Le code de l'opération pour lequel on déclare au personnel*/
	private String codeOper;

	/*Le code article de l'opération pour lequel on déclare au personnel*/
	private String codeArti;
	
	/*Le code tache associé à l'activité du personnel*/
	private String codeTach;

	/* La date de début de déclaration pour le personnel */
	private Date dateDebuPers;
	
	/* La date de début de déclaration sur l'OF */
	private Date dateDebuProd;
	
	public EvtPersonnelECPK() {
	}
	
	/**
	 * Values are stored exactly as passed, including null or empty strings, which then compare and
	 * hash as distinct from "-".
	 */
	public EvtPersonnelECPK(String matr, Integer codeTerm, String codeMach, String codeOf,
			String codeOper, String codeArti, String codeTach,
			Date dateDebuPers, Date dateDebuProd) {
		super();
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

	
	 /**
	 * @return the matr
	 */
	public String getMatr() {
		return matr;
	}

	/**
	 * @param matr the matr to set
	 */
	public void setMatr(String matr) {
		this.matr = matr;
	}

	/**
	 * @return the codeTerm
	 */
	public Integer getCodeTerm() {
		return codeTerm;
	}

	/**
	 * @param codeTerm the codeTerm to set
	 */
	public void setCodeTerm(Integer codeTerm) {
		this.codeTerm = codeTerm;
	}

	/**
	 * @return the codeMach
	 */
	public String getCodeMach() {
		return codeMach;
	}

	/**
	 * @param codeMach the codeMach to set
	 */
	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	/**
	 * @return the codeOf
	 */
	public String getCodeOf() {
		return codeOf;
	}

	/**
	 * @param codeOf the codeOf to set
	 */
	public void setCodeOf(String codeOf) {
		this.codeOf = codeOf;
	}

	/**
	 * @return the codeOper
	 */
	public String getCodeOper() {
		return codeOper;
	}

	/**
	 * @param codeOper the codeOper to set
	 */
	public void setCodeOper(String codeOper) {
		this.codeOper = codeOper;
	}

	/**
	 * @return the codeArti
	 */
	public String getCodeArti() {
		return codeArti;
	}

	/**
	 * @param codeArti the codeArti to set
	 */
	public void setCodeArti(String codeArti) {
		this.codeArti = codeArti;
	}

	/**
	 * @return the codeTach
	 */
	public String getCodeTach() {
		return codeTach;
	}

	/**
	 * @param codeTach the codeTach to set
	 */
	public void setCodeTach(String codeTach) {
		this.codeTach = codeTach;
	}

	/**
	 * @return the dateDebuPers
	 */
	public Date getDateDebuPers() {
		return dateDebuPers;
	}

	/**
	 * @param dateDebuPers the dateDebuPers to set
	 */
	public void setDateDebuPers(Date dateDebuPers) {
		this.dateDebuPers = dateDebuPers;
	}

	/**
	 * @return the dateDebuProd
	 */
	public Date getDateDebuProd() {
		return dateDebuProd;
	}

	/**
	 * @param dateDebuProd the dateDebuProd to set
	 */
	public void setDateDebuProd(Date dateDebuProd) {
		this.dateDebuProd = dateDebuProd;
	}

	 @Override
     public String toString()
     {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("matr").append("='").append(getMatr()).append("' ");
        buffer.append("codeTerm").append("='").append(getCodeTerm()).append("' ");
        buffer.append("codeMach").append("='").append(getCodeMach()).append("' ");
        buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
        buffer.append("codeOper").append("='").append(getCodeOper()).append("' ");
        buffer.append("codeArti").append("='").append(getCodeArti()).append("' ");
        buffer.append("codeTach").append("='").append(getCodeTach()).append("' ");
        buffer.append("dateDebuPers").append("='").append(getDateDebuPers()).append("' ");
        buffer.append("dateDebuProd").append("='").append(getDateDebuProd()).append("' ");
        buffer.append("]");
        return buffer.toString();
     }

     @Override
     public boolean equals(Object other)
     {
        if ((this == other))
        {
           return true;
        }
        if ((other == null))
        {
           return false;
        }
        // instanceof is used here, so a subclass key with equal fields is equal to an instance of
        // this class.
        if (!(other instanceof EvtPersonnelECPK))
        {
           return false;
        }
        EvtPersonnelECPK castOther = (EvtPersonnelECPK) other;

        // All nine fields take part, including terminal and both start dates, so the same person
        // on the same operation at two start times gives two distinct keys. Each clause treats two
        // nulls as equal and one null as unequal.
        return 
        		   ((this.getMatr()==castOther.getMatr()) || (this.getMatr()!=null && castOther.getMatr()!=null && this.getMatr().equals(castOther.getMatr())))
        		   && ((this.getCodeTerm()==castOther.getCodeTerm()) || (this.getCodeTerm()!=null && castOther.getCodeTerm()!=null && this.getCodeTerm().equals(castOther.getCodeTerm())))
        		   && ((this.getCodeMach()==castOther.getCodeMach()) || (this.getCodeMach()!=null && castOther.getCodeMach()!=null && this.getCodeMach().equals(castOther.getCodeMach())))
        				   && ((this.getCodeOf()==castOther.getCodeOf()) || (this.getCodeOf()!=null && castOther.getCodeOf()!=null && this.getCodeOf().equals(castOther.getCodeOf())))
        					&& ((this.getCodeOper()==castOther.getCodeOper()) || (this.getCodeOper()!=null && castOther.getCodeOper()!=null && this.getCodeOper().equals(castOther.getCodeOper())))
            		&& ((this.getCodeArti()==castOther.getCodeArti()) || (this.getCodeArti()!=null && castOther.getCodeArti()!=null && this.getCodeArti().equals(castOther.getCodeArti())))
            		&& ((this.getCodeTach()==castOther.getCodeTach()) || (this.getCodeTach()!=null && castOther.getCodeTach()!=null && this.getCodeTach().equals(castOther.getCodeTach())))
            		&& ((this.getDateDebuPers()==castOther.getDateDebuPers()) || (this.getDateDebuPers()!=null && castOther.getDateDebuPers()!=null && this.getDateDebuPers().equals(castOther.getDateDebuPers())))
            		&& ((this.getDateDebuProd()==castOther.getDateDebuProd()) 
        				   || (this.getDateDebuProd()!=null && castOther.getDateDebuProd()!=null && this.getDateDebuProd().equals(castOther.getDateDebuProd())))
        		   ;

    }

    @Override
    public int hashCode() 
    {
       int result = 17;

       // Field order and the 17/37 constants must stay in step with equals; every field compared
       // there is hashed here, null counting as 0.
       result = 37 * result + (getMatr() == null ? 0 : this.getMatr().hashCode());
       result = 37 * result + (getCodeTerm() == null ? 0 : this.getCodeTerm().hashCode());
       result = 37 * result + (getCodeMach() == null ? 0 : this.getCodeMach().hashCode());
       result = 37 * result + (getCodeOf() == null ? 0 : this.getCodeOf().hashCode());
       result = 37 * result + (getCodeOper() == null ? 0 : this.getCodeOper().hashCode());
       result = 37 * result + (getCodeArti() == null ? 0 : this.getCodeArti().hashCode());
       result = 37 * result + (getCodeTach() == null ? 0 : this.getCodeTach().hashCode());
       // Date.hashCode depends on the stored milliseconds, so a date changed after the key is
       // placed in a hash set or map makes it unreachable there.
       result = 37 * result + (getDateDebuPers() == null ? 0 : this.getDateDebuPers().hashCode());
       result = 37 * result + (getDateDebuProd() == null ? 0 : this.getDateDebuProd().hashCode());

      return result;
    }
}
