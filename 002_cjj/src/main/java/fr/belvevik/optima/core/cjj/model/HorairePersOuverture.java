/*
 * Holds one pairing of a day's schedule with a person, keyed by a HorairePersOuverturePK and
 * linking a Personnel, a HorairePersonnel, an Equipe and a Site, together with two Float
 * durations, deltHeurUtc and three dates. Identity rests only on the key: equals and hashCode read
 * pk alone. Two instances with the same key therefore compare equal whatever their other fields
 * hold, and two instances with a null key are also equal. toString prints the key and the scalar
 * fields but none of the linked objects. Every setter stores its argument as given, with no
 * checks.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * L'associaion des horaires avec le personnel pour une journée
 *
 */

public class HorairePersOuverture implements Serializable {


	private static final long serialVersionUID = 1L;



	/**
	 * Composite key object; equals and hashCode hand off to its own equals and hashCode. It must
	 * not be changed while this instance sits in a HashSet or serves as a HashMap key, or the
	 * instance will no longer be found there.
	 */
	private HorairePersOuverturePK pk;
     private Personnel pers;
     private HorairePersonnel horaPers;
     private Equipe equi;
     private Site site;
     
     private Float tempPres;
     private Float tempPaus;
     
     private Integer deltHeurUtc;
     private Date dateDepaTheo;
     private Date dateDebuPlag;
     private Date dateFinPlag;


    public HorairePersOuverture() {
    }


     public HorairePersOuverture(HorairePersOuverturePK pk) {
        this.pk = pk;
    }
    /**
     * Fills every field directly from its arguments, and any of them may be null. Date arguments
     * are stored by reference, so later changes to those Date objects show through the getters.
     */
    public HorairePersOuverture(HorairePersOuverturePK pPk, Personnel pPers, HorairePersonnel pHoraPers, Equipe pEqui, Site pSite, Float pTempPres, Float pTempPaus, Integer pDeltHeurUtc, Date pDateDepaTheo, Date pDateDebuPlag, Date pDateFinPlag) {
       this.pk = pPk;
       this.pers = pPers;
       this.horaPers = pHoraPers;
       this.equi = pEqui;
       this.site = pSite;
       this.tempPres = pTempPres;
       this.tempPaus = pTempPaus;
       this.deltHeurUtc = pDeltHeurUtc;
       this.dateDepaTheo = pDateDepaTheo;
       this.dateDebuPlag = pDateDebuPlag;
       this.dateFinPlag = pDateFinPlag;
    }
   
    public HorairePersOuverturePK getPk() {
        return this.pk;
    }
    
    public void setPk(HorairePersOuverturePK pPk) {
        this.pk = pPk;
    }
    public Personnel getPers() {
        return this.pers;
    }
    
    public void setPers(Personnel pPers) {
        this.pers = pPers;
    }
    public HorairePersonnel getHoraPers() {
        return this.horaPers;
    }
    
    public void setHoraPers(HorairePersonnel pHoraPers) {
        this.horaPers = pHoraPers;
    }
    public Equipe getEqui() {
        return this.equi;
    }
    
    public void setEqui(Equipe pEqui) {
        this.equi = pEqui;
    }
    public Site getSite() {
        return this.site;
    }
    
    public void setSite(Site pSite) {
        this.site = pSite;
    }



    public Float getTempPres() {
		return tempPres;
	}


	public void setTempPres(Float tempPres) {
		this.tempPres = tempPres;
	}


	public Float getTempPaus() {
		return tempPaus;
	}


	public void setTempPaus(Float tempPaus) {
		this.tempPaus = tempPaus;
	}


	public Integer getDeltHeurUtc() {
		return deltHeurUtc;
	}


	public void setDeltHeurUtc(Integer deltHeurUtc) {
		this.deltHeurUtc = deltHeurUtc;
	}


	public Date getDateDepaTheo() {
		return dateDepaTheo;
	}


	public void setDateDepaTheo(Date dateDepaTheo) {
		this.dateDepaTheo = dateDepaTheo;
	}


	public Date getDateDebuPlag() {
		return dateDebuPlag;
	}


	public void setDateDebuPlag(Date dateDebuPlag) {
		this.dateDebuPlag = dateDebuPlag;
	}


	public Date getDateFinPlag() {
		return dateFinPlag;
	}


	public void setDateFinPlag(Date dateFinPlag) {
		this.dateFinPlag = dateFinPlag;
	}


	@Override
	public String toString() {
		// Output is the class name, @, the hashCode in hexadecimal, then name='value' pairs. Since
		// hashCode rests on pk, equal instances show the same hex part.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("tempPres").append("='").append(getTempPres()).append(
				"' ");
		buffer.append("tempPaus").append("='").append(getTempPaus()).append(
				"' ");
		buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc())
				.append("' ");
		buffer.append("dateDepaTheo").append("='").append(getDateDepaTheo())
				.append("' ");
		buffer.append("dateDebuPlag").append("='").append(getDateDebuPlag())
				.append("' ");
		buffer.append("dateFinPlag").append("='").append(getDateFinPlag())
				.append("' ");
		buffer.append("]");
		return buffer.toString();
	}


	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other)
			result = true;
		else if (other == null)
			result = false;
		else if (!(other instanceof HorairePersOuverture))
			result = false;
		else {
			final HorairePersOuverture castOther = (HorairePersOuverture) other;
			// Equal when both keys are the same reference, which includes both being null, or when
			// both are non-null and equal. A null key never equals a non-null one.
			result = (getPk() == castOther.getPk())
					|| (getPk() != null && castOther.getPk() != null && getPk()
							.equals(castOther.getPk()));
		}
		return result;
	}


	@Override
	public int hashCode() {
		int result = 17;
		// Worked value: with a null pk the result is 37 * 17 + 0 = 629, so every instance without
		// a key shares that hash.
		result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());
		return result;
	}





}
