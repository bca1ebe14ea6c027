/*
 * Hands out a HibernateSession wrapping the factory's current Hibernate session, and keeps that
 * wrapper while the current session stays the same object. setSessionFactory must be called before
 * getSession.
 */
package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.dao.Session;
import fr.belvevik.optima.core.dao.SessionStrategy;

import org.hibernate.SessionFactory;

/**
 * hibernate implemementation of session strategy
 *
 */
public class HibernateSessionStrategy implements SessionStrategy
{
   /**
    * hibernate session
    */
   private HibernateSession session;
   /**
    * hibernate session facory
    */
   private SessionFactory sessionFactory;

   /**
    * {@inheritDoc}
    */
   @Override
   public Session getSession()
   {
      org.hibernate.Session sessionTemp = sessionFactory.getCurrentSession();
      HibernateSession current = session;
      // Compared by identity: when the factory returns a different current session, a new wrapper
      // replaces the cached one, and its transaction is created afresh.
      if ((current == null) || (sessionTemp != current.getSession()))
      {
         current = new HibernateSession(sessionTemp);
         session = current;
      }

      return current;
   }

   /**
    * @param sessionFactory hibernate session factory
    */
   public void setSessionFactory(SessionFactory sessionFactory)
   {
      this.sessionFactory = sessionFactory;
   }

}
