package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.TerminalConsole;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalConsole' Hibernate. 
 *
 */
public interface TerminalConsoleDao extends GenericEntityDao< String, TerminalConsole > {

}
