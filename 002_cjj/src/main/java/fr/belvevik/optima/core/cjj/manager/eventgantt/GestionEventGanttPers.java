/*
 * Applies a personnel correction event (an EvtPersonnelHisto) to the stored history. It looks up
 * the original events the correction overlaps, then splits, trims, merges or replaces them, and
 * hands one list of events to write and one list of keys to delete to
 * EventGanttPersServices.updateOrDeleteEvt. findEventOri must run first, because it fills
 * listEvtOri, which comparePlageWithEventOri, plageEquals, plageSmall, plageBeginEquals and
 * plageEndEquals read; plageGreater queries its own overlapping originals instead. The start date
 * and the order, operation, article and machine codes sit in the key, so whenever a piece's key
 * changes, its old key is queued for deletion alongside the rewritten piece. Each new piece also
 * gets a calendar date (dateCale) and a team from personnel or machine opening schedules, or else
 * from a per-site date-change hour, and the event is cut wherever that date or team changes.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt;

import fr.belvevik.optima.core.cjj.manager.EvtPersonnelHistoManager;
import fr.belvevik.optima.core.cjj.manager.eventgantt.services.EventGanttPersServices;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EventCorr;
import fr.belvevik.optima.core.cjj.model.EventCorrPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.TimeZone;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.util.DateUtcUtils;
import fr.belvevik.optima.core.cjj.util.DateUtils;
import fr.belvevik.optima.core.cjj.util.GestionId;
import fr.belvevik.optima.core.cjj.util.TimeZoneUtils;
import fr.belvevik.optima.core.common.exception.NoHabilitationException;
import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GestionEventGanttPers extends GestionEventGantt{

	private static final Logger LOGGER = LoggerFactory.getLogger(GestionEventGanttPers.class);
	
	private static final String TYPE_CREATE_EVT = "create";

	private static final String TYPE_ADD_EQUIPE = "addEquipe";

	/**
	 * Originals found by the last findEventOri call. plageSmall, plageBeginEquals and
	 * plageEndEquals act only when it holds exactly one entry, and plageEquals when it holds at
	 * least one; all of them do nothing when it is null.
	 */
	private List<EvtPersonnelHisto> listEvtOri;

	/**
	 * Runs the data-merging steps (changeEtat, changeOfOper, addDataInEvtOri, addDataInEvtCorr,
	 * updateDataCommon, verifDataIsNull and the cancel methods) on the events being built; both
	 * constructors create it.
	 */
	private DataEvtManager dataEvtPersManager;
	
	/**
	 * Gateway for every lookup and write in the class; only the second constructor sets it.
	 */
	private EventGanttPersServices eventtGanttPersServices;

	/**
	 * Per-site constant holding the hour at which the calendar date changes, keyed by site code.
	 * It stays null until findMapConstHeureChangeDate has run, and while it is null no event is
	 * cut at that hour.
	 */
	private Map<String, Constantes> mapConsHeurChangeDate;

	/**
	 * Set when the last load of the site constants failed, so getConstHeureChangeDate retries the
	 * load on its next call.
	 */
	private boolean errMapCons;
	
	public GestionEventGanttPers() {
		this.listEvtOri = new ArrayList<EvtPersonnelHisto>();
		this.dataEvtPersManager = new DataEvtPersManager();
		this.mapConsHeurChangeDate = null;
		this.errMapCons = false;
	}
	
	public GestionEventGanttPers(EventGanttPersServices evtGanttServices) {
		this.eventtGanttPersServices = evtGanttServices;
		this.listEvtOri = new ArrayList<EvtPersonnelHisto>();
		this.dataEvtPersManager = new DataEvtPersManager();
		this.mapConsHeurChangeDate = null;
		this.errMapCons = false;
	}

	/**
	 * Compares the correction's range with the single original's range through comparePlageEvent,
	 * passing the correction's start and end first. It returns 0 when there is not exactly one
	 * original or either event is not a personnel event, so 0 can come from those cases as well as
	 * from comparePlageEvent itself.
	 */
	@Override
	public int comparePlageWithEventOri( Object eventCorr) {
		int res = 0;
		if (this.listEvtOri != null && this.listEvtOri.size() == 1) {
			EvtPersonnelHisto evtPersOri = this.listEvtOri.get(0);
			if (evtPersOri != null && eventCorr instanceof EvtPersonnelHisto) {
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
				res = comparePlageEvent(evtPersCorr.getPk().getDateDebuPers(), evtPersCorr.getDateFinPers(), evtPersOri.getPk().getDateDebuPers(), evtPersOri.getDateFinPers());
			}
		}
		return res;
	}
	
	/**
	 * Replaces listEvtOri with the originals matching getCriteriaPlageInfOrEquals and returns how
	 * many came back. For a non-personnel event it returns 0 and leaves the list as it is. If the
	 * service returns null, the list becomes null and the later plage cases skip their work.
	 */
	@Override
	public int findEventOri(User user,  Object eventCorr) throws TechnicalException, NoHabilitationException {
		int size = 0;
		if (eventCorr instanceof EvtPersonnelHisto){
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
				if (this.listEvtOri != null){
					this.listEvtOri.clear();
				}
				
				List<Criterion> criteria = getCriteriaPlageInfOrEquals(evtPersCorr);

				this.listEvtOri = this.eventtGanttPersServices.findEvtOri(user, criteria);
				
				if (this.listEvtOri != null){
					size = this.listEvtOri.size();
				}
		}
		return size;
	}
	
	/**
	 * Builds the lookup criteria for originals around a correction: employee number, original
	 * start <= correction start, original end >= correction end, and site code. For example, a
	 * correction 09:00–11:00 matches an original 06:00–14:00 but not one 10:00–14:00. Each part is
	 * added only when its source value is present, so a correction with no key still yields the
	 * end and site criteria, and one with nothing set yields an empty list.
	 */
	public List<Criterion> getCriteriaPlageInfOrEquals(EvtPersonnelHisto evtPersCorr) {
		List<Criterion> criteria = new ArrayList<Criterion>();
		if (evtPersCorr != null){
			
			Criterion criterion = null;
			List<Object> listValue = null;
			
			EvtPersonnelHistoPK evtPersHistoPK = evtPersCorr.getPk();
			if (evtPersHistoPK != null){
				listValue = new ArrayList<Object>();
				listValue.add(evtPersHistoPK.getMatr());
				criterion = new Criterion("pk.matr", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
				criteria.add(criterion);
			
				Date date = evtPersHistoPK.getDateDebuPers();
				if (date != null){
					listValue = new ArrayList<Object>();
					listValue.add(date);
					criterion = new Criterion("pk.dateDebuPers", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
					criterion.setOperator("<=");
					criteria.add(criterion);
				}
				
				String code = evtPersHistoPK.getCodeOf();
				// Order, operation and article criteria are added only when the correction names a
				// real order. Each carries two values: the correction's code and '-', the
				// placeholder this class writes when an event has no order.
				if (code != null && !code.isEmpty() && !"-".equalsIgnoreCase(code)){
					listValue = new ArrayList<Object>();
					listValue.add(code);
					listValue.add("-");
					criterion = new Criterion("pk.codeOf", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
					criteria.add(criterion);
					
					listValue = new ArrayList<Object>();
					listValue.add(evtPersHistoPK.getCodeOper());
					listValue.add("-");
					criterion = new Criterion("pk.codeOper", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
					criteria.add(criterion);
					
					listValue = new ArrayList<Object>();
					listValue.add(evtPersHistoPK.getCodeArti());
					listValue.add("-");
					criterion = new Criterion("pk.codeArti", listValue, null, Criterion.FieldTypeEnum.COMPOSITE_KEY, null);
					criteria.add(criterion);
				}
			}
			
			Date date = evtPersCorr.getDateFinPers();
			if (date != null){
				listValue = new ArrayList<Object>();
				listValue.add(date);
				criterion = new Criterion("dateFinPers", listValue, null, Criterion.FieldTypeEnum.ATTRIBUTE, null);
				criterion.setOperator(">=");
				criteria.add(criterion);
			}
			
			Site site = evtPersCorr.getSite();
			if (site != null){
				listValue = new ArrayList<Object>();
				listValue.add(site.getCodeSite());
				criterion = new Criterion("site.codeSite", listValue, null, Criterion.FieldTypeEnum.ATTRIBUTE, null);
				criteria.add(criterion);
			}
		}
		
		return criteria;
	}

	/**
	 * Passes the correction's order, operation and article codes to the inherited isCorrEtat; the
	 * result becomes flagCorrPers in every splitting method below. The key must not be null.
	 */
	private boolean isCorrEtatPers(EvtPersonnelHisto evtPersCorr) {
		boolean res = false;
		EvtPersonnelHistoPK pk = evtPersCorr.getPk();
		res = isCorrEtat(pk.getCodeOf(), pk.getCodeOper(), pk.getCodeArti());
		return res;
	}
	
	/**
	 * Handles a correction over the same range as the original; only the first entry of listEvtOri
	 * is used, even when several were found. With evtSupp the original's key is simply deleted and
	 * nothing is written. Otherwise the original itself takes the correction's state, machine and
	 * order data and is sent for update. evtSupp is unboxed, so it must not be null.
	 */
	@Override
	public void plageEquals(User user, Object eventCorr, Boolean evtSupp) throws TechnicalException, NoHabilitationException {
		if (eventCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
			if (this.listEvtOri != null && this.listEvtOri.size() > 0){
				EvtPersonnelHisto evtPersOri = this.listEvtOri.get(0);
				
				List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
				List<EvtPersonnelHistoPK> listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();

				if (evtPersOri != null){
					if (evtSupp){
						addListDelete(listEvtPersDelete, evtPersOri);
					} else {
						boolean flagCorrPers = isCorrEtatPers(evtPersCorr);
						
						boolean flagSuppEvtOri = false;
						
						this.dataEvtPersManager.changeEtat(evtPersOri, evtPersCorr);

						flagSuppEvtOri = false;
						// addListDelete copies the key before updateCodeMach rewrites the machine
						// code, so the queued key is still the original's old key.
						if (isChangeMach(evtPersOri, evtPersCorr)){
							addListDelete(listEvtPersDelete, evtPersOri);
							flagSuppEvtOri = true;
							updateCodeMach(evtPersOri, evtPersCorr);
						}

						// A changed order, operation or article also changes the key. The old key
						// is queued unless the machine branch already queued it, so it is never
						// listed twice, and then changeOfOper is told a change happened. With no
						// change, changeOfOper(…, false) runs only for a correction that is not
						// corr-state.
						if (isChangeOfOper(evtPersOri, evtPersCorr)){
							if ((!"-".equalsIgnoreCase(evtPersOri.getPk().getCodeOf()) || !"".equalsIgnoreCase(evtPersCorr.getPk().getCodeOf()))
									&& !flagSuppEvtOri){
								addListDelete(listEvtPersDelete, evtPersOri);
							}
							this.dataEvtPersManager.changeOfOper(evtPersOri, evtPersCorr, true);
						} else {
							if (!flagCorrPers){
								this.dataEvtPersManager.changeOfOper(evtPersOri, evtPersCorr, false);
							}
						}

						// The rewritten original goes through addListCreateUpdate, so
						// updateDataCommon and verifDataIsNull normalise it before it is written.
						addListCreateUpdate(listEvtPersUpdate, evtPersOri);
					}
				}
				
				// This also runs when evtPersOri was null, and then sends two empty lists.
				try {
					this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, listEvtPersDelete);
				} catch (TechnicalException e) {
					if (LOGGER.isErrorEnabled()) {
						LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
					}
					throw e;
				}
			}
		}
	}


	/**
	 * Handles a correction lying inside the single original by replacing the original with three
	 * pieces: a head from the original's start to the correction's start, a middle carrying the
	 * correction, and a tail from the correction's end to the original's end. Example: original
	 * 06:00–14:00 and correction 09:00–11:00 give a head ending at 09:00 and a tail starting at
	 * 11:00. eventCorr is cast without a check, so it must be an EvtPersonnelHisto.
	 */
	@Override
	public void plageSmall(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
		if (this.listEvtOri != null && this.listEvtOri.size() == 1){
			try {
	
				List<EvtPersonnelHistoPK> listEvtPersDelete = null;
				
				EvtPersonnelHisto evtPersInit = this.listEvtOri.get(0);
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
	
				boolean flagCorrPers = isCorrEtatPers(evtPersCorr);

				EvtPersonnelHisto evtCopy1 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				EvtPersonnelHisto evtCopy2 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				EvtPersonnelHisto evtCopy3 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				
				// The head keeps the original's start, which is part of the key; only its end and
				// end UTC delta move, to the correction's start.
				evtCopy1.setDateFinPers(evtPersCorr.getPk().getDateDebuPers());
				evtCopy1.setDeltHeurUtcFinPers(evtPersCorr.getDeltHeurUtcDebuPers());
				this.dataEvtPersManager.updateDataCommon(evtCopy1);
				
				// The tail starts where the correction ends. Its quantized data is cancelled and
				// its calendar date is looked up again for the new start; the copied date is kept
				// when no schedule is found.
				evtCopy3.getPk().setDateDebuPers(evtPersCorr.getDateFinPers());
				evtCopy3.setDeltHeurUtcDebuPers(evtPersCorr.getDeltHeurUtcFinPers());
				this.dataEvtPersManager.updateDataCommon(evtCopy3);
				this.dataEvtPersManager.cancelQuantizedData(evtCopy3);
				Date dateCale = getDateCale(evtCopy3);
				if (dateCale != null){
					evtCopy3.setDateCale(dateCale);
					evtCopy3.setDateCaleOper(dateCale);
				}
				
				// The middle piece takes the correction's data. Its machine code and
				// atelier/sector fields follow the correction when the machine differs, and its
				// calendar date comes from the schedule for the correction's range.
				this.dataEvtPersManager.addDataInEvtOri(evtCopy2, evtPersCorr, flagCorrPers);
				this.dataEvtPersManager.updateDataCommon(evtCopy2);
				
				if (isChangeMach(evtCopy2, evtPersCorr)){
					updateCodeMach(evtCopy2, evtPersCorr);
				}

				dateCale = getDateCale(evtPersCorr);
				if (dateCale != null){
					evtCopy2.setDateCale(dateCale);
					evtCopy2.setDateCaleOper(dateCale);
				}

				// For a corr-state correction, only the middle's quantized data is cleared and the
				// delete list stays null. Otherwise updateDataForCorrOfOper applies the order
				// change; that helper queues a delete only when its plage argument equals
				// PLAGE_BEGIN_EQUALS.
				if (flagCorrPers){
					this.dataEvtPersManager.cancelQuantizedData(evtCopy2);
				} else {
					listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
					updateDataForCorrOfOper(evtCopy2, evtPersCorr, listEvtPersDelete, 1);
				}
				
				List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
				// All three pieces are normalised and sent in one call; a null delete list is
				// passed through unchanged.
				addListCreateUpdate(listEvtPersUpdate, evtCopy1);
				addListCreateUpdate(listEvtPersUpdate, evtCopy2);
				addListCreateUpdate(listEvtPersUpdate, evtCopy3);
				
				this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, listEvtPersDelete);
				
			} catch (TechnicalException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
				}
				throw e;
			}
		}
	}

	/**
	 * Handles a correction that starts with the single original and ends earlier. The first copy
	 * takes the correction's data, and the second keeps the rest of the original from the
	 * correction's end onward. Example: original 06:00–14:00 and correction 06:00–10:00 leave a
	 * second piece 10:00–14:00. eventCorr must be an EvtPersonnelHisto.
	 */
	@Override
	public void plageBeginEquals(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
		if (this.listEvtOri != null && this.listEvtOri.size() == 1){
			try {
	
				List<EvtPersonnelHistoPK> listEvtPersDelete = null;
				
				EvtPersonnelHisto evtPersInit = this.listEvtOri.get(0);
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
	
				boolean flagCorrPers = isCorrEtatPers(evtPersCorr);
				
				EvtPersonnelHisto evtCopy1 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				EvtPersonnelHisto evtCopy2 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				
				this.dataEvtPersManager.addDataInEvtOri(evtCopy1, evtPersCorr, flagCorrPers);
				this.dataEvtPersManager.updateDataCommon(evtCopy1);
				
				evtCopy2.getPk().setDateDebuPers(evtPersCorr.getDateFinPers());
				evtCopy2.setDeltHeurUtcDebuPers(evtPersCorr.getDeltHeurUtcFinPers());
				this.dataEvtPersManager.updateDataCommon(evtCopy2);

				// updatePkEvtOri records whether updateDataForCorrOfOper found an order change. In
				// that case it has already queued the first copy's key, before changing its codes.
				boolean updatePkEvtOri = false;
				if (flagCorrPers){
					this.dataEvtPersManager.cancelQuantizedData(evtCopy1);
				} else {
					listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
					updatePkEvtOri = updateDataForCorrOfOper(evtCopy1, evtPersCorr, listEvtPersDelete, PLAGE_BEGIN_EQUALS);
					// Without an order change, cancelDataOfOper runs on the remaining piece.
					if (!updatePkEvtOri){
						this.dataEvtPersManager.cancelDataOfOper(evtCopy2);
					}
				}
				
				// On the corr-state path the delete list may still be null, so it is created here.
				// The key is queued only if the order change did not already queue it, so it is
				// not listed twice.
				if (isChangeMach(evtCopy1, evtPersCorr)){
					if (listEvtPersDelete == null){
						listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
					}
					if (!updatePkEvtOri){
						addListDelete(listEvtPersDelete, evtCopy1);
					}
					updateCodeMach(evtCopy1, evtPersCorr);
				}

				List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
				addListCreateUpdate(listEvtPersUpdate, evtCopy1);
				addListCreateUpdate(listEvtPersUpdate, evtCopy2);
				
				this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, listEvtPersDelete);
				
			} catch (TechnicalException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
				}
				throw e;
			}
		}
	}

	/**
	 * Handles a correction that starts inside the single original and ends with it. The first copy
	 * keeps the original from its start to the correction's start; the second takes the correction
	 * and the schedule's calendar date for the correction. Example: original 06:00–14:00 and
	 * correction 10:00–14:00 leave a first piece 06:00–10:00.
	 */
	@Override
	public void plageEndEquals(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
		if (this.listEvtOri != null && this.listEvtOri.size() == 1){
			try {
	
				List<EvtPersonnelHistoPK> listEvtPersDelete = null;
				
				EvtPersonnelHisto evtPersInit = this.listEvtOri.get(0);
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;

				boolean flagCorrPers = isCorrEtatPers(evtPersCorr);
				
				EvtPersonnelHisto evtCopy1 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);
				EvtPersonnelHisto evtCopy2 = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersInit);

				evtCopy1.setDateFinPers(evtPersCorr.getPk().getDateDebuPers());
				evtCopy1.setDeltHeurUtcFinPers(evtPersCorr.getDeltHeurUtcDebuPers());
				this.dataEvtPersManager.updateDataCommon(evtCopy1);
				
				this.dataEvtPersManager.addDataInEvtOri(evtCopy2, evtPersCorr, flagCorrPers);
				this.dataEvtPersManager.updateDataCommon(evtCopy2);

				Date dateCale = getDateCale(evtPersCorr);
				if (dateCale != null){
					evtCopy2.setDateCale(dateCale);
					evtCopy2.setDateCaleOper(dateCale);
				}

				boolean updatePkEvtOri = false;
				if (flagCorrPers){
					this.dataEvtPersManager.cancelQuantizedData(evtCopy2);
				} else {
					listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
					// Here the order change is applied to the correction piece. When there was
					// none, the head's key is queued and cancelDataOfOper runs on the head.
					updatePkEvtOri = updateDataForCorrOfOper(evtCopy2, evtPersCorr, listEvtPersDelete, PLAGE_END_EQUALS);
					if (!updatePkEvtOri){
						addListDelete(listEvtPersDelete, evtCopy1);
						this.dataEvtPersManager.cancelDataOfOper(evtCopy1);
					}
				}

				// Unlike plageBeginEquals, the machine comparison and rewrite act on the head
				// piece, evtCopy1.
				if (isChangeMach(evtCopy1, evtPersCorr)){
					if (listEvtPersDelete == null){
						listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
					}
					if (!updatePkEvtOri){
						addListDelete(listEvtPersDelete, evtCopy1);
					}
					updateCodeMach(evtCopy1, evtPersCorr);
				}

				List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
				addListCreateUpdate(listEvtPersUpdate, evtCopy1);
				addListCreateUpdate(listEvtPersUpdate, evtCopy2);

				this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, listEvtPersDelete);
				
			} catch (TechnicalException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
				}
				throw e;
			}
		}
	}
	
	/**
	 * Applies the correction's order, operation and article to a piece through changeOfOper and
	 * returns true when they differ. Only for PLAGE_BEGIN_EQUALS is the piece's key queued for
	 * deletion first; it is copied before changeOfOper alters it.
	 */
	private boolean updateDataForCorrOfOper(EvtPersonnelHisto evtPersOri, EvtPersonnelHisto evtPersCorr, List<EvtPersonnelHistoPK> listEvtPersDelete, int plage) {
		boolean res = false;
		if (isChangeOfOper(evtPersOri, evtPersCorr)){
			if (plage == PLAGE_BEGIN_EQUALS){
				addListDelete(listEvtPersDelete, evtPersOri);
			}
			this.dataEvtPersManager.changeOfOper(evtPersOri, evtPersCorr, true);
			res = true;
		} else {
			this.dataEvtPersManager.changeOfOper(evtPersOri, evtPersCorr, false);
		}
		return res;
	}

	/**
	 * Handles a correction wider than a single original. It asks the service for every original
	 * overlapping the correction and reshapes them; when none overlap, it creates the correction
	 * as a new event. It does not read listEvtOri.
	 */
	@Override
	public void plageGreater(User user, Object eventCorr) throws TechnicalException, NoHabilitationException {
	
		List<EvtPersonnelHisto> lstEvtPersHistoOri = null;
		
		if (eventCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersNew = (EvtPersonnelHisto)eventCorr;
			
			lstEvtPersHistoOri = this.eventtGanttPersServices.findEvtOriOverloapEvtCorr(user, evtPersNew);
			if (lstEvtPersHistoOri != null && lstEvtPersHistoOri.size() > 0){
				updateEvtOriOverloapEvtCorr(user, evtPersNew, lstEvtPersHistoOri);
			} else {
				createNewEvtPers(user, evtPersNew);
			}
		}
	}

	/**
	 * Walks the overlapping originals in list order against a working duplicate of the correction.
	 * Each original is trimmed, deleted or absorbed, and the correction is split wherever its
	 * team, order or calendar date must change. Pieces to write collect in listEvtPersUpdate and
	 * keys to drop in listEvtPersDelete; the correction itself is added last, and both lists are
	 * sent in one call.
	 */
	private void updateEvtOriOverloapEvtCorr(User user, EvtPersonnelHisto evtCorr, List<EvtPersonnelHisto> listEvtPersOri) throws TechnicalException, NoHabilitationException {
		EvtPersonnelHisto evtPersCorr = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorr);
		if (evtPersCorr != null){
	
			Equipe equiOri = null;
			OfOperation ofOperOri = null;
			
			EvtPersonnelHistoPK evtPersOriPk = null;
			EvtPersonnelHisto evtPersOriDelete = null;
			EvtPersonnelHisto evtPersOriCopie = null;
			EvtPersonnelHisto evtPersCorrCopy = null;
			EvtPersonnelHistoPK pkOri = null;
			
			boolean isChange = false;
			boolean flagCorrPers = false;
			
			Date dateBeginEvtCorr = evtPersCorr.getPk().getDateDebuPers();
			Date dateEndEvtCorr = evtPersCorr.getDateFinPers();
			Date dateFinEvtPersOriPrec = null;
			Date dateCale = null;
			int deltaUtcDateFinEvtPersOri = 0;
			
			List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
			List<EvtPersonnelHistoPK> listEvtPersDelete = new ArrayList<EvtPersonnelHistoPK>();
			
			EvtPersonnelHisto firstEvtPers = listEvtPersOri.get(0);
			
			// The first original supplies the team, and also the calendar date when the correction
			// has none; dateCaleOper falls back to that same date.
			evtPersCorr.setEqui(firstEvtPers.getEqui());
			dateCale = evtPersCorr.getDateCale();
			if (dateCale == null){
				dateCale = firstEvtPers.getDateCale();
				evtPersCorr.setDateCale(dateCale);
			}
			if (evtPersCorr.getDateCaleOper() == null){
				evtPersCorr.setDateCaleOper(dateCale);
			}
			
			// The production start keeps the earlier value: the first original's replaces the
			// correction's when the correction has none or a later one. Example: first original
			// 07:00 and correction 08:00 give 07:00.
			int res = 0;
			if (evtPersCorr.getPk().getDateDebuProd() != null){
				res = evtPersCorr.getPk().getDateDebuProd().compareTo(firstEvtPers.getPk().getDateDebuProd());
			}
			if (evtPersCorr.getPk().getDateDebuProd() == null || res == 1){
				evtPersCorr.getPk().setDateDebuProd(firstEvtPers.getPk().getDateDebuProd());
				evtPersCorr.setDeltHeurUtcDebuProd(firstEvtPers.getDeltHeurUtcDebuProd());
			}
			
			// For a corr-state correction, the codes and order come from the first original when
			// the correction starts at or after it, and become '-' when it starts before it.
			flagCorrPers = isCorrEtatPers(evtPersCorr);
			if(flagCorrPers){
				pkOri = firstEvtPers.getPk();
				if (dateBeginEvtCorr.compareTo(pkOri.getDateDebuPers()) != -1){
					evtPersCorr.getPk().setCodeOf(pkOri.getCodeOf());
					evtPersCorr.getPk().setCodeOper(pkOri.getCodeOper());
					evtPersCorr.getPk().setCodeArti(pkOri.getCodeArti());
					evtPersCorr.setOfOper(firstEvtPers.getOfOper());
				} else {
					evtPersCorr.getPk().setCodeOf("-");
					evtPersCorr.getPk().setCodeOper("-");
					evtPersCorr.getPk().setCodeArti("-");
				}
			}

			// Fills the correction's missing atelier and sector fields from the originals, then
			// getDataDefaultIsNull fills the remaining defaults.
			updateAtelSectGeogAnal(listEvtPersOri, evtPersCorr);
			this.dataEvtPersManager.getDataDefaultIsNull(evtPersCorr);

			// posEvtPersOri is 1-based: 1 marks the first original and sizeListEvtPersOri the
			// last.
			int sizeListEvtPersOri = listEvtPersOri.size();
			int posEvtPersOri = 0;
			for (EvtPersonnelHisto evtPersOri : listEvtPersOri) {
				posEvtPersOri++;
				
				// A branch is chosen by comparing the correction's start with this original's
				// start, then its end with this original's end. Date.compareTo returns -1, 0 or 1
				// here, so the equality tests cover every case.
				res = dateBeginEvtCorr.compareTo(evtPersOri.getPk().getDateDebuPers());
				if (res == 1){
					// The original starts before the correction. Its end and UTC delta are saved
					// as the previous end for the gap test on the next original, and then it is
					// cut back to end at the correction's start. Example: original 06:00–12:00 and
					// correction 09:00–15:00 leave the original 06:00–09:00.
					dateFinEvtPersOriPrec = evtPersOri.getDateFinPers();
					deltaUtcDateFinEvtPersOri = evtPersOri.getDeltHeurUtcFinPers();
					
					evtPersOri.setDateFinPers(dateBeginEvtCorr);
					evtPersOri.setDeltHeurUtcFinPers(evtPersCorr.getDeltHeurUtcDebuPers());
					addListCreateUpdate(listEvtPersUpdate, evtPersOri);
					
					// With a single original, the correction gets its common data, testLastEvtOri
					// may split it when it is corr-state, and findChangedDateCale cuts it at
					// schedule and calendar-date changes.
					if (sizeListEvtPersOri == 1 && evtPersCorr.getDateFinPers().compareTo(evtPersOri.getDateFinPers()) == 1 ){
						this.dataEvtPersManager.updateDataCommon(evtPersCorr);
						
						testLastEvtOri(evtPersOri, evtPersCorr, flagCorrPers, listEvtPersUpdate);

						findChangedDateCale(evtPersCorr, listEvtPersUpdate);
					}

				} else if (res == 0) {
					// Same start: the original's data is merged into the correction, which takes
					// its place. The original's key is deleted only when the merged key differs;
					// otherwise the correction's own update carries that key.
					dateFinEvtPersOriPrec = evtPersOri.getDateFinPers();
					deltaUtcDateFinEvtPersOri = evtPersOri.getDeltHeurUtcFinPers();
					
					this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);

					if (!EvtPersonnelHistoManager.isPkEquals(evtPersOri.getPk(), evtPersCorr.getPk())){
						addListDelete(listEvtPersDelete, evtPersOri);
					}

					if (sizeListEvtPersOri == 1 && evtPersCorr.getDateFinPers().compareTo(evtPersOri.getDateFinPers()) == 1 ){
						this.dataEvtPersManager.updateDataCommon(evtPersCorr);
						
						testLastEvtOri(evtPersOri, evtPersCorr, flagCorrPers, listEvtPersUpdate);

						findChangedDateCale(evtPersCorr, listEvtPersUpdate);
					}

				} else if (res == -1 && posEvtPersOri == 1){
					this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);

					evtPersCorrCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
					this.dataEvtPersManager.updateDataCommon(evtPersCorrCopy);
					evtPersCorrCopy.setDateCale(null);

					this.dataEvtPersManager.verifDataIsNull(evtPersCorrCopy);
					boolean changeOfOper = isChangeOfOper(evtPersOri, evtPersCorr);
					
					if (flagCorrPers && changeOfOper){
						evtPersCorrCopy.setDateFinPers(evtPersOri.getPk().getDateDebuPers());
						evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcDebuPers());
					} else {
						evtPersCorrCopy.setDateFinPers(evtPersOri.getDateFinPers());
						evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcFinPers());
					}
					
					// findChangedDateCale adds the leading pieces to the list and may move the
					// duplicate's start forward to the last cut.
					findChangedDateCale(evtPersCorrCopy, listEvtPersUpdate);
					
					// With a corr-state order change, the duplicate is written as the part before
					// the original, and the correction resumes at the original's start with its
					// codes, calendar date and team. Otherwise the correction resumes where the
					// duplicate's cuts ended, taking its start, calendar date and team.
					if (flagCorrPers && changeOfOper){
						evtPersCorrCopy.setDateFinPers(evtPersOri.getPk().getDateDebuPers());
						evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcDebuPers());
						
						listEvtPersUpdate.add(evtPersCorrCopy);
						
						evtPersCorr.getPk().setCodeOf(evtPersOri.getPk().getCodeOf());
						evtPersCorr.getPk().setCodeOper(evtPersOri.getPk().getCodeOper());
						evtPersCorr.getPk().setCodeArti(evtPersOri.getPk().getCodeArti());
						
						evtPersCorr.getPk().setDateDebuPers(evtPersOri.getPk().getDateDebuPers());
						evtPersCorr.setDeltHeurUtcDebuPers(evtPersOri.getDeltHeurUtcDebuPers());
						
						evtPersCorr.setDateCale(evtPersOri.getDateCale());
						evtPersCorr.setDateCaleOper(evtPersOri.getDateCale());
						evtPersCorr.setEqui(evtPersOri.getEqui());
					} else {
						evtPersCorr.getPk().setDateDebuPers(evtPersCorrCopy.getPk().getDateDebuPers());
						evtPersCorr.setDeltHeurUtcDebuPers(evtPersCorrCopy.getDeltHeurUtcDebuPers());
						evtPersCorr.setDateCale(evtPersCorrCopy.getDateCale());
						evtPersCorr.setDateCaleOper(evtPersCorrCopy.getDateCale());
						evtPersCorr.setEqui(evtPersCorrCopy.getEqui());
					}
					
					dateFinEvtPersOriPrec = evtPersOri.getDateFinPers();
					deltaUtcDateFinEvtPersOri = evtPersOri.getDeltHeurUtcFinPers();
					
					// On both paths the first original's key is queued for deletion; its end was
					// just saved for the gap test on the next original.
					addListDelete(listEvtPersDelete, evtPersOri);

				} else if (dateEndEvtCorr.compareTo(evtPersOri.getDateFinPers()) == -1 ){
					// testEspaceEntreEvt returns a replacement correction when a gap separates
					// this original from the previous one, and the correction variable is swapped
					// for it.
					evtPersCorrCopy = testEspaceEntreEvt(evtPersOri, evtPersCorr, dateFinEvtPersOriPrec, deltaUtcDateFinEvtPersOri, flagCorrPers, listEvtPersUpdate);
					if (evtPersCorrCopy != null){
						evtPersCorr = evtPersCorrCopy;
					}

					// testChangeEquipeOfOper may split off the part of the correction before this
					// original and move the correction's start onto the original's start.
					isChange = testChangeEquipeOfOper(evtPersOri, evtPersCorr, flagCorrPers, listEvtPersUpdate, listEvtPersDelete);

					addListDelete(listEvtPersDelete, evtPersOri);

					if (isChange){
						this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, false);
					}
					

					// The original's start is part of its key, so its old key was queued above,
					// before this change.
					evtPersOri.getPk().setDateDebuPers(dateEndEvtCorr);
					evtPersOri.setDeltHeurUtcDebuPers(evtPersCorr.getDeltHeurUtcFinPers());
					
					dateCale = getDateCale(evtPersOri);
					if (dateCale != null){
						evtPersOri.setDateCale(dateCale);
						evtPersOri.setDateCaleOper(dateCale);
					}
					
					addListCreateUpdate(listEvtPersUpdate, evtPersOri);

				} else if (dateEndEvtCorr.compareTo(evtPersOri.getDateFinPers()) == 0 ){
					evtPersCorrCopy = testEspaceEntreEvt(evtPersOri, evtPersCorr, dateFinEvtPersOriPrec, deltaUtcDateFinEvtPersOri, flagCorrPers, listEvtPersUpdate);
					if (evtPersCorrCopy != null){
						evtPersCorr = evtPersCorrCopy;
					}

					isChange = testChangeEquipeOfOper(evtPersOri, evtPersCorr, flagCorrPers, listEvtPersUpdate, listEvtPersDelete);
					
					this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);
					if (!EvtPersonnelHistoManager.isPkEquals(evtPersOri.getPk(), evtPersCorr.getPk())){
						addListDelete(listEvtPersDelete, evtPersOri);
					}
					
					if (sizeListEvtPersOri == 1 && evtPersCorr.getPk().getDateDebuPers().compareTo(evtPersOri.getPk().getDateDebuPers()) == -1){
						this.dataEvtPersManager.updateDataCommon(evtPersCorr);
						
						findChangedDateCale(evtPersCorr, listEvtPersUpdate);
					}

				} else if (dateEndEvtCorr.compareTo(evtPersOri.getDateFinPers()) == 1 && posEvtPersOri == sizeListEvtPersOri){
					evtPersCorrCopy = testEspaceEntreEvt(evtPersOri, evtPersCorr, dateFinEvtPersOriPrec, deltaUtcDateFinEvtPersOri, flagCorrPers, listEvtPersUpdate);
					if (evtPersCorrCopy != null){
						evtPersCorr = evtPersCorrCopy;
					}
					
					isChange = testChangeEquipeOfOper(evtPersOri, evtPersCorr, flagCorrPers, listEvtPersUpdate, listEvtPersDelete);
					
					this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);
					
					if (!EvtPersonnelHistoManager.isPkEquals(evtPersOri.getPk(), evtPersCorr.getPk())){
						addListDelete(listEvtPersDelete, evtPersOri);
					}

					this.dataEvtPersManager.updateDataCommon(evtPersCorr);
					this.dataEvtPersManager.verifDataIsNull(evtPersCorr);
					
					findChangedDateCale(evtPersCorr, listEvtPersUpdate);
				} else {
					evtPersCorrCopy = testEspaceEntreEvt(evtPersOri, evtPersCorr, dateFinEvtPersOriPrec, deltaUtcDateFinEvtPersOri, flagCorrPers, listEvtPersUpdate);
					if (evtPersCorrCopy != null){
						evtPersCorr = evtPersCorrCopy;
					}

					dateFinEvtPersOriPrec = evtPersOri.getDateFinPers();
					deltaUtcDateFinEvtPersOri = evtPersOri.getDeltHeurUtcFinPers();
					
					boolean changeEquipe = isChangeEquipe(evtPersOri.getEqui(), evtPersCorr.getEqui());
					boolean changeOfOper = isChangeOfOper(evtPersOri, evtPersCorr);
					boolean changeDateCale = isChangeDateCale(evtPersOri.getDateCale(), evtPersCorr.getDateCale());
					
					// A difference in team, order or calendar date splits the correction at this
					// original's start. The exception is a correction that is not corr-state where
					// only the order differs: the original is then merged and just deleted.
					if (changeEquipe || changeOfOper || changeDateCale){
						
						this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);
						
						// The condition reduces to flagCorrPers or a team or calendar-date change.
						// The part before the original is written as its own piece, and the
						// correction continues from the original's start with the original's team,
						// calendar dates and production start, plus its codes and order when it is
						// corr-state.
						if (flagCorrPers || (!flagCorrPers && changeEquipe) || (!flagCorrPers && changeDateCale)){
							evtPersCorrCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
							evtPersCorrCopy.setDateFinPers(evtPersOri.getPk().getDateDebuPers());
							evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcDebuPers());
							this.dataEvtPersManager.verifDataIsNull(evtPersCorrCopy);
							
							addListDelete(listEvtPersDelete, evtPersOri);
							addListCreateUpdate(listEvtPersUpdate, evtPersCorrCopy);
							
							evtPersCorr.getPk().setDateDebuPers(evtPersOri.getPk().getDateDebuPers());
							evtPersCorr.setDeltHeurUtcDebuPers(evtPersOri.getDeltHeurUtcDebuPers());
							evtPersCorr.setEqui(evtPersOri.getEqui());
							
							evtPersCorr.setDateCale(evtPersOri.getDateCale());
							evtPersCorr.setDateCaleOper(evtPersOri.getDateCaleOper());

							evtPersCorr.getPk().setDateDebuProd(evtPersOri.getPk().getDateDebuProd());
							evtPersCorr.setDeltHeurUtcDebuProd(evtPersOri.getDeltHeurUtcDebuProd());
							
							if (flagCorrPers){
								pkOri = evtPersOri.getPk();
								evtPersCorr.getPk().setCodeOf(pkOri.getCodeOf());
								evtPersCorr.getPk().setCodeOper(pkOri.getCodeOper());
								evtPersCorr.getPk().setCodeArti(pkOri.getCodeArti());
								evtPersCorr.setOfOper(evtPersOri.getOfOper());
							}
						} else {
							addListDelete(listEvtPersDelete, evtPersOri);
						}

					} else {
						// No difference: the original is absorbed into the correction and its key
						// deleted.
						this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorr, flagCorrPers, true);
						addListDelete(listEvtPersDelete, evtPersOri);
					}
				}
			}
			
			// The working correction, possibly moved and recoded by the loop, is written last.
			addListCreateUpdate(listEvtPersUpdate, evtPersCorr);
			
			try {
				// This must run after every piece is queued, so that a key being written is never
				// also deleted in the same call.
				verifKeyListeDelete(listEvtPersUpdate, listEvtPersDelete);
				this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, listEvtPersDelete);
			} catch (TechnicalException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
				}
				throw e;
			}

		}
	}
	
	// Drops from the delete list every key that is also present in the update list
	private void verifKeyListeDelete(List<EvtPersonnelHisto> listEvtPersUpdate, List<EvtPersonnelHistoPK> listEvtPersDelete) {
	
		// Keys are removed through the ListIterator, so the delete list can shrink during the
		// walk. The update list is scanned again for each key, and each scan stops at the first
		// match.
		ListIterator<EvtPersonnelHistoPK> itPk = listEvtPersDelete.listIterator();
		ListIterator<EvtPersonnelHisto> it = null;
		boolean trouve = false;
		EvtPersonnelHisto evtPersHisto = null;
		EvtPersonnelHistoPK evtPersHistoPk = null;
		
		while (itPk.hasNext()){
			evtPersHistoPk = itPk.next();
			
			trouve = false;
			it = listEvtPersUpdate.listIterator();
			while (it.hasNext() && !trouve){
				evtPersHisto = it.next();
				if(EvtPersonnelHistoManager.isPkEquals(evtPersHisto.getPk(), evtPersHistoPk)){
					trouve = true;
				}
			}
			
			if (trouve){
				itPk.remove();
			}
		}
	}

	/**
	 * Splits the correction at this original's start when the team, order or calendar date
	 * differs, in the same cases as the middle branch of updateEvtOriOverloapEvtCorr, and returns
	 * true when it did. The part before the original gets the original's data merged in, except
	 * for a corr-state order change. Example: a correction 08:00–16:00 with team A and an original
	 * 12:00–14:00 with team B give a piece 08:00–12:00 with team A, and the correction now starts
	 * at 12:00 with team B.
	 */
	private boolean testChangeEquipeOfOper(EvtPersonnelHisto evtPersOri, EvtPersonnelHisto evtPersCorr, boolean flagCorrPers, List<EvtPersonnelHisto> listEvtPersUpdate, List<EvtPersonnelHistoPK> listEvtPersDelete) throws TechnicalException {
		boolean isChange = false;
		
		boolean changeEquipe = isChangeEquipe(evtPersOri.getEqui(), evtPersCorr.getEqui());
		boolean changeOfOper = isChangeOfOper(evtPersOri, evtPersCorr);
		boolean changeDateCale = isChangeDateCale(evtPersOri.getDateCale(), evtPersCorr.getDateCale());
		
		if (changeEquipe || changeOfOper || changeDateCale){

			if (flagCorrPers || (!flagCorrPers && changeEquipe) || (!flagCorrPers && changeDateCale)){
			
				isChange = true;
				EvtPersonnelHisto evtPersCorrCopie = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
				evtPersCorrCopie.setDateFinPers(evtPersOri.getPk().getDateDebuPers());
				evtPersCorrCopie.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcDebuPers());
				
				if (!(flagCorrPers && changeOfOper)){
					this.dataEvtPersManager.addDataInEvtCorr(evtPersOri, evtPersCorrCopie, flagCorrPers, false);
				}
				addListCreateUpdate(listEvtPersUpdate, evtPersCorrCopie);
				
				evtPersCorr.getPk().setDateDebuPers(evtPersOri.getPk().getDateDebuPers());
				evtPersCorr.setDeltHeurUtcDebuPers(evtPersOri.getDeltHeurUtcDebuPers());

				evtPersCorr.getPk().setDateDebuProd(evtPersOri.getPk().getDateDebuProd());
				evtPersCorr.setDeltHeurUtcDebuProd(evtPersOri.getDeltHeurUtcDebuProd());

				// The calendar date comes from the schedule for the new range and falls back to
				// the original's date.
				Date dateCale = getDateCale(evtPersCorr);
				if (dateCale == null){
					dateCale = evtPersOri.getDateCale();
				}

				evtPersCorr.setDateCale(dateCale);
				evtPersCorr.setDateCaleOper(dateCale);
				if (changeEquipe){
					evtPersCorr.setEqui(evtPersOri.getEqui());
				}
				if (flagCorrPers && changeOfOper){
					evtPersCorr.getPk().setCodeOf(evtPersOri.getPk().getCodeOf());
					evtPersCorr.getPk().setCodeOper(evtPersOri.getPk().getCodeOper());
					evtPersCorr.getPk().setCodeArti(evtPersOri.getPk().getCodeArti());
				}
			}
		}
		
		return isChange;
	}
	
	/**
	 * Creates a correction that overlaps no original. A corr-state correction gets '-' codes, the
	 * production start defaults to the personnel start, and the event is flagged with
	 * FlagValEnum.O. addChangedDateCaleNewEvt splits it into pieces; nothing is written when no
	 * piece comes back, and no delete list is sent.
	 */
	private void createNewEvtPers(User user, EvtPersonnelHisto evtCorr) throws TechnicalException, NoHabilitationException {
		
		try {
	
			List<EvtPersonnelHisto> listEvtPersUpdate = new ArrayList<EvtPersonnelHisto>();
	
			boolean flagCorrPers = isCorrEtatPers(evtCorr);
			if(flagCorrPers){
				evtCorr.getPk().setCodeOf("-");
				evtCorr.getPk().setCodeOper("-");
				evtCorr.getPk().setCodeArti("-");
			}
			
			Date dateDebuProd = evtCorr.getPk().getDateDebuProd(); 
			if (dateDebuProd == null){
				evtCorr.getPk().setDateDebuProd(evtCorr.getPk().getDateDebuPers());
				evtCorr.setDeltHeurUtcDebuProd(evtCorr.getDeltHeurUtcDebuPers());
			}
	
			this.dataEvtPersManager.verifDataIsNull(evtCorr);
			evtCorr.setFlagCorr(FlagValEnum.O);
			addChangedDateCaleNewEvt(evtCorr, listEvtPersUpdate);
			
			if (listEvtPersUpdate.size() > 0){
				this.eventtGanttPersServices.updateOrDeleteEvt(listEvtPersUpdate, null);
			}
		} catch (TechnicalException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw e;
		}
	}

	/**
	 * Splits a new event by schedule. When personnel opening ranges exist for its span, the
	 * machine schedule is used if a machine is set (not empty or '-'), and the personnel schedule
	 * otherwise; flagAddNew is true, so the final piece is added too. With no personnel ranges,
	 * the event gets a team built from '-' and the site code, is cut at the site's date-change
	 * hour, and defaults its calendar date to the UTC date of its start.
	 */
	private void addChangedDateCaleNewEvt(EvtPersonnelHisto evtCorr, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		List<HorairePersOuverture> listHorairePers = null;
		try {
			
			EventCorr eventCorr = getEventCorr(evtCorr);
			
			listHorairePers = this.eventtGanttPersServices.findHoraireForDateCale(eventCorr);
			if (listHorairePers != null && listHorairePers.size() > 0){
				
				List<HoraireMachOuverture> listHoraireMach = null;

				String codeMach = evtCorr.getPk().getCodeMach();
				if (codeMach != null && !codeMach.isEmpty() && !"-".equalsIgnoreCase(codeMach)){
					EventCorr eventCorrMach = getEventCorr(evtCorr);
					listHoraireMach = this.eventtGanttPersServices.findHoraireMachForEquipe(eventCorrMach);
					findChangeHoraireMach(evtCorr, listHoraireMach, listEvtPersUpdate, true);
				} else {
					findChangeHorairePers(evtCorr, listHorairePers, listEvtPersUpdate, true);
				}
				
			} else {
				String codeEqui = GestionId.createCodeId("-", evtCorr.getSite().getCodeSite());
				evtCorr.setEqui(new Equipe(codeEqui));
				findHeureChangeDateCale(evtCorr, listEvtPersUpdate);
				if (evtCorr.getDateCale() == null){
					Date dateCale = DateUtcUtils.getDateUTC(evtCorr.getPk().getDateDebuPers());
					evtCorr.setDateCale(dateCale);
					evtCorr.setDateCaleOper(dateCale);
				}
				listEvtPersUpdate.add(evtCorr);
			}

		} catch (TechnicalException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw e;
		}
	}
	
	/**
	 * Sets calendar dates from the site's daily change hour, read from the constant as 'HH:mm:ss';
	 * nothing happens when parsing yields null. dateDebut and dateFin are the event's bounds with
	 * their UTC deltas applied, and each is paired with the change instant that
	 * DateUtcUtils.getDateCale returns for it.
	 */
	private void addDateCaleNewEvt(Constantes constHeure, EvtPersonnelHisto evtCorr, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Date dateConsHeure = DateUtils.getDate(constHeure.getValeCons(), sdf);
		if (dateConsHeure != null){
			
			Date dateDebut = DateUtcUtils.getDateHeure(evtCorr.getPk().getDateDebuPers(), evtCorr.getDeltHeurUtcDebuPers());
			Date dateDebutChangeCale = DateUtcUtils.getDateCale(dateDebut, dateConsHeure);
			Date dateFin = DateUtcUtils.getDateHeure(evtCorr.getDateFinPers(), evtCorr.getDeltHeurUtcFinPers());
			Date dateFinChangeCale = DateUtcUtils.getDateCale(dateFin, dateConsHeure);
			
			Date dateCale = null;
			
			// Both ends share one change instant C. An event wholly before C takes the previous
			// day, one wholly at or after C takes C's day, and one straddling C is split there.
			// Example, with both ends mapped to C = 05:00 on day D: 03:00–04:00 gets D-1,
			// 06:00–08:00 gets D, and 03:00–07:00 becomes 03:00–05:00 on D-1 plus the remainder
			// from 05:00 on D.
			int res = dateDebutChangeCale.compareTo(dateFinChangeCale);
			if (res == 0) {
				int resDebut = dateDebut.compareTo(dateDebutChangeCale);
				int resFin = dateFin.compareTo(dateDebutChangeCale);
	
				if (resDebut == -1 && resFin <= 0){
					dateCale = DateUtcUtils.addDayDateUTC(dateDebutChangeCale, -1);
					evtCorr.setDateCale(dateCale);
					evtCorr.setDateCaleOper(dateCale);
				} else if (resDebut >= 0 && resFin >= 0){
					dateCale = DateUtcUtils.getDateUTC(dateDebutChangeCale);
					evtCorr.setDateCale(dateCale);
					evtCorr.setDateCaleOper(dateCale);
				} else {
					Site site = evtCorr.getSite();
					if (site != null){
						TimeZone tzSite = site.getZoneUtc();
						if (tzSite != null) {
							addEvtChangedDateCale(evtCorr, tzSite.getCodeTimeZoneJava(), site.getFlagHeureEte(), dateDebutChangeCale, listEvtPersUpdate);
						}
					}

				}
	
			} else {
	
					Site site = evtCorr.getSite();
					if (site != null){
						TimeZone tzSite = site.getZoneUtc();
						if (tzSite != null) {
							
							String idTz = tzSite.getCodeTimeZoneJava();
							Date dateChangeCaleUTC = null;
							FlagValEnum flagHeureUtc = site.getFlagHeureEte();
							
							// The ends have different change instants. The loop walks one day at a
							// time from the start's instant towards the end's: it splits the event
							// at each instant the event still starts before, and otherwise just
							// sets that day as the calendar date. A final split follows when the
							// end lies past the last instant reached.
							while (res == -1){
	
								int resDebut = dateDebut.compareTo(dateDebutChangeCale);
								if (resDebut == -1){
									addEvtChangedDateCale(evtCorr, idTz, flagHeureUtc, dateDebutChangeCale, listEvtPersUpdate);
									
									// The event's local start moves to the instant just cut, so
									// the next comparison works on the remainder.
									dateDebut = dateDebutChangeCale;
								} else {
									dateCale = DateUtcUtils.getDateUTC(dateDebutChangeCale);
									evtCorr.setDateCale(dateCale);
									evtCorr.setDateCaleOper(dateCale);
								}
								
								dateDebutChangeCale = DateUtcUtils.addDayDateHourUTC(dateDebutChangeCale, 1);
								res = dateDebutChangeCale.compareTo(dateFinChangeCale);
							}

							res = dateFin.compareTo(dateFinChangeCale);
							if (res == 1){
								addEvtChangedDateCale(evtCorr, idTz, flagHeureUtc, dateDebutChangeCale, listEvtPersUpdate);
							}
						}
						
					}
			}
		}
	}
	
	/**
	 * Cuts an event at a calendar-date change instant. A duplicate ending at the instant is added
	 * to the list with the previous day as its calendar date, and the event itself restarts there
	 * with that day's date. The instant is converted with the site's offset for that moment (time
	 * zone and summer-time flag), and that offset is stored as the UTC delta on both sides of the
	 * cut. The event itself is not added; callers do that.
	 */
	public void addEvtChangedDateCale(EvtPersonnelHisto evtCorr, String idTz, FlagValEnum flagHeureUtc, Date dateDebutChangeCale, List<EvtPersonnelHisto> listEvtPersUpdate) {
		
		EvtPersonnelHisto evtCopy = null;
		Date dateChangeCaleUTC = null;
		Date dateCale = null;
		int delta = 0;
		
		delta = TimeZoneUtils.getDeltaTZ(dateDebutChangeCale, idTz, flagHeureUtc);
	
		dateChangeCaleUTC = DateUtcUtils.getDateHeureUTC(dateDebutChangeCale, delta);
	
		evtCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorr);
		dateCale = DateUtcUtils.addDayDateUTC(dateDebutChangeCale, -1);
		evtCopy.setDateCale(dateCale);
		evtCopy.setDateCaleOper(dateCale);
		evtCopy.setDateFinPers(dateChangeCaleUTC);
		evtCopy.setDeltHeurUtcFinPers(delta);
		listEvtPersUpdate.add(evtCopy);
	
		evtCorr.getPk().setDateDebuPers(dateChangeCaleUTC);
		evtCorr.setDeltHeurUtcDebuPers(delta);
	
		dateCale = DateUtcUtils.getDateUTC(dateDebutChangeCale);
		evtCorr.setDateCale(dateCale);
		evtCorr.setDateCaleOper(dateCale);
	}
	
	/**
	 * Compares order, then operation, then article, ignoring case, and reports a change at the
	 * first level that differs. A null or empty code on the correction at any level ends the
	 * comparison with no change. Example: original OF1/10/A and correction of1/20/B give true at
	 * the operation level; a correction with an empty order code gives false.
	 */
	@Override
	public boolean isChangeOfOper(Object eventOri, Object eventCorr) {
		boolean res = false;
		if (eventOri instanceof EvtPersonnelHisto && eventCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto)eventOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
			EvtPersonnelHistoPK evtPersOriPk = evtPersOri.getPk();
			EvtPersonnelHistoPK evtPersCorrPk = evtPersCorr.getPk();
			String codeOri = evtPersOriPk.getCodeOf();
			String codeCorr = evtPersCorrPk.getCodeOf();
			if (codeCorr != null && !codeCorr.isEmpty()){
				if (codeCorr.equalsIgnoreCase(codeOri)) {
					codeOri = evtPersOriPk.getCodeOper();
					codeCorr = evtPersCorrPk.getCodeOper();
					if (codeCorr != null && !codeCorr.isEmpty()){
						if (codeCorr.equalsIgnoreCase(codeOri)) {
							codeOri = evtPersOriPk.getCodeArti();
							codeCorr = evtPersCorrPk.getCodeArti();
							if (codeCorr != null && !codeCorr.isEmpty() && !codeCorr.equalsIgnoreCase(codeOri)) {
								res = true;
							}
						} else {
							res = true;
						}
					}
				} else {
					res = true;
				}
			}
		}
		return res;
	}

	/**
	 * Each piece queued through here is normalised by updateDataCommon and verifDataIsNull first;
	 * pieces added with a plain add skip both steps.
	 */
	private void addListCreateUpdate(List<EvtPersonnelHisto> listEvtPers, EvtPersonnelHisto evtPersHisto) {
		this.dataEvtPersManager.updateDataCommon(evtPersHisto);
		this.dataEvtPersManager.verifDataIsNull(evtPersHisto);
		listEvtPers.add(evtPersHisto);
	}

	/**
	 * Queues a copy of the key, so later edits to the event's machine or order codes or start date
	 * do not change which key is deleted.
	 */
	private void addListDelete(List<EvtPersonnelHistoPK> listEvtPers, EvtPersonnelHisto evtPersHisto) {
		EvtPersonnelHistoPK evtPersOriPk = EvtPersonnelHistoManager.duplicateEvtPersHistoPK(evtPersHisto.getPk());
		listEvtPers.add(evtPersOriPk);
	}
	
	/**
	 * Returns the calendar date of the personnel schedule found for the event's employee, machine,
	 * site and range, or null when the service finds none.
	 */
	private Date getDateCale(EvtPersonnelHisto evtCorr) throws TechnicalException  {
		
		Date dateCale = null;
		HorairePersOuverture horairePers = null;
		try {
	
			EventCorr eventCorr = getEventCorr(evtCorr);
			horairePers = this.eventtGanttPersServices.findHoraire(eventCorr);
			if (horairePers != null){
				dateCale = horairePers.getPk().getDateCale();
			}
		} catch (TechnicalException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw e;
		}

		return dateCale;
	}
	
	/**
	 * Lookup parameters for schedule queries: employee, machine, site (when known) and the event's
	 * range.
	 */
	private EventCorr getEventCorr(EvtPersonnelHisto evtCorr) {
		EventCorrPers eventCorr = new EventCorrPers();
		eventCorr.setMatr(evtCorr.getPk().getMatr());
		eventCorr.setCodeMach(evtCorr.getPk().getCodeMach());
		if (evtCorr.getSite() != null){
			eventCorr.setCodeSite(evtCorr.getSite().getCodeSite());
		}
		eventCorr.setDateBegin(evtCorr.getPk().getDateDebuPers());
		eventCorr.setDateEnd(evtCorr.getDateFinPers());
		return eventCorr;
	}

	/**
	 * Reports a machine change, ignoring case; a null or empty machine code on the correction
	 * counts as '-'. The original's machine code must not be null.
	 */
	public boolean isChangeMach(Object eventOri, Object eventCorr) {
		boolean res = false;
		if (eventOri instanceof EvtPersonnelHisto && eventCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto)eventOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
			EvtPersonnelHistoPK evtPersOriPk = evtPersOri.getPk();
			EvtPersonnelHistoPK evtPersCorrPk = evtPersCorr.getPk();
			String codeMachOri = evtPersOriPk.getCodeMach();
			String codeMachCorr = evtPersCorrPk.getCodeMach(); 
			if (codeMachCorr == null || codeMachCorr.isEmpty()) {
				codeMachCorr = "-";
			}

			if (codeMachOri.equalsIgnoreCase(codeMachCorr)) {
				res = false;
			} else {
				res = true;
			}
		}
		return res;
	}

	/**
	 * Moves the correction's machine code (or '-' when it is empty) onto the original's key, and
	 * copies the atelier and sector fields only where the correction has them.
	 */
	public void updateCodeMach(Object eventOri, Object eventCorr) {
		if (eventOri instanceof EvtPersonnelHisto && eventCorr instanceof EvtPersonnelHisto) {
			EvtPersonnelHisto evtPersOri = (EvtPersonnelHisto)eventOri;
			EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
			EvtPersonnelHistoPK evtPersOriPk = evtPersOri.getPk();
			EvtPersonnelHistoPK evtPersCorrPk = evtPersCorr.getPk();
			String codeMachCorr = evtPersCorrPk.getCodeMach(); 
			if (codeMachCorr == null || codeMachCorr.isEmpty()) {
				codeMachCorr = "-";
			}

			evtPersOriPk.setCodeMach(codeMachCorr);
			
			if (evtPersCorr.getAtel() != null){
				evtPersOri.setAtel(evtPersCorr.getAtel());
			}

			if (evtPersCorr.getSectAnal() != null){
				evtPersOri.setSectAnal(evtPersCorr.getSectAnal());
			}

			if (evtPersCorr.getSectGeog() != null){
				evtPersOri.setSectGeog(evtPersCorr.getSectGeog());
			}
		}
	}

	/**
	 * Fills only the correction's empty atelier and sector fields, so for each field the first
	 * original in list order that has a value supplies it.
	 */
	public void updateAtelSectGeogAnal(List<EvtPersonnelHisto> listEvtPersOri, Object eventCorr) {

		for (EvtPersonnelHisto evtPers : listEvtPersOri) {
			if (eventCorr instanceof EvtPersonnelHisto) {
				EvtPersonnelHisto evtPersCorr = (EvtPersonnelHisto)eventCorr;
				
				if (evtPersCorr.getAtel() == null && evtPers.getAtel() != null){
					evtPersCorr.setAtel(evtPers.getAtel());
				}
	
				if (evtPersCorr.getSectAnal() == null && evtPers.getSectAnal() != null){
					evtPersCorr.setSectAnal(evtPers.getSectAnal());
				}
	
				if (evtPersCorr.getSectGeog() == null && evtPers.getSectGeog() != null){
					evtPersCorr.setSectGeog(evtPers.getSectGeog());
				}
			
			}
		}
	}

	
	/**
	 * Loads the per-site date-change hours. On failure, errMapCons is set and the map becomes
	 * null, so the next getConstHeureChangeDate call retries the load.
	 */
	public void findMapConstHeureChangeDate() {
		
		Map<String , Constantes> mapConstHeureChangeDate = null;
		
		try {
			this.errMapCons = false;
			mapConstHeureChangeDate = this.eventtGanttPersServices.findBySiteConstHeureChangementDate();
		} catch (TechnicalException e) {
			this.errMapCons = true;
			e.printStackTrace();
		}
	
		this.mapConsHeurChangeDate = mapConstHeureChangeDate;
	}
	
	/**
	 * Splits an existing correction by schedule like addChangedDateCaleNewEvt, but with flagAddNew
	 * false, so the final remainder stays in evtPersCorr for the caller to write. When no
	 * personnel schedule exists, no default team or date is applied.
	 */
	private void findChangedDateCale(EvtPersonnelHisto evtPersCorr, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		try {
			
			Date dateCale = null;
			List<HorairePersOuverture> listHorairePers = null;
			EventCorr eventCorr = getEventCorr(evtPersCorr);
			
			listHorairePers = this.eventtGanttPersServices.findHoraireForDateCale(eventCorr);
			if (listHorairePers != null && listHorairePers.size() > 0){
	
				List<HoraireMachOuverture> listHoraireMach = null;
				
				String codeMach = evtPersCorr.getPk().getCodeMach();
				if (codeMach != null && !codeMach.isEmpty() && !"-".equalsIgnoreCase(codeMach)){
					EventCorr eventCorrMach = getEventCorr(evtPersCorr);
					listHoraireMach = this.eventtGanttPersServices.findHoraireMachForEquipe(eventCorrMach);
					findChangeHoraireMach(evtPersCorr, listHoraireMach, listEvtPersUpdate, false);
				} else {
					findChangeHorairePers(evtPersCorr, listHorairePers, listEvtPersUpdate, false);
				}
				
			} else {
				findHeureChangeDateCale(evtPersCorr, listEvtPersUpdate);
			}
			
		} catch (TechnicalException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(e.getClass().getName(), e.getLocalizedMessage(), e.getCause());
			}
			throw e;
		}
	}
	
	/**
	 * Like getEventCorr, but builds a plain EventCorr without the employee number.
	 */
	private EventCorr getEventCorrMach(EvtPersonnelHisto evtCorr) {
		EventCorr eventCorr = new EventCorr();
		eventCorr.setCodeMach(evtCorr.getPk().getCodeMach());
		if (evtCorr.getSite() != null){
			eventCorr.setCodeSite(evtCorr.getSite().getCodeSite());
		}
		eventCorr.setDateBegin(evtCorr.getPk().getDateDebuPers());
		eventCorr.setDateEnd(evtCorr.getDateFinPers());
		return eventCorr;
	}

	/**
	 * Cuts the correction along personnel opening ranges, walking the list in order. Each piece
	 * takes the team and calendar date of the range it falls in, and any part before a range's
	 * arrival gets the site's '-' team and date-change cuts. Example: with entries 06:00–14:00
	 * team A and 14:00–22:00 team B on the same date, a correction 10:00–18:00 gives a piece
	 * 10:00–14:00 team A, and the correction, now 14:00–18:00, takes team B.
	 */
	private void findChangeHorairePers(EvtPersonnelHisto evtPersCorr, List<HorairePersOuverture> listHorairePers,
			List<EvtPersonnelHisto> listEvtPersUpdate, boolean flagAddNew) throws TechnicalException {
		
		ListIterator<HorairePersOuverture> it = listHorairePers.listIterator();
		HorairePersOuverture horairePersEC = null;
		HorairePersOuverture horairePersSuiv = null;
		EvtPersonnelHisto evtCorrEC = null;
		EvtPersonnelHisto evtCorrPrec = null;

		Date dateDebutOri = null;
		Date dateFinOri = null;
		int deltaUtcHoraire = 0;
		
		int size = listHorairePers.size();
		int i = 0;
		// Arrival of the opening range that the current entry continues (touching, same team and date).
		Date dateArriTheoJointe = null;
		
		// evtCorrEC is the caller's correction itself, so every start moved here is visible to the
		// caller.
		evtCorrEC = evtPersCorr;
		
		while (it.hasNext()) {
			horairePersEC = it.next();
			i++;
				
			Date dateArriTheo = horairePersEC.getPk().getDateArriTheo();
			Date dateDepaTheo = horairePersEC.getDateDepaTheo();

			// When the previous pass joined this entry to the one before, the range starts at that
			// earlier arrival instead of this entry's own.
			Date dateDebutPlage = (dateArriTheoJointe != null) ? dateArriTheoJointe : dateArriTheo;
			Date dateFinPlage = dateDepaTheo;
			dateArriTheoJointe = null;

			Date dateCaleHoraire = horairePersEC.getPk().getDateCale();
			deltaUtcHoraire = horairePersEC.getDeltHeurUtc();
			
			Date dateDebutCorr = evtCorrEC.getPk().getDateDebuPers();
			Date dateFinCorr = evtCorrEC.getDateFinPers();
			
			// Only ranges ending after the correction's current start are processed; earlier ones
			// are passed over, apart from the single-entry case below.
			int res = dateDebutCorr.compareTo(dateFinPlage);
			if (res == -1){

				// The part of the correction before the range's arrival is split off with the
				// site's '-' team and cut at the date-change hour. The correction then restarts at
				// the arrival with this entry's team and date.
				if (dateDebutCorr.compareTo(dateDebutPlage) == -1 && dateFinCorr.compareTo(dateDebutPlage) == 1){
					evtCorrPrec = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorrEC);
					String codeEqui = GestionId.createCodeId("-", evtCorrPrec.getSite().getCodeSite());
					evtCorrPrec.setEqui(new Equipe(codeEqui));
					
					evtCorrPrec.setDateFinPers(dateArriTheo);
					evtCorrPrec.setDeltHeurUtcFinPers(deltaUtcHoraire);
					findHeureChangeDateCale(evtCorrPrec, listEvtPersUpdate);
					listEvtPersUpdate.add(evtCorrPrec);
					
					evtCorrEC.getPk().setDateDebuPers(dateArriTheo);
					evtCorrEC.setDeltHeurUtcDebuPers(deltaUtcHoraire);
					evtCorrEC.setEqui(horairePersEC.getEqui());
					evtCorrEC.setDateCale(dateCaleHoraire);
					evtCorrEC.setDateCaleOper(dateCaleHoraire);
				}
				
				// i counts the entries taken by next() at the loop head. The look-ahead below is
				// undone with previous(), so i stays equal to the position of horairePersEC, and i
				// < size means this entry is not the last.
				if(i < size){
					if (it.hasNext()){
						horairePersSuiv = it.next();
						Date dateArriTheoSuiv = horairePersSuiv.getPk().getDateArriTheo();
						res = dateDepaTheo.compareTo(dateArriTheoSuiv);
						
						// A non-zero result means the two opening ranges do not touch. The piece
						// is cut at the departure time and the iterator is stepped back, so the
						// next entry is processed in the following pass.
						if (res != 0){
							evtCorrPrec = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorrEC);
							evtCorrPrec.setDateCale(dateCaleHoraire);
							evtCorrPrec.setDateCaleOper(dateCaleHoraire);
							evtCorrPrec.setEqui(horairePersEC.getEqui());
							
							evtCorrPrec.setDateFinPers(dateDepaTheo);
							evtCorrPrec.setDeltHeurUtcFinPers(deltaUtcHoraire);
							listEvtPersUpdate.add(evtCorrPrec);
							
							evtCorrEC.getPk().setDateDebuPers(dateDepaTheo);
							evtCorrEC.setDeltHeurUtcDebuPers(deltaUtcHoraire);
							it.previous();
						} else {
							// For touching ranges, a different calendar date or team still cuts at
							// the departure time; the same date and team join them.
							res = dateCaleHoraire.compareTo(horairePersSuiv.getPk().getDateCale());
							String codeEqui = horairePersEC.getEqui().getCodeEqui();
							String codeEquiSuiv = horairePersSuiv.getEqui().getCodeEqui();
							if (res != 0 || !codeEqui.equalsIgnoreCase(codeEquiSuiv)){

								evtCorrPrec = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorrEC);
	
								Date dateCale = horairePersEC.getPk().getDateCale(); 
								
								evtCorrPrec.setDateCale(dateCale);
								evtCorrPrec.setDateCaleOper(dateCale);
								evtCorrPrec.setEqui(horairePersEC.getEqui());
								
								evtCorrPrec.setDateFinPers(dateDepaTheo);
								evtCorrPrec.setDeltHeurUtcFinPers(deltaUtcHoraire);
								listEvtPersUpdate.add(evtCorrPrec);
								
								evtCorrEC.getPk().setDateDebuPers(dateDepaTheo);
								evtCorrEC.setDeltHeurUtcDebuPers(deltaUtcHoraire);
								
								it.previous();
							} else {
								// Same team and calendar date: the next entry continues this range
								// and is processed in the following pass.
								dateArriTheoJointe = dateDebutPlage;
								it.previous();
							}
						}
						
					}
					
				} else if (i == size){
					if (dateFinCorr.compareTo(dateFinPlage) == 1){
						evtCorrPrec = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtCorrEC);

						Date dateCale = horairePersEC.getPk().getDateCale(); 
						evtCorrPrec.setDateCale(dateCale);
						evtCorrPrec.setDateCaleOper(dateCale);
						evtCorrPrec.setEqui(horairePersEC.getEqui());
						
						evtCorrPrec.setDateFinPers(dateDepaTheo);
						evtCorrPrec.setDeltHeurUtcFinPers(deltaUtcHoraire);
						listEvtPersUpdate.add(evtCorrPrec);
						
						evtCorrEC.getPk().setDateDebuPers(dateDepaTheo);
						evtCorrEC.setDeltHeurUtcDebuPers(deltaUtcHoraire);

						String codeEqui = GestionId.createCodeId("-", evtCorrEC.getSite().getCodeSite());
						evtCorrEC.setEqui(new Equipe(codeEqui));
						findHeureChangeDateCale(evtCorrEC, listEvtPersUpdate);
					} else {
						Date dateCale = horairePersEC.getPk().getDateCale(); 
						evtCorrEC.setDateCale(dateCale);
						evtCorrEC.setDateCaleOper(dateCale);
						evtCorrEC.setEqui(horairePersEC.getEqui());
					}
					if (flagAddNew){
						listEvtPersUpdate.add(evtCorrEC);
					}
				}
				
			} else if (res == 1 && size == 1){
				String codeEqui = GestionId.createCodeId("-", evtCorrEC.getSite().getCodeSite());
				evtCorrEC.setEqui(new Equipe(codeEqui));
				findHeureChangeDateCale(evtCorrEC, listEvtPersUpdate);
				if (evtCorrEC.getDateCale() == null){
					Date dateCale = DateUtcUtils.getDateUTC(evtCorrEC.getPk().getDateDebuPers());
					evtCorrEC.setDateCale(dateCale);
					evtCorrEC.setDateCaleOper(dateCale);
				}
				if (flagAddNew){
					listEvtPersUpdate.add(evtCorrEC);
				}
			}
		}
	}

	/**
	 * Cuts the correction at machine team-change instants (dateChanEqui), walking the list in
	 * order. At an instant strictly inside the correction, the part before it is added unchanged,
	 * and the correction restarts there with that entry's team and date; otherwise the entry's
	 * team and date are applied, so later entries override earlier ones. Example: a correction
	 * 06:00–14:00 with one change at 10:00 gives a piece 06:00–10:00 and a correction 10:00–14:00.
	 * With flagAddNew, the correction is added at the end, even when the list is null or empty.
	 */
	private void findChangeHoraireMach(EvtPersonnelHisto evtPersCorr, List<HoraireMachOuverture> listHoraireMach,
			List<EvtPersonnelHisto> listEvtPersUpdate, boolean flagAddNew) throws TechnicalException {

		if (listHoraireMach != null && listHoraireMach.size() > 0){
			
			ListIterator<HoraireMachOuverture> it = listHoraireMach.listIterator();
			HoraireMachOuverture horaireMachEC = null;
			EvtPersonnelHisto evtCorrPrec = null;
	
			int deltaUtcHoraire = 0;
	
			int size = listHoraireMach.size();
			int i = 0;
	
			while (it.hasNext()) {
				horaireMachEC = it.next();
				i++;
	
				Date dateDebutCorr = evtPersCorr.getPk().getDateDebuPers();
				Date dateFinCorr = evtPersCorr.getDateFinPers();
	
				Date dateChanEqui = horaireMachEC.getPk().getDateChanEqui();
				deltaUtcHoraire = horaireMachEC.getDeltHeurUtc();
				
				int res = dateDebutCorr.compareTo(dateChanEqui);
				if (res == -1){
					res = dateFinCorr.compareTo(dateChanEqui);
					if (res == 1){
	
						evtCorrPrec = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
	
						evtCorrPrec.setDateFinPers(dateChanEqui);
						evtCorrPrec.setDeltHeurUtcFinPers(deltaUtcHoraire);
						listEvtPersUpdate.add(evtCorrPrec);
	
						evtPersCorr.getPk().setDateDebuPers(dateChanEqui);
						evtPersCorr.setDeltHeurUtcDebuPers(deltaUtcHoraire);
						evtPersCorr.setEqui(horaireMachEC.getEqui());
						
						Date dateCale = horaireMachEC.getPk().getDateCale(); 
						evtPersCorr.setDateCale(dateCale);
						evtPersCorr.setDateCaleOper(dateCale);
					} else {
						Date dateCale = horaireMachEC.getPk().getDateCale(); 
						evtPersCorr.setDateCale(dateCale);
						evtPersCorr.setDateCaleOper(dateCale);
						evtPersCorr.setEqui(horaireMachEC.getEqui());
					}
				} else {
						
						Date dateCaleCorr = evtPersCorr.getDateCale();
						Date dateCaleHora = horaireMachEC.getPk().getDateCale();
						
						boolean equiChanged = false;
						// A missing team on the correction counts as a change; a missing team on
						// the entry does not.
						if (evtPersCorr.getEqui() != null){
							String codeEquiCorr = evtPersCorr.getEqui().getCodeEqui();
							if (horaireMachEC.getEqui() != null){
								String codeEquiHora = horaireMachEC.getEqui().getCodeEqui();
								if (!codeEquiCorr.equalsIgnoreCase(codeEquiHora)){
									equiChanged = true;
								}
							}
						} else {
							equiChanged = true;
						}
	
						// Calendar date and team unchanged: nothing to update
						if (!flagAddNew && (dateCaleCorr != null && dateCaleCorr.compareTo(dateCaleHora) == 0) && !equiChanged){
						} else {
							Date dateCale = horaireMachEC.getPk().getDateCale(); 
							evtPersCorr.setDateCale(dateCale);
							evtPersCorr.setDateCaleOper(dateCale);
							evtPersCorr.setEqui(horaireMachEC.getEqui());
						}
				}
			}
		}
		
		if (flagAddNew){
			listEvtPersUpdate.add(evtPersCorr);
		}
	}

	/**
	 * Applies the site's date-change hour to the event when both the site and its constant are
	 * known, and otherwise leaves the event as it is.
	 */
	private void findHeureChangeDateCale(EvtPersonnelHisto evtPersCorr, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		
		Site site = evtPersCorr.getSite();
		
		if (site != null){
			Constantes constHeure = getConstHeureChangeDate(site.getCodeSite());
			if (constHeure != null){
				addDateCaleNewEvt(constHeure, evtPersCorr, listEvtPersUpdate);
			}
		}
	}
	
	/**
	 * Returns the site's date-change constant, retrying a failed earlier load first. It returns
	 * null when there is no map, the map is empty or it has no entry for the site.
	 */
	private Constantes getConstHeureChangeDate(String codeSite) throws TechnicalException {
	
		Constantes constHeure = null;
		if (this.errMapCons) {
			findMapConstHeureChangeDate();
		}
		
		if (this.mapConsHeurChangeDate != null && !this.mapConsHeurChangeDate.isEmpty()){
			constHeure = this.mapConsHeurChangeDate.get(codeSite);
		}

		return constHeure;
	}

	/**
	 * Handles a gap between the previous original's end and this original's start. For a
	 * corr-state correction whose codes no longer qualify, the part up to the previous end is
	 * written with its current codes, and the correction restarts there with '-' codes. Then a
	 * duplicate running to this original's start is cut by findChangedDateCale and returned for
	 * the caller to use as the correction. It returns null when no previous end has been recorded
	 * or when there is no gap. Example: a previous original ending at 10:00 and this one starting
	 * at 11:00 form a gap.
	 */
	private EvtPersonnelHisto testEspaceEntreEvt(EvtPersonnelHisto evtPersOri, EvtPersonnelHisto evtPersCorr, Date dateFinEvtPersOriPrec, int deltaUtcDateFinEvtPersOriPrec, boolean flagCorrPers, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		EvtPersonnelHisto evtPersCorrCopy = null;
		if (dateFinEvtPersOriPrec != null){
			Date dateDebutEvtPersOriEC = evtPersOri.getPk().getDateDebuPers();
			int res = dateDebutEvtPersOriEC.compareTo(dateFinEvtPersOriPrec);
			if (res == 1){
				if (flagCorrPers){
					if (!isCorrEtatPers(evtPersCorr)){
						evtPersCorrCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
						this.dataEvtPersManager.updateDataCommon(evtPersCorrCopy);
						evtPersCorrCopy.setDateFinPers(dateFinEvtPersOriPrec);
						evtPersCorrCopy.setDeltHeurUtcFinPers(deltaUtcDateFinEvtPersOriPrec);
						listEvtPersUpdate.add(evtPersCorrCopy);
						
						evtPersCorr.getPk().setCodeOf("-");
						evtPersCorr.getPk().setCodeOper("-");
						evtPersCorr.getPk().setCodeArti("-");
						
						evtPersCorr.getPk().setDateDebuPers(dateFinEvtPersOriPrec);
						evtPersCorr.setDeltHeurUtcDebuPers(deltaUtcDateFinEvtPersOriPrec);
					}
				} 
				evtPersCorrCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
				this.dataEvtPersManager.updateDataCommon(evtPersCorrCopy);
				evtPersCorrCopy.setDateFinPers(dateDebutEvtPersOriEC);
				evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersOri.getDeltHeurUtcDebuPers());
				// findChangedDateCale writes the gap pieces and may move the duplicate's start
				// forward; the end is then restored so the duplicate covers the rest of the
				// correction.
				findChangedDateCale(evtPersCorrCopy, listEvtPersUpdate);
				evtPersCorrCopy.setDateFinPers(evtPersCorr.getDateFinPers());
				evtPersCorrCopy.setDeltHeurUtcFinPers(evtPersCorr.getDeltHeurUtcFinPers());
			}
		}
		return evtPersCorrCopy;
	}

	/**
	 * For a corr-state correction over an original that is not corr-state, writes the part of the
	 * correction up to the original's end as its own normalised piece, and restarts the correction
	 * there with '-' codes.
	 */
	private void testLastEvtOri(EvtPersonnelHisto evtPersOri, EvtPersonnelHisto evtPersCorr, boolean flagCorrPers, List<EvtPersonnelHisto> listEvtPersUpdate) throws TechnicalException {
		EvtPersonnelHisto evtPersCorrCopy;
		
		if (flagCorrPers){
			
			boolean flagOfOperOri = isCorrEtatPers(evtPersOri);
			if (!flagOfOperOri){
				evtPersCorrCopy = EvtPersonnelHistoManager.duplicateEvtPersHisto(evtPersCorr);
				
				Date dateFinOri = evtPersOri.getDateFinPers();
				int deltaUtcFinOri = evtPersOri.getDeltHeurUtcFinPers();
				evtPersCorrCopy.setDateFinPers(dateFinOri);
				evtPersCorrCopy.setDeltHeurUtcFinPers(deltaUtcFinOri);
				
				this.dataEvtPersManager.updateDataCommon(evtPersCorrCopy);
				this.dataEvtPersManager.verifDataIsNull(evtPersCorrCopy);
				
				listEvtPersUpdate.add(evtPersCorrCopy);
	
				evtPersCorr.getPk().setCodeOf("-");
				evtPersCorr.getPk().setCodeOper("-");
				evtPersCorr.getPk().setCodeArti("-");
				evtPersCorr.getPk().setDateDebuPers(dateFinOri);
				evtPersCorr.setDeltHeurUtcDebuPers(deltaUtcFinOri);
			}
		} 
	}
}
