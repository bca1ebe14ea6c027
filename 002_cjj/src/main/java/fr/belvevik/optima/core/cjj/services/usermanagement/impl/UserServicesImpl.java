/*
 * Manages users through UserDao and keeps them in step with an XML user file. findByCode and save
 * delegate to the DAO and wrap DaoException in TechnicalException. synchronizeUsers compares the
 * file's modification time and path with the stored property optima.user.file and imports only on
 * first sight or change. The import creates missing users, refreshes existing ones with flag N,
 * adds missing Droit rows per form, then marks users not touched in this run inactive. Every DAO
 * and the properties are injected through setters before use.
 */
package fr.belvevik.optima.core.cjj.services.usermanagement.impl;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.CjjPropertyDao;
import fr.belvevik.optima.core.cjj.dao.DroitDao;
import fr.belvevik.optima.core.cjj.dao.UserDao;
import fr.belvevik.optima.core.cjj.dao.UserStatutDao;
import fr.belvevik.optima.core.cjj.model.CjjProperty;
import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.DroitPK;
import fr.belvevik.optima.core.cjj.model.DroitValEnum;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.model.UserStatut;
import fr.belvevik.optima.core.cjj.model.UserStatutCodeEnum;
import fr.belvevik.optima.core.cjj.services.usermanagement.UserServices;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.dao.exception.DaoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class UserServicesImpl implements UserServices {

    private UserDao userDao;
    private DroitDao droitDao;
    private UserStatutDao userStatutDao;
    private CjjPropertyDao cjjPropertyDao;
    /**
     * Read on every synchronizeUsers call; without a non-empty user.optima.dir entry
     * synchronization does nothing.
     */
    private Properties configCjjProperties;

    /**
     * Page size for each pass of the deactivation loop at the end of the import.
     */
    private static final int MAX_USER_UPDATE = 50;
    /**
     * User codes given O for add, modify and delete on each form, compared case-insensitively, but
     * only when a right row is first created.
     */
    private static final String[] USER_ADMIN = { "admin", "tech" };

    private static final Logger LOGGER = LoggerFactory.getLogger(UserServicesImpl.class);

    /**
     * @return the userDao
     */
    public UserDao getUserDao() {
        return userDao;
    }

    /**
     * @param userDao the userDao to set
     */
    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    @Transactional(readOnly = true, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public User findByCode(String code, FormulaireCodeEnum formulaireCodeEnum) throws TechnicalException {
        // Stays null when the DAO finds nothing; the DaoException becomes the cause of the
        // TechnicalException so callers handle one exception type.
        User user = null;
        try {
            user = userDao.getByCodeWithAll(code, formulaireCodeEnum);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
        return user;
    }

    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public void save(User user) throws TechnicalException {
        try {
            // createOrUpdate chooses insert or update; this runs in a writable REQUIRED
            // transaction with rollbackFor TechnicalException, so a wrapped DAO failure rolls back
            // the caller's changes too.
            userDao.createOrUpdate(user);
        } catch (DaoException e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Imports every utilisateur element and deactivates users it did not touch. Called only from
     * synchronizeUsers, so its writes share that method's transaction; failures are logged and
     * rethrown as TechnicalException, which rolls the whole import back.
     */
    private void importOptimaUserFile(File file) throws TechnicalException {
        SAXBuilder sxb = new SAXBuilder();
        // no external entities or DTDs are resolved while reading the user file
        sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sxb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        InputStream reader = null;
        try {
            UserStatut userStatutActif = userStatutDao.get(UserStatutCodeEnum.ACTIF);
            UserStatut userStatutInactif = userStatutDao.get(UserStatutCodeEnum.INACTIF);

            User user;
            // One timestamp for the whole run: created and refreshed users get it, and the final
            // query uses it to find users this run did not update.
            Date updaDateUser = new Date();

            reader = new FileInputStream(file);
            Document document = sxb.build(reader);
            Element element = document.getRootElement();
            // Accepts both layouts: utilisateur elements inside an lst_ident wrapper, or directly
            // under the root.
            element = element.getChild("lst_ident") != null ? element.getChild("lst_ident") : element;

            for (@SuppressWarnings("unchecked")
            Iterator<Element> i = element.getChildren("utilisateur").iterator(); i.hasNext();) {
                // <utilisateur ident="...">
                Element children = i.next();

                // A missing or empty ident aborts the import with a TechnicalException; users
                // handled before it are rolled back with the transaction.
                if (children.getAttributeValue("ident") != null && !children.getAttributeValue("ident").isEmpty()) {
                    user = userDao.get(children.getAttributeValue("ident"));
                    if (user == null) {
                        user = new User();
                        user.setCodeUser(children.getAttributeValue("ident"));
                        // <nom>
                        if (children.getChild("nom") != null) {
                            user.setLastName(children.getChild("nom").getValue());
                        }
                        // <prenom>
                        if (children.getChild("prenom") != null) {
                            user.setFirsName(children.getChild("prenom").getValue());
                        }
                        // <locale>
                        if (children.getChild("locale") != null) {
                            user.setLocaUser(children.getChild("locale").getValue());
                        }
                        // <email>
                        if (children.getChild("email") != null) {
                            user.setEmaiUser(children.getChild("email").getValue());
                        }
                        // <mdp>
                        if (children.getChild("mdp") != null) {
                            user.setPassUser(children.getChild("mdp").getValue());
                        }
                        // <code_site>
                        if (children.getChild("code_site") != null) {
                            // Only the code is set on this Site; it is attached as given, without
                            // a lookup through any DAO.
                            Site site = new Site();
                            site.setCodeSite(children.getChild("code_site").getValue());
                            user.setSite(site);
                        }

                        user.setCreaDateUser(updaDateUser);
                        user.setUpdaDateUser(updaDateUser);
                        user.setUserStat(userStatutActif);

                        // Flag N lets later imports refresh this user through the else branch
                        // below.
                        user.setFlagSystReseUser(FlagValEnum.N);

                        userDao.create(user);
                    } else {
                        // Users whose flag is not N are left exactly as stored: no date, no status
                        // change, no update call.
                        if (user.getFlagSystReseUser() == FlagValEnum.N) {
                            user.setUpdaDateUser(updaDateUser);
                            user.setUserStat(userStatutActif);
                            userDao.update(user);
                        }
                    }

                    Droit droit;
                    // Makes sure the user has a Droit row for each FormulaireCodeEnum value, keyed
                    // by user code and the enum constant's name.
                    for (int j = 0; j < FormulaireCodeEnum.values().length; j++) {
                        DroitPK droitPK = new DroitPK();
                        droitPK.setCodeUser(user.getCodeUser());
                        droitPK.setCodeForm(FormulaireCodeEnum.values()[j].name());
                        droit = droitDao.get(droitPK);
                        // Rows are only created when absent, so rights already stored, including
                        // edited ones, are never overwritten here.
                        if (droit == null) {
                            droit = new Droit();
                            droit.setDroiAjou(DroitValEnum.N);
                            droit.setDroiModi(DroitValEnum.N);
                            droit.setDroiSupp(DroitValEnum.N);

                            // check as an admin
                            for (int k = 0; k < USER_ADMIN.length; k++) {
                                if (droit.getDroiAjou() == DroitValEnum.O) {
                                    break;
                                }
                                if (user.getCodeUser().toLowerCase().compareTo(USER_ADMIN[k].toLowerCase()) == 0) {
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
                } else {
                    throw new TechnicalException("ident is mandatory");
                }
            }

            // Starts at -1 so the loop runs at least once, then repeatedly reads up to
            // MAX_USER_UPDATE users not updated at updaDateUser, always from offset 0, sets them
            // inactive and stamps them with updaDateUser.
            long updated = -1;
            PaginatedResult<User> result;
            while (updated != 0) {
                result = userDao.getAllNotUpdated(updaDateUser, 0, MAX_USER_UPDATE);
                for (Iterator<User> j = result.getResult().iterator(); j.hasNext();) {
                    user = j.next();
                    user.setUpdaDateUser(updaDateUser);
                    user.setUserStat(userStatutInactif);
                    userDao.update(user);
                }
                // The loop ends only when getTotalNumber reports 0, so ending depends on the
                // stamped users no longer matching getAllNotUpdated for this date.
                updated = result.getTotalNumber();
            }
        } catch (IOException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        } catch (JDOMException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        } catch (TechnicalException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        } finally {
            // The stream is closed whether the import succeeded or failed; a close failure is only
            // logged, so it never replaces the exception being thrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error("file: '" + file.toString() + "' jaxb problem to marshall", e);
                    }
                }
            }
        }
    }

    /**
     * Runs the import only when the file is new to the stored property or has changed. REQUIRED
     * joins or opens a writable transaction, and rollbackFor TechnicalException undoes a partial
     * import together with the property update.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = TechnicalException.class)
    public void synchronizeUsers() throws TechnicalException {
        try {
            String optimaUserDir = configCjjProperties.getProperty("user.optima.dir");
            // A missing or empty directory setting, or an absent utilisateur.xml (checked below),
            // ends the call quietly with no error and no change.
            if (optimaUserDir != null && !optimaUserDir.isEmpty()) {
                File userFile = new File(optimaUserDir, "utilisateur.xml");

                CjjProperty cjjProperty;
                // The stored property remembers the file path and its last imported modification
                // time.
                cjjProperty = cjjPropertyDao.get("optima.user.file");

                if (userFile.exists()) {
                    Date lastTimeModified = new Date(userFile.lastModified());

                    // First run: import, then store the path with the file's modification time as
                    // both creation and update date.
                    if (cjjProperty == null) {
                        LOGGER.trace("file: '" + userFile.toString() + "' created");
                        LOGGER.trace("users to create/update");

                        importOptimaUserFile(userFile);

                        cjjProperty = new CjjProperty();
                        cjjProperty.setKeyCjjProp("optima.user.file");
                        cjjProperty.setValu(userFile.toString());
                        cjjProperty.setCreatDate(lastTimeModified);
                        cjjProperty.setUpdaDate(cjjProperty.getCreatDate());
                        // The key returned by create replaces the one set above.
                        cjjProperty.setKeyCjjProp(cjjPropertyDao.create(cjjProperty));
                    } else {
                        // Reimport when the file is newer or its path changed. Example: stored
                        // update date 10:00 and file modified 10:05 gives 10:05 > 10:00, so it
                        // imports and stores 10:05; same time but another directory still
                        // reimports because the paths differ.
                        if (lastTimeModified.getTime() > cjjProperty.getUpdaDate().getTime()
                                || cjjProperty.getValu().compareTo(userFile.toString()) != 0) {
                            LOGGER.trace("file: '" + userFile.toString() + "' updated");
                            LOGGER.trace("users to update");

                            importOptimaUserFile(userFile);

                            cjjProperty.setValu(userFile.toString());
                            cjjProperty.setUpdaDate(lastTimeModified);
                            cjjPropertyDao.update(cjjProperty);
                        } else {
                            LOGGER.trace("file: '" + userFile.toString() + "' not updated");
                            LOGGER.trace("users no update");
                        }
                    }
                }
            }
        } catch (DaoException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(e.getMessage(), e);
            }
            throw new TechnicalException(e);
        }
    }

    /**
     * @return the userStatutDao
     */
    public UserStatutDao getUserStatutDao() {
        return userStatutDao;
    }

    /**
     * @param userStatutDao the userStatutDao to set
     */
    public void setUserStatutDao(UserStatutDao userStatutDao) {
        this.userStatutDao = userStatutDao;
    }

    /**
     * @return the cjjPropertyDao
     */
    public CjjPropertyDao getCjjPropertyDao() {
        return cjjPropertyDao;
    }

    /**
     * @param cjjPropertyDao the cjjPropertyDao to set
     */
    public void setCjjPropertyDao(CjjPropertyDao cjjPropertyDao) {
        this.cjjPropertyDao = cjjPropertyDao;
    }

    /**
     * @return the droitDao
     */
    public DroitDao getDroitDao() {
        return droitDao;
    }

    /**
     * @param droitDao the droitDao to set
     */
    public void setDroitDao(DroitDao droitDao) {
        this.droitDao = droitDao;
    }

    /**
     * @return the configCjjProperties
     */
    public Properties getConfigCjjProperties() {
        return configCjjProperties;
    }

    /**
     * @param configCjjProperties the configCjjProperties to set
     */
    public void setConfigCjjProperties(Properties configCjjProperties) {
        this.configCjjProperties = configCjjProperties;
    }
}
