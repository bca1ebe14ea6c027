/*
 * Integration tests for EvtPersonnelServices. Each test writes operator events through the shared
 * EvtFixture, or through the service itself, and then checks the counts, totals and dates that the
 * service bean from CjjTestContext returns. Dates come from d(day, hour, minute). Every event uses
 * the fixture's operator, site, terminal, machine, order and state codes, so each expected count
 * depends on the events written for that operator.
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

import fr.belvevik.optima.core.cjj.manager.EvtPersonnelHistoSaveManager;
import fr.belvevik.optima.core.cjj.model.EventCriteria;
import fr.belvevik.optima.core.cjj.model.EventGanttPers;
import fr.belvevik.optima.core.cjj.model.EvtPers;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelEC;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelECPK;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The personnel events of an operator, read and saved through EvtPersonnelServices.
 */
public class EvtPersonnelServicesTest {

	/**
	 * One fixture is built per test instance. matr and site below are read from it, so those
	 * initialisers must stay after this one, because Java runs field initialisers in textual
	 * order.
	 */
	private final EvtFixture f = new EvtFixture();

	private final EvtPersonnelServices services = bean("evtPersonnelServices", EvtPersonnelServices.class);

	private final String matr = f.pers.getMatr();

	private final String site = f.site.getCodeSite();

	@Test
	public void readPersonnelEvents() throws Exception {
		// Two consecutive events for one operator: 6–8 in etatPers1 and 8–12 in etatPers2. Every
		// count below comes from these two, plus one saved copy of the 6–8 event and one
		// EvtPersonnelEC row at 13:00.
		EvtPersonnelHisto idle = create(f.pers(d(10, 6, 0), d(10, 8, 0), f.etatPers1, false));
		create(f.pers(d(10, 8, 0), d(10, 12, 0), f.etatPers2, true));
		create(EvtPersonnelHistoSaveManager.getEvtPersHistoSave(USER, idle));
		create(new EvtPersonnelEC(new EvtPersonnelECPK(matr, f.term.getCodeTerm(), f.mach.getCodeMach(), "-", "-", "-", "PROD", d(10, 13, 0),
				d(10, 13, 0))));

		// The saved copy and the EvtPersonnelEC row are other types, so only the two history
		// events are counted.
		assertEquals(2, services.findAll(USER, key("pk.matr", matr), null, null).getResult().size());
		assertEquals(2, services.findAllEvtPersGantt(d(10, 0, 0), d(11, 0, 0), null, site, matr).size());
		// Only the 8–12 event overlaps the 9–10 window, because the 6–8 event ends before it.
		assertEquals(1, services.findAllEvtPersGantt(d(10, 9, 0), d(10, 10, 0), null, site, matr).size());
		// A 7–9 candidate crosses the 8:00 boundary, so it overlaps both stored events.
		assertEquals(2, services.findEvtPersOverloapEvtCorr(USER, f.pers(d(10, 7, 0), d(10, 9, 0), f.etatPers1, false)).size());
		assertEquals(1, services.checkEvtPersSave(d(10, 0, 0), d(11, 0, 0), matr, site).size());
		assertEquals(1, services.findPersHistoSave(USER, key("pk.matr", matr), null, null).getResult().size());
		// Asked from 12:00, the EC row starting at 13:00 is expected first.
		assertEquals(d(10, 13, 0), services.findLastEvtPersonnelEC(matr, d(10, 12, 0)).get(0).getPk().getDateDebuPers());

		// totals by state and order: 4 hours of the order, page ids 0 and 1
		List<EvtPers> totals = services.findAllEvtPers(USER, criteria("pers.matr", matr), null, null).getResult();
		assertEquals(2, totals.size());
		assertEquals(Integer.valueOf(1), totals.get(1).getId());
		// The test does not rely on the order of the two totals: it picks the etatPers2 total by
		// state code. That total covers the 8–12 event, 4 × 3600 = 14400 seconds.
		EvtPers orderTotal = f.etatPers2.equals(totals.get(0).getEtatPers().getCodeEtatPers()) ? totals.get(0) : totals.get(1);
		assertEquals(4 * 3600f, orderTotal.getTempsPers(), 0.1f);
		EvtPers last = services.findLastEvtPers(USER, criteria("evtPersHisto.pk.matr", matr), null, null).getResult().get(0);
		assertEquals(d(10, 12, 0), last.getDateFinPers());

		// the Gantt shows local times (UTC + 3600 s)
		EventGanttPers gantt = services.findEventGanttPers(new EventCriteria(null, d(10, 0, 0), d(11, 0, 0), site, matr), false);
		assertEquals(2, gantt.getListEvtEtatPers().size());
		// The first state, stored from 6:00, is expected here at 7:00.
		assertEquals(d(10, 7, 0), gantt.getListEvtEtatPers().get(0).getDateDebut());
		assertEquals(f.of, gantt.getListEvtOfPers().get(0).getOf());
		assertEquals(matr, gantt.getPersonnel().getMatr());
		// This constructor takes a single day, so the operator is set afterwards. With the flag
		// true, the same two states are expected.
		EventCriteria byDay = new EventCriteria(null, d(10, 0, 0), site);
		byDay.setMatr(matr);
		assertEquals(2, services.findEventGanttPers(byDay, true).getListEvtEtatPers().size());
	}

	/** A list created, then deleted; saved copies written; one key deleted while another event is written. */
	@Test
	public void savePersonnelEvents() throws Exception {
		EvtPersonnelHisto a = f.pers(d(11, 6, 0), d(11, 8, 0), f.etatPers1, false);
		EvtPersonnelHisto b = f.pers(d(11, 8, 0), d(11, 9, 0), f.etatPers2, false);
		// reinit writes both events and delete removes both. f.perss() reads back what is stored,
		// so the test expects 2 rows and then 0.
		assertTrue(services.reinitEvtPersonnelHisto(Arrays.asList(a, b)));
		assertEquals(2, f.perss().size());
		assertTrue(services.deleteEvtPersonnelHisto(Arrays.asList(a, b)));
		assertEquals(0, f.perss().size());

		// A saved copy of a is written through saveEvtProductionHisto, and it is the one row that
		// checkEvtPersSave then finds for day 11.
		assertTrue(services.saveEvtProductionHisto(Collections.singletonList(EvtPersonnelHistoSaveManager.getEvtPersHistoSave(USER, a))));
		assertEquals(1, services.checkEvtPersSave(d(11, 0, 0), d(12, 0, 0), matr, site).size());

		create(a);
		// One call writes b and deletes a's key, which leaves only b, starting at 8:00.
		services.updateOrDeleteEvt(Collections.singletonList(b), Collections.singletonList(a.getPk()));
		List<EvtPersonnelHisto> events = f.perss();
		assertEquals(1, events.size());
		assertEquals(d(11, 8, 0), events.get(0).getPk().getDateDebuPers());
	}

	/** saveEvtPersSave keeps the first state of a period; restoreEvtPers puts it back after a Gantt correction. */
	@Test
	public void restoreBringsSavedStateBack() throws Exception {
		create(f.pers(d(10, 6, 0), d(10, 8, 0), f.etatPers1, false));
		create(f.pers(d(10, 8, 0), d(10, 12, 0), f.etatPers1, true));
		// The snapshot of day 10 is taken while the day holds only the two original events.
		services.saveEvtPersSave(USER, f.period(d(10, 0, 0), d(11, 0, 0)));
		bean("evtGanttServices", EvtGanttServices.class).saveEvtPersGantt(USER,
				Collections.singletonList(f.pers(d(10, 9, 0), d(10, 10, 0), f.etatPers2, false)), false);
		// After the 9–10 Gantt correction, the stored rows go from two to four.
		assertEquals(4, f.perss().size());

		// Restoring with "pers" leaves two rows again. The second row is checked field by field,
		// so a restore with the right count but wrong values would fail.
		services.restoreEvtPers(f.restore(d(10, 0, 0), d(11, 0, 0), "pers"));
		List<EvtPersonnelHisto> events = f.perss();
		assertEquals(2, events.size());
		EvtPersonnelHisto order = events.get(1);
		assertEquals(d(10, 12, 0), order.getDateFinPers());
		assertEquals(f.of, order.getPk().getCodeOf());
		assertEquals(f.etatPers1, order.getEtatPers().getCodeEtatPers());
		assertEquals(FlagValEnum.N, order.getFlagCorr());
	}
}
