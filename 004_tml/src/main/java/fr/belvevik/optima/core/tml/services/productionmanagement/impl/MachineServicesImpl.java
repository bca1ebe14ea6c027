/*
 * Serves paginated machine lookups by passing the filter criteria and the page window straight to
 * the machine DAO inside a read-only Spring transaction. The DAO must be injected through the
 * setter before any query. Any DAO failure reaches callers as a TechnicalException that wraps the
 * original cause.
 */
package fr.belvevik.optima.core.tml.services.productionmanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.MachineDao;
import fr.belvevik.optima.core.tml.model.Machine;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.services.productionmanagement.MachineServices;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class MachineServicesImpl implements MachineServices {

    /**
     * Initialisation des logs
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MachineServicesImpl.class);

    private MachineDao machineDao;

    public MachineDao getMachineDao() {
        return machineDao;
    }

    public void setMachineDao(MachineDao machineDao) {
        this.machineDao = machineDao;
    }

    /**
     * The method joins the caller's transaction or opens a new one. The user argument is never
     * read by this body, so the results depend only on the criteria, the start offset and the
     * range size.
     */
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = {TechnicalException.class, NoHabilitationException.class})
    public PaginatedResult<Machine> findAllMachine(final User user, final List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException {

        // This empty result is either replaced by what the DAO returns or discarded when the DAO
        // throws. Callers therefore get exactly what the DAO returns, including null.
        PaginatedResult<Machine> result = new PaginatedResult<Machine>();
        try {
            result = machineDao.findAll(criteria, rangeStartAt, rangeSize);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return result;
    }


}
