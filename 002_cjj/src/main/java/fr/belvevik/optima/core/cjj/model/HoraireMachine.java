package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Cette entité décrit la définition des horaires types utilisés pour renseigner les temps d'ouverture des ressources machines..
 */
public class HoraireMachine  implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int CODE_HORA_ATTR_MAX_LENGTH = 13;
	public static final int DESI_HORA_ATTR_MAX_LENGTH = 79;
	public static final int CODE_HORA_SITE_ATTR_MAX_LENGTH = 10;
	/**
	 * The support colour code is capped at 8 characters; none of the limits are checked in this
	 * class.
	 */
	public static final int COUL_SUPE_ATTR_MAX_LENGTH = 8;

	/**
	 * Code horaire type	
	 */
	private String codeHora;

	/**
	 * Désignation de l'horaire type		
	 */
	private String desiHora;

	/**
	 * Lien optionnel SIC_XML vers MMS
	 */
	private String codeHoraSite;

	/**
	 * Nombre jour compris 
	 */
	private Integer nombJour;

	/**
	 * Date de validité	
	 */
	private Date dateVali1;

	/**
	 * Date de synchronisation du jour courant
	 */
	private Date dateSync1;

	/**
	 * Date de synchronisation du jour suivant
	 */
	private Date dateSync2;

	/**
	 * Delta entre heure et heure UTC
	 */
	private Integer deltHeurUtc;

	/**
	 * Code couleur du support utiliser dans OPTIMA
	 */
	private String coulSupe;

	/**
	 * Si oui, le temps d'ouverture est calculé automatiquement en fonction de l'horaire.
	 */
	private FlagValEnum flagOuveAuto = FlagValEnum.N;

	/**
	 * Si oui, il s'agit d'une suppression d'un calendrier complet generant une suppression des temps d'ouverture associés.
	 */
	private FlagValEnum flagSupp = FlagValEnum.N;

	/**
	 * Code du site de rattachement
	 */
	private Site site;

	/**
	 * Constructeur par defaut
	 */
	public HoraireMachine() {
	}

	/**
	 * Constructeur avec clé primaire
	 */
	public HoraireMachine(String codeHora) {
		// Key-only instance; both flags keep their N default and every other field stays null.
		this.codeHora = codeHora;
	}

	/**
	 * Creer une instance de la classe HoraireMachine en initialisant ses proprietes.
	 * @param codeHora
	 * @param desiHora
	 * @param codeHoraSite
	 * @param nombJour
	 * @param dateVali1
	 * @param dateSync1
	 * @param dateSync2
	 * @param deltHeurUtc
	 * @param coulSupe
	 * @param flagOuveAuto
	 * @param flagSupp
	 * @param site
	 */
	public HoraireMachine(String codeHora, String desiHora, String codeHoraSite, Integer nombJour, Date dateVali1, Date dateSync1, Date dateSync2, Integer deltHeurUtc, String coulSupe, FlagValEnum flagOuveAuto, FlagValEnum flagSupp, Site site) {
		this.codeHora = codeHora;
		this.desiHora = desiHora;
		this.codeHoraSite = codeHoraSite;
		this.nombJour = nombJour;
		// The three Date objects are kept as passed, not copied.
		this.dateVali1 = dateVali1;
		this.dateSync1 = dateSync1;
		this.dateSync2 = dateSync2;
		this.deltHeurUtc = deltHeurUtc;
		this.coulSupe = coulSupe;
		// A null passed here replaces the N default, so callers of this constructor must supply
		// the flags.
		this.flagOuveAuto = flagOuveAuto;
		this.flagSupp = flagSupp;
		this.site = site;
	}


	/**
	 * Obtenir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code horaire type	
	 * @return <code>String</code>
	 */
	public String getCodeHora() {
		return codeHora;
	}

	/**
	 * Definir la valeur de la propriété telle que définie dans la clé primaire.
	 * Code horaire type	
	 * @param codeHora <code>String</code>
	 */
	public void setCodeHora(String codeHora) {
		this.codeHora = codeHora;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Désignation de l'horaire type		
	 * @return <code>String</code>
	 */
	public String getDesiHora() {
		return desiHora;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Désignation de l'horaire type		
	 * @param desiHora <code>String</code>
	 */
	public void setDesiHora(String desiHora) {
		this.desiHora = desiHora;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Lien optionnel SIC_XML vers MMS
	 * @return <code>String</code>
	 */
	public String getCodeHoraSite() {
		return codeHoraSite;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Lien optionnel SIC_XML vers MMS
	 * @param codeHoraSite <code>String</code>
	 */
	public void setCodeHoraSite(String codeHoraSite) {
		this.codeHoraSite = codeHoraSite;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Nombre jour compris 
	 * @return <code>Integer</code>
	 */
	public Integer getNombJour() {
		return nombJour;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Nombre jour compris 
	 * @param nombJour <code>Integer</code>
	 */
	public void setNombJour(Integer nombJour) {
		this.nombJour = nombJour;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Date de validité	
	 * @return <code>Date</code>
	 */
	public Date getDateVali1() {
		return dateVali1;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Date de validité	
	 * @param dateVali1 <code>Date</code>
	 */
	public void setDateVali1(Date dateVali1) {
		this.dateVali1 = dateVali1;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Date de synchronisation du jour courant
	 * @return <code>Date</code>
	 */
	public Date getDateSync1() {
		return dateSync1;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Date de synchronisation du jour courant
	 * @param dateSync1 <code>Date</code>
	 */
	public void setDateSync1(Date dateSync1) { 
		this.dateSync1 = dateSync1;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Date de synchronisation du jour suivant
	 * @return <code>Date</code>
	 */
	public Date getDateSync2() {
		return dateSync2;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Date de synchronisation du jour suivant
	 * @param dateSync2 <code>Date</code>
	 */
	public void setDateSync2(Date dateSync2) { 
		this.dateSync2 = dateSync2;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Delta entre heure et heure UTC
	 * @return <code>Integer</code>
	 */
	public Integer getDeltHeurUtc() {
		return deltHeurUtc;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Delta entre heure et heure UTC
	 * @param deltHeurUtc <code>Integer</code>
	 */
	public void setDeltHeurUtc(Integer deltHeurUtc) {
		this.deltHeurUtc = deltHeurUtc;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Code couleur du support utiliser dans OPTIMA
	 * @return <code>String</code>
	 */
	public String getCoulSupe() {
		return coulSupe;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Code couleur du support utiliser dans OPTIMA
	 * @param coulSupe <code>String</code>
	 */
	public void setCoulSupe(String coulSupe) {
		this.coulSupe = coulSupe;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Si oui, le temps d'ouverture est calculé automatiquement en fonction de l'horaire.
	 * @return <code>FlagValEnum</code>
	 */
	public FlagValEnum getFlagOuveAuto() {
		return flagOuveAuto;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Si oui, le temps d'ouverture est calculé automatiquement en fonction de l'horaire.
	 * @param flagOuveAuto <code>FlagValEnum</code>
	 */
	public void setFlagOuveAuto(FlagValEnum flagOuveAuto) {
		this.flagOuveAuto = flagOuveAuto;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Si oui, il s'agit d'une suppression d'un calendrier complet generant une suppression des temps d'ouverture associés.
	 * @return <code>FlagValEnum</code>
	 */
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Si oui, il s'agit d'une suppression d'un calendrier complet generant une suppression des temps d'ouverture associés.
	 * @param flagSupp <code>FlagValEnum</code>
	 */
	public void setFlagSupp(FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Code du site de rattachement
	 * @return <code>Site</code>
	 */
	public Site getSite() {
		return this.site;
	}

	/**
	 * Definir la valeur de la propriété.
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
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The site is not printed; all other fields are, including the dates via Date.toString.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(this.hashCode())).append(" [");
		buffer.append("codeHora").append("='").append(getCodeHora()).append("' ");
		buffer.append("desiHora").append("='").append(getDesiHora()).append("' ");
		buffer.append("codeHoraSite").append("='").append(getCodeHoraSite()).append("' ");
		buffer.append("nombJour").append("='").append(getNombJour()).append("' ");
		buffer.append("dateVali1").append("='").append(getDateVali1()).append("' ");
		buffer.append("dateSync1").append("='").append(getDateSync1()).append("' ");
		buffer.append("dateSync2").append("='").append(getDateSync2()).append("' ");
		buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc()).append("' ");
		buffer.append("coulSupe").append("='").append(getCoulSupe()).append("' ");
		buffer.append("flagOuveAuto").append("='").append(getFlagOuveAuto()).append("' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append("' ");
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
		if (!(other instanceof HoraireMachine)) {
			return false;
		}
		HoraireMachine castOther = (HoraireMachine) other;
		// Identity is codeHora alone; dates, flags and site are not compared.
		return ((this.getCodeHora() == castOther.getCodeHora()) || (this.getCodeHora() != null && castOther
				.getCodeHora() != null && this.getCodeHora().equals(
						castOther.getCodeHora())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilisé comme critere de recherche d'occurrences à travers les collections en mémoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Hash follows codeHora only, matching equals; a null code hashes to 17*37.
		result = 37 * result
				+ (getCodeHora() == null ? 0 : this.getCodeHora().hashCode());
		return result;
	}

}
