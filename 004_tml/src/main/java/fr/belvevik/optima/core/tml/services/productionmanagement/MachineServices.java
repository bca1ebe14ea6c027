package fr.belvevik.optima.core.tml.services.productionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.Machine;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux machines
 */
public interface MachineServices {

    /**
     * Permet de retourner une liste de machine
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de machine {@link PaginatedResult}
     * @throws fr.belvevik.optima.core.common.exception.TechnicalException
     * @throws fr.belvevik.optima.core.common.exception.NoHabilitationException
     */
    PaginatedResult<Machine> findAllMachine(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

}
