/*
 * Declares read-only lookups for production-management reference data: Atelier, FamilleEtatMach,
 * EtatMachine, Machine, Outil, SectionAna and Article records. Every method takes the same four
 * inputs (a user, a list of criteria, a start offset and a page size) and returns one page wrapped
 * in PaginatedResult. TechnicalException reports a data-access failure, and
 * NoHabilitationException is part of each signature for callers to handle. MachineServicesImpl in
 * this document implements each method by handing the criteria and range straight to one DAO.
 */
package fr.belvevik.optima.core.cjj.services.productionmanagement;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.util.List;

public interface MachineServices {
    /**
     * The implementation passes criteria, rangeStartAt and rangeSize unchanged to the DAO for this
     * entity type. The filtering and paging rules therefore live in the DAO, and this applies to
     * every lookup below.
     */
    PaginatedResult<Atelier> findAllAtelier(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    PaginatedResult<FamilleEtatMach> findAllFamilleEtatMach(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    PaginatedResult<EtatMachine> findAllEtatMachine(User user,
            List<Criterion> criteria, Integer rangeStartAt, Integer rangeSize)
            throws TechnicalException, NoHabilitationException;

    PaginatedResult<Machine> findAllMachine(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException;

    PaginatedResult<Outil> findAllOutil(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException;

    PaginatedResult<SectionAna> findAllSectionAna(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException;
   
    PaginatedResult<Article> findAllArticle(User user, List<Criterion> criteria,
            Integer rangeStartAt, Integer rangeSize) throws TechnicalException,
            NoHabilitationException;

}
