/*
 * Base class for personnel Gantt managers, with helpers shared by subclasses such as
 * EvtGanttPersProdManager. It provides a state-code lookup and the date test that decides whether
 * two history records touch or overlap. It also prints a debug dump of history records. It keeps
 * no fields, so its methods need no particular call order.
 */
package fr.belvevik.optima.core.cjj.manager.beanmanager;

import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.util.DateUtcUtils;
import fr.belvevik.optima.core.cjj.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 
 * 
 * Classe de base des gestionnaires de Gantt du personnel
 * 
 * */
public class PersGanttManager {
	
	
	
	
	
	public String getCodeEtatPers(EvtPersonnelHisto evtPersHisto) {
		
		// Returns an empty string rather than null when the record has no state.
		String resCodePers="";
		
		EtatPersonnel etatPers=evtPersHisto.getEtatPers();
		if (etatPers!=null)
			resCodePers=etatPers.getCodeEtatPers();
		return resCodePers;
	}
	
	
	

	/**
	 * Determine si la date debut de l'evt suivant est inferieure ou egale a la date fin de l'evt courant
	 * @param evtPers
	 * @param evtPersNext
	 */
	protected boolean isDateBeginNextInfOrEqualsDateEnd(EvtPersonnelHisto evtPers,EvtPersonnelHisto evtPersNext) {
		
		boolean result=false;
		
		// Both dates are combined with their own offset fields before they are compared.
		Date dateFin=DateUtcUtils.getDateHeure(evtPers.getDateFinPers(),evtPers.getDeltHeurUtcFinPers());
		
		Date dateDebutNext=DateUtcUtils.getDateHeure(evtPersNext.getPk().getDateDebuPers(),evtPersNext.getDeltHeurUtcDebuPers());
		
		int resDate=dateFin.compareTo(dateDebutNext);
		
		// True when the current end is at or after the next start. Example: an end of 10:00 and a
		// next start of 10:00 give 0 and true, while a next start of 10:01 gives -1 and false.
		if (resDate==0 || resDate==1)
			result=true;
		
		return result;
	}
	
	
	
	
	
	

	
	public void traceListEvtPersHisto(List<EvtPersonnelHisto> listEvtPersHisto) {
		
		System.out.println(" ------------------------------------ ");
		System.out.println(" -----> BEGIN ListEvtPersHisto - size:"+listEvtPersHisto.size() );
		EvtPersonnelHistoPK pk=null;
		
		EtatPersonnel etatPers=null;
		
		OfOperation ofOper=null;
		OfListe ofListe=null;
		Article arti=null;
		
		String desiOf="";
		String desiOper="";
		String desiArti="";
		
		
		// Dates print as day/month/year with 24-hour time.
		SimpleDateFormat sdhf=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		for (EvtPersonnelHisto evtHisto:listEvtPersHisto) {
			
			// For each record, prints key codes, personnel dates and production start to standard
			// output.
			pk=evtHisto.getPk();
			
			System.out.println(" codeMatr: "+pk.getMatr()+" codeMach: "+pk.getCodeMach()+" codeOf:"+pk.getCodeOf()+
					" codeOper:"+pk.getCodeOper()+" codeArti:"+pk.getCodeArti()+" codeTach:"+pk.getCodeTach());
			
			System.out.println(" DateDebutPers:"+DateUtils.getDateString(pk.getDateDebuPers(),sdhf)
			+" DateFinPers:"+DateUtils.getDateString(evtHisto.getDateFinPers(),sdhf));
			
			System.out.println(" DateDebutProd:"+DateUtils.getDateString(pk.getDateDebuProd(),sdhf));
			
			ofOper=evtHisto.getOfOper();
			
			// The label line is printed only when the operation entity is loaded.
			if (ofOper!=null) {
				
				desiOper=ofOper.getDesiOper();
				
				ofListe=ofOper.getOfListe();
				if (ofListe!=null) {
					desiOf=ofListe.getDesiOf();
					arti=ofListe.getArticle();
					if (arti!=null)
						desiArti=arti.getDesiArti();
				}
				
				System.out.println(" desiOf:"+desiOf+" - desiOper:"+desiOper+" - desiArti:"+desiArti);
				
			}
			
			etatPers=evtHisto.getEtatPers();
			// State code, label and raw colour are printed only when a state is attached.
			if (etatPers!=null) {
				System.out.println(" EtatPers - code:"+etatPers.getCodeEtatPers()+" desi:"+
					etatPers.getDesiEtatPers() +" color:"+etatPers.getCoulSupe());
			}
			
			System.out.println(" ------------------------------------ ");
		}
		
		System.out.println(" -----> END ListEvtPersHisto - size:"+listEvtPersHisto.size() );
		
		System.out.println(" ------------------------------------ ");
		
	}
	
	

}
