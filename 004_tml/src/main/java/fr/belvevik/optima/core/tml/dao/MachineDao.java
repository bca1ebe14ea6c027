package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.Machine;

/**
 * GenericEntityDao pour le service sur l'objet 'Machine' Hibernate. 
 *
 */
public interface MachineDao extends GenericEntityDao< String, Machine > {

}
