/*
 * Exercises the terminal service and the services for each list of terminal settings against the
 * database of the shared context. Each test saves its own Terminal, built on a fresh code, then
 * saves a list of child rows whose keys pair that terminal with a number, a trigger name or a
 * saved scenario. It reads those rows back and deletes the same list. Lookups by key return null
 * once a row is gone, and the trigger and input tests show that a list save failing on a duplicate
 * key leaves none of its rows. The read-back checks lean on the model classes' equality by primary
 * key.
 */
package fr.belvevik.optima.core.tml;

import static fr.belvevik.optima.core.tml.ReferentialTest.only;
import static fr.belvevik.optima.core.tml.TmlContext.bean;
import static fr.belvevik.optima.core.tml.TmlContext.where;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.belvevik.optima.core.common.exception.TechnicalException;

import fr.belvevik.optima.core.tml.dao.AtelierDao;
import fr.belvevik.optima.core.tml.dao.ScenarioDao;
import fr.belvevik.optima.core.tml.dao.SectionGeoDao;
import fr.belvevik.optima.core.tml.dao.ServiceDao;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.model.Atelier;
import fr.belvevik.optima.core.tml.model.FlagValEnum;
import fr.belvevik.optima.core.tml.model.Scenario;
import fr.belvevik.optima.core.tml.model.SectionGeo;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.Site;
import fr.belvevik.optima.core.tml.model.Terminal;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchement;
import fr.belvevik.optima.core.tml.model.TerminalDeclenchementPK;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;
import fr.belvevik.optima.core.tml.model.TerminalPortSerie;
import fr.belvevik.optima.core.tml.model.TerminalPortSeriePK;
import fr.belvevik.optima.core.tml.model.TerminalScenario;
import fr.belvevik.optima.core.tml.model.TerminalScenarioPK;
import fr.belvevik.optima.core.tml.model.TerminalSortie;
import fr.belvevik.optima.core.tml.model.TerminalSortiePK;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalDeclenchementServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalEntreeServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalMenuServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalPortSerieServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalScenarioServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalSortieServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Terminals, then the lists of their configuration: triggers, inputs, menus, serial ports, scenarios, outputs. */
public class TerminalTest {

	/**
	 * Fetched from the context each time JUnit builds an instance, which happens once per test
	 * method.
	 */
	private final TerminalServices terminalServices = bean(TerminalServices.class);

	/**
	 * A new terminal code for each test instance; every test saves this terminal itself before
	 * hanging child rows off it.
	 */
	private final Terminal term = new Terminal(TmlContext.next());

	@Test
	public void terminalIsSavedFoundUpdatedAndDeleted() throws Exception {
		String code = "T" + term.getCodeTerm();
		// The workshop, section, service and site rows must exist before the terminal refers to
		// them; the terminal links to them through new objects carrying just the code.
		bean(AtelierDao.class).create(new Atelier(code));
		bean(SectionGeoDao.class).create(new SectionGeo(code));
		bean(ServiceDao.class).create(new Service(code));
		bean(SiteDao.class).create(new Site(code));
		term.setAtel(new Atelier(code));
		term.setSectGeog(new SectionGeo(code));
		term.setSite(new Site(code));
		// A non-default flag value lets the read-back below prove that the enum field is stored.
		term.setFlagSupe(FlagValEnum.O);
		terminalServices.saveTerminal(term);

		assertEquals(code, only(terminalServices.findAllAtelier(null, where("codeAtel", code), null, null)).getCodeAtel());
		assertEquals(code, only(terminalServices.findAllSectionGeo(null, where("codeSectGeog", code), null, null)).getCodeSectGeog());
		// The service row is not linked to the terminal; this only checks that TerminalServices
		// can also list services.
		assertEquals(code, only(terminalServices.findAllService(null, where("codeServ", code), null, null)).getCodeServ());
		// Terminals are found through the nested property site.codeSite, on the page starting at 0
		// with up to 10 rows.
		Terminal found = only(terminalServices.findAllTerminal(null, where("site.codeSite", code), 0, 10));
		assertEquals(code, found.getAtel().getCodeAtel());
		assertEquals(FlagValEnum.O, found.getFlagSupe());

		term.setDesiTerm("renamed");
		// Saving the same terminal a second time updates it, since the lookup by code then reads
		// renamed.
		terminalServices.saveTerminal(term);
		assertEquals("renamed", terminalServices.getTerminal(term.getCodeTerm()).getDesiTerm());
		terminalServices.deleteTerminal(term);
		assertNull(terminalServices.getTerminal(term.getCodeTerm()));
	}

	@Test
	public void unknownTerminalIsNull() throws Exception {
		// No terminal has code -1, so the lookup gives null.
		assertNull(terminalServices.getTerminal(-1));
	}

	@Test
	public void menusAreSavedListedByMenuThenFunctionAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		// Each scenario() call saves a new scenario, so the three menus have distinct keys on one
		// terminal; as (menu, function) they are (2,1), (1,2) and (1,1).
		ArrayList<TerminalMenu> menus = new ArrayList<TerminalMenu>(Arrays.asList(
				new TerminalMenu(new TerminalMenuPK(term, scenario()), 2, 1),
				new TerminalMenu(new TerminalMenuPK(term, scenario()), 1, 2),
				new TerminalMenu(new TerminalMenuPK(term, scenario()), 1, 1)));
		TerminalMenuServices services = bean(TerminalMenuServices.class);
		services.saveTerminalMenu(menus);

		List<TerminalMenu> found = services.findAllTerminalMenuByCodeTerm(term.getCodeTerm());
		// Listing by terminal code sorts by menu, then function, giving (1,1), (1,2), (2,1): the
		// saved list reversed. The list comparison uses TerminalMenu equality on the key alone, so
		// the numbers are checked separately just below.
		assertEquals(Arrays.asList(menus.get(2), menus.get(1), menus.get(0)), found);
		assertEquals(Integer.valueOf(2), found.get(1).getNumeFonc());
		// The generic finder filters on the terminal held inside the key.
		assertEquals(3, services.findAllTerminalMenu(null, where("pk.term", term), null, null).getResult().size());
		// The first saved menu, read back by its key, still carries menu number 2.
		assertEquals(Integer.valueOf(2), services.getTerminalMenu(menus.get(0).getPk()).getNumeMenu());
		services.deleteTerminalMenu(menus);
		assertTrue(services.findAllTerminalMenuByCodeTerm(term.getCodeTerm()).isEmpty());
	}

	@Test
	public void triggersAreSavedFoundAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		Scenario scenario = scenario();
		// Both triggers share one scenario and differ only in the name inside the key.
		ArrayList<TerminalDeclenchement> triggers = new ArrayList<TerminalDeclenchement>(Arrays.asList(
				new TerminalDeclenchement(new TerminalDeclenchementPK(term, "BADGE"), scenario, "P1"),
				new TerminalDeclenchement(new TerminalDeclenchementPK(term, "TIMER"), scenario, "P2")));
		TerminalDeclenchementServices services = bean(TerminalDeclenchementServices.class);
		services.saveTerminalDeclenchement(triggers);
		assertEquals(2, services.findAllTerminalDeclenchement(null, where("pk.term", term), null, null).getResult().size());
		TerminalDeclenchement found = services.getTerminalDeclenchement(new TerminalDeclenchementPK(term, "TIMER"));
		assertEquals("P2", found.getCodePeri());
		assertEquals(scenario.getCodeScen(), found.getScen().getCodeScen());
		services.deleteTerminalDeclenchement(triggers);
		assertEquals(Long.valueOf(0), services.findAllTerminalDeclenchement(null, where("pk.term", term), null, null).getTotalNumber());

		// a list that fails on its second trigger keeps none
		try {
			// The first trigger, deleted above, saves again; the second repeats its key (term,
			// BADGE) and fails. The zero count after the catch shows the test expects the first
			// insert to be undone as well.
			services.saveTerminalDeclenchement(new ArrayList<TerminalDeclenchement>(Arrays.asList(triggers.get(0),
					new TerminalDeclenchement(new TerminalDeclenchementPK(term, "BADGE"), scenario, "P3"))));
			fail();
		} catch (TechnicalException e) {
		}
		assertEquals(Long.valueOf(0), services.findAllTerminalDeclenchement(null, where("pk.term", term), null, null).getTotalNumber());
	}

	@Test
	public void inputsAreSavedFoundAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		ArrayList<TerminalEntree> inputs = new ArrayList<TerminalEntree>(Arrays.asList(
				new TerminalEntree(new TerminalEntreePK(term, 1)), new TerminalEntree(new TerminalEntreePK(term, 2))));
		TerminalEntreeServices services = bean(TerminalEntreeServices.class);
		services.saveTerminalEntree(inputs);
		// The loaded rows equal the saved objects through equality on the key, in the order 1,
		// then 2.
		assertEquals(inputs, services.findAllTerminalEntree(null, where("pk.term", term), null, null).getResult());
		assertEquals(inputs.get(1), services.getTerminalEntree(new TerminalEntreePK(term, 2)));
		services.deleteTerminalEntree(inputs);
		assertNull(services.getTerminalEntree(new TerminalEntreePK(term, 2)));

		// a list that fails on its second input keeps none
		try {
			// Two inputs with the same number 3 make the second insert fail.
			services.saveTerminalEntree(new ArrayList<TerminalEntree>(Arrays.asList(
					new TerminalEntree(new TerminalEntreePK(term, 3)), new TerminalEntree(new TerminalEntreePK(term, 3)))));
			fail();
		} catch (TechnicalException e) {
		}
		// Number 3 must be absent even though the first insert on its own was valid.
		assertNull(services.getTerminalEntree(new TerminalEntreePK(term, 3)));
	}

	@Test
	public void outputsAreSavedFoundAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		ArrayList<TerminalSortie> outputs = new ArrayList<TerminalSortie>(Arrays.asList(
				new TerminalSortie(new TerminalSortiePK(term, 1)), new TerminalSortie(new TerminalSortiePK(term, 2))));
		TerminalSortieServices services = bean(TerminalSortieServices.class);
		services.saveTerminalSortie(outputs);
		assertEquals(2, services.findAllTerminalSortie(null, where("pk.term", term), null, null).getResult().size());
		// Read back by terminal and output number 1, the row equals the first saved output by key.
		assertEquals(outputs.get(0), services.getTerminalSortie(new TerminalSortiePK(term, 1)));
		services.deleteTerminalSortie(outputs);
		assertNull(services.getTerminalSortie(new TerminalSortiePK(term, 1)));
	}

	@Test
	public void serialPortsAreSavedFoundAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		ArrayList<TerminalPortSerie> ports = new ArrayList<TerminalPortSerie>(Arrays.asList(
				new TerminalPortSerie(new TerminalPortSeriePK(term, 1)), new TerminalPortSerie(new TerminalPortSeriePK(term, 2))));
		TerminalPortSerieServices services = bean(TerminalPortSerieServices.class);
		services.saveTerminalPortSerie(ports);
		assertEquals(2, services.findAllTerminalPortSerie(null, where("pk.term", term), null, null).getResult().size());
		// The port numbered 2 is looked up with a newly built key, which matches the saved one
		// through key equality.
		assertEquals(ports.get(1), services.getTerminalPortSerie(new TerminalPortSeriePK(term, 2)));
		services.deleteTerminalPortSerie(ports);
		assertNull(services.getTerminalPortSerie(new TerminalPortSeriePK(term, 2)));
	}

	@Test
	public void terminalScenariosAreSavedFoundAndDeleted() throws Exception {
		terminalServices.saveTerminal(term);
		ArrayList<TerminalScenario> scenarios = new ArrayList<TerminalScenario>(Arrays.asList(
				new TerminalScenario(new TerminalScenarioPK(term, scenario())), new TerminalScenario(new TerminalScenarioPK(term, scenario()))));
		TerminalScenarioServices services = bean(TerminalScenarioServices.class);
		services.saveTerminalScenario(scenarios);
		assertEquals(2, services.findAllTerminalScenario(null, where("pk.term", term), null, null).getResult().size());
		// Here the key pairs the terminal with a saved scenario, so the saved object's own key is
		// reused for the lookup.
		assertEquals(scenarios.get(0), services.getTerminalScenario(scenarios.get(0).getPk()));
		services.deleteTerminalScenario(scenarios);
		assertNull(services.getTerminalScenario(scenarios.get(0).getPk()));
	}

	/** @return a scenario saved under a new code */
	private static Scenario scenario() throws Exception {
		// Created through the DAO under a fresh code, so that menu and terminal-scenario keys
		// point at existing rows and differ on each call.
		Scenario scenario = new Scenario("SC" + TmlContext.next());
		bean(ScenarioDao.class).create(scenario);
		return scenario;
	}
}
