/*
 * Integration tests for EvtProductionServices on the fixture machine. Each test writes production
 * events, and for the Gantt a personnel event too, then checks the counts, totals, saved copies
 * and Gantt contents the service bean returns. Dates come from d(day, hour, minute). Every event
 * uses the fixture's machine, site, order and state codes.
 */
package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import static fr.belvevik.optima.core.cjj.CjjTestContext.bean;
import static fr.belvevik.optima.core.cjj.CjjTestContext.criteria;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.USER;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.create;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.d;
import static fr.belvevik.optima.core.cjj.services.correctionmanagement.EvtFixture.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.belvevik.optima.core.cjj.beans.EvtEtatProduction;
import fr.belvevik.optima.core.cjj.manager.EvtProductionHistoSaveManager;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventGanttProd;
import fr.belvevik.optima.core.cjj.model.EvtProd;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.OrderEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * The production events of a machine, read and saved through EvtProductionServices.
 */
public class EvtProductionServicesTest {

	/**
	 * One fixture is built per test instance. mach and site below read from it, so those
	 * initialisers must stay after this one.
	 */
	private final EvtFixture f = new EvtFixture();

	private final EvtProductionServices services = bean("evtProductionServices", EvtProductionServices.class);

	private final String mach = f.mach.getCodeMach();

	private final String site = f.site.getCodeSite();

	@Test
	public void readProductionEvents() throws Exception {
		EvtProductionHisto stop = f.prod(d(10, 6, 0), d(10, 8, 0), f.etat1, false);
		// Setting the stop's dateCale to day 9 places its total after the order's when the totals
		// are sorted by dateCale in descending order below.
		stop.setDateCale(d(9, 0, 0));
		create(stop);
		create(f.prod(d(10, 8, 0), d(10, 12, 0), f.etat2, true));
		// A personnel event in the same 8–12 slot gives the production Gantt an operator to list.
		create(f.pers(d(10, 8, 0), d(10, 12, 0), f.etatPers1, true));
		create(EvtProductionHistoSaveManager.getEvtProdHistoSave(USER, stop));

		// The personnel event and the saved copy are other types, so only the two production
		// events are counted.
		assertEquals(2, services.findAll(USER, key("pk.codeMach", mach), null, null).getResult().size());
		assertEquals(2, services.findEvtProdGantt(d(10, 0, 0), d(11, 0, 0), mach, site).size());
		assertEquals(1, services.findEvtProdGantt(d(10, 9, 0), d(10, 10, 0), mach, site).size());
		// A 7–9 candidate crosses 8:00 and overlaps both stored events.
		assertEquals(2, services.findEvtProdOverloapEvtCorr(USER, f.prod(d(10, 7, 0), d(10, 9, 0), f.etat1, false)).size());
		// A 12–13 candidate only touches the 12:00 end of the last event, and touching is expected
		// not to count as an overlap.
		assertEquals(0, services.findEvtProdOverloapEvtCorr(USER, f.prod(d(10, 12, 0), d(10, 13, 0), f.etat1, false)).size());
		assertEquals(1, services.findEvtProdSave(d(10, 0, 0), d(11, 0, 0), mach, site).size());
		// The saved copy of the stop is expected to carry "tester" as its correcting operator.
		assertEquals("tester", services.findProdHistoSave(USER, key("pk.codeMach", mach), null, null).getResult().get(0).getMatrCorr());

		// totals by day, state and order, latest day first: the order's 4 hours, ids numbered in the page
		List<Criterion> byMach = criteria("mach.codeMach", mach);
		// With the descending sort on dateCale, the day-10 order total comes first with 4 × 3600 =
		// 14400 seconds of gross time. The stop's total, dated day 9, comes second with id 1.
		byMach.add(new Criterion("evtProdHisto.dateCale", OrderEnum.DESC));
		List<EvtProd> totals = services.findAllEvtProd(USER, byMach, null, null).getResult();
		assertEquals(2, totals.size());
		assertEquals(f.of, totals.get(0).getPk().getCodeOf());
		assertEquals(4 * 3600f, totals.get(0).getTempsProdBrut(), 0.1f);
		assertEquals(Integer.valueOf(1), totals.get(1).getId());
		// No machine is passed here, so only a lower bound is checked.
		assertTrue(services.getListEvtProd(USER).size() >= 2);
		assertEquals(d(10, 12, 0), services.findLastEvtProd(USER, criteria("evtProdHisto.pk.codeMach", mach), null, null).getResult().get(0)
				.getDateFinProd());

		// the Gantt shows local times (UTC + 3600 s) and hours, on a French JVM too: two states, one order, the operator
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.FRANCE);
		EventGanttProd gantt;
		try {
			gantt = services.findEventGanttProd(new EventCriteria(mach, d(10, 0, 0), d(11, 0, 0), site), false);
		} finally {
			Locale.setDefault(locale);
		}
		EvtEtatProduction first = gantt.getListEvtEtatProd().get(0);
		assertEquals(d(10, 7, 0), first.getDateheuredebut());
		assertEquals(d(10, 9, 0), first.getDateheurefin());
		// The first state runs from 7 to 9 in local time, so its duration is 2 hours.
		assertEquals(2f, first.getDuree(), 0f);
		assertEquals(2, gantt.getListEvtEtatProd().size());
		assertEquals(f.of, gantt.getListEvtOfOper().get(0).getOf());
		assertEquals(f.pers.getMatr(), gantt.getListEvtPers().get(0).getMatricule());
		assertEquals(mach, gantt.getMachine().getCodeMach());
		// With a single day and the flag true, one state is expected.
		assertEquals(1, services.findEventGanttProd(new EventCriteria(mach, d(10, 0, 0), site), true).getListEvtEtatProd().size());
	}

	/** A list created, then deleted; a saved copy written; one key deleted while another event is written. */
	@Test
	public void saveProductionEvents() throws Exception {
		EvtProductionHisto a = f.prod(d(11, 6, 0), d(11, 8, 0), f.etat1, false);
		EvtProductionHisto b = f.prod(d(11, 8, 0), d(11, 9, 0), f.etat2, false);
		// reinit writes both events and delete removes both, so the test expects 2 rows and then
		// 0.
		assertTrue(services.reinitEvtProductionHisto(Arrays.asList(a, b)));
		assertEquals(2, f.prods().size());
		assertTrue(services.deleteEvtProductionHisto(Arrays.asList(a, b)));
		assertEquals(0, f.prods().size());

		assertTrue(services.saveEvtProductionHisto(Collections.singletonList(EvtProductionHistoSaveManager.getEvtProdHistoSave(USER, a))));
		assertEquals(1, services.findEvtProdSave(d(11, 0, 0), d(12, 0, 0), mach, site).size());

		create(a);
		// One call writes b and deletes a's key, which leaves only b, starting at 8:00.
		services.updateOrDeleteEvt(Collections.singletonList(b), Collections.singletonList(a.getPk()));
		List<EvtProductionHisto> events = f.prods();
		assertEquals(1, events.size());
		assertEquals(d(11, 8, 0), events.get(0).getPk().getDateDebuProd());
	}

	/** saveEvtProdSave keeps the first state of a period; restoreEvtProd puts it back after a Gantt correction. */
	@Test
	public void restoreBringsSavedStateBack() throws Exception {
		create(f.prod(d(10, 6, 0), d(10, 8, 0), f.etat1, false));
		create(f.prod(d(10, 8, 0), d(10, 12, 0), f.etat1, true));
		// The snapshot is taken while day 10 holds only the two original events.
		services.saveEvtProdSave(USER, f.period(d(10, 0, 0), d(11, 0, 0)));
		bean("evtGanttServices", EvtGanttServices.class).saveEvtProdGantt(USER,
				Collections.singletonList(f.prod(d(10, 9, 0), d(10, 10, 0), f.etat2, false)), false);
		assertEquals(4, f.prods().size());
		// A second snapshot of the same period, taken when it holds four events, still leaves two
		// saved rows, so the first snapshot is kept.
		services.saveEvtProdSave(USER, f.period(d(10, 0, 0), d(11, 0, 0)));
		assertEquals(2, services.findEvtProdSave(d(10, 0, 0), d(11, 0, 0), mach, site).size());

		// Restoring with "of" leaves two rows. The second row is checked field by field, including
		// a good quantity of 10.
		services.restoreEvtProd(f.restore(d(10, 0, 0), d(11, 0, 0), "of"));
		List<EvtProductionHisto> events = f.prods();
		assertEquals(2, events.size());
		EvtProductionHisto order = events.get(1);
		assertEquals(d(10, 12, 0), order.getDateFinProd());
		assertEquals(f.of, order.getPk().getCodeOf());
		assertEquals(f.etat1, order.getEtatMach().getCodeEtatMach());
		assertEquals(10f, order.getQuanBonn(), 0f);
		assertEquals(FlagValEnum.N, order.getFlagCorr());
	}
}
