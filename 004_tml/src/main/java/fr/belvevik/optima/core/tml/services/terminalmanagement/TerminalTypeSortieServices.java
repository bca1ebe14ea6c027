package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalTypeSortie;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs au type de sortie
 */
public interface TerminalTypeSortieServices {

    /**
     * Permet de retourner une liste de type de sortie
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de type de sortie les terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalTypeSortie> findAllTerminalTypeSortie(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'un type de sortie
     *
     * @param codeTypeSortie - {@link String}
     * @return - {@link TerminalTypeSortie}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalTypeSortie getTerminalTypeSortie(String codeTypeSortie) throws TechnicalException, NoHabilitationException;

}
