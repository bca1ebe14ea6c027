/*
 * Builds parameterised HQL strings for a COUNT and a SELECT query from configured base queries and
 * a list of criteria. getListRequest copies the non-empty base queries into mapAttrRequest, then
 * generateListRequest calls generateRequest once for each type present, COUNT first.
 * generateRequest appends a where clause with one named placeholder per criterion that has a
 * value, and for SELECT only adds the group fragment and order clauses. The placeholder names are
 * also the keys of the Criterion map stored in each Request, which the DAO uses to bind values,
 * and paramCriteria lists names that get a numeric suffix.
 */
package fr.belvevik.optima.core.cjj.request;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateRequest implements Serializable {
	
	private static final long serialVersionUID = 3687736193210389383L;
	private static final Logger LOGGER = LoggerFactory.getLogger(GenerateRequest.class);
	
	private String queryCount;
	private String querySelect;
	private String queryGroupBy;
	private String queryOrderBy;
	
	/**
	 * Liste des différents attributs de la requêtes
	 */
	private Map<String, String> mapAttrRequest=null;
	
	/**
	 * Liste des différents paramètres criteria
	 */
	private List<String> paramCriteria = new ArrayList<String>();
	
	
	/**
	 * Retourne la liste des requetes HQL
	 * @return la liste des requêtes COUNT et SELECT générées
	 */
	public List<Request> getListRequest(List<Criterion> criteria){
		
		// Returns an empty list when neither queryCount nor querySelect is set; mapAttrRequest is
		// rebuilt on every call, so setters used between calls take effect.
		List<Request> requests=null;
		
		//On rempli la liste des attributs
		mapAttrRequest = createMapAttribut();
		
		//On génére les requetes puis on les ajoutent à la liste
		requests = generateListRequest(mapAttrRequest, criteria);
		
		return requests;
	}
	
	
	
	/**
	 * Retourne la liste des attributs (queryCount, querySelect)
	 * @return les requêtes de base indexées par type de requête
	 */
	private Map<String, String> createMapAttribut() {
		// Null and empty base queries are left out, which is how generateListRequest decides which
		// requests to build.
		HashMap<String, String> mapAttribut = new HashMap<String, String>();
		
		//Attribut COUNT
		if (this.queryCount != null && !queryCount.isEmpty()) {
			mapAttribut.put(RequestTypeEnum.COUNT.name(), queryCount);
		}
		//Attribut SELECT
		if (this.querySelect != null && !querySelect.isEmpty()) {
			mapAttribut.put(RequestTypeEnum.SELECT.name(), querySelect);
		}
		return mapAttribut;
	}
	
	
	/**
	 * generate liste request
	 * @param mapAttribut
	 * @param criteria
	 * @return la liste des requêtes générées
	 */
	private List<Request> generateListRequest(Map<String, String> mapAttribut, List<Criterion> criteria) {
		List<Request> requests = new ArrayList<Request>();
		
		//On génére la requête COUNT
		String attribut = mapAttribut.get(RequestTypeEnum.COUNT.name());
		if (attribut!= null) {
			Request countRequest = generateRequest(attribut, criteria, RequestTypeEnum.COUNT);
			requests.add(countRequest);	
		}
		
		//On génére la requête SELECT
		attribut = mapAttribut.get(RequestTypeEnum.SELECT.name());
		if (attribut != null) {
			Request selectRequest = generateRequest(attribut, criteria, RequestTypeEnum.SELECT);
			requests.add(selectRequest);
		}
		return requests;
	}
	
	
	
	/**
	 * Génére une requête : construction de la liste des paramètres
	 * et combinaison HQL
	 * @param attribut
	 * @param criteria
	 * @param typeEnum
	 * @return request
	 */
	private Request generateRequest(String attribut, List<Criterion> criteria, RequestTypeEnum typeEnum) {
		
		Request request = new Request();
		request.setRequestType(typeEnum);
		
		Map<String, Criterion> parameters = new HashMap<String, Criterion>();
		Map<String, Object> whereCriteriaHQL = new HashMap<String, Object>();
		List<String> orderCriteriaHQL = new ArrayList<String>();
		List<String> groupCriteriaHQL = new ArrayList<String>();
		Request selectRequest = new Request();
		
		StringBuffer requestSelectBuffer = new StringBuffer(attribut);
		String paramCriterion="";
		int increment = 1;
		
		// Criteria without a value add no condition but, for SELECT, may still add an order entry.
		for (Criterion criterion : criteria) {
			if (criterion.isHasValue()) {
				String connector = " = ";
				// A collection value with more than one element turns "=" or no operator into " in
				// ", and "<>" or "!=" into " not in "; any other operator, and any single or
				// non-collection value with an operator, is used as given between spaces, else " =
				// " stays. Example: no operator with value [1,2] gives "x in :p", with [1] gives
				// "x = :p".
				if (criterion.getValue() != null && Collection.class.isAssignableFrom(criterion.getValue().getClass()) && criterion.getValue().size() > 1) {
					if ((criterion.getOperator() == null || "=".compareTo(criterion.getOperator()) == 0)) {
						connector = " in ";
					} else if ("<>".compareTo(criterion.getOperator()) == 0 || "!=".compareTo(criterion.getOperator()) == 0 || criterion.getOperator() == null) {
						connector = " not in " ;
					} else if (criterion.getOperator() == null || "not in".compareToIgnoreCase(criterion.getOperator()) == 0 || "in".compareToIgnoreCase(criterion.getOperator()) == 0) {
						connector = " " + criterion.getOperator() + " ";
					} else {
						connector = " " + criterion.getOperator() + " ";
					}
				} else if (criterion.getOperator() != null) {
					connector = " " + criterion.getOperator() + " ";
				}
				
				// nom du critère paramètre récupéré dans le CriteriaPath
				if (criterion.getFieldPath().lastIndexOf(".") != -1) {
					paramCriterion = criterion.getFieldPath().substring(criterion.getFieldPath().lastIndexOf(".") + 1, criterion.getFieldPath().length());
					
					if(paramCriteria != null) {
						// Each paramCriteria entry matching the name, ignoring case, appends "_"
						// and the counter, which keeps rising across criteria of this call: with
						// paramCriteria ["code"], paths "a.code" and "b.code" give "code_1" and
						// "code_2". Later entries are compared with the already suffixed name.
						for (String valueParam : paramCriteria) {
							if (valueParam != null && !valueParam.isEmpty() && valueParam.equalsIgnoreCase(paramCriterion)) {
								paramCriterion += "_" + increment;
								increment++;
							}
						}			
					}			
				} else {
					paramCriterion = criterion.getFieldPath();
				}
				
				// Both maps are keyed by placeholder, so two criteria yielding the same name keep
				// only the last one.
				whereCriteriaHQL.put(paramCriterion, criterion.getFieldPath() + connector);
				parameters.put(paramCriterion, criterion);
			}
			// Criterion order entries come in list order and queryOrderBy is added after them;
			// COUNT queries get no grouping or ordering.
			if (typeEnum == RequestTypeEnum.SELECT && criterion.getOrderEnum() != null) {
				orderCriteriaHQL.add(criterion.getFieldPath() + " " +criterion.getOrderEnum());
			}
		}
		if(typeEnum == RequestTypeEnum.SELECT){
			if(this.queryGroupBy != null && !this.queryGroupBy.isEmpty()){
				groupCriteriaHQL.add(this.queryGroupBy);
			}
			if(this.queryOrderBy != null && !this.queryOrderBy.isEmpty()){
				orderCriteriaHQL.add(this.queryOrderBy);
			}
		}
		
		
		// Conditions come from a HashMap, so their order is not the criteria order; each renders
		// as path, connector, ":" and name, joined by " and ", e.g. " where u.code = :code and
		// u.age > :age".
		if (whereCriteriaHQL.values().size() > 0) {
			requestSelectBuffer.append(" where");
			
			StringBuffer whereBuffer = new StringBuffer();
			for (Map.Entry<String, Object> parameter : whereCriteriaHQL.entrySet()) {
				if(whereBuffer.length() != 0){
					whereBuffer.append(" and " + parameter.getValue() + ":" + parameter.getKey());
				}else{
					whereBuffer.append(" " + parameter.getValue() + ":" + parameter.getKey());
				}
			}
			requestSelectBuffer.append(whereBuffer);
		}
		
		
		if (typeEnum == RequestTypeEnum.SELECT) {
			if (groupCriteriaHQL.size() > 0) {
				StringBuffer groupByBuffer = new StringBuffer();
				for (String parameter : groupCriteriaHQL) {
					if(groupByBuffer.length() != 0){
						groupByBuffer.append(", " + parameter);
					}else{
						groupByBuffer.append(parameter);
					}
				}
				// The group fragment is appended as given, so queryGroupBy and the base query
				// supply their keywords.
				requestSelectBuffer.append(groupByBuffer);
			}
			if (orderCriteriaHQL.size() > 0) {
				StringBuffer orderBuffer = new StringBuffer();
				for (String parameter : orderCriteriaHQL) {
					if(orderBuffer.length() != 0){
						orderBuffer.append(", " + parameter);
					}else{
						orderBuffer.append(parameter);
					}
				}
				// The orders open the order by clause, or follow the one queryGroupBy ends with.
				requestSelectBuffer.append(requestSelectBuffer.toString().toLowerCase().contains(" order by ") ? ", " : " order by ").append(orderBuffer);
			}
		}
		
		selectRequest.setRequest(requestSelectBuffer.toString());
		
		// COUNT and SELECT each get their own parameters map, built from the same criteria with
		// the same names.
		request.setParameters(parameters);
		request.setRequest(selectRequest.getRequest());
		return request;
	}
	
	
	//getter / setter
	public String getQueryCount() {
		return queryCount;
	}
	public void setQueryCount(String queryCount) {
		this.queryCount = queryCount;
	}
	public String getQuerySelect() {
		return querySelect;
	}
	public void setQuerySelect(String querySelect) {
		this.querySelect = querySelect;
	}
	public String getQueryGroupBy() {
		return queryGroupBy;
	}
	public void setQueryGroupBy(String queryGroupBy) {
		this.queryGroupBy = queryGroupBy;
	}
	public String getQueryOrderBy() {
		return queryOrderBy;
	}
	public void setQueryOrderBy(String queryOrderBy) {
		this.queryOrderBy = queryOrderBy;
	}
	/**
	 * Returns the field itself, so adding to it changes suffixing in later calls; a null list set
	 * through the setter is skipped by generateRequest.
	 */
	public List<String> getParamCriteria() {
		return paramCriteria;
	}
	public void setParamCriteria(List<String> paramCriteria) {
		this.paramCriteria = paramCriteria;
	}
	
}
