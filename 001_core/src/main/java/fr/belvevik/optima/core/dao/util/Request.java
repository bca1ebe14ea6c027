package fr.belvevik.optima.core.dao.util;

import fr.belvevik.optima.core.common.util.Criterion;

import java.util.Map;

/**
 * a generated request: its type, its query text and the criteria bound to its named parameters
 * 
 */
public class Request {

	private RequestTypeEnum requestType;

	/**
	 * HQL text whose :name placeholders are the keys of parameters, e.g. ":codeTerm_0" for the key
	 * "codeTerm_0".
	 */
	private String request;

	/**
	 * criteria keyed by the name of the query parameter they are bound to
	 */
	private Map<String, Criterion> parameters;

	public RequestTypeEnum getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestTypeEnum requestType) {
		this.requestType = requestType;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public Map<String, Criterion> getParameters() {
		return parameters;
	}

	/**
	 * The map is kept as given, not copied, so later changes to it show in this request.
	 */
	public void setParameters(Map<String, Criterion> parameters) {
		this.parameters = parameters;
	}

}
