/*
 * A serializable, cloneable bean for one event: text codes, a start and an end date, a float
 * duration, boxed quantities and a few flags. calculDuree turns the two dates into a duration in
 * hours, rounded to two decimals. The codes of, operation, article and matricule are kept in step
 * with linked model objects. Each getter for a linked object writes the current code into it, and
 * each setter reads the code back from a non-null object. duplicate deep-copies only the list of
 * dates, so the linked objects and listEvtPers stay shared between copies.
 */
package fr.belvevik.optima.core.cjj.beans;

import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.cjj.model.Personnel;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvtPersonnel implements Serializable, Cloneable
{
	private static final long serialVersionUID = -2270280781438969676L;
	
	private String equipement;
	
	private String nom;
	
	private String prenom;
	
	private Date dateheuredebut;
	
	private Date dateheurefin;
	
	/**
	 * Set in hours with two decimals by calculDuree, or to any value, unchecked, by setDuree.
	 */
	private float duree;
	
	private String of;
	
	private String ofSite;
	
	private String desiOf;
	
	private String operation;
	
	private String desiOperation;
	
	private String article;
	
	/**
	 * Left null by both constructors, unlike desiOf and desiOperation, which start empty.
	 */
	private String desiArticle;
	
	private String atelier;
	
	private String secteurgeo;
	private String secteurana;
	
	private String equipe;
	
	private String desiEquipe;
	
	/**
	 * Boxed, unlike duree, so the second constructor can store null here; callers unboxing it must
	 * handle that.
	 */
	private Float quandbonne;
	
	private Float quandrebut;
	
	private Float cadtheo;
	
	private String matricule;
	
	/**
	 * Set by neither constructor, so it is null until setMatriculeSite or setPersList runs;
	 * getPersList copies it into persList as it is, null included.
	 */
	private String matriculeSite;
	
	private String familleetatpers;
	
	private String etatpers;
	
	private String desiEtatPers;
	
	/**
	 * Each Date in this list is mutable, which is why duplicate clones every entry instead of
	 * copying references.
	 */
	private List<Date> listDateCale;
	
	private boolean flagCorr;
	

	private boolean flagCorrInverse;

	private String color;
	
	/**
	 * Child events; resetFlagSupp clears flagSupp on each of them, but only one level deep.
	 */
	private List<EvtPersonnel> listEvtPers;
	
	/**
	 * Like tach, delta and dateDebutProd, set by neither constructor, so null (0 for delta) until
	 * its setter is called.
	 */
	private Integer term ;
	
	private String tach;
	
	private long delta;
	
	private Date dateDebutProd;
	
   private boolean flagSupp;
	
	/**
	 * Linked objects mirrored by of, operation, article and matricule through their getters and
	 * setters. Both constructors create fresh empty ones, so the getters see null only after a
	 * setter stored null.
	 */
	private OfOperation ofOperList;
	private OfListe ofList;
	private Article articleList;
	private Personnel persList;
	
	/**
	 * Every text field starts empty and both dates start at construction time, so calling
	 * calculDuree at once gives 0. matriculeSite, desiArticle, desiEtatPers is set here but term,
	 * tach and dateDebutProd stay null.
	 */
	public EvtPersonnel()
	{
		equipement = "";
		nom = "";
		prenom = "";
		dateheuredebut = new Date();
		dateheurefin = new Date();
		duree = 0f;					
		of = "";
		ofSite = "";
		desiOf = "";
		operation = "";
		desiOperation = "";
		article ="";				
		atelier = "";				
		secteurgeo = "";			
		secteurana = "";	
		equipe = "";				
		desiEquipe = "";
		quandbonne = 0f;
		quandrebut = 0f;
		cadtheo = 0f;
		matricule = "";
		familleetatpers = "";
		etatpers = "";		
		desiEtatPers = "";
		listDateCale = new ArrayList<Date>();
		flagCorr = false;
		color = "";
		listEvtPers = new ArrayList<EvtPersonnel>();
		articleList = new Article(); 
		ofList = new OfListe(); 
		ofOperList = new OfOperation();
		// getOfOperList calls getPk() on this object without a null check, so the key must exist
		// from the start.
		ofOperList.setPk(new OfOperationPK());
		persList = new Personnel();
		flagSupp = false;
	}
	
	/**
	 * Stores the arguments as given, with no null checks. desiEquipe, ofSite, desiOf and
	 * desiOperation start empty, while desiArticle, desiEtatPers, matriculeSite, term, tach and
	 * dateDebutProd stay null.
	 */
	public EvtPersonnel(String equipement, String nom, String prenom,
			 			Date dateheuredebut, Date dateheurefin, float duree,
			 			String of, String operation, String article, String atelier,
			 			String secteurgeo, String secteurana, String equipe,
			 			Float quandbonne, Float quandrebut, Float cadtheo,
			 			String matricule, String familleetatpers, String etatpers, String color)
	{
		this.equipement = equipement;
		this.nom = nom;
		this.prenom = prenom;
		this.dateheuredebut = dateheuredebut;
		this.dateheurefin = dateheurefin;
		this.duree = duree;
		this.of = of;
		this.operation = operation;
		this.article = article;
		this.atelier = atelier;				
		this.secteurgeo = secteurgeo;			
		this.secteurana = secteurana;	
		this.equipe = equipe;
		this.desiEquipe = "";
		this.quandbonne = quandbonne;
		this.quandrebut = quandrebut;
		this.cadtheo = cadtheo;
		this.matricule = matricule;
		this.familleetatpers = familleetatpers;
		this.etatpers = etatpers;
		this.flagCorr = false;
		this.color = color;
		this.listDateCale = new ArrayList<Date>();
		this.listEvtPers = new ArrayList<EvtPersonnel>();
		articleList = new Article(); 
		ofList = new OfListe(); 
		ofOperList = new OfOperation();
		ofOperList.setPk(new OfOperationPK());
		persList = new Personnel();
		flagSupp = false;
		ofSite = "";
		desiOf = "";
		desiOperation = "";
	}
	
	public String getEquipement()
	{
		return equipement;
	}

	public void setEquipement(String equipement)
	{
		this.equipement = equipement;
	}

	public Date getDateheuredebut()
	{
		return dateheuredebut;
	}

	public void setDateheuredebut(Date dateheuredebut)
	{
		this.dateheuredebut = dateheuredebut;
	}

	public Date getDateheurefin()
	{
		return dateheurefin;
	}

	public void setDateheurefin(Date dateheurefin)
	{
		this.dateheurefin = dateheurefin;
	}

	public float getDuree()
	{
		return duree;
	}

	public void setDuree(float duree)
	{
		this.duree = duree;
	}

	public String getOf()
	{
		return of;
	}

	public void setOf(String of)
	{
		this.of = of;
	}

	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public String getArticle()
	{
		return article;
	}

	public void setArticle(String article)
	{
		this.article = article;
	}

	public String getAtelier()
	{
		return atelier;
	}

	public void setAtelier(String atelier)
	{
		this.atelier = atelier;
	}

	public String getSecteurgeo()
	{
		return secteurgeo;
	}

	public void setSecteurgeo(String secteurgeo)
	{
		this.secteurgeo = secteurgeo;
	}

	public String getSecteurana()
	{
		return secteurana;
	}

	public void setSecteurana(String secteurana)
	{
		this.secteurana = secteurana;
	}

	public String getEquipe()
	{
		return equipe;
	}

	public void setEquipe(String equipe)
	{
		this.equipe = equipe;
	}

	public Float getQuandbonne()
	{
		return quandbonne;
	}

	public void setQuandbonne(Float quandbonne)
	{
		this.quandbonne = quandbonne;
	}

	public Float getQuandrebut()
	{
		return quandrebut;
	}

	public void setQuandrebut(Float quandrebut)
	{
		this.quandrebut = quandrebut;
	}

	public Float getCadtheo()
	{
		return cadtheo;
	}

	public void setCadtheo(Float cadtheo)
	{
		this.cadtheo = cadtheo;
	}

	public String getMatricule()
	{
		return matricule;
	}

	public void setMatricule(String matricule)
	{
		this.matricule = matricule;
	}

	public String getFamilleetatpers()
	{
		return familleetatpers;
	}

	public void setFamilleetatpers(String familleetatpers)
	{
		this.familleetatpers = familleetatpers;
	}

	public String getEtatpers()
	{
		return etatpers;
	}

	public void setEtatpers(String etatpers)
	{
		this.etatpers = etatpers;
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getPrenom()
	{
		return prenom;
	}

	public void setPrenom(String prenom)
	{
		this.prenom = prenom;
	}
	
	public List<Date> getListDateCale() {
		return listDateCale;
	}

	public void setListDateCale(List<Date> listDateCale) {
		this.listDateCale = listDateCale;
	}

	public String getDesiEtatPers() {
		return desiEtatPers;
	}

	public void setDesiEtatPers(String desiEtatPers) {
		this.desiEtatPers = desiEtatPers;
	}

	public boolean isFlagCorr() {
		return flagCorr;
	}

	public void setFlagCorr(boolean flagCorr) {
		this.flagCorr = flagCorr;
	}

	/**
	 * Computed from flagCorr on each call: it returns true exactly when flagCorr is false.
	 */
	public boolean getFlagCorrInverse()
	{
		boolean result = false;
		if(!flagCorr)
		{
			result = true;	
		}
		return result;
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getMatriculeSite() {
		return matriculeSite;
	}

	public void setMatriculeSite(String matriculeSite) {
		this.matriculeSite = matriculeSite;
	}

	public List<EvtPersonnel> getListEvtPers() {
		return listEvtPers;
	}

	public void setListEvtPers(List<EvtPersonnel> listEvtPers) {
		this.listEvtPers = listEvtPers;
	}

	public String getOfSite()
	{
		return ofSite;
	}

	public void setOfSite(String ofSite)
	{
		this.ofSite = ofSite;
	}

	public String getDesiOf()
	{
		return desiOf;
	}

	public void setDesiOf(String desiOf)
	{
		this.desiOf = desiOf;
	}

	public String getDesiOperation()
	{
		return desiOperation;
	}

	public void setDesiOperation(String desiOperation)
	{
		this.desiOperation = desiOperation;
	}

	public String getDesiArticle() {
		return desiArticle;
	}

	public void setDesiArticle(String desiArticle) {
		this.desiArticle = desiArticle;
	}

	public Date getDateDebutProd()
	{
		return dateDebutProd;
	}

	public void setDateDebutProd(Date dateDebutProd)
	{
		this.dateDebutProd = dateDebutProd;
	}

	public String getDesiEquipe()
	{
		return desiEquipe;
	}

	public void setDesiEquipe(String desiEquipe)
	{
		this.desiEquipe = desiEquipe;
	}

	public boolean isFlagSupp()
	{
		return flagSupp;
	}

	public void setFlagSupp(boolean flagSupp)
	{
		this.flagSupp = flagSupp;
	}
	
	/**
	 * Stores the gap from dateheuredebut to dateheurefin in hours. For example, 09:00 to 10:45 is
	 * 6,300,000 ms, 6,300,000/60,000 = 105 minutes, and /60 = 1.75. An end before the start gives
	 * a negative duration, and a null date throws NullPointerException.
	 */
	public void calculDuree()
	{
		long date1 = dateheuredebut.getTime();
		long date2 = dateheurefin.getTime();
		long ecart = date2 - date1;
		float duree1 = ecart/60000f/60f;
		// The text is parsed back with Float.parseFloat, which expects a dot; Locale.ROOT keeps
		// the decimal separator a dot whatever the default locale.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// The "0.00" pattern already caps the fraction at two digits. DecimalFormat rounds
		// half-even by default, so 20 minutes (0.3333 h) becomes 0.33.
		df.setMaximumFractionDigits(2);
		float result =Float.parseFloat(df.format(duree1));
		duree = result;
	}
	
	/**
	 * Shallow copy through Object.clone: strings, dates, lists and linked objects are shared with
	 * the original. Because the class implements Cloneable, the catch branch does not run and o is
	 * not left null.
	 */
	@Override
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException cnse){
			cnse.printStackTrace(System.err);
		}
		return o;
	 }
	
	/**
	 * Writes the current of and ofSite into the linked object before returning it, so a later
	 * setOf shows up here. If of is null, the object is returned as it stands.
	 */
	public OfListe getOfList()
	{
		if(of != null && ofList != null)
		{
			ofList.setCodeOf(of);
			ofList.setCodeOfSite(ofSite);
		}
		return ofList;
	}

	/**
	 * Copies only the code of; ofSite is left as it was, and the next getOfList writes it into the
	 * new object. Passing null keeps of and stores null, after which getOfList returns null.
	 */
	public void setOfList(OfListe ofList)
	{
		if(ofList != null)
		{
			this.of = ofList.getCodeOf();
		}
		this.ofList = ofList;
	}

	/**
	 * Writes the current operation into the linked object's key before returning it; a null
	 * operation leaves the key untouched.
	 */
	public OfOperation getOfOperList()
	{
		if(operation != null && ofOperList != null)
		{
			ofOperList.getPk().setCodeOper(operation);
		}
		return ofOperList;
	}
	
	/**
	 * Precondition: a non-null argument must carry a key, because getPk().getCodeOper() is read
	 * without a check.
	 */
	public void setOfOperList(OfOperation ofOperList)
	{
		if(ofOperList != null)
		{
			this.operation = ofOperList.getPk().getCodeOper();
		}
		this.ofOperList = ofOperList;
	}

	/**
	 * Writes the current article code into the linked object before returning it.
	 */
	public Article getArticleList()
	{
		if(article != null && articleList != null )
		{
			articleList.setCodeArti(article);
		}
		return articleList;
	}

	public void setArticleList(Article articleList)
	{
		if(articleList != null)
		{
			this.article = articleList.getCodeArti();
		}
		this.articleList = articleList;
	}

	/**
	 * Writes both matricule and matriculeSite into the linked object, but only when matricule is
	 * non-null.
	 */
	public Personnel getPersList()
	{
		if(matricule != null && persList != null)
		{
			persList.setMatr(matricule);
			persList.setMatrSite(matriculeSite);
		}
		return persList;
	}

	/**
	 * Reads both matricule and matriculeSite back from a non-null object, so a null matrSite there
	 * clears matriculeSite here.
	 */
	public void setPersList(Personnel persList)
	{
		if(persList != null)
		{
			this.matricule = persList.getMatr();
			this.matriculeSite = persList.getMatrSite();
		}
		this.persList = persList;
	}
	
	/**
	 * Builds on the shallow clone, then swaps in a new listDateCale. dateheuredebut, dateheurefin,
	 * listEvtPers and the linked objects remain shared, so editing a linked object on the copy
	 * also edits this event's. A null entry in listDateCale throws NullPointerException.
	 */
	public EvtPersonnel duplicate(){
		EvtPersonnel evtPersClone =(EvtPersonnel) this.clone();
		List<Date> listDateCaleClone = new ArrayList<Date>();
		// Date is mutable; without cloning, setTime on a copy's date would also move this event's
		// date.
		for(Date date : this.listDateCale){
			Date dateClone = (Date)date.clone();
			listDateCaleClone.add(dateClone);
		}
		// the copy gets its own list of dates
		evtPersClone.setListDateCale(listDateCaleClone);
		return evtPersClone;
	}

	public long getDelta()
	{
		return delta;
	}

	public void setDelta(long delta)
	{
		this.delta = delta;
	}
	
	/**
	 * Clears flagSupp on this event and on each direct child; grandchildren keep their flag. If
	 * listEvtPers was set to null, this throws NullPointerException.
	 */
	public void resetFlagSupp()
	{
		this.setFlagSupp(false);
		if(!listEvtPers.isEmpty())
		{
			int size = listEvtPers.size();
			for (int i = 0; i < size; i++)
			{
				listEvtPers.get(i).setFlagSupp(false);
			}
		}
		
	}
}
