package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalConsoleTheme;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux theme de la console
 */
public interface TerminalConsoleThemeServices {

    /**
     * Permet de retourner une liste de themes de la console existants
     *
     * @param user         - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize    - {Integer}
     * @return - {@link TerminalConsoleTheme}
     * @throws TechnicalException
     * @throws NoHabilitationException - {@link NoHabilitationException}{@link TechnicalException}
     */
    PaginatedResult<TerminalConsoleTheme> findAllTerminalConsoleTheme(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

}
