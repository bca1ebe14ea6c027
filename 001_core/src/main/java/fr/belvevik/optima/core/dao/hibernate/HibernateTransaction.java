/*
 * Wraps a Hibernate session so that one transaction can be begun, committed and rolled back. begin
 * must run first: until it stores a transaction, commit and rollback do nothing and isActive
 * reports false. commit and isActive rethrow Hibernate failures as DaoException, while rollback
 * only logs them.
 */
package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.dao.Transaction;
import fr.belvevik.optima.core.dao.exception.DaoException;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * hibernate implemementation of connected to transaction.
 *
 */
public class HibernateTransaction implements Transaction
{
   /**
    * logger
    */
   private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTransaction.class);

	
   /**
    * hibernate session
    */
   private Session session;

   /**
    * hibernate transaction
    */
   private org.hibernate.Transaction transaction;

   /**
    * primary constructor
    * 
    * @param session hibernate session
    */
   public HibernateTransaction(Session session)
   {
      this.session = session;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void begin() throws DaoException
   {
      // Each call replaces the stored transaction with the new one; a HibernateException from
      // beginTransaction reaches the caller unwrapped.
      transaction = session.beginTransaction();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void commit() throws DaoException
   {
      try
      {
         if (transaction != null)
         {
            transaction.commit();
         }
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
   public void rollback()
   {
      try
      {
         if (transaction != null)
         {
            // rollback never throws a HibernateException to its caller; a failure is only logged
            // at warn level.
            transaction.rollback();
         }
      }
      catch (HibernateException e)
      {
         if (LOGGER.isWarnEnabled())
         {
            LOGGER.warn("rollback transaction ignored", e);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isActive() throws DaoException
   {
      boolean result = false;
      try
      {
         // False before begin; after begin it follows Hibernate's isActive, which turns false once
         // commit or rollback has completed.
         result = ((transaction != null) && transaction.isActive());
         return result;
      }
      catch (HibernateException e)
      {
         throw new DaoException(e);
      }
   }
}
