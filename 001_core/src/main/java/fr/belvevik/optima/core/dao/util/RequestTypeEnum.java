package fr.belvevik.optima.core.dao.util;

/**
 * Kind of a generated request: counting the rows or selecting them.
 */
public enum RequestTypeEnum {
	/**
	 * A generated pair lists the COUNT request first and the SELECT second.
	 */
	COUNT, SELECT
}
