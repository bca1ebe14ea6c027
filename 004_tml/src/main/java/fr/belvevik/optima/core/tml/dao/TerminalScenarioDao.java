package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalScenario;
import fr.belvevik.optima.core.tml.model.TerminalScenarioPK;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalScenario' Hibernate. 
 * 
 *
 */
public interface TerminalScenarioDao extends GenericEntityDao< TerminalScenarioPK, 
																        	    TerminalScenario > {

    /**
     * Méthode qui permet de sauvegarder la liste des scénarios.
     * 
     * @param listTermScenario La liste des scénarios à sauvegarder
     * @throws DaoException
     */
    void saveTerminalScenario( ArrayList< TerminalScenario > listTermScenario ) throws DaoException;
    
    /**
     * Méthode qui permet de supprimer la liste des scénarios d'un terminal.
     * 
     * @param listTermScenario
     * @throws DaoException 
     */
    void deleteTerminalScenario( ArrayList< TerminalScenario > listTermScenario )
                                                                                 throws DaoException;    
	
    
}
