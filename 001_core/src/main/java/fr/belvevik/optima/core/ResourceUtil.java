package fr.belvevik.optima.core;

import java.util.Iterator;
import java.util.List;

/**
 * this is class contains resources methods
 * 
 */
public final class ResourceUtil {

	
	private ResourceUtil(){
		
	}
	

	/**
	 *           
	 * @param id the expected id
	 * @param ids the ids to check
	 * @return false if id is null or at least one of ids differs from id, otherwise true
	 *         (also true when ids is null or empty)
	 */
	public static <T> boolean checkIdInCollection(T id, List<T> ids) {
		// Starts true so that a null or empty ids list passes without checking id at all.
		boolean result = true;
		if (ids != null && !ids.isEmpty()) {
			if (id != null) {
				// check that all ids are equal to id
				Iterator<T> workflowIter = ids.iterator();
				// Stops at the first mismatch; a null element in ids throws NullPointerException
				// on equals.
				while (workflowIter.hasNext() && result) {
					T idTemp = workflowIter.next();
					if (!idTemp.equals(id)) {
						result = false;
					}
				}
			} else {
				// A null id fails whenever ids holds at least one element, even if every element
				// is null.
				result = false;
			}
		}

		return result;
	}

}
