/*
 * Integration tests that take service and DAO beans from CjjTestContext, seed referential rows,
 * and check the services' lookups, criteria filters, paging and error messages. Rows are written
 * through the generic create method, plus one raw SQL insert for a habilitation link. Each test
 * instance builds its own site in a field initializer, and the tests attach their machines,
 * workshops, personnel and orders to that site, so filters on site.codeSite count only the rows
 * the current test made. assertOne checks a paged result's total count and its page size together.
 */
package fr.belvevik.optima.core.cjj;

import static fr.belvevik.optima.core.cjj.CjjTestContext.bean;
import static fr.belvevik.optima.core.cjj.CjjTestContext.code;
import static fr.belvevik.optima.core.cjj.CjjTestContext.criteria;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.belvevik.optima.core.PaginatedResult;
import fr.belvevik.optima.core.cjj.dao.ConstantesDao;
import fr.belvevik.optima.core.cjj.dao.SiteDao;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.ConstantesPK;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.FamilleEtatMach;
import fr.belvevik.optima.core.cjj.model.FamilleEtatPers;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfArticle;
import fr.belvevik.optima.core.cjj.model.OfArticlePk;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Service;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.TacheCodeEnum;
import fr.belvevik.optima.core.cjj.services.correctionmanagement.ConstantesServices;
import fr.belvevik.optima.core.cjj.services.operateurmanagement.PersonnelServices;
import fr.belvevik.optima.core.cjj.services.productionmanagement.MachineServices;
import fr.belvevik.optima.core.cjj.services.productionmanagement.OfOperServices;
import fr.belvevik.optima.core.cjj.services.usermanagement.SiteServices;
import fr.belvevik.optima.core.common.exception.BadParameterException;
import fr.belvevik.optima.core.common.exception.UnknownResourceException;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;
import fr.belvevik.optima.core.dao.GenericEntityDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Site, date-change hour, personnel referentials, machine referentials, manufacturing orders.
 */
public class ReferentialServicesTest {

	/**
	 * JUnit 4 builds a new instance for every test method, so each test gets a fresh site row with
	 * the description "Usine", which getSite checks.
	 */
	private final Site site = site();

	/**
	 * Also called directly in heureChangementDate to get a second site that has no constantes row.
	 */
	private static Site site() {
		Site site = new Site(code("site"));
		site.setDesiSite("Usine");
		create("siteDao", site);
		return site;
	}

	/**
	 * The unchecked warning comes from calling create on the raw GenericEntityDao type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T create(String daoName, T entity) {
		try {
			// Any checked failure is rethrown as IllegalStateException, so create can be used in
			// field initializers and inline expressions. The same entity is returned, which lets a
			// test create a row and keep the reference in one statement.
			bean(daoName, GenericEntityDao.class).create(entity);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return entity;
	}

	@Test
	public void getSite() throws Exception {
		SiteServices siteServices = bean("siteServices", SiteServices.class);
		assertEquals("Usine", siteServices.getSite(site.getCodeSite()).getDesiSite());
		// A code with no row gives null here rather than an UnknownResourceException.
		assertNull(siteServices.getSite(code("none")));
		// The DAO is checked directly as well as through the service.
		assertEquals(site.getCodeSite(), bean("siteDao", SiteDao.class).getSite(site.getCodeSite()).getCodeSite());
	}

	/** The site's row, every site's rows, and the errors on no site code and on no row. */
	@Test
	public void heureChangementDate() throws Exception {
		ConstantesServices services = bean("constantesServices", ConstantesServices.class);
		// The constant is keyed by its name and the site code, so this row belongs only to this
		// test's site.
		Constantes cons = new Constantes(new ConstantesPK("HeureChangementDate", site.getCodeSite()));
		cons.setValeCons("05:00");
		bean("constantesDao", ConstantesDao.class).create(cons);

		assertEquals("05:00", services.getHeureChangementDate(site).getValeCons());
		// Other tests' sites may have rows too, so only a lower bound is checked.
		assertTrue(services.findAllHeureChangementDate().size() >= 1);
		// The map is keyed by site code.
		assertEquals("05:00", services.findBySiteConstHeureChangementDate().get(site.getCodeSite()).getValeCons());

		// A null site, a site with no code and a site with an empty code must all fail with the
		// same message.
		for (Site noCode : new Site[] { null, new Site(), new Site("") }) {
			try {
				services.getHeureChangementDate(noCode);
				fail();
			} catch (BadParameterException e) {
				assertEquals("Bad parameter: user.site.codeSite is missing", e.getMessage());
			}
		}
		try {
			// A freshly created site has no HeureChangementDate row, so the lookup reaches the
			// unknown-resource case instead of the bad-parameter case.
			services.getHeureChangementDate(site());
			fail();
		} catch (UnknownResourceException e) {
			assertEquals("Unknown resource: no constantes.codeCons 'HeureChangementDate'", e.getMessage());
		}
	}

	/** Each personnel referential, the matricules filtered and paged, and get with an empty and an unknown matricule. */
	@Test
	public void personnelReferentials() throws Exception {
		PersonnelServices services = bean("personnelServices", PersonnelServices.class);
		Equipe equipe = create("equipeDao", new Equipe(code("eq")));
		SectionGeo sectGeo = create("sectionGeoDao", new SectionGeo(code("sg")));
		Service service = create("serviceDao", new Service(code("srv")));
		FamilleEtatPers famille = create("familleEtatPersDao", new FamilleEtatPers(code("fep")));
		EtatPersonnel etat = new EtatPersonnel(code("ep"));
		etat.setFamiEtatPers(famille);
		create("etatPersonnelDao", etat);
		Personnel personnel = new Personnel(code("m"));
		personnel.setNom("Leroy");
		personnel.setEqui(equipe);
		personnel.setServ(service);
		personnel.setSite(site);
		create("personnelDao", personnel);

		// The site is new, so exactly the one personnel created above matches its code.
		assertEquals(1, services.findAllPersonnel(null, criteria("site.codeSite", site.getCodeSite()), null, null).getResult().size());
		assertEquals("Leroy", services.get(null, new Personnel(personnel.getMatr())).getNom());
		// No HabilitationEtatPers row links the personnel to a state yet, so the list starts
		// empty.
		assertTrue(services.findAllEtatPers(null, personnel).isEmpty());
		// A second state that is never linked to the personnel; the size check below then shows
		// that findAllEtatPers returns only linked states and not every state.
		create("etatPersonnelDao", new EtatPersonnel(code("ep")));
		// The link row is inserted with plain SQL through the data source.
		new JdbcTemplate(bean("dataSource", DataSource.class)).update("insert into HabilitationEtatPers (matr, codeEtatPers) values (?, ?)",
				personnel.getMatr(), etat.getCodeEtatPers());
		List<EtatPersonnel> habilitations = services.findAllEtatPers(null, personnel);
		assertEquals(1, habilitations.size());
		assertEquals(etat.getCodeEtatPers(), habilitations.get(0).getCodeEtatPers());
		assertOne(services.findAllService(null, criteria("codeServ", service.getCodeServ()), null, null));
		// A criterion with two values matches either code, so both PROD and MANU must exist as
		// tache rows in the data source.
		assertEquals(2, services.findAllTache(null, criteria("codeTach", "PROD", "MANU"), null, null).getResult().size());
		assertOne(services.findAllEquipe(null, criteria("codeEqui", equipe.getCodeEqui()), null, null));
		assertOne(services.findListEtatPers(null, criteria("famiEtatPers.codeFamiEtat", famille.getCodeFamiEtat()), null, null));
		assertOne(services.findAllSectGeo(null, criteria("codeSectGeog", sectGeo.getCodeSectGeog()), null, null));
		assertOne(services.findAllFamilleEtatPers(null, criteria("codeFamiEtat", famille.getCodeFamiEtat()), null, null));
		assertTrue(services.getMatricules(null, null, null, null).contains(personnel.getMatr()));
		// The assertion below expects only the second matricule, so the two code("m") calls must
		// give different values.
		Personnel second = new Personnel(code("m"));
		second.setSite(site);
		create("personnelDao", second);
		assertEquals(Arrays.asList(second.getMatr()), services.getMatricules(null, criteria("matr", second.getMatr()), null, null));
		// Both personnel belong to the site, but with the two paging arguments set to 1 only one
		// matricule comes back.
		assertEquals(1, services.getMatricules(null, criteria("site.codeSite", site.getCodeSite()), 1, 1).size());

		try {
			// An empty matricule is rejected before any lookup; an unknown one passes that check
			// and fails as an unknown resource.
			services.get(null, new Personnel(""));
			fail();
		} catch (BadParameterException e) {
			assertEquals("Bad parameter: personnel.codeMatr is missing", e.getMessage());
		}
		try {
			services.get(null, new Personnel("unknown"));
			fail();
		} catch (UnknownResourceException e) {
			assertEquals("Unknown resource: no personnel.codeMatr 'unknown'", e.getMessage());
		}
	}

	@Test
	public void machineReferentials() throws Exception {
		MachineServices services = bean("machineServices", MachineServices.class);
		Atelier atelier = new Atelier(code("at"));
		atelier.setSite(site);
		create("atelierDao", atelier);
		FamilleEtatMach famille = create("familleEtatMachDao", new FamilleEtatMach(code("fem")));
		EtatMachine etat = new EtatMachine(code("em"));
		etat.setFamiEtatMach(famille);
		create("etatMachineDao", etat);
		Machine machine = new Machine(code("mach"));
		machine.setAtel(atelier);
		machine.setSite(site);
		create("machineDao", machine);
		// These three referentials have no link to the site, so they are filtered by their own
		// codes.
		Outil outil = create("outilDao", new Outil(code("out")));
		SectionAna sectAna = create("sectionAnaDao", new SectionAna(code("sa")));
		Article article = create("articleDao", new Article(code("art")));

		assertOne(services.findAllAtelier(null, criteria("site.codeSite", site.getCodeSite()), null, null));
		assertOne(services.findAllFamilleEtatMach(null, criteria("codeFamiEtat", famille.getCodeFamiEtat()), null, null));
		assertOne(services.findAllEtatMachine(null, criteria("famiEtatMach.codeFamiEtat", famille.getCodeFamiEtat()), null, null));
		// Filtering by the workshop code goes through the machine's atel association.
		PaginatedResult<Machine> machines = services.findAllMachine(null, criteria("atel.codeAtel", atelier.getCodeAtel()), null, null);
		assertOne(machines);
		assertEquals(site.getCodeSite(), machines.getResult().get(0).getSite().getCodeSite());
		assertOne(services.findAllOutil(null, criteria("codeOuti", outil.getCodeOuti()), null, null));
		assertOne(services.findAllSectionAna(null, criteria("codeSectAnal", sectAna.getCodeSectAnal()), null, null));
		assertOne(services.findAllArticle(null, criteria("codeArti", article.getCodeArti()), null, null));
	}

	/** An order, its operations and the articles of one operation. */
	@Test
	public void manufacturingOrders() throws Exception {
		OfOperServices services = bean("ofOperServices", OfOperServices.class);
		OfListe of = new OfListe(code("of"));
		of.setSite(site);
		create("ofListeDao", of);
		// Two operations, 10 and 20, are created under the same order, keyed by order code and
		// operation number.
		for (String oper : new String[] { "10", "20" }) {
			OfOperation operation = new OfOperation(new OfOperationPK(of.getCodeOf(), oper));
			operation.setDesiOper("Operation " + oper);
			create("ofOperationDao", operation);
		}
		// The only article is attached to operation 20, which is why operation 10 later returns an
		// empty list.
		create("ofArticleDao", new OfArticle(new OfArticlePk(of.getCodeOf(), "20", code("art"))));

		assertOne(services.findAllOfListe(null, criteria("site.codeSite", site.getCodeSite()), null, null));
		// Both operations match one of the two descriptions, yet the order must be counted once,
		// not once per matching operation.
		assertOne(services.findAllOfListe(null, criteria("operations.desiOper", "Operation 10", "Operation 20"), null, null));
		List<Criterion> criteria = new ArrayList<Criterion>();
		// The filter targets the order-code part of the operation's composite key, which is why it
		// uses the COMPOSITE_KEY field type rather than a plain field name.
		criteria.add(new Criterion("pk.codeOf", new ArrayList<Object>(Arrays.asList(of.getCodeOf())), null, FieldTypeEnum.COMPOSITE_KEY, null));
		// Both operations of the order match, so the total is 2.
		assertEquals(2L, services.findAllOfOper(null, criteria, null, null).getTotalNumber().longValue());
		assertEquals(1, services.findOfOperArticle(of.getCodeOf(), "20").size());
		assertTrue(services.findOfOperArticle(of.getCodeOf(), "10").isEmpty());
	}

	/**
	 * Checks both the total count and the size of the returned page, so a filter that paged
	 * correctly but counted wrongly would still fail.
	 */
	private static void assertOne(PaginatedResult<?> result) {
		assertEquals(1L, result.getTotalNumber().longValue());
		assertEquals(1, result.getResult().size());
	}
}
