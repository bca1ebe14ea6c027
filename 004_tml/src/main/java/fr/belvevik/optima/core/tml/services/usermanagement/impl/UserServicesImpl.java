/*
 * Manages users in four ways: lookup by code, create-or-update, and synchronisation from an XML
 * user file on disk. synchronizeUsers decides whether to import by comparing the file's path and
 * last-modified time with a stored TmlProperty. importOptimaUserFile then does three things in
 * order. It creates or reactivates each listed user. It adds any missing Droit rows, one per form
 * code. Last, it marks inactive, in pages, the users the DAO reports as not updated at the import
 * timestamp. All of it runs inside synchronizeUsers' transaction, and every failure surfaces as a
 * TechnicalException, so a failed import is rolled back as a whole.
 */
package fr.belvevik.optima.core.tml.services.usermanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.dao.exception.DaoException;
import fr.belvevik.optima.core.tml.dao.DroitDao;
import fr.belvevik.optima.core.tml.dao.TmlPropertyDao;
import fr.belvevik.optima.core.tml.dao.UserDao;
import fr.belvevik.optima.core.tml.dao.UserStatutDao;
import fr.belvevik.optima.core.tml.model.Droit;
import fr.belvevik.optima.core.tml.model.DroitPK;
import fr.belvevik.optima.core.tml.model.DroitValEnum;
import fr.belvevik.optima.core.tml.model.FlagValEnum;
import fr.belvevik.optima.core.tml.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.tml.model.Site;
import fr.belvevik.optima.core.tml.model.TmlProperty;
import fr.belvevik.optima.core.tml.model.User;
import fr.belvevik.optima.core.tml.model.UserStatut;
import fr.belvevik.optima.core.tml.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.tml.services.usermanagement.UserServices;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class UserServicesImpl implements UserServices
{

    private UserDao userDao;

    private DroitDao droitDao;

    private UserStatutDao userStatutDao;

    private TmlPropertyDao tmlPropertyDao;

    /**
     * Supplies "user.optima.dir", the directory searched for utilisateur.xml; it must be set
     * before synchronizeUsers runs.
     */
    private Properties configTmlProperties;

    /**
     * Page size for the deactivation pass, so stale users are loaded and updated at most 50 at a
     * time.
     */
    private static final int MAX_USER_UPDATE = 50;
    /**
     * User codes that, compared ignoring case, get add, modify and delete rights set to O when
     * their Droit rows are first created during import.
     */
    private static final String USER_ADMIN[] =
    {
        "admin", "tech"
    };
    private static final Logger LOGGER = LoggerFactory.getLogger(UserServicesImpl.class);

    public UserDao getUserDao()
    {
        return userDao;
    }

    public void setUserDao(UserDao userDao)
    {
        this.userDao = userDao;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor =
    {
      TechnicalException.class })
    public User findByCode(String code, FormulaireCodeEnum formulaireCodeEnum) throws TechnicalException
    {
        User user = null;
        try
        {
            // The form code is passed through to the DAO with the user code, so the returned user
            // depends on both arguments.
            user = userDao.getByCodeWithAll(code, formulaireCodeEnum);
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
        return user;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor =
    {
        TechnicalException.class })
    public void save(User user) throws TechnicalException
    {
        try
        {
            // The DAO decides between insert and update; a DaoException becomes a
            // TechnicalException, which rolls back this write transaction.
            userDao.createOrUpdate(user);
        }
        catch (DaoException e)
        {
            throw new TechnicalException(e);
        }
    }

    /**
     * Must run inside the caller's transaction, because it issues creates and updates across many
     * users. If an exception is thrown part-way, those writes must be undone together.
     */
    private void importOptimaUserFile(File file) throws TechnicalException
    {
        SAXBuilder sxb = new SAXBuilder();
        // no external entities or DTDs are resolved from the imported file
        sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sxb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        InputStream reader = null;
        try
        {
            // Both statuses are loaded once, and one timestamp is shared by every user created,
            // reactivated or deactivated in this run. That shared value is what the final pass
            // queries against.
            UserStatut userStatutActif = userStatutDao.get(UserStatutCodeEnum.ACTIF);
            UserStatut userStatutInactif = userStatutDao.get(UserStatutCodeEnum.INACTIF);
            Date updaDateUser = new Date();

            reader = new FileInputStream(file);
            Document document = sxb.build(reader);

            Element element = document.getRootElement();
            // Accepts two layouts: utilisateur elements wrapped in an lst_ident child of the root,
            // or placed directly under the root.
            element = element.getChild("lst_ident") != null ? element.getChild("lst_ident") : element;
            for (Element children : element.getChildren("utilisateur"))
            {

                // A missing or empty ident throws at once, aborting the whole import. Users
                // already handled in this loop are then undone when the exception reaches
                // synchronizeUsers' rollbackFor.
                if (children.getAttributeValue("ident") != null
                        && !children.getAttributeValue("ident").isEmpty())
                {
                    User user = userDao.get(children.getAttributeValue("ident"));
                    if (user == null)
                    {
                        // For a new user, only the child elements present are copied; an absent
                        // nom, prenom, locale, email, mdp or code_site leaves that field unset.
                        user = new User();
                        user.setCodeUser(children.getAttributeValue("ident"));
                        if (children.getChild("nom") != null)
                        {
                            user.setLastName(children.getChild("nom").getValue());
                        }
                        if (children.getChild("prenom") != null)
                        {
                            user.setFirsName(children.getChild("prenom").getValue());
                        }
                        if (children.getChild("locale") != null)
                        {
                            user.setLocaUser(children.getChild("locale").getValue());
                        }
                        if (children.getChild("email") != null)
                        {
                            user.setEmaiUser(children.getChild("email").getValue());
                        }
                        if (children.getChild("mdp") != null)
                        {
                            user.setPassUser(children.getChild("mdp").getValue());
                        }
                        if (children.getChild("code_site") != null)
                        {
                            // The user gets a new Site object carrying only the code taken from
                            // the file; no site lookup is made here.
                            Site site = new Site();
                            site.setCodeSite(children.getChild("code_site").getValue());
                            user.setSite(site);
                        }
                        user.setCreaDateUser(updaDateUser);
                        user.setUpdaDateUser(updaDateUser);
                        user.setUserStat(userStatutActif);
                        // New users get flag N, so later imports take the reactivation branch for
                        // them.
                        user.setFlagSystReseUser(FlagValEnum.N);
                        userDao.create(user);
                    }
                    else
                    {                       
                        // An existing user is touched only when its flag is N. Otherwise its date
                        // and status stay as they are.
                        if (user.getFlagSystReseUser() == FlagValEnum.N)
                        {
                            user.setUpdaDateUser(updaDateUser);
                            user.setUserStat(userStatutActif);
                            userDao.update(user);                   
                        }                     
                    }

                    // Runs for new and existing users alike. It creates one Droit per
                    // FormulaireCodeEnum value keyed by user code and form name. Rows that already
                    // exist are left untouched, so rights edited since the last import are kept.
                    for (int i = 0; i < FormulaireCodeEnum.values().length; i++)
                    {
                        DroitPK droitPK = new DroitPK();
                        droitPK.setCodeUser(user.getCodeUser());
                        droitPK.setCodeForm(FormulaireCodeEnum.values()[i].name());
                        Droit droit = droitDao.get(droitPK);
                        if (droit == null)
                        {
                            droit = new Droit();
                            droit.setDroiAjou(DroitValEnum.N);
                            droit.setDroiModi(DroitValEnum.N);
                            droit.setDroiSupp(DroitValEnum.N);
                            // The loop stops as soon as add is O. For example, code "Admin"
                            // lowercases to "admin", matches USER_ADMIN[0], and the loop ends
                            // after j = 0.
                            for (int j = 0; j < USER_ADMIN.length
                                    && droit.getDroiAjou() != DroitValEnum.O; j++)
                            {
                                if (user.getCodeUser().toLowerCase().compareTo(USER_ADMIN[j].toLowerCase()) == 0)
                                {
                                    droit.setDroiAjou(DroitValEnum.O);
                                    droit.setDroiModi(DroitValEnum.O);
                                    droit.setDroiSupp(DroitValEnum.O);
                                }
                            }

                            droit.setUser(user);
                            droit.setPk(droitPK);

                            droitDao.create(droit);

                        }
                    }
                }
                else
                {
                    throw new TechnicalException("ident is mandatory");
                }
            }
            // Offset 0 is requested on every pass, and the loop ends only when a query reports a
            // total of 0. Each pass stamps the fetched users with updaDateUser and INACTIF before
            // querying again. For example, with 120 stale users that then drop out of the query,
            // the passes handle 50, 50 and 20, then see 0.
            long totalNumber = -1;
            while (totalNumber != 0)
            {
                PaginatedResult<User> result = userDao.getAllNotUpdated(updaDateUser, 0, MAX_USER_UPDATE);
                for (User user : result.getResult())
                {                   
                    user.setUpdaDateUser(updaDateUser);
                    user.setUserStat(userStatutInactif);
                    userDao.update(user);                   
                }
                totalNumber = result.getTotalNumber();
            }
        }
        catch (IOException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
        catch (JDOMException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
        catch (TechnicalException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
        catch (DaoException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
        finally
        {
            // The stream is closed whether parsing succeeded or failed. A close failure is only
            // logged, so it never replaces an exception already on its way out.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    if (LOGGER.isErrorEnabled())
                    {
                        LOGGER.error("file: '" + file.toString() + "' jaxb problem to marshall", e);
                    }
                }
            }
        }
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor =
    {
      TechnicalException.class })
    public void synchronizeUsers() throws TechnicalException
    {
        String optimaUserDir;
        File userFile;
        TmlProperty tmlProperty;

        try
        {
            // With the property unset or empty, the method returns without importing or touching
            // the stored TmlProperty.
            optimaUserDir = configTmlProperties.getProperty("user.optima.dir");

            if (optimaUserDir != null && !optimaUserDir.isEmpty())
            {
                userFile = new File(optimaUserDir, "utilisateur.xml");
                // The "optima.user.file" record remembers the last imported path in Valu and that
                // file's last-modified time in UpdaDate. It is the sole state used to decide
                // whether to import again.
                tmlProperty = tmlPropertyDao.get("optima.user.file");
                // If utilisateur.xml is absent, nothing happens, and the stored record is kept for
                // the next run.
                if (userFile.exists())
                {
                    Date lastTimeModified = new Date(userFile.lastModified());
                    // No record yet means a first import. The record is created only after
                    // importOptimaUserFile returns, so a failed import leaves no record and the
                    // next call tries again.
                    if (tmlProperty == null)
                    {
                        LOGGER.trace("file: '" + userFile.toString() + "' created");
                        LOGGER.trace("users to create/update");
                        importOptimaUserFile(userFile);
                        tmlProperty = new TmlProperty();
                        tmlProperty.setKeyTmlProp("optima.user.file");
                        tmlProperty.setValu(userFile.toString());
                        tmlProperty.setCreatDate(lastTimeModified);
                        tmlProperty.setUpdaDate(tmlProperty.getCreatDate());
                        // The key returned by create is stored back on the object in place of the
                        // one set above.
                        tmlProperty.setKeyTmlProp(tmlPropertyDao.create(tmlProperty));
                    }
                    else
                    {
                        // Re-imports when the file is newer than the stored time or its path
                        // differs. For example, stored 1000 ms against file 2000 ms imports. An
                        // equal time at a different directory also imports.
                        if (lastTimeModified.getTime() > tmlProperty.getUpdaDate().getTime()
                                || tmlProperty.getValu().compareTo(userFile.toString()) != 0)
                        {
                            LOGGER.trace("file: '" + userFile.toString() + "' updated"); // update forced with other path
                            LOGGER.trace("users to update");
                            importOptimaUserFile(userFile);
                            // The record is updated only after a successful import, and it stores
                            // the file's time, not the import time, so later comparisons stay on
                            // file timestamps.
                            tmlProperty.setValu(userFile.toString());
                            tmlProperty.setUpdaDate(lastTimeModified);
                            tmlPropertyDao.update(tmlProperty);
                        }
                        else
                        {
                            LOGGER.trace("file: '" + userFile.toString() + "' not updated");
                            LOGGER.trace("users no update");
                        }
                    }
                }
            }
        }
        catch (DaoException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
    }

    public UserStatutDao getUserStatutDao()
    {
        return userStatutDao;
    }

    public void setUserStatutDao(UserStatutDao userStatutDao)
    {
        this.userStatutDao = userStatutDao;
    }

    public TmlPropertyDao getTmlPropertyDao()
    {
        return tmlPropertyDao;
    }

    public void setTmlPropertyDao(TmlPropertyDao tmlPropertyDao)
    {
        this.tmlPropertyDao = tmlPropertyDao;
    }

    public DroitDao getDroitDao()
    {
        return droitDao;
    }

    public void setDroitDao(DroitDao droitDao)
    {
        this.droitDao = droitDao;
    }

    public Properties getconfigTmlProperties()
    {
        return configTmlProperties;
    }

    public void setconfigTmlProperties(Properties configTmlProperties)
    {
        this.configTmlProperties = configTmlProperties;
    }

}
