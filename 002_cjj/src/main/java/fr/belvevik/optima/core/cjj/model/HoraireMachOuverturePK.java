package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * classe interne clé primaire de HoraireMachOuverture
 */
public class HoraireMachOuverturePK  implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Length limit for the machine code; nothing here enforces it.
	 */
	public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;

	/**
	 * Code de la ressource	machine
	 */
	private String codeMach;

	/**
	 * Date de calcul
	 */
	private Date dateCale;

	/**
	 * Date du changement d'équipe
	 */
	private Date dateChanEqui;

	/**
	 * Constructeur par defaut
	 */
	public HoraireMachOuverturePK() {
	}

	/**
	 * Creer une instance de la classe HoraireMachOuverturePK en initialisant ses proprietes.
	 * @param codeMach
	 * @param dateCale
	 * @param dateChanEqui
	 */
	public HoraireMachOuverturePK(String codeMach, Date dateCale, Date dateChanEqui) {
		// The Date objects are stored, not copied, so changing them afterwards changes this key's
		// equality and hash.
		this.codeMach = codeMach;
		this.dateCale = dateCale;
		this.dateChanEqui = dateChanEqui;
	}


	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code de la ressource	machine
	 * @return <code>String</code>
	 */
	public String getCodeMach() {
		return codeMach;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code de la ressource	machine
	 * @param codeMach <code>String</code>
	 */
	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * Date de calcul
	 * @return <code>Date</code>
	 */
	public Date getDateCale() {
		return dateCale;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * Date de calcul
	 * @param dateCale <code>Date</code>
	 */
	public void setDateCale(Date dateCale) {
		this.dateCale = dateCale;
	}

	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * Date du changement d'équipe
	 * @return <code>Date</code>
	 */
	public Date getDateChanEqui() {
		return dateChanEqui;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * Date du changement d'équipe
	 * @param dateChanEqui <code>Date</code>
	 */
	public void setDateChanEqui(Date dateChanEqui) {
		this.dateChanEqui = dateChanEqui;
	}

	/**
	 * Identification unique de l'instance. 
	 * Un appel à cette méthode ne produira pas de mise à jour en base de données.
	 * @return <code>String</code>
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(this.hashCode())).append(" [");
		buffer.append("codeMach").append("='").append(getCodeMach()).append("' ");
		buffer.append("dateCale").append("='").append(getDateCale()).append("' ");
		buffer.append("dateChanEqui").append("='").append(getDateChanEqui()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Test d'égalité entre deux occurrences.
	 * Renvoie vrai si la classe et tous les attributs de la clé primaire sont identiques.
	 * @return <code>boolean</code>
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof HoraireMachOuverturePK)) {
			return false;
		}
		HoraireMachOuverturePK castOther = (HoraireMachOuverturePK) other;
		// All three parts must match: machine code, calculation date and shift-change date. Dates
		// compare by their millisecond value, and two nulls in the same part count as equal.
		return ((this.getCodeMach() == castOther.getCodeMach()) || (this.getCodeMach() != null && castOther.getCodeMach() != null && this.getCodeMach().equals(
				castOther.getCodeMach())))
				&& ((this.getDateCale() == castOther.getDateCale()) || (this.getDateCale() != null && castOther.getDateCale() != null && this.getDateCale()
						.equals(castOther.getDateCale())))
						&& ((this.getDateChanEqui() == castOther.getDateChanEqui()) || (this.getDateChanEqui() != null && castOther.getDateChanEqui() != null && this
								.getDateChanEqui().equals(castOther.getDateChanEqui())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilisé comme critere de recherche d'occurrences à travers les collections en mémoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Each part is folded in as 37 times the running result plus its hash, starting from 17; a
		// null part adds 0.
		result = 37 * result + (getCodeMach() == null ? 0 : this.getCodeMach().hashCode());
		result = 37 * result + (getDateCale() == null ? 0 : this.getDateCale().hashCode());
		result = 37 * result + (getDateChanEqui() == null ? 0 : this.getDateChanEqui().hashCode());
		return result;
	}

}
