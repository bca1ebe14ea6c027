package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux entree
 */
public interface TerminalEntreeServices {

    /**
     * Permet de retourner les entrees d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste des entrees les terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalEntree> findAllTerminalEntree(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'une entree d'un terminal
     *
     * @param pk - {@link TerminalEntreePK}
     * @return - {@link TerminalEntree}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalEntree getTerminalEntree(TerminalEntreePK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier une entree d'un terminal
     *
     * @param terminalEntrees - {@link ArrayList<TerminalEntree>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalEntree(ArrayList<TerminalEntree> terminalEntrees) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer une entree d'un terminal
     *
     * @param terminalEntrees - {@link ArrayList<TerminalEntree>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalEntree(ArrayList<TerminalEntree> terminalEntrees) throws TechnicalException, NoHabilitationException;

}
