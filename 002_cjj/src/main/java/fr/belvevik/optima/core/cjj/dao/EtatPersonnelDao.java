/*
 * DAO for EtatPersonnel, keyed by String, adding to GenericEntityDao one lookup that returns a
 * list of states for a habilitation string.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.List;

public interface EtatPersonnelDao extends GenericEntityDao<String, EtatPersonnel>
{
    List<EtatPersonnel> findHabilitationEtat(String habilitation) throws DaoException;
}
