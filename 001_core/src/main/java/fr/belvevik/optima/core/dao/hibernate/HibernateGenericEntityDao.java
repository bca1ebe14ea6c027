/*
 * Runs HQL count and select queries for one entity class, filtered by a list of Criterion. Each
 * method asks HQLRequestUtil for Request objects holding an HQL string, a request type and named
 * parameters. It opens a query on the session from getSession(), binds every parameter, applies
 * the optional row range and executes. selectAll returns the rows, countAll returns the count, and
 * findAll fills both into one PaginatedResult. Collection values are bound by size: several
 * elements as a list, one element as a single value, and none rejected with a DaoException. Only
 * findAll binds ENUM-typed values by their text.
 */
package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.GenericEntityDaoImpl;
import fr.belvevik.optima.core.dao.SessionStrategy;
import fr.belvevik.optima.core.dao.TransactionStrategy;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.util.HQLRequestUtil;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Generic dao implementation
 * 
 * @param <Id> Entity ID
 * @param <Entity> Managed entity
 */
public class HibernateGenericEntityDao<Id, Entity> extends GenericEntityDaoImpl<Id, Entity> {

    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateGenericEntityDao.class);

    /**
     * @param idClass ID class
     * @param entityClass Concrete class
     * @param sessionStrategy Session strategy
     * @param transactionStrategy Transaction strategy
     */
    public HibernateGenericEntityDao(Class<Id> idClass, Class<Entity> entityClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {

        // Hands the entity and id classes and both strategies to the superclass.
        super(idClass, entityClass, sessionStrategy, transactionStrategy);

    }

    /**
     * @param idClass ID class
     * @param entityClass Concrete class
     */
    public HibernateGenericEntityDao(Class<Id> idClass, Class<Entity> entityClass) {

        // Records only the entity and id classes; this constructor sets no session or transaction
        // strategy.
        setEntityClass(entityClass);
        setIdClass(idClass);

    }

    /*
     * (non-Javadoc)
     * @see
     * fr.belvevik.optima.core.dao.GenericEntityDaoImpl#selectAll(java.util.List,
     * java.lang.Integer, java.lang.Integer)
     */
    @SuppressWarnings("deprecation")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public List<Entity> selectAll(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {

        // rangeStartAt and rangeSize limit the returned rows; either can be null to leave that
        // limit off.
        List<Entity> result = new ArrayList<Entity>();

        // The request type is checked below, and any type other than SELECT leaves the list empty.
        Request request = HQLRequestUtil.generateSelectRequest(getEntityClass(), criteria);

        // The cast requires the session strategy to supply a HibernateSession; any other session
        // type throws ClassCastException here.
        HibernateSession session = (HibernateSession) getSession();

        if (request.getRequestType() == RequestTypeEnum.SELECT) {

            Query selectQuery = (Query) session.createQuery(request.getRequest());

            for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
                // Reading getClass() on the value means a criterion with a null value throws
                // NullPointerException before any binding.
                if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
                    // For values [3, 5] both are bound as a list, for [3] only the element 3 is
                    // bound as a plain value, and for [] the else branch throws, naming the
                    // entity's simple name and the parameter key.
                    if (parameter.getValue().getValue().size() > 1) {
                        selectQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
                    } else if (parameter.getValue().getValue().size() == 1) {
                        selectQuery.setParameter(parameter.getKey(),  parameter.getValue().getValue().iterator().next());
                    } else {
                        throw new DaoException(MessageFormat.format("empty collection values, select: {0} request, parameter: {1}", getEntityClass().getSimpleName(), parameter
                                .getKey()));
                    }
                } else {
                    selectQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());
                }
            }
            // The offset is zero-based: rangeStartAt 20 with rangeSize 10 returns at most the rows
            // at positions 20 to 29. A null leaves the offset unset.
            if (rangeStartAt != null) {
                selectQuery.setFirstResult(rangeStartAt);
            }
            if (rangeSize != null) {
                selectQuery.setMaxResults(rangeSize);
            }
            // Only the execution is wrapped here; a HibernateException raised while binding
            // parameters above reaches the caller unwrapped.
            try {
                result = selectQuery.list();
            } catch (HibernateException e) {
                throw new DaoException(e);
            }
        }

        return result;

    }

    /*
     * (non)-Javadoc)
     * @see
     * fr.belvevik.optima.core.dao.GenericEntityDao#countAll(java.util.List)
     */
    @SuppressWarnings({ "deprecation" })
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public Long countAll(List<Criterion> criteria) throws DaoException {

        // Stays 0 when the generated request is not of type COUNT.
        Long result = 0L;

        Request request = HQLRequestUtil.generateCountRequest(getEntityClass(), criteria);

        HibernateSession session = (HibernateSession) getSession();

        if (request.getRequestType() == RequestTypeEnum.COUNT) {

            Query countQuery = (Query) session.createQuery(request.getRequest());

            for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
                if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
                    if (parameter.getValue().getValue().size() > 1) {
                        countQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
                    } else if (parameter.getValue().getValue().size() == 1) {
                        countQuery.setParameter(parameter.getKey(),  parameter.getValue().getValue().iterator().next());
                    } else {
                        throw new DaoException(MessageFormat.format("empty collection values, count: {0} request, parameter: {1}", getEntityClass().getSimpleName(), parameter
                                .getKey()));
                    }
                }else{
                    countQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());
                }
            }
            // Takes the first row of the result as the count; the cast needs that row to be a
            // Long. Unlike selectAll, a HibernateException from list() is not wrapped in a
            // DaoException.
            result = (Long) countQuery.list().get(0);

        }

        return result;

    }

    /*
     * (non)-Javadoc)
     * @see
     * fr.belvevik.optima.core.dao.GenericEntityDao#findAll(java.util.List,
     * java.lang.Integer, java.lang.Integer)
     */
    @SuppressWarnings("deprecation")
    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public PaginatedResult<Entity> findAll(List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize) throws DaoException {

        // One result object collects both the total from the COUNT request and the page from the
        // SELECT request.
        PaginatedResult<Entity> result = new PaginatedResult<Entity>();

        // Each request in the list is handled by its type, so a COUNT and a SELECT request both
        // fill parts of the same result.
        List<Request> requests = HQLRequestUtil.generateRequest(getEntityClass(), criteria);
        HibernateSession session = (HibernateSession) getSession();
        for (Request request : requests) {

            if (request.getRequestType() == RequestTypeEnum.COUNT) {

                Query countQuery = (Query) session.createQuery(request.getRequest());

                for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
                    if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
                        if (parameter.getValue().getValue().size() > 1) {
                            countQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
                        } else if (parameter.getValue().getValue().size() == 1) {
                            // For an ENUM-typed criterion, the single element is bound by its
                            // toString() text through setString instead of as an object.
                            if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
                                countQuery.setString(parameter.getKey(), parameter.getValue().getValue().iterator().next().toString());
                            }else{
                                countQuery.setParameter(parameter.getKey(), parameter.getValue().getValue().iterator().next());    
                            }                            
                        } else {
                            throw new DaoException(MessageFormat.format("empty collection values, count: {0} request, parameter: {1}", getEntityClass().getSimpleName(), parameter
                                    .getKey()));
                        }
                    }else{
                        // The same ENUM rule applies to non-collection values: their text is bound
                        // rather than the object itself.
                        if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
                            countQuery.setString(parameter.getKey(), parameter.getValue().getValue().toString());
                        }else{
                            countQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());    
                        }                        
                    }
                }
                // The cast to Long has the same requirement as in countAll, and this call is
                // likewise outside the HibernateException wrapping.
                result.setTotalNumber((Long) countQuery.list().get(0));

            }

            if (request.getRequestType() == RequestTypeEnum.SELECT) {

                Query selectQuery = (Query) session.createQuery(request.getRequest());

                for (Map.Entry<String, Criterion> parameter : request.getParameters().entrySet()) {
                    if (Collection.class.isAssignableFrom(parameter.getValue().getValue().getClass())) {
                        if (parameter.getValue().getValue().size() > 1) {
                            selectQuery.setParameterList(parameter.getKey(), parameter.getValue().getValue());
                        } else if (parameter.getValue().getValue().size() == 1) {
                            if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
                                selectQuery.setString(parameter.getKey(), parameter.getValue().getValue().iterator().next().toString());
                            }else{
                                selectQuery.setParameter(parameter.getKey(),  parameter.getValue().getValue().iterator().next());
                            }
                            
                        } else {
                            throw new DaoException(MessageFormat.format("empty collection values, select: {0} request, parameter: {1}", getEntityClass().getSimpleName(), parameter
                                    .getKey()));
                        }
                    }else{
                        if(parameter.getValue().getValueType() != null && parameter.getValue().getValueType() == Criterion.ValueType.ENUM){
                            selectQuery.setString(parameter.getKey(), parameter.getValue().getValue().toString());
                        }else{
                            selectQuery.setParameter(parameter.getKey(), parameter.getValue().getValue());    
                        }                        
                    }
                }

                // The range is copied onto the result only when given, so a null bound leaves that
                // field as PaginatedResult initialised it.
                if (rangeStartAt != null) {

                    selectQuery.setFirstResult(rangeStartAt);
                    result.setRangeStartAt(rangeStartAt);
                }
                if (rangeSize != null) {

                    selectQuery.setMaxResults(rangeSize);
                    result.setRangeSize(rangeSize);
                }
                try {
                    // Only this execution wraps a HibernateException into a DaoException; binding
                    // errors above propagate unchanged.
                    result.setResult(selectQuery.list());
                } catch (HibernateException e) {
                    throw new DaoException(e);
                }
            }

        }

        // When no SELECT request was generated, the result holds whatever PaginatedResult
        // initialised, plus the total if a COUNT ran.
        return result;

    }

}
