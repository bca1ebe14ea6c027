package fr.belvevik.optima.core.dao.hibernate;

import fr.belvevik.optima.core.dao.SessionStrategy;
import fr.belvevik.optima.core.dao.Transaction;
import fr.belvevik.optima.core.dao.TransactionStrategy;

/**
 * hibernate implementation of TransactionStrategy
 *
 */
public class HibernateTransactionStrategy implements TransactionStrategy
{
   /**
    * data access session strategy
    */
   private SessionStrategy sessionStrategy;

   /**
    * primary constructor
    * 
    * @param sessionStrategy session strategy.
    */
   public HibernateTransactionStrategy(SessionStrategy sessionStrategy)
   {
      this.sessionStrategy = sessionStrategy;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Transaction getTransaction()
   {
      // Resolves the session on every call, so the transaction follows whichever session is
      // current for the caller's context.
      return sessionStrategy.getSession().getTransaction();
   }

}
