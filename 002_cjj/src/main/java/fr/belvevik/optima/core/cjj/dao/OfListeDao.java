package fr.belvevik.optima.core.cjj.dao;

import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.dao.GenericEntityDao;

/**
 * Interface utilisée pour contrôler l'accès aux données de la table OfListe.
 *
 */

public interface OfListeDao extends GenericEntityDao<String, OfListe>
{	
}
