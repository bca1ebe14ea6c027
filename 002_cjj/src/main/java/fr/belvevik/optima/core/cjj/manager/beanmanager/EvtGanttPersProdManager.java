/*
 * Turns personnel history records into Gantt-ready personnel events. Runs of neighbouring records
 * with the same matricule, OF, operation, article and state, whose times touch or overlap, are
 * merged into one event. getListEvtPers walks the input with a single ListIterator. It calls
 * getEvtPers to map each record, and isCodeEqual plus the inherited date test to decide whether
 * the next record extends the current group. createEventForGanttProd stores the merged list on an
 * EventGanttProd, and only adjacent records are ever compared, so mergeable records must sit next
 * to each other in the input.
 */
package fr.belvevik.optima.core.cjj.manager.beanmanager;

import fr.belvevik.optima.core.cjj.beans.EvtPersonnel;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EventGanttProd;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.util.ColorUtil;
import fr.belvevik.optima.core.cjj.util.DateUtcUtils;
import fr.belvevik.optima.core.cjj.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Adds production-Gantt grouping on top of the shared date test inherited from PersGanttManager.
 */
public class EvtGanttPersProdManager extends PersGanttManager{
	
	
	/**
	 * get List EvtPers from List EvtPersHisto
	 * En cas d'activités consécutives alors on les regroupe => un nouveau EvtPers
	 * @param listEvtPersHisto
	 * @return List<EvtPers>
	 */
	public List<EvtPersonnel> getListEvtPers(List<EvtPersonnelHisto> listEvtPersHisto) {
		
		// Holds one EvtPersonnel per group and stays empty for null or empty input.
		List<EvtPersonnel> result=new ArrayList<>();
		
		
		
		if (listEvtPersHisto!=null && listEvtPersHisto.size()>0) {
			
			// One iterator serves both loops, so records consumed by the inner loop are not
			// visited again by the outer loop.
			ListIterator<EvtPersonnelHisto> it=listEvtPersHisto.listIterator();
			
			EvtPersonnelHisto evtPersHisto=null;
			EvtPersonnelHisto evtPersHistoSuiv=null;
			EvtPersonnelHisto evtPersHistoPrec=null;
			
			List<Date> listDateCale=null;
			
			// Set when the inner loop meets a record that cannot join the current group, which
			// ends that loop.
			boolean trouve=false;
			
			List<EvtPersonnel> listEvtPers=null;
			
			EvtPersonnel evtPers=null;
			EvtPersonnel evtPersSuiv=null;
			EvtPersonnel evtPersEnd = null;
			
			EvtPersonnel evtPersClone = null;
			
			while (it.hasNext()) {
			
				evtPersHisto=it.next();
				
				trouve=false;
				evtPersHistoSuiv=null;
				
				// The group head keeps the first record's start date, while its end date is
				// overwritten after the inner loop.
				evtPers=getEvtPers(evtPersHisto);
				
				listEvtPers=new ArrayList<>();
				
				// The first sub-event is evtPers.duplicate(), not evtPers itself, which later
				// receives this sub-list and the widened end date.
				evtPersClone = evtPers.duplicate();
				
				listEvtPers.add(evtPersClone);
				
				// Tracks the latest end date seen in the group, starting from this record's end
				// combined with its UTC offset.
				Date dateFinPersLast=DateUtcUtils.getDateHeure(evtPersHisto.getDateFinPers(),evtPersHisto.getDeltHeurUtcFinPers());
				
			
				
				// Each candidate is tested against the last merged record, not against the group's
				// widest end date.
				evtPersHistoPrec=evtPersHisto;
				
				
				while( it.hasNext() && (!trouve) ) {
					
					evtPersHistoSuiv=it.next();
					
					// Example: A runs 08:00–10:00 and B runs 10:00–11:00 with the same codes, so
					// they merge because B starts at A's end. C runs 11:30–12:00, fails the date
					// test against B, and starts a new group.
					if (isCodeEqual(evtPersHistoPrec,evtPersHistoSuiv)
							&& 
							isDateBeginNextInfOrEqualsDateEnd(evtPersHistoPrec,evtPersHistoSuiv)
							) {
						
						evtPersSuiv=getEvtPers(evtPersHistoSuiv);
						listEvtPers.add(evtPersSuiv);
						
						// Modifier date Fin de PERS
						Date dateFinPersEvtSuiv=DateUtcUtils.getDateHeure(evtPersHistoSuiv.getDateFinPers(),
								evtPersHistoSuiv.getDeltHeurUtcFinPers());
						
						// The end date only moves later, so a merged record that finishes inside
						// the group leaves it unchanged.
						if (dateFinPersLast.compareTo(dateFinPersEvtSuiv)==-1)
							
							dateFinPersLast=dateFinPersEvtSuiv;
						
						
						evtPersHistoPrec=evtPersHistoSuiv;
						
					}
					else {
						
						trouve=true; // on sort de la boucle
						// previous() steps back over the rejected record, so the outer next()
						// starts the following group with it.
						evtPersHistoPrec=it.previous();
					}
					
				}
				evtPers.setDateheurefin(dateFinPersLast);
				evtPers.setListEvtPers(listEvtPers);
				// The offset comes from the first record of the group and must be non-null, since
				// intValue is called on it.
				evtPers.setDelta(evtPersHisto.getDeltHeurUtc().intValue());
				
				result.add(evtPers);
			}
		}
		
		
		return result;
		
	}
	
	
	

	
	/**
	 * Déterminer si EvtPersHisto et le suivant ont les mêmes codes
	 * pour regrouper les activités consécutives
	 * @param evtPersHisto
	 * @param evtPersHistoSuiv
	 */
	private boolean isCodeEqual(EvtPersonnelHisto evtPersHisto,EvtPersonnelHisto evtPersHistoSuiv) {
		
		// Returns true only when matricule, OF, operation and article codes match ignoring case,
		// and both states are absent or share a code. If exactly one state is absent, the result
		// is false. The first record's key codes are dereferenced, so they must not be null.
		boolean res=false;

		String code=evtPersHisto.getPk().getMatr();
		String codeSuiv=evtPersHistoSuiv.getPk().getMatr();
		
		// matricule identique ?
		if (code.equalsIgnoreCase(codeSuiv)) {
			
			code=evtPersHisto.getPk().getCodeOf();
			codeSuiv=evtPersHistoSuiv.getPk().getCodeOf();
			
			// code of identique ?
			if (code.equalsIgnoreCase(codeSuiv)) {
				
				code=evtPersHisto.getPk().getCodeOper();
				codeSuiv=evtPersHistoSuiv.getPk().getCodeOper();
				
				// code operation identique ?
				if (code.equalsIgnoreCase(codeSuiv)) {
					
					code=evtPersHisto.getPk().getCodeArti();
					codeSuiv=evtPersHistoSuiv.getPk().getCodeArti();
					
					// code article identique ? 
					if (code.equalsIgnoreCase(codeSuiv)) {
						
						EtatPersonnel etatPers=evtPersHisto.getEtatPers();
						EtatPersonnel etatPersSuiv=evtPersHistoSuiv.getEtatPers();
						
						if (etatPers==null && etatPersSuiv==null) {
							res=true;
						}
						else if (etatPers!=null && etatPersSuiv!=null){
							
							code=etatPers.getCodeEtatPers();
							codeSuiv=etatPersSuiv.getCodeEtatPers();
							
							// code EtatPers identique ? 
							if (code.equalsIgnoreCase(codeSuiv)) {
								
								res=true;
							}
							
						}
					}
				}
			}
		}
		
		return res;
	}

	/**
	 * get EvtPers from EvtPersHisto
	 * @param evtPersHisto
	 */
	private EvtPersonnel getEvtPers(EvtPersonnelHisto evtPersHisto) {

		// Maps a single history record, with no grouping; each date is combined with its own UTC
		// offset field through DateUtcUtils.getDateHeure.
		EvtPersonnel evtPers=new EvtPersonnel();
		
		evtPers.setDateheuredebut(DateUtcUtils.getDateHeure(evtPersHisto.getPk().getDateDebuPers(),evtPersHisto.getDeltHeurUtcDebuPers()));
		evtPers.setDateheurefin(DateUtcUtils.getDateHeure(evtPersHisto.getDateFinPers(),evtPersHisto.getDeltHeurUtcFinPers()));
		
		evtPers.setDateDebutProd(DateUtcUtils.getDateHeure(evtPersHisto.getPk().getDateDebuProd(),evtPersHisto.getDeltHeurUtcDebuProd()));
		
		
		evtPers.setMatricule(evtPersHisto.getPk().getMatr());
		evtPers.setEquipement(evtPersHisto.getPk().getCodeMach());
		
		
		Personnel pers=evtPersHisto.getPers();
		if (pers!=null) {
			evtPers.setMatriculeSite(pers.getMatrSite());
			evtPers.setNom(pers.getNom());
			evtPers.setPrenom(pers.getPren());
		}
		
		
		EtatPersonnel etatPers=evtPersHisto.getEtatPers();
		
		if (etatPers!=null) {
			
			evtPers.setEtatpers(etatPers.getCodeEtatPers());
			
			// When the state has no label, its site code is shown instead.
			String desi=etatPers.getDesiEtatPers();
			
			if (desi==null || desi.isEmpty())
				desi=etatPers.getCodeEtatPersSite();
			
			evtPers.setDesiEtatPers(desi);
			
			// White is used when the state has no colour; otherwise ColorUtil turns the stored
			// value into hex.
			String value ="#ffffff"; 
			
			desi=etatPers.getCoulSupe();
			if (desi!=null) {
				
				value=ColorUtil.toHex(desi);
			}
			
			
			evtPers.setColor(value);
			
			
			FamilleEtatPers familleEtatPers=etatPers.getFamiEtatPers();
			if (familleEtatPers!=null) {
				evtPers.setFamilleetatpers(familleEtatPers.getCodeFamiEtat());
			}
			
		}
		
		OfOperation ofOper=evtPersHisto.getOfOper();
		
		// OF, operation and article codes are filled only when the operation entity is loaded,
		// although they are read from the key.
		if (ofOper!=null) {
			
			evtPers.setOf(evtPersHisto.getPk().getCodeOf());
			evtPers.setOperation(evtPersHisto.getPk().getCodeOper());
			
			evtPers.setArticle(evtPersHisto.getPk().getCodeArti());
			
			String desi=ofOper.getDesiOper();
			
			// An operation without a label shows its operation code.
			if (desi==null || desi.isEmpty())
				desi=ofOper.getPk().getCodeOper();
			evtPers.setDesiOperation(desi);

			OfListe ofListe=ofOper.getOfListe();
			if (ofListe!=null) {
				
				evtPers.setOfSite(ofListe.getCodeOfSite());
				
				desi=ofListe.getDesiOf();
				
				// An OF without a label shows its site code.
				if (desi==null || desi.isEmpty())
					desi=ofListe.getCodeOfSite();
				evtPers.setDesiOf(desi);
				
				
				Article arti=ofListe.getArticle();
				if (arti!=null) {
					// The article label is kept only when the OF's article matches the record's
					// article code, ignoring case; otherwise it is set to an empty string.
					if (arti.getCodeArti().equalsIgnoreCase(evtPersHisto.getPk().getCodeArti()))
						evtPers.setDesiArticle(arti.getDesiArti());
					else
						evtPers.setDesiArticle("");
				}
				else
					evtPers.setDesiArticle("");
				
			}
			
		}
		
		// True only for FlagValEnum.O; any other value, including null, gives false.
		if (evtPersHisto.getFlagCorr()==FlagValEnum.O)
			evtPers.setFlagCorr(true);
		else
			evtPers.setFlagCorr(false);
		
		evtPers.setTerm(evtPersHisto.getPk().getCodeTerm());

		
		evtPers.setTach(evtPersHisto.getPk().getCodeTach());
		
		// A null quantity defaults to 0, as do the reject quantity and theoretical rate below, so
		// these fields never hold null.
		Float valueFloat=evtPersHisto.getQuanBonn();
		if (valueFloat==null)
			valueFloat=(float) 0.0;
		evtPers.setQuandbonne(valueFloat);
		
		// Each event starts with a one-element list holding its calendar date, which may itself be
		// null.
		List<Date> listDateCale=new ArrayList<>();
		listDateCale.add(evtPersHisto.getDateCale());
		evtPers.setListDateCale(listDateCale);

		
		valueFloat=evtPersHisto.getQuanRebu();
		if (valueFloat==null)
			valueFloat=(float)0.0;
		evtPers.setQuandrebut(valueFloat);
		
		valueFloat=evtPersHisto.getCadeTheo();
		if (valueFloat==null)
			valueFloat=(float)0.0;
		evtPers.setCadtheo(valueFloat);
		
		// Sector, team and workshop fields stay unset when the related entity is missing.
		SectionGeo sectGeo=evtPersHisto.getSectGeog();
		if (sectGeo!=null)
			evtPers.setSecteurgeo(sectGeo.getCodeSectGeog());
		
		SectionAna sectAna=evtPersHisto.getSectAnal();
		if (sectAna!=null)
			evtPers.setSecteurana(sectAna.getCodeSectAnal());
		
		Equipe equi=evtPersHisto.getEqui();
		if (equi!=null) {
			evtPers.setEquipe(equi.getCodeEqui());
			evtPers.setDesiEquipe(equi.getDesiEqui());
		}
		
		Atelier atel=evtPersHisto.getAtel();
		if (atel!=null)
			evtPers.setAtelier(atel.getCodeAtel());
		
		return evtPers;
	}
	

	public void traceListEvtPers(List<EvtPersonnel> listEvtPers) {
		
		// Dates print as day/month/year with 24-hour time.
		SimpleDateFormat sdhf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		System.out.println(" ------------------------------------ ");
		System.out.println(" -----> BEGIN ListEvtPers - size:"+listEvtPers.size() );
		// Prints matricule, state and start/end dates of each event to standard output.
		for (EvtPersonnel evtPers:listEvtPers) {
			
			System.out.println(" Matr:"+evtPers.getMatricule());
			System.out.println(" EvtEtatPers - Code:"+evtPers.getEtatpers()+" Desi:"+evtPers.getDesiEtatPers());
			System.out.println(" dateDebut:"+DateUtils.getDateString(evtPers.getDateheuredebut(),sdhf)
			+" dateFin:"+DateUtils.getDateString(evtPers.getDateheurefin(),sdhf));
			
			System.out.println(" ------------------------------------- ");
		}
		
		System.out.println(" -----> END ListEvtEtatProduction - size:"+listEvtPers.size() );
		System.out.println(" ------------------------------------- ");
	}

	
	public void createEventForGanttProd(EventGanttProd eventGanttProd,List<EvtPersonnelHisto> listEvtPersHisto) {
		
		// An empty result also covers a null or empty history list.
		List<EvtPersonnel> listEvtPers=getListEvtPers(listEvtPersHisto);
		
		// A placeholder with "-" as both matricules is added, so the Gantt event never receives an
		// empty list.
		if (listEvtPers.size()==0) {
			EvtPersonnel evtPers=new EvtPersonnel();
			evtPers.setMatricule("-");
			evtPers.setMatriculeSite("-");
			listEvtPers.add(evtPers);
		}
		
		
		eventGanttProd.setListEvtPers(listEvtPers);
	}

	
}
