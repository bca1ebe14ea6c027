package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Cette entité décrit les familles d'états possibles des ressources pers pendant lequel elles ne sont pas affectées à une opération de fabrication. Ces familles d'états sont classées d'une part par site et d'autre part par couleur d'affichage (pour le diagramme de GANTT).
 */
public class FamilleEtatPers  implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Same limits as the machine-state family, without a parent code.
	 */
	public static final int CODE_FAMI_ETAT_ATTR_MAX_LENGTH = 13;
	public static final int DESI_FAMI_ETAT_ATTR_MAX_LENGTH = 79;
	public static final int CODE_FAMI_ETAT_SITE_ATTR_MAX_LENGTH = 10;

	/**
	 * Code famille d'état	
	 */
	private String codeFamiEtat;

	/**
	 * Désignation la famille d'état
	 */
	private String desiFamiEtat;

	/**
	 * Lien optionnel avec les états reçus du MMS
	 */
	private String codeFamiEtatSite;

	/**
	 * Code couleur du diagrame de GANTT associé à la famille d'états
	 */
	private Integer numeColo;

	/**
	 * Code du site de rattachement
	 */
	private Site site;

	/**
	 * Constructeur par defaut
	 */
	public FamilleEtatPers() {
	}

	/**
	 * Constructeur à partir des proprietes de la cle primaire
	 */
	public FamilleEtatPers(String codeFamiEtat) {
		// Key-only instance; designation, colour and site stay null.
		this.codeFamiEtat = codeFamiEtat;
	}

	/**
	 * Creer une instance de la classe FamilleEtatPers en initialisant ses proprietes.
	 */
	public FamilleEtatPers(String codeFamiEtat, String desiFamiEtat, String codeFamiEtatSite, Integer numeColo, Site site) {
		this.codeFamiEtat = codeFamiEtat;
		this.desiFamiEtat = desiFamiEtat;
		this.codeFamiEtatSite = codeFamiEtatSite;
		this.numeColo = numeColo;
		this.site = site;
	}

	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * {@inheritDoc}
	 * Code famille d'état	
	 * @return <code>String</code>
	 */
	public String getCodeFamiEtat() {
		return codeFamiEtat;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * {@inheritDoc}
	 * Code famille d'état	
	 * @param codeFamiEtat <code>String</code>
	 */
	public void setCodeFamiEtat(String codeFamiEtat) {
		this.codeFamiEtat = codeFamiEtat;
	}

	/**
	 * Obtenir la valeur de la propriété
	 * {@inheritDoc}
	 * Désignation la famille d'état
	 * @return <code>String</code>
	 */
	public String getDesiFamiEtat() {
		return desiFamiEtat;
	}

	/**
	 * Définir la valeur de la propriété
	 * {@inheritDoc}
	 * Désignation la famille d'état
	 * @param desiFamiEtat <code>String</code>
	 */
	public void setDesiFamiEtat(String desiFamiEtat) {
		this.desiFamiEtat = desiFamiEtat;
	}

	/**
	 * Obtenir la valeur de la propriété
	 * {@inheritDoc}
	 * Lien optionnel avec les états reçus du MMS
	 * @return <code>String</code>
	 */
	public String getCodeFamiEtatSite() {
		return codeFamiEtatSite;
	}

	/**
	 * Définir la valeur de la propriété
	 * {@inheritDoc}
	 * Lien optionnel avec les états reçus du MMS
	 * @param codeFamiEtatSite <code>String</code>
	 */
	public void setCodeFamiEtatSite(String codeFamiEtatSite) {
		this.codeFamiEtatSite = codeFamiEtatSite;
	}

	/**
	 * Obtenir la valeur de la propriété
	 * {@inheritDoc}
	 * Code couleur du diagrame de GANTT associé à la famille d'états
	 * @return <code>Integer</code>
	 */
	public Integer getNumeColo() {
		return numeColo;
	}

	/**
	 * Définir la valeur de la propriété
	 * {@inheritDoc}
	 * Code couleur du diagrame de GANTT associé à la famille d'états
	 * @param numeColo <code>Integer</code>
	 */
	public void setNumeColo(Integer numeColo) {
		this.numeColo = numeColo;
	}

	/**
	 * Obtenir la valeur de la propriété
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @return <code>Site</code>
	 */
	public Site getSite() {
		return this.site;
	}

	/**
	 * Définir la valeur de la propriété
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @param site <code>Site</code>
	 */
	public void setSite(Site site) {
		this.site = site;
	}

	/**
	 * Identification unique de l'instance.
	 * Un appel à cette méthode ne produira pas de mise à jour en base de données.
	 * @return <code>String</code>
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The site is not printed, only the scalar fields.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeFamiEtat").append("='").append(getCodeFamiEtat()).append("' ");
		buffer.append("desiFamiEtat").append("='").append(getDesiFamiEtat()).append("' ");
		buffer.append("codeFamiEtatSite").append("='").append(getCodeFamiEtatSite()).append("' ");
		buffer.append("numeColo").append("='").append(getNumeColo()).append("' ");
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
		if (!(other instanceof FamilleEtatPers)) {
			return false;
		}
		FamilleEtatPers castOther = (FamilleEtatPers) other;
		// Equality uses only codeFamiEtat; two families with the same code and different site or
		// colour compare equal.
		return ((this.getCodeFamiEtat() == castOther.getCodeFamiEtat()) || (this.getCodeFamiEtat() != null && castOther.getCodeFamiEtat() != null && this
				.getCodeFamiEtat().equals(castOther.getCodeFamiEtat())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilisé comme critere de recherche d'occurrences à travers les collections en mémoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Hash follows the same single field as equals; do not change the code while the object
		// sits in a hash collection.
		result = 37 * result + (getCodeFamiEtat() == null ? 0 : this.getCodeFamiEtat().hashCode());
		return result;
	}

}
