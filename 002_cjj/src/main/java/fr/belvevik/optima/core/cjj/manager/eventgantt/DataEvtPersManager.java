/*
 * Implements those operations for personnel history events, and holds no state. Each method with a
 * body first checks with instanceof that its arguments are EvtPersonnelHisto, and does nothing
 * otherwise. Data moves in both directions. addDataInEvtOri pushes dates, UTC offsets and state
 * from the correction into the original. addDataInEvtCorr copies coefficients, quantities,
 * location codes and team from the original into the correction, and can sum quantities through
 * addQuantifiedData. changeOfOper and cancelDataOfOper rewrite the OF, operation and article codes
 * held in the key, using "-" as the no-value code. verifDataIsNull and getDataDefaultIsNull
 * replace null fields with "-", zero or one.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt;

import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.util.GestionId;

public class DataEvtPersManager implements DataEvtManager {
	
	public DataEvtPersManager(){
		
	}
	
	@Override
	public void addDataInEvtOri(Object evtOri, Object evtCorr, boolean flagCorrEtat) {
		
		if(evtOri instanceof EvtPersonnelHisto && evtCorr instanceof EvtPersonnelHisto) {
			
			// The start date lives in the object returned by getPk, so it is written there rather
			// than on the event. The end date and both UTC offsets are set on the event itself,
			// and they overwrite the original's values even when the correction's are null.
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto) evtOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto) evtCorr;
			
			// update data evt
			evtPersOri.getPk().setDateDebuPers(evtPersCorr.getPk().getDateDebuPers());
			evtPersOri.setDateFinPers(evtPersCorr.getDateFinPers());
			evtPersOri.setDeltHeurUtcDebuPers(evtPersCorr.getDeltHeurUtcDebuPers());
			evtPersOri.setDeltHeurUtcFinPers(evtPersCorr.getDeltHeurUtcFinPers());
			
			//appliquer code etat personnel
			EtatPersonnel etatPers = evtPersCorr.getEtatPers();
			// A null state on the correction leaves the original's state untouched. Otherwise the
			// correction's own object is assigned when the original has no state or its code
			// differs. The match ignores case, so "ab" against "AB" keeps the original object.
			if(etatPers != null){
				EtatPersonnel etatPersInit = evtPersOri.getEtatPers();
				if(etatPersInit!=null){
					if(!etatPers.getCodeEtatPers().equalsIgnoreCase(etatPersInit.getCodeEtatPers()))
						evtPersOri.setEtatPers(etatPers);
				}
				else{
					evtPersOri.setEtatPers(etatPers);
				}
			}
		}
	}

	@Override
	public void addDataInEvtCorr(Object evtOri, Object evtCorr, boolean flagCorrEtat, boolean addQuantities) {
		if(evtOri instanceof EvtPersonnelHisto && evtCorr instanceof EvtPersonnelHisto) {
			
			// Copies run from the original to the correction, the reverse of addDataInEvtOri. The
			// correction's values for these fields are overwritten even when the original's are
			// null.
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto) evtOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto) evtCorr;
			
			// update data evt
			evtPersCorr.setCoef(evtPersOri.getCoef());
			evtPersCorr.setCoefQuanUnit(evtPersOri.getCoefQuanUnit());
			evtPersCorr.setDateArch(evtPersOri.getDateArch());
			evtPersCorr.setDeltHeurUtc(evtPersOri.getDeltHeurUtc());
			evtPersCorr.setQuan1(evtPersOri.getQuan1());
			evtPersCorr.setQuan2(evtPersOri.getQuan2());
			evtPersCorr.setQuan3(evtPersOri.getQuan3());
			
			evtPersCorr.setCodeLocaMach(evtPersOri.getCodeLocaMach());
			evtPersCorr.setCodeLocaPers(evtPersOri.getCodeLocaPers());
			evtPersCorr.setCodeNoeuMach(evtPersOri.getCodeNoeuMach());
			evtPersCorr.setCodeNoeuPers(evtPersOri.getCodeNoeuPers());
			
			evtPersCorr.setDateDebuAffe(evtPersOri.getDateDebuAffe());
			
			evtPersCorr.setDateExpo(evtPersOri.getDateExpo());
			evtPersCorr.setNumeLot(evtPersOri.getNumeLot());
						
			
			//appliquer cadence et quantites si correction d'etat
			if(flagCorrEtat) {
				
				// A missing theoretical rate becomes 0 on the correction rather than staying null.
				if(evtPersOri.getCadeTheo() != null)
					evtPersCorr.setCadeTheo(evtPersOri.getCadeTheo());
				else evtPersCorr.setCadeTheo(0f);
				
				// With addQuantities, the correction keeps its own good and scrap quantities and
				// adds the original's to them. Without it, they are replaced by the original's
				// values.
				if(addQuantities) {
					//MAJ quantites
					addQuantifiedData(evtPersOri, evtPersCorr);
				}
				else {
					evtPersCorr.setQuanBonn(evtPersOri.getQuanBonn());
					evtPersCorr.setQuanRebu(evtPersOri.getQuanRebu());
				}
				
			}
						
			// The correction gets a new Equipe that carries only the team code, so the two events
			// do not share one Equipe instance. A null team leaves the correction's team as it
			// was.
			Equipe equi = evtPersOri.getEquiOper();
			if(equi != null){
				String code = equi.getCodeEqui();
				equi = new Equipe();
				equi.setCodeEqui(code);
				evtPersCorr.setEquiOper(equi);
			}
		}
	}

	@Override
	public void addQuantifiedData(Object evtOri, Object evtCorr) {
		// Null quantities count as zero, so the sums are never null. Correction good 3 plus
		// original null gives 3, and correction scrap 2 plus original 4 gives 6. Only the
		// correction is written.
		if(evtOri instanceof EvtPersonnelHisto && evtCorr instanceof EvtPersonnelHisto) {
			
			Float quanCorr;
			Float quanOri;
			Float sum;
			
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto) evtOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto) evtCorr;
			
			//quantite bonne
			quanCorr = evtPersCorr.getQuanBonn();
			if(quanCorr == null) quanCorr = 0f;
			
			quanOri = evtPersOri.getQuanBonn();
			if(quanOri == null) quanOri = 0f;
			
			sum = quanCorr + quanOri;
			evtPersCorr.setQuanBonn(sum);
			
			//quantite rebut
			quanCorr = evtPersCorr.getQuanRebu();
			if (quanCorr == null) quanCorr = 0f;
			
			quanOri = evtPersOri.getQuanRebu();
			if(quanOri == null) quanOri = 0f;
			
			sum = quanCorr + quanOri;
			evtPersCorr.setQuanRebu(sum);
		}
		
	}

	@Override
	public void cancelQuantizedData(Object evt) {
		// Only the good and scrap quantities are zeroed; the rate and every other field are left
		// unchanged.
		if(evt instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPers = (EvtPersonnelHisto) evt;
			
			//quantite bonne
			evtPers.setQuanBonn(0f);
			
			//quantite rebut
			evtPers.setQuanRebu(0f);
		}		
	}

	@Override
	public void updateDataCommon(Object evt) {
		
		if(evt instanceof EvtPersonnelHisto) {
			
			EvtPersonnelHisto evtPers = (EvtPersonnelHisto) evt;
			
			// Clears the archive and export dates and marks the event as corrected with the flag
			// constant O. Enum.valueOf throws IllegalArgumentException if FlagValEnum has no
			// constant of that name.
			evtPers.setDateArch(null);
			evtPers.setDateExpo(null);
			
			evtPers.setFlagCorr(Enum.valueOf(FlagValEnum.class, "O"));	
		}
	}

	@Override
	public void changeEtat(Object evt1, Object evt2) {
		// Only the first event is modified, and nothing happens if either state is null.
		if(evt1 instanceof EvtPersonnelHisto && evt2 instanceof EvtPersonnelHisto) {
			
			EvtPersonnelHisto evtPers1 = (EvtPersonnelHisto) evt1;
			EvtPersonnelHisto evtPers2 = (EvtPersonnelHisto) evt2;
			
			EtatPersonnel etatPers1 = evtPers1.getEtatPers();
			EtatPersonnel etatPers2 = evtPers2.getEtatPers();			
			
			//apliquer etat
			if(etatPers1!=null && etatPers2 != null){				
				String codeEtatPers1 = etatPers1.getCodeEtatPers();
				String codeEtatPers2 = etatPers2.getCodeEtatPers();
				
				// The state is copied only when both events have non-empty codes that differ;
				// a new EtatPersonnel holding just the code is set, not the
				// second event's object.
				if(codeEtatPers1 != null && !codeEtatPers1.isEmpty() && codeEtatPers2 != null && !codeEtatPers2.isEmpty() && !codeEtatPers1.equalsIgnoreCase(codeEtatPers2)){
					EtatPersonnel etatPers = new EtatPersonnel();
					etatPers.setCodeEtatPers(codeEtatPers2);
					evtPers1.setEtatPers(etatPers);
				}
			}
		}		
	}

	@Override
	public void changeOfOper(Object evtOri, Object evtCorr, boolean updatePk) {
		if(evtOri instanceof EvtPersonnelHisto && evtCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto) evtOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto) evtCorr;
		
			// The correction's OF code chooses the branch. "-" means no OF, and in that case the
			// original changes only when updatePk is true.
			String codeOf = evtPersCorr.getPk().getCodeOf();
			
			if("-".equalsIgnoreCase(codeOf)){
				if(updatePk){
					evtPersOri.getPk().setCodeOf(codeOf);
					evtPersOri.getPk().setCodeOper("-");
					evtPersOri.getPk().setCodeArti("-");
					
					//annule les quantites et le code OFOperdeId si pas de OF
					evtPersOri.setQuanBonn(0f);
					evtPersOri.setQuanRebu(0f);
					evtPersOri.setCadeTheo(0f);
					
					evtPersOri.setOfOper(null);
				}
			}
			else{
				if(updatePk){
					// An empty OF code is handled like no OF for the key and the OfOper link.
					// Unlike the "-" branch, the quantities and rate below are still copied from
					// the correction.
					if(codeOf.isEmpty()){
						evtPersOri.getPk().setCodeOf("-");
						evtPersOri.getPk().setCodeOper("-");
						evtPersOri.getPk().setCodeArti("-");
						evtPersOri.setOfOper(null);
					}
					else{
						evtPersOri.getPk().setCodeOf(codeOf);
						evtPersOri.getPk().setCodeOper(evtPersCorr.getPk().getCodeOper());
						evtPersOri.getPk().setCodeArti(evtPersCorr.getPk().getCodeArti());
					}					
				}
				
				//appliquer les quantites et la cadence
				evtPersOri.setQuanBonn(evtPersCorr.getQuanBonn());
				// These copies, together with the workshop and sections, run whatever updatePk is,
				// and they set nulls where the correction has none.
				evtPersOri.setQuanRebu(evtPersCorr.getQuanRebu());
				evtPersOri.setCadeTheo(evtPersCorr.getCadeTheo());
							
				//appliquer l'atelier, secanal, secgeo
				evtPersOri.setAtel(evtPersCorr.getAtel());
				evtPersOri.setSectAnal(evtPersCorr.getSectAnal());
				evtPersOri.setSectGeog(evtPersCorr.getSectGeog());
			}
		}
	}

	@Override
	public void cancelDataOfOper(Object evt) {	
		// Resets the key codes to "-" and zeroes the quantities and rate, with no condition. This
		// matches the updatePk case of changeOfOper for a "-" OF.
		if(evt instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto) evt;
			
			//Creer un objet NONE pour l'OF
				evtPersOri.getPk().setCodeOf("-");
				evtPersOri.getPk().setCodeOper("-");
				evtPersOri.getPk().setCodeArti("-");
				
				//annule les quantites et le code OFOperdeId
				evtPersOri.setQuanBonn(0f);
				evtPersOri.setQuanRebu(0f);
				evtPersOri.setCadeTheo(0f);
				
				evtPersOri.setOfOper(null);
		}
	}

	@Override
	public void verifDataIsNull(Object evt) {
		// getDataDefaultIsNull runs last. After this call, every reference checked here and every
		// field that method covers is non-null.
		if(evt instanceof EvtPersonnelHisto) {
			
			EvtPersonnelHisto evtPers = (EvtPersonnelHisto) evt;
			
			//si null alors tous les objets null sont initialises par -
			Equipe equipe = evtPers.getEqui();
			// Each missing reference becomes a new object built with code "-". Existing objects
			// are kept as they are.
			if(equipe == null) evtPers.setEqui(new Equipe("-"));
			
			EtatPersonnel etatPers = evtPers.getEtatPers();
			if(etatPers == null) evtPers.setEtatPers(new EtatPersonnel("-")); 
			
			SectionAna sectAna = evtPers.getSectAnal();
			if(sectAna == null) evtPers.setSectAnal(new SectionAna("-"));
			
			SectionGeo sectGeo = evtPers.getSectGeog();
			if(sectGeo == null) evtPers.setSectGeog(new SectionGeo("-"));
			
			Atelier atel = evtPers.getAtel();
			if(atel == null) evtPers.setAtel(new Atelier("-"));
			
			Site site = evtPers.getSite();
			if(site == null) evtPers.setSite(new Site("-"));
			
			// The operator team's code combines "-" with the site code through
			// GestionId.createCodeId. The local site holds the value read before its default was
			// set, so an event that had no site gets plain "-".
			equipe = evtPers.getEquiOper();
			if(equipe == null) {
				String code;
				if (site != null)
					code = GestionId.createCodeId("-", site.getCodeSite());
				else 
					code = "-";
				 evtPers.setEquiOper(new Equipe(code));
			}
			
			//donnees obligatoires de l'evenement
			getDataDefaultIsNull(evtPers);
		}
	}

	/**
	 * The method has no body, so calls with personnel events change nothing.
	 */
	@Override
	public void addDataEvtEquals(Object evtOri, Object evtCorr,boolean flagCorrEtat) {
	}
	
	@Override
	public void getDataDefaultIsNull(Object evt){
		if(evt instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPers = (EvtPersonnelHisto) evt;
					
			// Coefficients default to 1, and quantities, rate and UTC offsets default to 0. Fields
			// already set, even to 0, are left alone.
			if(evtPers.getCoef() == null) evtPers.setCoef(1f);
			if(evtPers.getQuanBonn() == null) evtPers.setQuanBonn(0f);
			if(evtPers.getQuanRebu() == null) evtPers.setQuanRebu(0f);
			if(evtPers.getCadeTheo() == null) evtPers.setCadeTheo(0f);
			if(evtPers.getCoefQuanUnit() == null) evtPers.setCoefQuanUnit(1f);
			if(evtPers.getQuan1() == null) evtPers.setQuan1(0f);
			if(evtPers.getQuan2() == null) evtPers.setQuan2(0f);
			if(evtPers.getQuan3() == null) evtPers.setQuan3(0f);
			if(evtPers.getDeltHeurUtc() == null) evtPers.setDeltHeurUtc(0);
			
			if(evtPers.getDeltHeurUtcDebuPers() == null) evtPers.setDeltHeurUtcDebuPers(0);
			if(evtPers.getDeltHeurUtcFinPers() == null) evtPers.setDeltHeurUtcFinPers(0);
			if(evtPers.getDeltHeurUtcDebuProd() == null) evtPers.setDeltHeurUtcDebuProd(0);
			
			if(evtPers.getCodeLocaPers()== null) evtPers.setCodeLocaPers("-");
			if(evtPers.getCodeNoeuPers() == null) evtPers.setCodeNoeuPers("-");
			if(evtPers.getCodeLocaMach()== null) evtPers.setCodeLocaMach("-");
			if(evtPers.getCodeNoeuMach() == null) evtPers.setCodeNoeuMach("-");
			
			// Only a missing flag becomes N, so an O set by updateDataCommon survives a later
			// call.
			if(evtPers.getFlagCorr() == null) evtPers.setFlagCorr(Enum.valueOf(FlagValEnum.class, "N"));
		}
	}
}
