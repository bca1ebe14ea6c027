package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.model.Traduction;

import java.util.ArrayList;

/**
 * GenericEntityDao pour le service sur l'objet 'Traduction' Hibernate.
 */
public interface TraductionDao extends GenericEntityDao< Integer, Traduction > {

        /**
         * Méthode de sauvegarde des données de traductions pour l'interface utilisateur
         *
         * @param listTraduction la liste de traductions à sauvegarder
         * @throws DaoException
         */
        void saveTraduction( ArrayList< Traduction > listTraduction ) throws DaoException;

}
