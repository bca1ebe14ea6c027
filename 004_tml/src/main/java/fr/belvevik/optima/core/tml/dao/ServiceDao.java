package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.Service;

/**
 * GenericEntityDao pour le service sur l'objet 'Service' Hibernate. 
 *
 */
public interface ServiceDao extends GenericEntityDao< String, Service > {

}
