package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * User class.
 */
public class User implements Serializable {

	/**
	 * Identity rests on codeUser alone. The max-length constants, including the one for passUser,
	 * are not checked by any constructor or setter here.
	 */
	private static final long serialVersionUID = 1L;

	/** Max length of the codeUser attribute */
	public static final int CODE_USER_ATTR_MAX_LENGTH = 20;

	/** Max length of the firsName attribute */
	public static final int FIRS_NAME_ATTR_MAX_LENGTH = 50;

	/** Max length of the lastName attribute */
	public static final int LAST_NAME_ATTR_MAX_LENGTH = 50;

	/** Max length of the passUser attribute */
	public static final int PASS_USER_ATTR_MAX_LENGTH = 50;

	/** Max length of the emaiUser attribute */
	public static final int EMAI_USER_ATTR_MAX_LENGTH = 50;

	/** Max length of the locaUser attribute */
	public static final int LOCA_USER_ATTR_MAX_LENGTH = 10;

	/** Max length of the timeZone attribute */
	public static final int TIME_ZONE_ATTR_MAX_LENGTH = 20;

	/** codeUser of User */
	private String codeUser;

	/** firsName of User */
	private String firsName;

	/** lastName of User */
	private String lastName;

	/** passUser of User */
	private String passUser;

	/** emaiUser of User */
	private String emaiUser;

	/** locaUser of User */
	private String locaUser;

	/** timeZone of User */
	private String timeZone;

	/** flagSystReseUser of User */
	private FlagValEnum flagSystReseUser = FlagValEnum.N;

	/** creaDateUser of User */
	private Date creaDateUser;

	/** updaDateUser of User */
	private Date updaDateUser;

	/** userStat of User */
	private UserStatut userStat;

	/** droits of User */
	private Set<Droit> droits = new HashSet<Droit>();

	/** site of User */
	private Site site;

	/**
	 * Creates an empty instance.
	 */
	public User() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeUser
	 *            The primary key
	 */
	public User(final String codeUser) {
		// droits keeps its empty HashSet and flagSystReseUser its N default. Everything else stays
		// null.
		this.codeUser = codeUser;
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param codeUser
	 *            codeUser of User
	 * @param firsName
	 *            firsName of User
	 * @param lastName
	 *            lastName of User
	 * @param passUser
	 *            passUser of User
	 * @param emaiUser
	 *            emaiUser of User
	 * @param locaUser
	 *            locaUser of User
	 * @param timeZone
	 *            timeZone of User
	 * @param flagSystReseUser
	 *            flagSystReseUser of User
	 * @param creaDateUser
	 *            creaDateUser of User
	 * @param updaDateUser
	 *            updaDateUser of User
	 * @param userStat
	 *            userStat of User
	 * @param droits
	 *            droits of User
	 * @param site
	 *            site of User
	 */
	public User(final String codeUser, final String firsName, final String lastName, final String passUser, final String emaiUser,
			final String locaUser, final String timeZone, final FlagValEnum flagSystReseUser, final Date creaDateUser, final Date updaDateUser,
			final UserStatut userStat, final Set<Droit> droits, final Site site) {

		this.codeUser = codeUser;
		this.firsName = firsName;
		this.lastName = lastName;
		this.passUser = passUser;
		this.emaiUser = emaiUser;
		this.locaUser = locaUser;
		this.timeZone = timeZone;
		// Assigned as passed, so a null argument replaces the N default.
		this.flagSystReseUser = flagSystReseUser;
		// Both dates are held by reference, not copied. A caller that later changes the Date
		// object changes this user's value too.
		this.creaDateUser = creaDateUser;
		this.updaDateUser = updaDateUser;
		this.userStat = userStat;
		// The set is stored as passed, replacing the empty default. A null argument leaves droits
		// null, and later changes to the caller's set show up here.
		this.droits = droits;
		this.site = site;
	}

	/**
	 * Getter for codeUser property.
	 * 
	 * @return codeUser of User
	 */
	public String getCodeUser() {
		return codeUser;
	}

	/**
	 * Setter for codeUser property.
	 * 
	 * @param codeUser
	 *            codeUser of User
	 */
	public void setCodeUser(final String codeUser) {
		this.codeUser = codeUser;
	}

	/**
	 * Getter for firsName property.
	 * 
	 * @return firsName of User
	 */
	public String getFirsName() {
		return firsName;
	}

	/**
	 * Setter for firsName property.
	 * 
	 * @param firsName
	 *            firsName of User
	 */
	public void setFirsName(final String firsName) {
		this.firsName = firsName;
	}

	/**
	 * Getter for lastName property.
	 * 
	 * @return lastName of User
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Setter for lastName property.
	 * 
	 * @param lastName
	 *            lastName of User
	 */
	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Getter for passUser property.
	 * 
	 * @return passUser of User
	 */
	public String getPassUser() {
		return passUser;
	}

	/**
	 * Setter for passUser property.
	 * 
	 * @param passUser
	 *            passUser of User
	 */
	public void setPassUser(final String passUser) {
		this.passUser = passUser;
	}

	/**
	 * Getter for emaiUser property.
	 * 
	 * @return emaiUser of User
	 */
	public String getEmaiUser() {
		return emaiUser;
	}

	/**
	 * Setter for emaiUser property.
	 * 
	 * @param emaiUser
	 *            emaiUser of User
	 */
	public void setEmaiUser(final String emaiUser) {
		this.emaiUser = emaiUser;
	}

	/**
	 * Getter for locaUser property.
	 * 
	 * @return locaUser of User
	 */
	public String getLocaUser() {
		return locaUser;
	}

	/**
	 * Setter for locaUser property.
	 * 
	 * @param locaUser
	 *            locaUser of User
	 */
	public void setLocaUser(final String locaUser) {
		this.locaUser = locaUser;
	}

	/**
	 * Getter for timeZone property.
	 * 
	 * @return timeZone of User
	 */
	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * Setter for timeZone property.
	 * 
	 * @param timeZone
	 *            timeZone of User
	 */
	public void setTimeZone(final String timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Getter for flagSystReseUser property.
	 * 
	 * @return flagSystReseUser of User
	 */
	public FlagValEnum getFlagSystReseUser() {
		return flagSystReseUser;
	}

	/**
	 * Setter for flagSystReseUser property.
	 * 
	 * @param flagSystReseUser
	 *            flagSystReseUser of User
	 */
	public void setFlagSystReseUser(final FlagValEnum flagSystReseUser) {
		this.flagSystReseUser = flagSystReseUser;
	}

	/**
	 * Getter for creaDateUser property.
	 * 
	 * @return creaDateUser of User
	 */
	public Date getCreaDateUser() {
		return creaDateUser;
	}

	/**
	 * Setter for creaDateUser property.
	 * 
	 * @param creaDateUser
	 *            creaDateUser of User
	 */
	public void setCreaDateUser(final Date creaDateUser) {
		this.creaDateUser = creaDateUser;
	}

	/**
	 * Getter for updaDateUser property.
	 * 
	 * @return updaDateUser of User
	 */
	public Date getUpdaDateUser() {
		return updaDateUser;
	}

	/**
	 * Setter for updaDateUser property.
	 * 
	 * @param updaDateUser
	 *            updaDateUser of User
	 */
	public void setUpdaDateUser(final Date updaDateUser) {
		this.updaDateUser = updaDateUser;
	}

	/**
	 * Getter for userStat property.
	 * 
	 * @return userStat of User
	 */
	public UserStatut getUserStat() {
		return userStat;
	}

	/**
	 * Setter for userStat property.
	 * 
	 * @param userStat
	 *            userStat of User
	 */
	public void setUserStat(final UserStatut userStat) {
		this.userStat = userStat;
	}

	/**
	 * Getter for droits property.
	 * 
	 * @return droits of User
	 */
	public Set<Droit> getDroits() {
		// Returns the live set, so adding or removing Droit objects changes this user's rights
		// directly.
		return droits;
	}

	/**
	 * Setter for droits property.
	 * 
	 * @param droits
	 *            droits of User
	 */
	public void setDroits(final Set<Droit> droits) {
		// As in the constructor, the argument replaces the current set, null included.
		this.droits = droits;
	}

	/**
	 * Getter for site property.
	 * 
	 * @return site of User
	 */
	public Site getSite() {
		return site;
	}

	/**
	 * Setter for site property.
	 * 
	 * @param site
	 *            site of User
	 */
	public void setSite(final Site site) {
		this.site = site;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {

		final StringBuffer buffer = new StringBuffer();

		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeUser").append("='").append(getCodeUser()).append("' ");
		buffer.append("firsName").append("='").append(getFirsName()).append("' ");
		buffer.append("lastName").append("='").append(getLastName()).append("' ");
		// The passUser value never appears here. A set value shows as **** and a missing one as
		// null, so the output tells only whether a value exists. userStat, droits and site are not
		// printed.
		buffer.append("passUser").append("='").append(getPassUser() == null ? null : "****").append("' ");
		buffer.append("emaiUser").append("='").append(getEmaiUser()).append("' ");
		buffer.append("locaUser").append("='").append(getLocaUser()).append("' ");
		buffer.append("timeZone").append("='").append(getTimeZone()).append("' ");
		buffer.append("flagSystReseUser").append("='").append(getFlagSystReseUser()).append("' ");
		buffer.append("creaDateUser").append("='").append(getCreaDateUser()).append("' ");
		buffer.append("updaDateUser").append("='").append(getUpdaDateUser()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object other) {

		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof User)) {
			result = false;
		} else {
			final User castOther = (User) other;
			// Only codeUser counts, and two users with a null code are equal. Keep codeUser fixed
			// while the user is in a hash-based collection.
			result = ((this.getCodeUser() == castOther.getCodeUser()) || (this.getCodeUser() != null && castOther.getCodeUser() != null && this
					.getCodeUser().equals(castOther.getCodeUser())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null codeUser gives 37 * 17 = 629.
		result = 37 * result + (getCodeUser() == null ? 0 : getCodeUser().hashCode());

		return result;
	}
}
