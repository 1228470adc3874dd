/*
 * Runs JUnit checks on StrategyManager, which is built once in a static field and reused by
 * StrategyTemplateTest through the same loader and helpers. The helpers build CME contracts,
 * mutable lists and order-free id sets. The tests cover exchange lookup by name, alias and ISO
 * code; finding the strategies a contract list forms; listing ids by category; making templates
 * from an id, a code or a caller-built definition; template descriptions; and checking contract
 * order.
 */
package com.peltalor.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peltalor.strategy.xmlbinding.BuySellSide;
import com.peltalor.strategy.xmlbinding.Leg;
import com.peltalor.strategy.xmlbinding.LegGroup;
import com.peltalor.strategy.xmlbinding.StrategyDefinition;
import com.peltalor.strategy.xmlbinding.StrikeOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class StrategyManagerTest {

	static StrategyManager manager;

	@BeforeClass
	public static void load() throws StrategyException {
		manager = new StrategyManager();
	}

	/**
	 * Exchange is always CME; a null strike is simply not set, which is how futures are built.
	 */
	static LegContract contract(LegType type, String commodity, String date, String strike) {
		LegContract contract = new LegContract();
		contract.setExchange("CME");
		contract.setLegType(type);
		contract.setCommodity(commodity);
		contract.setDate(date);
		if (strike != null)
			contract.setStrike(strike);
		return contract;
	}

	/**
	 * Copies into an ArrayList because Arrays.asList gives a fixed-size view of the varargs array.
	 */
	static List<LegContract> list(LegContract... contracts) {
		return new ArrayList<LegContract>(Arrays.asList(contracts));
	}

	/**
	 * A TreeSet makes comparisons ignore order and duplicates; arguments may be templates or id
	 * strings, and anything else fails the cast with ClassCastException.
	 */
	static Set<String> ids(Object... ids) {
		TreeSet<String> result = new TreeSet<String>();
		for (Object id : ids)
			result.add(id instanceof StrategyTemplate ? ((StrategyTemplate)id).getStrategyId() : (String)id);
		return result;
	}

	/**
	 * createTemplateFromId returns null for an unknown id (see the LME and CME Carry checks), so
	 * the assertion message is the id that was missing.
	 */
	static StrategyTemplate template(String exchange, String id) {
		StrategyTemplate template = manager.createTemplateFromId(exchange, id);
		assertNotNull(id, template);
		return template;
	}

	@Test
	public void registersListsUnderExchangeAliasesAndIsoCodes() {
		for (String exchange : new String[] {"CME", "CBOT", "NYMEX"})
			assertEquals(ids("Strip"), ids(template(exchange, "Strip")));
		// Globex is not a listed exchange, so the XCBT ISO code decides which list is searched.
		assertEquals(ids("CalendarSpread"), ids(manager.createTemplateFromCode("Globex", "XCBT", "SP", true).toArray()));
		// the naming-only list is kept apart from the lists that create strategies
		assertNull(manager.createTemplateFromId("LME", "Carry"));
		// LMEselect and the unknown Other with ISO code XLME both reach the naming-only list, but
		// only when the last argument is false.
		assertEquals(ids("Carry"), ids(manager.createTemplateFromCode("LMEselect", "C", false).toArray()));
		assertEquals(ids("Carry"), ids(manager.createTemplateFromCode("Other", "XLME", "C", false).toArray()));
	}

	@Test
	public void findsTheStrategiesThatContractsForm() {
		LegContract mar = contract(LegType.FUTURE, "ES", "202703", null);
		LegContract sep = contract(LegType.FUTURE, "ES", "202709", null);
		// The far month comes first here, yet the result is still a calendar spread.
		assertEquals(ids("CalendarSpread"), manager.queryStrategyTypes(list(sep, mar)));
		Set<StrategyTemplate> templates = manager.getStrategyTemplates(list(mar, sep));
		assertEquals(1, templates.size());
		List<StrategyLegSpec> legs = templates.iterator().next().getLegs();
		// assertSame shows the template holds the caller's own contract objects, the near month
		// bought and the far month sold.
		assertSame(mar, legs.get(0).getContract());
		// Fully qualified because the import above brings in the xmlbinding BuySellSide, a
		// different type.
		assertEquals(com.peltalor.strategy.BuySellSide.BUY, legs.get(0).getSide());
		assertSame(sep, legs.get(1).getContract());
		assertEquals(com.peltalor.strategy.BuySellSide.SELL, legs.get(1).getSide());
		// Two calls of one month at 110 and 100 form both a ratio spread and a vertical.
		assertEquals(ids("CallRatioSpread", "CallVertical"), manager.queryStrategyTypes(list(
				contract(LegType.CALL, "ES", "202703", "110"), contract(LegType.CALL, "ES", "202703", "100"))));

		// an exchange that no list names falls back to the first contract's ISO code
		mar.setExchange("Globex");
		sep.setExchange("Globex");
		mar.setExchangeIsoCode("XCME");
		assertEquals(ids("CalendarSpread"), manager.queryStrategyTypes(list(mar, sep)));
		mar.setExchangeIsoCode("XXXX");
		// An ISO code that no list knows leaves no strategies.
		assertTrue(manager.queryStrategyTypes(list(mar, sep)).isEmpty());

		sep.setExchange("CME");
		// With one contract back on CME and the other still on Globex with code XXXX, no templates
		// are found.
		assertTrue(manager.getStrategyTemplates(list(mar, sep)).isEmpty());
		// An empty contract list gives an empty set.
		assertTrue(manager.getStrategyTemplates(Collections.<LegContract>emptyList()).isEmpty());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void listsStrategyIdsByCategory() {
		assertEquals(ids("CalendarSpread", "IntercommoditySpread", "Strip"),
				manager.queryStrategyTypes("CME", StrategyCategory.FUTURE));
		assertEquals(ids("CoveredCallVertical", "StraddleVsFuture"),
				manager.queryStrategyTypes("CME", StrategyCategory.VOLATILITY));
		// A null category lists every id on NYMEX, twelve of them.
		assertEquals(12, manager.queryStrategyTypes("NYMEX", null).size());
		// Listing by exchange also skips the naming-only LME list.
		assertTrue(manager.queryStrategyTypes("LME", null).isEmpty());
	}

	@Test
	public void createsTemplatesFromIdAndCode() {
		assertEquals(4, template("CME", "Box").getLegs().size());
		// two option legs and the covering future
		assertEquals(3, template("CME", "StraddleVsFuture").getLegs().size());
		assertNull(manager.createTemplateFromId("CME", "Carry"));

		// One code can map to several templates, as VT does to both verticals.
		assertEquals(ids("CallVertical", "PutVertical"), ids(manager.createTemplateFromCode("CME", "VT", true).toArray()));
		assertEquals(ids("StraddleVsFuture"), ids(manager.createTemplateFromCode("CME", "SF", false).toArray()));
		assertEquals(ids("Carry"), ids(manager.createTemplateFromCode("LME", "C", false).toArray()));
		assertTrue(manager.createTemplateFromCode("LME", "C", true).isEmpty());
		// C is only an LME code, so CME gives nothing.
		assertTrue(manager.createTemplateFromCode("CME", "C", false).isEmpty());
	}

	@Test
	public void createsTemplateFromCallersDefinition() {
		// two groups of a call and a put of one strike: the first is bought, the second sold
		StrategyDefinition definition = new StrategyDefinition();
		definition.setId("Pairs");
		for (BuySellSide side : new BuySellSide[] {BuySellSide.BUY, BuySellSide.SELL}) {
			LegGroup group = new LegGroup();
			group.setStrikes(StrikeOrdering.SAME);
			// The xmlbinding LegType is spelled out since the unqualified LegType is this
			// package's own.
			for (com.peltalor.strategy.xmlbinding.LegType type : new com.peltalor.strategy.xmlbinding.LegType[] {
					com.peltalor.strategy.xmlbinding.LegType.CALL, com.peltalor.strategy.xmlbinding.LegType.PUT}) {
				Leg leg = new Leg();
				leg.setType(type);
				leg.setSide(side);
				group.getLegOrGroup().add(leg);
			}
			definition.getLegOrGroup().add(group);
		}
		LegContract call100 = contract(LegType.CALL, "ES", "202703", "100");
		LegContract call110 = contract(LegType.CALL, "ES", "202703", "110");
		LegContract put100 = contract(LegType.PUT, "ES", "202703", "100");
		LegContract put110 = contract(LegType.PUT, "ES", "202703", "110");
		// the contracts tie, so the first group tries pairs of them until one fits
		StrategyTemplate template = manager.createTemplate("CME", definition, list(call100, call110, put100, put110));
		assertTrue(template.isValid());
		// The strike-100 pair fills the bought group and the strike-110 pair the sold group, each
		// call before its put as the group lists them.
		assertEquals(Arrays.asList(call100, put100, call110, put110), contracts(template));
		// contracts that do not fit still give the template, with no contracts on its legs
		template = manager.createTemplate("CME", definition, list(call100, call110, put100, contract(LegType.PUT, "ES", "202703", "120")));
		assertFalse(template.isValid());
		// A definition whose contracts do not fit yields a template with a null contract on every
		// leg.
		assertEquals(Arrays.asList(null, null, null, null), contracts(template));
	}

	/**
	 * Leg contracts in leg order, null where a leg has none.
	 */
	private static List<LegContract> contracts(StrategyTemplate template) {
		List<LegContract> result = new ArrayList<LegContract>();
		for (StrategyLegSpec leg : template.getLegs())
			result.add(leg.getContract());
		return result;
	}

	@Test
	public void describesTemplates() {
		StrategyTemplate spread = template("CME", "CalendarSpread");
		assertEquals("Calendar Spread", spread.getDisplayName());
		assertEquals("Buy a near month future and sell a far month future", spread.getDescription());
		assertEquals(StrategyCategory.FUTURE, spread.getStrategyCategory());
		assertTrue(spread.canCreate());
		// Guts is known on CME but cannot create a strategy.
		assertFalse(template("CME", "Guts").canCreate());
		assertEquals(StrategyCategory.OPTION, template("CME", "Box").getStrategyCategory());
		assertEquals(StrategyCategory.VOLATILITY, template("CME", "CoveredCallVertical").getStrategyCategory());
		// a strip's legs take quarterly futures only, and they are futures
		StrategyTemplate strip = template("CME", "Strip");
		assertEquals(StrategyCategory.FUTURE, strip.getStrategyCategory());
		// Three consecutive quarterly futures fit Strip, and the category stays FUTURE once
		// contracts are set.
		assertTrue(strip.setContracts(list(contract(LegType.FUTURE, "ES", "202703", null),
				contract(LegType.FUTURE, "ES", "202706", null), contract(LegType.FUTURE, "ES", "202709", null))));
		assertEquals(StrategyCategory.FUTURE, strip.getStrategyCategory());
		// an id with no entry in the names bundle is its own display name
		assertEquals("Carry", manager.createTemplateFromCode("LME", "C", false).get(0).getDisplayName());
	}

	@Test
	public void checksTheOrderOfContracts() {
		StrategyTemplate spread = template("CME", "CalendarSpread");
		LegContract mar = contract(LegType.FUTURE, "ES", "202703", null);
		LegContract sep = contract(LegType.FUTURE, "ES", "202709", null);
		assertTrue(spread.isContractOrderValid(list(mar, sep)));
		assertFalse(spread.isContractOrderValid(list(sep, mar)));
		// The same contract on both legs is not a valid order.
		assertFalse(spread.isContractOrderValid(list(mar, mar)));
		// the check leaves the template's own contracts alone
		assertNull(spread.getLegs().get(0).getContract());
	}
}
