package fr.belvevik.optima.core.tml.dao;

import fr.belvevik.optima.core.dao.GenericEntityDao;
import fr.belvevik.optima.core.tml.model.Droit;
import fr.belvevik.optima.core.tml.model.DroitPK;

 /**
  * GenericEntityDao pour le service sur l'objet 'Droit' Hibernate.
  *
  */
public interface DroitDao extends GenericEntityDao<DroitPK, Droit>{

}
