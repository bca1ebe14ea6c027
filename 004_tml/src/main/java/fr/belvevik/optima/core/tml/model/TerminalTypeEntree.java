/*
 * Holds a typeEntr/desiEntr string pair as a serializable bean whose identity is typeEntr alone.
 * equals and hashCode read only that field, so two instances with the same typeEntr but different
 * desiEntr count as one entry in a set or map. toString builds a readable dump from the getters
 * and from hashCode.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

public class TerminalTypeEntree implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Upper lengths for the two fields, public for callers. The constructors and setters here
	 * store strings of any length, including null.
	 */
	public static final int TYPE_ENTR_ATTR_MAX_LENGTH = 1;
	public static final int DESI_ENTR_ATTR_MAX_LENGTH = 79;

    private String typeEntr;
    private String desiEntr;

    public TerminalTypeEntree() {
    }

    public TerminalTypeEntree(String typeEntr) {
        this.typeEntr = typeEntr;
    }

    public TerminalTypeEntree(String typeEntr, String desiEntr) {
        this.typeEntr = typeEntr;
        this.desiEntr = desiEntr;
    }

    public String getTypeEntr() {
        return this.typeEntr;
    }

    public void setTypeEntr(String typeEntr) {
        this.typeEntr = typeEntr;
    }

    public String getDesiEntr() {
        return this.desiEntr;
    }

    public void setDesiEntr(String desiEntr) {
        this.desiEntr = desiEntr;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("typeEntr").append("='").append(getTypeEntr()).append("' ");
        buffer.append("desiEntr").append("='").append(getDesiEntr()).append("' ");
        buffer.append("]");

        return buffer.toString();
    }

    @Override
	public boolean equals(Object other) {
        boolean result;
        if ((this == other)) {
			result = true;
		} else if ((other == null)) {
			result = false;
		} else if (!(other instanceof TerminalTypeEntree)) {
			result = false;
		} else {
			TerminalTypeEntree castOther = (TerminalTypeEntree) other;
			// Null-tolerant comparison: the == test covers both-null and the same string
			// reference, and the second branch covers equal contents. So null matches only null,
			// and desiEntr never takes part.
			result = (this.getTypeEntr() == castOther.getTypeEntr())
			|| (this.getTypeEntr() != null && castOther.getTypeEntr() != null && this
					.getTypeEntr().equals(castOther.getTypeEntr()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // A null typeEntr gives 37*17 = 629, otherwise 629 plus the string's hash. This matches
        // equals, which also looks only at typeEntr.
        result = 37 * result + (this.getTypeEntr() == null ? 0 : this.getTypeEntr().hashCode());
        return result;
    }


}
