package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.TerminalSortie;
import fr.belvevik.optima.core.tml.model.TerminalSortiePK;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'TerminalSortie' Hibernate.
 *
 */
public interface TerminalSortieDao extends GenericEntityDao< TerminalSortiePK, TerminalSortie > {

    /**
     * Méthode qui permet de sauvegarder la liste des sorties d'un terminal.
     *
     * @param listTermSortie la liste des sorties à sauvegarder
     * @throws DaoException
     */
    void saveTerminalSortie( ArrayList< TerminalSortie > listTermSortie ) throws DaoException;

    /**
     * Méthode qui permet de supprimer la liste des sorties d'un terminal.
     *
     * @param listTermSortie la liste des sorties à supprimer
     * @throws DaoException
     */
    void deleteTerminalSortie( ArrayList< TerminalSortie > listTermSortie ) throws DaoException;


}
