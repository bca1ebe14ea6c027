package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.SectionGeo;

/**
 * Interface GenericDAO d'accès à l'objet SectionGeo.
 *
 */
public interface SectionGeoDao extends GenericEntityDao<  String, SectionGeo > {

}
