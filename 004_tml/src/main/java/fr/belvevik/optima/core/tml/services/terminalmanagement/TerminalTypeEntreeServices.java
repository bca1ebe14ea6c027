package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalTypeEntree;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees du type d'entree
 */
public interface TerminalTypeEntreeServices {

    /**
     * Permet de retourner une liste de type d'entree
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de type d'entree les terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalTypeEntree> findAllTerminalTypeEntree(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'un type d'entree
     *
     * @param codeTypeEntree - {@link String}
     * @return - {@link TerminalTypeEntree}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalTypeEntree getTerminalTypeEntree(String codeTypeEntree) throws TechnicalException, NoHabilitationException;

}
