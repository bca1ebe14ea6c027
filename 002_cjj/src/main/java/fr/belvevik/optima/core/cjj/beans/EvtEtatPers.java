/*
 * Holds one personnel state event: who it concerns (matricule, site, names, linked Personnel),
 * when it ran (start, end, optional production start), which state and family it was, and the
 * production codes around it. Fields are filled by the field-by-field constructor or by the
 * setters. duree is derived from the dates only when calculDuree is called; otherwise it keeps
 * whatever was passed or set. matricule and matrSite stay in step with the linked Personnel in
 * both directions: setPersList copies them out of it, and getPersList writes them back into it.
 * clone gives a shallow copy, so the date list and the Personnel are shared with the original.
 */
package fr.belvevik.optima.core.cjj.beans;

import fr.belvevik.optima.core.cjj.model.Personnel;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvtEtatPers implements Serializable, Cloneable {
	private static final long serialVersionUID = -9048231906626482198L;
	private String matricule;
	private String matrSite;
	private Integer terminal;
	private String prenom;
	private String nom;
	private Date dateDebut;
	private Date dateFin;
	private Date dateDebutProd;
	/**
	 * Length of the state in hours, with two decimals once calculDuree has run; 0 from the
	 * no-argument constructor.
	 */
	private float duree;
	private String etatPers;
	private String desiEtatPers;
	private String famiEtatPers;
	private String desiFamiEtatPers;
	private String equipement;
	private String color;
	private boolean flagcorr;
	/**
	 * Stored by setFlagcorrinverse, but getFlagcorrinverse does not read it and derives its answer
	 * from flagcorr instead.
	 */
	private String flagcorrinverse;
	private List<Date> listDateCale;
	private long delta;
	private Personnel persList;
	private String codeMach;
	private String codeTach;
	private String codeOF;
	private String codeOper;
	private String codeArti;
	private String codeSectAnal;
	private String codeSectGeog;
	private String codeAtel;
	private String codeEquiOper;

	/**
	 * Starts with empty strings, terminal 0, both dates set to the current time and an empty
	 * Personnel. dateDebutProd, flagcorrinverse and the code fields from codeMach to codeEquiOper
	 * stay null.
	 */
	public EvtEtatPers() {
		this.matricule = "";
		this.matrSite = "";
		this.terminal = 0;
		this.prenom = "";
		this.nom = "";

		this.dateDebut = new Date();
		this.dateFin = new Date();
		this.duree = 0;
		this.etatPers = "";
		this.desiEtatPers = "";
		this.famiEtatPers = "";
		this.desiFamiEtatPers = "";
		this.equipement = "";
		this.color = "";
		this.flagcorr = false;
		this.listDateCale = new ArrayList<Date>();
		this.persList = new Personnel("");
		this.delta = 0;
		this.dateDebutProd = null;
	}

	public long getDelta() {
		return this.delta;
	}

	public void setDelta(long delta) {
		this.delta = delta;
	}

	// ----------------------------------------------------------------
	// CONSTRUCTEURS
	// ----------------------------------------------------------------
	public EvtEtatPers(String matricule, Date dateDebut, Date dateFin,
			float duree, String etatPers, String desiEtatPers,
			String famiEtatPers, String desiFamiEtatPers, String equipement,
			String color, boolean flagcorrection, Integer term, String tach) {
		// This constructor sets terminal from term and codeTach from tach; prenom, nom and the
		// other code fields stay null.
		super();
		// duree is stored as given, not derived from the two dates; call calculDuree to recompute
		// it from them.
		this.matricule = matricule;
		this.matrSite = "";
		this.terminal = term;
		this.codeTach = tach;
		this.dateDebut = dateDebut;
		this.dateFin = dateFin;
		this.duree = duree;
		this.etatPers = etatPers;
		this.desiEtatPers = desiEtatPers;
		this.famiEtatPers = famiEtatPers;
		this.desiFamiEtatPers = desiFamiEtatPers;
		this.equipement = equipement;
		this.color = color;
		this.flagcorr = flagcorrection;
		// Each instance gets its own empty date list and an empty Personnel, as in the no-argument
		// constructor.
		this.listDateCale = new ArrayList<Date>();
		this.persList = new Personnel("");
	}

	// ----------------------------------------------------------------
	// METHODES
	// ----------------------------------------------------------------

	/**
	 * Calcul automatique de la durée de l'état, en heures arrondies à deux
	 * décimales
	 */

	public void calculDuree() {
		// On calcule la durée de l'état
		long date1 = this.dateDebut.getTime();
		// A null dateDebut or dateFin throws a NullPointerException at these getTime calls.
		long date2 = this.dateFin.getTime();

		// Difference in milliseconds; it is negative when dateFin precedes dateDebut, which gives
		// a negative duration.
		long ecart = date2 - date1;

		// Milliseconds to hours: divide by 60,000 for minutes, then by 60. Example: 5,400,000 ms
		// gives 90 minutes, then 1.5 hours.
		float duree1 = ecart / (float) (1000 * 60) / (float) (60);

		// Locale.ROOT forces '.' as the decimal separator, which Float.parseFloat below requires;
		// text using ',' would not parse. The pattern keeps exactly two decimals.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		df.setMaximumFractionDigits(2);

		// Rounds through text: 20 minutes is 0.3333… hours, formatted as "0.33" and parsed back to
		// 0.33f. DecimalFormat rounds half-even by default.
		float result = Float.parseFloat(df.format(duree1));
		this.duree = result;

	}

	/**
	 * Shallow copy via Object.clone: listDateCale, persList and the Date objects are shared with
	 * the original, so mutating them through either copy shows in both. The class implements
	 * Cloneable, so the catch branch, which would return null, is not reached.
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

	// ----------------------------------------------------------------
	// GETTERS & SETTERS
	// ----------------------------------------------------------------

	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

	public String getMatrSite() {
		return matrSite;
	}

	public void setMatrSite(String matrSite) {
		this.matrSite = matrSite;
	}

	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public Date getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}

	public Date getDateFin() {
		return dateFin;
	}

	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}

	public float getDuree() {
		return duree;
	}

	public void setDuree(float duree) {
		this.duree = duree;
	}

	public String getEtatPers() {
		return etatPers;
	}

	public void setEtatPers(String etatPers) {
		this.etatPers = etatPers;
	}

	public String getEquipement() {
		return equipement;
	}

	public void setEquipement(String equipement) {
		this.equipement = equipement;
	}

	public String getDesiEtatPers() {
		return desiEtatPers;
	}

	public void setDesiEtatPers(String desiEtatPers) {
		this.desiEtatPers = desiEtatPers;
	}

	public String getFamiEtatPers() {
		return famiEtatPers;
	}

	public void setFamiEtatPers(String famiEtatPers) {
		this.famiEtatPers = famiEtatPers;
	}

	public String getDesiFamiEtatPers() {
		return desiFamiEtatPers;
	}

	public void setDesiFamiEtatPers(String desiFamiEtatPers) {
		this.desiFamiEtatPers = desiFamiEtatPers;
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

	public void setFlagcorr(boolean flagcorr) {
		this.flagcorr = flagcorr;
	}

	/**
	 * Text negation of flagcorr: a flagcorr of true gives "false", and false gives "true".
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

	public Personnel getPersList() {
		// Writes this event's matricule and matrSite into the linked Personnel before returning
		// it, so the result reflects any setMatricule or setMatrSite made since linking. This
		// changes the shared Personnel. Nothing is written when matricule or persList is null.
		if (this.matricule != null && this.persList != null) {
			this.persList.setMatr(this.matricule);
			this.persList.setMatrSite(this.matrSite);
		}
		return persList;
	}

	/**
	 * Copies the Personnel's matr and matrSite into this event, then keeps the reference. A null
	 * argument leaves matricule and matrSite unchanged but clears the link, so getPersList then
	 * returns null.
	 */
	public void setPersList(Personnel persList) {
		if (persList != null) { // n'efface pas la valeur précédente du matr si persList == null
			this.matricule = persList.getMatr();
			this.matrSite = persList.getMatrSite();
		}
		this.persList = persList;
	}

	public Date getDateDebutProd() {
		return dateDebutProd;
	}

	public void setDateDebutProd(Date dateDebutProd) {
		this.dateDebutProd = dateDebutProd;
	}

	public String getCodeMach() {
		return codeMach;
	}

	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	public String getCodeTach() {
		return codeTach;
	}

	public void setCodeTach(String codeTach) {
		this.codeTach = codeTach;
	}

	public String getCodeOF() {
		return codeOF;
	}

	public void setCodeOF(String codeOF) {
		this.codeOF = codeOF;
	}

	public String getCodeOper() {
		return codeOper;
	}

	public void setCodeOper(String codeOper) {
		this.codeOper = codeOper;
	}

	public String getCodeArti() {
		return codeArti;
	}

	public void setCodeArti(String codeArti) {
		this.codeArti = codeArti;
	}

	public String getCodeSectAnal() {
		return codeSectAnal;
	}

	public void setCodeSectAnal(String codeSectAnal) {
		this.codeSectAnal = codeSectAnal;
	}

	public String getCodeSectGeog() {
		return codeSectGeog;
	}

	public void setCodeSectGeog(String codeSectGeog) {
		this.codeSectGeog = codeSectGeog;
	}

	public String getCodeAtel() {
		return codeAtel;
	}

	public void setCodeAtel(String codeAtel) {
		this.codeAtel = codeAtel;
	}

	public String getCodeEquiOper() {
		return codeEquiOper;
	}

	public void setCodeEquiOper(String codeEquiOper) {
		this.codeEquiOper = codeEquiOper;
	}

}
