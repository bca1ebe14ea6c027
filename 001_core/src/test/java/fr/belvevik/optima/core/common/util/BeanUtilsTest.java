/*
 * Tests the reflective bean copies on two small beans, a Machine holding one Site and a list of
 * Sites: the deep copy, the simple copy, and the DTO copy that follows only the fetch paths built
 * from criteria. The fixture shares one Site between the single association and the list. The
 * deep-copy tests use that to check that a shared source object yields one shared copy, and that a
 * Site pointing back at its Machine ends the recursion on the target.
 */
package fr.belvevik.optima.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion.FetchModeEnum;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class BeanUtilsTest {

	public enum Statut {
		ACTIF, INACTIF
	}

	/**
	 * Builds a fresh source on each call, so a test that mutates it, such as the back reference,
	 * does not affect the others; the same Site instance goes both into site and into sites.
	 */
	private static Machine machine() {
		Site site = new Site();
		site.setCodeSite("S1");
		Machine machine = new Machine();
		machine.setCodeMach("M1");
		machine.setNombre(3);
		machine.setDateCrea(new Date(1000L));
		machine.setStatut(Statut.INACTIF);
		machine.setSite(site);
		machine.getSites().add(site);
		return machine;
	}

	@Test
	public void deepCopyCopiesEnumCollectionAndNestedBean() throws Exception {
		Machine source = machine();
		Machine target = new Machine();

		BeanUtils.copyDeepProperties(source, target);

		assertEquals("M1", target.getCodeMach());
		assertEquals(Statut.INACTIF, target.getStatut());
		assertEquals(source.getDateCrea(), target.getDateCrea());
		// The Date copy is a new instance of equal value, so the deep copy does not share this
		// mutable value with the source.
		assertNotSame(source.getDateCrea(), target.getDateCrea());
		assertNotSame(source.getSite(), target.getSite());
		assertEquals("S1", target.getSite().getCodeSite());
		assertEquals(1, target.getSites().size());
		assertNotSame(source.getSites(), target.getSites());
		// one source object gives one copy, wherever it is met
		assertSame(target.getSite(), target.getSites().get(0));
	}

	@Test
	public void deepCopyEndsOnABackReference() throws Exception {
		Machine source = machine();
		source.getSite().setMachine(source);
		Machine target = new Machine();

		BeanUtils.copyDeepProperties(source, target);

		// The back reference lands on the target object itself rather than on a second copy of the
		// machine, so the copy maps the source machine to the target it was given instead of
		// recursing into it again.
		assertSame(target, target.getSite().getMachine());
		assertSame(target.getSite(), target.getSites().get(0));
	}

	@Test
	public void simpleCopyTakesValuesAndEnumsButNotAssociations() throws Exception {
		Machine target = new Machine();

		BeanUtils.copySimpleProperties(machine(), target);

		assertEquals("M1", target.getCodeMach());
		assertEquals(Integer.valueOf(3), target.getNombre());
		assertEquals(Statut.INACTIF, target.getStatut());
		// Associations keep their defaults: site stays null and sites stays the target's own empty
		// list.
		assertNull(target.getSite());
		assertEquals(0, target.getSites().size());
	}
	@Test
	public void dtoCopyFollowsTheFetchPaths() throws Exception {
		// The first criterion, with no value or type, names an association to fetch; the second
		// marks codeMach as the key field.
		List<Criterion> criteria = Arrays.asList(new Criterion("sites", null, null, null), new Criterion("codeMach", null, FieldTypeEnum.KEY, null));
		FetchCriteria fetchCriteria = BeanUtils.generateFetchCriteria(Machine.class, criteria);
		// Only sites becomes a fetch path, in FETCH mode, while codeMach goes to the key criteria
		// under the class name.
		assertEquals(Collections.singletonMap("sites", FetchModeEnum.FETCH), fetchCriteria.getFetchCriteria());
		assertEquals("codeMach", fetchCriteria.getKeyCriteria().get(Machine.class.getName()));
		Machine source = machine();
		Machine target = new Machine();

		BeanUtils.copyDeepPropertiesDTO(source, target, Machine.class, fetchCriteria);

		assertEquals("M1", target.getCodeMach());
		assertEquals(Statut.INACTIF, target.getStatut());
		assertEquals(1, target.getSites().size());
		assertEquals("S1", target.getSites().get(0).getCodeSite());
		assertNotSame(source.getSites().get(0), target.getSites().get(0));

		Machine targetFromList = new Machine();
		// The overload taking the raw criteria list yields the same values as building the
		// FetchCriteria first.
		BeanUtils.copyDeepPropertiesDTO(source, targetFromList, Machine.class, criteria);
		assertEquals("M1", targetFromList.getCodeMach());
		assertEquals(Statut.INACTIF, targetFromList.getStatut());
		assertEquals("S1", targetFromList.getSites().get(0).getCodeSite());
	}

	@Test(expected = TechnicalException.class)
	public void fetchPathOutsideTheModelIsRefused() throws Exception {
		// usine is not a property of Machine, so the path cannot be resolved and generating the
		// criteria throws TechnicalException.
		BeanUtils.generateFetchCriteria(Machine.class, Arrays.asList(new Criterion("usine.code", null, FieldTypeEnum.COMPOSITE_KEY, null)));
	}
}

/** beans copied by the test: top-level classes, as the model classes are */
class Site {
	private String codeSite;
	private Machine machine;

	public String getCodeSite() {
		return codeSite;
	}

	public void setCodeSite(String codeSite) {
		this.codeSite = codeSite;
	}

	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}
}

class Machine {
	private String codeMach;
	private Integer nombre;
	private Date dateCrea;
	private BeanUtilsTest.Statut statut;
	private Site site;
	private List<Site> sites = new ArrayList<Site>();

	public String getCodeMach() {
		return codeMach;
	}

	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	public Integer getNombre() {
		return nombre;
	}

	public void setNombre(Integer nombre) {
		this.nombre = nombre;
	}

	public Date getDateCrea() {
		return dateCrea;
	}

	public void setDateCrea(Date dateCrea) {
		this.dateCrea = dateCrea;
	}

	public BeanUtilsTest.Statut getStatut() {
		return statut;
	}

	public void setStatut(BeanUtilsTest.Statut statut) {
		this.statut = statut;
	}

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	public List<Site> getSites() {
		return sites;
	}

	public void setSites(List<Site> sites) {
		this.sites = sites;
	}
}
