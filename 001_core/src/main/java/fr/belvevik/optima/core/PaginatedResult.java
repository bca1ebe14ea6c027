package fr.belvevik.optima.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the result of a search query after applying a limit. 
 * Limits are composed of a startRange (equivalent to result SQL OFFSET) and a range size (equivalent to result SQL LIMIT) 
 
 */
public class PaginatedResult<T> implements Serializable {
	/**
	 * The page holds result, starting rangeStartAt elements into the full search and at most
	 * rangeSize long; totalNumber counts the whole search, so rangeStartAt 20, rangeSize 10 and
	 * totalNumber 45 mean elements 21 to 30 of 45.
	 */
	private static final long serialVersionUID = 4942274082049609476L;
	private Long totalNumber;
	private Integer rangeStartAt;
	private Integer rangeSize;
	private List<T> result = new ArrayList<T>();

	public List<T> getResult() {
		return result;
	}

	/**
	 * The list is stored as given, so null replaces the empty default list.
	 */
	public void setResult(List<T> value) {
		result = value;
	}

	public Integer getRangeStartAt() {
		return rangeStartAt;
	}

	public void setRangeStartAt(Integer value) {
		rangeStartAt = value;
	}

	public Integer getRangeSize() {
		return rangeSize;
	}

	public void setRangeSize(Integer value) {
		rangeSize = value;
	}

	/**
	 * total number of elements on the search result
	 * @return
	 */
	public Long getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(Long value) {
		totalNumber = value;
	}

}
