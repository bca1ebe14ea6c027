package fr.belvevik.optima.core.tml.services.scenariomanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.Scenario;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees du scenario
 */
public interface ScenarioServices {

    /**
     * Permet de retourner une liste de scenario
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de scenario {@link PaginatedResult}
     * @throws fr.belvevik.optima.core.common.exception.TechnicalException
     * @throws fr.belvevik.optima.core.common.exception.NoHabilitationException
     */
    PaginatedResult<Scenario> findAllScenario(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner des informations sur un scenario
     *
     * @param codeScen - {string}
     * @return des informations sur le scenario {@link Scenario}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    Scenario getScenario(final String codeScen) throws TechnicalException, NoHabilitationException;

}
