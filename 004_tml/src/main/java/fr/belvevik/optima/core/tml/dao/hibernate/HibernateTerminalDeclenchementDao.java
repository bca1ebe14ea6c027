/*
 * Saves and deletes lists of TerminalDeclenchement rows keyed by TerminalDeclenchementPK, on top
 * of the generic Hibernate DAO. Each method walks its list in order, making one inherited call per
 * element inside one Spring transaction that joins any running one. A DaoException ends the walk
 * and reaches the caller as a new DaoException.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalDeclenchementDao;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchement;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchementPK;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO Hibernate pour les déclenchements de terminaux.
 *
 */
public class HibernateTerminalDeclenchementDao extends HibernateGenericEntityDao< 
																   TerminalDeclenchementPK, 
																   TerminalDeclenchement > 
                                                               implements 
                                                                   TerminalDeclenchementDao {

    private static final Logger LOGGER = LoggerFactory.getLogger( 
                                                          HibernateTerminalDeclenchementDao.class );
    
    /**
     * Constructeur par défaut.
     */
    public HibernateTerminalDeclenchementDao() {
        super( TerminalDeclenchementPK.class, TerminalDeclenchement.class );
    }

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.tml.dao.TerminalDeclenchementDao#saveTerminalDeclenchement(java.util.ArrayList)
     */
    @Transactional( readOnly=false , propagation=Propagation.REQUIRED, 
                    noRollbackFor=DaoException.class )
    public void saveTerminalDeclenchement( final ArrayList< TerminalDeclenchement > listTermDecl ) 
                                                                                    throws DaoException {
        // An empty list does nothing; a null list throws a NullPointerException from the loop,
        // which the catch below does not intercept.
        try {
            for ( TerminalDeclenchement tdcl : listTermDecl ) {
                // Elements are saved one at a time in list order; if one fails, those before it
                // have already gone through createOrUpdate, and noRollbackFor keeps that
                // DaoException from marking the transaction for rollback.
                this.createOrUpdate( tdcl );
            }
        }
        catch( DaoException e ) {
            // The loop stops at the first failure, and the caller sees a new DaoException instead
            // of the caught one.
            throw new DaoException();
        }
    }

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.tml.dao.TerminalDeclenchementDao#deleteTerminalDeclenchement(java.util.ArrayList)
     */
    @Transactional( readOnly=false , propagation=Propagation.REQUIRED, 
                    noRollbackFor=DaoException.class )
    public void deleteTerminalDeclenchement( final ArrayList< TerminalDeclenchement > listTermDecl ) 
                                                                                     throws DaoException {
        try {
            for ( TerminalDeclenchement tdcl : listTermDecl ) {
                // Each row is deleted by the composite key from getPk, so only the key of each
                // element is read.
                this.delete( tdcl.getPk() );
            }
        }
        catch( DaoException e ) {
            // As in the save, once one delete throws, the elements after it are not deleted.
            throw new DaoException();
        }
    }

    

}
