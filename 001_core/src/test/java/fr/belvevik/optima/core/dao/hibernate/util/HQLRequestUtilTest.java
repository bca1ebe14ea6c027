/*
 * Tests the HQL text generated for a root entity from criteria: a count request and a select
 * request, with aliases numbered by the order in which paths appear (terminal_0, site_1). Filtered
 * paths become plain left joins, and bare associations become fetch joins. Parameters are named
 * after the last field of the path with a suffix, as codeTerm_0. With no criteria at all, the
 * lowercase entity name serves as the alias.
 */
package fr.belvevik.optima.core.dao.hibernate.util;

import static org.junit.Assert.assertEquals;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.OrderEnum;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class HQLRequestUtilTest {

	/** root entity of the generated requests */
	static class Terminal {
	}

	@Test
	public void rootFieldWithValueAndOrderGivesCountAndSelect() {
		Criterion criterion = new Criterion("codeTerm", Arrays.<Object> asList("T1"), null, null, OrderEnum.ASC);
		List<Request> requests = HQLRequestUtil.generateRequest(Terminal.class, Collections.singletonList(criterion));

		assertEquals(RequestTypeEnum.COUNT, requests.get(0).getRequestType());
		// On a root-only path the count counts the alias without distinct, while the select says
		// distinct and alone carries the order by.
		assertEquals("select count (terminal_0) from Terminal terminal_0 where terminal_0.codeTerm = :codeTerm_0", requests.get(0).getRequest());
		assertEquals(RequestTypeEnum.SELECT, requests.get(1).getRequestType());
		assertEquals("select distinct terminal_0 from Terminal terminal_0 where terminal_0.codeTerm = :codeTerm_0 order by terminal_0.codeTerm ASC", requests.get(1).getRequest());
		// The parameter map ties codeTerm_0 back to the very criterion whose values are to be
		// bound.
		assertEquals(criterion, requests.get(1).getParameters().get("codeTerm_0"));
	}

	@Test
	public void joinedPathIsJoinedInBothRequests() {
		Criterion criterion = new Criterion("site.codeSite", Arrays.<Object> asList("S1"), null, null, null);
		List<Criterion> criteria = Collections.singletonList(criterion);

		// Once a join is present the count switches to count (distinct ...), since a left join can
		// repeat the root row.
		assertEquals("select count (distinct terminal_0) from Terminal terminal_0 left join terminal_0.site site_1 where site_1.codeSite = :codeSite_0",
				HQLRequestUtil.generateCountRequest(Terminal.class, criteria).getRequest());
		assertEquals("select distinct terminal_0 from Terminal terminal_0 left join terminal_0.site site_1 where site_1.codeSite = :codeSite_0",
				HQLRequestUtil.generateSelectRequest(Terminal.class, criteria).getRequest());
	}

	@Test
	public void severalValuesGiveInAndNoCriteriaSelectsAll() {
		Criterion criterion = new Criterion("codeTerm", Arrays.<Object> asList("T1", "T2"), null, null, null);
		// Two values turn the equality into in, with one parameter holding the whole list.
		assertEquals("select distinct terminal_0 from Terminal terminal_0 where terminal_0.codeTerm in :codeTerm_0",
				HQLRequestUtil.generateSelectRequest(Terminal.class, Collections.singletonList(criterion)).getRequest());

		List<Request> requests = HQLRequestUtil.generateRequest(Terminal.class, null);
		assertEquals("select count (terminal) from Terminal terminal", requests.get(0).getRequest());
		assertEquals("select distinct terminal from Terminal terminal", requests.get(1).getRequest());
	}

	@Test
	public void associationWithoutValueIsFetched() {
		Criterion criterion = new Criterion("site", null, null, null);
		// A criterion with no values on an association only loads it, so it becomes a left join
		// fetch and adds no where clause.
		assertEquals("select distinct terminal_0 from Terminal terminal_0 left join fetch terminal_0.site site_1",
				HQLRequestUtil.generateSelectRequest(Terminal.class, Collections.singletonList(criterion)).getRequest());
	}

	@Test
	public void fetchJoinTakesThePlaceOfTheJoinItReplaces() {
		Criterion filter = new Criterion("site.atel.codeAtel", Arrays.<Object> asList("A1"), null, null, null);
		// site is joined first because atel and owner both hang from it; its join becomes a fetch
		// join in place and keeps alias site_1, while owner is fetched last as owner_3.
		assertEquals("select distinct terminal_0 from Terminal terminal_0 left join fetch terminal_0.site site_1 left join site_1.atel atel_2"
				+ " left join fetch site_1.owner owner_3 where atel_2.codeAtel = :codeAtel_0",
				HQLRequestUtil.generateSelectRequest(Terminal.class, Arrays.asList(filter, new Criterion("site.owner", null, null, null))).getRequest());
		// Fetching site itself switches the existing join to a fetch join instead of adding a
		// second join on the same path.
		assertEquals("select distinct terminal_0 from Terminal terminal_0 left join fetch terminal_0.site site_1 left join site_1.atel atel_2"
				+ " where atel_2.codeAtel = :codeAtel_0",
				HQLRequestUtil.generateSelectRequest(Terminal.class, Arrays.asList(filter, new Criterion("site", null, null, null))).getRequest());
	}
}
