/*
 * Keeps production history events (EvtProductionHisto) consistent when an original event is
 * corrected from the Gantt chart. Each method takes plain Object arguments. Every method except
 * getDataDefaultIsNull silently does nothing unless those arguments are EvtProductionHisto. Data
 * flows in both directions: dates, state and tool move from the corrected event into the original,
 * while coefficients, counters and quantities move from the original into the corrected event.
 * Other methods sum, zero or reset the OF/operation data. The class holds no state, and across the
 * methods "-" stands for an absent code, 0f for an absent quantity and 1f for an absent
 * coefficient.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt;

import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.Personnel;

/**
 * 
 * Manager pour les données de la classe {@link EvtProductionHisto}.<br>
 * <br>
 * Les données liées à la production sont mis à jour lors du traitement des événements insérés depuis l’interface graphique de l’HDP.<br>
 * Prend en compte différentes actions :
 * - Met à jour les données d'un événement original à partir d'un événement corriger et initialiser les données d'un événement corriger.
 * - Initialiser les données d'un objet.
 * - Ajoute/annule les données quantifiés.
 * - Met à jour de nouvelles données autres choses que les données quantifiés.
 * - Change les données liées à l'état lors d'un changement d'état.
 * - Change les données liées à un changement d'OF/Opération.
 * - Remet à zéros les données lors de l'annulation d'un changement d'OF/Opération.
 * - Permet de remplacer des données null par des valeurs par défaut.
 * - Permet de remplacer des données Default par des valeurs null.
 *
 */
public class DataEvtProdManager implements DataEvtManager {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addDataInEvtOri(final  Object evtOri, final  Object evtCorr, final boolean flagCorrEtat) {
		// If either argument is not an EvtProductionHisto, nothing is changed and no error is
		// raised.
		if (evtOri instanceof EvtProductionHisto && evtCorr instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evtOri;
			EvtProductionHisto evtProdCorr = (EvtProductionHisto) evtCorr;
			// The start date is part of the primary key, so it is written through getPk(). The end
			// date and both UTC offsets are copied as they are, nulls included.
			evtProdOri.getPk().setDateDebuProd(evtProdCorr.getPk().getDateDebuProd());
			evtProdOri.setDateFinProd(evtProdCorr.getDateFinProd());
			evtProdOri.setDeltHeurUtcDebuProd(evtProdCorr.getDeltHeurUtcDebuProd());
			evtProdOri.setDeltHeurUtcFinProd(evtProdCorr.getDeltHeurUtcFinProd());
			final EtatMachine etatMach = evtProdCorr.getEtatMach();
			// A null state on the corrected event leaves the original's state untouched.
			if (etatMach != null) {
				final EtatMachine etatMachInit = evtProdOri.getEtatMach();
				if (etatMachInit != null) {
					// The state object is replaced only when the codes differ ignoring case. For
					// example, "arr" against "ARR" keeps the original object.
					if (!etatMach.getCodeEtatMach().equalsIgnoreCase(etatMachInit.getCodeEtatMach())) {
						evtProdOri.setEtatMach(etatMach);
					}
				} else {
					evtProdOri.setEtatMach(etatMach);
				}
			}
			// The tool is taken from the corrected event only when flagCorrEtat is false. A
			// missing tool becomes a new Outil with code "-".
			if (!flagCorrEtat) {
				Outil outil = evtProdCorr.getOuti();
				if (outil == null) {
					outil = new Outil();
					outil.setCodeOuti("-");
				} 
				evtProdOri.setOuti(outil);
			}
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addDataInEvtCorr(final  Object evtOri, final  Object evtCorr, final boolean flagCorrEtat, final boolean addQuantities) {
		if (evtOri instanceof EvtProductionHisto && evtCorr instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evtOri;
			EvtProductionHisto evtProdCorr = (EvtProductionHisto) evtCorr;
			// These copies overwrite whatever the corrected event already held, nulls included,
			// whatever the flags.
			evtProdCorr.setCoef(evtProdOri.getCoef());
			evtProdCorr.setCoefQuanUnit(evtProdOri.getCoefQuanUnit());
			evtProdCorr.setCumuQuanEqui1(evtProdOri.getCumuQuanEqui1());
			evtProdCorr.setCumuQuanEqui2(evtProdOri.getCumuQuanEqui2());
			evtProdCorr.setCumuQuanEqui3(evtProdOri.getCumuQuanEqui3());
			evtProdCorr.setCumuQuanOf1(evtProdOri.getCumuQuanOf1());
			evtProdCorr.setCumuQuanOf2(evtProdOri.getCumuQuanOf2());
			evtProdCorr.setCumuQuanOf3(evtProdOri.getCumuQuanOf3());
			evtProdCorr.setDateArch(evtProdOri.getDateArch());
			evtProdCorr.setDateDebuCamp(evtProdOri.getDateDebuCamp());
			evtProdCorr.setDeltHeurUtc(evtProdOri.getDeltHeurUtc());
			evtProdCorr.setFlagPrep(evtProdOri.getFlagPrep());
			evtProdCorr.setNombEtat(evtProdOri.getNombEtat());
			evtProdCorr.setQuan1(evtProdOri.getQuan1());
			evtProdCorr.setQuan2(evtProdOri.getQuan2());
			evtProdCorr.setQuan3(evtProdOri.getQuan3());
			// Cadence, operator counts, theoretical quantity, produced quantities and tool are
			// handled only for a state correction.
			if (flagCorrEtat) {
				if (evtProdOri.getCadeTheo() != null) {
					evtProdCorr.setCadeTheo(evtProdOri.getCadeTheo());
				} else {
					// A null cadence becomes 0f, so the corrected event always has a number here.
					evtProdCorr.setCadeTheo(0f);
				}
				evtProdCorr.setNombEmprReel(evtProdOri.getNombEmprReel());
				evtProdCorr.setNombEmprTheo(evtProdOri.getNombEmprTheo());
				// This copy may be null. Only the non-additive branch below replaces null by 0f;
				// with addQuantities a null stays null.
				evtProdCorr.setQuanTheo(evtProdOri.getQuanTheo());
				// With addQuantities, the corrected event's own good, scrap and produced
				// quantities are kept and the original's are added to them. Without it, they are
				// overwritten by the original's.
				if (addQuantities) { 
					addQuantifiedData(evtProdOri, evtProdCorr);
				}   else {
					evtProdCorr.setQuanBonn(evtProdOri.getQuanBonn());
					evtProdCorr.setQuanRebu(evtProdOri.getQuanRebu());
					evtProdCorr.setQuanProd(evtProdOri.getQuanProd());
					if (evtProdOri.getQuanTheo() != null) {
						evtProdCorr.setQuanTheo(evtProdOri.getQuanTheo());
					} else {
						evtProdCorr.setQuanTheo(0f);
					}
				}
				// A new Outil carrying only the code is set, so the corrected event does not share
				// the original's Outil instance.
				Outil outiCorr = new Outil();
				Outil outi = evtProdOri.getOuti();
				if (outi != null) {
					outiCorr.setCodeOuti(outi.getCodeOuti());
				} else {
					outiCorr.setCodeOuti("-");
				}
				evtProdCorr.setOuti(outiCorr);
			}
			// The personnel is carried over whatever flagCorrEtat says, as a new Personnel holding
			// only the matricule, or "-" when the original has none.
			Personnel persCorr = new Personnel();
			Personnel pers = evtProdOri.getPers();
			if (pers != null) {
				persCorr.setMatr(pers.getMatr());
			} else {
				persCorr.setMatr("-");
			}
			
			evtProdCorr.setPers(persCorr);
		} 
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addQuantifiedData(final Object evtOri, final Object evtCorr) {
		if (evtOri instanceof EvtProductionHisto && evtCorr instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evtOri;
			EvtProductionHisto evtProdCorr = (EvtProductionHisto) evtCorr;
			// Null counts as 0, so the addition never unboxes a null. For example, corrected good
			// 5 plus original good null gives 5 + 0 = 5. Only the corrected event is written; the
			// original keeps its values.
			Float quanCorr = getValueFloat(evtProdCorr.getQuanBonn());
			Float quanOri = getValueFloat(evtProdOri.getQuanBonn());
			Float sum = quanCorr + quanOri;
			evtProdCorr.setQuanBonn(sum);
			quanCorr = getValueFloat(evtProdCorr.getQuanRebu());
			quanOri = getValueFloat(evtProdOri.getQuanRebu());
			sum = quanCorr + quanOri;
			evtProdCorr.setQuanRebu(sum);
			quanCorr = getValueFloat(evtProdCorr.getQuanProd());
			quanOri = getValueFloat(evtProdOri.getQuanProd());
			sum = quanCorr + quanOri;
			evtProdCorr.setQuanProd(sum);
		}
	}
	
	/**
	 * Retourne la valeur Float donnée si la valeur est non null sinon la valeur 0.
	 * @param value - valeur à vérifier.
	 * @return value
	 */
    private static Float getValueFloat(final Float value) {
    	// Used by addQuantifiedData to turn a missing quantity into 0f before adding.
    	Float res;
		if (value == null) {
			res = 0f;
		} else {
			res = value;
		}
		return res;
    }
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancelQuantizedData(final Object evt) {
		if (evt instanceof EvtProductionHisto) {
			EvtProductionHisto evtProd = (EvtProductionHisto) evt;
			// Quantities are set to 0f rather than null, so later sums through getValueFloat or
			// direct reads get a number.
			evtProd.setQuanBonn(0f);
			evtProd.setQuanRebu(0f);
			evtProd.setQuanProd(0f);
		}
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateDataCommon(final Object evt) {
		if (evt instanceof EvtProductionHisto) {
			EvtProductionHisto evtProd = (EvtProductionHisto) evt;
			// Clearing the archive and export dates and setting FlagCorr to O marks the event as
			// corrected. verifDataIsNull only defaults FlagCorr to N when it is null, so this mark
			// is kept.
			evtProd.setDateArch(null);
			evtProd.setDateExpo(null);
			evtProd.setFlagCorr(FlagValEnum.O);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void changeEtat(final Object evt1, final Object evt2) {
		if (evt1 instanceof EvtProductionHisto && evt2 instanceof EvtProductionHisto) {
			EvtProductionHisto evtProd1 = (EvtProductionHisto) evt1;
			EvtProductionHisto evtProd2 = (EvtProductionHisto) evt2;
			// If either event has no state object, the call has no effect.
			EtatMachine etatMach1 = evtProd1.getEtatMach();
			EtatMachine etatMach2 = evtProd2.getEtatMach();
			if (etatMach1 != null && etatMach2 != null) {
				String codeEtatMach1 = etatMach1.getCodeEtatMach();
				String codeEtatMach2 = etatMach2.getCodeEtatMach();
				// The state changes only when both codes are non-empty and differ, ignoring case. A
				// fresh EtatMachine carrying only evt2's code is set.
				if (codeEtatMach1 != null && !codeEtatMach1.isEmpty() && codeEtatMach2 != null && !codeEtatMach2.isEmpty() && !codeEtatMach1.equalsIgnoreCase(codeEtatMach2) ) {
					EtatMachine etatMach = new EtatMachine();
					etatMach.setCodeEtatMach(codeEtatMach2);
					evtProd1.setEtatMach(etatMach);
				}
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void changeOfOper(final Object evtOri, final Object evtCorr, final boolean updatePk) {
		if (evtOri instanceof EvtProductionHisto && evtCorr instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evtOri;
			EvtProductionHisto evtProdCorr = (EvtProductionHisto) evtCorr;
			// Both events must have a primary key, because getPk() is dereferenced without a
			// check.
			String codeOf = evtProdCorr.getPk().getCodeOf();
			// An OF of "-" on the corrected event means no order. With updatePk, the original's
			// keys become "-" and its quantities, cadence and operator counts are zeroed, with
			// ofOper cleared. Without updatePk, nothing changes.
			if ("-".equalsIgnoreCase(codeOf)) {
				if (updatePk) {
					evtProdOri.getPk().setCodeOf(codeOf);
					evtProdOri.getPk().setCodeOper("-");
					evtProdOri.getPk().setCodeArti("-");
					evtProdOri.setQuanBonn(0f);
					evtProdOri.setQuanRebu(0f);
					evtProdOri.setQuanProd(0f);
					evtProdOri.setCadeTheo(0f);
					evtProdOri.setNombEmprReel(0f);
					evtProdOri.setNombEmprTheo(0f);
					evtProdOri.setOfOper(null);
				}
			} else {
				if (updatePk) {
					evtProdOri.getPk().setCodeOf(codeOf);
					evtProdOri.getPk().setCodeOper(evtProdCorr.getPk().getCodeOper());
					evtProdOri.getPk().setCodeArti(evtProdCorr.getPk().getCodeArti());
				}
				// For a real OF, quantities, cadence and operator counts are copied whatever
				// updatePk says; only the key fields depend on it. For example, codeOf "OF1" with
				// updatePk false copies the quantities but leaves the key as it was.
				evtProdOri.setQuanBonn(evtProdCorr.getQuanBonn());
				evtProdOri.setQuanRebu(evtProdCorr.getQuanRebu());
				evtProdOri.setQuanProd(evtProdCorr.getQuanProd());
				evtProdOri.setCadeTheo(evtProdCorr.getCadeTheo());
				evtProdOri.setNombEmprReel(evtProdCorr.getNombEmprReel());
				evtProdOri.setNombEmprTheo(evtProdCorr.getNombEmprTheo());
			} 
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancelDataOfOper(final Object evt) {
		// Unlike the "-" branch of changeOfOper, this leaves NombEmprReel and NombEmprTheo as they
		// are.
		if (evt instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evt;
			evtProdOri.getPk().setCodeOf("-");
			evtProdOri.getPk().setCodeOper("-");
			evtProdOri.getPk().setCodeArti("-");
			evtProdOri.setQuanBonn(0f);
			evtProdOri.setQuanRebu(0f);
			evtProdOri.setQuanProd(0f);
			evtProdOri.setCadeTheo(0f);
			evtProdOri.setOfOper(null);
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void verifDataIsNull(final Object evt) {
		// Only null fields are filled; existing values are kept. Équipe, outil and personnel get
		// new objects with code "-", coefficients get 1f, FlagCorr gets N, and counts, offsets and
		// quantities get 0.
		if (evt instanceof EvtProductionHisto) {
			EvtProductionHisto evtProd = (EvtProductionHisto) evt;
			Equipe equipe = evtProd.getEqui();
			if (equipe == null) {
				evtProd.setEqui(new Equipe("-"));
			}
			Outil outi = evtProd.getOuti();
			if (outi == null) {
				evtProd.setOuti(new Outil("-"));
			}
			Personnel pers = evtProd.getPers();
			if (pers == null) {
				evtProd.setPers(new Personnel("-"));
			}
			if (evtProd.getQuanTheo() == null) {
				evtProd.setQuanTheo(0f);
			}
			if (evtProd.getNombEtat() == null) {
				evtProd.setNombEtat(0);
			}
			if (evtProd.getCoef() == null) {
				evtProd.setCoef(1f);
			}
			if (evtProd.getCoefQuanUnit() == null) {
				evtProd.setCoefQuanUnit(1f);
			}
			
			if (evtProd.getFlagCorr() == null) {
				evtProd.setFlagCorr(FlagValEnum.N);
			}
			if (evtProd.getCadeTheo() == null) {
				evtProd.setCadeTheo(0f);
			}
			if (evtProd.getQuanBonn() == null) {
				evtProd.setQuanBonn(0f);
			}
			if (evtProd.getQuanRebu() == null) {
				evtProd.setQuanRebu(0f);
			}
			if (evtProd.getQuanProd() == null) {
				evtProd.setQuanProd(0f);
			}
			if (evtProd.getQuanTheo() == null) {
				evtProd.setQuanTheo(0f);
			}
			if (evtProd.getNombEmprReel() == null) {
				evtProd.setNombEmprReel(0f);
			}
			if (evtProd.getNombEmprTheo() == null) {
				evtProd.setNombEmprTheo(0f);
			}
			if (evtProd.getDeltHeurUtc() == null) {
				evtProd.setDeltHeurUtc(0);
			}
			
			if (evtProd.getQuan1() == null) {
				evtProd.setQuan1(0f);
			}
			if (evtProd.getQuan2() == null) {
				evtProd.setQuan2(0f);
			}
			if (evtProd.getQuan3() == null) {
				evtProd.setQuan3(0f);
			}
			if (evtProd.getCumuQuanEqui1() == null) {
				evtProd.setCumuQuanEqui1(0f);
			}
			if (evtProd.getCumuQuanEqui2() == null) {
				evtProd.setCumuQuanEqui2(0f);
			}
			if (evtProd.getCumuQuanEqui3() == null) {
				evtProd.setCumuQuanEqui3(0f);
			}
			if (evtProd.getCumuQuanOf1() == null) {
				evtProd.setCumuQuanOf1(0f);
			}
			if (evtProd.getCumuQuanOf2() == null) {
				evtProd.setCumuQuanOf2(0f);
			}
			if (evtProd.getCumuQuanOf3() == null) {
				evtProd.setCumuQuanOf3(0f);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addDataEvtEquals(final Object evtOri, final Object evtCorr, final boolean flagCorrEtat) {
		if (evtOri instanceof EvtProductionHisto && evtCorr instanceof EvtProductionHisto) {
			EvtProductionHisto evtProdOri = (EvtProductionHisto) evtOri;
			EvtProductionHisto evtProdCorr = (EvtProductionHisto) evtCorr;
			// Only the tool is transferred, under the same flagCorrEtat rule as addDataInEvtOri.
			// Dates and state are not touched when the ranges are equal.
			if (!flagCorrEtat) {
				Outil outil = evtProdCorr.getOuti();
				if (outil == null) {
					outil = new Outil();
					outil.setCodeOuti("-");
				} 
				evtProdOri.setOuti(outil);
			}
		}
	}

	/**
	 * No field of a production event is turned back to null, so this method changes nothing.
	 */
	@Override
	public void getDataDefaultIsNull(final Object evt) {
		//Pour les evt prod Histo aucune valeur à vérifier pour remplacer par null
	}

}
