package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.Atelier;
import fr.belvevik.optima.core.tml.model.SectionGeo;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.Terminal;
import fr.belvevik.optima.core.tml.model.User;

import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux terminaux
 */
public interface TerminalServices {

    /**
     * Permet de retourner une liste d'atelier
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste d'ateliers {@link PaginatedResult}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<Atelier> findAllAtelier(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner la liste des sections geo ayant et n'ayant pas de terminal
     *
     * @param user         - {@link User}
     * @param criteria     - {@link List< Criterion >}
     * @param rangeStartAt - {Integer}
     * @param rangeSize    - {Integer}
     * @return la liste des sections geo {@link PaginatedResult}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<SectionGeo> findAllSectionGeo(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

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
     * Permet de retourner une liste de terminaux
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste de terminaux
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<Terminal> findAllTerminal(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner un terminal
     *
     * @param codeTerm {Integer}
     * @return un terminal
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    Terminal getTerminal(Integer codeTerm) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de sauvegarde sun terminal
     *
     * @param terminal - {@link Terminal}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminal(Terminal terminal) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer un terminal
     *
     * @param terminal - {@link Terminal}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminal(Terminal terminal) throws TechnicalException, NoHabilitationException;

}
