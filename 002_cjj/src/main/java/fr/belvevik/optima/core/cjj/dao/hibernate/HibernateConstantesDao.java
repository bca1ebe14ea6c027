/*
 * Hibernate-backed DAO for Constantes entities keyed by the composite ConstantesPK; it declares no
 * query methods of its own.
 */
package fr.belvevik.optima.core.cjj.dao.hibernate;

import fr.belvevik.optima.core.cjj.dao.ConstantesDao;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.ConstantesPK;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateConstantesDao extends HibernateGenericEntityDao<ConstantesPK, Constantes> implements ConstantesDao
{
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateConstantesDao.class);
	public HibernateConstantesDao()
	{		
		// Passes the composite ConstantesPK key type and Constantes entity type to the generic
		// base class.
		super(ConstantesPK.class, Constantes.class);
	}
}
