/*
 * Holds one user's rights on one form: a key, the linked user and form, and three O/N values for
 * add, modify and delete. Identity comes from the key alone. equals and hashCode read only pk, so
 * two rights with the same key but different values are equal.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

public class Droit implements Serializable {
	
	private static final long serialVersionUID = 1L;

	
	
/**
 * pk is the only field that equals and hashCode read. Changing it while the object is held in a
 * hash set or map loses the object there.
 */
private DroitPK pk;
	private User user;
	private Formulaire form;
	private DroitValEnum droiAjou;
	private DroitValEnum droiModi;
	private DroitValEnum droiSupp;
	
/**
 * When no values are given, every right starts refused (N).
 */
public Droit() {
		super();
		droiAjou = DroitValEnum.N; 
		droiModi = DroitValEnum.N;
		droiSupp = DroitValEnum.N;
	}
	
	public Droit(DroitPK pk) {
		super();
		droiAjou = DroitValEnum.N; 
		droiModi = DroitValEnum.N;
		droiSupp = DroitValEnum.N;
		this.pk = pk;
	}
	
	/**
	 * Values are stored as given, with no default, so a null right stays null.
	 */
	public Droit(DroitPK pk, User user, Formulaire form, DroitValEnum droiAjou, DroitValEnum droiModi,
			DroitValEnum droiSupp) {
		super();
		this.pk = pk;
		this.user = user;
		this.form = form;
		this.droiAjou = droiAjou;
		this.droiModi = droiModi;
		this.droiSupp = droiSupp;
	}


	public DroitPK getPk() { 
		return pk;
	}

	
	public void setPk(DroitPK pk) {
		this.pk = pk;
	}
	
	
	public User getUser() {
		return user;
	}

	
	public void setUser(User user) {
		this.user = user;
	}

	
	public Formulaire getForm() {
		return form;
	}

	
	public void setForm(Formulaire form) {
		this.form = form;
	}

	
	public DroitValEnum getDroiAjou() {
		return droiAjou; 
	}

	
	public void setDroiAjou(DroitValEnum droiAjou) {
		this.droiAjou = droiAjou;
	}

	
	public DroitValEnum getDroiModi() {
		return droiModi; 
	}

	
	public void setDroiModi(DroitValEnum droiModi) {
		this.droiModi = droiModi;
	}

	
	public DroitValEnum getDroiSupp() {
		return droiSupp; 
	}

	
	public void setDroiSupp(DroitValEnum droiSupp) {
		this.droiSupp = droiSupp;
	}
	
	

	/**
	 * user and form are left out. The hex value is hashCode, so it depends only on pk.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("droiAjou").append("='").append(getDroiAjou()).append("' ");
		buffer.append("droiModi").append("='").append(getDroiModi()).append("' ");
		buffer.append("droiSupp").append("='").append(getDroiSupp()).append("' ");
		buffer.append("]");		
		return buffer.toString();
	}
	
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof Droit) ) return false;
		Droit castOther = (Droit) other;
		// Two null keys count as equal.
		return ( 
			(this.getPk()==castOther.getPk()) ||
			( this.getPk()!=null && castOther.getPk()!=null && this.getPk().equals(castOther.getPk()) )
		);
	}
	
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getPk() == null ? 0 : this.getPk().hashCode() );
		return result;
	}

	
}
