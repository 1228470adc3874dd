package com.peltalor.strategy;

import java.util.List;

public interface StrategyTemplate extends Comparable<StrategyTemplate> {

	public abstract String getStrategyId();

	String getStrategyCode();
	
	public abstract String getDescription();

	public abstract String getDisplayName();
	
	/**
	 * Return the category of this strategy
	 * 
	 * @return The category appropriate to the strategy set up.  Possible categories
	 * are:
	 * OTHER - probably not a valid strategy
	 * FUTURE - strategy constructed using futures only
	 * OPTION - Option strategy only using Put and/or Call legs
	 * VOLATILITY - strategy using option and future legs
	 */
	public abstract StrategyCategory getStrategyCategory();

	/**
	 * Get a list of specifications for the legs of this strategy.
	 * 
	 * @return A list of leg specs - once contracts are added to the strategy
	 * these can become more useful
	 */
	public abstract List<StrategyLegSpec> getLegs();

	/**
	 * Returns true only when the contracts were accepted for the legs and the resulting template
	 * is valid.
	 */
	public abstract boolean setContracts(List<LegContract> contracts);

	/**
	 * Check whether a template is a valid strategy template.
	 */
	public abstract boolean isValid();

	/**
	 * Whether this template may be used to create a strategy, as opposed to only naming one.
	 */
	public abstract boolean canCreate();

	/**
	 * Checks whether the given contracts are in an order the legs can accept.
	 */
	boolean isContractOrderValid(List<LegContract> contracts);

}
