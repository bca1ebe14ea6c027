/*
 * DAO for EvtPersonnelEC, keyed by String, adding to GenericEntityDao one query that takes an equi
 * code and a date and returns a list of rows.
 */
package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.EvtPersonnelEC;
import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.util.Date;
import java.util.List;

public interface EvtPersonnelECDao extends GenericEntityDao<String, EvtPersonnelEC>
{
	List<EvtPersonnelEC> findLastEvtPersEc(String equi, Date dateEvent)throws DaoException;
}
