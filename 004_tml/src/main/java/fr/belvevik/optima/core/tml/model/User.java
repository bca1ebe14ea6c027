/*
 * Holds a user account as a serializable bean: seven strings, a FlagValEnum flag, two dates, a
 * UserStatut, a set of Droit and a Site. Identity is codeUser alone, used by both equals and
 * hashCode, so two objects with the same code and different names or rights are equal. toString
 * prints only the plain fields and the flag and dates, masks passUser, and leaves out userStat,
 * droits and site.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * Length limits for the string fields. The setters and constructors accept any length.
	 */
	public static final int CODE_USER_ATTR_MAX_LENGTH = 20;
	public static final int FIRS_NAME_ATTR_MAX_LENGTH = 50;	
	public static final int LAST_NAME_ATTR_MAX_LENGTH = 50;	
	public static final int PASS_USER_ATTR_MAX_LENGTH = 50;	
	public static final int EMAI_USER_ATTR_MAX_LENGTH = 50;	
	public static final int LOCA_USER_ATTR_MAX_LENGTH = 10;	
	public static final int TIME_ZONE_ATTR_MAX_LENGTH = 20;	


    private String codeUser;
    private String firsName;
    private String lastName;
    private String passUser;
    private String emaiUser;
    private String locaUser;
    private String timeZone;
    /**
     * Defaults to N only through the no-argument and single-argument constructors. The full
     * constructor overwrites it with whatever is passed, null included.
     */
    private FlagValEnum flagSystReseUser = FlagValEnum.N;
    private Date creaDateUser;
    private Date updaDateUser;
    private UserStatut userStat;
    /**
     * Starts as an empty HashSet in the two short constructors. setDroits and the full constructor
     * replace it with the caller's set itself, so the field may end up null.
     */
    private Set<Droit> droits = new HashSet<Droit>();
    private Site site;

    public User() {
    }

    public User(String codeUser) {
        this.codeUser = codeUser;
    }

    /**
     * Assigns every argument directly, with no defaults applied. A null flagSystReseUser or droits
     * here replaces the initial N and the initial empty set.
     */
    public User(String codeUser, String firsName, String lastName, String passUser, String emaiUser, String locaUser, String timeZone,
            FlagValEnum flagSystReseUser, Date creaDateUser, Date updaDateUser, UserStatut userStat, Set<Droit> droits, Site site) {
        this.codeUser = codeUser;
        this.firsName = firsName;
        this.lastName = lastName;
        this.passUser = passUser;
        this.emaiUser = emaiUser;
        this.locaUser = locaUser;
        this.timeZone = timeZone;
        this.flagSystReseUser = flagSystReseUser;
        this.creaDateUser = creaDateUser;
        this.updaDateUser = updaDateUser;
        this.userStat = userStat;
        this.droits = droits;
        this.site = site;
    }

    public String getCodeUser() {
        return this.codeUser;
    }

    public void setCodeUser(String codeUser) {
        this.codeUser = codeUser;
    }

    public String getFirsName() {
        return this.firsName;
    }

    public void setFirsName(String firsName) {
        this.firsName = firsName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassUser() {
        return this.passUser;
    }

    public void setPassUser(String passUser) {
        this.passUser = passUser;
    }

    public String getEmaiUser() {
        return this.emaiUser;
    }

    public void setEmaiUser(String emaiUser) {
        this.emaiUser = emaiUser;
    }

    public String getLocaUser() {
        return this.locaUser;
    }

    public void setLocaUser(String locaUser) {
        this.locaUser = locaUser;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public FlagValEnum getFlagSystReseUser() {
        return this.flagSystReseUser;
    }

    public void setFlagSystReseUser(FlagValEnum flagSystReseUser) {
        this.flagSystReseUser = flagSystReseUser;
    }

    public Date getCreaDateUser() {
        return this.creaDateUser;
    }

    public void setCreaDateUser(Date creaDateUser) {
        this.creaDateUser = creaDateUser;
    }

    public Date getUpdaDateUser() {
        return this.updaDateUser;
    }

    public void setUpdaDateUser(Date updaDateUser) {
        this.updaDateUser = updaDateUser;
    }

    public UserStatut getUserStat() {
        return this.userStat;
    }

    public void setUserStat(UserStatut userStat) {
        this.userStat = userStat;
    }

    /**
     * Returns the stored set itself. Adding to or removing from the result changes this user's
     * rights directly.
     */
    public Set<Droit> getDroits() {
        return this.droits;
    }

    public void setDroits(Set<Droit> droits) {
        this.droits = droits;
    }

    public Site getSite() {
        return this.site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        // The hex part uses the overridden hashCode, derived from codeUser. Users with the same
        // code print the same prefix.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("codeUser").append("='").append(getCodeUser()).append("' ");
        buffer.append("firsName").append("='").append(getFirsName()).append("' ");
        buffer.append("lastName").append("='").append(getLastName()).append("' ");
        // The password text never reaches the output. Only its presence shows: "****" when set,
        // null when absent.
        buffer.append("passUser").append("='").append(getPassUser() == null ? null : "****").append("' ");
        buffer.append("emaiUser").append("='").append(getEmaiUser()).append("' ");
        buffer.append("locaUser").append("='").append(getLocaUser()).append("' ");
        buffer.append("timeZone").append("='").append(getTimeZone()).append("' ");
        // The flag prints through the enum's toString, and the two dates through Date.toString.
        buffer.append("flagSystReseUser").append("='").append(getFlagSystReseUser()).append("' ");
        buffer.append("creaDateUser").append("='").append(getCreaDateUser()).append("' ");
        buffer.append("updaDateUser").append("='").append(getUpdaDateUser()).append("' ");
        // userStat, droits and site are not printed, so building this string does not touch
        // related objects or their own toString.
        buffer.append("]");

        return buffer.toString();
    }

    @Override
	public boolean equals(Object other) {
        boolean result;
        if ((this == other)) {
			result = true;
		} else if ((other == null)) {
			result = false;
		} else if (!(other instanceof User)) {
			result = false;
		} else {
			User castOther = (User) other;
			// Only codeUser decides equality, with null matching only null. Two users both built
			// through the no-argument constructor are equal.
			result = (this.getCodeUser() == castOther.getCodeUser())
			|| (this.getCodeUser() != null && castOther.getCodeUser() != null && this
					.getCodeUser().equals(castOther.getCodeUser()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // A null codeUser gives 629, otherwise 629 plus the code's String hash. This is consistent
        // with equals.
        result = 37 * result + (this.getCodeUser() == null ? 0 : this.getCodeUser().hashCode());
        return result;
    }


}
