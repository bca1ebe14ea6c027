package fr.belvevik.optima.core.tml.services.servicemanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees du Service
 */
public interface ServiceServices {

    /**
     * Permet de retourner une liste de service
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de service {@link PaginatedResult}
     * @throws fr.belvevik.optima.core.common.exception.TechnicalException
     * @throws fr.belvevik.optima.core.common.exception.NoHabilitationException
     */
    PaginatedResult<Service> findAllService(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner des informations sur un service
     *
     * @param codeServ - {string}
     * @return des informations sur le service {@link Service}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    Service getService(final String codeServ) throws TechnicalException, NoHabilitationException;

}
