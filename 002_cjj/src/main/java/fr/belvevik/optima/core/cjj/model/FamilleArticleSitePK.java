package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Cette entité décrit la liste des familles d'articles par site de l'entreprise, avec éventuels coeffcieints associés au calcul des temps des opérations spécifiques par famille. Ne seront conservées que les opérations en rappor avec les opérations réalisées sur la ressource.
 */
public class FamilleArticleSitePK implements Serializable {

	/**
	 * Kept at 1 so serialized keys stay readable as long as the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Length limits for the two key codes; nothing in this class checks them on set.
	 */
	public static final int CODE_FAMI_ARTI_ATTR_MAX_LENGTH = 10;
	public static final int CODE_SITE_ATTR_MAX_LENGTH = 3;

	/**
	 * Code famille d'articles	
	 */
	private String codeFamiArti;

	/**
	 * Code du site de rattachement
	 */
	private String codeSite;

	/**
	 * Constructeur par defaut
	 */
	public FamilleArticleSitePK() {
	}

	/**
	 * Constructeur à partir des proprietes de la cle primaire
	 */
	public FamilleArticleSitePK(String codeFamiArti, String codeSite) {
		// Both parts are stored as given; a null part stays null and still takes part in equals
		// and hashCode.
		this.codeFamiArti = codeFamiArti;
		this.codeSite = codeSite;
	}

	/**
	 * Obtenir la valeur de la propriete telle que definie dans la cle primaire.
	 * {@inheritDoc}
	 * Code famille d'articles	
	 * @return <code>String</code>
	 */
	public String getCodeFamiArti() {
		return codeFamiArti;
	}

	/**
	 * Definir la valeur de la propriete telle que definie dans la cle primaire.
	 * {@inheritDoc}
	 * Code famille d'articles	
	 * @param codeFamiArti <code>String</code>
	 */
	public void setCodeFamiArti(String codeFamiArti) {
		this.codeFamiArti = codeFamiArti;
	}

	/**
	 * Obtenir la valeur de la propriete telle que definie dans la cle primaire.
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @return <code>String</code>
	 */
	public String getCodeSite() {
		return codeSite;
	}

	/**
	 * Definir la valeur de la propriete telle que definie dans la cle primaire.
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @param codeSite <code>String</code>
	 */
	public void setCodeSite(String codeSite) {
		this.codeSite = codeSite;
	}



	/**
	 * Identification unique de l'instance.
	 * Un appel a cette methode ne produira pas de mise a jour en base de donnees.
	 * @return <code>String</code>
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The hex part is this key's own hashCode, built from the field values, so two equal keys
		// print the same prefix.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeFamiArti").append("='").append(getCodeFamiArti()).append("' ");
		buffer.append("codeSite").append("='").append(getCodeSite()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Test d'egalite entre deux cles primaires.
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
		if (!(other instanceof FamilleArticleSitePK)) {
			return false;
		}
		// Both fields must match; two nulls in the same field count as equal, one null against a
		// value does not.
		FamilleArticleSitePK castOther = (FamilleArticleSitePK) other;
		return 
		((this.getCodeFamiArti() == castOther.getCodeFamiArti()) || (this.getCodeFamiArti() != null && castOther.getCodeFamiArti() != null &&
			this.getCodeFamiArti().equals(castOther.getCodeFamiArti())))
		&& 
		((this.getCodeSite() == castOther.getCodeSite()) || (this.getCodeSite() != null && castOther.getCodeSite() != null &&
			this.getCodeSite().equals(castOther.getCodeSite())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilise comme critere de recherche d'occurrences a travers les collections en memoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Seeded with 17 and multiplied by 37 per field, so field order matters: swapping the two
		// codes gives a different hash. A null field adds 0.
		result = 37 * result + (getCodeFamiArti() == null ? 0 : this.getCodeFamiArti().hashCode());
		result = 37 * result + (getCodeSite() == null ? 0 : this.getCodeSite().hashCode());
		return result;
	}

}
