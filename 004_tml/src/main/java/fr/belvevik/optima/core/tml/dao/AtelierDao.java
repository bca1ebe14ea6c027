package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.Atelier;

/**
 * GenericEntityDao pour le service sur l'objet 'Atelier' Hibernate.
 *
 */
public interface AtelierDao extends GenericEntityDao< String, Atelier > {

}
