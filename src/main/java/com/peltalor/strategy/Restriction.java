package com.peltalor.strategy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Class used to hold rules on contract constructors. Validation of legs is performed according to the criteria.
 * The legs are compared by the given values of the category.
 * Eg. category = Month, criteria = SAME checks that all contracts have the same month.
 * Criteria DIFFERENT checks that no month is used twice.  
 * 
 */
class Restriction 
{
	public enum Category {COMMODITY, MONTH, STRIKE};
	public enum Criteria {SAME, DIFFERENT, ANY, CONSECUTIVE};
	
	private Category category;
	private Criteria criteria;
	
	/**
	 * CONSECUTIVE is only supported for category MONTH.
	 * @param category
	 * @param criteria
	 */
	public Restriction(Category category, Criteria criteria)
	{
		// Only MONTH can be CONSECUTIVE, because checkLegsConsecutive relies on
		// LegContract.isConsecutive.
		if (criteria == Criteria.CONSECUTIVE && category != Category.MONTH) {
			throw new UnsupportedOperationException("CONSECUTIVE check only supported for category MONTH");
		}
		
		this.category = category;
		this.criteria = criteria;
	}

	public boolean validateLegs(StrategyLegSpecGroup group) 
	{
		if (criteria == Criteria.SAME) {
			return checkLegsSame(group);
		} else if (criteria == Criteria.DIFFERENT) {
			return checkLegsDifferent(group);
		} else if (criteria == Criteria.ANY) {
			// ANY still fails when values are partly repeated, for example months A, A, B, because
			// that is neither all same nor all different.
			return checkLegsSame(group) || checkLegsDifferent(group);
		} else if (criteria == Criteria.CONSECUTIVE) {
			return checkLegsConsecutive(group);
		}
		
		return true;
	}
	
	private boolean checkLegsSame(StrategyLegSpecGroup group) 
	{		
		List<LegContract> contracts = getContracts(group);
		// A null list means a required leg has no contract yet, so the group fails validation
		// until every required contract is assigned.
		if (contracts == null || contracts.isEmpty()) {
			return false;
		}
		
		// our benchmark is the first contract in the lists value that we perform the check on
		Object matchValue = getValue(contracts.get(0));
		
		for (LegContract c : contracts) {
			Object value = getValue(c);
			if (value == null || !value.equals(matchValue)) {
				return false;
			}
		}
		return true;
	}
		
	private boolean checkLegsDifferent(StrategyLegSpecGroup group) 
	{
		List<LegContract> contracts = getContracts(group);
		if (contracts == null || contracts.isEmpty()) {
			return false;
		}
		
		HashSet<Object> values = new HashSet<Object>();
		
		for (LegContract c : contracts) {
			Object value = getValue(c);
			// A null value counts as a failure rather than as a distinct value.
			if (value == null || values.contains(value)) {
				return false;
			} else {
				values.add(value);
			}
		}
		
		return true;		
	}
	
	private boolean checkLegsConsecutive(StrategyLegSpecGroup group) 
	{
		List<LegContract> contracts = getContracts(group);
		if (contracts == null || contracts.isEmpty()) {
			return false;
		} else if (contracts.size() == 1) {
			return true;
		}
		
		for (int i=1; i<contracts.size(); i++) {
			LegContract c1 = contracts.get(i-1);
			LegContract c2 = contracts.get(i);
			
			if (c1 == null || c2 == null || !c1.isConsecutive(c2)) {
				return false;
			}		
		}
		
		return true;
	}

	/**
	 * Looks up the value of the contract according to the category of the Restriction 
	 * @param contract
	 */
	private Object getValue(LegContract contract) 
	{
		if (contract == null) {
			return null;
		}  else if (category == Category.COMMODITY) {
			// Contracts are grouped by their underlying commodity when they have one, and by their
			// own commodity otherwise.
			String underlying = contract.getUnderlyingCommodity();
			if (underlying == null) {
				return contract.getCommodity();
			} else {
				return underlying;
			}
		} else if (category == Category.MONTH) {
			return contract.getDateValue();
		} else if (category == Category.STRIKE) {
			return contract.getStrike();
		}
		
		return null;
	}
	
	/**
	 * Extract the contracts to perform the validation on from the group
	 * @param group
	 */
	private List<LegContract> getContracts(StrategyLegSpecGroup group) 
	{
		List<LegContract> contracts = new ArrayList<LegContract>();
		for (Object object : group) {
			StrategyLegSpec leg = null;
			if (object instanceof StrategyLegSpec) {
				leg = (StrategyLegSpec) object;
				if (leg.getContract() == null) {
					// leg has not contract set
					return null;
				}
			} else if (object instanceof StrategyLegSpecGroup) {
				StrategyLegSpecGroup nextGroup = (StrategyLegSpecGroup) object;
				// Each subgroup contributes only its first leg's contract. An optional subgroup
				// without a contract is skipped rather than failing the whole check.
				leg = nextGroup.getFirstLeg(); // always just take first leg to verify group contents
				if (leg.getContract() == null) {
					if (nextGroup.isOptional()) {
						continue;
					}
					return null;
				}
			} 
			contracts.add(leg.getContract());
		}
		return contracts;
	}
	
	/**
	 * Checks if two restrictions are equal based on the category and criteria.
	 * @param other
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof Restriction) {
			Restriction res = (Restriction) other;
			return category == res.category && criteria == res.criteria;
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// This is consistent with equals, so a Restriction works as a HashSet key when rules are
		// added and removed by category and criteria.
		return category.ordinal() + (criteria.ordinal() * 10);
	}
}
