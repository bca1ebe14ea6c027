/*
 * Adapts one Hibernate session to the application's Session interface: writes and plain reads
 * delegate to Hibernate and rethrow any HibernateException as DaoException. Reads that take a
 * SearchTypeEnum build a Criteria whose fetch plan comes from reflection over the entity's fields.
 * SHORT join-fetches non-collection associations declared on the class and all its superclasses.
 * FULL join-fetches every non-simple field declared on the class itself, collections included, and
 * collapses duplicate root rows; a paged FULL list pages on ids first. The transaction is created
 * on first request and cached per instance, and the static wrapper map is shared by all instances.
 */
package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.common.SearchTypeEnum;
import fr.belvevik.optima.core.common.util.ReflectUtils;
import fr.belvevik.optima.core.dao.Session;
import fr.belvevik.optima.core.dao.Transaction;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * hibernate session implementation of data access object Session
 *
 */
public class HibernateSession implements Session
{
   private static final Logger LOGGER = LoggerFactory.getLogger(HibernateSession.class);

   /**
    * Created on the first getTransaction call and then reused, so every caller of getTransaction
    * on this instance gets the same HibernateTransaction bound to the same Hibernate session.
    */
   private Transaction transaction;

   /**
    * hibernate session
    */
   private org.hibernate.Session session;

   /**
    * Types treated as simple values: a field of one of these types, like a primitive field, is
    * never join-fetched by the SHORT or FULL builders. Keys equal values and only containsKey is
    * read; the map is shared by all instances.
    */
   private static Map<Class<?>, Class<?>> wrapper = new HashMap<Class<?>, Class<?>>();

   /**
    * primary constructor
    * 
    * @param session hibernate session
    */
   public HibernateSession(org.hibernate.Session session)
   {
      this.session = session;
      // Only the first construction fills the map; every later instance finds it non-empty and
      // leaves it as it is.
      if (wrapper.isEmpty())
      {
         wrapper.put(Character.class, Character.class);
         wrapper.put(Byte.class, Byte.class);
         wrapper.put(Short.class, Short.class);
         wrapper.put(Integer.class, Integer.class);
         wrapper.put(Long.class, Long.class);
         wrapper.put(Float.class, Float.class);
         wrapper.put(Double.class, Double.class);
         wrapper.put(Boolean.class, Boolean.class);
         wrapper.put(String.class, String.class);
         
      }
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   @Override
   public <Entity> List<Entity> getAllWithPagination(Class<Entity> aPersistentClass, SearchTypeEnum searchTypeEnum, Integer start, Integer size,
         String sortPropertyName, Boolean sortAscendingOrder) throws DaoException
   {
      try
      {
         // Carries the fetch plan for the search type; a null search type gives a plain criteria
         // with no fetch modes.
         Criteria criteria = createCriteria(aPersistentClass, null, searchTypeEnum);
         Criteria pageCriteria = criteria;
         // Limits go on the base criteria unless the type is FULL and start or size is set; then a
         // second criteria projecting only ids takes them. Example: FULL, start 20, size 10 puts
         // first result 20 and max 10 on the id query and leaves the fetching query unlimited.
         if ((searchTypeEnum == SearchTypeEnum.FULL) && ((start != null) || (size != null)))
         {
            pageCriteria = createCriteria(aPersistentClass);
            pageCriteria.setProjection(Projections.id());
         }
         if (start != null)
         {
            pageCriteria.setFirstResult(start);
         }
         if (size != null)
         {
            pageCriteria.setMaxResults(size);
         }
         if ((sortAscendingOrder != null) && (sortPropertyName != null))
         {
            // Sorting needs both the name and the flag; if either is null, neither query gets an
            // order. The same Order goes on the id query so that the sort decides which ids fall
            // in the page, and on the entity query so that the loaded entities come back sorted.
            Order order = sortAscendingOrder ? Order.asc(sortPropertyName) : Order.desc(sortPropertyName);
            criteria.addOrder(order);
            if (pageCriteria != criteria)
            {
               pageCriteria.addOrder(order);
            }
         }
         // With FULL the criteria join-fetch collections, so the page is taken on root ids first
         // and the entities are then loaded for those ids.
         if (pageCriteria != criteria)
         {
            List<?> ids = pageCriteria.list();
            // An empty page returns a new empty list at once, and the entity query never runs.
            if (ids.isEmpty())
            {
               return new ArrayList<Entity>();
            }
            // Relies on the entity's identifier property being named "id", as do the id-based
            // criteria builders and exists.
            criteria.add(Restrictions.in("id", ids));
         }
         // For FULL the distinct-root transformer set by createFullCriteria collapses the
         // duplicate rows produced by collection joins, so each entity appears once.
         List<Entity> result = criteria.list();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }
   
   

   /**
    * {@inheritDoc}
    */
   @Override
   public <Entity> long count(Class<Entity> aPersistentClass) throws DaoException
   {
      long result = 0;
      Criteria criteria = createCriteria(aPersistentClass);
      // A row count query yields one row holding a Number. Example: three rows in the table give
      // [3], which is returned as 3L.
      criteria.setProjection(Projections.rowCount());
      try
      {
         result = ((Number) criteria.list().get(0)).longValue();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close()
   {
      // A failure while closing is only logged at warn level; close never throws a
      // HibernateException to its caller.
      try
      {
         getSession().close();
      }
      catch (HibernateException e)
      {
         if (LOGGER.isWarnEnabled())
         {
            LOGGER.warn("close ignored", e);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Transaction getTransaction()
   {
      if (transaction == null)
      {
         // Bound to the session given at construction; begin on one call's result and commit on
         // another's reach the same underlying transaction.
         transaction = new HibernateTransaction(session);
      }
      return transaction;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Entity> void remove(Entity entity) throws DaoException
   {
      try
      {
         getSession().delete(entity);
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Entity> void update(Entity entity) throws DaoException
   {
      try
      {
         getSession().update(entity);
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   @Override
   public <Id, Entity> Id persist(Entity entity) throws DaoException
   {
      try
      {
         // save returns the generated identifier, cast without a check to the caller's Id type. A
         // wrong type fails only where the caller uses the value.
         Id result = (Id) getSession().save(entity);
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Entity> void createOrUpdate(Entity entity) throws DaoException
   {
      try
      {
         // Hibernate chooses between insert and update from the entity's identifier state.
         getSession().saveOrUpdate(entity);
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * 
    * @param <Id> id entity classe type
    * @param <Entity> entity classe type
    * @param aPersistentClass type de l'objet
    * @param id id de l'objet recherche
    * @return criteria create
    */
   public <Id, Entity> Criteria createCriteria(Class<Entity> aPersistentClass, Id id)
   {
      Criteria result = getSession().createCriteria(aPersistentClass);

      // A null id adds no restriction, so the criteria matches every row; otherwise an equality on
      // the "id" property is added.
      if (id != null)
      {
         result.add(Restrictions.eq("id", id));
      }

      return result;
   }

   /**
    * 
    * @param <Entity> entity classe type
    * @param aPersistentClass type de l'objet
    * @return criteria create
    */
   public <Entity> Criteria createCriteria(Class<Entity> aPersistentClass)
   {
      return getSession().createCriteria(aPersistentClass);
   }

   /**
    * 
    * @param <Id> id entity classe type
    * @param <Entity> entity classe type
    * @param aPersistentClass type de l'objet
    * @param id id de l'objet recherche
    * @param searchTypeEnum search type enum
    * @return criteria create
    * @throws DaoException dao exception
    */
   public <Id, Entity> Criteria createCriteria(Class<Entity> aPersistentClass, Id id, SearchTypeEnum searchTypeEnum) throws DaoException
   {
      Criteria result = null;
      // A null search type is handled like the default branch: a plain criteria with no fetch
      // plan.
      if (searchTypeEnum == null)
      {
         result = createCriteria(aPersistentClass, id);
      }
      else
      {
         switch (searchTypeEnum)
         {
         case SHORT:
            result = createShortCriteria(aPersistentClass, id);
            break;
         case FULL:
            // Unlike SHORT, this criteria also has the distinct-root transformer and join-fetches
            // collections.
            result = createFullCriteria(aPersistentClass, id);
            break;
         default:
            result = createCriteria(aPersistentClass, id);
            break;
         }
      }
      return result;
   }

   /**
    * @param sqlQuery query
    * @return sql query {@link SQLQuery}
    * @throws DaoException dao exception {@link DaoException}
    */
   protected SQLQuery createSQLQuery(String sqlQuery) throws DaoException
   {
      SQLQuery result = null;
      try
      {
         // Native SQL rather than HQL; the caller binds parameters and runs the query.
         result = getSession().createSQLQuery(sqlQuery);
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
      return result;
   }

   /**
    * @return session
    */
   public org.hibernate.Session getSession()
   {
      return session;
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   @Override
   public <Id, Entity> Entity get(Class<Entity> aPersistentClass, Id id, SearchTypeEnum searchTypeEnum) throws DaoException
   {
      try
      {
         Entity result;
         // A null or unlisted search type loads by primary key through session.get. SHORT and FULL
         // instead query with an "id" equality and uniqueResult, which returns null when nothing
         // matches and throws, wrapped here, when several distinct results come back.
         if (searchTypeEnum == null)
         {
            // The id must be Serializable; otherwise the cast throws a ClassCastException, which
            // the catch below does not turn into DaoException.
            result = (Entity) getSession().get(aPersistentClass, (Serializable) id);
         }
         else
         {
            switch (searchTypeEnum)
            {
            case SHORT:
               result = (Entity) createShortCriteria(aPersistentClass, id).uniqueResult();
               break;
            case FULL:
               result = (Entity) createFullCriteria(aPersistentClass, id).uniqueResult();
               break;
            default:
               result = (Entity) getSession().get(aPersistentClass, (Serializable) id);
               break;
            }
         }
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }
   
   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   @Override
   public <Id, Entity> Entity get(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      try
      {
         // Returns null when no row has this primary key.
         Entity result = (Entity) getSession().get(aPersistentClass, (Serializable) id);
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * Same as the two-argument FULL builder, except that declared fields whose names match an entry
    * of exclude get no fetch mode.
    */
   private <Id, Entity> Criteria createFullCriteria(Class<Entity> aPersistentClass, Id id, String[] exclude) throws DaoException
   {
      Criteria result = null;
      result = getSession().createCriteria(aPersistentClass);
      if (id != null)
      {
         result.add(Restrictions.eq("id", id));
      }
      result.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
      // Generic entity classes are rejected, because their type variables cannot be resolved from
      // the class alone.
      if (aPersistentClass.getTypeParameters().length != 0)
      {
         throw new DaoException("impossible to get attributes for parametered class");
      }
      // Only fields declared on the class itself are read; inherited fields get no fetch mode
      // here, unlike the SHORT builder, which walks the superclasses.
      Field[] allFields = aPersistentClass.getDeclaredFields();
      List<Field> fields = new ArrayList<Field>();
      for (int j = 0; j < allFields.length; j++)
      {
         boolean remove = false;
         // A null exclude keeps every field; the inner loop stops at the first match. Example:
         // fields id, name, orders with exclude {"orders"} leave id and name.
         for (int i = 0; exclude != null && i < exclude.length && !remove; i++)
         {
            if (exclude[i].compareTo(allFields[j].getName()) == 0)
            {
               remove = true;
            }
   
         }
         if (!remove)
         {
            fields.add(allFields[j]);
         }
      }
      for (Field field : fields)
      {
         // A generic type that is not a plain Class is cast to ParameterizedType. With one type
         // argument, as in List<Line>, the field is join-fetched; with two, as in Map<K, V>, the
         // build fails with DaoException.
         if (field.getGenericType().getClass() != Class.class)
         {
            ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length == 1)
            {
               result = result.setFetchMode(field.getName(), FetchMode.JOIN);
            }
            else
            {
               throw new DaoException("impossible to get attribute without or with multiple parameters");
            }
         }
         else
         {
            // A plain-class field is join-fetched unless it is primitive or a wrapper or String.
            // Example: Customer customer is fetched, while String name and long id are skipped.
            if (!field.getType().isPrimitive() && !wrapper.containsKey(field.getType()))
            {
               result = result.setFetchMode(field.getName(), FetchMode.JOIN);
            }
         }
      }
      return result;
   }
   
   private <Id, Entity> Criteria createFullCriteria(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      Criteria result = null;
      result = getSession().createCriteria(aPersistentClass);
      if (id != null)
      {
         result.add(Restrictions.eq("id", id));
      }
      // Collection joins repeat the root entity once per element row; this transformer makes list
      // and uniqueResult see each root only once.
      result.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
      if (aPersistentClass.getTypeParameters().length != 0)
      {
         throw new DaoException("impossible to get attributes for parametered class");
      }
      // Walks the class's own declared fields with the same rules as the exclude variant.
      Field[] fields = aPersistentClass.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
         Field field = fields[i];
         if (field.getGenericType().getClass() != Class.class)
         {
            ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length == 1)
            {
               result = result.setFetchMode(field.getName(), FetchMode.JOIN);
            }
            else
            {
               throw new DaoException("impossible to get attribute without or with multiple parameters");
            }
         }
         else
         {
            if (!field.getType().isPrimitive() && !wrapper.containsKey(field.getType()))
            {
               result = result.setFetchMode(field.getName(), FetchMode.JOIN);
            }
         }
      }
      return result;
   }

   /**
    * Applies JOIN to to-one associations only, starting with parentClass's declared fields and
    * then recursing up the superclass chain. Collections keep their mapped fetch behaviour.
    * Example: for Order extends Base, Order.customer is fetched, Order.lines (List<Line>) is not,
    * and then Base's fields are checked.
    */
   private <Id, Entity> void createShortCriteriaResursive(Class<Entity> aPersistentClass, Class<?> parentClass, Criteria criteria) throws DaoException
   {
      Field[] fields = parentClass.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
         Field field = fields[i];
         if (field.getGenericType().getClass() != Class.class)
         {
            ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length == 1)
            {
               // Any single-argument parameterized type that is not a Collection is still joined.
               if (!Collection.class.isAssignableFrom(field.getType()))
               {
                  criteria.setFetchMode(field.getName(), FetchMode.JOIN);
               }
            }
            else
            {
               throw new DaoException("impossible to get attribute without or with multiple parameters");
            }
         }
         else
         {
            // A raw Collection field is excluded like a parameterized one, as are primitives and
            // wrapper types.
            if ((!Collection.class.isAssignableFrom(field.getType())) && (!field.getType().isPrimitive())
                  && (!wrapper.containsKey(field.getType())))
            {
               criteria.setFetchMode(field.getName(), FetchMode.JOIN);
            }
         }
      }
      // Object's superclass is null, so the recursion ends after Object's fields, of which there
      // are none.
      if (parentClass.getSuperclass() != null)
      {
         createShortCriteriaResursive(aPersistentClass, parentClass.getSuperclass(), criteria);
      }
   }

   private <Id, Entity> void getIdField(Id id, Class<Id> idClass, Class<Entity> entityClass, Criteria criteria) throws DaoException
   {
      Field[] fields = idClass.getDeclaredFields();
      Field idField = null;
      Field fieldTemp = null;
      for (int i = 0; (idField == null) && (i < fields.length); i++)
      {
         fieldTemp = fields[i];
         if (fieldTemp.getGenericType().getClass() != Class.class)
         {
            throw new DaoException("impossible to process parameterized id entity type");
         }
         if (Collection.class.isAssignableFrom(fieldTemp.getType()))
         {
            throw new DaoException("impossible to process id entity type, can''t be a collection");
         }
         if ((fieldTemp.getClass() != idClass) && (!fieldTemp.getType().isPrimitive()) && (!wrapper.containsKey(fieldTemp.getType())))
         {
            throw new DaoException("impossible to process id entity type, can''t be a non primitive or wrapper type");
         }
         idField = fieldTemp;
      }
      if (idField == null)
      {
         throw new DaoException("id field with class: '" + idClass + "' not found in entity class: '" + entityClass + "'");
      }

      if ((idField.getClass() != idClass) && (!idField.getType().isPrimitive()) && (!wrapper.containsKey(idField.getType())))
      {
         Field[] idFields = idField.getClass().getDeclaredFields();
         fieldTemp = null;
         for (int j = 0; j < idFields.length; j++)
         {
            fieldTemp = fields[j];
            if (Collection.class.isAssignableFrom(fieldTemp.getType()))
            {
               throw new DaoException("impossible to process id entity type, can''t be a collection");
            }
            if ((fieldTemp.getClass() != idClass) && (!fieldTemp.getType().isPrimitive()) && (!wrapper.containsKey(fieldTemp.getType())))
            {
               throw new DaoException("impossible to process id entity type, can''t be a non primitive or wrapper type");
            }
            try
            {
               criteria.add(Restrictions.eq(idField.getName() + "." + fieldTemp.getName(), ReflectUtils.invokeGetter(id, fieldTemp.getName(), idClass)));
            }
            catch (IllegalAccessException e)
            {
               throw new DaoException(e);
            }
            catch (InvocationTargetException e)
            {
               throw new DaoException(e);
            }
            catch (NoSuchMethodException e)
            {
               throw new DaoException(e);
            }
         }
      }
      else
      {
         criteria.add(Restrictions.eq(idField.getName(), id));
      }

   }

   /**
    * No distinct-root transformer is set, unlike FULL, because only non-collection associations
    * are joined.
    */
   private <Id, Entity> Criteria createShortCriteria(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      Criteria result;
      Criteria criteria = getSession().createCriteria(aPersistentClass);
      if (id != null)
      {
         criteria.add(Restrictions.eq("id", id));
      }
      // The generic-class check comes after the criteria is created but before any field is read.
      if (aPersistentClass.getTypeParameters().length != 0)
      {
         throw new DaoException("impossible to get attributes for parametered class");
      }
      createShortCriteriaResursive(aPersistentClass, aPersistentClass, criteria);
      result = criteria;
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Id, Entity> Entity getShort(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      Entity result = null;
      Criteria criteria = createShortCriteria(aPersistentClass, id);
      try
      {
         // Returns null when nothing matches. With a null id the criteria is unrestricted, so more
         // than one row makes uniqueResult throw, wrapped as DaoException.
         result = (Entity) criteria.uniqueResult();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Id, Entity> Entity getFull(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      Entity result = null;
      Criteria criteria = createFullCriteria(aPersistentClass, id);
      try
      {
         // Same result rules as getShort; the distinct-root transformer lets one entity with
         // several collection rows still count as unique.
         result = (Entity) criteria.uniqueResult();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Id, Entity> Entity getFull(Class<Entity> aPersistentClass, Id id, String[] exclude) throws DaoException
   {
      Entity result = null;
      Criteria criteria = createFullCriteria(aPersistentClass, id, exclude);
      try
      {
         // Excluded fields keep their mapped fetch behaviour; all other result rules are the same
         // as in the two-argument getFull.
         result = (Entity) criteria.uniqueResult();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Entity> List<Entity> getAll(Class<Entity> aPersistentClass) throws DaoException
   {
      try
      {
         // No fetch plan and no order, so associations load as mapped and rows come back in
         // database order.
         Criteria criteria = createCriteria(aPersistentClass);
         @SuppressWarnings("unchecked")
         List<Entity> result = criteria.list();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object createQuery(String query) throws DaoException
   {
      Query result = null;
      try
      {
         // Returned as Object, so callers must cast it to Hibernate's Query to bind parameters or
         // run it.
         result = getSession().createQuery(query);
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings("unchecked")
   public <Entity> List<Entity> executeSelectQueryList(String query, Integer start, Integer size, Map<String, Object> params) throws DaoException
   {
      List<Entity> result = null;
      try
      {
         Query hibernateQuery = getSession().createQuery(query);
         if (params != null)
         {
            // setProperties binds named parameters from the map's keys; a null map binds nothing.
            hibernateQuery.setProperties(params);
         }
         // Null start or size leaves that bound unset. Example: start 0, size 25 returns at most
         // the first 25 rows.
         if (start != null)
         {
            hibernateQuery.setFirstResult(start);
         }
         if (size != null)
         {
            hibernateQuery.setMaxResults(size);
         }
         result = hibernateQuery.list();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings("unchecked")
   public <Entity> Entity executeSelectQuery(String query, Map<String, Object> params) throws DaoException
   {
      Entity result = null;
      try
      {
         Query hibernateQuery = getSession().createQuery(query);
         if (params != null)
         {
            hibernateQuery.setProperties(params);
         }
         // Returns null when no row matches; more than one result throws, wrapped as DaoException.
         result = (Entity) hibernateQuery.uniqueResult();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void executeUpdateQuery(String query, Map<String, Object> params) throws DaoException
   {
      try
      {
         Query hibernateQuery = getSession().createQuery(query);
         if (params != null)
         {
            hibernateQuery.setProperties(params);
         }
         // The count of affected rows that executeUpdate returns is discarded.
         hibernateQuery.executeUpdate();
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }
   
   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   @Override
   public <Entity> List<Entity> getAll(Class<Entity> aPersistentClass, SearchTypeEnum searchTypeEnum, String sortPropertyName, Boolean sortAscendingOrder) throws DaoException
   {
      try
      {
         // Needs no id-first step, unlike getAllWithPagination, because no row limit is set; for
         // FULL the distinct-root transformer already removes duplicate roots.
         Criteria criteria = createCriteria(aPersistentClass, null, searchTypeEnum);
         if ((sortAscendingOrder != null) && (sortPropertyName != null))
         {
            if (sortAscendingOrder)
            {
               criteria.addOrder(Order.asc(sortPropertyName));
            }
            else
            {
               criteria.addOrder(Order.desc(sortPropertyName));
            }
         }
         List<Entity> result = criteria.list();
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <Id, Entity> boolean exists(Class<Entity> aPersistentClass, Id id) throws DaoException
   {
      long result = 0;
      Criteria criteria = createCriteria(aPersistentClass);
      // Filters on the "id" property and counts matching rows instead of loading the entity.
      criteria.add(Restrictions.eq("id", id));
      criteria.setProjection(Projections.rowCount());
      try
      {
         result = ((Number) criteria.list().get(0)).longValue();
         // Any nonzero count means present. Example: a count of 1 gives true and a count of 0
         // gives false.
         return result != 0L;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }

}
