package fr.belvevik.optima.core.common;

import java.io.Serializable;

/**
 * one criterion of order and sort, held by SortCriteria
 * 
 */
public class SortCriterion implements Serializable {

	/**
	 * Fixed serialization id; changing it stops previously serialized criteria from being read
	 * back.
	 */
	private static final long serialVersionUID = -2406813287946530155L;

}
