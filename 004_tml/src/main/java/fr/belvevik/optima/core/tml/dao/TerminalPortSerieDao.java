package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalPortSerie;
import fr.belvevik.optima.core.tml.model.TerminalPortSeriePK;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalPortSerie' Hibernate. 
 *
 */
public interface TerminalPortSerieDao extends GenericEntityDao<  TerminalPortSeriePK, 
																 TerminalPortSerie > {

    /**
     * Méthode qui permet de sauvegarder la liste des ports séries d'un terminal.
     * 
     * @param listPortSerie la liste des ports séries à sauvegarder
     * @throws DaoException
     */
    void saveTerminalPortSerie( ArrayList< TerminalPortSerie > listPortSerie ) throws DaoException;
    
    /**
     * Méthode qui permet de supprimer la liste des ports séries d'un terminal.
     * 
     * @param listPortSerie la liste des ports séries à supprimer
     * @throws DaoException
     */
    void deleteTerminalPortSerie( ArrayList< TerminalPortSerie > listPortSerie )
                                                                                throws DaoException;
    
}
