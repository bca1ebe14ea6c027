/*
 * Holds one equipment state event: the equipment and its label, the terminal and task, the initial
 * and new state with its family, start and end times, a display colour and a correction flag. As
 * in the personnel event bean, duree is derived from the two dates only by calculDuree; the
 * constructors either leave it at 0 or store the value passed in. The flag is read as a boolean
 * through isFlagcorr and getFlaggcorr, and as inverted text through getFlagcorrinverse. clone
 * returns a shallow copy.
 */
package fr.belvevik.optima.core.cjj.beans;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvtEtatProduction implements Serializable, Cloneable {

	private static final long serialVersionUID = -385091761193424402L;

	private String equipement;
	private Integer term;
	private String tach;
	private String codeMachSite;
	private String desiequipement;
	private String etatinitial;
	private String desietatinitial;
	private String familleetatequipement;
	private String nouveauetatequipement;
	private Date dateheuredebut;
	private Date dateheurefin;
	private long delta;
	private float duree;
	private String color;
	private boolean flagcorr;
	private String flagcorrinverse;
	private List<Date> listDateCale;

	public long getDelta() {
		return this.delta;
	}

	public void setDelta(long delta) {
		this.delta = delta;
	}

	public String getEquipement() {
		return equipement;
	}

	public void setEquipement(String equipement) {
		this.equipement = equipement;
	}

	public String getEtatinitial() {
		return etatinitial;
	}

	public void setEtatinitial(String etatinitial) {
		this.etatinitial = etatinitial;
	}

	public String getFamilleetatequipement() {
		return familleetatequipement;
	}

	public void setFamilleetatequipement(String familleetatequipement) {
		this.familleetatequipement = familleetatequipement;
	}

	public String getNouveauetatequipement() {
		return nouveauetatequipement;
	}

	public void setNouveauetatequipement(String nouveauetatequipement) {
		this.nouveauetatequipement = nouveauetatequipement;
	}

	public Date getDateheuredebut() {
		return dateheuredebut;
	}

	public void setDateheuredebut(Date dateheuredebut) {
		this.dateheuredebut = dateheuredebut;
	}

	public Date getDateheurefin() {
		return dateheurefin;
	}

	public void setDateheurefin(Date dateheurefin) {
		this.dateheurefin = dateheurefin;
	}

	public float getDuree() {
		return duree;
	}

	public void setDuree(float duree) {
		this.duree = duree;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public String getTach() {
		return tach;
	}

	public void setTach(String tach) {
		this.tach = tach;
	}

	public String getDesiequipement() {
		return desiequipement;
	}

	public void setDesiequipement(String desiequipement) {
		this.desiequipement = desiequipement;
	}

	public String getDesietatinitial() {
		return desietatinitial;
	}

	public void setDesietatinitial(String desietatinitial) {
		this.desietatinitial = desietatinitial;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isFlagcorr() {
		return this.flagcorr;
	}

	public String isFlagcorrInverse() {
		return "false";
	}

	public void setFlagcorr(boolean flagcorr) {
		this.flagcorr = flagcorr;
	}

	/**
	 * Returns the same value as isFlagcorr under a getter-style name.
	 */
	public boolean getFlaggcorr() {
		return this.flagcorr;
	}

	/**
	 * Inverted flag as text: a flagcorr of true yields "false", and false yields "true"; the
	 * flagcorrinverse field set below is not consulted.
	 */
	public String getFlagcorrinverse() {
		String result = "";
		if (this.flagcorr) {
			result = "false";
		} else {
			result = "true";
		}
		return result;
	}

	public void setFlagcorrinverse(String flagcorrinverse) {
		this.flagcorrinverse = flagcorrinverse;
	}

	public List<Date> getListDateCale() {
		return listDateCale;
	}

	public void setListDateCale(List<Date> listDateCale) {
		this.listDateCale = listDateCale;
	}

	public String getCodeMachSite() {
		return codeMachSite;
	}

	public void setCodeMachSite(String codeMachSite) {
		this.codeMachSite = codeMachSite;
	}

	/**
	 * Defaults are empty strings, term 0, flagcorr false, an empty date list, and both dates set
	 * to now, so calculDuree gives 0.0 until the dates change. delta stays 0 and flagcorrinverse
	 * stays null.
	 */
	public EvtEtatProduction() {
		super();

		this.color = "";
		this.dateheuredebut = new Date();
		this.dateheurefin = new Date();
		this.tach = "";
		this.term = 0;
		this.desiequipement = "";
		this.desietatinitial = "";
		this.duree = 0;
		this.equipement = "";
		this.etatinitial = "";
		this.familleetatequipement = "";
		this.nouveauetatequipement = "";
		this.flagcorr = false;
		this.codeMachSite = "";
		this.listDateCale = new ArrayList<Date>();
	}

	// ----------------------------------------------------------------
	// CONSTRUCTEURS
	// ----------------------------------------------------------------
	public EvtEtatProduction(String equipement, String desiequipement,
			String codeMachSite, String etatinitial, String desietatinitial,
			String familleetatequipement, String nouveauetatequipement,
			Date dateheuredebut, Date dateheurefin, String color) {
		// term and tach are not set here and stay null, and duree stays 0 until calculDuree runs.
		super();
		this.equipement = equipement;
		this.desiequipement = desiequipement;
		this.codeMachSite = codeMachSite;
		this.etatinitial = etatinitial;
		this.desietatinitial = desietatinitial;
		this.familleetatequipement = familleetatequipement;
		this.nouveauetatequipement = nouveauetatequipement;
		this.dateheuredebut = dateheuredebut;
		this.dateheurefin = dateheurefin;
		this.color = color;
		this.flagcorr = false;
		this.listDateCale = new ArrayList<Date>();
	}

	public EvtEtatProduction(String equipement, String codeMachSite,
			Integer term, String tach, String desiequipement,
			String etatinitial, String desietatinitial,
			String familleetatequipement, String nouveauetatequipement,
			Date dateheuredebut, Date dateheurefin, float duree, String color) {
		// duree is taken as given rather than computed from the dates; flagcorr starts false here
		// as in both other constructors.
		super();
		this.equipement = equipement;
		this.codeMachSite = codeMachSite;
		this.term = term;
		this.tach = tach;
		this.desiequipement = desiequipement;
		this.etatinitial = etatinitial;
		this.desietatinitial = desietatinitial;
		this.familleetatequipement = familleetatequipement;
		this.nouveauetatequipement = nouveauetatequipement;
		this.dateheuredebut = dateheuredebut;
		this.dateheurefin = dateheurefin;
		this.duree = duree;
		this.color = color;
		this.flagcorr = false;
		this.listDateCale = new ArrayList<Date>();
	}

	// ----------------------------------------------------------------
	// METHODES
	// ----------------------------------------------------------------

	/**
	 * Calcul automatique de la durée de l'état, en heures arrondies à deux
	 * décimales
	 */

	public void calculDuree() {
		// On calcule la durée de l'etatequipement
		long date1 = this.dateheuredebut.getTime();
		// A null dateheuredebut or dateheurefin throws a NullPointerException at these getTime
		// calls.
		long date2 = this.dateheurefin.getTime();

		// Milliseconds between start and end; negative if the end precedes the start.
		long ecart = date2 - date1;

		// Converts to hours: 2,700,000 ms / 60,000 = 45 minutes, then / 60 = 0.75 hours.
		float duree1 = ecart / (float) (1000 * 60) / (float) (60);

		// Locale.ROOT keeps '.' as the separator so that the formatted text parses back with
		// Float.parseFloat.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		df.setMaximumFractionDigits(2);

		// The round trip through "0.00" rounds to two decimals: 100 minutes is 1.6666… hours,
		// formatted "1.67" and stored as 1.67f.
		float result = Float.parseFloat(df.format(duree1));
		this.duree = result;

	}

	public void getDisplayDisabled() {
		String result = "";
		if (this.flagcorr) {
			result = "true";
		} else {
			result = "false";
		}
	}

	/**
	 * Shallow copy from Object.clone: listDateCale and both Date objects are shared with the
	 * original. Because the class implements Cloneable, the catch path that returns null is not
	 * taken.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		return o;
	}
}
