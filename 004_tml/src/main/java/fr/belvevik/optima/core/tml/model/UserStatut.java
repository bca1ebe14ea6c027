/*
 * Pairs a UserStatutCodeEnum code with a desiUserStat label in a serializable bean keyed on the
 * code. equals and hashCode use only the enum field, so the label never affects identity. toString
 * prints the enum constant and the label behind the class name and hash.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Classe décrivant le statut d&#39;un utilisateur
 */
public class UserStatut implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * There is a limit only for the label. The code is an enum, so no string length applies to it.
	 */
	public static final int DESI_USER_STAT_ATTR_MAX_LENGTH = 255;	

    /**
     * clé primaire. code utilisé pour définir un statut utilisateur
     */
    private UserStatutCodeEnum codeUserStat;
    /**
     * libellé du statut utilisateur
     */
    private String desiUserStat;

    public UserStatut() {
    }

    /**
     * Sets only the code. The label stays null until setDesiUserStat is called or the two-argument
     * constructor is used.
     */
    public UserStatut(UserStatutCodeEnum codeUserStat) {
        this.codeUserStat = codeUserStat;
    }

    public UserStatut(UserStatutCodeEnum codeUserStat, String desiUserStat) {
        this.codeUserStat = codeUserStat;
        this.desiUserStat = desiUserStat;
    }

    public UserStatutCodeEnum getCodeUserStat() {
        return this.codeUserStat;
    }

    public void setCodeUserStat(UserStatutCodeEnum codeUserStat) {
        this.codeUserStat = codeUserStat;
    }

    public String getDesiUserStat() {
        return this.desiUserStat;
    }

    public void setDesiUserStat(String desiUserStat) {
        this.desiUserStat = desiUserStat;
    }

    @Override
	public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // The code prints through the enum constant's toString.
        buffer.append("codeUserStat").append("='").append(getCodeUserStat()).append("' ");
        buffer.append("desiUserStat").append("='").append(getDesiUserStat()).append("' ");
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
		} else if (!(other instanceof UserStatut)) {
			result = false;
		} else {
			UserStatut castOther = (UserStatut) other;
			// For enum constants, the == test already decides the matter. The equals branch is
			// reached only when the references differ, and Enum.equals is identity, so it returns
			// false there.
			result = (this.getCodeUserStat() == castOther.getCodeUserStat())
			|| (this.getCodeUserStat() != null
					&& castOther.getCodeUserStat() != null && this
					.getCodeUserStat().equals(castOther.getCodeUserStat()));
		}
		return result;
	}

    @Override
	public int hashCode() {
        int result = 17;

        // Enum.hashCode is identity-based. This result, and the hex shown by toString, can differ
        // between JVM runs for the same code, while a null code always gives 629.
        result = 37 * result + (this.getCodeUserStat() == null ? 0 : this.getCodeUserStat().hashCode());
        return result;
    }


}
