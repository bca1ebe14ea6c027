/*
 * Gives the SectionGeo entity, keyed by a String, the generic Hibernate DAO operations declared
 * through SectionGeoDao.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.SectionGeoDao;
import fr.belvevik.optima.core.tml.model.SectionGeo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémentation du DAO Hibernate pour l'entité SectionGeo.
 *
 */
public class HibernateSectionGeoDao extends HibernateGenericEntityDao< String, SectionGeo > implements
							    																         SectionGeoDao{

   private static final Logger LOGGER = LoggerFactory
           .getLogger( HibernateSectionGeoDao.class );

   /**
    * Constructeur par défaut
    */
   public HibernateSectionGeoDao() {
      // Passing String and SectionGeo fixes the key type and the entity class for every inherited
      // operation.
      super( String.class, SectionGeo.class );
   }



}
