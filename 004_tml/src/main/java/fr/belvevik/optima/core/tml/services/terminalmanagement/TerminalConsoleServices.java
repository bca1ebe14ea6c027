package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalConsole;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux consoles
 */
public interface TerminalConsoleServices {

    /**
     * Permet de retourner une liste de console
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de console {@link PaginatedResult}
     * @throws TechnicalException
     * @throws NoHabilitationException {@link NoHabilitationException}
     */
    PaginatedResult<TerminalConsole> findAllTerminalConsole(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

}
