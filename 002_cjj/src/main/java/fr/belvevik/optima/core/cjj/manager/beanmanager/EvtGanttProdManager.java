/*
 * Turns a machine's production history records into the two event lists of a production Gantt
 * chart. One list holds machine-state bars and the other holds work-order operation bars. Each
 * builder walks a ListIterator and merges runs of neighbouring records whose next start is at or
 * before the previous end. When a record does not match, it steps the iterator back one place so
 * the outer loop starts a new bar at that record. The work-order builder sorts the caller's list
 * in place. Because of that, createEventForGanttProd runs the state grouping first, while the list
 * is still in the caller's order.
 */
package fr.belvevik.optima.core.cjj.manager.beanmanager;

import fr.belvevik.optima.core.cjj.beans.EvtEtatProduction;
import fr.belvevik.optima.core.cjj.beans.EvtOfOper;
import fr.belvevik.optima.core.cjj.manager.EvtGanttManager;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EventGanttProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.util.ColorUtil;
import fr.belvevik.optima.core.cjj.util.DateUtcUtils;
import fr.belvevik.optima.core.cjj.util.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Holds no fields, so one instance can serve any number of calls; all working state lives in local
 * variables of each method.
 */
public class EvtGanttProdManager extends EvtGanttManager {

	public EvtGanttProdManager() {
	}

	/**
	 * Returns one EvtEtatProduction per run of consecutive records that share a state code and
	 * touch or overlap in time; a null or empty input gives an empty list. Only neighbours in the
	 * given order are merged, so the list must already be in time order for each machine. For
	 * example, RUN 08:00-09:00, RUN 09:00-10:00 and STOP 10:00-10:30 give RUN 08:00-10:00 lasting
	 * 2.0 hours, then STOP 10:00-10:30.
	 */
	public List<EvtEtatProduction> getListEvtEtatMach(
			List<EvtProductionHisto> listEvtProdHisto) {
		List<EvtEtatProduction> result = new ArrayList<EvtEtatProduction>();

		if (listEvtProdHisto != null && listEvtProdHisto.size() > 0) {

			// ---------- Init ----------

			ListIterator<EvtProductionHisto> it = listEvtProdHisto
					.listIterator();
			EvtProductionHisto evtProdHisto = null;
			EvtProductionHisto evtProdHistoSuiv = null;
			EvtProductionHisto evtProdHistoPrec = null;
			List<Date> listDateCale = null;
			boolean trouve = false;
			boolean end = false;

			EvtEtatProduction evtEtatProd = null;

			
			String codeEtatMachSuiv;
			Date dateFinProdEvtSuiv, dateCale;
			
			while (it.hasNext()) {
				evtProdHisto = it.next();
				trouve = false;
				evtProdHistoSuiv = null;
				String codeEtatMach = getCodeEtatMach(evtProdHisto);
				// Running end of the current bar, taken from the first record and possibly pushed
				// later by the records merged into it.
				Date dateFinProdLast = DateUtcUtils.getDateHeure(evtProdHisto.getDateFinProd(), evtProdHisto.getDeltHeurUtcFinProd());
				listDateCale = new ArrayList<Date>();
				dateCale = evtProdHisto.getDateCale();
				if(dateCale != null){
					listDateCale.add(dateCale);
				}
				evtProdHistoPrec = evtProdHisto;
				// Records consumed here are absorbed into the current bar, so the outer loop never
				// visits them again.
				while (it.hasNext() && !trouve) {
					evtProdHistoSuiv = it.next();
					codeEtatMachSuiv = getCodeEtatMach(evtProdHistoSuiv);
					// Each record is compared with the last one merged, not with the first, so a
					// chain of back-to-back records becomes a single bar.
					if ((codeEtatMach.equalsIgnoreCase(codeEtatMachSuiv)) && (isDateBeginNextInfOrEqualsDateEnd(evtProdHistoPrec, evtProdHistoSuiv))) {
						dateFinProdEvtSuiv = DateUtcUtils.getDateHeure(evtProdHistoSuiv.getDateFinProd(), evtProdHistoSuiv.getDeltHeurUtcFinProd());
						// Keeps the latest end seen. A merged record that lies wholly inside an
						// earlier one therefore cannot shorten the bar.
						if (dateFinProdLast.compareTo(dateFinProdEvtSuiv) == -1) {
							dateFinProdLast = dateFinProdEvtSuiv;
						}
						dateCale = evtProdHistoSuiv.getDateCale();
						// Collects each distinct calage date of the run, in the order met.
						if(dateCale != null && (!listDateCale.contains(dateCale))){
							listDateCale.add(dateCale);
						}
						evtProdHistoPrec = evtProdHistoSuiv;
					} else {
						trouve = true;
						// Steps back so the outer next() returns this non-matching record again as
						// the start of the next bar.
						evtProdHistoPrec = it.previous();
					}
				}
				// The start and the other attributes come from the first record of the run; only
				// the end, the duration, the calage dates and the delta are replaced afterwards.
				evtEtatProd = getEvtEtatProd(evtProdHisto);
				evtEtatProd.setDateheurefin(dateFinProdLast);
				float duree = calculDuree(evtEtatProd.getDateheuredebut(), evtEtatProd.getDateheurefin());
				evtEtatProd.setDuree(duree);
				evtEtatProd.setListDateCale(listDateCale);
				evtEtatProd.setDelta(evtProdHisto.getDeltHeurUtc());
				result.add(evtEtatProd);
				listDateCale = null;
			}
		}

		return result;
	}

	/**
	 * Gives an empty string when the record has no machine state, so records without a state group
	 * together like any other shared code.
	 */
	private String getCodeEtatMach(EvtProductionHisto evtProdHisto) {
		String resCodeMach = "";
		EtatMachine etatMach = evtProdHisto.getEtatMach();
		if (etatMach != null) {
			resCodeMach = etatMach.getCodeEtatMach();
		}
		return resCodeMach;
	}

	/**
	 * True when the next record starts at or before the end of the current one, for example end
	 * 09:00 and next start 09:00 or 08:55. Each date is first combined with its own UTC delta
	 * field through DateUtcUtils.getDateHeure.
	 */
	private boolean isDateBeginNextInfOrEqualsDateEnd(EvtProductionHisto evProd, EvtProductionHisto evtProdNext) {
		boolean result = false;

		Date dateFin = DateUtcUtils.getDateHeure(evProd.getDateFinProd(), evProd.getDeltHeurUtcFinProd());
		Date dateDebutNext = DateUtcUtils.getDateHeure(evtProdNext.getPk().getDateDebuProd(), evtProdNext.getDeltHeurUtcDebuProd());
		int resDate = dateFin.compareTo(dateDebutNext);
		// Date.compareTo gives 1 when dateFin is later and 0 when both are equal, so either case
		// means the two records touch or overlap.
		if (resDate == 0 || resDate == 1) {
			result = true;
		}
		return result;
	}

	/**
	 * Builds a single-record state event; the callers then overwrite its end with the end of the
	 * whole merged run.
	 */
	private EvtEtatProduction getEvtEtatProd(EvtProductionHisto evtProdHisto) {
		EvtEtatProduction evtEtatProd = new EvtEtatProduction();
		// Date
		evtEtatProd.setDateheuredebut(DateUtcUtils.getDateHeure(evtProdHisto.getPk().getDateDebuProd(), evtProdHisto.getDeltHeurUtcDebuProd()));
		evtEtatProd.setDateheurefin(DateUtcUtils.getDateHeure(evtProdHisto.getDateFinProd(), evtProdHisto.getDeltHeurUtcFinProd()));
		// Machine
		Machine mach = evtProdHisto.getMach();
		if (mach != null) {
			evtEtatProd.setEquipement(mach.getCodeMach());
			evtEtatProd.setCodeMachSite(mach.getCodeMachSite());
			String desi = mach.getDesiMach();
			// A missing or blank designation falls back to the machine's site code, so the label
			// is never left blank while a site code exists.
			if (desi == null || desi.isEmpty()) {
				desi = mach.getCodeMachSite();
			}
			evtEtatProd.setDesiequipement(desi);
		}
		// EtatMachine
		EtatMachine etatMach = evtProdHisto.getEtatMach();
		if(etatMach != null) {
			evtEtatProd.setEtatinitial(etatMach.getCodeEtatMach());
			// The initial state and the new state are both set to this record's code, since a
			// single record carries only one state.
			evtEtatProd.setNouveauetatequipement(etatMach.getCodeEtatMach());
			String desi = etatMach.getDesiEtatMach();
			if (desi == null || desi.isEmpty()) {
				desi = etatMach.getCodeEtatMachSite();
			}
			evtEtatProd.setDesietatinitial(desi);
			// White is the colour when the state has no colour; otherwise the stored value is
			// converted through ColorUtil.toHex.
			String value = "#ffffff";
			desi = etatMach.getCoulSupe();
			if(desi != null) {
				value = ColorUtil.toHex(desi);
			}
			evtEtatProd.setColor(value);
			FamilleEtatMach familleEtatMach = etatMach.getFamiEtatMach();
			if(familleEtatMach != null) {
				evtEtatProd.setFamilleetatequipement(familleEtatMach.getCodeFamiEtat());
			}
		}
		// Only the flag value O counts as corrected; any other value, including null, gives false.
		if(evtProdHisto.getFlagCorr() == FlagValEnum.O) {
			evtEtatProd.setFlagcorr(true);	
		}else {
			evtEtatProd.setFlagcorr(false);
		}	
		evtEtatProd.setTerm(evtProdHisto.getPk().getCodeTerm());
		evtEtatProd.setTach(evtProdHisto.getPk().getCodeTach());

		return evtEtatProd;
	}

	/**
	 * Orders records by OF code, then operation, then article, then raw start date, so records of
	 * the same operation sit next to each other in time order. getListEvtOfOper needs that order
	 * for its neighbour-only merging. The string comparisons are case-sensitive.
	 */
	private static final Comparator<EvtProductionHisto> EVT_PROD_HISTO_OF_COMPARATOR = new Comparator<EvtProductionHisto>() {
		public int compare(EvtProductionHisto o1, EvtProductionHisto o2) {
			int compOf = o1.getPk().getCodeOf().compareTo(o2.getPk().getCodeOf());
			if (compOf != 0)
				return compOf;

			int compOper = o1.getPk().getCodeOper().compareTo(o2.getPk().getCodeOper());
			if (compOper != 0)
				return compOper;

			int compArti = o1.getPk().getCodeArti().compareTo(o2.getPk().getCodeArti());
			if (compArti != 0)
				return compArti;
			
			// Compares the stored start dates without applying the UTC deltas used elsewhere.
			int compDateProd = o1.getPk().getDateDebuProd().compareTo(o2.getPk().getDateDebuProd());
			if (compDateProd != 0)
				return compDateProd;
			
			return 0;
		}
	};

	/**
	 * Returns one summary EvtOfOper per run of records with the same OF, operation and article
	 * (ignoring case) that touch or overlap in time. Records whose OF and operation are both "-"
	 * are left out. Each summary keeps the per-record events in its child list. Its good, reject
	 * and produced quantities are the sums over the run. For example, 08:00-09:00 with 10 good and
	 * 1 reject followed by 09:00-09:30 with 5 good gives 08:00-09:30, 15 good, 1 reject and two
	 * children.
	 */
	public List<EvtOfOper> getListEvtOfOper(List<EvtProductionHisto> listEvtProdHisto) {
		List<EvtOfOper> result = new ArrayList<EvtOfOper>();
		ListIterator<EvtProductionHisto> it = null;
		EvtProductionHisto evtProdHisto = null;
		EvtProductionHisto evtProdHistoSuiv = null;
		EvtProductionHisto evtProdHistoPrec = null;
		boolean trouve = false;
		List<EvtOfOper> listEvtOfOper = null;
		EvtOfOper evtOfOper = null;
		EvtOfOper evtOfOperSuiv = null;
		EvtOfOper evtOfOperEnd = null;
		Float sumQuanBonn = 0.0f;
		Float sumQuanRebu = 0.0f;
		Float sumQuanProd = 0.0f;

		// Sorts the caller's list itself, so the caller sees the new order after this call
		// returns.
		Collections.sort(listEvtProdHisto, EVT_PROD_HISTO_OF_COMPARATOR);
		it = listEvtProdHisto.listIterator();
		while (it.hasNext()) {
			evtProdHisto = it.next();
			String codeOf = evtProdHisto.getPk().getCodeOf();
			String codeOper = evtProdHisto.getPk().getCodeOper();
			String codeArti = evtProdHisto.getPk().getCodeArti();
			// Records with no work order, marked "-" for both OF and operation, produce no
			// operation bar at all.
			if ("-".equalsIgnoreCase(codeOf) && "-".equalsIgnoreCase(codeOper)) {
				continue;
			}
			trouve = false;

			// Init evtOfOper
			evtOfOper = getEvtOfOper(evtProdHisto);
			listEvtOfOper = new ArrayList<EvtOfOper>();
			listEvtOfOper.add(evtOfOper);
			Date dateFinProdLast = evtOfOper.getDateheurefin();
			// init attributAdd
			if(evtOfOper.getQuandbonne() != null) {
				// The three sums restart from the first record of each run; getEvtOfOper has
				// already turned its missing quantities into 0.
				sumQuanBonn = evtOfOper.getQuandbonne();
			}
			if(evtOfOper.getQuandrebut() != null) {
				sumQuanRebu = evtOfOper.getQuandrebut();
			}
			if(evtOfOper.getQuandprod() != null) {
				sumQuanProd = evtOfOper.getQuandprod();
			}
			evtProdHistoPrec = evtProdHisto;
			while (it.hasNext() && !trouve) {
				evtProdHistoSuiv = it.next();
				String codeOfSuiv = evtProdHistoSuiv.getPk().getCodeOf();
				String codeOperSuiv = evtProdHistoSuiv.getPk().getCodeOper();
				String codeArtiSuiv = evtProdHistoSuiv.getPk().getCodeArti();
				// Comparison is with the last record merged, so a chain of back-to-back records of
				// one operation forms a single bar.
				if ((codeOf.equalsIgnoreCase(codeOfSuiv)) && (codeOper.equalsIgnoreCase(codeOperSuiv))
						&& (codeArti.equalsIgnoreCase(codeArtiSuiv))
						&& (isDateBeginNextInfOrEqualsDateEnd(evtProdHistoPrec, evtProdHistoSuiv))) {

					// Ajout element liste
					evtOfOperSuiv = getEvtOfOper(evtProdHistoSuiv);
					listEvtOfOper.add(evtOfOperSuiv);
					// The end is that of the last record merged, not the latest end seen. The sort
					// by start date puts the last-starting record last.
					dateFinProdLast = DateUtcUtils.getDateHeure(evtProdHistoSuiv.getDateFinProd(), evtProdHistoSuiv.getDeltHeurUtcFinProd());
					// attributAdd
					if(evtProdHistoSuiv.getQuanBonn() != null) {
						// Missing quantities on later records are skipped rather than counted as
						// zero.
						sumQuanBonn = sumQuanBonn + evtProdHistoSuiv.getQuanBonn();
					}
					if(evtProdHistoSuiv.getQuanRebu() != null) {
						sumQuanRebu = sumQuanRebu + evtProdHistoSuiv.getQuanRebu();
					}
					if(evtProdHistoSuiv.getQuanProd() != null) {
						sumQuanProd = sumQuanProd + evtProdHistoSuiv.getQuanProd();
					}
					// previous
					evtProdHistoPrec = evtProdHistoSuiv;
				} else {
					trouve = true;
					// Steps back so the outer loop starts the next run at this record.
					evtProdHistoPrec = it.previous();
				}
			}
			// Save evtOfOper
			evtOfOperEnd = evtOfOper.duplicateAttribut();
			evtOfOperEnd.setDateheurefin(dateFinProdLast);
			evtOfOperEnd.setQuandbonne(sumQuanBonn);
			evtOfOperEnd.setQuandrebut(sumQuanRebu);
			evtOfOperEnd.setQuandprod(sumQuanProd);
			evtOfOperEnd.setListEvtOfOper(listEvtOfOper);
			evtOfOperEnd.setDelta(evtProdHisto.getDeltHeurUtc());
			result.add(evtOfOperEnd);
			listEvtOfOper = null;
		}
		return result;
	}

	/**
	 * Builds the event for a single record. The machine supplies the equipment, workshop and both
	 * sectors, and the state supplies the state code and designation. Dates are combined with
	 * their UTC deltas, the keys are copied, and labels, colour and article come from the OF
	 * operation and OF list.
	 */
	private EvtOfOper getEvtOfOper(EvtProductionHisto evtProdHisto) {
		EvtOfOper evtOfOper = new EvtOfOper();

		// Machine
		Machine mach = evtProdHisto.getMach();
		if (mach != null) {
			evtOfOper.setEquipement(mach.getCodeMach());
			Atelier atel = mach.getAtel();
			if (atel != null) {
				evtOfOper.setAtelier(atel.getCodeAtel());
			}
			SectionGeo sectGeo = mach.getSectGeog();
			if (sectGeo != null) {
				evtOfOper.setSecteurgeo(sectGeo.getCodeSectGeog());
			}
			SectionAna sectAnal = mach.getSectAnal();
			if (sectAnal != null) {
				evtOfOper.setSecteurana(sectAnal.getCodeSectAnal());
			}
		}
		// EtatMach
		EtatMachine etatMach = evtProdHisto.getEtatMach();
		if (etatMach != null) {
			evtOfOper.setNouveauetatequipement(etatMach.getCodeEtatMach());
			evtOfOper.setDesietatequipement(etatMach.getDesiEtatMach());
		}
		// Date
		Date date = DateUtcUtils.getDateHeure(evtProdHisto.getPk().getDateDebuProd(), evtProdHisto.getDeltHeurUtcDebuProd());
		evtOfOper.setDateheuredebut(date);
		date = DateUtcUtils.getDateHeure(evtProdHisto.getDateFinProd(), evtProdHisto.getDeltHeurUtcFinProd());
		evtOfOper.setDateheurefin(date);
		// At most one calage date is added here; the merged summary gets its children through
		// setListEvtOfOper instead.
		date = evtProdHisto.getDateCale();
		if(date != null){
			evtOfOper.getListDateCale().add(date);	
		}
		
		// Variables
		evtOfOper.setOf(evtProdHisto.getPk().getCodeOf());
		evtOfOper.setOperation(evtProdHisto.getPk().getCodeOper());
		evtOfOper.setArticle(evtProdHisto.getPk().getCodeArti());
		// OfOper
		OfOperation ofOper = evtProdHisto.getOfOper();
		if (ofOper != null) {
			String desi = ofOper.getDesiOper();
			// A blank operation designation falls back to the operation code, and a blank OF
			// designation falls back to the OF site code.
			if (desi == null || desi.isEmpty()) {
				desi = ofOper.getPk().getCodeOper();
			}
			evtOfOper.setDesioperation(desi);
			String value = "#ffffff";
			desi = ofOper.getCoulPlanHex();
			if(desi != null) {
				value = ColorUtil.toHex(desi);
			}
			evtOfOper.setColor(value);
			// OfListe
			OfListe ofListe = ofOper.getOfListe();
			if (ofListe != null) {
				evtOfOper.setOfSite(ofListe.getCodeOfSite());
				desi = ofListe.getDesiOf();
				if (desi == null || desi.isEmpty()) {
					desi = ofListe.getCodeOfSite();
				}
				evtOfOper.setDesiof(desi);
				// Article
				Article arti = ofListe.getArticle();
				if (arti != null) {
					// The article designation is shown only when the OF's article is the one on
					// the record; otherwise it is set to an empty string rather than left null.
					if (arti.getCodeArti().equalsIgnoreCase(evtProdHisto.getPk().getCodeArti())) {
						evtOfOper.setDesiarticle(arti.getDesiArti());
					} else {
						evtOfOper.setDesiarticle("");
					}
				} else {
					evtOfOper.setDesiarticle("");
				}
			}
		}
		// AttributAdd
		if(evtProdHisto.getFlagCorr() == FlagValEnum.O) {
			evtOfOper.setFlagcorr(true);	
		}else {
			evtOfOper.setFlagcorr(false);
		}
		// Missing good, reject, produced and theoretical cadence values become 0, so the totals in
		// getListEvtOfOper start from a number.
		Float valueFloat = evtProdHisto.getQuanBonn();
		if(valueFloat == null) {
			valueFloat = 0.0f;
		}
		evtOfOper.setQuandbonne(valueFloat);
		valueFloat = evtProdHisto.getQuanRebu();
		if(valueFloat == null) {
			valueFloat = 0.0f;
		}
		evtOfOper.setQuandrebut(valueFloat);
		valueFloat = evtProdHisto.getQuanProd();
		if(valueFloat == null) {
			valueFloat = 0.0f;
		}
		evtOfOper.setQuandprod(valueFloat);
		valueFloat = evtProdHisto.getCadeTheo();
		if(valueFloat == null) {
			valueFloat = 0.0f;
		}
		evtOfOper.setCadtheo(valueFloat);
		// The theoretical and real cavity counts are copied as they are, null included.
		evtOfOper.setPcycletheo(evtProdHisto.getNombEmprTheo());
		evtOfOper.setPpcyclereel(evtProdHisto.getNombEmprReel());
		// Outil
		Outil outil = evtProdHisto.getOuti();
		if(outil != null) {
			evtOfOper.setOutil(outil.getCodeOuti());
		}
		// Equipe
		Equipe equipe = evtProdHisto.getEqui();
		if(equipe != null) {
			evtOfOper.setEquipe(equipe.getCodeEqui());
			evtOfOper.setDesiequipe(equipe.getDesiEqui());
		}
		// Other
		evtOfOper.setTerm(evtProdHisto.getPk().getCodeTerm());
		evtOfOper.setTach(evtProdHisto.getPk().getCodeTach());
		evtOfOper.setDelta(evtProdHisto.getDeltHeurUtc());
		
		return evtOfOper;
	}

	/**
	 * Prints each raw record to standard output with its keys, its dates as day/month/year
	 * hour:minute:second, and the designations and state colour found.
	 */
	public void traceListEvtProdHisto(List<EvtProductionHisto> listEvtProdHisto) {
		System.out.println(" ------------------------------------ ");
		System.out.println(" -----> BEGIN ListEvtProdHisto - size:" + listEvtProdHisto.size());
		EvtProductionHistoPK pk = null;
		EtatMachine etatMach = null;
		OfOperation ofOper = null;
		OfListe ofListe = null;
		Article arti = null;
		// Declared outside the loop, these keep the last values found. A record whose OF list or
		// article is absent therefore prints the designation of an earlier record.
		String desiOf = "";
		String desiOper = "";
		String desiArti= "";
		SimpleDateFormat sdhf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		for (EvtProductionHisto evtHisto : listEvtProdHisto) {
			pk = evtHisto.getPk();
			System.out.println(" codeMach: " + pk.getCodeMach() + " codeOf:" + pk.getCodeOf() + " codeOper:"
					+ pk.getCodeOper() + " codeArti:" + pk.getCodeArti() + " codeTach:" + pk.getCodeTach());
			System.out.println(" DateDebutProd:" + DateUtils.getDateString(pk.getDateDebuProd(), sdhf) 
					+" DateFinProd:" + DateUtils.getDateString(evtHisto.getDateFinProd(), sdhf));
			ofOper = evtHisto.getOfOper();
			if(ofOper != null) {
				desiOper = ofOper.getDesiOper();
				ofListe = ofOper.getOfListe();
				if(ofListe != null) {
					desiOf = ofListe.getDesiOf();
					arti = ofListe.getArticle();
					if(arti != null) {
						desiArti = arti.getDesiArti();
					}
				}
				System.out.println(" desiOf:" + desiOf + " - desiOper:" + desiOper + " - desiArti:" + desiArti);
			}
			etatMach = evtHisto.getEtatMach();
			if(etatMach != null) {
				System.out.println(" EtatMach - code:" + etatMach.getCodeEtatMach() + " desi:" + etatMach.getDesiEtatMach()
					+ " color:"+etatMach.getCoulSupe());
			}
			System.out.println(" ------------------------------------ ");
		}
		System.out.println(" -----> END ListEvtProdHisto - size:" + listEvtProdHisto.size());
		System.out.println(" ------------------------------------ ");
	}

	/**
	 * Prints each state bar with its machine, state, family and formatted start and end to
	 * standard output.
	 */
	public void traceListEvtEtatProd(List<EvtEtatProduction> listEvtEtatProd) {
		SimpleDateFormat sdhf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		System.out.println(" ------------------------------------ ");
		System.out.println(" -----> BEGIN ListEvtEtatProduction - size:" + listEvtEtatProd.size());
		for (EvtEtatProduction evtEtaProd : listEvtEtatProd) {
			System.out.println(" EvtEtatProduction - Mach:" + evtEtaProd.getEquipement()
				+ " etatInit:" + evtEtaProd.getEtatinitial()
				+ " familleEtat:" + evtEtaProd.getFamilleetatequipement());
			System.out.println(" dateDebut:" +  DateUtils.getDateString(evtEtaProd.getDateheuredebut(), sdhf)
				+ " dateFin:" +  DateUtils.getDateString(evtEtaProd.getDateheurefin(), sdhf));
			System.out.println(" ------------------------------------- ");
		}
		System.out.println(" -----> END ListEvtEtatProduction - size:" + listEvtEtatProd.size());
		System.out.println(" ------------------------------------- ");
	}
	
	/**
	 * Prints each operation summary and then every child event in its list to standard output.
	 */
	public void traceListEvtOfOper(List<EvtOfOper> listEvtOfOper) {
		SimpleDateFormat sdhf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		System.out.println(" ------------------------------------- ");
		System.out.println(" BEGIN ListEvtOfOper - size:" + listEvtOfOper.size());
		List<EvtOfOper> listEvt = null;
		
		for (EvtOfOper evtOfOper : listEvtOfOper) {
			System.out.println(" Mach:" + evtOfOper.getEquipement()
				+ " of:" + evtOfOper.getOf()
				+ " oper:"+ evtOfOper.getOperation()
				+ " article:" + evtOfOper.getArticle());
			System.out.println(" dateDebut:" +  DateUtils.getDateString(evtOfOper.getDateheuredebut(), sdhf)
			+ " dateFin:" +  DateUtils.getDateString(evtOfOper.getDateheurefin(), sdhf));
			listEvt = evtOfOper.getListEvtOfOper();
			if(listEvt != null) {
				System.out.println(" -----> ListEvtOfOper - size: " + listEvt.size());
				for (EvtOfOper evt : listEvt) {
					System.out.println(" -- Mach:" + evt.getEquipement());
					System.out.println(" of:" + evt.getOf() + " desiOf:"+ evt.getDesiof());
					System.out.println(" oper:" + evt.getOperation() + " desiOper:"+ evt.getOperation());
					System.out.println(" article:" + evt.getArticle() + " desiArticle:"+ evt.getDesiarticle());
					System.out.println(" dateDebut:" +  DateUtils.getDateString(evt.getDateheuredebut(), sdhf)
					+ " dateFin:" +  DateUtils.getDateString(evt.getDateheurefin(), sdhf));
				}
			}
			System.out.println(" ------------------------------------- ");
		}
		System.out.println(" END ListEvtOfOper - size:" + listEvtOfOper.size());
		System.out.println(" ------------------------------------- ");
	}
	
	/**
	 * Returns the gap between two dates in hours, rounded to two decimals. For example, 100
	 * minutes gives 6,000,000 ms, then 100.0 minutes, then 1.6667 hours, formatted as "1.67" and
	 * parsed back to 1.67. An end before the start gives a negative value.
	 */
	private float calculDuree(Date dateheuredebut, Date dateheurefin) {
		float result = 0;
		// diff en Millisecondes
		long date1 = dateheuredebut.getTime();
		long date2 = dateheurefin.getTime();
		// Measured in epoch milliseconds, so the zone of either Date plays no part in the gap.
		long ecart = date2 - date1;
		// diff en minutes
		float duree1 = (float) ecart / (float) (1000 * 60);
		// diff en heures
		duree1 = duree1 / 60;
		// The result goes through text and back through Float.parseFloat; Locale.ROOT keeps the
		// decimal separator a dot whatever the default locale.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		df.setMaximumFractionDigits(2);
		// DecimalFormat's default half-even rounding is applied on the way to text. For example,
		// 1.005 hours can come out as 1.0 rather than 1.01.
		result = Float.parseFloat(df.format(duree1));
		return result;
	}
	
	/**
	 * Fills the Gantt holder with both event lists built from the same history.
	 */
	public void createEventForGanttProd(EventGanttProd eventGanttProd, List<EvtProductionHisto> listEvtProdHisto) {
		// Must run before getListEvtOfOper, because that method sorts the list in place and would
		// replace the time order that the state grouping relies on.
		List<EvtEtatProduction> listEvtEtatProd = getListEvtEtatMach(listEvtProdHisto);
		// An empty result is replaced by a single placeholder with equipment "-", so the chart
		// always receives at least one state entry; the operation list likewise gets a placeholder
		// whose OF and OF site are "-".
		if(listEvtEtatProd.size() ==0) {
			EvtEtatProduction evtEtatProd = new EvtEtatProduction();
			evtEtatProd.setEquipement("-");
			listEvtEtatProd.add(evtEtatProd);
		}

		List<EvtOfOper> listEvtOfOper = getListEvtOfOper(listEvtProdHisto);
		if(listEvtOfOper.size() ==0) {
			EvtOfOper evtOfOper = new EvtOfOper();
			evtOfOper.setOf("-");
			evtOfOper.setOfSite("-");
			listEvtOfOper.add(evtOfOper);
		}

		eventGanttProd.setListEvtEtatProd(listEvtEtatProd);
		eventGanttProd.setListEvtOfOper(listEvtOfOper);
	}
}
