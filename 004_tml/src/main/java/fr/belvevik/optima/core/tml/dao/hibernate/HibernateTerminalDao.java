/*
 * Saves and deletes Terminal entities keyed by an Integer code, on top of the generic Hibernate
 * DAO. Each public method wraps one inherited call in a Spring transaction that joins any running
 * one, and replaces a DaoException from that call with a new DaoException for the caller.
 */
package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.tml.dao.TerminalDao;
import fr.belvevik.optima.core.tml.model.Terminal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO Hibernate pour les terminaux.
 *
 */
public class HibernateTerminalDao extends HibernateGenericEntityDao< Integer, Terminal > implements 
                                                                                      TerminalDao {

    private static final Logger LOGGER = LoggerFactory.getLogger( HibernateTerminalDao.class );
    
    /**
     * Constructeur par défaut.
     */
    public HibernateTerminalDao() {
        super( Integer.class, Terminal.class );
    }

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.tml.dao.TerminalDao#saveTerminal(fr.belvevik.optima.core.tml.model.Terminal)
     */
    @Transactional( readOnly=false , propagation=Propagation.REQUIRED, 
                    noRollbackFor=DaoException.class )
    public void saveTerminal( final Terminal term ) throws DaoException {
        // With noRollbackFor set, a DaoException thrown here does not mark the transaction for
        // rollback.
        try {
            this.createOrUpdate( term );
        }
        catch ( DaoException e ) {
            // The caller gets a new DaoException that carries neither the message nor the cause of
            // the caught one.
            throw new DaoException();
        }
    }

    /* (non-Javadoc)
     * @see fr.belvevik.optima.core.tml.dao.TerminalDao#deleteTerminal(fr.belvevik.optima.core.tml.model.Terminal)
     */
    @Transactional( readOnly=false , propagation=Propagation.REQUIRED, 
                    noRollbackFor=DaoException.class )
    public void deleteTerminal( final Terminal term ) throws DaoException {
        try {
            // The delete goes by the terminal's code, so only getCodeTerm of the passed terminal
            // is read; a null terminal throws a NullPointerException, which this catch does not
            // handle.
            this.delete( term.getCodeTerm() );
        }
        catch( DaoException  e ) {
            throw new DaoException();
        }
    }

    
}
