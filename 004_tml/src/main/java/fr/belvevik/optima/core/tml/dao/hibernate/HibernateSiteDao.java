package fr.belvevik.optima.core.tml.dao.hibernate;

import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.dao.hibernate.HibernateGenericEntityDao;
import fr.belvevik.optima.core.dao.hibernate.HibernateSession;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.model.Site;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation Hibernate du DAO de l'entité Site.
 *
 */
public class HibernateSiteDao extends HibernateGenericEntityDao< String, Site > implements
                                                                                             SiteDao{

    /**
     * Declared for this class; the code shown never writes to it.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger( HibernateSiteDao.class );

    /**
     * Constructeur.
     */
    public HibernateSiteDao() {
        // Sites are keyed by a String, and getSite below queries by the codeSite property.
        super( String.class, Site.class );
    }

    /**
     * Récupère l'objet Site
     *
     * @param codeSite le code du site
     * @return le site correspondant au code
     * @throws DaoException
     */
    @SuppressWarnings("unchecked")
    @Transactional( readOnly = false, propagation= Propagation.REQUIRED, rollbackFor = DaoException.class )
    public Site getSite( String codeSite ) throws DaoException {
        // Both initial values are replaced before any return, so they have no effect on the
        // result.
        Site site = new Site();
        List< Site >  listSite = new ArrayList< Site >();
        // The cast requires getSession to return the project's HibernateSession, because
        // createCriteria is called on it.
        HibernateSession session = ( HibernateSession )getSession();

        Criteria criteria = session.createCriteria( Site.class );
        // An exact match on codeSite; a null code yields the Hibernate null-equality restriction.
        criteria.add( Restrictions.eq( "codeSite", codeSite ) );
        try{
            listSite =  criteria.list();
            // Only the first row is returned, so duplicate codes give whichever row comes first.
            // An empty result returns null.
            if ( listSite.isEmpty() ) {
                return null;
            }
            site = listSite.get( 0 );
            return site;
        } catch ( HibernateException e ) {
            // Only HibernateException is wrapped, keeping the cause; rollbackFor makes this
            // exception roll back the transaction.
            throw new DaoException( e );
        }

    }

}
