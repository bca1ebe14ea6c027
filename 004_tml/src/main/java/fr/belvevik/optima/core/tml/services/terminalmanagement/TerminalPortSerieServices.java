package fr.belvevik.optima.core.tml.services.terminalmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.model.TerminalPortSerie;
import fr.belvevik.optima.core.tml.model.TerminalPortSeriePK;
import fr.belvevik.optima.core.tml.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface des services d'accï¿½es aux donnees relatifs aux port serie
 */
public interface TerminalPortSerieServices {

    /**
     * Permet de retourner les ports serialisés d'un terminal
     *
     * @param user - {@link User}
     * @param rangeStartAt - {integer}
     * @param rangeSize - {Integer}
     * @return une liste des ports serialisés d'un terminal
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    PaginatedResult<TerminalPortSerie> findAllTerminalPortSerie(User user, List<Criterion> criteria, final Integer rangeStartAt, final Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    /**
     * Permet de retourner info d'un port serialisé d'un terminal
     *
     * @param pk - {@link TerminalPortSeriePK}
     * @return - {@link TerminalPortSerie}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    TerminalPortSerie getTerminalPortSerie(TerminalPortSeriePK pk) throws TechnicalException, NoHabilitationException;

    /**
     * Permet d'ajouter ou de modifier un port serialisé d'un terminal
     *
     * @param terminalPortSeries - {@link ArrayList<TerminalPortSerie>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void saveTerminalPortSerie(ArrayList<TerminalPortSerie> terminalPortSeries) throws TechnicalException, NoHabilitationException;

    /**
     * Permet de supprimer un port serialisé d'un terminal
     *
     * @param terminalPortSeries - {@link ArrayList<TerminalPortSerie>}
     * @throws TechnicalException
     * @throws NoHabilitationException
     */
    void deleteTerminalPortSerie(ArrayList<TerminalPortSerie> terminalPortSeries) throws TechnicalException, NoHabilitationException;

}
