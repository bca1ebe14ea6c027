/*
 * Holds an ordered list of SortCriterion entries, and bases equality and hashing on that list
 * alone, so two instances whose lists hold equal entries in the same order are equal.
 */
package fr.belvevik.optima.core.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * this class contains all criteria of order and sort
 * 
 */
public class SortCriteria implements Serializable {

	private static final long serialVersionUID = -4630077196038920091L;

	/**
	 * Starts empty, but the setter can replace it with another list or with null, and both equals
	 * and hashCode accept null.
	 */
	private List<SortCriterion> sortCriterion = new ArrayList<SortCriterion>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// A null list hashes to 31*1+0 = 32; otherwise the list's own order-sensitive hash is
		// added to 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((sortCriterion == null) ? 0 : sortCriterion.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SortCriteria other = (SortCriteria) obj;
		if (sortCriterion == null) {
			if (other.sortCriterion != null)
				return false;
		} else if (!sortCriterion.equals(other.sortCriterion))
			return false;
		return true;
	}

	public List<SortCriterion> getSortCriterion() {
		return sortCriterion;
	}

	public void setSortCriterion(List<SortCriterion> sortCriterion) {
		this.sortCriterion = sortCriterion;
	}

}
