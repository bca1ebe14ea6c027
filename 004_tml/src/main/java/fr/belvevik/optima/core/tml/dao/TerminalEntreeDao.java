package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalEntree' Hibernate. 
 *
 */
public interface TerminalEntreeDao extends GenericEntityDao< TerminalEntreePK, TerminalEntree > {
    
    /**
     * Méthode qui permet de sauvegarder la liste des entrées d'un terminal.
     * 
     * @param listTermEntree la liste des entrées à sauvegarder
     * @throws DaoException
     */
    void saveTerminalEntree( ArrayList< TerminalEntree > listTermEntree ) throws DaoException;
    
    /**
     * Méthode qui permet de supprimer la liste des entrées d'un terminal.
     * 
     * @param listTermEntree la liste des entrées à supprimer
     * @throws DaoException
     */
    void deleteTerminalEntree( ArrayList< TerminalEntree > listTermEntree ) throws DaoException;
    

}
