/*
 * Composite key of three values, a String matr and two Dates, used as the identifier of
 * HorairePersOuverture. equals requires all three to match, with null matching only null. hashCode
 * mixes the same three fields, so the two methods stay consistent. Date fields compare by their
 * millisecond time, so two keys are equal only when both dates match to the millisecond.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/*
 * Gérer le calendrier des horaires
 */

public class HorairePersOuverturePK implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Public length limit for matr, readable without an instance; no method here applies it.
	 */
	public static final int MATR_ATTR_MAX_LENGTH = 13;

    private String matr;
     private Date dateCale;
     private Date dateArriTheo;

    public HorairePersOuverturePK() {
    }

    /**
     * Dates are kept by reference, so changing a passed Date afterwards changes this key's equals
     * and hashCode results.
     */
    public HorairePersOuverturePK(String pMatr, Date pDateCale, Date pDateArriTheo) {
       this.matr = pMatr;
       this.dateCale = pDateCale;
       this.dateArriTheo = pDateArriTheo;
    }
   
    public String getMatr() {
        return this.matr;
    }
    
    public void setMatr(String pMatr) {
        this.matr = pMatr;
    }
    public Date getDateCale() {
        return this.dateCale;
    }
    
    public void setDateCale(Date pDateCale) {
        this.dateCale = pDateCale;
    }
    public Date getDateArriTheo() {
        return this.dateArriTheo;
    }
    
    public void setDateArriTheo(Date pDateArriTheo) {
        this.dateArriTheo = pDateArriTheo;
    }


	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("matr").append("='").append(getMatr()).append("' ");
		buffer.append("dateCale").append("='").append(getDateCale()).append(
				"' ");
		buffer.append("dateArriTheo").append("='").append(getDateArriTheo())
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
		else if (!(other instanceof HorairePersOuverturePK))
			result = false;
		else {
			final HorairePersOuverturePK castOther = (HorairePersOuverturePK) other;
			// Each part is compared null-safely, and the three results are joined with &&, so a
			// mismatch in an earlier part skips the rest.
			result = ((getMatr() == castOther.getMatr()) || (getMatr() != null
					&& castOther.getMatr() != null && getMatr().equals(
					castOther.getMatr())))
					&& ((getDateCale() == castOther.getDateCale()) || (getDateCale() != null
							&& castOther.getDateCale() != null && getDateCale()
							.equals(castOther.getDateCale())))
					&& ((getDateArriTheo() == castOther.getDateArriTheo()) || (getDateArriTheo() != null
							&& castOther.getDateArriTheo() != null && getDateArriTheo()
							.equals(castOther.getDateArriTheo())));
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 37 before adding a field hash, so field order
		// matters. With all three fields null the result goes 17, then 629, then 23273, then
		// 861101.
		int result = 17;
		result = 37 * result + (getMatr() == null ? 0 : getMatr().hashCode());
		result = 37 * result
				+ (getDateCale() == null ? 0 : getDateCale().hashCode());
		result = 37
				* result
				+ (getDateArriTheo() == null ? 0 : getDateArriTheo()
						.hashCode());
		return result;
	}


}
