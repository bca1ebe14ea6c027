/*
 * Holds three string-keyed maps: one from keys to Criterion fetch modes, and two from keys to
 * strings. Each starts as an empty HashMap, and the setters replace the map reference instead of
 * merging into it.
 */
package fr.belvevik.optima.core.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * this class contains all fetch criteria so that will apply
 * 
 */
public class FetchCriteria {

	/**
	 * Package-private, so classes in this package may read or replace these maps without the
	 * accessors.
	 */
	Map<String, Criterion.FetchModeEnum> fetchCriteria = new HashMap<String, Criterion.FetchModeEnum>();
	Map<String, String> classCriteria ;
	Map<String, String> keyCriteria = new HashMap<String, String>();

	public FetchCriteria() {
		classCriteria = new HashMap<String, String>();
	}
	
	public Map<String, String> getKeyCriteria() {
		return keyCriteria;
	}

	public void setKeyCriteria(Map<String, String> keyCriteria) {
		this.keyCriteria = keyCriteria;
	}
	
	public Map<String, Criterion.FetchModeEnum> getFetchCriteria() {
		return fetchCriteria;
	}

	public void setFetchCriteria(Map<String, Criterion.FetchModeEnum> fetchCriteria) {
		this.fetchCriteria = fetchCriteria;
	}

	public Map<String, String> getClassCriteria() {
		return classCriteria;
	}

	public void setClassCriteria(Map<String, String> classCriteria) {
		this.classCriteria = classCriteria;
	}

}
