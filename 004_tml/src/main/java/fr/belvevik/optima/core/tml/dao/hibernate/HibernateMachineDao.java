/*
 * Binds the Machine entity, keyed by a String, to the generic Hibernate DAO, so MachineDao callers
 * get the inherited operations.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.MachineDao;
import fr.belvevik.optima.core.tml.model.Machine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémentation Hibernate du DAO de l'entité Machine.
 *
 */
public class HibernateMachineDao extends HibernateGenericEntityDao< String, Machine > implements
                                                                                     MachineDao{

   private static final Logger LOGGER = LoggerFactory
           .getLogger( HibernateMachineDao.class );

   /**
    * Constructeur.
    */
   public HibernateMachineDao() {
      // These class arguments tell the base class which entity and which key type its generic
      // methods work on.
      super( String.class, Machine.class );
   }



}
