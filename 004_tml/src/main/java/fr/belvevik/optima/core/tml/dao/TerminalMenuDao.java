package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;

import java.util.ArrayList;
import java.util.List;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalMenu' Hibernate.
 *
 */
public interface TerminalMenuDao extends GenericEntityDao< TerminalMenuPK, TerminalMenu > {

    /**
     * Méthode qui permet de sauvegarder la liste des menus d'un terminal.
     *
     * @param listTermMenu la liste des menus à sauvegarder
     * @throws DaoException
     */
    void saveTerminalMenu( ArrayList< TerminalMenu > listTermMenu ) throws DaoException;

    /**
     * Méthode qui permet de supprimer la liste des menus d'un terminal.
     *
     * @param listTermMenu la liste des menus à supprimer
     * @throws DaoException
     */
    void deleteTerminalMenu( ArrayList< TerminalMenu > listTermMenu ) throws DaoException;


    /**
     * Returns the menus of one terminal, selected by its integer identifier, the same key type as
     * TerminalDao.
     */
    List< TerminalMenu > getListTerminalMenu( int idTerminal ) throws DaoException;

}
