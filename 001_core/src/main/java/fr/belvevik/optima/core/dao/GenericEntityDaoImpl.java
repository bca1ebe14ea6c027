/*
 * Abstract base DAO whose data methods ask the session strategy for a Session and delegate to it,
 * passing the stored entity class wherever the Session call needs one. Spring's @Transactional
 * marks writes as read-write and lookups as read-only. Each method joins a surrounding transaction
 * or opens one, and rolls back when a DaoException escapes. With the no-argument constructor, the
 * entity class and both strategies must be set through the setters before any data method runs,
 * because getSession dereferences both strategies.
 */
package fr.belvevik.optima.core.dao;

import fr.belvevik.optima.core.common.SearchTypeEnum;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Provides session and transaction management for all child DAOs by implementing the required 
 * standard setter/getter methods. Child DAOs then inherit the required session and transactional
 * context as dictated by their parent DAO despite being separate classes.
 *
 */
public abstract class GenericEntityDaoImpl<Id, Entity> implements GenericEntityDao<Id, Entity> {

	/** the entity class handles by the DAO */
	private Class<Entity> entityClass;

	/** session strategy */
	private SessionStrategy sessionStrategy;
	
	/** transaction strategy */
	private TransactionStrategy transactionStrategy;

	/** id class */
	private Class<?> idClass;

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Id create(Entity entity) throws DaoException {
		// TODO harmonize method 'persist' with 'create'
		Session session = getSession();
		// The Id type is inferred from this assignment, so nothing at compile time ties the
		// Session's returned id to this DAO's id class.
		Id id = session.persist(entity);
		return id;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public void update(Entity entity) throws DaoException {
		Session session = getSession();
		session.update(entity);
	}

    @Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public void delete(Id id) throws DaoException {
        Session session = getSession();
        // Session.remove takes an entity rather than an id, so the instance is first loaded
        // through get with the DAO's entity class and then passed to remove on the same session.
        session.remove(session.get(this.entityClass, id));
    }
    
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Entity get(Id id) throws DaoException {
		Session session = getSession();
		return session.get(entityClass, id);
	}

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
    public boolean exists(Id id) throws DaoException {
    	Session session = getSession();
    	// Uses getEntityClass() rather than the field, so a subclass overriding that getter
    	// changes which class is checked.
    	return session.exists(getEntityClass(), id);
    }
    
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Entity getShort(Id id) throws DaoException {
		Session session = getSession();
		return session.getShort(entityClass, id);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Entity getFull(Id id) throws DaoException {
		Session session = getSession();
		return session.getFull(entityClass, id);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public Entity getFull(Id id, String[] exclude) throws DaoException {
		Session session = getSession();
		// exclude lists properties to leave unloaded and is forwarded unchanged; Session documents
		// that it may be null.
		return session.getFull(entityClass, id, exclude);
	}

	@Override
	public Class<Entity> getEntityClass() {
		return entityClass;
	}

	@Override
	public void setEntityClass(Class<Entity> entityClass) {
		this.entityClass = entityClass;
	}

	@Override
	public void setIdClass(Class<Id> idClass) {
		this.idClass = idClass;
	}

	@Override
	public void setTransactionStrategy(TransactionStrategy transactionStrategy) {
		this.transactionStrategy = transactionStrategy;
	}

	@Override
	public void setSessionStrategy(SessionStrategy sessionStrategy) {
		this.sessionStrategy = sessionStrategy;
	}

	@Override
	public Transaction getTransaction() {
		// The strategy is read on every call, so one replaced through setTransactionStrategy takes
		// effect on the next call.
		return transactionStrategy.getTransaction();
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<Entity> getAll() throws DaoException {
		Session session = getSession();
		return session.getAll(entityClass);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<Entity> getAll(SearchTypeEnum searchTypeEnum, String propertyName, Boolean sortAscendingOrder) throws DaoException {
		Session session = getSession();
		return session.getAll(entityClass, searchTypeEnum, propertyName, sortAscendingOrder);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public List<Entity> getAllWithPagination(SearchTypeEnum searchTypeEnum, Integer start, Integer size,
			String sortPropertyName, Boolean sortAscendingOrder) throws DaoException {

		Session session = getSession();
		// Arguments are forwarded as given; per Session's contract, a null searchTypeEnum means no
		// search and a null sortAscendingOrder means no sort.
		return session.getAllWithPagination(entityClass, searchTypeEnum, start, size, sortPropertyName, sortAscendingOrder);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public long count() throws DaoException {
		Session session = getSession();
		return session.count(entityClass);
	}

	@Override
	public Session getSession() throws DaoException {
		// The transaction strategy is consulted but its transaction is neither kept nor begun,
		// unlike GenericDaoImpl.getSession, which begins an inactive one.
		Session session = sessionStrategy.getSession();
		getTransaction();
		
		return session;
	}

	/**
	 * Constructor.
	 * @param idClass the id class of the entity
	 * @param entityClass the entity class
	 * @param sessionStrategy session strategy
	 * @param transactionStrategy transaction strategy
	 */
	protected GenericEntityDaoImpl(Class<Id> idClass, Class<Entity> entityClass, SessionStrategy sessionStrategy, TransactionStrategy transactionStrategy) {
		// Only references are stored; null strategies are accepted here and fail only when a data
		// method calls getSession.
		this.entityClass = entityClass;
		this.idClass = idClass;
		this.sessionStrategy = sessionStrategy;
		this.transactionStrategy = transactionStrategy;
	}

	protected GenericEntityDaoImpl() {
		// void constructor
		super();
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = DaoException.class)
	public void createOrUpdate(Entity entity) throws DaoException {
		Session session = getSession();
		// The Session implementation decides between insert and update.
		session.createOrUpdate(entity);
	}
	
}
