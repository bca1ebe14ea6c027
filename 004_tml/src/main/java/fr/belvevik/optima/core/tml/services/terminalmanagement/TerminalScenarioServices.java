package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalScenario;
import fr.belvevik.optima.core.tml.model.TerminalScenarioPK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux scenario
 */
public interface TerminalScenarioServices {

    /**
     * Permet de retourner les scenarios d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de scenario des terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalScenario> findAllTerminalScenario(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'un scenario d'un terminal
     *
     * @param pk - {@link TerminalScenarioPK}
     * @return - {@link TerminalScenario}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalScenario getTerminalScenario(TerminalScenarioPK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier un scenario d'un terminal
     *
     * @param terminalScenarios - {@link ArrayList<TerminalScenario>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalScenario(ArrayList<TerminalScenario> terminalScenarios) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer une scenario d'un terminal
     *
     * @param terminalScenarios - {@link ArrayList<TerminalScenario>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalScenario(ArrayList<TerminalScenario> terminalScenarios) throws TechnicalException, NoHabilitationException;

}
