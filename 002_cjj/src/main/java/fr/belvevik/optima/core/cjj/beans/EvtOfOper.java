/*
 * Holds one timed record for a piece of equipment: code and label strings, start and end dates, a
 * duration in hours, float quantities, two flags, a list of child records of the same type and a
 * list of dates. calculDuree turns the two dates into hours, and getLibGantt builds a display
 * label from ofSite, article, operation and desioperation. setModifyList and resetFlagSupp push
 * values down to the direct child records. The code strings of, ofSite, operation and article are
 * kept in step with the linked OfListe, OfOperation and Article objects: each setter for a linked
 * object copies its codes into this record, and each getter writes this record's codes back into
 * the linked object before returning it. duplicateAttribut copies fields into a new record without
 * the children, while clone makes a shallow copy that shares every reference.
 */
package fr.belvevik.optima.core.cjj.beans;

import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvtOfOper implements Serializable, Cloneable{


	private static final long serialVersionUID = -1719737131796992008L;
	private String  equipement;
	private Integer term;
	private String  tach;
	private String  nouveauetatequipement;
	private String  desietatequipement;
	private Date 	dateheuredebut;
	private Date 	dateheurefin;
	private long	delta;
	/**
	 * Hours between dateheuredebut and dateheurefin once calculDuree has run; until then it holds
	 * whatever was set, or 0 from the constructors that take no duree argument.
	 */
	private float 	duree;
	private String 	of;
	private String  ofSite;
	private String  desiof;
	private String  operation;
	private String  desioperation;
	private String  article;
	private String  desiarticle;
	private String  outil;
	private String  atelier;
	private String  secteurgeo;
	private String  secteurana;
	private String  equipe;
	private String  desiequipe;

	/**
	 * These are boxed so the argument constructors can store null; only the no-arg constructor
	 * starts them all at 0.
	 */
	private Float 	quandprod;
	private Float 	quandbonne;
	private Float 	quandrebut;
	private Float 	cadtheo;
	private Float 	pcycletheo;
	private Float 	ppcyclereel;

	private String  color ;
	/**
	 * false from every constructor except the last one, which takes it as flaggcorr;
	 * getFlagcorrinverse reports its negation as text.
	 */
	private boolean flagcorr;
	/**
	 * Stored by setFlagcorrinverse and copied by duplicateAttribut, but getFlagcorrinverse derives
	 * its result from flagcorr instead of returning this string.
	 */
	private String flagcorrinverse;
	private String  desiwithflaggcorr ;
	private boolean flagSupp;
	
	/**
	 * Direct child records. The no-arg constructor and the constructor without a list argument
	 * create an empty list; the others keep the caller's list by reference, and if that is null,
	 * setModifyList and resetFlagSupp throw NullPointerException.
	 */
	private List<EvtOfOper> listEvtOfOper;
	/**
	 * Every constructor starts it empty, and within this class it is only reached through its
	 * getter and setter.
	 */
	private List<Date>		listDateCale;
	/**
	 * Linked objects whose codes are resynchronised with of, ofSite, operation and article in
	 * their getters and setters; every constructor creates fresh empty ones.
	 */
	private OfOperation ofOperList;
	private OfListe ofList;
	private Article articleList;
	
	/**
	 * getLibGantt builds its label from other fields instead of returning this one.
	 */
	private String libGantt;
	
	

	public String getEquipement() {
		return equipement;
	}
	public void setEquipement(String equipement) {
		this.equipement = equipement;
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
	public Date getDateheurefin() {
		return dateheurefin;
	}
	public void setDateheurefin(Date dateheurefin) {
		this.dateheurefin = dateheurefin;
	}
	public String getDesietatequipement() {
		return desietatequipement;
	}
	public void setDesietatequipement(String desietatequipement) {
		this.desietatequipement = desietatequipement;
	}
	public String getDesiequipe() {
		return desiequipe;
	}
	public void setDesiequipe(String desiequipe) {
		this.desiequipe = desiequipe;
	}
	public float getDuree() {
		return duree;
	}
	public void setDuree(float duree) {
		this.duree = duree;
	}
	public String getOf() {
		return of;
	}
	public void setOf(String of) {
		this.of = of;
	}
	public String getOfSite() {
		return ofSite;
	}
	public void setOfSite(String ofSite) {
		this.ofSite = ofSite;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getArticle() {
		return article;
	}
	public void setArticle(String article) {
		this.article = article;
	}
	public String getOutil() {
		return outil;
	}
	public void setOutil(String outil) {
		this.outil = outil;
	}
	public String getAtelier() {
		return atelier;
	}
	public void setAtelier(String atelier) {
		this.atelier = atelier;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getSecteurgeo() {
		return secteurgeo;
	}
	public void setSecteurgeo(String secteurgeo) {
		this.secteurgeo = secteurgeo;
	}
	public String getSecteurana() {
		return secteurana;
	}
	public void setSecteurana(String secteurana) {
		this.secteurana = secteurana;
	}
	public String getEquipe() {
		return equipe;
	}
	public void setEquipe(String equipe) {
		this.equipe = equipe;
	}
	public String getDesiof() {
		return desiof;
	}
	public void setDesiof(String desiof) {
		this.desiof = desiof;
	}

	public String getDesioperation() {
		return desioperation;
	}
	public void setDesioperation(String desioperation) {
		this.desioperation = desioperation;
	}
	public String getDesiarticle() {
		return desiarticle;
	}
	public void setDesiarticle(String desiarticle) {
		this.desiarticle = desiarticle;
	}
	public Float getQuandprod() {
		return quandprod;
	}
	public void setQuandprod(Float quandprod) {
		this.quandprod = quandprod;
	}
	public Float getQuandbonne() {
		return quandbonne;
	}
	public void setQuandbonne(Float quandbonne) {
		this.quandbonne = quandbonne;
	}
	public Float getQuandrebut() {
		return quandrebut;
	}
	public void setQuandrebut(Float quandrebut) {
		this.quandrebut = quandrebut;
	}
	public Float getCadtheo() {
		return cadtheo;
	}
	public void setCadtheo(Float cadtheo) {
		this.cadtheo = cadtheo;
	}
	public Float getPcycletheo() {
		return pcycletheo;
	}
	public void setPcycletheo(Float pcycletheo) {
		this.pcycletheo = pcycletheo;
	}
	public Float getPpcyclereel() {
		return ppcyclereel;
	}
	public void setPpcyclereel(Float ppcyclereel) {
		this.ppcyclereel = ppcyclereel;
	}
	public String getDesiwithflaggcorr() {
		return desiwithflaggcorr;
	}
	public void setDesiWithFlaggCorr(String desiWithFlaggCorr) {
		this.desiwithflaggcorr = desiWithFlaggCorr;
	}
	/**
	 * Returns the text of the negated flag: "false" when flagcorr is true and "true" when it is
	 * false, whatever was passed to setFlagcorrinverse.
	 */
	public String getFlagcorrinverse() {
		String result = "";
		if(flagcorr){
			result = "false";
		}else{
			result = "true";
		}
	
		return result;
	}
	public void setFlagcorrinverse(String flagcorrinverse) {
		this.flagcorrinverse = flagcorrinverse;
	}
	public List<EvtOfOper> getListEvtOfOper() {
		return listEvtOfOper;
	}
	public void setListEvtOfOper(List<EvtOfOper> listEvtOfOper) {
		this.listEvtOfOper = listEvtOfOper;
	}
	public List<Date> getListDateCale() {
		return listDateCale;
	}
	public void setListDateCale(List<Date> listDateCale) {
		this.listDateCale = listDateCale;
	}
	/**
	 * Fills the strings with empty strings, both dates with the current time, the numbers with 0,
	 * and the lists and linked objects with new empty instances. ofSite, flagcorrinverse and
	 * libGantt stay null and delta stays 0. For example, getLibGantt on a fresh record gives "null
	 * -  -  ()".
	 */
	public EvtOfOper(){
		equipement				= "";
		nouveauetatequipement 	= "";
		desietatequipement		= "";
		dateheuredebut			= new Date();
		dateheurefin			= new Date();
		duree					= 0;
		of						= "";
		tach					= "";
		this.term				= 0;
		desiof					= "";
		operation				= "";
		desioperation			= "";
		article					= "";
		desiarticle				= "";
		outil					= "";
		atelier					= "";
		secteurgeo				= "";
		secteurana				= "";
		equipe					= "";
		this.desiequipe			= "";
		this.quandprod			= (float) 0;
		this.quandbonne			= (float) 0;
		this.quandrebut			= (float) 0;
		this.cadtheo			= (float) 0;
		this.pcycletheo			= (float) 0;
		this.ppcyclereel		= (float) 0;
		this.color				= "";
		this.flagcorr			= false;
		this.desiwithflaggcorr	= "";
		listEvtOfOper			= new ArrayList<EvtOfOper>();
		listDateCale			= new ArrayList<Date>();
		ofList					= new OfListe();
		// The operation gets a key object because getOfOperList and setOfOperList reach the
		// operation code through getPk().
		ofOperList				= new OfOperation(new OfOperationPK());
		articleList		= new Article();
		this.flagSupp			= false;
		
	}
	/**
	 * Constructor with the list of sub-events
	 * @param equipement
	 * @param nouveauetatequipement
	 * @param desietatequipement
	 * @param dateheuredebut
	 * @param dateheurefin
	 * @param of
	 * @param desiof
	 * @param operation
	 * @param desioperation
	 * @param article
	 * @param desiarticle
	 * @param outil
	 * @param atelier
	 * @param secteurgeo
	 * @param secteurana
	 * @param equipe
	 * @param desiequipe
	 */
	public EvtOfOper(String equipement,String nouveauetatequipement , String desietatequipement,Date dateheuredebut,Date dateheurefin,String of ,String ofSite ,String desiof,
			String operation, String desioperation, String article, String desiarticle, String outil, String atelier, String secteurgeo, String secteurana, String equipe, String desiequipe, Float quandprod,
			Float quandbonne, Float quandrebut, Float cadtheo, Float pcycletheo, Float ppcyclereel, String color,
			List<EvtOfOper> listEvtOfOper){
		
		// term, tach and desiwithflaggcorr are not set here and stay null, duree stays 0, and the
		// caller's child list is stored by reference rather than copied.
		this.equipement = equipement;
		this.nouveauetatequipement = nouveauetatequipement;
		this.desietatequipement =desietatequipement ;
		this.dateheuredebut = dateheuredebut ;
		this.dateheurefin =  dateheurefin;
		this.of = of;
		this.ofSite =  ofSite ;
		this.desiof =  desiof ;
		this.operation = operation;
		this.desioperation = desioperation;
		this.article = article;
		this.desiarticle =desiarticle ;
		this.outil = outil ; 
		this.atelier = atelier;
		this.secteurgeo = secteurgeo ;
		this.secteurana =  secteurana ;
		this.equipe = equipe ;
		this.desiequipe =  desiequipe ;
		this.flagcorr			= false;
		this.quandprod			= quandprod;
		this.quandbonne			= quandbonne;
		this.quandrebut			= quandrebut;
		this.cadtheo			= cadtheo;
		this.pcycletheo			= pcycletheo;
		this.ppcyclereel		= ppcyclereel;
		this.color			    = color ;
		this.listEvtOfOper      =  listEvtOfOper;
		this.listDateCale		= new ArrayList<Date>();
		ofList					= new OfListe();
		ofOperList				= new OfOperation(new OfOperationPK());
		articleList				= new Article();
		this.flagSupp			= false;
		}
	
	/**
	 * Constructor without listEvtOfOper
	 * @param equipement
	 * @param nouveauetatequipement
	 * @param desietatequipement
	 * @param dateheuredebut
	 * @param dateheurefin
	 * @param of
	 * @param ofSite
	 * @param desiof
	 * @param operation
	 * @param desioperation
	 * @param article
	 * @param desiarticle
	 * @param outil
	 * @param atelier
	 * @param secteurgeo
	 * @param secteurana
	 * @param equipe
	 * @param desiequipe
	 * @param quandprod
	 * @param quandbonne
	 * @param quandrebut
	 * @param cadtheo
	 * @param pcycletheo
	 * @param ppcyclereel
	 * @param color
	 */
	public EvtOfOper(String equipement,String nouveauetatequipement , String desietatequipement,Date dateheuredebut,Date dateheurefin,String of ,String ofSite ,String desiof,
			String operation, String desioperation, String article, String desiarticle, String outil, String atelier, String secteurgeo, String secteurana, String equipe, String desiequipe, Float quandprod,
			Float quandbonne, Float quandrebut, Float cadtheo, Float pcycletheo, Float ppcyclereel, String color){
		
		// Same as the constructor above except that it starts with a new empty child list, so
		// setModifyList and resetFlagSupp work on it at once.
		this.equipement = equipement;
		this.nouveauetatequipement = nouveauetatequipement;
		this.desietatequipement =desietatequipement ;
		this.dateheuredebut = dateheuredebut ;
		this.dateheurefin =  dateheurefin;
		this.of = of;
		this.ofSite =  ofSite ;
		this.desiof =  desiof ;
		this.operation = operation;
		this.desioperation = desioperation;
		this.article = article;
		this.desiarticle =desiarticle ;
		this.outil = outil ; 
		this.atelier = atelier;
		this.secteurgeo = secteurgeo ;
		this.secteurana =  secteurana ;
		this.equipe = equipe ;
		this.desiequipe =  desiequipe ;
		this.flagcorr			= false;
		this.quandprod			= quandprod;
		this.quandbonne			= quandbonne;
		this.quandrebut			= quandrebut;
		this.cadtheo			= cadtheo;
		this.pcycletheo			= pcycletheo;
		this.ppcyclereel		= ppcyclereel;
		this.color			    = color ;
		this.listEvtOfOper      =  new ArrayList<EvtOfOper>();
		this.listDateCale		= new ArrayList<Date>();
		ofList					= new OfListe();
		ofOperList				= new OfOperation(new OfOperationPK());
		articleList				= new Article();
		this.flagSupp			= false;
		}


	public  EvtOfOper(String equipement,String term,String tach,String nouveauetatequipement , String desietatequipement,Date dateheuredebut,Date dateheurefin,float duree,String of, 
			String ofSite, String desiof,String operation, String desioperation, String article, String desiarticle, String outil, String atelier, String secteurgeo, String secteurana,
			String equipe, String desiequipe,Float quandprod,
			Float quandbonne, Float quandrebut, Float cadtheo, Float pcycletheo, Float ppcyclereel, String color, boolean flaggcorr,
			List<EvtOfOper> listEvtOfOper) {
		
		// Unlike the two constructors above, this one stores tach, duree and flagcorr from its
		// arguments.
		this.equipement = equipement;
		// the term argument is ignored
		this.term 				= 0;
		this.tach = tach;
		this.nouveauetatequipement = nouveauetatequipement;
		this.desietatequipement =desietatequipement ;
		this.dateheuredebut = dateheuredebut ;
		this.dateheurefin =  dateheurefin;
		this.duree = duree;
		this.of = of;
		this.ofSite =  ofSite ;
		this.desiof =  desiof ;
		this.operation = operation;
		this.desioperation = desioperation;
		this.article = article;
		this.desiarticle =desiarticle ;
		this.outil = outil ; 
		this.atelier = atelier;
		this.secteurgeo = secteurgeo ;
		this.secteurana =  secteurana ;
		this.equipe = equipe ;
		this.desiequipe =  desiequipe ;
		this.quandprod			= quandprod;
		this.quandbonne			= quandbonne;
		this.quandrebut			= quandrebut;
		this.cadtheo			= cadtheo;
		this.pcycletheo			= pcycletheo;
		this.ppcyclereel		= ppcyclereel;
		this.color			    = color ;
		this.flagcorr			= flaggcorr;
		this.listEvtOfOper      =  listEvtOfOper;
		this.listDateCale		= new ArrayList<Date>();
		ofList					= new OfListe();
		ofOperList				= new OfOperation(new OfOperationPK());
		articleList				= new Article();
		this.flagSupp			= false;
	}
	// duration in hours, rounded to two decimals
	public void calculDuree(){
		// Throws NullPointerException if either date is null. The subtraction is in milliseconds,
		// so an end before the start gives a negative duration.
		long date1 		= dateheuredebut.getTime();
		long date2 		= dateheurefin.getTime();
		
		long  ecart 	= date2-date1;
		// Milliseconds to hours: 5,400,000 ms / 60000 is 90 minutes, and / 60 gives 1.5 hours.
		float duree1 		= ecart/60000.0F/60.0F;
		// Locale.ROOT makes the formatter write a dot as the decimal separator, which
		// Float.parseFloat requires; with a comma separator the parse would throw
		// NumberFormatException.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		df.setMaximumFractionDigits(2);
		// Formatting then parsing rounds to two decimals: 20 minutes is 0.3333... hours, which is
		// formatted as "0.33" and parsed back to 0.33. DecimalFormat rounds half-even by default.
		float result =Float.parseFloat(df.format(duree1));
		this.duree	= result;
	
	}
	/**
	 * Builds the copy on a no-arg instance, so it gets fresh empty child and date lists and fresh
	 * linked objects instead of this record's. delta is not copied and stays 0. The two Date
	 * objects are shared, so setTime on one shows in both records.
	 */
	public EvtOfOper duplicateAttribut()
	{
	   EvtOfOper EvtDupl = new EvtOfOper();
	   EvtDupl.setEquipement(getEquipement());
	   EvtDupl.setTerm(getTerm());
	   EvtDupl.setTach(getTach());
	   EvtDupl.setNouveauetatequipement(getNouveauetatequipement());
	   EvtDupl.setDesietatequipement(getDesietatequipement());
	   EvtDupl.setDateheuredebut(getDateheuredebut());
	   EvtDupl.setDateheurefin(getDateheurefin());
	   EvtDupl.setDuree(getDuree());
	   EvtDupl.setOf(getOf());
	   EvtDupl.setOfSite(getOfSite());
	   EvtDupl.setDesiof(getDesiof());
	   EvtDupl.setOperation(getOperation());
	   EvtDupl.setDesioperation(getDesioperation());
	   EvtDupl.setArticle(getArticle());
	   EvtDupl.setDesiarticle(getDesiarticle());
	   EvtDupl.setColor(getColor());
	   EvtDupl.setEquipe(getEquipe());
	   EvtDupl.setDesiequipe(getDesiequipe());
	   EvtDupl.setAtelier(getAtelier());
	   EvtDupl.setOutil(getOutil());
	   EvtDupl.setSecteurana(getSecteurana());
	   EvtDupl.setSecteurgeo(getSecteurgeo());
	   EvtDupl.setCadtheo(getCadtheo());
	   EvtDupl.setQuandbonne(getQuandbonne());
	   EvtDupl.setQuandprod(getQuandprod());
	   EvtDupl.setQuandrebut(getQuandrebut());
	   EvtDupl.setPcycletheo(getPcycletheo());
	   EvtDupl.setPpcyclereel(getPpcyclereel());
	   EvtDupl.setFlagcorr(isFlagcorr());
	   EvtDupl.setFlagcorrinverse(flagcorrinverse);
	   EvtDupl.setDesiWithFlaggCorr(desiwithflaggcorr);
	   EvtDupl.setFlagSupp(isFlagSupp());
	   return EvtDupl;
	}
	/**
	 * Object.clone makes a shallow copy: the child list, date list, linked objects and dates are
	 * shared with the original, so adding a child through one record adds it to both. Because the
	 * class implements Cloneable, the catch branch does not run; if it did, null would be
	 * returned.
	 */
	@Override
	public Object clone()
	{
	   Object o = null;
	      try
	      {
	         o = super.clone();
	      }
	      catch(CloneNotSupportedException cnse)
	      {
	         cnse.printStackTrace(System.err);
	      }
	   return o;
	}
	public boolean isFlagcorr() {
		return flagcorr;
	}
	public void setFlagcorr(boolean flagcorr) {
		this.flagcorr = flagcorr;
	}
	/**
	 * Writes of and ofSite into the linked OfListe before returning it, so the caller sees the
	 * current codes. ofSite is copied even when it is null, and when of is null the linked object
	 * is returned unchanged.
	 */
	public OfListe getOfList() {
		if(of != null){
			if(ofList != null){
				ofList.setCodeOf(of);
				ofList.setCodeOfSite(ofSite);
			}
		}
		return ofList;
	}
	/**
	 * A non-null argument overwrites of and ofSite with its codes. A null argument only clears the
	 * link and leaves the codes as they were, after which getOfList returns null.
	 */
	public void setOfList(OfListe ofList) {
		if(ofList != null){
			this.of		= ofList.getCodeOf();
			this.ofSite	= ofList.getCodeOfSite();
		}
		this.ofList = ofList;
	}
	/**
	 * Only the operation code inside the key is refreshed, and this relies on getPk() returning a
	 * key object.
	 */
	public OfOperation getOfOperList() {
		if(operation != null){
			if(ofOperList != null){
				ofOperList.getPk().setCodeOper(operation);
			}
		}
		return ofOperList;
	}
	/**
	 * A non-null argument replaces operation with its key's code, while a null argument only
	 * clears the link.
	 */
	public void setOfOperList(OfOperation ofOperList) {
		if(ofOperList != null){
			this.operation = ofOperList.getPk().getCodeOper();
		}
		this.ofOperList = ofOperList;
	}
	
	/**
	 * Writes article into the linked Article before returning it; when article is null, the linked
	 * object's code is left as it was.
	 */
	public Article getArticleList() {
		
		if(article != null){
			if(articleList != null){
				articleList.setCodeArti(article);
			}
		}
		return articleList;
	}
	/**
	 * A non-null argument replaces article with its code, while a null argument only clears the
	 * link and keeps article.
	 */
	public void setArticleList(Article articleList) {
		if(articleList != null){
			this.article = articleList.getCodeArti();
		}
		this.articleList = articleList;
	}
	/**
	 * An operation of exactly "-" yields ofSite alone. Otherwise ofSite "S1", article "A7",
	 * operation "10" and desioperation "Cut" give "S1 - A7 - 10 (Cut)". A null operation throws
	 * NullPointerException at contentEquals.
	 */
	public String getLibGantt() {
		String result ="";
		if(this.operation.contentEquals("-")){
				result = this.ofSite;
		}else{
			// Only null drops the article part: an empty article still yields "S1 -  - 10 (Cut)",
			// and without an article the label is "S1 - 10 (Cut)".
			if(this.article!=null){
				result = this.ofSite + " - "+ this.article + " - "+ this.operation + " ("+ this.desioperation+")";
			}else{
				result = this.ofSite + " - "+ this.operation + " ("+ this.desioperation+")" ;
			}
		}
		return result;
	}
	public void setLibGantt(String libGantt) {
		this.libGantt = libGantt;
	}
	public long getDelta() {
		return delta;
	}
	public void setDelta(long delta) {
		this.delta=delta;
	}
	public boolean isFlagSupp() {
		return flagSupp;
	}
	public void setFlagSupp(boolean flagSupp) {
		this.flagSupp = flagSupp;
	}
	
	/**
	 * Copies this record's article, of, operation, equipement, atelier, secteurgeo, secteurana and
	 * outil into each direct child. Grandchildren are not reached, and fields such as ofSite, the
	 * dates and the quantities are left as they are.
	 */
	public void setModifyList(){
		// The size is read once, so the list must not grow or shrink while the loop runs.
		int size = this.listEvtOfOper.size();
		for (int i = 0; i < size; i++) {
				this.listEvtOfOper.get(i).setArticle(article);
				this.listEvtOfOper.get(i).setOf(of);
				this.listEvtOfOper.get(i).setOperation(operation);
				this.listEvtOfOper.get(i).setEquipement(equipement);
				this.listEvtOfOper.get(i).setAtelier(this.atelier);
				this.listEvtOfOper.get(i).setSecteurgeo(this.secteurgeo);
				this.listEvtOfOper.get(i).setSecteurana(this.secteurana);
				this.listEvtOfOper.get(i).setOutil(this.outil);
			
		}
	}
	/**
	 * Clears flagSupp on this record and on its direct children only; grandchildren keep their own
	 * flags.
	 */
	public void resetFlagSupp(){
		this.setFlagSupp(false);
		int size = this.listEvtOfOper.size();
		if (!listEvtOfOper.isEmpty()) {
		for(int i=0;i<size;i++){
			this.listEvtOfOper.get(i).setFlagSupp(false);
		}
		}
	}
	
}
