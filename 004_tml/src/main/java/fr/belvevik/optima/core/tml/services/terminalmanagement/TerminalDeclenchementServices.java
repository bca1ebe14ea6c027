package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchement;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchementPK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux declenchement
 */
public interface TerminalDeclenchementServices {

    /**
     * Permet de retourner les declenchement d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste des declenchement les terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalDeclenchement> findAllTerminalDeclenchement(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'une declenchement d'un terminal
     *
     * @param pk - {@link TerminalDeclenchementPK}
     * @return - {@link TerminalDeclenchement}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalDeclenchement getTerminalDeclenchement(TerminalDeclenchementPK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier une declenchement d'un terminal
     *
     * @param terminalDeclenchements - {@link ArrayList<TerminalDeclenchement>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalDeclenchement(ArrayList<TerminalDeclenchement> terminalDeclenchements) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer un declenchement d'un terminal
     *
     * @param terminalDeclenchements - {@link ArrayList<TerminalDeclenchement>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalDeclenchement(ArrayList<TerminalDeclenchement> terminalDeclenchements) throws TechnicalException, NoHabilitationException;

}
