/*
 * Composite key made of three Strings, codeOf, codeOper and codeArti, with value-based equals and
 * hashCode over all three. Two keys are equal only when every part matches exactly, with null
 * matching only null. hashCode combines the parts in the same order, so it agrees with equals.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Clé d'un article rattaché à une opération d'OF
 * 
 */

public class OfArticlePk implements Serializable {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Public length limits for the three parts; codeArti allows up to 255, far more than the other
	 * two.
	 */
	public final static int CODE_OF_ATTR_MAX_LENGTH = 23;
	public final static int CODE_OPER_ATTR_MAX_LENGTH = 10;
	public final static int CODE_ARTI_ATTR_MAX_LENGTH = 255;


    private String codeOf;
     private String codeOper;
     private String codeArti;

    public OfArticlePk() {
    }

    /**
     * Stores the three parts as given; none is trimmed or checked.
     */
    public OfArticlePk(String pCodeOf, String pCodeOper, String pCodeArti) {
       this.codeOf = pCodeOf;
       this.codeOper = pCodeOper;
       this.codeArti = pCodeArti;
    }
   
    public String getCodeOf() {
        return this.codeOf;
    }
    
    public void setCodeOf(String pCodeOf) {
        this.codeOf = pCodeOf;
    }
    public String getCodeOper() {
        return this.codeOper;
    }
    
    public void setCodeOper(String pCodeOper) {
        this.codeOper = pCodeOper;
    }
    public String getCodeArti() {
        return this.codeArti;
    }
    
    public void setCodeArti(String pCodeArti) {
        this.codeArti = pCodeArti;
    }


	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
		buffer.append("codeOper").append("='").append(getCodeOper()).append(
				"' ");
		buffer.append("codeArti").append("='").append(getCodeArti()).append(
				"' ");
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
		else if (!(other instanceof OfArticlePk))
			result = false;
		else {
			final OfArticlePk castOther = (OfArticlePk) other;
			// The three null-safe part comparisons are chained with &&, so evaluation stops at the
			// first part that differs.
			result = ((getCodeOf() == castOther.getCodeOf()) || (getCodeOf() != null
					&& castOther.getCodeOf() != null && getCodeOf().equals(
					castOther.getCodeOf())))
					&& ((getCodeOper() == castOther.getCodeOper()) || (getCodeOper() != null
							&& castOther.getCodeOper() != null && getCodeOper()
							.equals(castOther.getCodeOper())))
					&& ((getCodeArti() == castOther.getCodeArti()) || (getCodeArti() != null
							&& castOther.getCodeArti() != null && getCodeArti()
							.equals(castOther.getCodeArti())));
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// The mix is order-sensitive: each earlier part is multiplied by 37 once more than the
		// next, so keys ("A","B",null) and ("B","A",null) generally hash differently.
		result = 37 * result + (getCodeOf() == null ? 0 : getCodeOf().hashCode());
		result = 37 * result
				+ (getCodeOper() == null ? 0 : getCodeOper().hashCode());
		result = 37 * result
				+ (getCodeArti() == null ? 0 : getCodeArti().hashCode());
		return result;
	}


}
