package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.SearchTypeEnum;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

/**
 * The Generic DAO defines the 'top-level' functionality which all DAOs have in common.
 * Specifically, it defines the access to the (session) to the persistence store and management of
 * transactions.
 * This uses the Strategy pattern to define the operations necessary for the various methods used.
 *
 */
public interface GenericEntityDao<Id, Entity> {

	/**
	 * This method creates an entity in database.
	 * @param entity the entity to create.
	 * @return the id of the entity.
	 * @throws DaoException if an error occurs.
	 */
	Id create(Entity entity) throws DaoException;

	/**
	 * This method creates or updates an entity in database.
	 * @param entity the entity to create.
	 * @throws DaoException if an error occurs.
	 */
	void createOrUpdate(Entity entity) throws DaoException;

	/**
	 * This method updates an entity in database.
	 * @param entity the entity to update.
	 * @throws DaoException if an error occurs.
	 */
	void update(Entity entity) throws DaoException;

	/**
	 * This method gets an entity from database.
	 * @param id the id of the entity to get.
	 * @return the entity.
	 * @throws DaoException if an error occurs.
	 */
	Entity get(Id id) throws DaoException;

	/**
	 * This method gets an entity from database.
	 * No children will be loaded.
	 * @param id the id of the entity to get.
	 * @return the entity.
	 * @throws DaoException if an error occurs.
	 */
	Entity getShort(Id id) throws DaoException;

	/**
	 * This method gets an entity from database.
	 * All children will be loaded.
	 * @param id the id of the entity to get.
	 * @return the entity.
	 * @throws DaoException if an error occurs.
	 */
	Entity getFull(Id id) throws DaoException;

	/**
	 * This method gets an entity from database.
	 * All children will be loaded except those excluded.
	 * @param id the id of the entity to get.
	 * @param exclude array containing the properties to exclude.
	 * @return the entity.
	 * @throws DaoException if an error occurs.
	 */
	Entity getFull(Id id, String[] exclude) throws DaoException;

	/**
	 * This method gives the entity class for the DAO.
	 * @return the entity class.
	 */
	Class<Entity> getEntityClass();

	/**
	 * This method sets the entity class of the DAO.
	 * @param entityClass the entity class.
	 */
	void setEntityClass(Class<Entity> entityClass);

	/**
	 * This method sets the id type for the DAO.
	 * @param idClass the id class.
	 */
	void setIdClass(Class<Id> idClass);

	/**
	 * This method sets the transaction strategy for transaction management
	 * @param strategy the transaction strategy
	 */
	void setTransactionStrategy(TransactionStrategy strategy);

	/**
	 * This method sets the session strategy for transaction management
	 * @param strategy the session strategy
	 */
	void setSessionStrategy(SessionStrategy strategy);

	/**
	 * This method returns the current transaction
	 * @return the current transaction
	 */
	Transaction getTransaction();

	/**
	 * This method gets all entities from database.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	List<Entity> getAll() throws DaoException;

	/**
	 * This method gets all entities from database with parameters.
	 * @param searchTypeEnum searchTypeEnum. Could be null fot nosearch.
	 * @param propertyName Name of the property onto searchTypeEnum is applied.
	 * @param sortAscendingOrder true for ascending, false for descending. Could be null for no sort.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	List<Entity> getAll(SearchTypeEnum searchTypeEnum, String propertyName, Boolean sortAscendingOrder) throws DaoException;

	/**
	 * This method gets all entities from database with parameters and limits.
	 * @param searchTypeEnum searchTypeEnum. Could be null fot nosearch.
	 * @param start the start offset of the search.
	 * @param size the full of element to get.
	 * @param sortPropertyName Name of the property onto sorting is applied.
	 * @param sortAscendingOrder true for ascending, false for descending. Could be null for no sort.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	List<Entity> getAllWithPagination(SearchTypeEnum searchTypeEnum, Integer start, Integer size, String sortPropertyName, Boolean sortAscendingOrder) throws DaoException;

	/**
	 * Returns the total number of entities of the DAO's entity class.
	 */
	long count() throws DaoException;

	/**
	 * This method returns the current session
	 * @return the current session
	 */
	Session getSession() throws DaoException;
	
	

	/**
     * This method returns a paginated result of Entity corresponding to the query, and with the given max and offset.
     * The criterion list should contain at least one Criterion, otherwise it has no meaning..
     * @param start the start offset of the search.
	 * @param size the full of element to get.
     * @param criterion the criterion.
     * @return a paginated result of Entity.
     */
    PaginatedResult<Entity> findAll(List<Criterion> criterion, Integer start, Integer size) throws DaoException;
    
    /**
     * This method counts the entities corresponding to the query.
     * @param criterion the criterion.
     * @return a number of total occurrence.
     */
    public Long countAll(List<Criterion> criterion) throws DaoException;
    
    /**
     * This method deletes an entity from database.
     * @param id the id of the entity to delete.
	 */
	void delete(Id id)throws DaoException;
	
	 /**
     * This method returns a list of Entity corresponding to the query, and with the given max and offset.
     * @param criterion the criterion.
     * @param limit a limit.
     * @param offset an offset.
     * @return a list of Entity.
     */
    List<Entity> selectAll(List<Criterion> criterion, Integer limit, Integer offset) throws DaoException;
	
	/**
	 * This method returns if an entity specified exits
	 * @param id the entity's id
	 * @return true if the entity specified exits, otherwise false
	 */
	boolean exists(Id id) throws DaoException;

}
