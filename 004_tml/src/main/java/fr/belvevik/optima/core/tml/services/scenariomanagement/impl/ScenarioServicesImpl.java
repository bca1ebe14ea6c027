/*
 * Exposes scenario reads by delegating to the scenario DAO, both as a paginated search over
 * criteria and as a lookup by scenario code. Both methods convert a DaoException into a
 * TechnicalException, so callers see one failure type, and both need the DAO set through the
 * setter first. Only the paginated search carries a read-only transaction annotation, so the
 * single lookup runs in whatever transaction context the caller has, if any.
 */
package fr.belvevik.optima.core.tml.services.scenariomanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.ScenarioDao;
import fr.belvevik.optima.core.tml.model.Scenario;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.scenariomanagement.ScenarioServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ScenarioServicesImpl implements ScenarioServices {

    /**
     * Initialisation des logs
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ScenarioServicesImpl.class);

    private ScenarioDao scenarioDao;

    public ScenarioDao getScenarioDao() {
        return scenarioDao;
    }

    public void setScenarioDao(ScenarioDao scenarioDao) {
        this.scenarioDao = scenarioDao;
    }

    /**
     * The user argument is passed in but never read, so filtering relies wholly on the criteria
     * and on the range offset and size.
     */
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<Scenario> findAllScenario(final User user, final List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {

        PaginatedResult<Scenario> result = new PaginatedResult<Scenario>();
        try {
            result = scenarioDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }

    public Scenario getScenario(final String codeScen)
            throws TechnicalException, NoHabilitationException {
        // Returns the DAO's answer unchanged, so an unknown code yields whatever the DAO gives,
        // possibly null.
        Scenario scenario = null;
        try {
            scenario = scenarioDao.get(codeScen);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return scenario;
    }

}
