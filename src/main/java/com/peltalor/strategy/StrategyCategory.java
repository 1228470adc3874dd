/*
 * Four fixed strategy kinds, each carrying a lowercase text form that value() returns.
 */
package com.peltalor.strategy;

public enum StrategyCategory
{
	FUTURE("future"),
	OPTION("option"),
	VOLATILITY("volatility"),
	OTHER("other");
	
	private final String value;
	
	private StrategyCategory(String v) {
		value = v;
	}
	
	public String value() {
		return value;
	}
}
