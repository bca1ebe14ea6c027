package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux menu
 */
public interface TerminalMenuServices {

    /**
     * Permet de retourner les menus d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de menus des terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalMenu> findAllTerminalMenu(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'un menu d'un terminal
     *
     * @param pk - {@link TerminalMenuPK}
     * @return - {@link TerminalMenu}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalMenu getTerminalMenu(TerminalMenuPK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier un menu d'un terminal
     *
     * @param terminalMenus - {@link ArrayList<TerminalMenu>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalMenu(ArrayList<TerminalMenu> terminalMenus) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer un menu d'un terminal
     *
     * @param terminalMenus - {@link ArrayList<TerminalMenu>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalMenu(ArrayList<TerminalMenu> terminalMenus) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner la liste des terminaux MENU d'un terminal donné
     *
     * @param codeTerm - {int}
     * @return - {@link TerminalMenu}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    ArrayList<TerminalMenu> findAllTerminalMenuByCodeTerm(int codeTerm) throws TechnicalException, NoHabilitationException;
}
