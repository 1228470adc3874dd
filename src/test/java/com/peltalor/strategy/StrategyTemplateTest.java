/*
 * Checks how StrategyTemplate.setContracts places contracts on legs, reusing StrategyManagerTest's
 * helpers and its shared manager. Contracts go through nested groups, are ordered by month and
 * strike, and are held to month, strike, commodity and type rules; groups can take a variable
 * number of legs and futures can cover options. A failed set leaves every leg without a contract.
 * Further tests cover which leg fields can be edited and the date, type, strike and equality
 * helpers of LegContract.
 */
package com.peltalor.strategy;

import static com.peltalor.strategy.StrategyManagerTest.contract;
import static com.peltalor.strategy.StrategyManagerTest.list;
import static com.peltalor.strategy.StrategyManagerTest.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StrategyTemplateTest {

	@BeforeClass
	public static void load() throws StrategyException {
		// Calls the other class's loader so StrategyManagerTest.manager is set before template()
		// is used here.
		StrategyManagerTest.load();
	}

	private static LegContract future(String date) {
		return contract(LegType.FUTURE, "ES", date, null);
	}

	/**
	 * Sets the underlying to ES, since options are matched by their underlying rather than their
	 * own commodity.
	 */
	private static LegContract option(LegType type, String date, String strike) {
		LegContract option = contract(type, "ES", date, strike);
		option.setUnderlyingCommodity("ES");
		return option;
	}

	// each leg's contract and side, in leg order
	private static void assertLegs(StrategyTemplate template, Object... contractsAndSides) {
		List<StrategyLegSpec> legs = template.getLegs();
		// Arguments come as contract, side pairs, so there are half as many legs as arguments.
		assertEquals(contractsAndSides.length / 2, legs.size());
		for (int i = 0; i < legs.size(); i++) {
			// Identity is checked, so the leg must hold the very object passed in.
			assertSame("leg " + i, contractsAndSides[2 * i], legs.get(i).getContract());
			assertEquals("leg " + i, contractsAndSides[2 * i + 1], legs.get(i).getSide());
		}
	}

	/**
	 * A fresh template on each call, so no earlier contracts carry over; returns whether the set
	 * fits.
	 */
	private static boolean fits(String id, LegContract... contracts) {
		return template("CME", id).setContracts(list(contracts));
	}

	@Test
	public void assignsContractsToNestedGroups() {
		LegContract call100 = option(LegType.CALL, "202703", "100");
		LegContract put100 = option(LegType.PUT, "202703", "100");
		LegContract call110 = option(LegType.CALL, "202703", "110");
		LegContract put110 = option(LegType.PUT, "202703", "110");
		StrategyTemplate box = template("CME", "Box");
		// Given in any order, the contracts land as call100 bought, put100 sold, call110 sold,
		// put110 bought.
		assertTrue(box.setContracts(list(put110, call110, put100, call100)));
		assertTrue(box.isValid());
		assertLegs(box, call100, BuySellSide.BUY, put100, BuySellSide.SELL, call110, BuySellSide.SELL, put110, BuySellSide.BUY);
		// each inner group wants one strike, and the two groups different strikes
		assertFalse(fits("Box", call100, put100, call110, option(LegType.PUT, "202703", "120")));
		// Here both inner groups could only take strike 100, and the second put is a different
		// month.
		assertFalse(fits("Box", call100, put100, option(LegType.CALL, "202703", "100"), option(LegType.PUT, "202706", "100")));
	}

	@Test
	public void ordersByMonthAndStrike() {
		LegContract put100 = option(LegType.PUT, "202703", "100");
		LegContract put110 = option(LegType.PUT, "202703", "110");
		StrategyTemplate vertical = template("CME", "PutVertical");
		assertTrue(vertical.setContracts(list(put100, put110)));
		// The vertical buys the higher strike, 110, and sells the lower, 100.
		assertLegs(vertical, put110, BuySellSide.BUY, put100, BuySellSide.SELL);

		LegContract near = option(LegType.CALL, "202703", "100");
		LegContract far = option(LegType.CALL, "202706", "100");
		StrategyTemplate calendar = template("CME", "OptionCalendar");
		assertTrue(calendar.setContracts(list(far, near)));
		// Whatever the input order, the near month is sold and the far month bought.
		assertLegs(calendar, near, BuySellSide.SELL, far, BuySellSide.BUY);
	}

	@Test
	public void appliesMonthStrikeAndCommodityRestrictions() {
		// A vertical needs one month; a calendar needs two months and one strike.
		assertFalse(fits("CallVertical", option(LegType.CALL, "202703", "100"), option(LegType.CALL, "202706", "110")));
		assertFalse(fits("CalendarSpread", future("202703"), future("202703")));
		assertFalse(fits("OptionCalendar", option(LegType.CALL, "202703", "100"), option(LegType.CALL, "202706", "110")));
		assertTrue(fits("Straddle", option(LegType.CALL, "202703", "100"), option(LegType.PUT, "202703", "100")));
		assertFalse(fits("Straddle", option(LegType.CALL, "202703", "100"), option(LegType.PUT, "202703", "110")));

		LegContract other = contract(LegType.FUTURE, "NQ", "202703", null);
		// An intercommodity spread needs two commodities, while a calendar spread rejects them.
		assertTrue(fits("IntercommoditySpread", future("202703"), other));
		assertFalse(fits("IntercommoditySpread", future("202703"), future("202703")));
		assertFalse(fits("CalendarSpread", future("202703"), contract(LegType.FUTURE, "NQ", "202706", null)));
		// options are compared by their underlying
		LegContract mini = option(LegType.CALL, "202703", "110");
		mini.setCommodity("EW");
		// mini's commodity is EW but its underlying is ES, the same as the other call's.
		assertTrue(fits("CallVertical", option(LegType.CALL, "202703", "100"), mini));

		// 202712 then 202803 are consecutive quarterly months; 202703 and 202709 skip 202706 and
		// fail.
		assertTrue(fits("Strip", future("202712"), future("202803")));
		assertFalse(fits("Strip", future("202703"), future("202709")));
	}

	@Test
	public void fillsVariableLengthGroups() {
		StrategyTemplate strip = template("CME", "Strip");
		// Before contracts are set the strip has two legs, and one contract is too few.
		assertEquals(2, strip.getLegs().size());
		assertFalse(strip.setContracts(list(future("202703"))));
		LegContract[] quarters = {future("202703"), future("202706"), future("202709"), future("202712"), future("202803")};
		assertTrue(strip.setContracts(list(quarters[0], quarters[1])));
		// Three months given out of order are placed by month, each bought.
		assertTrue(strip.setContracts(list(quarters[2], quarters[0], quarters[1])));
		assertLegs(strip, quarters[0], BuySellSide.BUY, quarters[1], BuySellSide.BUY, quarters[2], BuySellSide.BUY);
		assertTrue(strip.setContracts(list(quarters[0], quarters[1], quarters[2], quarters[3])));
		assertEquals(4, strip.getLegs().size());
		// Four contracts grow the strip to four legs, but all five are refused.
		assertFalse(strip.setContracts(list(quarters)));
	}

	@Test
	public void acceptsLegSubtypes() {
		// Weekly calls and puts count as calls and puts.
		assertTrue(fits("CallVertical", option(LegType.CALL_WEEKLY, "202703", "100"), option(LegType.CALL, "202703", "110")));
		assertTrue(fits("PutVertical", option(LegType.PUT_WEEKLY, "202703", "100"), option(LegType.PUT, "202703", "110")));
		// An option calendar takes a put and a weekly call, but a future is refused in either
		// month.
		assertTrue(fits("OptionCalendar", option(LegType.PUT, "202703", "100"), option(LegType.CALL_WEEKLY, "202706", "100")));
		assertFalse(fits("OptionCalendar", future("202703"), option(LegType.CALL, "202706", "0")));
		// 202704 and 202707 are not quarterly, so they cannot form a strip.
		assertFalse(fits("Strip", future("202704"), future("202707")));
	}

	@Test
	public void coversOptionsWithFutures() {
		LegContract call100 = option(LegType.CALL, "202703", "100");
		LegContract call110 = option(LegType.CALL, "202703", "110");
		LegContract cover = future("202703");
		assertEquals(StrategyManagerTest.ids("CoveredCallVertical"),
				StrategyManagerTest.manager.queryStrategyTypes(list(cover, call110, call100)));
		StrategyTemplate covered = template("CME", "CoveredCallVertical");
		assertTrue(covered.setContracts(list(cover, call110, call100)));
		// The future goes on the last leg whatever its input position, and its side can be
		// changed.
		assertLegs(covered, call100, BuySellSide.BUY, call110, BuySellSide.SELL, cover, BuySellSide.BUY);
		assertTrue(covered.getLegs().get(2).isSideModifiable());

		LegContract put100 = option(LegType.PUT, "202703", "100");
		StrategyTemplate straddle = template("CME", "StraddleVsFuture");
		assertTrue(straddle.setContracts(list(put100, call100, cover)));
		assertLegs(straddle, call100, BuySellSide.BUY, put100, BuySellSide.BUY, cover, BuySellSide.SELL);
		straddle.getLegs().get(2).setSide(BuySellSide.BUY);
		// On the straddle the future's side cannot be changed, so setting BUY leaves SELL.
		assertEquals(BuySellSide.SELL, straddle.getLegs().get(2).getSide());

		// a future on the option's own commodity covers it too
		LegContract bare = contract(LegType.CALL, "ES", "202703", "100");
		assertTrue(fits("StraddleVsFuture", bare, contract(LegType.PUT, "ES", "202703", "100"), cover));
		// A future on NQ does not cover ES options; a missing or extra future, or the future
		// alone, also fails.
		assertFalse(fits("CoveredCallVertical", call100, call110, contract(LegType.FUTURE, "NQ", "202703", null)));
		assertFalse(fits("CoveredCallVertical", call100, call110));
		assertFalse(fits("CoveredCallVertical", cover));
		assertFalse(fits("CoveredCallVertical", call100, call110, cover, future("202706")));
	}

	@Test
	public void refusesContractSetsThatDoNotFit() {
		LegContract mar = future("202703");
		StrategyTemplate spread = template("CME", "CalendarSpread");
		assertTrue(spread.setContracts(list(mar, future("202706"))));
		// The earlier successful set is cleared by this failed one, so leg 0 has no contract.
		assertFalse(spread.setContracts(list(mar, mar)));
		assertNull(spread.getLegs().get(0).getContract());
		assertFalse(spread.setContracts(list(mar, future("202706"), future("202709"))));
		assertNull(spread.getLegs().get(0).getContract());
		LegContract elsewhere = future("202706");
		elsewhere.setExchange("CBOT");
		// All contracts must be on one exchange.
		assertFalse(spread.setContracts(list(mar, elsewhere)));
		// a month with a contract on each leg, yet of the wrong type
		assertFalse(spread.setContracts(list(mar, option(LegType.CALL, "202706", "100"))));
		assertNull(spread.getLegs().get(0).getContract());
	}

	@Test
	public void editsLegsWhereTheyAllowIt() {
		List<StrategyLegSpec> ratio = template("CME", "CallRatioSpread").getLegs();
		ratio.get(0).setVolumeRatio(3);
		ratio.get(0).setSide(BuySellSide.SELL);
		ratio.get(1).setVolumeRatio(3);
		// On the ratio spread the first leg's ratio and side are fixed, while the second leg's
		// ratio can be changed.
		assertEquals(1, ratio.get(0).getVolumeRatio());
		assertEquals(BuySellSide.BUY, ratio.get(0).getSide());
		assertEquals(3, ratio.get(1).getVolumeRatio());

		StrategyLegSpec call = template("CME", "Straddle").getLegs().get(0);
		assertEquals(BuySellSide.BUY, call.getSide());
		call.setSide(BuySellSide.SELL);
		call.setDelta(25);
		call.setPrice("1.5");
		// A straddle leg accepts a new side, delta and price.
		assertEquals(BuySellSide.SELL, call.getSide());
		assertEquals(25, call.getDelta());
		assertEquals("1.5", call.getPrice());
	}

	@Test
	public void describesContracts() {
		// An eight-digit date is cut to year and month.
		assertEquals("202703", future("20270315").getDateValue());
		Calendar now = Calendar.getInstance();
		// A month letter with the year's last digit resolves to the current year when the month is
		// not past.
		assertEquals(String.format("%d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
				future(monthCode(now)).getDateValue());
		// a month already past is the same month in the next decade
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MONTH, -2);
		// Two months back resolves ten years on; the expected year is taken from past, so a
		// January or February run that crosses a year boundary still agrees.
		assertEquals(String.format("%d%02d", past.get(Calendar.YEAR) + 10, past.get(Calendar.MONTH) + 1),
				future(monthCode(past)).getDateValue());
		LegContract cash = future("cash");
		// A date that is not a month code or a number is kept as given, and such a contract is not
		// quarterly.
		assertEquals("cash", cash.getDateRawString());
		assertFalse(cash.isQuarterlyFuture());

		assertTrue(future("202712").isQuarterlyFuture());
		assertFalse(future("202711").isQuarterlyFuture());
		assertFalse(option(LegType.CALL, "202712", "100").isQuarterlyFuture());
		assertTrue(future("202712").isConsecutive(future("202803")));
		assertFalse(future("202712").isConsecutive(future("202806")));
		// After 202712 the next quarterly month counts as consecutive, but 202806 does not; for
		// the non-quarterly 202711, the very next month does.
		assertTrue(future("202711").isConsecutive(future("202712")));

		LegContract weekly = option(LegType.PUT_WEEKLY, "202703", "99.5");
		// The strike string is parsed to a double, so 99.5 comes back as 99.5.
		assertEquals(99.5, weekly.getStrikeValue(), 0);
		assertTrue(weekly.isOption() && weekly.isWeeklyOption());
		assertFalse(option(LegType.PUT, "202703", "99.5").isWeeklyOption());
		assertFalse(future("202703").isOption());
		// Equality compares type, date and strike, so a weekly put differs from a plain put at the
		// same strike.
		assertEquals(option(LegType.PUT_WEEKLY, "202703", "99.5"), weekly);
		assertFalse(weekly.equals(option(LegType.PUT_WEEKLY, "202703", "100")));
		assertFalse(weekly.equals(option(LegType.PUT, "202703", "99.5")));
		try {
			// ANY cannot be set on a contract; the call throws and the old type stays.
			weekly.setLegType(LegType.ANY);
			fail("ANY is no contract's type");
		} catch (UnsupportedOperationException e) {
			assertEquals(LegType.PUT_WEEKLY, weekly.getLegType());
		}
	}

	/**
	 * Takes the letter at the zero-based Calendar.MONTH index of the twelve-letter string plus the
	 * year's last digit, so month index 2 in 2027 gives the third letter followed by 7.
	 */
	private static String monthCode(Calendar month) {
		return "FGHJKMNQUVXZ".charAt(month.get(Calendar.MONTH)) + "" + month.get(Calendar.YEAR) % 10;
	}
}
