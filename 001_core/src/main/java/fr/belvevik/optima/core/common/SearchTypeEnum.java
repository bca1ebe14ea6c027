package fr.belvevik.optima.core.common;

/**
 * Controls how many associations a search attaches to the root object.
 */
public enum SearchTypeEnum {
	/**
	 * mean that association don't add to root object
	 */
	BASE, 
	/**
	 * mean that only fake association(association in list or map...) add to root object
	 */
	SHORT, 
	/**
	 * mean that all association add to root object
	 */
	FULL;

}
