package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.Terminal;

/**
 * GenericEntityDao pour le service sur l'objet 'Terminal' Hibernate. 
 *
 */
public interface TerminalDao extends GenericEntityDao< Integer, Terminal > {

    /**
     * Méthode qui permet de sauvegarder un terminal.
     * 
     * @param term le terminal à sauvegarder
     * @throws DaoException
     */
    void saveTerminal( final Terminal term ) throws DaoException;
    
    /**
     * Méthode qui permet de supprimer un terminal.
     * 
     * @param term Le terminal à supprimer
     * @throws DaoException
     */
    void deleteTerminal( final Terminal term ) throws DaoException;
    
    
    
}
