/*
 * Turns a person's history events into two kinds of Gantt bars, state bars (EvtEtatPers) and
 * work-order bars (EvtOfPers), and stores both lists on an EventGanttPers. Both builders walk the
 * list with one ListIterator: they open a bar at the current event and absorb the following events
 * while they match and the inherited isDateBeginNextInfOrEqualsDateEnd check accepts them. They
 * then step the iterator back one place, so the first non-matching event opens the next bar. State
 * bars are grouped in the caller's order, while OF bars are grouped after the same list is sorted
 * in place, so the state bars must be built first.
 */
package fr.belvevik.optima.core.cjj.manager.beanmanager;

import fr.belvevik.optima.core.cjj.beans.EvtEtatPers;
import fr.belvevik.optima.core.cjj.beans.EvtOfPers;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EventGanttPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.Machine;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Relies on getCodeEtatPers and isDateBeginNextInfOrEqualsDateEnd inherited from PersGanttManager;
 * the only field declared here is the static comparator.
 */
public class EvtGanttPersManager extends PersGanttManager {
	
	/**
	 * Merges runs of consecutive events that have the same state code into one bar, in the list's
	 * current order. Example: A (state X, 8:00-9:00), B (X, 9:00-10:00), C (Y, 10:00-11:00); if
	 * the inherited check accepts B after A, the result is one X bar from 8:00 to 10:00 and one Y
	 * bar from 10:00 to 11:00.
	 */
	public List<EvtEtatPers> getListEvtEtatPers(List<EvtPersonnelHisto> listEvtPersHisto) {
		List<EvtEtatPers> result = new ArrayList<EvtEtatPers>();
		// A null or empty input yields an empty list rather than null.
		if(listEvtPersHisto!=null && listEvtPersHisto.size()>0) {
			ListIterator<EvtPersonnelHisto> it = listEvtPersHisto.listIterator();
			EvtPersonnelHisto evtPersHisto=null;
			EvtPersonnelHisto evtPersHistoSuiv=null;
			EvtPersonnelHisto evtPersHistoPrec=null;
			List<Date> listDateCale=null;
			boolean trouve=false;
			boolean end=false;
			EvtEtatPers evtEtatPers=null;
			while(it.hasNext()) {
				evtPersHisto = it.next();
				trouve=false;
				evtPersHistoSuiv=null;
				// Merge the following contiguous events that have the same state
				String codeEtatPers = this.getCodeEtatPers(evtPersHisto);
				// Running end of the bar, converted with the end-specific UTC offset of the event.
				Date dateFinPersLast = DateUtcUtils.getDateHeure(evtPersHisto.getDateFinPers(),evtPersHisto.getDeltHeurUtcFinPers());
				// A new list for each bar, because the bar keeps a reference to it.
				listDateCale = new ArrayList<Date>(); 
				Date dateCale = evtPersHisto.getDateCale();
				if(dateCale!=null) {
					listDateCale.add(dateCale);
				}
				evtPersHistoPrec = evtPersHisto;
				while(it.hasNext() && !trouve) {
					evtPersHistoSuiv = it.next();
					String codeEtatPersSuiv = this.getCodeEtatPers(evtPersHistoSuiv);
					// The date check compares against the last absorbed event, not the first one,
					// so a chain of touching events keeps merging.
					if (codeEtatPers.equalsIgnoreCase(codeEtatPersSuiv) && 
							this.isDateBeginNextInfOrEqualsDateEnd(evtPersHistoPrec,evtPersHistoSuiv)) {
						Date dateFinPersEvtSuiv = DateUtcUtils.getDateHeure(evtPersHistoSuiv.getDateFinPers(),evtPersHistoSuiv.getDeltHeurUtcFinPers());
						// Date.compareTo returns -1 when the first date is earlier, so only a
						// later end extends the bar; an event lying inside the bar cannot shorten
						// it.
						if(dateFinPersLast.compareTo(dateFinPersEvtSuiv) == -1) {
							dateFinPersLast = dateFinPersEvtSuiv;
						}
						dateCale = evtPersHistoSuiv.getDateCale();
						// Calendar dates are kept without duplicates, in order of first
						// appearance.
						if(dateCale!=null && !listDateCale.contains(dateCale)) {
							listDateCale.add(dateCale);
						}
						evtPersHistoPrec = evtPersHistoSuiv;
					}else {
						trouve=true;
						// Steps back over the non-matching event so that the outer it.next()
						// returns it again as the start of the next bar.
						evtPersHistoPrec = it.previous();
					}
				}
				// Every field except the end date and calendar dates comes from the first event of
				// the run.
				evtEtatPers = this.getEvtEtatPers(evtPersHisto);
				evtEtatPers.setDateFin(dateFinPersLast);
				evtEtatPers.setListDateCale(listDateCale);
				result.add(evtEtatPers);
				evtEtatPers.setDelta(evtPersHisto.getDeltHeurUtc().intValue());
				listDateCale=null;
			}
		}
		return result;
	}
	
	/**
	 * Copies one history event into a state bar, using the UTC offsets specific to each date for
	 * start, end and production start.
	 */
	private EvtEtatPers getEvtEtatPers(EvtPersonnelHisto evtPersHisto) {
		EvtEtatPers evtEtatPers = new EvtEtatPers();
		evtEtatPers.setDateDebut(DateUtcUtils.getDateHeure(evtPersHisto.getPk().getDateDebuPers(),evtPersHisto.getDeltHeurUtcDebuPers()));
		evtEtatPers.setDateFin(DateUtcUtils.getDateHeure(evtPersHisto.getDateFinPers(),evtPersHisto.getDeltHeurUtcFinPers()));
		evtEtatPers.setDateDebutProd(DateUtcUtils.getDateHeure(evtPersHisto.getPk().getDateDebuProd(),evtPersHisto.getDeltHeurUtcDebuProd()));
		evtEtatPers.setMatricule(evtPersHisto.getPk().getMatr());
		evtEtatPers.setEquipement(evtPersHisto.getPk().getCodeMach());
		evtEtatPers.setTerminal(evtPersHisto.getPk().getCodeTerm());
		Personnel pers = evtPersHisto.getPers();
		if(pers!=null) {
			evtEtatPers.setPrenom(pers.getPren());
			evtEtatPers.setNom(pers.getNom());
			evtEtatPers.setMatrSite(pers.getMatrSite());
		}
		// EtatPers
		EtatPersonnel etatPers = evtPersHisto.getEtatPers();
		if(etatPers!=null) {
			evtEtatPers.setEtatPers(etatPers.getCodeEtatPers());
			String desi = etatPers.getDesiEtatPers();
			// Falls back to the site state code when the designation is null or empty.
			if(desi==null || desi.isEmpty()) {
				desi = etatPers.getCodeEtatPersSite();
			}
			evtEtatPers.setDesiEtatPers(desi);
			// White is used when the state has no color.
			String value = "#ffffff";
			desi = etatPers.getCoulSupe();
			if(desi!=null) {
				value = ColorUtil.toHex(desi);
			}
			evtEtatPers.setColor(value);
			FamilleEtatPers familleEtatPers = etatPers.getFamiEtatPers();
			if(familleEtatPers!=null) {
				evtEtatPers.setFamiEtatPers(familleEtatPers.getCodeFamiEtat());
			}
			
		}
		// Only the value O marks the bar as corrected; any other value, including null, gives
		// false.
		if(evtPersHisto.getFlagCorr()==FlagValEnum.O) {
			evtEtatPers.setFlagcorr(true);
		}else {
			evtEtatPers.setFlagcorr(false);
		}
		evtEtatPers.setCodeMach(evtPersHisto.getPk().getCodeMach());
		evtEtatPers.setCodeOF(evtPersHisto.getPk().getCodeOf());
		evtEtatPers.setCodeOper(evtPersHisto.getPk().getCodeOper());
		evtEtatPers.setCodeTach(evtPersHisto.getPk().getCodeTach());
		evtEtatPers.setCodeArti(evtPersHisto.getPk().getCodeArti());
		if(evtPersHisto.getSectAnal()!=null) {
			evtEtatPers.setCodeSectAnal(evtPersHisto.getSectAnal().getCodeSectAnal());	
		}
		if(evtPersHisto.getSectGeog()!=null) {
			evtEtatPers.setCodeSectGeog(evtPersHisto.getSectGeog().getCodeSectGeog());
		}
		if(evtPersHisto.getAtel()!=null) {
			evtEtatPers.setCodeAtel(evtPersHisto.getAtel().getCodeAtel());
		}
		if(evtPersHisto.getEquiOper()!=null) {
			evtEtatPers.setCodeEquiOper(evtPersHisto.getEquiOper().getCodeEqui());
		}
		return evtEtatPers;
	}

	/**
	 * Orders by OF, operation, article and then person start date; the machine code is not part of
	 * the order, so for the same OF, operation and article, events alternating between machines by
	 * date are not adjacent and form separate bars.
	 */
	private static final Comparator<EvtPersonnelHisto> EVT_PERS_HISTO_OF_COMPARATOR =
		    new Comparator<EvtPersonnelHisto>() {
		        @Override
				public int compare(EvtPersonnelHisto o1, EvtPersonnelHisto o2) {
		        	int compOf = o1.getPk().getCodeOf().compareTo(o2.getPk().getCodeOf());
		            if (compOf != 0) {
		                return compOf;
		            }
		            int compOper = o1.getPk().getCodeOper().compareTo(o2.getPk().getCodeOper());
		            if (compOper != 0) {
		                return compOper;
		            }
		            int compArti = o1.getPk().getCodeArti().compareTo(o2.getPk().getCodeArti());
		            if (compArti != 0) {
		                return compArti;
		            }
		            int compDatePers = o1.getPk().getDateDebuPers().compareTo(o2.getPk().getDateDebuPers());
		            if (compDatePers!=0) {
                        return compDatePers;
                    }
		            return 0;
		        }
			};

	/**
	 * Merges consecutive events that share OF, operation, article and machine into one bar,
	 * summing their good and scrap quantities and keeping each merged event as a child entry.
	 */
	public List<EvtOfPers> getListEvtOfPers(List<EvtPersonnelHisto> listEvtPersHisto) {
		List<EvtOfPers> result = new ArrayList<EvtOfPers>();
		ListIterator<EvtPersonnelHisto> it=null;
		EvtPersonnelHisto evtPersHisto=null;
		EvtPersonnelHisto evtPersHistoSuiv=null;
		EvtPersonnelHisto evtPersHistoPrec=null;
		boolean trouve=false;
		List<EvtOfPers> listEvtOfPers=null;
		EvtOfPers evtOfPers=null;
		EvtOfPers evtOfPersSuiv=null;
		EvtOfPers evtOfPersEnd=null;
		Float sumQuanBonn = 0F;
		Float sumQuanRebu = 0F;
		int i=0;
		// Sorts the caller's list in place, so the list must not be null and its order is changed
		// for any later use.
		Collections.sort(listEvtPersHisto, EVT_PERS_HISTO_OF_COMPARATOR);
		it = listEvtPersHisto.listIterator();
		while(it.hasNext()) {
			evtPersHisto = it.next();
			// Merge the following contiguous events on the same OF, operation, article and machine
			String codeOf = evtPersHisto.getPk().getCodeOf();
			String codeOper = evtPersHisto.getPk().getCodeOper();
			String codeArti = evtPersHisto.getPk().getCodeArti();
			String codeMach = evtPersHisto.getPk().getCodeMach();
			// Events whose OF code is "-" produce no bar; they are skipped one by one, because a
			// following event cannot match "-" and is rewound.
			if(!"-".equalsIgnoreCase(codeOf)) {
				trouve=false;
				evtOfPers = this.getEvtOfPers(evtPersHisto);
				listEvtOfPers = new ArrayList<EvtOfPers>(); 
				listEvtOfPers.add(evtOfPers);
				Date dateFinPersLast = evtOfPers.getDateFin();
				// getEvtOfPers never leaves these quantities null, so the sums always restart from
				// the first event of each bar.
				if(evtOfPers.getQuandbonne()!=null) {
					sumQuanBonn =evtOfPers.getQuandbonne();	
				}
				if(evtOfPers.getQuandrebut()!=null) {
					sumQuanRebu = evtOfPers.getQuandrebut();
				}
				// This per-event delta is set on the first child; the bar itself gets the same
				// value below.
				evtOfPers.setDelta(evtPersHisto.getDeltHeurUtc().intValue());
				evtPersHistoPrec = evtPersHisto;
				while(it.hasNext() && !trouve) {
					evtPersHistoSuiv = it.next();
					String codeOfSuiv = evtPersHistoSuiv.getPk().getCodeOf();
					String codeOperSuiv = evtPersHistoSuiv.getPk().getCodeOper();
					String codeArtiSuiv = evtPersHistoSuiv.getPk().getCodeArti();
					String codeMachSuiv = evtPersHistoSuiv.getPk().getCodeMach();
					if (codeOf.equalsIgnoreCase(codeOfSuiv) && 
						codeOper.equalsIgnoreCase(codeOperSuiv) &&
						codeArti.equalsIgnoreCase(codeArtiSuiv) &&
						codeMach.equalsIgnoreCase(codeMachSuiv) &&
						this.isDateBeginNextInfOrEqualsDateEnd(evtPersHistoPrec,evtPersHistoSuiv)) {
						
						evtOfPersSuiv = this.getEvtOfPers(evtPersHistoSuiv);
						listEvtOfPers.add(evtOfPersSuiv);
						// Unlike the state bars, the end is taken from the last absorbed event,
						// not the latest end seen.
						dateFinPersLast = DateUtcUtils.getDateHeure(evtPersHistoSuiv.getDateFinPers(),evtPersHistoSuiv.getDeltHeurUtcFinPers());
						if(evtPersHistoSuiv.getQuanBonn()!=null) {
							// Example: the first event has good 5 and scrap null (so 0), the next
							// has good 3 and scrap 1; the bar gets good 8 and scrap 1.
							sumQuanBonn = sumQuanBonn+evtPersHistoSuiv.getQuanBonn();
						}
						if(evtPersHistoSuiv.getQuanRebu()!=null) {
							sumQuanRebu = sumQuanRebu+evtPersHistoSuiv.getQuanRebu();
						}
						evtPersHistoPrec = evtPersHistoSuiv;
					}else {
						trouve=true;
						evtPersHistoPrec = it.previous();
					}
				}
				// The bar is a copy of the first child's attributes with the merged end, the sums
				// and the list of children.
				evtOfPersEnd = evtOfPers.duplicateAttribut();
				evtOfPersEnd.setDateFin(dateFinPersLast);
				evtOfPersEnd.setQuandbonne(sumQuanBonn);
				evtOfPersEnd.setQuandrebut(sumQuanRebu);
				evtOfPersEnd.setDelta(evtPersHisto.getDeltHeurUtc().intValue());
				evtOfPersEnd.setListEvtOfPers(listEvtOfPers);
				result.add(evtOfPersEnd);
				listEvtOfPers=null;
			}
			i++;
		}
		
		return result;
	}
	
	/**
	 * Builds one OF entry from a single history event; null quantities become 0.
	 */
	private EvtOfPers getEvtOfPers(EvtPersonnelHisto evtPersHisto) {
		EvtOfPers evtOfPers = new EvtOfPers();
		// Equipement
		Machine mach = evtPersHisto.getMach();
		if(mach!=null) {
			evtOfPers.setEquipement(mach.getCodeMach());
			Atelier atel = mach.getAtel();
			if(atel!=null) {
				evtOfPers.setAtelier(atel.getCodeAtel());	
			}
			SectionGeo sectGeo = mach.getSectGeog();
			if(sectGeo!=null) {
				evtOfPers.setSectGeo(sectGeo.getCodeSectGeog());
			}
			SectionAna sectAnal = mach.getSectAnal();
			if(sectAnal!=null) {
				evtOfPers.setSectAna(sectAnal.getCodeSectAnal());
			}
		}
		evtOfPers.setTerminal(evtPersHisto.getPk().getCodeTerm());
		evtOfPers.setTach(evtPersHisto.getPk().getCodeTach());
		// EtatPers
		EtatPersonnel etatPers = evtPersHisto.getEtatPers();
		if(etatPers!=null) {
			evtOfPers.setEtatPers(etatPers.getCodeEtatPers());
			evtOfPers.setDesiEtatPers(etatPers.getDesiEtatPers());
			FamilleEtatPers fEtatPers = etatPers.getFamiEtatPers();
			if(fEtatPers!=null) {
				evtOfPers.setFamiEtatPers(fEtatPers.getCodeFamiEtat());
			}
		}
		// EvtPersHisto
		// Date
		Date date = DateUtcUtils.getDateHeure(evtPersHisto.getPk().getDateDebuPers(),evtPersHisto.getDeltHeurUtcDebuPers());;
		evtOfPers.setDateDebut(date);    
		date = DateUtcUtils.getDateHeure(evtPersHisto.getDateFinPers(),evtPersHisto.getDeltHeurUtcFinPers());;
		evtOfPers.setDateFin(date);    
		date = evtPersHisto.getDateCale();
		if(date!=null) {
			// Adds the calendar date to the list already held by the new EvtOfPers.
			evtOfPers.getListDateCale().add(date);
		}
		evtOfPers.setOf(evtPersHisto.getPk().getCodeOf());
		evtOfPers.setOperation(evtPersHisto.getPk().getCodeOper());
		evtOfPers.setArticle(evtPersHisto.getPk().getCodeArti());
		OfOperation ofOper = evtPersHisto.getOfOper();
		if(ofOper!=null) {
			String desi = ofOper.getDesiOper();
			// Falls back to the operation code when the operation designation is null or empty.
			if(desi==null || desi.isEmpty()) {
				desi=ofOper.getPk().getCodeOper();
			}
			evtOfPers.setDesiOperation(desi);
			String value = "#ffffff";
			desi = ofOper.getCoulPlanHex();
			if(desi!=null) {
				value = ColorUtil.toHex(desi);
			}
			evtOfPers.setColor(value);
			OfListe ofListe = ofOper.getOfListe();
			if(ofListe!=null) {
				evtOfPers.setOfSite(ofListe.getCodeOfSite());
				evtOfPers.setDesiOf(ofListe.getDesiOf());
				Article arti = ofListe.getArticle();
				if(arti!=null) {
					// The article designation is used only when the OF's article matches the
					// event's article, ignoring case; otherwise it is left empty.
					if(arti.getCodeArti().equalsIgnoreCase(evtPersHisto.getPk().getCodeArti())){
						evtOfPers.setDesiArticle(arti.getDesiArti());
					}else {
						evtOfPers.setDesiArticle("");
					}
				}else {
					evtOfPers.setDesiArticle("");
				}
			}else {
				// Without an OF record the designations are blanked, but without an OfOperation
				// they are not set here at all.
				evtOfPers.setDesiOf("");
				evtOfPers.setDesiArticle("");
			}
		}
		if(evtPersHisto.getFlagCorr()==FlagValEnum.O) {
			evtOfPers.setFlagcorr(true);
		}else {
			evtOfPers.setFlagcorr(false);
		}
		Float valueFloat = evtPersHisto.getQuanBonn();
		if(valueFloat==null) {
			valueFloat=0F;
		}
		evtOfPers.setQuandbonne(valueFloat);
		valueFloat = evtPersHisto.getQuanRebu();
		if(valueFloat==null) {
			valueFloat=0F;
		}
		evtOfPers.setQuandrebut(valueFloat);
		
		valueFloat = evtPersHisto.getCadeTheo();
		if(valueFloat==null) {
			valueFloat=0F;
		}
		evtOfPers.setCadtheo(valueFloat);
		
		// Equipe
		Equipe equipe = evtPersHisto.getEqui();
		if(equipe!=null) {
			evtOfPers.setEquipe(equipe.getCodeEqui());
			evtOfPers.setDesiEquipe(equipe.getDesiEqui());
		}
		// Personnel
		Personnel pers = evtPersHisto.getPers();
		if(pers!=null) {
			// The personnel number comes from the Personnel relation, while state bars take it
			// from the event key.
			evtOfPers.setMatricule(pers.getMatr());
			evtOfPers.setMatrSite(pers.getMatrSite());
		}
		
		return evtOfPers;
	}

	public void traceListEvtEtatPers(List<EvtEtatPers> listEvtEtatPers) {
		// A new formatter on each call, because SimpleDateFormat is not thread-safe and is not
		// shared here.
		SimpleDateFormat sdhf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		System.out.println(" ------------------------------------ ");
		System.out.println(" -----> BEGIN ListEvtEtatPers - size:"+listEvtEtatPers.size());
		for(EvtEtatPers evtEtaPers:listEvtEtatPers) {
			System.out.println(" Matr:"+evtEtaPers.getMatricule());
			System.out.println(" EvtEtatPers - Code:"+evtEtaPers.getEtatPers()+" Desi:"+evtEtaPers.getDesiEtatPers());
			System.out.println(" dateDebut:"+DateUtils.getDateString(evtEtaPers.getDateDebut(),sdhf)+
			" dateFin:"+DateUtils.getDateString(evtEtaPers.getDateFin(),sdhf));
			System.out.println(" ------------------------------------- ");
		}
		System.out.println(" -----> END ListEvtEtatProduction - size:"+listEvtEtatPers.size());
		System.out.println(" ------------------------------------- ");
	}

	/**
	 * Fills both bar lists of the Gantt event from the same history list.
	 */
	public void createEventForGanttPers(EventGanttPers eventGanttPers, List<EvtPersonnelHisto> listEvtPersHisto) {

		List<EvtEtatPers> listEvtEtatPers = this.getListEvtEtatPers(listEvtPersHisto);
		// With no state bars, a single placeholder with personnel number "-" is added so the list
		// is never empty.
		if(listEvtEtatPers.isEmpty()) {
			EvtEtatPers evtEtatPers = new EvtEtatPers();
			evtEtatPers.setMatricule("-");
			evtEtatPers.setMatrSite("-");
			listEvtEtatPers.add(evtEtatPers);
		}
		
		// Must come after the state bars, because getListEvtOfPers sorts listEvtPersHisto in place
		// and would change the order used for state grouping.
		List<EvtOfPers> listEvtOfPers = this.getListEvtOfPers(listEvtPersHisto);
		if(listEvtOfPers.isEmpty()) {
			EvtOfPers evtOfPers = new EvtOfPers();
			evtOfPers.setOf("-");
			evtOfPers.setOfSite("-");
			listEvtOfPers.add(evtOfPers);
		}
		eventGanttPers.setListEvtEtatPers(listEvtEtatPers);
		eventGanttPers.setListEvtOfPers(listEvtOfPers);
	}
}
