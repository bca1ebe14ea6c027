package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.TmlProperty;

/**
 * GenericEntityDao pour le service sur l'objet 'TmlProperty' Hibernate.
 */
public interface TmlPropertyDao extends GenericEntityDao< String, TmlProperty > {

}
