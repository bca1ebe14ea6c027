package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import static fr.belvevik.optima.core.cjj.CjjTestContext.bean;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.USER;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.create;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.d;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.belvevik.optima.core.cjj.exception.EvtRemoveException;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.impl.EvtGanttServicesImpl;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Gantt corrections of production and personnel events (EvtGanttServices through GestionEventGanttProd
 * and GestionEventGanttPers), and the range rules they rest on. Dates are UTC, with a delta of 3600 s to local time.
 */
public class EvtGanttServicesTest {

	/**
	 * JUnit 4 builds a new test instance for each test method, so every test starts from its own
	 * fixture.
	 */
	private final EvtFixture f = new EvtFixture();

	private final EvtGanttServices gantt = bean("evtGanttServices", EvtGanttServices.class);

	/**
	 * Wraps the single correction in a list. supp is passed straight through, so only callers that
	 * pass true exercise the removal path.
	 */
	private void correct(EvtProductionHisto corr, boolean supp) throws Exception {
		gantt.saveEvtProdGantt(USER, Collections.singletonList(corr), supp);
	}

	/**
	 * Personnel corrections here always go through with false as the last argument. The removal
	 * path is tested on production events only.
	 */
	private void correct(EvtPersonnelHisto corr) throws Exception {
		gantt.saveEvtPersGantt(USER, Collections.singletonList(corr), false);
	}

	/**
	 * Quantities are compared exactly, with a delta of 0. Every event read back must carry
	 * flagCorr O, including the parts that were cut but kept their state.
	 */
	private static void assertProd(EvtProductionHisto evt, Date begin, Date end, String etat, float quanBonn) {
		assertEquals(begin, evt.getPk().getDateDebuProd());
		assertEquals(end, evt.getDateFinProd());
		assertEquals(etat, evt.getEtatMach().getCodeEtatMach());
		assertEquals(quanBonn, evt.getQuanBonn(), 0f);
		assertEquals(FlagValEnum.O, evt.getFlagCorr());
	}

	/**
	 * The team is compared by code, so a fresh Equipe built from a code matches the stored team.
	 */
	private static void assertPers(EvtPersonnelHisto evt, Date begin, Date end, String etat, Equipe equi, Date dateCale) {
		assertEquals(begin, evt.getPk().getDateDebuPers());
		assertEquals(end, evt.getDateFinPers());
		assertEquals(etat, evt.getEtatPers().getCodeEtatPers());
		assertEquals(equi.getCodeEqui(), evt.getEqui().getCodeEqui());
		assertEquals(dateCale, evt.getDateCale());
		assertEquals(FlagValEnum.O, evt.getFlagCorr());
	}

	/** A new production event over the team changeovers of the machine is cut where the team changes, each part with its team. */
	@Test
	public void newProductionEventFollowsTheTeams() throws Exception {
		// Team changes at 05:00 (equi1), 11:00 (equi1 again) and 13:00 (equi2). Only 13:00 changes
		// the team.
		f.horaireMach(d(10, 0, 0), d(10, 5, 0), f.equi1);
		f.horaireMach(d(10, 0, 0), d(10, 11, 0), f.equi1);
		f.horaireMach(d(10, 0, 0), d(10, 13, 0), f.equi2);
		correct(f.prod(d(10, 10, 0), d(10, 15, 0), f.etat2, false), false);
		List<EvtProductionHisto> events = f.prods();
		// Two parts, not three, because the 11:00 entry keeps equi1 and so does not cut the
		// 10:00-15:00 correction.
		assertEquals(2, events.size());
		assertProd(events.get(0), d(10, 10, 0), d(10, 13, 0), f.etat2, 10f);
		assertProd(events.get(1), d(10, 13, 0), d(10, 15, 0), f.etat2, 10f);
		assertEquals(f.equi1.getCodeEqui(), events.get(0).getEqui().getCodeEqui());
		assertEquals(f.equi2.getCodeEqui(), events.get(1).getEqui().getCodeEqui());
	}

	/** A new personnel event off machine over two shifts is cut at the shift change. */
	@Test
	public void newPersonnelEventFollowsTheShifts() throws Exception {
		f.horairePers(d(10, 0, 0), d(10, 6, 0), d(10, 14, 0), f.equi1);
		f.horairePers(d(10, 0, 0), d(10, 14, 0), d(10, 22, 0), f.equi2);
		EvtPersonnelHisto corr = f.pers(d(10, 10, 0), d(10, 16, 0), f.etatPers2, false);
		// A machine code of "-" puts the event off machine, so the cut follows personnel shifts
		// instead of machine schedules.
		corr.getPk().setCodeMach("-");
		correct(corr);
		List<EvtPersonnelHisto> events = f.perss();
		assertEquals(2, events.size());
		assertPers(events.get(0), d(10, 10, 0), d(10, 14, 0), f.etatPers2, f.equi1, d(10, 0, 0));
		assertPers(events.get(1), d(10, 14, 0), d(10, 16, 0), f.etatPers2, f.equi2, d(10, 0, 0));
	}

	/** A new personnel event over two shifts with a gap between them; then over two touching shifts of one team. */
	@Test
	public void newPersonnelEventOverAGapOrOneTeam() throws Exception {
		// Day 10 has shifts 06-10 (equi1) and 12-16 (equi2), with no shift from 10 to 12. Day 11
		// has two touching shifts of equi1, 06-10 and 10-14.
		f.horairePers(d(10, 0, 0), d(10, 6, 0), d(10, 10, 0), f.equi1);
		f.horairePers(d(10, 0, 0), d(10, 12, 0), d(10, 16, 0), f.equi2);
		f.horairePers(d(11, 0, 0), d(11, 6, 0), d(11, 10, 0), f.equi1);
		f.horairePers(d(11, 0, 0), d(11, 10, 0), d(11, 14, 0), f.equi1);
		for (EvtPersonnelHisto corr : new EvtPersonnelHisto[] { f.pers(d(10, 8, 0), d(10, 14, 0), f.etatPers2, false),
				f.pers(d(11, 8, 0), d(11, 12, 0), f.etatPers2, false) }) {
			corr.getPk().setCodeMach("-");
			correct(corr);
		}
		List<EvtPersonnelHisto> events = f.perss();
		assertEquals(4, events.size());
		assertPers(events.get(0), d(10, 8, 0), d(10, 10, 0), f.etatPers2, f.equi1, d(10, 0, 0));
		// The uncovered 10:00-12:00 gap gets the team coded as the site code followed by "-".
		assertPers(events.get(1), d(10, 10, 0), d(10, 12, 0), f.etatPers2, new Equipe(f.site.getCodeSite() + "-"), d(10, 0, 0));
		assertPers(events.get(2), d(10, 12, 0), d(10, 14, 0), f.etatPers2, f.equi2, d(10, 0, 0));
		// Touching shifts of the same team give one event, 08-12, with no cut at 10:00.
		assertPers(events.get(3), d(11, 8, 0), d(11, 12, 0), f.etatPers2, f.equi1, d(11, 0, 0));
	}

	/** PLAGE_SMALL: a correction inside one event gives the part before, the corrected middle and the part after. */
	@Test
	public void correctionInsideAnEvent() throws Exception {
		create(f.prod(d(10, 6, 0), d(10, 12, 0), f.etat1, false));
		correct(f.prod(d(10, 8, 0), d(10, 9, 0), f.etat2, false), false);
		List<EvtProductionHisto> events = f.prods();
		assertEquals(3, events.size());
		assertProd(events.get(0), d(10, 6, 0), d(10, 8, 0), f.etat1, 10f);
		// Only the part holding the original start keeps the quantity of 10. The corrected middle
		// and the part after get 0.
		assertProd(events.get(1), d(10, 8, 0), d(10, 9, 0), f.etat2, 0f);
		assertProd(events.get(2), d(10, 9, 0), d(10, 12, 0), f.etat1, 0f);

		create(f.pers(d(10, 6, 0), d(10, 12, 0), f.etatPers1, false));
		correct(f.pers(d(10, 8, 0), d(10, 9, 0), f.etatPers2, false));
		List<EvtPersonnelHisto> pers = f.perss();
		assertEquals(3, pers.size());
		assertPers(pers.get(0), d(10, 6, 0), d(10, 8, 0), f.etatPers1, f.equi1, d(10, 0, 0));
		assertPers(pers.get(1), d(10, 8, 0), d(10, 9, 0), f.etatPers2, f.equi1, d(10, 0, 0));
		assertPers(pers.get(2), d(10, 9, 0), d(10, 12, 0), f.etatPers1, f.equi1, d(10, 0, 0));
	}

	/** PLAGE_EQUALS changes the event in place; PLAGE_BEGIN_EQUALS gives the corrected start and the rest. */
	@Test
	public void correctionOnTheSameRangeOrStart() throws Exception {
		create(f.prod(d(10, 6, 0), d(10, 12, 0), f.etat1, true));
		correct(f.prod(d(10, 6, 0), d(10, 12, 0), f.etat2, true), false);
		create(f.prod(d(11, 6, 0), d(11, 12, 0), f.etat1, false));
		correct(f.prod(d(11, 6, 0), d(11, 9, 0), f.etat2, false), false);
		List<EvtProductionHisto> events = f.prods();
		assertEquals(3, events.size());
		assertProd(events.get(0), d(10, 6, 0), d(10, 12, 0), f.etat2, 10f);
		assertEquals(f.of, events.get(0).getPk().getCodeOf());
		// When the correction shares the start, the corrected part gets 0 and the remaining 09-12
		// part keeps the 10.
		assertProd(events.get(1), d(11, 6, 0), d(11, 9, 0), f.etat2, 0f);
		assertProd(events.get(2), d(11, 9, 0), d(11, 12, 0), f.etat1, 10f);
	}

	/**
	 * plageGreater: a correction over three events cuts the first and the last, each at the correction's own end
	 * with its delta to local time, and takes the one inside (quantities and cumulated quantities).
	 */
	@Test
	public void correctionOverSeveralEvents() throws Exception {
		create(f.prod(d(10, 6, 0), d(10, 8, 0), f.etat1, false));
		EvtProductionHisto inside = f.prod(d(10, 8, 0), d(10, 10, 0), f.etat1, false);
		inside.setCumuQuanOf1(5f);
		inside.setCumuQuanEqui1(7f);
		create(inside);
		create(f.prod(d(10, 10, 0), d(10, 12, 0), f.etat1, false));
		EvtProductionHisto corr = f.prod(d(10, 7, 0), d(10, 11, 0), f.etat2, false);
		// Only the end delta is set, to 7200. The last part takes it as its start delta, while the
		// first part's end stays at 3600.
		corr.setDeltHeurUtcFinProd(7200);
		correct(corr, false);
		List<EvtProductionHisto> events = f.prods();
		assertEquals(3, events.size());
		assertProd(events.get(0), d(10, 6, 0), d(10, 7, 0), f.etat1, 10f);
		// The correction absorbs the 08-10 event entirely, ending with a quantity of 20 and that
		// event's cumulated quantities 5 and 7.
		assertProd(events.get(1), d(10, 7, 0), d(10, 11, 0), f.etat2, 20f);
		assertProd(events.get(2), d(10, 11, 0), d(10, 12, 0), f.etat1, 10f);
		assertEquals(Integer.valueOf(3600), events.get(0).getDeltHeurUtcFinProd());
		assertEquals(Integer.valueOf(7200), events.get(2).getDeltHeurUtcDebuProd());
		assertEquals(5f, events.get(1).getCumuQuanOf1(), 0f);
		assertEquals(7f, events.get(1).getCumuQuanEqui1(), 0f);

		// Builds three events: 06-08, 08-10 and 10-12.
		for (int hour = 6; hour < 12; hour += 2) {
			create(f.pers(d(10, hour, 0), d(10, hour + 2, 0), f.etatPers1, false));
		}
		EvtPersonnelHisto corrPers = f.pers(d(10, 7, 0), d(10, 11, 0), f.etatPers2, false);
		corrPers.setDeltHeurUtcFinPers(7200);
		correct(corrPers);
		List<EvtPersonnelHisto> pers = f.perss();
		assertEquals(3, pers.size());
		assertPers(pers.get(1), d(10, 7, 0), d(10, 11, 0), f.etatPers2, f.equi1, d(10, 0, 0));
		assertEquals(Integer.valueOf(3600), pers.get(0).getDeltHeurUtcFinPers());
		assertEquals(Integer.valueOf(7200), pers.get(2).getDeltHeurUtcDebuPers());
	}

	/** evtSupp: on the same range the order is taken off the event (key to "-"); on a smaller range it is refused. */
	@Test
	public void removal() throws Exception {
		create(f.prod(d(10, 6, 0), d(10, 12, 0), f.etat1, true));
		// Removal on the exact range keeps the event and its 12:00 end, but resets the order,
		// operation and article keys to "-".
		correct(f.prod(d(10, 6, 0), d(10, 12, 0), f.etat1, true), true);
		create(f.prod(d(11, 6, 0), d(11, 12, 0), f.etat1, true));
		try {
			// Removal over 07-08 inside 06-12 must throw. The day-11 event stays whole and keeps
			// f.of.
			correct(f.prod(d(11, 7, 0), d(11, 8, 0), f.etat1, true), true);
			fail("EvtRemoveException expected");
		} catch (EvtRemoveException e) {
			// refused
		}
		List<EvtProductionHisto> events = f.prods();
		assertEquals(2, events.size());
		assertEquals("-", events.get(0).getPk().getCodeOf());
		assertEquals("-", events.get(0).getPk().getCodeOper());
		assertEquals("-", events.get(0).getPk().getCodeArti());
		assertEquals(d(10, 12, 0), events.get(0).getDateFinProd());
		assertEquals(f.of, events.get(1).getPk().getCodeOf());
		assertEquals(d(11, 6, 0), events.get(1).getPk().getDateDebuProd());
	}

	/**
	 * New personnel events across the site's date-change hour (05:00 local, 04:00 UTC in winter) are cut there, each
	 * part on its calendar day: 03:00-08:00 local, and 03:00 to 08:00 the next day.
	 */
	@Test
	public void eventsAcrossTheDateChangeHour() throws Exception {
		// This must be set before init(), since the managers read the date-change hour only when
		// they are built.
		f.heureChangementDate("05:00:00");
		// the managers read the sites' date-change hours when they are built
		((EvtGanttServicesImpl) gantt).init();
		EvtPersonnelHisto oneDay = f.pers(d(10, 2, 0), d(10, 7, 0), f.etatPers2, false);
		EvtPersonnelHisto twoDays = f.pers(d(12, 2, 0), d(13, 7, 0), f.etatPers2, false);
		Equipe noTeam = new Equipe(f.site.getCodeSite() + "-");
		for (EvtPersonnelHisto corr : new EvtPersonnelHisto[] { oneDay, twoDays }) {
			// With no calendar day given, the service derives it from the date-change hour.
			corr.setDateCale(null);
			correct(corr);
		}
		List<EvtPersonnelHisto> events = f.perss();
		assertEquals(5, events.size());
		// 02:00-04:00 UTC is 03:00-05:00 local, before the 05:00 change, so it belongs to the 9th.
		assertPers(events.get(0), d(10, 2, 0), d(10, 4, 0), f.etatPers2, noTeam, d(9, 0, 0));
		assertPers(events.get(1), d(10, 4, 0), d(10, 7, 0), f.etatPers2, noTeam, d(10, 0, 0));
		assertPers(events.get(2), d(12, 2, 0), d(12, 4, 0), f.etatPers2, noTeam, d(11, 0, 0));
		// A span over two changes is cut at each one: 04:00 on the 12th and 04:00 on the 13th.
		assertPers(events.get(3), d(12, 4, 0), d(13, 4, 0), f.etatPers2, noTeam, d(12, 0, 0));
		assertPers(events.get(4), d(13, 4, 0), d(13, 7, 0), f.etatPers2, noTeam, d(13, 0, 0));
		// The first part ends at a cut, yet keeps the 3600 s delta.
		assertEquals(Integer.valueOf(3600), events.get(0).getDeltHeurUtcFinPers());
	}
}
