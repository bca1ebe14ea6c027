package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalSortie;
import fr.belvevik.optima.core.tml.model.TerminalSortiePK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux sortie
 */
public interface TerminalSortieServices {

    /**
     * Permet de retourner les sorties d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste des sorties les terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalSortie> findAllTerminalSortie(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'une sortie d'un terminal
     *
     * @param pk - {@link TerminalSortiePK}
     * @return - {@link TerminalSortie}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalSortie getTerminalSortie(TerminalSortiePK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier une sortie d'un terminal
     *
     * @param terminalSorties - {@link ArrayList<TerminalSortie>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalSortie(ArrayList<TerminalSortie> terminalSorties) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer une sortie d'un terminal
     *
     * @param terminalSorties - {@link ArrayList<TerminalSortie>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalSortie(ArrayList<TerminalSortie> terminalSorties) throws TechnicalException, NoHabilitationException;

}
