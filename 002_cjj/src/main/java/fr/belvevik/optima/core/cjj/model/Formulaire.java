package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Cette entité décrit les formulaires acceptés par la base de données à l'exportation des synthèses par fiche et par OF.
 */
public class Formulaire  implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Only the designation has a length limit, since the code is an enum value.
	 */
	public static final int DESI_FORM_ATTR_MAX_LENGTH = 30;

	/**
	 * Code formulaire	
	 */
	private FormulaireCodeEnum codeForm;

	/**
	 * Désignation du formulaire	
	 */
	private String desiForm;

	/**
	 * Constructeur par defaut
	 */
	public Formulaire() {
	}

	/**
	 * Constructeur avec clé primaire
	 */
	public Formulaire(FormulaireCodeEnum codeForm) {
		// Key-only instance; desiForm stays null.
		this.codeForm = codeForm;
	}

	/**
	 * Creer une instance de la classe Formulaire en initialisant ses proprietes.
	 * @param codeForm
	 * @param desiForm
	 */
	public Formulaire(FormulaireCodeEnum codeForm, String desiForm) {
		this.codeForm = codeForm;
		this.desiForm = desiForm;
	}


	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code formulaire	
	 * @return <code>FormulaireCodeEnum</code>
	 */
	public FormulaireCodeEnum getCodeForm() {
		return codeForm;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code formulaire	
	 * @param codeForm <code>FormulaireCodeEnum</code>
	 */
	public void setCodeForm(FormulaireCodeEnum codeForm) {
		this.codeForm = codeForm;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Désignation du formulaire	
	 * @return <code>String</code>
	 */
	public String getDesiForm() {
		return desiForm;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Désignation du formulaire	
	 * @param desiForm <code>String</code>
	 */
	public void setDesiForm(String desiForm) {
		this.desiForm = desiForm;
	}

	/**
	 * Identification unique de l'instance. 
	 * Un appel à cette méthode ne produira pas de mise à jour en base de données.
	 * @return <code>String</code>
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(this.hashCode())).append(" [");
		buffer.append("codeForm").append("='").append(getCodeForm()).append("' ");
		buffer.append("desiForm").append("='").append(getDesiForm()).append("' ");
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
		if (!(other instanceof Formulaire)) {
			return false;
		}
		Formulaire castOther = (Formulaire) other;
		// codeForm is an enum, so the == test already covers equal values; the equals branch gives
		// the same result.
		return ((this.getCodeForm() == castOther.getCodeForm()) || (this.getCodeForm() != null && castOther
				.getCodeForm() != null && this.getCodeForm().equals(
				castOther.getCodeForm())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilisé comme critere de recherche d'occurrences à travers les collections en mémoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// A null code hashes to 0, so every form without a code lands in the same bucket.
		result = 37 * result
				+ (getCodeForm() == null ? 0 : this.getCodeForm().hashCode());
		return result;
	}

}
