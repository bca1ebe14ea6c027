package fr.belvevik.optima.core.dao;

/**
 * Marker interface for the generic DAO.
 *
 */
public interface GenericDao {

}
