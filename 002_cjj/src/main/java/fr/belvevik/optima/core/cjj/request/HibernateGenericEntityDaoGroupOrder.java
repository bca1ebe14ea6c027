/*
 * Turns the Requests built by GenerateRequest into Hibernate Query objects on the current session,
 * binds each named placeholder from its Criterion, and returns them keyed by "COUNT" and "SELECT".
 * COUNT and SELECT requests go through the same binding rules, so a Criterion behaves alike in
 * both queries.
 */
package fr.belvevik.optima.core.cjj.request;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.SessionStrategy;
import fr.belvevik.optima.core.dao.TransactionStrategy;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class HibernateGenericEntityDaoGroupOrder<Id, Entity> extends HibernateGenericEntityDao<Id, Entity> {
	
	
	//const
	public HibernateGenericEntityDaoGroupOrder(Class<Id> idClass, Class<Entity> entityClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {
		super(idClass, entityClass, sessionStrategy, transactionStrategy);
	}
	
	public HibernateGenericEntityDaoGroupOrder(Class<Id> idClass, Class<Entity> entityClass) {
		super(idClass, entityClass);
	}

	
	/**
	 * Création des requètes generer apartir des critérias
	 * 
	 * @param requests
	 * @param rangeStartAt
	 * @param rangeSize
	 * @return les requêtes Hibernate indexées par type de requête
	 * @throws DaoException
	 */
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	protected HashMap<String, Query> createQueryGroupOrder (List<Request> requests, Integer rangeStartAt, Integer rangeSize) throws DaoException
	{
		// Runs in a read-only Spring transaction that joins any existing one and rolls back on
		// DaoException; a second request of the same type replaces the first in the returned map,
		// and an empty list gives an empty map.
		HashMap<String, Query> mapQuery = new HashMap<String, Query>() ;
		Query selectQuery = null;
		Query countQuery = null;
		
		// Queries are created through HibernateSession, so the session returned by getSession must
		// be of that type or the cast throws ClassCastException.
		HibernateSession session = (HibernateSession)getSession();
		
		for(Request request: requests){
			if (request.getRequestType() == RequestTypeEnum.COUNT) {
				countQuery = (Query) session.createQuery(request.getRequest());
				for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
					// Multi-element collections are bound as a list, matching the " in " or " not
					// in " connectors GenerateRequest picks for them; a single element is bound as
					// a scalar, matching its " = ".
					if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
						if (parameter.getValue().getValue().size() > 1) {
							countQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
						} else if (parameter.getValue().getValue().size() == 1) {
							// ENUM-typed values are bound as their toString() text through
							// setString, other values through setParameter.
							if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
								countQuery.setString(parameter.getKey(), parameter.getValue().getValue().iterator().next().toString());
							}else{
								countQuery.setParameter(parameter.getKey(), parameter.getValue().getValue().iterator().next());
							}
						} else {
							// An empty collection cannot be bound, so query creation stops with a
							// DaoException naming the entity's simple name and the placeholder.
							throw new DaoException(MessageFormat.format("empty collection values, count: {0} request, parameter: {1}", new Object[] { getEntityClass().getSimpleName(), parameter.getKey()}));
						}
					} else {
						if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
							countQuery.setString(parameter.getKey(), parameter.getValue().getValue().toString());
						}else{
							countQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());
						}
					}
				}
				mapQuery.put(RequestTypeEnum.COUNT.name(), countQuery);
			}
			
			if (request.getRequestType() == RequestTypeEnum.SELECT) {
				// Same binding as for COUNT; only the exception message says "select".
				selectQuery = (Query) session.createQuery(request.getRequest());
				for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
					if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
						if (parameter.getValue().getValue().size() > 1) {
							selectQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
						} else if (parameter.getValue().getValue().size() == 1) {
							if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
								selectQuery.setString(parameter.getKey(), parameter.getValue().getValue().iterator().next().toString());
							}else{
								selectQuery.setParameter(parameter.getKey(), parameter.getValue().getValue().iterator().next());
							}
						} else {
							throw new DaoException(MessageFormat.format("empty collection values, select: {0} request, parameter: {1}", new Object[] { getEntityClass().getSimpleName(), parameter.getKey()}));
						}
					} else {
						if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
							selectQuery.setString(parameter.getKey(), parameter.getValue().getValue().toString());
						}else{
							selectQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());
						}
					}
				}
				mapQuery.put(RequestTypeEnum.SELECT.name(), selectQuery);
			}
		}
		
		return mapQuery;
		
	}
	
}
