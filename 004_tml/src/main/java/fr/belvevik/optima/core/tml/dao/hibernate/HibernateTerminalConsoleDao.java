/*
 * Supplies the TerminalConsole entity with the generic Hibernate DAO operations declared through
 * TerminalConsoleDao. It adds no queries of its own, so every read or write goes through the
 * inherited methods with a String key.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleDao;
import fr.belvevik.optima.core.tml.model.TerminalConsole;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO Hibernate pour les consoles de terminaux.
 *
 */
public class HibernateTerminalConsoleDao extends HibernateGenericEntityDao< String, 
                                                                              TerminalConsole > 
                                                                          implements 
                                                                              TerminalConsoleDao {

    private static final Logger LOGGER = LoggerFactory.getLogger( 
                                                                  HibernateTerminalConsoleDao.class );
    
    /**
     * Constructeur par défaut.
     */
    public HibernateTerminalConsoleDao() {
        // The String and TerminalConsole classes are what the base class uses to type the
        // identifiers and the entity it loads and stores.
        super( String.class, TerminalConsole.class );
    }

    

}
