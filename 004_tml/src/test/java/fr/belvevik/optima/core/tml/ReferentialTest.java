/*
 * Checks the lookup services for reference data against rows written straight through the DAOs.
 * Each test first creates its rows under the instance's own code, then reads them back through the
 * matching services bean and asserts on the fields returned. Finders take a list of criteria built
 * by where and return a paginated result, which only narrows to its single row. Direct getters
 * take the code and return null when nothing matches. The translation test writes through the
 * service itself instead, to show that a second save of the same key and locale replaces the
 * first.
 */
package fr.belvevik.optima.core.tml;

import static fr.belvevik.optima.core.tml.TmlContext.bean;
import static fr.belvevik.optima.core.tml.TmlContext.where;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.tml.dao.AtelierDao;
import fr.belvevik.optima.core.tml.dao.MachineDao;
import fr.belvevik.optima.core.tml.dao.ScenarioDao;
import fr.belvevik.optima.core.tml.dao.ServiceDao;
import fr.belvevik.optima.core.tml.dao.SiteDao;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleDao;
import fr.belvevik.optima.core.tml.dao.TerminalConsoleThemeDao;
import fr.belvevik.optima.core.tml.dao.TerminalTypeEntreeDao;
import fr.belvevik.optima.core.tml.dao.TerminalTypeSortieDao;
import fr.belvevik.optima.core.tml.model.Atelier;
import fr.belvevik.optima.core.tml.model.Machine;
import fr.belvevik.optima.core.tml.model.Scenario;
import fr.belvevik.optima.core.tml.model.Service;
import fr.belvevik.optima.core.tml.model.Site;
import fr.belvevik.optima.core.tml.model.TerminalConsole;
import fr.belvevik.optima.core.tml.model.TerminalConsoleTheme;
import fr.belvevik.optima.core.tml.model.TerminalTypeEntree;
import fr.belvevik.optima.core.tml.model.TerminalTypeSortie;
import fr.belvevik.optima.core.tml.model.Traduction;
import fr.belvevik.optima.core.tml.model.TraductionPK;
import fr.belvevik.optima.core.tml.services.productionmanagement.MachineServices;
import fr.belvevik.optima.core.tml.services.scenariomanagement.ScenarioServices;
import fr.belvevik.optima.core.tml.services.servicemanagement.ServiceServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalConsoleServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalConsoleThemeServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeEntreeServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalTypeSortieServices;
import fr.belvevik.optima.core.tml.services.traductionmanagement.TraductionServices;
import fr.belvevik.optima.core.tml.services.usermanagement.SiteServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Site, machines, scenarios, services, consoles and themes, types, translations. */
public class ReferentialTest {

	/**
	 * Built once per test instance, and JUnit 4 creates a new instance for each test method, so
	 * each test keys its rows by the code built for its own instance.
	 */
	private final String code = "R" + TmlContext.next();

	@Test
	public void siteIsFoundByCode() throws Exception {
		bean(SiteDao.class).create(new Site(code));
		assertEquals(code, bean(SiteServices.class).getSite(code).getCodeSite());
		// A code with no row gives null rather than an exception.
		assertNull(bean(SiteServices.class).getSite("unknown"));
	}

	@Test
	public void machinesAreFoundWithTheirWorkshop() throws Exception {
		bean(AtelierDao.class).create(new Atelier(code));
		Machine machine = new Machine(code);
		// The machine points at its workshop through a new Atelier carrying only the code, so the
		// link rests on the key of the row created just above.
		machine.setAtel(new Atelier(code));
		bean(MachineDao.class).create(machine);
		// Filters on the machine code and asks for the page starting at 0 with up to 10 rows; only
		// fails unless exactly one row matches.
		Machine found = only(bean(MachineServices.class).findAllMachine(null, where("codeMach", code), 0, 10));
		assertEquals(code, found.getAtel().getCodeAtel());
	}

	@Test
	public void scenariosAreFoundAndGot() throws Exception {
		Scenario scenario = new Scenario(code);
		scenario.setDesiScen("Scenario " + code);
		bean(ScenarioDao.class).create(scenario);
		ScenarioServices services = bean(ScenarioServices.class);
		// Filtering on the description rather than the code checks that the finder also filters on
		// a non-key property.
		assertEquals(code, only(services.findAllScenario(null, where("desiScen", "Scenario " + code), null, null)).getCodeScen());
		assertEquals("Scenario " + code, services.getScenario(code).getDesiScen());
		assertNull(services.getScenario("unknown"));
	}

	@Test
	public void servicesAreFoundAndGot() throws Exception {
		bean(ServiceDao.class).create(new Service(code));
		ServiceServices services = bean(ServiceServices.class);
		assertEquals(code, only(services.findAllService(null, where("codeServ", code), null, null)).getCodeServ());
		assertEquals(code, services.getService(code).getCodeServ());
	}

	@Test
	public void consolesAndThemesAreFound() throws Exception {
		TerminalConsole console = new TerminalConsole(code);
		console.setDesiCons("Console " + code);
		bean(TerminalConsoleDao.class).create(console);
		// The theme gets its code and description through the constructor; the console gets its
		// description through the setter.
		bean(TerminalConsoleThemeDao.class).create(new TerminalConsoleTheme(code, "Theme " + code));
		assertEquals("Console " + code, only(bean(TerminalConsoleServices.class)
				.findAllTerminalConsole(null, where("codeCons", code), null, null)).getDesiCons());
		assertEquals("Theme " + code, only(bean(TerminalConsoleThemeServices.class)
				.findAllTerminalConsoleTheme(null, where("codeThem", code), null, null)).getDesiThem());
	}

	@Test
	public void inputAndOutputTypesAreFoundAndGot() throws Exception {
		// Both types are created under the same code through different DAOs, and each service is
		// then checked only on its own type.
		bean(TerminalTypeEntreeDao.class).create(new TerminalTypeEntree(code, "Input " + code));
		bean(TerminalTypeSortieDao.class).create(new TerminalTypeSortie(code, "Output " + code));
		TerminalTypeEntreeServices inputs = bean(TerminalTypeEntreeServices.class);
		TerminalTypeSortieServices outputs = bean(TerminalTypeSortieServices.class);
		assertEquals("Input " + code, only(inputs.findAllTerminalTypeEntree(null, where("typeEntr", code), null, null)).getDesiEntr());
		assertEquals("Input " + code, inputs.getTerminalTypeEntree(code).getDesiEntr());
		assertEquals("Output " + code, only(outputs.findAllTerminalTypeSortie(null, where("typeSort", code), null, null)).getDesiSort());
		assertEquals("Output " + code, outputs.getTerminalTypeSortie(code).getDesiSort());
	}

	@Test
	public void translationsAreSavedUpdatedAndFoundByKeyAndLocale() throws Exception {
		TraductionServices services = bean(TraductionServices.class);
		// Saves a French row and an English row for one key; the PK pairs the key with a locale,
		// so the two rows are distinct.
		services.saveTraduction(new ArrayList<Traduction>(Arrays.asList(new Traduction(new TraductionPK(code, "fr"), null, "Bonjour", "menu"),
				new Traduction(new TraductionPK(code, "en"), null, "Hello", "menu"))));
		// Saving the French row again with a new value must replace the stored row rather than add
		// a third: the count by key stays 2 and the French lookup reads Salut.
		services.saveTraduction(new ArrayList<Traduction>(Arrays.asList(new Traduction(new TraductionPK(code, "fr"), null, "Salut", "menu"))));
		assertEquals(2, services.getTraduction(null, where("pk.cle", code), null, null).getResult().size());
		// where returns a collection of criteria, so the key and locale filters are combined by
		// copying the first into a mutable list and appending the second.
		List<Criterion> criteria = new ArrayList<Criterion>(where("pk.cle", code));
		criteria.addAll(where("pk.loca", "fr"));
		assertEquals("Salut", only(services.getTraduction(null, criteria, null, null)).getCleValue());
	}

	/** @return the one row of the page, checking there is one */
	static <T> T only(PaginatedResult<T> page) {
		// Checks both the total count the page reports and the rows it holds, so a wrong count
		// fails even when the rows are right; with two matches, get(0) is never reached.
		assertEquals(Long.valueOf(1), page.getTotalNumber());
		assertEquals(1, page.getResult().size());
		return page.getResult().get(0);
	}
}
