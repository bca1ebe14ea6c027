package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeEntree;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalTypeEntree' Hibernate. 
 *
 */
public interface TerminalTypeEntreeDao extends GenericEntityDao< String, TerminalTypeEntree > {

}
