package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.common.SearchTypeEnum;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;
import java.util.Map;

/**
 * Persistence session abstraction used by the DAOs. All entity access for a DAO goes through this
 * interface.
 */
public interface Session {
	void close();
	Transaction getTransaction();

	<Entity> void remove(Entity entity) throws DaoException;

	<Entity> void update(Entity entity) throws DaoException;
	<Id, Entity> Id persist(Entity entity) throws DaoException;

	/**
	 * This method retrieves an entity from database.
	 * @param entityClass the entity class to retrieve 
	 * @param id the id of the entity to retrieve
	 * @return the entity
	 * @throws DaoException if an error occurs
	 */
	<Id,Entity> Entity get(Class<Entity> entityClass, Id id) throws DaoException;

	/**
	 * This method retrieves an entity from database.
	 * The entity is retrieved with short depth : no children entities are loaded
	 * @param entityClass the entity class to retrieve 
	 * @param id the id of the entity to retrieve
	 * @return the entity
	 * @throws DaoException if an error occurs
	 */
	<Id, Entity> Entity getShort(Class<Entity> entityClass, Id id) throws DaoException;

	/**
	 * This method retrieves an entity from database.
	 * The entity is retrieved with full depth : all children entities are loaded
	 * @param entityClass the entity class to retrieve 
	 * @param id the id of the entity to retrieve
	 * @return the entity
	 * @throws DaoException if an error occurs
	 */
	<Id, Entity> Entity getFull(Class<Entity> entityClass, Id id) throws DaoException;

	/**
	 * This method retrieves an entity from database.
	 * The entity is retrieved with specified depth : children entities are loaded except excluded one
	 * @param entityClass the entity class to retrieve 
	 * @param id the id of the entity to retrieve
	 * @param exclude the list of exclude properties (can be null)
	 * @return the entity
	 * @throws DaoException if an error occurs
	 */
	<Id, Entity> Entity getFull(Class<Entity> entityClass, Id id, String[] exclude) throws DaoException;

	/**
	 * This method gets all entities from database.
	 * @param entityClass the entity class.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	<Entity> List<Entity> getAll(Class<Entity> entityClass) throws DaoException;

	/**
	 * This method gets all entities from database with parameters.
	 * @param entityClass the entity class.
	 * @param searchTypeEnum searchTypeEnum. Could be null for no search.
	 * @param propertyName Name of the property onto searchTypeEnum is applied.
	 * @param sortAscendingOrder true for ascending, false for descending. Could be null for no sort.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	<Entity> List<Entity> getAll(Class<Entity> entityClass, SearchTypeEnum searchTypeEnum, String propertyName, Boolean sortAscendingOrder) throws DaoException;

	/**
	 * This method gets all entities from database with parameters.
	 * @param entityClass the entity class.
	 * @param searchTypeEnum searchTypeEnum. Could be null for no search.
	 * @param start result start point
	 * @param size result size
	 * @param sortPropertyName Name of the property onto searchTypeEnum is applied.
	 * @param sortAscendingOrder true for ascending, false for descending. Could be null for no sort.
	 * @return the list of entities.
	 * @throws DaoException if an error occurs.
	 */
	<Entity> List<Entity> getAllWithPagination(Class<Entity> entityClass, SearchTypeEnum searchTypeEnum, Integer start, Integer size, String sortPropertyName, Boolean sortAscendingOrder) throws DaoException;
	
	/**
	 * This method counts the number of entities.
	 * @param entityClass the entity class.
	 * @return the number of entities.
	 * @throws DaoException if an error occurs.
	 */
	<Entity> long count(Class<Entity> entityClass) throws DaoException;

	/**
	 * retrieves an entity from database by its id and search type
	 * @param class1 the class of the entity
	 * @param id the id
	 * @param search the search type for the request
	 * @return the entity correspondingly
	 * @throws DaoException if an error occurs
	 */
	<Id, Entity> Entity get(Class<Entity> class1, Id id, SearchTypeEnum search) throws DaoException;

	/**
	 * Create or update an entity.
	 * @param entity the entity
	 * @throws DaoException if an error occurs
	 */
	<Entity> void createOrUpdate(Entity entity) throws DaoException;
	
	/**
	 * Create a query.
	 * @param query the query
	 * @return the created query
	 * @throws DaoException if an error occurs
	 */
	Object createQuery(String query)  throws DaoException;
	
	/**
	 * execute a select query
	 * @param query the query
	 * @param start result start point
	 * @param size result size
	 * @param parameters the query parameters
	 * @return List<Entity>
	 * @throws DaoException if an error occurs
	 */
   <Entity> List<Entity> executeSelectQueryList(String query, Integer start, Integer size, Map<String,Object> parameters)  throws DaoException ;
   

   /**
    * execute a select query
    * @param query the query
    * @param parameters the query parameters
    * @return the entity
    * @throws DaoException if an error occurs
    */
   public <Entity>  Entity executeSelectQuery(String query,  Map<String,Object> parameters) throws DaoException;
   /**
	 * execute a update query
	 * @param query the query
	 * @param parameters the query parameters
	 * @throws DaoException if an error occurs
	 */
   public void executeUpdateQuery(String query,  Map<String,Object> parameters) throws DaoException;
   
   /**
    * retrieve true if an Entity exists
    * @param entityClass the entity class
    * @param id the id
    * @return true if an entity exists by its id
    */
   <Id, Entity> boolean exists(Class<Entity> entityClass, Id id)throws DaoException;
}
