/*
 * Holds one staff event on a work order: who did it (matricule and its site), when (start and end
 * dates, duration in decimal hours), what (order, operation, article and their labels), where
 * (equipment, workshop, sectors, team) and the produced, good and scrap quantities. Four linked
 * model objects (Personnel, OfListe, OfOperation, Article) are kept in step with the matching
 * string codes. Each of their getters first copies the strings into the model, and each setter
 * copies the model's codes back into the strings. A parent event pushes its order and location
 * codes to its direct child events and clears their deletion flag. duplicateAttribut builds a new
 * event from the scalar values.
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

public class EvtOfPers implements Serializable, Cloneable{

	private static final long serialVersionUID = 54601054621196452L;
	private String matricule;
	private String matrSite;
	private Integer terminal;
	private String tach;
	private Date dateDebut;
	private Date dateFin;
	/**
	 * Duration in decimal hours, either passed in or computed by calculDuree from the two dates
	 * and rounded to two decimals.
	 */
	private float  duree;
	private String of;
	private String ofSite;
	private String desiOf;
	private String operation;
	private String desiOperation;
	private String article;
	private String desiArticle;
	private String etatPers;
	private String desiEtatPers;
	private String famiEtatPers;
	private String equipement;
	private String atelier;
	private String sectGeo;
	private String sectAna;
	private String equipe;
	private String desiEquipe;
	private Float quandbonne;
	private Float quandprod;
	private Float quandrebut;
	private Float cadtheo;
	private String color;
	private boolean flagcorr;
	private String flagcorrinverse;
	private List<Date> listDateCale;
	private List<EvtOfPers> listEvtOfPers;
	private long delta;
	private boolean flagSupp;
	
	/**
	 * The four linked models below start as fresh empty instances in both constructors, so the
	 * sync getters find a non-null model unless a setter stores null.
	 */
	private Personnel persList;
	private OfOperation ofOperList;
	private OfListe ofList;
	private Article articleList;
	private String libGantt;

	private Date dateDebutProd;

	/**
	 * 
	 * Constructeur (Constructors).
	 */
	public EvtOfPers() {
		// Every string starts empty and both dates start at the same current instant, so
		// calculDuree on a fresh event yields 0. The colour starts as white, and dateDebutProd and
		// libGantt stay null.
		super();
		this.matricule = "";
		this.matrSite = "";
		this.terminal=0;
		this.tach = "";
		this.dateDebut = new Date();
		this.dateFin = new Date();
		this.duree =0.0f;
		this.of = "";
		this.ofSite = "";
		this.desiOf = "";
		this.operation = "";
		this.desiOperation = "";
		this.article = "";
		this.desiArticle = "";
		this.etatPers = "";
		this.desiEtatPers = "";
		this.famiEtatPers = "";
		this.equipement = "";
		this.atelier = "";
		this.sectGeo = "";
		this.sectAna = "";
		this.equipe = "";
		this.desiEquipe = "";
		this.quandbonne = 0.0f;
		this.quandprod=0f;
		this.quandrebut=0f;
		this.cadtheo=0f;
		this.color= "#ffffff";
		this.flagcorr=false;
		this.flagcorrinverse = "";
		this.listDateCale = new ArrayList<Date>();
		this.listEvtOfPers = new ArrayList<EvtOfPers>();
		delta = 0;
		flagSupp=false;
		this.persList = new Personnel();
		this.ofList = new OfListe();
		this.ofOperList = new OfOperation(new OfOperationPK());
		this.articleList = new Article();
	}

	/**
	 * desiOf, desiOperation, desiArticle and dateDebutProd are not assigned here and stay null;
	 * delta stays 0. The given duree is stored as is and is not checked against the two dates.
	 */
	public EvtOfPers(String matricule, Date dateDebut, Date dateFin, float duree, String of,String operation, String article, String etatPers, String famiEtatPers, 
			String equipement, String atelier, String sectGeo, String sectAna,String equipe, Float quandprod, Float quandbonne, Float quandrebut, Float cadtheo, String color, boolean flagcorr) {
		super();
		this.matricule = matricule;
		this.matrSite = "";
		this.terminal=0;
		this.tach = "";
		this.dateDebut = dateDebut;
		this.dateFin = dateFin;
		this.duree = duree;
		this.of = of;
		this.ofSite = "";
		this.operation = operation;
		this.article = article;
		this.etatPers = etatPers;
		this.desiEtatPers = "";
		this.famiEtatPers = famiEtatPers;
		this.equipement = equipement;
		this.atelier = atelier;
		this.sectGeo = sectGeo;
		this.sectAna = sectAna;
		this.equipe = equipe;
		this.desiEquipe = "";
		this.quandprod = quandprod;
		this.quandbonne = quandbonne;
		this.quandrebut=quandrebut;
		this.cadtheo=cadtheo;
		this.color=color;
		this.flagcorr=flagcorr;
		this.flagcorrinverse = "";
		this.listDateCale = new ArrayList<Date>();
		this.listEvtOfPers = new ArrayList<EvtOfPers>();
		this.persList = new Personnel();
		this.ofList = new OfListe();
		this.ofOperList = new OfOperation(new OfOperationPK());
		this.articleList = new Article();
		this.flagSupp=false;
	}

	/**
	 * METHODE 	calculDuree
	 *  Mettra a jour la duree en temps decimal
	 *  
	 */
	public void calculDuree(){
		
		// Both dates must be non-null; an end before the start gives a negative duration.
		long date1=this.dateDebut.getTime();
		long date2=this.dateFin.getTime();
		//calcul en heures
		long ecart=(date2-date1);
		// Milliseconds become minutes and then hours; for a 90 minute event, 5,400,000 / 60000 =
		// 90 and 90 / 60 = 1.5.
		float duree2 = ecart / 60000.0F / 60.0F;
		//ajustement a deux chiffres apres la virgule
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		df.setMaximumFractionDigits(2); 
		float result = Float.parseFloat(df.format(duree2));
		//mise a jour du champ duree
		this.duree=result;
	}

	
	
	@Override
	public Object clone() {
		// Object.clone makes a shallow copy, so the copy shares the date objects, both lists and
		// the four linked models with the original. If cloning fails, the trace is printed and
		// null is returned.
		Object o = null;
		try {
			o = super.clone();

		} catch(CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err);
		}
		return o;
	}

	public String getMatricule() {
		return this.matricule;
	}

	public void setMatricule(String _matricule) {
		this.matricule = _matricule;
	}

	public Date getDateDebut() {
		return this.dateDebut;
	}

	public void setDateDebut(Date _dateDebut) {
		this.dateDebut = _dateDebut;
	}

	public Date getDateFin() {
		return this.dateFin;
	}

	public void setDateFin(Date _dateFin) {
		this.dateFin = _dateFin;
	}

	public float getDuree() {
		return duree;
	}

	public void setDuree(float duree) {
		this.duree = duree;
	}

	public String getOf() {
		return this.of;
	}

	public void setOf(String _of) {
		this.of= _of;
	}

	public String getOfSite() {
		return this.ofSite;
	}

	public void setOfSite(String _ofSite) {
		this.ofSite= _ofSite;
	}

	public String getOperation() {
		return this.operation;
	}

	public void setOperation(String _operation) {
		this.operation = _operation;
	}

	public String getArticle() {
		return this.article;
	}

	public void setArticle(String _article) {
		this.article = _article;
	}

	public String getEtatPers() {
		return this.etatPers;
	}

	public void setEtatPers(String _etatPers) {
		this.etatPers = _etatPers;
	}

	public String getDesiEtatPers() {
		return desiEtatPers;
	}

	public void setDesiEtatPers(String desiEtatPers) {
		this.desiEtatPers = desiEtatPers;
	}

	public String getFamiEtatPers() {
		return this.famiEtatPers;
	}

	public void setFamiEtatPers(String _famiEtatPers) {
		this.famiEtatPers = _famiEtatPers;
	}

	public String getEquipement() {
		return this.equipement;
	}

	public void setEquipement(String _equipement) {
		this.equipement = _equipement;
	}

	public String getAtelier() {
		return this.atelier;
	}

	public void setAtelier(String _atelier) {
		this.atelier = _atelier;
	}

	public String getSectGeo() {
		return this.sectGeo;
	}

	public void setSectGeo(String _sectGeo) {
		this.sectGeo = _sectGeo;
	}

	public String getSectAna() {
		return this.sectAna;
	}

	public void setSectAna(String _sectAna) {
		this.sectAna = _sectAna;
	}

	public Float getQuandbonne() {
		return this.quandbonne;
	}

	public void setQuandbonne(Float _quandbonne) {
		this.quandbonne = _quandbonne;
	}

	public Float getQuandprod() {
		return this.quandprod;
	}

	public void setQuandprod(Float _quandprod) {
		this.quandprod = _quandprod;
	}

	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public String getTach() {
		return tach;
	}

	public void setTach(String tach) {
		this.tach = tach;
	}

	public Float getQuandrebut() {
		return quandrebut;
	}

	public void setQuandrebut(Float quandrebut) {
		this.quandrebut = quandrebut;
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String _color) {
		this.color = _color;
	}

	public Float getCadtheo() {
		return this.cadtheo;
	}

	public void setCadtheo(Float _cadtheo) {
		this.cadtheo = _cadtheo;
	}

	public boolean isFlagcorr() {
		return this.flagcorr;
	}

	public void setFlagcorr(boolean _flagcorr) {
		this.flagcorr = _flagcorr;
	}

	public String getMatrSite() {
		return matrSite;
	}

	public void setMatrSite(String matrSite) {
		this.matrSite = matrSite;
	}

	public List<Date> getListDateCale() {
		return listDateCale;
	}

	public void setListDateCale(List<Date> listDateCale) {
		this.listDateCale = listDateCale;
	}

	/**
	 * getListEvtOfPers
	 * @return liste des enfants EvtOfPers
	 */
	public List<EvtOfPers> getListEvtOfPers() {
		return listEvtOfPers;
	}

	/**
	 * setListEvtOfPers
	 * @param listEvtOfPers
	 */
	public void setListEvtOfPers(List<EvtOfPers> listEvtOfPers) {
		this.listEvtOfPers = listEvtOfPers;
	}

	public String getDesiOperation() {
		return desiOperation;
	}

	public void setDesiOperation(String desiOperation) {
		this.desiOperation = desiOperation;
	}


	/**
	 * getEquipe
	 * @return
	 */
	public String getEquipe() {
		return equipe;
	}

	/**
	 * setEquipe
	 * @param equipe
	 */
	public void setEquipe(String equipe) {
		this.equipe = equipe;
	}

	/**
	 * getOfList
	 * @return
	 */
	public OfListe getOfList() {
		// The model takes the current codes on every read, so a later setOf or setOfSite shows
		// here even if the model was set earlier. When of is null the model is returned unchanged;
		// ofSite is copied even when null.
		if(this.of != null && this.ofList != null ){
			this.ofList.setCodeOf(this.of);
			this.ofList.setCodeOfSite(this.ofSite);
		}
		return ofList;
	}

	/**
	 * setOfList
	 * @param ofList
	 */
	public void setOfList(OfListe ofList) {
		// A null model leaves of and ofSite as they were but stores null, so getOfList then
		// returns null.
		if(ofList != null){
			this.of = ofList.getCodeOf();
			this.ofSite = ofList.getCodeOfSite();
		}
		this.ofList = ofList;
	}

	/** getOfOperList
	 * @return
	 */
	public OfOperation getOfOperList() {
		// Only the operation code is synced, through the model's key, which must be non-null.
		if(this.operation != null && this.ofOperList != null){
			this.ofOperList.getPk().setCodeOper(this.operation);
		}
		return ofOperList;
	}

	/**
	 * setOfOperList
	 * @param ofOperList
	 */
	public void setOfOperList(OfOperation ofOperList) {
		// The model's key must be non-null here too; a null model keeps operation and stores null.
		if(ofOperList != null){
			this.operation = ofOperList.getPk().getCodeOper();
		}
		this.ofOperList = ofOperList;
	}

	/**
	 * getArticleList
	 * @return
	 */
	public Article getArticleList() {
		// Only the article code is pushed into the model, and only when both it and the model are
		// non-null.
		if(this.article != null && this.articleList != null ){
			this.articleList.setCodeArti(this.article);
		}
		return articleList;
	}

	/**
	 * setArticleList
	 * @param articleList
	 */
	public void setArticleList(Article articleList) {
		if(articleList != null){
			this.article = articleList.getCodeArti();
		}
		this.articleList = articleList;
	}

	/**
	 * getPersList
	 * @return
	 */
	public Personnel getPersList() {
		// Both matricule and its site are pushed, so the Personnel model matches the last values
		// set on this event.
		if(this.matricule != null && this.persList != null ){
			this.persList.setMatr(this.matricule);
			this.persList.setMatrSite(this.matrSite);
		}
		return persList;
	}

	/**
	 * setPersList
	 * @param persList
	 */
	public void setPersList(Personnel persList) {
		// Reads both codes from the given Personnel, overwriting matricule and matrSite; a null
		// argument keeps them and stores null.
		if(persList != null){
			this.matricule = persList.getMatr();
			this.matrSite = persList.getMatrSite();
		}
		this.persList = persList;
	}

	/**
	 * getDateDebutProd
	 * @return
	 */
	public Date getDateDebutProd() {
		return dateDebutProd;
	}

	/**
	 * setDateDebutProd
	 * @param dateDebutProd
	 */
	public void setDateDebutProd(Date dateDebutProd) {
		this.dateDebutProd = dateDebutProd;
	}

	/**
	 * getFlagcorrinverse
	 * @return
	 */
	public String getFlagcorrinverse() {
		// Derived from flagcorr on each call, not from the stored string: "false" when flagcorr is
		// true, "true" otherwise.
		String result="";
		if(flagcorr){
			result="false";
		}else{
			result="true";
		}
		return result;
	}

	/**
	 * setFlagcorrinverse
	 * @param flagcorrinverse
	 */
	public void setFlagcorrinverse(String flagcorrinverse) {
		this.flagcorrinverse = flagcorrinverse;
	}

	/**
	 * getLibGantt concatene the OF/Article/Operation of the Evenement 
	 * @return
	 */
	public String getLibGantt() {
		String result = "";
		// operation must be non-null, since contentEquals is called on it; an operation of "-"
		// reduces the label to ofSite alone.
		if(operation.contentEquals("-") ){
			result=ofSite;
		}else{
			if(article !=null){
				// For ofSite "X1", article "A2", operation "10" and desiOperation "Cut", the label
				// is "X1 - A2 - 10 (Cut)". The stored libGantt is not used.
				result=ofSite+" - "+article		+ " - "+operation+" ("+desiOperation+")";
			}else{
				result=ofSite+" - "+operation+" ("+desiOperation+")";
			}
		}
		return result;
	}

	/**
	 * setLibGantt
	 * @param libGantt
	 */
	public void setLibGantt(String libGantt) {
		this.libGantt = libGantt;
	}

	/**
	 * duplicateAttribut
	 * @return EvtOfPers
	 */

	public EvtOfPers duplicateAttribut(){
		// Starting from the default constructor gives the copy new, empty linked models and lists.
		// terminal, tach, desiEtatPers, delta and the child events are not carried over. The
		// start, end and production dates are the same Date objects as in this event, not new
		// ones.
		EvtOfPers evtDupl = new EvtOfPers();

		evtDupl.setArticle(this.article);
		evtDupl.setAtelier(this.atelier);
		evtDupl.setColor(this.color);
		evtDupl.setDateDebut(this.dateDebut);
		evtDupl.setDateFin(this.dateFin);
		evtDupl.setDateDebutProd(this.dateDebutProd);
		evtDupl.setDesiOperation(this.desiOperation);
		evtDupl.setDuree(this.duree);
		evtDupl.setEquipe(this.equipe);
		evtDupl.setDesiEquipe(this.desiEquipe);
		evtDupl.setEquipement(this.equipement);
		evtDupl.setEtatPers(this.etatPers);
		evtDupl.setFamiEtatPers(this.famiEtatPers);
		evtDupl.setFlagcorr(this.flagcorr);
		evtDupl.setMatricule(this.matricule);
		evtDupl.setOf(this.of);
		evtDupl.setOperation(this.operation);
		evtDupl.setQuandbonne(this.quandbonne);
		evtDupl.setQuandprod(this.quandprod);
		evtDupl.setQuandrebut(this.quandrebut);
		evtDupl.setCadtheo(this.cadtheo);
		evtDupl.setSectAna(this.sectAna);
		evtDupl.setSectGeo(this.sectGeo);
		evtDupl.setDesiOf(this.desiOf);
		evtDupl.setDesiArticle(this.desiArticle);
		evtDupl.setOfSite(this.ofSite);
		evtDupl.setMatrSite(this.matrSite);
		evtDupl.setFlagSupp(this.isFlagSupp());
		return evtDupl;
	}

	/**
	 * @return the delta
	 */
	public long getDelta() {
		return delta;
	}

	/**
	 * @param delta the delta to set
	 */
	public void setDelta(long delta) {
		this.delta = delta;
	}

	/**
	 * Reporte les attributs OF/operation/article/localisation sur les evenements enfants.
	 */
	public void setModifyList(){
		// Copies order, operation, article, location and matrSite onto each direct child only;
		// grandchildren, child matricules, dates and quantities are left unchanged. Every list
		// entry must be non-null.
		for (int i = 0; i < listEvtOfPers.size(); i++) {
			listEvtOfPers.get(i).setOf(this.of);
			listEvtOfPers.get(i).setOperation(this.operation);
			listEvtOfPers.get(i).setArticle(this.article);
			listEvtOfPers.get(i).setEquipement(this.equipement);
			listEvtOfPers.get(i).setAtelier(this.atelier);
			listEvtOfPers.get(i).setSectGeo(this.sectGeo);
			listEvtOfPers.get(i).setSectAna(this.sectAna);
			listEvtOfPers.get(i).setOfSite(this.ofSite);
			listEvtOfPers.get(i).setMatrSite(this.matrSite);
		}
	}

	public void resetFlagSupp() {

		setFlagSupp(false);

		// Clears this event's flag and that of each direct child; deeper descendants keep theirs.
		if (!listEvtOfPers.isEmpty()) {
			int size = listEvtOfPers.size();
			for (int i = 0; i < size; i++) {
				listEvtOfPers.get(i).setFlagSupp(false);
			}
		}
	}

	public String getDesiOf() {
		return desiOf;
	}

	public void setDesiOf(String desiOf) {
		this.desiOf = desiOf;
	}

	public String getDesiArticle() {
		return desiArticle;
	}

	public void setDesiArticle(String desiArticle) {
		this.desiArticle = desiArticle;
	}

	public String getDesiEquipe() {
		return desiEquipe;
	}

	public void setDesiEquipe(String desiEquipe) {
		this.desiEquipe = desiEquipe;
	}

	/**
	 * @return the flagSupp
	 */
	public boolean isFlagSupp() {
		return flagSupp;
	}

	/**
	 * @param flagSupp the flagSupp to set
	 */
	public void setFlagSupp(boolean flagSupp) {
		this.flagSupp = flagSupp;
	}
}
