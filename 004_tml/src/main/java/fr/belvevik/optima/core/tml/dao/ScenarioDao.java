package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.Scenario;

/**
 * GenericEntityDao pour le service sur l'objet 'Scenario' Hibernate. 
 *
 */
public interface ScenarioDao extends GenericEntityDao< String, Scenario > {

}
