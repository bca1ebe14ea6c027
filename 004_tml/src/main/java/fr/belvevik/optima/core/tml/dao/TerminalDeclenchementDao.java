package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchement;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchementPK;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalDeclenchement' Hibernate. 
 *
 */
public interface TerminalDeclenchementDao extends GenericEntityDao< TerminalDeclenchementPK, 
															        TerminalDeclenchement > {

    /**
     * Méthode qui permet de sauvegarder la liste des déclenchements.
     * 
     * @param listTermDecl La liste des déclenchements à sauvegarder
     * @throws DaoException
     */
    void saveTerminalDeclenchement( ArrayList< TerminalDeclenchement > listTermDecl )
                                                                                     throws DaoException;
    
    /**
     * Méthode qui permet de supprimer la liste des déclenchements d'un terminal.
     * 
     * @param listTermDecl La liste des déclenchements à supprimer
     * @throws DaoException
     */
    void deleteTerminalDeclenchement( ArrayList< TerminalDeclenchement > listTermDecl )
                                                                                       throws DaoException;    
	
    
}
