package com.peltalor.strategy;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class Ordering implements Comparator<LegContract>
{
	public enum MonthOrder {NEAR_FAR, FAR_NEAR, ANY}
	public enum StrikeOrder {ASCENDING, DESCENDING, ANY}

	private MonthOrder monthOrder;
	private StrikeOrder strikeOrder;
	
	public Ordering(MonthOrder monthOrder, StrikeOrder strikeOrder) {
		this.monthOrder = monthOrder;
		this.strikeOrder = strikeOrder;
	}

	/**
	 * Sorts the list in place, then reports whether the sorted result meets both orders. An empty
	 * list is rejected.
	 */
	public boolean reorder(List<LegContract> contracts) {
		if (contracts.size() == 0) {
			throw new IllegalArgumentException("Cannot sort empty list");
		}

		// Sort contracts
		Collections.sort(contracts, this);
		// Check if everything is as it should be
		return isOrderValid(contracts);
	}

	/**
	 * Runs through a list and inspects the order of contracts inside the list. An ideal list would be one sorted by months
	 * and strikes.
	 * Checks if all contracts match up with the criteria.
	 * @return true if criteria passed, false otherwise 
	 */
	public boolean isOrderValid(List<LegContract> contracts) 
	{
		// if one element then ordering is true by default
		if (contracts.size() == 1) {
			return true;
		}

		LegContract previous = contracts.get(0);

		// The first pass compares element 0 with itself, which always yields 0, so the walk in
		// effect starts at the second pair.
		for (LegContract next : contracts) {
			if (compareMonths(previous, next) > 0) {
				return false;
			}
			if (compareStrikes(previous, next)> 0) {
				return false;
			}
			previous = next;
		}

		return true;
	}

	@Override
	public int compare(LegContract o1, LegContract o2) 
	{
		// check months
		int result = compareMonths(o1, o2);
		if (result == 0) {
			// check strikes
			result = compareStrikes(o1, o2);
		}
		return result;
	}
	
	public int compareMonths(LegContract o1, LegContract o2) {
		if (monthOrder == MonthOrder.NEAR_FAR) {
			return o1.getDateValue().compareTo(o2.getDateValue());
		} else if (monthOrder == MonthOrder.FAR_NEAR) {
			return o2.getDateValue().compareTo(o1.getDateValue());
		}
		return 0;
	}
	
	public int compareStrikes(LegContract o1, LegContract o2) {
		int comparison = Double.compare(o1.getStrikeValue(), o2.getStrikeValue());
		if (strikeOrder == StrikeOrder.ASCENDING) {
			return comparison;
		} else if (strikeOrder == StrikeOrder.DESCENDING) {
			// Negating Double.compare gives a descending order while keeping NaN and signed-zero
			// handling consistent.
			return comparison * -1;
		}
		return 0;
	}
	
	public boolean isEqual(LegContract o1, LegContract o2) {
		return compare(o1, o2) == 0;
	}

	public MonthOrder getMonthOrder() {
		return monthOrder;
	}

	public StrikeOrder getStrikeOrder() {
		return strikeOrder;
	}
}
