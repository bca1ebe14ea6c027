/*
 * Binds the Scenario entity, keyed by a String, to the generic Hibernate DAO behind ScenarioDao.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.ScenarioDao;
import fr.belvevik.optima.core.tml.model.Scenario;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémentation Hibernate du DAO de l'entité Scenario.
 *
 */
public class HibernateScenarioDao extends HibernateGenericEntityDao< String, Scenario > implements
															        			      ScenarioDao{

   private static final Logger LOGGER = LoggerFactory
           .getLogger( HibernateScenarioDao.class );

   /**
    * Constructeur.
    */
   public HibernateScenarioDao() {
      // The base class uses these two classes to type the identifiers and the entities it loads
      // and stores.
      super( String.class, Scenario.class );
   }



}
