package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table Personnel.
 *
 */

public interface PersonnelDao extends GenericEntityDao<String, Personnel>
{
    /**
     * Returns matricules only, filtered by the criteria, with an optional page start and size.
     */
    public java.util.List<String> findMatricules(List<Criterion> filters, Integer rangeStartAt, Integer rangeSize) throws DaoException;
}
