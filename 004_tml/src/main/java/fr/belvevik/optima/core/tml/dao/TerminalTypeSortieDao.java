package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.TerminalTypeSortie;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalTypeSortie' Hibernate. 
 *
 */
public interface TerminalTypeSortieDao extends GenericEntityDao< String, TerminalTypeSortie > {

}
