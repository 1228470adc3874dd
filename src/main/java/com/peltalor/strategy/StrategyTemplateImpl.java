package com.peltalor.strategy;

import com.peltalor.strategy.xmlbinding.StrategyDefinition;

import java.util.List;

class StrategyTemplateImpl extends AbstractStrategyTemplate {

	private StrategyDefinition definition;
	private StrategyLegSpecGroup legs;

	/**
	 * Constructor for Strategy from template
	 * 
	 * @param exchange
	 * @param definition
	 */
	StrategyTemplateImpl(String exchange, StrategyDefinition definition) {
		super(exchange);
		this.definition = definition;

		this.legs = new StrategyLegSpecGroup();
		// Add the legs to the group
		legs.addLegsAndGroups(definition.getLegOrGroup());
	}

	@Override
	public String getStrategyId() {
		return definition.getId();
	}

	@Override
	public String getStrategyCode() {
		return definition.getCode();
	}

	@Override
	public String getDescription() {
		// Throws if the definition has no description, since the value is trimmed without a null
		// check.
		return definition.getDescription().trim();
	}

	@Override
	public List<StrategyLegSpec> getLegs() {
		return legs.getSpecs();
	}

	
	
	/**
	 * Return the category of this strategy
	 * 
	 * @return The category of the strategy - this is based on the leg
	 * combination of the legs
	 */
	@Override
	public StrategyCategory getStrategyCategory() {
		boolean hasFutures = false;
		boolean hasOptions = false;
		
		for (StrategyLegSpec leg : getLegs()) {
			if (leg.getLegType() == LegType.FUTURE ||
					leg.getLegType() == LegType.FUTURE_QUARTERLY)
				hasFutures = true;
			else if (leg.getLegType() == LegType.CALL ||
					leg.getLegType() == LegType.PUT ||
					leg.getLegType() == LegType.CALL_WEEKLY ||
					leg.getLegType() == LegType.PUT_WEEKLY)
				hasOptions = true;
		}

		// FUTURE and FUTURE_QUARTERLY legs count as futures; other future subtypes, such as
		// ROLLING_PROMPT, leave the category as OTHER unless options are present.
		if (hasFutures && ! hasOptions)
			return StrategyCategory.FUTURE;
		if (hasOptions && ! hasFutures)
			return StrategyCategory.OPTION;
		// must be both
		if (hasFutures && hasOptions)
			return StrategyCategory.VOLATILITY;
		
		// no future or option legs
		return StrategyCategory.OTHER;
	}

	@Override
	public boolean setContracts(List<LegContract> contracts) {
		// Contracts from an earlier call are cleared first so that a failed assignment does not
		// leave stale legs behind.
		legs.resetContracts();
		// The whole list is checked before any leg is assigned.
		if (! isContractListValid(contracts))
			return false;
		boolean success = legs.setContracts(contracts);
		if (! success)
			return false;
		return isValid();
	}

	@Override
	protected StrategyTemplate createBlankTemplate() {
		// Builds a fresh template from the same definition, with no contracts assigned.
		return new StrategyTemplateImpl(getExchange(), definition);
	}

	
}
