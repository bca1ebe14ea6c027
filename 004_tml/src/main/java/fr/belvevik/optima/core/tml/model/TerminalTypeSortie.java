/*
 * Holds a typeSort/desiSort string pair as a serializable bean keyed on typeSort. equals and
 * hashCode both use only typeSort, so changing desiSort never changes the object's place in a
 * hashed collection, while changing typeSort after insertion does. toString lists both fields
 * behind the class name and hash.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Classe décrivant un type de sortie
 */
public class TerminalTypeSortie implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Public length limits for typeSort and desiSort. The setters and constructors do not check
	 * them, so a longer value is kept as given.
	 */
	public static final int TYPE_SORT_ATTR_MAX_LENGTH = 1;
	public static final int DESI_SORT_ATTR_MAX_LENGTH = 79;

    /**
     * clé primaire. type de sortie
     */
    private String typeSort;
    /**
     * désignation du type de sortie
     */
    private String desiSort;

    public TerminalTypeSortie() {
    }

    public TerminalTypeSortie(String typeSort) {
        this.typeSort = typeSort;
    }

    public TerminalTypeSortie(String typeSort, String desiSort) {
        this.typeSort = typeSort;
        this.desiSort = desiSort;
    }

    public String getTypeSort() {
        return this.typeSort;
    }

    public void setTypeSort(String typeSort) {
        this.typeSort = typeSort;
    }

    public String getDesiSort() {
        return this.desiSort;
    }

    public void setDesiSort(String desiSort) {
        this.desiSort = desiSort;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        // The hex after "@" comes from the overridden hashCode, so it reflects typeSort rather
        // than object identity. Two equal instances therefore print the same prefix.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("typeSort").append("='").append(getTypeSort()).append("' ");
        buffer.append("desiSort").append("='").append(getDesiSort()).append("' ");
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
		} else if (!(other instanceof TerminalTypeSortie)) {
			result = false;
		} else {
			TerminalTypeSortie castOther = (TerminalTypeSortie) other;
			// True when both typeSort values are null, are the same reference, or are equal
			// strings. A null on just one side gives false.
			result = (this.getTypeSort() == castOther.getTypeSort())
			|| (this.getTypeSort() != null && castOther.getTypeSort() != null && this
					.getTypeSort().equals(castOther.getTypeSort()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // Seed 17, multiplier 37. A null typeSort yields 629, otherwise 629 + typeSort.hashCode(),
        // keeping equal objects on equal hashes.
        result = 37 * result + (this.getTypeSort() == null ? 0 : this.getTypeSort().hashCode());
        return result;
    }


}
