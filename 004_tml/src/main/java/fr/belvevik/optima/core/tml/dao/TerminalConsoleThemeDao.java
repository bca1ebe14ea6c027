package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.TerminalConsoleTheme;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalConsoleTheme' Hibernate. 
 *
 */
public interface TerminalConsoleThemeDao extends GenericEntityDao< String, TerminalConsoleTheme > {

}
