package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

/**
 * Cette entité décrit L'utilisation de chaque horaire type associé à chaque ressource machine.
 */
public class HoraireMachOuverture  implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Classe interne clé primaire
	 */
	private HoraireMachOuverturePK pk;

	/**
	 * Code de la ressource	machine
	 */
	private Machine mach;

	/**
	 * Horaire type utilisé	
	 */
	private HoraireMachine hora;

	/**
	 * Equipe en service
	 */
	private Equipe equi;

	/**
	 * Code du site de rattachement
	 */
	private Site site;

	/**
	 * Durée de l'équipe en service
	 */
	private Float dureEqui;

	/**
	 * Delta entre heure et heure UTC
	 */
	private Integer deltHeurUtc;

	/**
	 * Constructeur par defaut
	 */
	public HoraireMachOuverture() {
	}

	/**
	 * Constructeur avec clé primaire
	 */
	public HoraireMachOuverture(HoraireMachOuverturePK pk) {
		// Only the key is set; every linked object and value stays null.
		this.pk = pk;
	}

	/**
	 * Creer une instance de la classe HoraireMachOuverture en initialisant ses proprietes.
	 * @param pk
	 * @param mach
	 * @param hora
	 * @param equi
	 * @param site
	 * @param dureEqui
	 * @param deltHeurUtc
	 */
	public HoraireMachOuverture(HoraireMachOuverturePK pk, Machine mach, HoraireMachine hora, Equipe equi, Site site, Float dureEqui, Integer deltHeurUtc) {
		// The key object is shared, not copied, so later changes to it change this entity's
		// identity.
		this.pk = pk;
		this.mach = mach;
		this.hora = hora;
		this.equi = equi;
		this.site = site;
		this.dureEqui = dureEqui;
		this.deltHeurUtc = deltHeurUtc;
	}

	/**
	 * Obtenir la valeur de la propriété
	 * {@inheritDoc}
	 * Classe interne clé primaire
	 * @return <code>HoraireMachOuverturePK</code>
	 */
	public HoraireMachOuverturePK getPk() {
		return this.pk;
	}

	/**
	 * Definir la valeur de la propriété.
	 * {@inheritDoc}
	 * Classe interne clé primaire
	 * @param pk <code>HoraireMachOuverturePK</code>
	 */
	public void setPk(HoraireMachOuverturePK pk) {
		this.pk = pk;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * {@inheritDoc}
	 * Code de la ressource	machine
	 * @return <code>Machine</code>
	 */
	public Machine getMach() {
		return this.mach;
	}

	/**
	 * Definir la valeur de la propriété.
	 * {@inheritDoc}
	 * Code de la ressource	machine
	 * @param mach <code>Machine</code>
	 */
	public void setMach(Machine mach) {
		this.mach = mach;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * {@inheritDoc}
	 * Horaire type utilisé	
	 * @return <code>HoraireMachine</code>
	 */
	public HoraireMachine getHora() {
		return this.hora;
	}

	/**
	 * Definir la valeur de la propriété.
	 * {@inheritDoc}
	 * Horaire type utilisé	
	 * @param hora <code>HoraireMachine</code>
	 */
	public void setHora(HoraireMachine hora) {
		this.hora = hora;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * {@inheritDoc}
	 * Equipe en service
	 * @return <code>Equipe</code>
	 */
	public Equipe getEqui() {
		return this.equi;
	}

	/**
	 * Definir la valeur de la propriété.
	 * {@inheritDoc}
	 * Equipe en service
	 * @param equi <code>Equipe</code>
	 */
	public void setEqui(Equipe equi) {
		this.equi = equi;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @return <code>Site</code>
	 */
	public Site getSite() {
		return this.site;
	}

	/**
	 * Definir la valeur de la propriété.
	 * {@inheritDoc}
	 * Code du site de rattachement
	 * @param site <code>Site</code>
	 */
	public void setSite(Site site) {
		this.site = site;
	}

	/**
	 * Obtenir la valeur de la propriété.
	 * Durée de l'équipe en service
	 * @return <code>Float</code>
	 */
	public Float getDureEqui() {
		return dureEqui;
	}

	/**
	 * Definir la valeur de la propriété.
	 * Durée de l'équipe en service
	 * @param dureEqui <code>Float</code>
	 */
	public void setDureEqui(Float dureEqui) {
		this.dureEqui = dureEqui;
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
	 * Identification unique de l'instance. 
	 * Un appel à cette méthode ne produira pas de mise à jour en base de données.
	 * @return <code>String</code>
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(this.hashCode())).append(" [");
		// The linked machine, schedule, team and site are not printed; only the key and the two
		// scalar values are.
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("dureEqui").append("='").append(getDureEqui()).append("' ");
		buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc()).append("' ");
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
		if (!(other instanceof HoraireMachOuverture)) {
			return false;
		}
		HoraireMachOuverture castOther = (HoraireMachOuverture) other;
		// Identity is the composite key alone; machine, schedule, team, site, duration and UTC
		// delta play no part. Two instances with null keys compare equal.
		return ((this.getPk() == castOther.getPk()) || (this.getPk() != null && castOther.getPk() != null && this.getPk().equals(castOther.getPk())));
	}

	/**
	 * Renvoie un identifiant unique de l'instance en cours.
	 * Cet identifiant peut etre utilisé comme critere de recherche d'occurrences à travers les collections en mémoire.
	 * @return <code>int</code>
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Delegates to the key's hash; changing a key field while the object is in a hash
		// collection will lose it there.
		result = 37 * result + (getPk() == null ? 0 : this.getPk().hashCode());
		return result;
	}

}
