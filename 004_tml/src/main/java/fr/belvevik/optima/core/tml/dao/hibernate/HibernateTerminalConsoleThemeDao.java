/*
 * Supplies the TerminalConsoleTheme entity with the generic Hibernate DAO operations declared
 * through TerminalConsoleThemeDao. It defines no methods beyond the constructor, so each lookup,
 * save or delete is an inherited call keyed by a String.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleThemeDao;
import fr.belvevik.optima.core.tml.model.TerminalConsoleTheme;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO Hibernate pour les thèmes des consoles de terminaux.
 *
 */
public class HibernateTerminalConsoleThemeDao extends HibernateGenericEntityDao< String, 
                                                                                   TerminalConsoleTheme > 
                                                                               implements 
                                                                                   TerminalConsoleThemeDao {

    private static final Logger LOGGER = LoggerFactory.getLogger( 
                                                        HibernateTerminalConsoleThemeDao.class );
    
    /**
     * Constructeur par défaut.
     */
    public HibernateTerminalConsoleThemeDao() {
        // These two classes tell the generic base which key type and which entity its inherited
        // methods handle for console themes.
        super( String.class, TerminalConsoleTheme.class );
    }

    

}
