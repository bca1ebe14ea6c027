package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Evènement personnel en cours
 *
 */
public class EvtPersonnelEC implements Serializable {

	private static final long serialVersionUID = 1L;

	/*Clé composite*/
	private EvtPersonnelECPK pk;

	/*agent*/
	private Personnel pers;

	/*Terminal associé à l'activité du personnel.*/
	private Terminal term;

	/*La machine associée à l'activité.*/
	private Machine mach;
	
	/*L'opération associée à l'activité.*/
	private OfOperation ofOper;
	
	/*L'article associé à l'activité.*/
	private Article arti;
	
	/*La tache associée à l'activité du personnel*/
	private Tache tach;

	/**
	 * Two objects with an unset key compare equal and hash the same, since equals and hashCode
	 * depend on pk alone.
	 */
	public EvtPersonnelEC() {
		super();
	}   
	public EvtPersonnelEC(EvtPersonnelECPK pk) {
		super();
		this.pk = pk;
	}
	
	public EvtPersonnelEC(EvtPersonnelECPK pk, Personnel pers, Terminal term,
			Machine mach, OfOperation ofOper, Article arti, Tache tach) {
		super();
		this.pk = pk;
		this.pers = pers;
		this.term = term;
		this.mach = mach;
		this.ofOper = ofOper;
		this.arti = arti;
		this.tach = tach;
	}

	/**
	 * getPk()
	 */
	public EvtPersonnelECPK getPk() {
		return pk;
	}

	/**
	 * setPk()
	 * 
	 * @param pk
	 *            the pk to set
	 */
	public void setPk(EvtPersonnelECPK pk) {
		this.pk = pk;
	}

	/**
	 * getPers()
	 * 
	 * @return the pers
	 */
	public Personnel getPers() {
		return pers;
	}

	/**
	 * setPers()
	 * 
	 * @param pers
	 *            the pers to set
	 */
	public void setPers(Personnel pers) {
		this.pers = pers;
	}

	/**
	 * getTerm()
	 * 
	 * @return the term
	 */
	public Terminal getTerm() {
		return term;
	}

	/**
	 * setTerm()
	 * 
	 * @param term
	 *            the term to set
	 */
	public void setTerm(Terminal term) {
		this.term = term;
	}

	/**
	 * getMach()
	 * 
	 * @return the mach
	 */
	public Machine getMach() {
		return mach;
	}

	/**
	 * setMach()
	 * 
	 * @param mach
	 *            the mach to set
	 */
	public void setMach(Machine mach) {
		this.mach = mach;
	}

	/**
	 * getOfOper()
	 * 
	 * @return the ofOper
	 */
	public OfOperation getOfOper() {
		return ofOper;
	}

	/**
	 * setOfOper()
	 * 
	 * @param ofOper
	 *            the ofOper to set
	 */
	public void setOfOper(OfOperation ofOper) {
		this.ofOper = ofOper;
	}

	/**
	 * getArti()
	 * 
	 * @return the arti
	 */
	public Article getArti() {
		return arti;
	}

	/**
	 * setArti()
	 * 
	 * @param arti
	 *            the arti to set
	 */
	public void setArti(Article arti) {
		this.arti = arti;
	}
	

	/**
	 * getTach()
	 * 
	 * @return the tach
	 */
	public Tache getTach() {
		return tach;
	}

	/**
	 * setTach()
	 * 
	 * @param tach
	 *            the tach to set
	 */
	public void setTach(Tache tach) {
		this.tach = tach;
	}

	 @Override
     public String toString()
     {
        StringBuffer buffer = new StringBuffer();
        // Printing calls hashCode, which in turn hashes the whole key.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("pk").append("='").append(getPk()).append("' ");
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
        // instanceof lets a subclass instance equal an EvtPersonnelEC with the same key, unlike
        // the getClass() test in EvtPersPk.
        if (!(other instanceof EvtPersonnelEC))
        {
           return false;
        }
        EvtPersonnelEC castOther = (EvtPersonnelEC) other;

        // Equality rests only on pk; person, terminal, machine, operation, article and task are
        // ignored, so two objects with equal keys but different linked entities are equal.
        return ((this.getPk()==castOther.getPk()) || (this.getPk()!=null && castOther.getPk()!=null && this.getPk().equals(castOther.getPk())));
    }

    @Override
    public int hashCode() 
    {
       int result = 17;

       // With a null key the result is 17 * 37 = 629.
       result = 37 * result + (getPk() == null ? 0 : this.getPk().hashCode());
       return result;
    }

}
